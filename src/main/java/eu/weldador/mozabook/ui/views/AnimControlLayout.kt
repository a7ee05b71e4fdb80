/*
 * Slides a RelativeLayout in and out vertically with 200 ms translate animations, switching its
 * visibility between VISIBLE and GONE and tracking the state in isOpen. The toggle methods choose
 * show or hide from isOpen, while hideBottom and showBottom always play one direction. Two inner
 * listeners keep the state in step. The show listener sets isOpen when its animation starts. The
 * hide listener sets GONE and clears isOpen only when its animation ends, so during a hide the
 * view stays visible and isOpen stays true.
 */
package eu.weldador.mozabook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout

/**
 * An animated control layout, extends [RelativeLayout] to animate its visibility ([View.VISIBLE] or [View.GONE])
 */
class AnimControlLayout : RelativeLayout {
    /**
     * Animation duration in milliseconds; every animation method resets it to 200 before use.
     */
    private var speed = 200
    private var screenWidth = 0
    private var screenHeight = 0
    /**
     * Starts true only when the view is inflated visible; after that, only the animation listeners
     * change it.
     */
    var isOpen = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Display access is skipped in the layout editor preview.
        if (!this.isInEditMode) {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay
            screenWidth = display.width
            screenHeight = display.height
        }

        if (visibility == VISIBLE) isOpen = true
    }

    fun toggleBottom() {
        this.speed = 200
        val animation: TranslateAnimation
        if (isOpen) {
            // Moves from its own place down by its own height, for example from 0 to 120 px for a
            // 120 px view. This method uses measuredHeight as it is, so before any measure pass
            // the distance is 0.
            animation = TranslateAnimation(0f, 0f, 0f, measuredHeight.toFloat())

            animation.setAnimationListener(HideAnimationListener())
            animation.interpolator = DecelerateInterpolator(1f)
        } else {
            // Made visible before the animation starts, so the view can be seen sliding in.
            this.visibility = VISIBLE
            animation = TranslateAnimation(0f, 0f, measuredHeight.toFloat(), 0f)
            animation.setAnimationListener(ShowAnimationListener())
            animation.interpolator = AccelerateInterpolator(1f)
        }

        animation.duration = this.speed.toLong()
        this.startAnimation(animation)
    }

    fun toggleTop() {
        this.speed = 200

        // A view that has been GONE may report 0. measure(0, 0) passes UNSPECIFIED specs, so the
        // view reports the height it wants.
        if (this.measuredHeight == 0)
            this.measure(0, 0)

        val animation: TranslateAnimation
        if (isOpen) {
            // Negative offsets move upward, so hiding slides the view up out of place and showing
            // slides it down from above.
            animation = TranslateAnimation(0f, 0f, 0f, -this.measuredHeight.toFloat())
            animation.setAnimationListener(HideAnimationListener())
        } else {
            this.visibility = VISIBLE
            animation = TranslateAnimation(0f, 0f, -this.measuredHeight.toFloat(), 0f)
            animation.setAnimationListener(ShowAnimationListener())
        }

        animation.duration = this.speed.toLong()
        animation.interpolator = AccelerateInterpolator(1f)

        this.startAnimation(animation)
    }

    fun hideBottom() {
        this.speed = 200

        if (this.measuredHeight == 0)
            this.measure(0, 0)

        // Runs whether or not isOpen is set, and the view ends up GONE either way.
        val animation = TranslateAnimation(0f, 0f, 0f, this.measuredHeight.toFloat())
        animation.setAnimationListener(HideAnimationListener())
        animation.duration = this.speed.toLong()
        animation.interpolator = AccelerateInterpolator(1f)
        this.startAnimation(animation)
    }

    fun showBottom() {
        this.speed = 200

        if (this.measuredHeight == 0)
            this.measure(0, 0)

        this.visibility = VISIBLE
        val animation = TranslateAnimation(0f, 0f, this.measuredHeight.toFloat(), 0f)
        animation.setAnimationListener(ShowAnimationListener())
        animation.duration = this.speed.toLong()
        animation.interpolator = AccelerateInterpolator(1f)
        this.startAnimation(animation)
    }

    /**
     * Always reports the click as handled after the default click handling runs.
     */
    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    private inner class HideAnimationListener : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {

        }

        override fun onAnimationEnd(animation: Animation) {

            // Set only at the end, so the view stays visible for the whole slide.
            this@AnimControlLayout.visibility = GONE
            this@AnimControlLayout.isOpen = false
        }

        override fun onAnimationRepeat(animation: Animation) {

        }
    }

    private inner class ShowAnimationListener : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            // Set at the start, so a toggle called during a show already treats the view as open.
            this@AnimControlLayout.isOpen = true
        }

        override fun onAnimationEnd(animation: Animation) {

        }

        override fun onAnimationRepeat(animation: Animation) {

        }
    }
}
