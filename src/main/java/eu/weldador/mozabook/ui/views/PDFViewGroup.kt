package eu.weldador.mozabook.ui.views

import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout

/**
 * Holds the views placed on a page (extras, content rectangles, layer items). Each child is
 * placed by the margins of its RelativeLayout.LayoutParams and sized by its layout size (or,
 * when that is wrap_content, by its measured size), both given for the page at its unzoomed
 * size; the scale set by the page view stretches positions and sizes to the page's zoom.
 */
class PDFViewGroup(context: Context) : ViewGroup(context) {

    private var scalex = 1f
    private var scaley = 1f

    fun setScalex(scale: Float) {
        scalex = scale
    }

    fun setScaley(scale: Float) {
        scaley = scale
    }

    fun setScale(scaleX: Float, scaleY: Float) {
        scalex = scaleX
        scaley = scaleY
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val lp = child.layoutParams
            child.measure(childSpec(lp?.width ?: LayoutParams.WRAP_CONTENT, measuredWidth),
                childSpec(lp?.height ?: LayoutParams.WRAP_CONTENT, measuredHeight))
        }
    }

    private fun childSpec(size: Int, parentSize: Int): Int = when {
        size >= 0 -> MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        size == LayoutParams.MATCH_PARENT -> MeasureSpec.makeMeasureSpec(parentSize, MeasureSpec.EXACTLY)
        else -> MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val lp = child.layoutParams
            val marginLeft = (lp as? MarginLayoutParams)?.leftMargin ?: 0
            val marginTop = (lp as? MarginLayoutParams)?.topMargin ?: 0
            val w = if (lp != null && lp.width == LayoutParams.MATCH_PARENT) r - l
                else (child.measuredWidth * scalex).toInt()
            val h = if (lp != null && lp.height == LayoutParams.MATCH_PARENT) b - t
                else (child.measuredHeight * scaley).toInt()
            val left = (marginLeft * scalex).toInt()
            val top = (marginTop * scaley).toInt()
            if (w != child.measuredWidth || h != child.measuredHeight) {
                // Children with their own layout (icons, layer items) lay out at the zoomed size.
                child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY))
            }
            child.layout(left, top, left + w, top + h)
        }
    }

    override fun generateDefaultLayoutParams(): LayoutParams =
        RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams
}
