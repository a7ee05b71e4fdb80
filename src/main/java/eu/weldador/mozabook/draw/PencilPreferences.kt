/*
 * Sets up the pencil with fully opaque strokes, five pen colors and widths from 2 to 8. It
 * supplies color swatches to the popup adapter after the base constructor has filled the tables.
 */
package eu.weldador.mozabook.draw

import android.content.Context
import android.graphics.Color
import android.view.View

import androidx.core.content.ContextCompat

import eu.weldador.mozabook.R

class PencilPreferences(context: Context, headerView: View) : DrawingPreferences(context, headerView) {

    /**
     * Kept in the same order as strokeColorArray, and declared before init because
     * refreshDrawables reads it during construction.
     */
    private val penColors = arrayOf(R.drawable.color_black,
            R.drawable.color_red,
            R.drawable.color_yellow,
            R.drawable.color_blue,
            R.drawable.color_green)
    val TYPE_COLOR: Int = 1

    init{
        highlightColorAdapter = DrawPopupAdapter(context, TYPE_COLOR, penColors)
        init()
    }

    override fun init() {
        refreshButtonState()
    }

    /**
     * Called from the base constructor before penColors exists, so it may only fill inherited
     * fields.
     */
    override fun initParameters() {
        strokeOpacity = 1f
        strokeColorArray.add(Color.argb(255, 32, 32, 0))
        strokeColorArray.add(Color.argb(255, 252, 30, 22))
        strokeColorArray.add(Color.argb(255, 254, 195, 34))
        strokeColorArray.add(Color.argb(255, 35, 110, 255))
        strokeColorArray.add(Color.argb(255, 43, 255, 21))

        strokeWidthArray.add(2f)
        strokeWidthArray.add(4f)
        strokeWidthArray.add(6f)
        strokeWidthArray.add(8f)
    }

    /**
     * For example, activeColorIndex 3 puts the color_blue swatch behind the color popup.
     */
    override fun refreshDrawables() {
        thickPopup!!.setImageDrawable(ContextCompat.getDrawable(
                context, activePens[activeWidthIndex]))
        colorPopup!!.setBackground(ContextCompat.getDrawable(
                context, penColors[activeColorIndex]))
    }
}
