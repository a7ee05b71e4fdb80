/*
 * Drives a book's contents screen end to end under Robolectric, one screen tab or pane button per
 * test. Each test logs in, usually downloads a book, opens ContentActivity from a button in that
 * book's pane, and then checks two things: what the tabs list, and which activities or services
 * their rows start. The view helpers see only the attached children of visible RecyclerViews, so
 * rowScrolled and allRowTexts first scroll each adapter position in and idle the main looper.
 * Robolectric only records service starts, so runStartedService takes the recorded DownloadService
 * intent and runs it on a real service instance.
 */
package eu.weldador.mozabook.ui.content

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.R
import eu.weldador.mozabook.data.BookmarksRepository
import eu.weldador.mozabook.database.BookmarksDao
import eu.weldador.mozabook.database.MozaBookDatabase
import eu.weldador.mozabook.database.entities.Bookmark
import eu.weldador.mozabook.domain.bookmarks.AddOrRemoveBookmarksUseCase
import eu.weldador.mozabook.ui.bookviewer.PdfBookActivity
import eu.weldador.mozabook.ui.publications.PublicationsRun
import eu.weldador.mozabook.utils.ContextProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 10: the book's contents screen, opened from the detail pane of a downloaded book. */
@RunWith(RobolectricTestRunner::class)
class ContentTest {

    /**
     * Collects the children of every visible RecyclerView reached through visible ViewGroups,
     * without looking inside those rows. A RecyclerView only holds children for bound, laid-out
     * items, so rows scrolled off screen are not in the result.
     */
    private fun rows(v: View): List<View> {
        val out = ArrayList<View>()
        fun walk(x: View) {
            // A view that is INVISIBLE or GONE hides its whole subtree here, even where a child is
            // itself VISIBLE.
            if (x.visibility != View.VISIBLE) return
            // The RecyclerView check comes before the ViewGroup one because a RecyclerView is also
            // a ViewGroup. The else keeps the walk from descending into rows and reporting their
            // inner views as rows.
            if (x is RecyclerView) for (i in 0 until x.childCount) out.add(x.getChildAt(i))
            else if (x is ViewGroup) for (i in 0 until x.childCount) walk(x.getChildAt(i))
        }
        walk(v)
        return out
    }

    /**
     * Gathers the text of every visible TextView in depth-first order, skipping blank texts.
     * Buttons are TextViews, so their labels are included too.
     */
    private fun texts(v: View): List<String> {
        val out = ArrayList<String>()
        fun walk(x: View) {
            if (x.visibility != View.VISIBLE) return
            if (x is TextView && x.text.isNotBlank()) out.add(x.text.toString())
            if (x is ViewGroup) for (i in 0 until x.childCount) walk(x.getChildAt(i))
        }
        walk(v)
        return out
    }

    /**
     * List.contains compares whole strings, so "2. Törtek" must be the full text of one TextView
     * in the row, not part of a longer text.
     */
    private fun row(root: View, text: String): View? = rows(root).firstOrNull { texts(it).contains(text) }

    /**
     * Stops at each visible RecyclerView, so lists nested inside a row's views are not returned
     * separately.
     */
    private fun recyclers(v: View): List<RecyclerView> {
        val out = ArrayList<RecyclerView>()
        fun walk(x: View) {
            if (x.visibility != View.VISIBLE) return
            if (x is RecyclerView) out.add(x) else if (x is ViewGroup) for (i in 0 until x.childCount) walk(x.getChildAt(i))
        }
        walk(v)
        return out
    }

