/*
 * Adds PDF-specific touch handling on top of ReaderView, with mMode deciding whether confirmed
 * taps, scrolls and flings do anything. In Viewing mode, a single tap either toggles the top and
 * bottom control bars or acts on the extra or 3D rectangle that the activity reports as grabbed.
 * Scroll and settle callbacks track the current page index and, in demo mode, tell the listener
 * when the user drags past the demo page range. Settle and unsettle turn high-quality page
 * rendering on and off. close drops the activity, context and size references; after that,
 * onSettle returns early and Viewing taps return false.
 */
package eu.weldador.mozabook.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

import androidx.appcompat.app.AlertDialog

import eu.weldador.mozabook.data.models.ContentRect
import eu.weldador.mozabook.database.entities.Extra
import eu.weldador.mozabook.draw.DrawOption
import eu.weldador.mozabook.ui.bookviewer.PdfBookActivity
import eu.weldador.mozabook.utils.ExtraUtils
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.UISize

@SuppressLint("ViewConstructor")
open class PDFReaderView : ReaderView {

    /**
     * Only Viewing lets taps, scrolls and flings act; every other value makes the tap handler
     * return false and the scroll and fling overrides consume the gesture without moving.
     */
    enum class Mode {
        Viewing,
        Selecting,
        Drawing,
        Searching,
        Highlight,
    }

    /**
     * Set by onScaleBegin and cleared when onTouchEvent sees a down action, so the end of a pinch
     * is not read as a tap that toggles the bars.
     */
    var tapDisabled: Boolean = false
    var mMode: Mode = Mode.Viewing

    private var listener: PdfReaderViewListener? = null

