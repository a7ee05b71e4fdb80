/*
 * Sets up the highlighter with half-opaque strokes, five highlight colors and widths from 8 to 32.
 * Its init block runs after the base constructor has filled the tables, so it can set the color
 * adapter and then refresh the controls.
 */
package eu.weldador.mozabook.draw

import android.content.Context
import android.graphics.Color
import android.view.View

import androidx.core.content.ContextCompat

import eu.weldador.mozabook.R

class HighlightPreferences(context: Context, headerView: View) :
        DrawingPreferences(context, headerView) {

    /**
     * Kept in the same order as strokeColorArray, so one index selects both. Declared before the
     * init block because refreshDrawables reads it there.
     */
    private val highlightColors = arrayOf(R.drawable.color_highlight_pink,
            R.drawable.color_highlight_red,
            R.drawable.color_highlight_green,
            R.drawable.color_highlight_blue,
            R.drawable.color_highlight_yellow)
    val TYPE_COLOR: Int = 1

    init {
        highlightColorAdapter = DrawPopupAdapter(context, TYPE_COLOR, highlightColors)
        init()
    }

    override fun init() {
        refreshButtonState()
    }

    /**
     * Runs from the base constructor, before this class's own properties are set, so it only
     * touches inherited fields.
     */
    override fun initParameters() {
        strokeOpacity = 0.5f
        strokeColorArray.add(Color.argb(255, 253, 103, 173))
        strokeColorArray.add(Color.argb(255, 252, 96, 79))
        strokeColorArray.add(Color.argb(255, 131, 213, 6))
        strokeColorArray.add(Color.argb(255, 64, 170, 255))
        strokeColorArray.add(Color.argb(255, 255, 241, 39))

        strokeWidthArray.add(8f)
        strokeWidthArray.add(16f)
        strokeWidthArray.add(24f)
        strokeWidthArray.add(32f)
    }

    override fun refreshDrawables() {
        thickPopup!!.setImageDrawable(ContextCompat.getDrawable(
                context, activePens[activeWidthIndex]))
        colorPopup!!.setBackground(ContextCompat.getDrawable(
                context, highlightColors[activeColorIndex]))
    }
}