    /** The row showing the text, scrolled into view as a user would. */
    private fun rowScrolled(root: View, text: String): View? {
        // Lists are tried in view-tree order and positions from 0 upward, and the first match
        // wins. When the same text appears in two lists, the earlier list's row is returned. A
        // list with no adapter counts as 0 items and is skipped.
        for (r in recyclers(root)) {
            val n = r.adapter?.itemCount ?: 0
            for (i in 0 until n) {
                r.scrollToPosition(i)
                // Idling the main looper lets the scroll's layout pass run, so the holder for
                // position i is bound before it is looked up. Without this,
                // findViewHolderForAdapterPosition can return null.
                shadowOf(android.os.Looper.getMainLooper()).idle()
                // A position with no bound holder is skipped rather than treated as a failure.
                val v = r.findViewHolderForAdapterPosition(i)?.itemView ?: continue
                if (texts(v).contains(text)) return v
            }
        }
        // A null result is what the filter and offline checks assert on, so it must mean that no
        // position of any visible list shows the text.
        return null
    }

    /** All texts of the rows of the visible lists, each row scrolled into view. */
    private fun allRowTexts(root: View): List<String> {
        // Duplicates are kept and the texts are concatenated across rows, so callers should only
        // use contains or containsAll on the result, never counts or positions.
        val out = ArrayList<String>()
        for (r in recyclers(root)) {
            val n = r.adapter?.itemCount ?: 0
            for (i in 0 until n) {
                r.scrollToPosition(i)
                shadowOf(android.os.Looper.getMainLooper()).idle()
                r.findViewHolderForAdapterPosition(i)?.itemView?.let { out.addAll(texts(it)) }
            }
        }
        return out
    }

    /** Runs the next DownloadService start: on the running service if given, as the system does, else on a new one. */
    private fun runStartedService(running: eu.weldador.mozabook.services.DownloadService? = null): android.content.Intent {
        // The shadow application queues every startService intent, and nextStartedService removes
        // one intent from that queue each time it is read.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started: android.content.Intent? = null
        // The classroom auto-connect's start (on the app's 10 s timer) is passed over, as AppRun.runStarted does.
        AppRun.waitUntil(what = "DownloadService started") {
            // Each check consumes one queued intent, so starts of other services are dropped, and
            // the wait ends on the first DownloadService intent.
            started = app.nextStartedService
            started != null && started!!.component?.className == eu.weldador.mozabook.services.DownloadService::class.java.name
        }
        // A running service gets the intent with flags 0 and start id 2, after the first start's
        // id 1. Otherwise a new service is built, created and started with id 1.
        if (running != null) running.onStartCommand(started!!, 0, 2)
        else org.robolectric.Robolectric.buildService(eu.weldador.mozabook.services.DownloadService::class.java, started).create().startCommand(0, 1)
        // The intent is returned so the test can check the extras the row put on it, such as the
        // action, lexikon_id or layer_id.
        return started!!
    }

    private fun openFromPane(list: eu.weldador.mozabook.ui.publications.DocumentSelectorActivity, bookId: String, button: Int): ContentActivity {
        // The button is looked up again on each call instead of keeping a reference, because a
        // redrawn pane holds new views.
        fun b() = PublicationsRun.pane(list, bookId).requireView().findViewById<View>(button)
        // A downloaded book's pane is redrawn when the download ends; its open button tells.
        if (java.io.File(RuntimeEnvironment.getApplication().filesDir, "$bookId/$bookId.pdf").exists())
            AppRun.waitUntil(what = "the pane of the downloaded book") {
                PublicationsRun.pane(list, bookId).requireView().findViewById<View>(R.id.book_open).visibility == View.VISIBLE
            }
        AppRun.waitUntil(what = "the pane button") { b().visibility == View.VISIBLE }
        b().performClick()
        // The click is expected to start ContentActivity, which AppRun.next hands back already
        // running.
        return AppRun.next(ContentActivity::class.java)
    }