    /**
     * Zero-based index of the page last settled on, or -1 before the first onSettle; onScroll
     * compares it with the first and last demo pages.
     */
    private var currentPageIdx: Int = -1
    private val onGestureListener: GestureDetector.SimpleOnGestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            when (mMode) {
                Mode.Viewing -> {
                    if (tapDisabled) {
                        return false
                    }
                    if (activity == null) {
                        return false
                    }
                    val activity = this@PDFReaderView.activity

                    // check extra/3d presenting in PDF
                    val extraRectView: ExtraRectView? = activity!!.getGrabbedExtraRect()
                    val rect3DView: RectView3D? = activity.getGrabbed3DRect()
                    if (extraRectView == null && rect3DView == null) {
                        // extra does not occur, toggle bars
                        val binding = activity.getBinding()!!
                        binding.controlLayoutTop.toggleTop()
                        if (!activity.isSearchMode()) {
                            binding.controlLayoutBottom.toggleBottom()
                            // The gallery index is mirrored for right-to-left books: with 10 pages
                            // and current page 3, it is 2 normally and 7 when isRtl.
                            var idx: Int =
                                if (isRtl) (activity.getNumPages() - activity.getCurrentPageNum()) else activity.getCurrentPageNum() - 1
                            // The offset centres the thumbnail: a 1080-pixel-wide screen with a
                            // 200-pixel thumbnail gives (1080 - 200) / 2 = 440.
                            val btip = (uiSize!!.resolution.x - uiSize!!.listImageWidth).toInt() / 2
                            activity.getMGalleryLayoutManager()!!.scrollToPositionWithOffset(idx, btip)
                        }
                        return true
                    } else {
                        // has extra
                        var extraItem: Extra
                        if (extraRectView != null) {
                            // A null extraItem marks a content rectangle; it goes to the listener,
                            // the grabbed rectangle is cleared, and the tap is consumed.
                            extraItem = extraRectView.extraItem ?: // means content rect
                            return let { onContentRectClick(extraRectView); activity.setGrabbedExtraRect(null); true }
                        } else {
                            // When only a 3D rectangle is grabbed, the extra comes from the
                            // ExtraRectView it wraps.
                            extraItem = rect3DView!!.extraRectView.extraItem!!
                        }

                        when (extraItem.type) {
                            "sound" -> {
                                if (extraItem.isDownloaded ?: false) {
                                    activity.launchExtra(extraItem)
                                    return true
                                } else {
                                    activity.downloadExtra(extraItem)
                                    return true
                                }
                            }

                            "link" -> {
                                // remotePath holds a one-based page number, so "12" selects view
                                // index 11; an empty path leaves the page as it is, and a
                                // non-numeric path makes parseInt throw.
                                val linkP: String = extraItem.remotePath
                                if (linkP.isNotEmpty()) {
                                    displayedViewIndexSetter = Integer.parseInt(linkP) - 1
                                }
                                return true
                            }

                            "3d" -> {
                                // Once the extra is opened, both grabbed references are cleared;
                                // if it is not yet downloaded, the 3D view shows its progress bar
                                // while the download starts.
                                if (extraItem.isDownloaded ?: false) {
                                    activity.openExtra(extraItem, rect3DView)
                                    activity.setGrabbedExtraRect(null)
                                    activity.setGrabbed3DRect(null)
                                    return true
                                } else {
                                    rect3DView?.displayProgressBar(true)
                                    activity.downloadExtra(extraItem)
                                    return true
                                }
                            }

                            "weblink" -> {
                                ExtraUtils.openWebLinkExtra(pdfContext!!, extraItem.remotePath)
                                return true
                            }
                        }

                        // Types not matched above end up here; only a grabbed ExtraRectView is
                        // opened or downloaded, so a 3D rectangle with such a type returns false.
                        if (extraRectView == null) return false
                        if (extraItem.isDownloaded ?: false) {
                            activity.openExtra(extraItem, extraRectView)
                        } else {
                            activity.downloadExtra(extraItem)
                        }
                        return true
                    }
                }

                Mode.Selecting -> {
                    return false
                }

                Mode.Drawing -> {
                    return false
                }

                Mode.Searching -> {
                    return false
                }

                Mode.Highlight -> {
                    return false
                }
            }
        }
    }
    private var uiSize: UISize? = null
    private var gestureDetector: GestureDetector? = null
    private var activity: PdfBookActivity? = null
    private var pdfContext: Context? = null
    private var overscrolledInDemo = false
    private var demo: Boolean = false
    private var demoPages: List<Int>? = null
    private var isRtl: Boolean = false

    /**
     * The gesture detector is built on a configuration context made from the activity; a null
     * activity leaves uiSize and pdfContext null.
     */
    constructor(act: PdfBookActivity?, twoPageMode: Boolean, demo: Boolean, demoPages: List<Int>?, isRtl: Boolean) : super(act) {
        uiSize = if (act != null) UISize(act) else null
        val acCon = act?.createConfigurationContext(act.applicationContext.resources.configuration)
        gestureDetector = GestureDetector(acCon, onGestureListener)
        gestureDetector!!.setOnDoubleTapListener(onGestureListener)
        activity = act
        pdfContext = act
        this.demo = demo
        this.demoPages = demoPages
        this.isRtl = isRtl
        setTwoPageMode(twoPageMode)
    }

    fun setListener(listener: PdfReaderViewListener?) {
        this.listener = listener
    }

    /**
     * The layout constructors set no activity, context or gesture detector, so the tap handler
     * stops at its activity check.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * This method, clearSelect and setActiveSearch act only in single-page mode, where
     * displayedView is cast to PDFPageView; in two-page mode they do nothing.
     */
    fun setSearchModeOn() {
        if (!twoPageMode) {
            val pdfView: PDFPageView = displayedView as PDFPageView
            pdfView.mSearchLayer.initSearchRects()
            mMode = Mode.Viewing
        }
    }

    fun clearSelect() {
        if (!twoPageMode) {
            val pdfView = displayedView as PDFPageView
            pdfView.mSearchLayer.clear(); mMode = Mode.Viewing
        }
    }

    fun setActiveSearch(rect: RectF?) {
        if (!twoPageMode) {
            val pdfView = displayedView as PDFPageView
            rect?.let { pdfView.mSearchLayer.setSelectedRect(it) }
        }
    }

    fun setSelectMode(selectMode: Boolean) {
        mMode = if (selectMode) Mode.Selecting else Mode.Viewing
    }

    /**
     * Entering Drawing or Highlight mode also initialises the matching preference set held by the
     * activity.
     */
    fun setDrawMode(drawMode: Boolean) {
        if (drawMode) {
            mMode = Mode.Drawing
            activity!!.getPencilPreferences()!!.init()
        } else
            mMode = Mode.Viewing
    }

    fun setHighLightMode(highLightMode: Boolean) {
        if (highLightMode) {
            mMode = Mode.Highlight
            activity!!.getHighlightPreferences()!!.init()
        } else {
            mMode = Mode.Viewing
        }
    }

    fun optionActiveDrawPage(mode: DrawOption?) {
        // In two-page mode each drawing option applies to both halves of the spread.
        val dViews = if (twoPageMode) {
            val displayView: TwoPagedPDFPageView = displayedView as TwoPagedPDFPageView
            arrayOf(displayView.leftPage, displayView.rightPage)
        } else arrayOf(displayedView as PDFPageView)

        when (mode) {
            DrawOption.Clear -> {
                // Clear first asks for confirmation, and drawings are erased only in the
                // positive-button callback; without a context, no dialog is shown and nothing is
                // cleared.
                if (pdfContext != null) {
                    val builder = AlertDialog.Builder(pdfContext!!)
                    builder.apply {
                        setMessage(Language.getLocalizedString("draw.delete.all.message"))
                        setPositiveButton(Language.getLocalizedString("globals.yes")) { _, _ ->
                            for (dv in dViews) dv!!.mDrawingViewOld.clear()
                        }
                        setNegativeButton(Language.getLocalizedString("globals.no"), null)
                    }
                    builder.create().show()
                }
            }
            DrawOption.Save -> {
                for (dv in dViews) dv!!.mDrawingViewOld.save()
            }
            DrawOption.Undo -> {
                for (dv in dViews) dv!!.mDrawingViewOld.undo()
            }
            null -> TODO()
        }
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, dx: Float, dy: Float): Boolean {
        // Outside Viewing mode the scroll is consumed, so the pages do not move while the user
        // selects, draws or highlights.
        if (mMode != Mode.Viewing) {
            return true
        }
        if (demo && !demoPages!!.isNullOrEmpty()) {
            val firstPage = demoPages!![0]
            val lastPage = demoPages!![demoPages!!.size - 1]

            // With demoPages [4, 5, 6], currentPageIdx 4, left-to-right layout and dx -12 (a
            // rightward drag toward earlier pages), left is true and the overscroll flag is set. A
            // first demo page of 0 never counts, because nothing lies before it.
            val left = firstPage != 0 && currentPageIdx == firstPage
            val rb = !left && currentPageIdx == lastPage

            // The flag is overwritten on every scroll event, so the last drag before the page
            // settles decides whether onSettle reports an overflow.
            overscrolledInDemo = (left && (if (!isRtl) dx < 0 else dx > 0)) || (rb && (if (!isRtl) dx > 0 else dx < 0))
        }
        return super.onScroll(e1, e2, dx, dy)
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, vx: Float, vy: Float): Boolean {
        return when (mMode) {
            Mode.Viewing -> super.onFling(e1, e2, vx, vy)
            else -> true
        }
    }

    override fun onScaleBegin(d: ScaleGestureDetector): Boolean {
        // Disabled showing the buttons until next touch.
        tapDisabled = true
        return super.onScaleBegin(d)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action: Int = event.action
        if (action and event.actionMasked == MotionEvent.ACTION_DOWN) {
            // a new touch enables taps again
            tapDisabled = false
        }
        return gestureDetector!!.onTouchEvent(event) || super.onTouchEvent(event)
    }

    override fun onSettle(v: View?) {
        if (activity == null) return

        if (twoPageMode) {
            val tpv = v as TwoPagedPDFPageView
            val left = tpv.leftPage
            // The left page number is one-based: page 5 gives index 4, or -1 when there is no left
            // page.
            var cp: Int = if (left != null) {
                left.setBackground()
                left.mPageNumber - 1
            } else -1

            // In demo mode the right page replaces the left as current, unless the left page is
            // already the last demo page. With last demo page 4, left index 4 stays; otherwise
            // right page 6 gives index 5.
            if (demo) {
                val lastDemoPage = isLastDemoPage(cp)
                val right = tpv.rightPage
                if (!lastDemoPage && right != null) {
                    right.setBackground()
                    cp = right.mPageNumber - 1
                }
            }
            currentPageIdx = cp
        } else {
            val pdfView = v as PDFPageView
            pdfView.updateHq(false)
            pdfView.setBackground()
            currentPageIdx = pdfView.mPageNumber - 1
        }
        // The overflow is reported at most once per settle, and the flag is reset so a later
        // settle needs a new overscroll.
        if (overscrolledInDemo) {
            listener?.onDemoPagesOverflow()
            overscrolledInDemo = false
        }
    }

    /**
     * Pages leaving the settled position give up their high-quality renders; onSettle asks for
     * them again through updateHq in single-page mode.
     */
    override fun onUnsettle(v: View?) {
        if (twoPageMode) {
            val tpv = v as TwoPagedPDFPageView
            tpv.leftPage?.removeHq()
            tpv.rightPage?.removeHq()
        } else (v as PDFPageView).removeHq()
    }

    override fun onNotInUse(v: View?) {
        if (twoPageMode && !orientationChanged) {
            val tpv = v as TwoPagedPDFPageView
            tpv.leftPage?.reinit()
            tpv.rightPage?.reinit()
        } else (v as PDFPageView).reinit()

        // orientationChanged is reset after each call, so it affects only the first recycled view
        // after being set.
        orientationChanged = false
    }

    /**
     * Adds the scroll offset, then divides by the scale: posX 100, mXScroll 50 and mScale 2 give
     * 75. The Y version works the same way.
     */
    fun convertViewXToScreenX(posX: Int) = ((posX + mXScroll).toFloat() / mScale).toInt()

    fun convertViewYToScreenY(posY: Int) = ((posY + mYScroll).toFloat() / mScale).toInt()

    fun getPdfXScroll() = mXScroll

    fun getPdfYScroll() = mYScroll

    fun getPdfScale() = mScale

    /**
     * Compares the index with the last entry of demoPages; an empty list gives false.
     */
    private fun isLastDemoPage(pageIndex: Int): Boolean {
        return if (demoPages!!.isNullOrEmpty()) {
            false
        } else {
            pageIndex == demoPages!![demoPages!!.size - 1]
        }
    }

    /**
     * The extra rectangle must carry a content rectangle here; the tap handler calls this only
     * when extraItem is null.
     */
    internal fun onContentRectClick(extraRectView: ExtraRectView) {
        val extra = extraRectView.contentRect!!
        listener?.onContentRectClick(extra)
    }

    interface PdfReaderViewListener {
        fun onContentRectClick(extra: ContentRect)
        fun onDemoPagesOverflow()
    }

    /**
     * Clears the references to the activity, context and size; the view's mode and page state are
     * left unchanged.
     */
    fun close() {
        uiSize = null
        activity = null
        pdfContext = null
    }
}
