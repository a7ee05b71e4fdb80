/*
 * Draws translucent highlights over one page for search hits and for the selected hit. initForPage
 * stores the view and PDF page sizes and works out how many PDF units fit in one view pixel.
 * initSearchRects and setSelectedRect use that ratio to turn PDF rectangles into view coordinates.
 * onDraw scales the canvas by the current zoom before drawing. The ratios start at 0, so
 * initForPage must run before any rectangles are converted.
 */
package eu.weldador.mozabook.layer

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF
import android.view.View
import eu.weldador.mozabook.ui.bookviewer.PdfBookActivity
import timber.log.Timber
import java.util.ArrayList

class SearchLayer(private val activity: PdfBookActivity) : View(activity) {


    private var scale = 1f
    private var xScale = 0f
    private var yScale = 0f
    private var pageIndex = -1
    private var pdfPageSize: PointF? = null
    private var pageViewWidth = 0
    private var pageViewHeight = 0

    private val foundRects = ArrayList<RectF>()
    private var selectedRect: RectF? = null

    private val paint = Paint()

    init {
        setWillNotDraw(false)
    }

    fun initForPage(pageIndex: Int, pageViewSize: Point, pdfPageSize: PointF?) {
        Timber.tag("SelectLayer").d("initForPage")
        pageViewWidth = pageViewSize.x
        pageViewHeight = pageViewSize.y
        this.pageIndex = pageIndex
        this.pdfPageSize = pdfPageSize
        // If the PDF page is 600 wide and the view is 1200, xScale is 0.5, so PDF x 100 becomes
        // 200 px.
        this.xScale = pdfPageSize!!.x / pageViewWidth
        this.yScale = pdfPageSize.y / pageViewHeight
        selectedRect = null
        initSearchRects()
    }

    fun initSearchRects() {
        foundRects.clear()
        // The results are keyed by page index. Rectangles are added only in search mode when this
        // page has a result; otherwise the list stays empty.
        val result = activity.searching!!.searchResultBlock[pageIndex]
        if (activity.isSearchMode) {
            if (result != null) {
                for (searchBox in result.searchBoxes) {
                    // Each coordinate is truncated to whole pixels. The right and bottom edges
                    // come from the truncated left/top plus the truncated width and height.
                    val x: Int = (searchBox!!.left / xScale).toInt()
                    val y: Int = (searchBox.top / yScale).toInt()
                    val width: Int = (searchBox.width() / xScale).toInt()
                    val height: Int = (searchBox.height() / yScale).toInt()
                    foundRects.add(RectF(x.toFloat(), y.toFloat(), (x + width).toFloat(), (y + height).toFloat()))
                }
            }
        }
        invalidate()
    }

    fun setSelectedRect(rect: RectF) {
        selectedRect = RectF()
        selectedRect!!.left = (rect.left / xScale).toInt().toFloat()
        selectedRect!!.top = (rect.top / yScale).toInt().toFloat()
        selectedRect!!.right = selectedRect!!.left + (rect.width() / xScale).toInt()
        selectedRect!!.bottom = selectedRect!!.top + (rect.height() / yScale).toInt()
        invalidate()
    }

    fun setScale(scale: Float) {
        this.scale = scale
        if (pageIndex != -1) {
            // The zoom is included in the ratio here. Rectangles already converted keep their old
            // values until they are converted again. Before initForPage runs, only the scale is
            // stored.
            xScale = pdfPageSize!!.x / (pageViewWidth * scale)
            yScale = pdfPageSize!!.y / (pageViewHeight * scale)
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        canvas.scale(scale, scale)
        paint.strokeWidth = 2f
        paint.style = Paint.Style.FILL_AND_STROKE
        // Translucent blue is used for all hits, then translucent red for the selected one, drawn
        // on top.
        paint.color = Color.parseColor("#460000FF")
        for (rect in foundRects) {
            canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom, paint)
        }
        paint.color = Color.parseColor("#46FF0000")
        if (selectedRect != null)
            canvas.drawRect(selectedRect!!.left, selectedRect!!.top, selectedRect!!.right, selectedRect!!.bottom, paint)

        canvas.restore()
    }

    /**
     * Removes all highlights and redraws, which leaves the layer transparent.
     */
    fun clear() {
        selectedRect = null
        foundRects.clear()
        invalidate()
    }
}