    @Test
    fun tocAndBookmarksOpenTheirPageInTheViewer() {
        val list = PublicationsRun.loginAndOpenList()
        PublicationsRun.download(list, "MS-2101")
        val app = RuntimeEnvironment.getApplication() as ContextProvider
        // A bookmark set in the viewer, through the viewer's own use case.
        val userId = app.component.loginRepository().currentUser!!.userId
        // The bookmark is for page 4 of MS-2101 and belongs to the logged-in user, so the
        // bookmarks tab of that user lists it. blockingGet makes the write finish before the
        // screen opens.
        AddOrRemoveBookmarksUseCase(BookmarksRepository("MS-2101", BookmarksDao(MozaBookDatabase(app))), app.component.loginRepository())
            .addOrRemoveBookmark(Bookmark("MS-2101", "Sokszögek", 4, userId)).blockingGet()

        val content = openFromPane(list, "MS-2101", R.id.book_toc_btn)
        val root = content.window.decorView

        // The TOC tab is the one shown first. Its rows appear asynchronously, so the test waits
        // for one known row before asserting on another.
        AppRun.waitUntil(what = "the TOC rows") { row(root, "2. Törtek") != null }
        assertTrue(texts(root).contains("1. Természetes számok"))

        // The bookmarks tab lists the bookmark; its delete button removes it.
        PublicationsRun.selectTab(content, ContentActivity.TAB_BOOKMARKS)
        AppRun.waitUntil(what = "the bookmark row") { row(root, "Sokszögek") != null }
        // The delete button is looked up inside the bookmark's own row, so only that bookmark is
        // targeted.
        row(root, "Sokszögek")!!.findViewById<View>(R.id.delete_bookmark_btn).performClick()
        // The deletion is checked in the database, not only on screen. A new DAO on the same
        // database reads the bookmark table directly.
        AppRun.waitUntil(what = "the bookmark deleted") {
            BookmarksDao(MozaBookDatabase(app)).getBookmarks("MS-2101", userId).isEmpty()
        }
        // Once the table is empty, the row must also be gone from the list.
        assertTrue(row(root, "Sokszögek") == null)

        // A TOC row opens the viewer on its page.
        PublicationsRun.selectTab(content, ContentActivity.TAB_TOC)
        AppRun.waitUntil(what = "the TOC rows again") { row(root, "2. Törtek") != null }
        row(root, "2. Törtek")!!.performClick()
        // Reading nextStartedActivity removes it from the shadow's queue. The TOC row click must
        // therefore be the next recorded activity start.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(PdfBookActivity::class.java.name, started.component!!.className)
        assertEquals("MS-2101", started.getStringExtra("book"))
        // The TOC entry "2. Törtek" maps to page 3. The default of -1 makes a missing page extra
        // fail the check instead of passing as 0.
        assertEquals(3, started.getIntExtra("page", -1))
        // Opening the viewer finishes the contents screen, so back does not return to it.
        assertTrue(content.isFinishing)
    }

