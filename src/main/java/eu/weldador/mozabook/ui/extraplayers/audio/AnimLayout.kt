/*
 * Provides a RelativeLayout panel that slides itself vertically in and out with a 200 ms
 * TranslateAnimation, either from below or from above. A single isOpen flag flips on every slide.
 * Opening makes the view visible before animating. Closing hides it through
 * animationListenerInvisible once the animation ends. showB and showT open the panel and start a
 * 5-second timer whose finish slides it once more, closing it automatically. Calling them while
 * the panel is open closes it and cancels that timer.
 */
package eu.weldador.mozabook.ui.extraplayers.audio

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout
import eu.weldador.mozabook.R

class AnimLayout(
        context: Context,
        attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    /**
     * Shared by both slide directions. showBottom and showTop invert it before choosing the
     * animation.
     */
    var isOpen = false
    /**
     * The animation duration in milliseconds.
     */
    private var speed = 200

    init {
        val styledAttributes = context.obtainStyledAttributes(
                attrs, R.styleable.SlidingPanel, 0, 0)
        speed = 200
        styledAttributes.recycle()
    }

    /**
     * Fires once after 5000 ms. onFinish toggles the panel through showTop, which closes it if it
     * is still open.
     */
    val countDownTop: CountDownTimer = object : CountDownTimer(5000, 1000) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            showTop()
        }
    }
    val countDownBottom: CountDownTimer = object : CountDownTimer(5000, 1000) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            showBottom()
        }
    }

    /**
     * Closing here cancels the timer, so a pending auto-close cannot toggle the panel open again
     * later.
     */
    fun showB() {
        if (!isOpen) { // Show
            this.showBottom()
            countDownBottom.start()
        } else { // Hide
            this.showBottom()
            countDownBottom.cancel()
        }
    }

    fun showT() {
        if (!isOpen) {
            this.showTop()
            countDownTop.start()
        } else {
            this.showTop()
            countDownTop.cancel()
        }
    }

    fun showBottom() {
        isOpen = !isOpen
        val anim: TranslateAnimation
        if (isOpen) {
            this.visibility = VISIBLE
            // Starts one height below the resting position and moves up to it; with a height of
            // 120 px it moves from +120 to 0. Before layout the height is 0, so no motion is
            // visible.
            anim = TranslateAnimation(0f, 0f, this.height.toFloat(), 0f)
        } else {
            anim = TranslateAnimation(0f, 0f, 0f, this.height.toFloat())
            anim.setAnimationListener(animationListenerInvisible)
        }
        anim.duration = speed.toLong()
        anim.interpolator = AccelerateInterpolator(1f)
        this.startAnimation(anim)
    }

    fun showTop() {
        isOpen = !isOpen
        val anim: TranslateAnimation
        if (isOpen) {
            this.visibility = VISIBLE
            // The negative offset makes the panel enter from above instead of below.
            anim = TranslateAnimation(0f, 0f, -this.height.toFloat(), 0f)
        } else {
            anim = TranslateAnimation(0f, 0f, 0f, -this.height.toFloat())
            anim.setAnimationListener(animationListenerInvisible)
        }
        anim.duration = speed.toLong()
        anim.interpolator = AccelerateInterpolator(1f)
        this.startAnimation(anim)
    }

    val animationListenerInvisible: Animation.AnimationListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            // INVISIBLE keeps the panel's layout space, so the height used by the next slide stays
            // measured.
            visibility = INVISIBLE
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }

}
