/*
 * Drives PdfBookActivity end to end on books the server does not license. openBook logs in,
 * downloads the book through PublicationsRun, and opens it from its detail pane. It then waits
 * until the reader's adapter has pages and one is displayed. The touch helpers build MotionEvents
 * by hand: swipe advances main-looper time between its moves, drag does not. textOnWhite samples a
 * rendered page bitmap. The tests cover paging and the premium alert, bookmarks, rendering, search
 * in one- and two-page modes, text selection, drawings saved as SVG, pen settings, extras, layers
 * and the solution layer. The After hook runs work still posted on the main looper.
 */
package eu.weldador.mozabook.ui.bookviewer

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.R
import eu.weldador.mozabook.ui.dialogs.AlertDialogActivity
import eu.weldador.mozabook.ui.publications.PublicationsRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The book viewer from the book's detail pane: MS-2101, unlicensed for teacher1, so its demo pages 1-2 only. */
@RunWith(RobolectricTestRunner::class)
class BookViewerTest {

    /** Downloads the book (MS-2101 unless told), opens it from its pane and waits until the reader shows its pages. */
    private fun openBook(bookId: String = "MS-2101"): PdfBookActivity {
        val list = PublicationsRun.loginAndOpenList()
        PublicationsRun.download(list, bookId)
        return openFromPane(list, bookId)
    }

    /**
     * Shared by openBook and tests that already have a list with the book downloaded. openButton
     * looks the button up again on each call instead of keeping a view reference.
     */
    private fun openFromPane(list: eu.weldador.mozabook.ui.publications.DocumentSelectorActivity, bookId: String): PdfBookActivity {
        fun openButton() = PublicationsRun.pane(list, bookId).requireView().findViewById<View>(R.id.book_open)
        AppRun.waitUntil(what = "the open button") { openButton().visibility == View.VISIBLE }
        openButton().performClick()
        val viewer = AppRun.next(PdfBookActivity::class.java)
        // count ?: 0 > 0 parses as (count ?: 0) > 0, because the elvis operator binds tighter than
        // the comparison. A missing view or adapter therefore counts as not ready.
        AppRun.waitUntil(what = "the reader") { viewer.mDocView?.adapter?.count ?: 0 > 0 && viewer.mDocView!!.displayedView != null }
        return viewer
    }

    /** ButterKnife's buttons take no click until a post after the last one runs: run it before Robolectric drops it. */
    @org.junit.After
    fun runPosted() = shadowOf(android.os.Looper.getMainLooper()).idle()

    private fun gallery(viewer: PdfBookActivity) = viewer.findViewById<RecyclerView>(R.id.toc)

    /**
     * Builds one MotionEvent with the gesture's shared down time and the current event time. The
     * event is recycled after dispatch, and the result says whether the view consumed it.
     */
    private fun event(view: View, action: Int, x: Float, y: Float, down: Long): Boolean {
        val e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
        return view.dispatchTouchEvent(e).also { e.recycle() }
    }