    @Test
    fun extrasListFiltersPlaysDownloadsAndDeletes() {
        val list = PublicationsRun.loginAndOpenList()
        PublicationsRun.download(list, "MS-2101")
        val app = RuntimeEnvironment.getApplication()
        val content = openFromPane(list, "MS-2101", R.id.book_extras_btn)
        val root = content.window.decorView
        // rowScrolled is used because the extras list can be longer than the screen, and the song
        // row may only exist after scrolling.
        AppRun.waitUntil(what = "the extras") { rowScrolled(root, "Számoló dal") != null }
        // The fragment is needed to map spinner positions to extra types, as the spinner shows
        // labels, not types.
        val fragment = content.supportFragmentManager.fragments.filterIsInstance<eu.weldador.mozabook.ui.content.extras.ExtraListFragment>().first()
        assertTrue(allRowTexts(root).containsAll(listOf("Háromszögek fajtái", "Sokszögek képtára")))
        // An extra named "Ugrás a méréshez" must not appear in any row, even after scrolling
        // through the whole list.
        assertTrue("links are not listed", !allRowTexts(root).contains("Ugrás a méréshez"))
        // An unlicensed book: extras on its demo pages can be downloaded, the others not.
        assertEquals(View.VISIBLE, rowScrolled(root, "Számoló dal")!!.findViewById<View>(R.id.download_btn).visibility)
        assertEquals(View.GONE, rowScrolled(root, "Feladatlap: sokszögek")!!.findViewById<View>(R.id.download_btn).visibility)

        // The type filter.
        val spinner = content.findViewById<android.widget.Spinner>(R.id.spinner2)
        // The image position is looked up through getExtraType instead of being fixed, so the test
        // does not depend on the order of the spinner's entries.
        val image = (0 until spinner.count).first { fragment.getExtraType(it) == "image" }
        spinner.setSelection(image)
        // The filter is done when the song row is gone and the image row is still there. Both
        // checks scroll through the whole list.
        AppRun.waitUntil(what = "only images") { rowScrolled(root, "Számoló dal") == null && rowScrolled(root, "Háromszögek fajtái") != null }

        // Download an image on a demo page: the service the row starts fetches it.
        rowScrolled(root, "Háromszögek fajtái")!!.findViewById<View>(R.id.download_btn).performClick()
        val started = runStartedService()
        // lexikon_id carries the extra's id. Here 40001 is the id of "Háromszögek fajtái", the
        // same extra the layer test expects as the book's extra.
        assertEquals("40001", started.getStringExtra("lexikon_id"))
        // The download is done when the row swaps in its delete button. The first argument of
        // 30000 is passed to waits that cover network work.
        AppRun.waitUntil(30000, "the extra downloaded") { rowScrolled(root, "Háromszögek fajtái")!!.findViewById<View>(R.id.delete_btn).visibility == View.VISIBLE }

        // "Downloaded only" keeps it; playing it opens the image viewer on its file.
        spinner.setSelection(0)
        // Setting isChecked on a CompoundButton calls its change listener, which is how the switch
        // applies the filter here without a click.
        content.findViewById<android.widget.CompoundButton>(R.id.downloaded_only_switch).isChecked = true
        AppRun.waitUntil(what = "downloaded only") { allRowTexts(root).let { it.contains("Háromszögek fajtái") && !it.contains("Számoló dal") } }
        rowScrolled(root, "Háromszögek fajtái")!!.performClick()
        var play: android.content.Intent? = null
        // nextStartedActivity is null until the row's click has started the player, so the wait
        // polls it until an intent appears.
        AppRun.waitUntil(what = "the player") { play = shadowOf(app).nextStartedActivity; play != null }
        assertEquals(eu.weldador.mozabook.ui.extraplayers.image.LocalImageViewerActivity::class.java.name, play!!.component!!.className)
        // The player gets an absolute file path in the "path" extra. This check proves that the
        // file is actually on disk.
        assertTrue(java.io.File(play!!.getStringExtra("path")!!).exists())

        // Delete it from its row.
        rowScrolled(root, "Háromszögek fajtái")!!.findViewById<View>(R.id.delete_btn).performClick()
        // The same path, read from the player's intent, must disappear after the delete click.
        AppRun.waitUntil(what = "the extra deleted") { !java.io.File(play!!.getStringExtra("path")!!).exists() }
    }

