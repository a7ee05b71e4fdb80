/*
 * Stacks an extra's icon, a translucent white overlay and a spinner in one frame that fills its
 * parent. Callers show or hide the overlay and spinner, both hidden at first. The frame takes
 * every touch itself.
 */
package eu.weldador.mozabook.ui.views

import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import eu.weldador.mozabook.data.models.ExtraWithIcon
import eu.weldador.mozabook.database.entities.Extra

class ExtraIconViewGroup(context: Context, extraWithIcon: ExtraWithIcon) : FrameLayout(context) {
    private val extraIconView: ExtraIconView
    private val progressOverlay: FrameLayout
    private val progressBar: ProgressBar

    interface ExtraIconListener {
        fun onOpenExtra(extra: Extra)
        fun onIconClick(extra: Extra)
        fun requestPermission(extra: Extra)
    }

    init {
        layoutParams = LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

        extraIconView = ExtraIconView(context, extraWithIcon)
        progressOverlay = FrameLayout(context)
        progressOverlay.setBackgroundColor(Color.WHITE)
        progressOverlay.alpha = 0.6f

        progressBar = ProgressBar(context, null, android.R.attr.progressBarStyle)
        hideProgressBar()
        hideOverlay()

        // Children are added in this order, so the overlay covers the icon and the spinner is
        // drawn on top of both.
        addView(extraIconView)
        addView(progressOverlay)
        addView(progressBar)
        isClickable = true
    }
    
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            // Each child is laid out to the full size of the frame, ignoring gravity and margins.
            getChildAt(i).layout(0, 0, r - l, b - t)
        }
    }

    fun hideProgressBar() {
        progressBar.visibility = View.GONE
    }

    fun displayProgressBar() {
        progressBar.visibility = View.VISIBLE
    }

    fun hideOverlay() {
        progressOverlay.visibility = View.GONE
    }

    fun displayOverlay() {
        progressOverlay.visibility = View.VISIBLE
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning true routes all touches to this frame, so the icon child never receives them.
        return true//Stop click propagation
    }
}
