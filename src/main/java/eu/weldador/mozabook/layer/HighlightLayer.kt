/*
 * Turns a one-finger drag over a PDF page into a text selection. Touch points are converted to
 * screen coordinates and then to PDF page coordinates, where the text extractor returns the
 * segments inside the rectangle. Their rectangles are kept in highlightRects for onDraw, and their
 * text is joined into selectedText when the finger lifts. pdfCoreLock is held and the extractor
 * stays open from ACTION_DOWN until ACTION_UP or ACTION_CANCEL. initForPage must run before
 * touches, setScale or selectAll, because those dereference pdfPageSize.
 */
package eu.weldador.mozabook.layer

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import eu.weldador.mozabook.pdfrenderer.PDFBoundedSegment
import eu.weldador.mozabook.pdfrenderer.PDFCore
import eu.weldador.mozabook.pdfrenderer.PdfiumCore
import eu.weldador.mozabook.ui.bookviewer.PdfBookActivity
import kotlin.math.max
import kotlin.math.min

/**
 * A view layered over one page; it only consumes touches while the activity is in select mode.
 */
class HighlightLayer(
    private val activity: PdfBookActivity,
    pdfCore: PDFCore?
) : View(activity) {

    /**
     * Drag start and end points, in the document view's screen coordinates rather than this view's
     * touch coordinates.
     */
    private var mStartX = 0f
    private var mStartY = 0f
    private var mEndX = 0f
    private var mEndY = 0f
    /**
     * Zoom factor: it is applied to the canvas in onDraw and folded into xScale and yScale by
     * setScale.
     */
    private var scale = 0f
    /**
     * PDF units per screen pixel. For example, a page 792 units high shown 1584 pixels tall gives
     * 0.5, and after setScale(2) it gives 0.25.
     */
    private var yScale = 0f
    private var xScale = 0f
    private var pageViewWidth = 0
    private var pageViewHeight = 0
    /**
     * -1 until initForPage runs; setScale uses it to skip the ratio update before a page is known.
     */
    private var pageIndex = -1

    private val paint = Paint()
    /**
     * Text rectangles in PDF page units, normalized so top is not greater than bottom.
     */
    private val highlightRects = ArrayList<RectF>()
    private var shouldDrawRect = false
    private var boundedSegments: Array<PDFBoundedSegment>? = null
    private var selectedText: String? = null
    private var textExtractor: PdfiumCore.TextExtractor? = null
    private var pdfPageSize: PointF? = null

    /**
     * The extractor exists only for a PdfiumCore; for any other core it stays null.
     */
    init {
        if (pdfCore is PdfiumCore) {
            textExtractor = pdfCore.TextExtractor()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false outside select mode lets the touch pass to the views underneath.
        if (!activity.isSelectMode) {
            return false
        }

        // Multi-finger gestures such as pinch zoom are left to other views.
        if (event.pointerCount > 1) {
            return false
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The lock and the extractor session stay open for the whole gesture and are
                // released only in ACTION_UP or ACTION_CANCEL.
                activity.pdfCoreLock!!.lock()
                textExtractor!!.begin(pageIndex)
                shouldDrawRect = false
                // Remember where we started
                mStartX = activity.mDocView!!.convertViewXToScreenX(event.x.toInt()).toFloat()
                mStartY = activity.mDocView!!.convertViewYToScreenY(event.y.toInt()).toFloat()
            }
            MotionEvent.ACTION_MOVE -> {
                val newEndX = activity.mDocView!!.convertViewXToScreenX(event.x.toInt())
                val newEndY = activity.mDocView!!.convertViewYToScreenY(event.y.toInt())

                // Until initForPage supplies a page size, no mapping is possible, so the move is
                // consumed without updating the end point.
                if (pdfPageSize == null) {
                    return true
                }

                // Only invalidate if we have moved beyond a threshold - we don't want
                // to redraw unnecessarily.
                if (shouldDrawRect && Math.abs((newEndX - mEndX).toDouble()) <= 2 &&
                    Math.abs((newEndY - mEndY).toDouble()) <= 2
                ) {
                    // After the first draw, moves of 2 pixels or less on both axes are ignored,
                    // keeping the previous segments.
                    return true
                }

                mEndX = newEndX.toFloat()
                mEndY = newEndY.toFloat()
                invalidate()

                // Old highlights are dropped so that only segments inside the current rectangle
                // remain.
                highlightRects.clear()
                invalidate()

                // Map the selection rectangle to PDF page coordinates.
                val scrollX = activity.mDocView!!.getPdfXScroll()
                val scrollY = activity.mDocView!!.getPdfYScroll()
                val pdfScale = activity.mDocView!!.getPdfScale()

                // The rectangle is normalized first, so a drag up or left gives the same bounds as
                // a drag down or right.
                val pdfBounds = RectF(
                    min(mStartX.toDouble(), mEndX.toDouble()).toFloat(),
                    min(mStartY.toDouble(), mEndY.toDouble()).toFloat(),
                    max(mEndX.toDouble(), mStartX.toDouble()).toFloat(),
                    max(mEndY.toDouble(), mStartY.toDouble()).toFloat()
                )
                // The x mapping is (screen + scroll) * xScale * pdfScale; for example, screen 100,
                // scroll 20, xScale 0.5 and pdfScale 1 give 60.
                pdfBounds.left = (pdfBounds.left + scrollX) * this.xScale * pdfScale
                // PDF y grows upward, so the value is subtracted from the page height. With height
                // 792, screen top 100, scroll 0, yScale 0.5 and pdfScale 1, top becomes 742, which
                // ends up above bottom in PDF space.
                pdfBounds.top = pdfPageSize!!.y - (pdfBounds.top + scrollY) * this.yScale * pdfScale
                pdfBounds.right = (pdfBounds.right + scrollX) * this.xScale * pdfScale
                pdfBounds.bottom =
                    pdfPageSize!!.y - (pdfBounds.bottom + scrollY) * this.yScale * pdfScale

                // Segments stay stored after the move so that ACTION_UP can read their text
                // without querying the rectangle again.
                boundedSegments = textExtractor!!.getBoundedSegments(
                    pdfBounds.left,
                    pdfBounds.top,
                    pdfBounds.right,
                    pdfBounds.bottom
                )
                if (boundedSegments != null) {
                    for (pdfBoundedSegment in boundedSegments!!) {
                        for (pdfRectF in pdfBoundedSegment.rects) {
                            val rect = RectF(pdfRectF)
                            // The extractor can return rectangles with top above bottom in PDF
                            // space; swapping them keeps highlightRects normalized.
                            if (rect.top > rect.bottom) {
                                val save = rect.top
                                rect.top = rect.bottom
                                rect.bottom = save
                            }
                            highlightRects.add(rect)
                        }
                    }

                    invalidate()
                }
                shouldDrawRect = true
            }
            MotionEvent.ACTION_UP -> {
                val sb = StringBuilder()
                // The text is read while the extractor session opened in ACTION_DOWN is still
                // active. Each segment is trimmed of characters up to a space and placed on its
                // own line.
                if (boundedSegments != null) {
                    for (pdfBoundedSegment in boundedSegments!!) {

                        val pageTextRaw = textExtractor!!.getPageText(
                            pdfBoundedSegment.charIndex,
                            pdfBoundedSegment.length
                        )
                        sb.append(pageTextRaw.trim { it <= ' ' }).append('\n')
                    }
                    selectedText = sb.toString().trim { it <= ' ' }
                }
                textExtractor!!.end()
                activity.pdfCoreLock!!.unlock()

                // A drag hides the red rectangle but keeps the highlights and the text; a plain
                // tap with no move clears everything.
                if (shouldDrawRect) {
                    shouldDrawRect = false
                    invalidate()
                } else {
                    clear()
                }
            }
            // A cancelled gesture releases the lock and session but leaves selectedText as it was.
            MotionEvent.ACTION_CANCEL -> {
                textExtractor!!.end()
                activity.pdfCoreLock!!.unlock()
            }
        }
        return true
    }

    /**
     * Highlights are mapped back with (value - scroll) / xScale / pdfScale inside the canvas
     * scale. The red rectangle is drawn directly from the stored screen points.
     */
    override fun onDraw(canvas: Canvas) {
        val scrollX = activity.mDocView!!.getPdfXScroll()
        val scrollY = activity.mDocView!!.getPdfYScroll()
        val pdfScale = activity.mDocView!!.getPdfScale()

        canvas.save()
        // The scale also applies to the red rectangle, whose points were stored unscaled.
        canvas.scale(scale, scale)

        paint.strokeWidth = 2f
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.color = Color.parseColor("#4600FF00")
        for (pdfRectF in highlightRects) {
            canvas.drawRect(
                (pdfRectF.left - scrollX) / xScale / pdfScale,
                (pdfRectF.top - scrollY) / yScale / pdfScale,
                (pdfRectF.right - scrollX) / xScale / pdfScale,
                (pdfRectF.bottom - scrollY) / yScale / pdfScale,
                paint
            )
        }

        paint.strokeWidth = 1f
        paint.style = Paint.Style.STROKE
        paint.color = Color.parseColor("#FF0000")
        // shouldDrawRect is true only between a drag's first accepted move and finger lift.
        if (shouldDrawRect) {
            canvas.drawRect(
                min(mStartX.toDouble(), mEndX.toDouble()).toFloat(),
                min(mStartY.toDouble(), mEndY.toDouble()).toFloat(),
                max(mEndX.toDouble(), mStartX.toDouble()).toFloat(),
                max(mEndY.toDouble(), mStartY.toDouble()).toFloat(),
                paint
            )
        }

        canvas.restore()
    }

    /**
     * The page-to-view ratios computed here are recomputed by setScale; the earlier selection is
     * cleared.
     */
    fun initForPage(pageIndex: Int, pageViewSize: Point, pdfPageSize: PointF?) {
        pageViewWidth = pageViewSize.x
        pageViewHeight = pageViewSize.y
        this.pageIndex = pageIndex
        this.pdfPageSize = pdfPageSize

        xScale = this.pdfPageSize!!.x / pageViewWidth
        yScale = this.pdfPageSize!!.y / pageViewHeight
        clear()
    }

    fun setScale(scale: Float) {
        this.scale = scale
        if (this.pageIndex != -1) {
            xScale = this.pdfPageSize!!.x / (pageViewWidth * scale)
            yScale = this.pdfPageSize!!.y / (pageViewHeight * scale)
        }
    }

    /**
     * It returns false when there is nothing to copy, including after clear(), which sets the text
     * to an empty string.
     */
    fun copySelection(): Boolean {
        if (selectedText != null && selectedText!!.isNotEmpty()) {
            shouldDrawRect = false
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("MozaBook", selectedText)
            clipboard.setPrimaryClip(clip)

            clear()
            return true
        }
        return false
    }

    /**
     * The whole page is selected in one step, without a gesture, and the extractor session is
     * opened and closed inside the call.
     */
    fun selectAll() {
        textExtractor!!.begin(pageIndex)
        highlightRects.clear()

        // The page bounds are truncated to whole units; for example, a width of 612.7 gives a
        // right edge of 612.
        val pdfBounds = RectF(0f, 0f, pdfPageSize!!.x, pdfPageSize!!.y)
        val x = pdfBounds.left.toInt()
        val y = pdfBounds.top.toInt()
        val rectScreen = RectF(
            x.toFloat(),
            y.toFloat(),
            (x + pdfBounds.width().toInt()).toFloat(),
            (y + pdfBounds.height().toInt()).toFloat()
        )

        boundedSegments = textExtractor!!.getBoundedSegments(
            rectScreen.left, rectScreen.top,
            rectScreen.right, rectScreen.bottom
        )
        // With no segments, the old highlights are already cleared and selectedText is left
        // unchanged.
        if (boundedSegments == null) {
            textExtractor!!.end()
            return
        }

        val sb = StringBuilder()
        for (segment in boundedSegments!!) {
            for (r in segment.rects) {
                val rect = RectF(r)
                if (rect.top > rect.bottom) {
                    val save = rect.top
                    rect.top = rect.bottom
                    rect.bottom = save
                }
                highlightRects.add(rect)
            }
            val pageTextRaw = textExtractor!!.getPageText(segment.charIndex, segment.length)
            sb.append(pageTextRaw.trim { it <= ' ' }).append('\n')
        }
        // shouldDrawRect is not set, so only the green highlights are drawn, without the red
        // rectangle.
        selectedText = sb.toString().trim { it <= ' ' }
        textExtractor!!.end()
        invalidate()
    }

    /**
     * It resets the text, the highlights and the drag rectangle together, and then requests a
     * redraw.
     */
    fun clear() {
        selectedText = ""
        highlightRects.clear()
        shouldDrawRect = false
        invalidate()
    }
}