    @Test
    fun layersRefreshDownloadActivateAndDelete() {
        val list = PublicationsRun.loginAndOpenList()
        PublicationsRun.download(list, "MS-2101")
        val app = RuntimeEnvironment.getApplication() as ContextProvider
        // Offline the tab lists no layer until a refresh asks the server.
        val cm = shadowOf(app.getSystemService(android.net.ConnectivityManager::class.java))
        val network = app.getSystemService(android.net.ConnectivityManager::class.java).activeNetworkInfo
        cm.setActiveNetworkInfo(null)
        val content = openFromPane(list, "MS-2101", R.id.book_extras_btn)
        val root = content.window.decorView
        PublicationsRun.selectTab(content, ContentActivity.TAB_LAYERS)
        AppRun.waitUntil { true }
        // The check runs while still offline, so an empty layers tab is asserted before any server
        // request can fill it.
        assertTrue(rowScrolled(root, "Gyakorló jegyzetek") == null)
        cm.setActiveNetworkInfo(network)
        // The refresh must run after the network is restored; offline it would leave the tab empty
        // again.
        shadowOf(content).clickMenuItem(R.id.refresh)
        AppRun.waitUntil(what = "the layer row") { rowScrolled(root, "Gyakorló jegyzetek") != null }

        // Download: the row's button, the dialog, then the service.
        rowScrolled(root, "Gyakorló jegyzetek")!!.findViewById<View>(R.id.download_btn).performClick()
        // A layer download needs a confirm dialog before the service is started.
        PublicationsRun.confirmDialog()
        val started = runStartedService()
        // Action 4 is what a layer download puts on the intent. The book download in the info test
        // uses 1.
        assertEquals(4, started.getIntExtra("action", 0))
        assertEquals("L-7001", started.getStringExtra("layer_id"))
        // The button is looked up through the row each time, because rows are rebound as the list
        // scrolls and changes.
        fun displayBtn() = rowScrolled(root, "Gyakorló jegyzetek")!!.findViewById<android.widget.CompoundButton>(R.id.display_btn)
        // The display toggle only shows once the layer is on the device.
        AppRun.waitUntil(30000, "the layer downloaded") { displayBtn().visibility == View.VISIBLE }

        // Activate it for the viewer.
        val layers = content.supportFragmentManager.fragments.filterIsInstance<eu.weldador.mozabook.ui.content.layers.LayersFragment>().first().layersRepository
        assertTrue(!displayBtn().isChecked)
        displayBtn().performClick()
        // The layer may be null in an active-layer entry, so the id is compared null-safely. Any
        // entry with L-7001 counts as the layer being active.
        AppRun.waitUntil(what = "the layer active") { layers.getActiveLayers("MS-2101").blockingGet().any { it.layer?.layerId == "L-7001" } }

        // Delete it.
        rowScrolled(root, "Gyakorló jegyzetek")!!.findViewById<View>(R.id.menu_container).performClick()
        // The row showing its download button again marks that the layer is off the device.
        AppRun.waitUntil(what = "the layer deleted") { rowScrolled(root, "Gyakorló jegyzetek")!!.findViewById<View>(R.id.download_btn).visibility == View.VISIBLE }
    }

    @Test
    fun deletingALayerWithItsExtrasKeepsTheBooksOtherExtras() {
        // The layer's extra served as a pdf: image items are not downloaded as extras.
        val server = AppRun.stubWith("layers.json") { it.replace("\"type\": \"image\"", "\"type\": \"pdf\"") }
        // Ticks the dialog's extras checkbox before confirming, so the book or layer download also
        // fetches its extras.
        fun confirmWithExtras() {
            // The latest dialog may not be shown at once after the click, so the wait requires it
            // to be showing, not just present.
            AppRun.waitUntil(what = "a dialog") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.widget.CheckBox>(R.id.cb_extras).isChecked = true
            PublicationsRun.confirmDialog()
        }
        try {
            AppRun.logIn("teacher1", "Tanar-2024")
            eu.weldador.mozabook.utils.Activities.PublicationSelector.startAsNewTask(RuntimeEnvironment.getApplication())
            val list = AppRun.next(eu.weldador.mozabook.ui.publications.DocumentSelectorActivity::class.java)
            // The book with its extras, by the one download service that then fetches the layer too.
            list.onShowAllButtonClick()
            AppRun.waitUntil(what = "all books") { PublicationsRun.ids(list).contains("MS-2101") }
            list.selectBook("MS-2101")
            PublicationsRun.pane(list, "MS-2101").requireView().findViewById<View>(R.id.book_download).performClick()
            confirmWithExtras()
            // The running service is kept, so the layer's start later goes to the same instance.
            val service = AppRun.runStarted(eu.weldador.mozabook.services.DownloadService::class.java)
            // Extra 40001 is the book's own extra. It must be on the device before the layer is
            // added.
            AppRun.waitUntil(30000, "the book's extra downloaded") { list.extrasDao.extraIsDownloaded("40001") }

            val content = openFromPane(list, "MS-2101", R.id.book_extras_btn)
            val root = content.window.decorView
            PublicationsRun.selectTab(content, ContentActivity.TAB_LAYERS)
            AppRun.waitUntil(what = "the layer row") { rowScrolled(root, "Gyakorló jegyzetek") != null }
            rowScrolled(root, "Gyakorló jegyzetek")!!.findViewById<View>(R.id.download_btn).performClick()
            confirmWithExtras()
            // The layer download is handed to the already running service, through the start id 2
            // path of runStartedService.
            runStartedService(service)
            // Extra 40901 is the layer's extra, fetched only because the checkbox was ticked.
            AppRun.waitUntil(30000, "the layer's extra downloaded") { content.extrasDao.extraIsDownloaded("40901") }
            // The row's menu container deletes the layer. Since extras were ticked in this test,
            // its extras go with it.
            rowScrolled(root, "Gyakorló jegyzetek")!!.findViewById<View>(R.id.menu_container).performClick()
            AppRun.waitUntil(what = "the layer's extra deleted") { !content.extrasDao.extraIsDownloaded("40901") }
            // After the layer's extra is gone, the book's extra 40001 must still be on the device.
            assertTrue("the book's extra was deleted", content.extrasDao.extraIsDownloaded("40001"))
        } finally {
            server.stop()
        }
    }