    /**
     * Ten evenly spaced moves at mid-height, with 10 ms of main-looper time advanced before each,
     * so the gesture spans about 100 ms instead of one instant. Going from 0.9 to 0.1 of the width
     * is a leftward swipe, towards the next page.
     */
    private fun swipe(view: View, fromX: Float, toX: Float) {
        val down = SystemClock.uptimeMillis()
        val y = view.height / 2f
        event(view, MotionEvent.ACTION_DOWN, fromX, y, down)
        // For i = 5 on a 1000-pixel view going from 900 to 100, the move lands at 900 + (100 -
        // 900) * 5 / 10 = 500.
        for (i in 1..10) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            event(view, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, y, down)
        }
        event(view, MotionEvent.ACTION_UP, toX, y, down)
    }

    @Test
    fun opensTheDemoPagesOfAnUnlicensedBookAndPagingPastThemShowsThePremiumAlert() {
        val viewer = openBook()
        // Only the demo pages are in the reader; the strip shows every page, the demo ones unlocked.
        assertEquals(2, viewer.mDocView!!.adapter.count)
        // The reader adapter holds only the two demo pages, while the strip adapter has all six.
        // childCount > 1 makes sure the second thumbnail is laid out before it is clicked.
        AppRun.waitUntil(what = "the thumbnail strip") { gallery(viewer).adapter?.itemCount == 6 && gallery(viewer).childCount > 1 }
        assertEquals("1 / 6", viewer.findViewById<android.widget.TextView>(R.id.page_info).text.toString())
        assertEquals("1/6", viewer.findViewById<android.widget.TextView>(R.id.page_nums).text.toString())

        // The second thumbnail pages to page 2.
        gallery(viewer).getChildAt(1).findViewById<View>(R.id.page_thumb_block).performClick()
        // The same page count shows in two formats: page_info uses spaces around the slash,
        // page_nums does not.
        AppRun.waitUntil(what = "page 2") { viewer.findViewById<android.widget.TextView>(R.id.page_info).text.toString() == "2 / 6" }
        // displayedViewIndex counts from zero, so page 2 is index 1.
        assertEquals(1, viewer.mDocView!!.displayedViewIndex)

        // Swiping on past the last demo page shows the premium alert.
        val reader = viewer.mDocView!!
        // A leftward swipe from page 2, the last demo page, asks for locked page 3.
        swipe(reader, reader.width * 0.9f, reader.width * 0.1f)
        val alert = AppRun.next(AlertDialogActivity::class.java)
        assertTrue(AppRun.texts(alert).toString(), AppRun.texts(alert).contains("This content needs a premium subscription"))
        // The reader stays on index 1, so the locked page was not shown behind the alert.
        assertEquals(1, viewer.mDocView!!.displayedViewIndex)
    }

    @Test
    fun theLabelAndTheBookmarkFollowThePageSwipedTo() {
        val viewer = openBook()
        val reader = viewer.mDocView!!
        fun label() = viewer.findViewById<android.widget.TextView>(R.id.page_info).text.toString()
        val button = viewer.findViewById<View>(R.id.bookmarkBtn)
        // Each swipe is followed by a wait on the label, because the page change settles only
        // after the gesture.
        swipe(reader, reader.width * 0.9f, reader.width * 0.1f)
        AppRun.waitUntil(what = "page 2's label") { label() == "2 / 6" }
        button.performClick()
        AppRun.waitUntil(what = "the bookmark") { button.isActivated }
        // Back on page 1, which has no bookmark.
        swipe(reader, reader.width * 0.1f, reader.width * 0.9f)
        AppRun.waitUntil(what = "page 1's label") { label() == "1 / 6" }
        // The button's activated state follows the current page's bookmark: it clears on page 1
        // and comes back on returning to page 2.
        AppRun.waitUntil(what = "page 1 unmarked") { !button.isActivated }
        swipe(reader, reader.width * 0.9f, reader.width * 0.1f)
        AppRun.waitUntil(what = "page 2 marked") { label() == "2 / 6" && button.isActivated }
        button.performClick()
        AppRun.waitUntil(what = "the bookmark removed") { !button.isActivated }
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun rendersThePageTextOnWhite() {
        val viewer = openBook()
        // The page renders into mEntireBm off the test's control, so the check is polled. NATIVE
        // graphics mode gives real pixels to sample.
        AppRun.waitUntil(what = "the rendered page") { textOnWhite(page(viewer).mEntireBm) }
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun page2ShowsItsTextAfterItsFirstDrawWasInterruptedAndASearchCountsItsHit() {
        val list = PublicationsRun.loginAndOpenList()
        PublicationsRun.download(list, "MS-2101")
        fun openButton() = PublicationsRun.pane(list, "MS-2101").requireView().findViewById<View>(R.id.book_open)
        AppRun.waitUntil(what = "the open button") { openButton().visibility == View.VISIBLE }
        // While the reader opens, page 2's first draw is interrupted as it waits for the core, as the viewer's
        // cancelEntireDraw does at opening.
        val opened = java.util.concurrent.atomic.AtomicReference<PdfBookActivity>()
        // opened and interrupted are shared between the test thread and the watcher thread, so
        // they are atomics.
        val interrupted = java.util.concurrent.atomic.AtomicBoolean()
        // The watcher gives up 30000 ms after it starts.
        val watcher = Thread {
            val end = System.currentTimeMillis() + 30000
            // Polls the getter until it answers non-null or the deadline passes. It yields between
            // tries and answers null on timeout.
            fun <T> until(get: () -> T?): T? {
                // The elvis applies to the whole let call. When get() answers null, yield runs and
                // the loop goes on; a non-null value returns from until at once.
                while (System.currentTimeMillis() < end) get()?.let { return it } ?: Thread.yield()
                return null
            }
            // With no core before the deadline, the watcher ends with interrupted still false, and
            // the assertion below fails.
            val core = until { opened.get()?.pdfCore } ?: return@Thread
            // Its page count and sizes read, the reader asks the core for nothing more while it is held.
            core.countPages()
            core.getPageSize(0)
            // Holding the core's monitor stops draws that lock the core. Page 2's entire-draw
            // thread is therefore found alive and waiting, and is cancelled inside this block.
            synchronized(core) {
                // getView(1) is page 2's view. takeIf keeps it only while its entire-draw thread
                // is running.
                val page2 = until { (opened.get()?.mDocView?.getView(1) as eu.weldador.mozabook.ui.views.PDFPageView?)?.takeIf { it.mDrawEntireThread?.isAlive == true } }
                page2?.cancelEntireDraw(false)
                // Records success only if a page 2 draw was actually found and cancelled within
                // the time limit.
                interrupted.set(page2 != null)
            }
        }
        openButton().performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: android.content.Intent? = null
        // The intent is taken from the started-activity queue instead of through AppRun.next, so
        // the activity can be built by hand and handed to the watcher before setup.
        AppRun.waitUntil(what = "the viewer") { intent = app.nextStartedActivity; intent != null }
        val controller = org.robolectric.Robolectric.buildActivity(PdfBookActivity::class.java, intent)
        // opened is filled before the watcher starts and before setup runs, so the watcher can
        // reach the core as soon as the activity creates it.
        opened.set(controller.get())
        watcher.start()
        // setup runs create, start and resume on this thread while the watcher works alongside.
        val viewer = controller.setup().get()
        // The watcher ends either after cancelling or on timeout; interrupted tells the two apart.
        AppRun.waitUntil(what = "the interrupted draw") { !watcher.isAlive }
        assertTrue(interrupted.get())

        val reader = viewer.mDocView!!
        AppRun.waitUntil(what = "the reader") { reader.displayedView != null }
        swipe(reader, reader.width * 0.9f, reader.width * 0.1f)
        AppRun.waitUntil(what = "page 2") { viewer.findViewById<android.widget.TextView>(R.id.page_info).text.toString() == "2 / 6" }
        // Page 2 still ends up with its text rendered, even though its first draw was cancelled.
        AppRun.waitUntil(what = "page 2's text") { textOnWhite(page(viewer).mEntireBm) }

        // Each of the six pages has the title: a search counts six hits.
        viewer.findViewById<View>(R.id.btn_search).performClick()
        val header = viewer.binding!!.headerSearch
        header.searchText.setText("Matematika")
        header.searchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppRun.waitUntil(what = "the search result") { header.btnSearchList.isEnabled }
        // The result label shows the current hit over the total: the first of six.
        assertEquals("1 / 6", header.resultText.text.toString())
    }

    @Test
    fun searchesTheTextOfTheBookFromThreeCharacters() {
        val viewer = openBook()
        viewer.findViewById<View>(R.id.btn_search).performClick()
        val header = viewer.binding!!.headerSearch
        assertEquals(View.VISIBLE, header.headerSearchBlock.visibility)

        // Two characters is shorter than the three the search needs.
        header.searchText.setText("sz")
        header.searchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppRun.waitUntil { true }
        // The short query found nothing, so the label reads 0 / 0.
        assertEquals("0 / 0", header.resultText.text.toString())

        header.searchText.setText("szamok")
        header.searchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppRun.waitUntil(what = "the search result") { header.btnSearchList.isEnabled }
        assertEquals("1 / 1", header.resultText.text.toString())
        // The single hit is on page 2, so the reader moved to index 1.
        assertEquals(1, viewer.mDocView!!.displayedViewIndex)
    }

    /** The stub grants no licence, so a book opens as a demo, in one-page mode only: here the server serves MS-2101 as a promo book for English readers, which the English list offers, opened in two-page mode. */
    private fun inTwoPageMode(run: (PdfBookActivity) -> Unit) {
        // stubWith edits books.json for this server only. replaceFirst changes just the first
        // is_promo and the first readers_lang field in the file. The server is stopped in the
        // finally block.
        val server = AppRun.stubWith("books.json") { it.replaceFirst("\"is_promo\": false", "\"is_promo\": true").replaceFirst("\"readers_lang\": \"hu\"", "\"readers_lang\": \"en\"") }
        try {
            val app = RuntimeEnvironment.getApplication()
            AppRun.logIn("teacher1", "Tanar-2024")
            eu.weldador.mozabook.utils.Activities.PublicationSelector.startAsNewTask(app)
            val list = AppRun.next(eu.weldador.mozabook.ui.publications.DocumentSelectorActivity::class.java)
            PublicationsRun.download(list, "MS-2101")
            val viewer = openFromPane(list, "MS-2101")
            viewer.findViewById<View>(R.id.page_mode_selector).performClick()
            // Six pages make four spreads in two-page mode: page 1, pages 2 and 3, pages 4 and 5,
            // and page 6 alone.
            AppRun.waitUntil(what = "the spreads") { viewer.mDocView?.adapter?.count == 4 && viewer.mDocView!!.displayedView != null }
            run(viewer)
        } finally {
            server.stop()
        }
    }

    @Test
    fun inTwoPageModeASearchHitShowsTheSpreadHoldingItsPage() = inTwoPageMode { viewer ->
        val label = viewer.findViewById<android.widget.TextView>(R.id.page_nums)
        viewer.findViewById<View>(R.id.btn_search).performClick()
        val header = viewer.binding!!.headerSearch
        // Each word's hit must move the reader to the spread holding it. Tortek gives the 2 - 3
        // spread; alakzatok gives page 6, which shows with the single-page label.
        for ((word, spread) in listOf("Tortek" to "2 - 3 / 6", "alakzatok" to "6/6")) {
            header.searchText.setText(word)
            header.searchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            AppRun.waitUntil(what = "the spread of $word") { label.text.toString() == spread }
        }
    }

    @Test
    fun inTwoPageModeTheFirstSpreadShowsPage1AfterTheLastSpread() = inTwoPageMode { viewer ->
        val reader = viewer.mDocView!!
        // To the last spread (page 6 alone) and back: the first spread gets a recycled spread view.
        for ((toX, index) in listOf(0.1f to 1, 0.1f to 2, 0.1f to 3, 0.9f to 2, 0.9f to 1, 0.9f to 0)) {
            // (1 - toX) starts each gesture from the opposite side. A 0.1 entry swipes from 0.9 to
            // 0.1, forward one spread, and 0.9 swipes back; the list goes out to spread 3 and back
            // to 0.
            swipe(reader, reader.width * (1 - toX), reader.width * toX)
            AppRun.waitUntil(what = "spread $index") { reader.displayedViewIndex == index }
        }
        // After returning from the single-page last spread, the recycled view on spread 0 must
        // show its right page again.
        assertTrue((reader.displayedView as eu.weldador.mozabook.ui.views.TwoPagedPDFPageView).rightPage!!.isShown)
    }

    @Test
    fun aSearchHitOnALockedPageShowsThePremiumAlert() {
        val viewer = openBook()
        viewer.findViewById<View>(R.id.btn_search).performClick()
        val header = viewer.binding!!.headerSearch
        header.searchText.setText("Matematika")
        header.searchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppRun.waitUntil(what = "the search result") { header.btnSearchList.isEnabled }
        // Hits 1 and 2 are on the demo pages, hit 3 on page 3; the search shows hit 1, the first Next selects hit 2.
        header.btnNext.performClick()
        AppRun.waitUntil(what = "page 2") { viewer.mDocView!!.displayedViewIndex == 1 }
        // The second Next goes to hit 3, on locked page 3: the premium alert opens, and the reader
        // stays on index 1.
        header.btnNext.performClick()
        val alert = AppRun.next(AlertDialogActivity::class.java)
        assertTrue(AppRun.texts(alert).toString(), AppRun.texts(alert).contains("This content needs a premium subscription"))
        assertEquals(1, viewer.mDocView!!.displayedViewIndex)
    }

    @Test
    fun bookmarksThePageAndRemovesTheBookmark() {
        val viewer = openBook()
        val button = viewer.findViewById<View>(R.id.bookmarkBtn)
        assertFalse(button.isActivated)
        button.performClick()
        AppRun.waitUntil(what = "the bookmark") { button.isActivated }
        button.performClick()
        AppRun.waitUntil(what = "the bookmark removed") { !button.isActivated }
    }

    @Test
    fun tappingAContentRectangleOpensThatPartOfThePage() {
        val viewer = openBook()
        val reader = viewer.mDocView!!
        val down = SystemClock.uptimeMillis()
        // A tap at mid-width in the upper third, down and up at one point with no move between.
        event(reader, MotionEvent.ACTION_DOWN, reader.width / 2f, reader.height / 3f, down)
        event(reader, MotionEvent.ACTION_UP, reader.width / 2f, reader.height / 3f, down)
        // Advances the main looper by 500 ms, so work posted with a delay after the tap can run
        // before the next activity is expected.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        val part = AppRun.next(eu.weldador.mozabook.ui.ContentViewerActivity::class.java)
        AppRun.waitUntil(what = "the page part") { part.supportFragmentManager.fragments.isNotEmpty() }
    }

    /** A rendered page: mostly its light background, and its dark text. */
    private fun textOnWhite(bm: android.graphics.Bitmap): Boolean {
        // Samples every second pixel in both directions and drops fully transparent ones. For a
        // 100 by 100 bitmap that gives 2500 samples.
        val colours = (0 until bm.height step 2).flatMap { y -> (0 until bm.width step 2).map { x -> bm.getPixel(x, y) } }.filter { android.graphics.Color.alpha(it) > 0 }
        // More than half the samples must have luminance above 0.9, and at least one must be below
        // 0.3. With 2500 samples, that means over 1250 light pixels and one dark one.
        return colours.count { android.graphics.Color.luminance(it) > 0.9f } > colours.size / 2 && colours.any { android.graphics.Color.luminance(it) < 0.3f }
    }

    private fun page(viewer: PdfBookActivity) = viewer.mDocView!!.displayedView as eu.weldador.mozabook.ui.views.PDFPageView

    /**
     * Lists the view and all its descendants depth first, each parent before its children.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun drag(view: View, x0: Float, y0: Float, x1: Float, y1: Float) {
        val down = SystemClock.uptimeMillis()
        event(view, MotionEvent.ACTION_DOWN, x0, y0, down)
        // Five moves straight towards the end point, with no looper time between them, unlike
        // swipe.
        for (i in 1..5) event(view, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 5, y0 + (y1 - y0) * i / 5, down)
        event(view, MotionEvent.ACTION_UP, x1, y1, down)
    }

    @Test
    fun selectsTheTextOfAPageAndCopiesIt() {
        val viewer = openBook()
        viewer.findViewById<View>(R.id.btn_selection).performClick()
        // The highlight layer on the displayed page receives the selection drag.
        val layer = page(viewer).mHighlightLayer
        // The page's title line runs across its top.
        drag(layer, 2f, 2f, layer.width - 2f, layer.height / 8f)
        // The copy button is pressed only after this wait.
        AppRun.waitUntil { true }
        viewer.findViewById<View>(R.id.btn_copy).performClick()
        val clip = RuntimeEnvironment.getApplication().getSystemService(android.content.ClipboardManager::class.java).primaryClip
        assertTrue(clip?.getItemAt(0)?.text.toString(), clip!!.getItemAt(0).text.toString().contains("Matematika 5"))
    }

    @Test
    fun drawsOnAPageSavesTheDrawingAndShowsItAgain() {
        val viewer = openBook()
        viewer.findViewById<View>(R.id.btn_pen).performClick()
        // Pen strokes go to mDrawingViewOld. The wait covers the view becoming visible and being
        // laid out with a width after pen mode starts.
        val drawing = page(viewer).mDrawingViewOld
        AppRun.waitUntil(what = "the drawing view") { drawing.visibility == View.VISIBLE && drawing.width > 0 }
        drag(drawing, 40f, 100f, 200f, 160f)
        // Leaving draw mode saves the strokes to an SVG file for this user, book and page under
        // USER_DRAWINGS.
        viewer.findViewById<View>(R.id.drawmode_exit_btn).performClick()
        val user = viewer.currentUser!!.userId
        val svg = java.io.File(viewer.fileManager.rootPath, "USER_DRAWINGS/USER_$user/MS-2101/PAGE_1.svg")
        AppRun.waitUntil(what = "the svg file") { svg.exists() }
        // A path element in the file shows the stroke was written.
        assertTrue(svg.readText(), svg.readText().contains("<path"))

        // Opened again, the page shows its drawing.
        viewer.finish()
        // Starts a fresh viewer for the same book after the first one finishes.
        eu.weldador.mozabook.utils.Activities.BookViewer.start(viewer, "MS-2101")
        val again = AppRun.next(PdfBookActivity::class.java)
        AppRun.waitUntil(what = "the drawing shown again") { again.mDocView?.displayedView != null && page(again).mDrawingViewOld.visibility == View.VISIBLE }
    }

    @Test
    fun thePenKeepsTheChosenColourAndWidth() {
        val viewer = openBook()
        viewer.findViewById<View>(R.id.btn_pen).performClick()
        // Red and the widest pen from the header's popups.
        fun choose(popup: View, item: Int) {
            popup.performClick()
            val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
            // performItemClick picks an item by position in the first ListView of the popup's
            // dialog: colour item 1, thickness item 3.
            views(dialog.window!!.decorView).filterIsInstance<android.widget.ListView>().first().performItemClick(null, item, 0)
        }
        choose(viewer.binding!!.headerDraw.highlightColorPopup!!, 1)
        choose(viewer.binding!!.headerDraw.highlightThickPopup!!, 3)
        val drawing = page(viewer).mDrawingViewOld
        AppRun.waitUntil(what = "the drawing view") { drawing.visibility == View.VISIBLE && drawing.width > 0 }
        drag(drawing, 40f, 100f, 200f, 160f)
        viewer.findViewById<View>(R.id.drawmode_exit_btn).performClick()
        val svg = java.io.File(viewer.fileManager.rootPath, "USER_DRAWINGS/USER_${viewer.currentUser!!.userId}/MS-2101/PAGE_1.svg")
        AppRun.waitUntil(what = "the svg file") { svg.exists() }
        // #FC1E16 is rgb(252, 30, 22), the colour checked after reopening. Matching only the start
        // "8" allows the width to be written with a fractional part.
        assertTrue(svg.readText(), svg.readText().contains("stroke=\"#FC1E16\"") && svg.readText().contains("stroke-width=\"8"))

        // Opened again, the pen keeps them.
        viewer.finish()
        eu.weldador.mozabook.utils.Activities.BookViewer.start(viewer, "MS-2101")
        val again = AppRun.next(PdfBookActivity::class.java)
        assertEquals(android.graphics.Color.rgb(252, 30, 22), again.pencilPreferences!!.strokeColor)
        // Colour and width come back through pencilPreferences in the new viewer.
        assertEquals(8f, again.pencilPreferences!!.strokeWidth)
    }

    @Test
    fun anExtraIconOnThePageDownloadsTheExtraThenLaunchesIt() {
        val viewer = openBook()
        // Waits until the page holds an ExtraIconViewGroup and returns a freshly found one on each
        // call.
        fun icon(): View {
            var found: View? = null
            AppRun.waitUntil(what = "the extra's icon") {
                found = views(page(viewer)).firstOrNull { it is eu.weldador.mozabook.ui.views.ExtraIconViewGroup }
                found != null
            }
            return found!!
        }
        // Page 1's image extra is not on the device yet: its icon downloads it.
        icon().performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started: android.content.Intent? = null
        // The icon click starts DownloadService with the extra's lexikon_id. Robolectric only
        // records started services, so the test builds the service from that intent and runs its
        // start command itself.
        AppRun.waitUntil(what = "the download") { started = app.nextStartedService; started != null }
        assertEquals("40001", started!!.getStringExtra("lexikon_id"))
        org.robolectric.Robolectric.buildService(eu.weldador.mozabook.services.DownloadService::class.java, started).create().startCommand(0, 1)
        val file = java.io.File(viewer.fileManager.rootPath, "EXTRAS/40001/triangles.png")
        AppRun.waitUntil(what = "the extra's file") { file.exists() }

        // Downloaded (the icon loses its overlay once the app has marked it), the same icon launches the extra.
        AppRun.waitUntil(what = "the icon without its overlay") { (icon() as android.view.ViewGroup).getChildAt(1).visibility == View.GONE }
        icon().performClick()
        val launched = app.nextStartedActivity
        assertEquals(eu.weldador.mozabook.ui.extraplayers.image.LocalImageViewerActivity::class.java.name, launched?.component?.className)
        // The second click launches the image viewer and starts no further download.
        assertTrue(app.nextStartedService == null)
    }

    /** In the contents screen's layers tab, downloads L-7001 and makes it active; answers the layers' repository. */
    private fun activateLayer(content: eu.weldador.mozabook.ui.content.ContentActivity): eu.weldador.mozabook.data.layers.LayersRepository {
        PublicationsRun.selectTab(content, eu.weldador.mozabook.ui.content.ContentActivity.TAB_LAYERS)
        // Finds the layer's row by scanning every RecyclerView child for a TextView holding the
        // layer's title. Each call looks it up again instead of keeping the view.
        fun row(): View? = views(content.window.decorView).filterIsInstance<RecyclerView>()
            .flatMap { r -> (0 until r.childCount).map { r.getChildAt(it) } }
            .firstOrNull { r -> views(r).any { it is android.widget.TextView && it.text.toString() == "Gyakorló jegyzetek" } }
        AppRun.waitUntil(what = "the layer row") { row() != null }
        row()!!.findViewById<View>(R.id.download_btn).performClick()
        // Accepts the confirmation dialog that the download button opens.
        PublicationsRun.confirmDialog()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started: android.content.Intent? = null
        AppRun.waitUntil(what = "the layer download") { started = app.nextStartedService; started != null }
        // As with extras, the started DownloadService is built and run by the test, since
        // Robolectric does not run it on its own.
        org.robolectric.Robolectric.buildService(eu.weldador.mozabook.services.DownloadService::class.java, started).create().startCommand(0, 1)
        fun displayBtn() = row()!!.findViewById<android.widget.CompoundButton>(R.id.display_btn)
        // The display switch appears once the layer is downloaded, which can take up to 30000 ms
        // here.
        AppRun.waitUntil(30000, "the layer downloaded") { displayBtn().visibility == View.VISIBLE }
        displayBtn().performClick()
        AppRun.waitUntil(what = "the layer active") { displayBtn().isChecked }
        // The repository is taken from the LayersFragment before the screen finishes, so the
        // caller can switch the layer off afterwards.
        val layers = content.supportFragmentManager.fragments.filterIsInstance<eu.weldador.mozabook.ui.content.layers.LayersFragment>().first().layersRepository
        content.finish()
        return layers
    }

    /**
     * Marks L-7001 inactive for this user and MS-2101 through the repository, undoing what
     * activateLayer switched on.
     */
    private fun deactivateLayer(layers: eu.weldador.mozabook.data.layers.LayersRepository, viewer: PdfBookActivity) =
        layers.setLayerInactive(eu.weldador.mozabook.database.entities.ActiveLayer(-1L, viewer.currentUser!!.userId, "MS-2101", "L-7001"))

    /**
     * The first LayerItemView on the displayed page, or null while none is shown.
     */
    private fun layerItem(viewer: PdfBookActivity) = views(page(viewer)).firstOrNull { it is eu.weldador.mozabook.ui.views.LayerItemView }

    @Test
    fun aDownloadedActiveLayerShowsOnItsPage() {
        val list = PublicationsRun.loginAndOpenList()
        PublicationsRun.download(list, "MS-2101")
        fun paneButton(id: Int) = PublicationsRun.pane(list, "MS-2101").requireView().findViewById<View>(id)
        AppRun.waitUntil(what = "the pane") { paneButton(R.id.book_open).visibility == View.VISIBLE }
        // The pane's extras button opens ContentActivity, which activateLayer then works in.
        paneButton(R.id.book_extras_btn).performClick()
        val layers = activateLayer(AppRun.next(eu.weldador.mozabook.ui.content.ContentActivity::class.java))

        // The viewer shows the layer's item on page 1.
        val viewer = openFromPane(list, "MS-2101")
        try {
            AppRun.waitUntil(what = "the layer's item on page 1") { layerItem(viewer) != null }
        } finally {
            // The app's database outlives the test: leave no active layer for the other tests.
            deactivateLayer(layers, viewer)
        }
    }

    @Test
    fun aLayerSwitchedOnFromTheViewerShowsOnReturnAndItsItemOpens() {
        val viewer = openBook()
        // The extras button opens the contents screen on its Extras tab.
        viewer.findViewById<View>(R.id.extraOpenBtn).performClick()
        val content = AppRun.next(eu.weldador.mozabook.ui.content.ContentActivity::class.java)
        val tabs = content.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)
        assertEquals(eu.weldador.mozabook.ui.content.ContentActivity.TAB_EXTRAS, tabs.selectedTabPosition)
        val layers = activateLayer(content)
        try {
            // Runs onRestart on the viewer, as when the user returns to it from the contents
            // screen, and then waits for the layer's item to appear.
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnRestart(viewer)
            AppRun.waitUntil(what = "the layer's item on page 1") { layerItem(viewer) != null }
            // Page 1's item is a web link: it opens its address.
            layerItem(viewer)!!.performClick()
            var opened: android.content.Intent? = null
            AppRun.waitUntil(what = "the web link") { opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; opened != null }
            // The started intent's data is the link's address, which ends with the layer's page
            // path.
            assertTrue(opened!!.toString(), opened!!.dataString!!.endsWith("/pages/weblink/layer-L-7001"))
        } finally {
            deactivateLayer(layers, viewer)
        }
    }

    @Test
    fun theSolutionButtonShowsAndHidesTheSolutionLayer() {
        // MS-2102 has a solution layer: its button shows, the layer off.
        val viewer = openBook("MS-2102")
        val button = viewer.findViewById<View>(R.id.solution_layer_button)
        assertEquals(View.VISIBLE, button.visibility)
        assertFalse(button.isActivated)
        // Each click flips the button's activated state, showing the layer and then hiding it
        // again.
        button.performClick()
        AppRun.waitUntil { true }
        assertTrue(button.isActivated)
        button.performClick()
        AppRun.waitUntil { true }
        assertFalse(button.isActivated)
    }
}
