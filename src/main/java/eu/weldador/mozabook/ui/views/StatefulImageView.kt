/*
 * Image view that pairs its normal image with a second one in a GeneratedStateListDrawable, the
 * second taken either from a styled attribute at inflation or from setIcon.
 */
package eu.weldador.mozabook.ui.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView

import eu.weldador.mozabook.R
import eu.weldador.mozabook.utils.GeneratedStateListDrawable

class StatefulImageView : AppCompatImageView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initWithAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initWithAttributes(context, attrs)
    }

    private fun initWithAttributes(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.StatefulImageView)

        // -1 is the fallback when the attribute is missing; the view then keeps whatever image the
        // superclass set.
        val src = array.getResourceId(0, -1)

        if (src == -1) {
            array.recycle()
            return
        }

        val srcActive = AppCompatResources.getDrawable(this.context, src)

        array.recycle()
        // drawable is the image the superclass constructor already set from the layout, used here
        // as the normal image.
        setImageDrawable(GeneratedStateListDrawable(drawable, srcActive))
    }

    fun setIcon(resId : Int, onResId : Int) {
        setImageResource(resId)

        // -1 for onResId leaves just the plain image from resId.
        if (onResId == -1)
            return

        val checked = AppCompatResources.getDrawable(context, onResId)
        setImageDrawable(GeneratedStateListDrawable(drawable, checked))
    }

}