    @Test
    fun infoOfABookOffersActivationDownloadAndDelete() {
        val list = PublicationsRun.loginAndOpenList()
        // MS-2102 is not among the user's own books, so the full list is loaded and that book is
        // selected before its pane is used.
        list.onShowAllButtonClick()
        AppRun.waitUntil(what = "all books") { PublicationsRun.ids(list).contains("MS-2102") }
        list.selectBook("MS-2102")
        val app = RuntimeEnvironment.getApplication()
        var content = openFromPane(list, "MS-2102", R.id.book_info_btn)
        // button reads the var content on each call, so after the reassignment below it looks in
        // the new ContentActivity.
        fun button(id: Int) = content.findViewById<View>(id)
        // The info page is ready once its download button is visible.
        AppRun.waitUntil(what = "the info page") { button(R.id.book_download)?.visibility == View.VISIBLE }

        // An unlicensed book: no buy button without a purchase page; activation opens its screen.
        assertEquals(View.GONE, button(R.id.book_buy).visibility)
        button(R.id.book_activate).performClick()
        // Reading nextStartedActivity takes the activity started by the activate click.
        assertEquals(eu.weldador.mozabook.ui.activate.ActivateActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // Download: the dialog, the service; the screen then shows the book's contents.
        button(R.id.book_download).performClick()
        PublicationsRun.confirmDialog()
        val started = runStartedService()
        // Action 1 is the book download, unlike the layer's 4.
        assertEquals(1, started.getIntExtra("action", 0))
        // Extraction is done when the book's PDF exists at files/MS-2102/MS-2102.pdf.
        AppRun.waitUntil(30000, "the book extracted") { java.io.File(app.filesDir, "MS-2102/MS-2102.pdf").exists() }
        // After the download a new ContentActivity is started, and the test switches to it.
        content = AppRun.next(ContentActivity::class.java)
        // The tabs appear only for a book on the device.
        AppRun.waitUntil(what = "the tabs") { content.findViewById<View>(R.id.tab_layout).visibility == View.VISIBLE }
        // The delete button is looked up in the new screen through button.
        AppRun.waitUntil(what = "the delete button") { button(R.id.book_delete)?.visibility == View.VISIBLE }

        // Delete from the device.
        button(R.id.book_delete).performClick()
        // The book counts as deleted once its PDF is gone from the device.
        AppRun.waitUntil(what = "the book deleted") { !java.io.File(app.filesDir, "MS-2102/MS-2102.pdf").exists() }
    }
}
