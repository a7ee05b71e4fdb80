/*
 * A plain view tied to an optional Extra record. It copies the edges of a RectF once in the
 * constructor. onMeasure then ignores the parent's measure specs and reports a size built from
 * those stored edges.
 */
package eu.weldador.mozabook.ui.views

import android.app.Activity
import android.graphics.RectF
import android.view.View
import eu.weldador.mozabook.data.models.ContentRect
import eu.weldador.mozabook.database.entities.Extra

class ExtraRectView : View {

    var extraItem: Extra? = null

    /**
     * The four edges are fixed at construction, so every later measure pass reports the same size.
     */
    private val top: Float
    private val right: Float
    private val bottom: Float
    private val left: Float

    var contentRect: ContentRect? = null

    constructor(activity: Activity, extraItem: Extra?, contentRect: RectF) : super(activity) {
        this.extraItem = extraItem
        top = contentRect.top
        bottom = contentRect.bottom
        right = contentRect.right
        left = contentRect.left

        setPadding(PADDING, PADDING, PADDING, PADDING)
    }

    /**
     * Width is right minus left, truncated to Int: left 10.5 and right 60.9 give 50.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            (right - left).toInt(),
            (top - bottom).toInt()
        )
    }

    companion object {
        private const val PADDING = 2
    }
}
