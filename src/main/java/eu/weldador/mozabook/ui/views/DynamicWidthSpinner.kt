/*
 * After the normal spinner measure, onMeasure replaces only the width. The adapter's view for the
 * selected position is measured without limits, and the spinner's padding and its background's
 * padding are added to it. The height from the normal measure is kept.
 */
package eu.weldador.mozabook.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner

/**
 * A spinner as wide as its selected item (a plain Spinner takes the width of its widest item),
 * so a short filter label leaves no gap.
 */
class DynamicWidthSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.spinnerStyle
) : AppCompatSpinner(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // With no adapter, no selection or a stale position, the width from the normal measure
        // stays.
        val adapter = adapter ?: return
        val position = selectedItemPosition
        if (position < 0 || position >= adapter.count) return
        // A width the parent fixes exactly is kept as it is.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) return
        val view = adapter.getView(position, null, this)
        if (view.layoutParams == null) {
            view.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        var width = view.measuredWidth + paddingLeft + paddingRight
        background?.let { bg ->
            val padding = android.graphics.Rect()
            bg.getPadding(padding)
            width += padding.left + padding.right
        }
        // Under an AT_MOST limit the width never goes past that limit.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            width = minOf(width, MeasureSpec.getSize(widthMeasureSpec))
        }
        setMeasuredDimension(width, measuredHeight)
    }
}
