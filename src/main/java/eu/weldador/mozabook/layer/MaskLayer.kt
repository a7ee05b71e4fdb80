/*
 * Dims the whole view with a translucent black fill and cuts a clear rectangular hole in it, so
 * only one area of the page shows through. animateRect moves the hole from where it is to a target
 * rectangle, and end() opens it to the full view size and then hides the layer. Touches go to a
 * gesture listener: a double tap ends the mask, and a horizontal fling activates the neighbouring
 * ContentView in the parent PDFViewGroup, or ends the active one if there is none.
 * setActiveContent must run before any fling, because the fling code dereferences pageview and
 * active with !!.
 */
package eu.weldador.mozabook.layer

import android.animation.Animator
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import eu.weldador.mozabook.ui.views.ContentView
import eu.weldador.mozabook.ui.views.PDFViewGroup
import timber.log.Timber

class MaskLayer : View {
    var page: Int = 0

    var pTouch: Paint? = null
    var nonMaskedRect: Rect? = null
    var end= false

    var pageview: PDFViewGroup? = null
    var active: ContentView? = null
    var prev: ContentView? = null
    var next: ContentView? = null

    val ctx: Context

    private var gestureDetector: GestureDetector? = null

    constructor(context: Context) : super(context) {
        ctx = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        ctx = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        ctx = context
        init()
    }

    private fun init() {
        // The software layer gives the view its own bitmap, so the CLEAR paint in onDraw erases
        // the dim fill and leaves a transparent hole instead of a black one.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        gestureDetector = GestureDetector(ctx, MyGestureDetector())

        pTouch = Paint()
        pTouch!!.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        Timber.tag("MB").d("Masklayer init")
    }

    /**
     * Copies page and id from the content view so the neighbours' tags can be built later; the
     * cast throws if the parent is not a PDFViewGroup.
     */
    fun setActiveContent(v: ContentView) {
        active = v
        page = v.page
        id = v.id
        pageview = active!!.parent as PDFViewGroup
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return gestureDetector!!.onTouchEvent(event)
    }

    /**
     * On the first call the hole starts at the full view size. The evaluator moves each edge
     * linearly: from (0,0,100,100) to (20,20,60,60), fraction 0.5 gives (10,10,80,80). With
     * animate false the duration is 0, so the hole snaps to the target.
     */
    fun animateRect(rect: Rect,animate:Boolean) {
        if (nonMaskedRect == null)
            nonMaskedRect = Rect(0, 0, width, height)
        var duration= 0
        if(animate)
         duration=500
        val valueAnimator = ValueAnimator.ofObject(TypeEvaluator<Rect> { fraction, startValue, endValue ->
            val left = startValue.left + ((endValue.left - startValue.left) * fraction).toInt()
            val top = startValue.top + ((endValue.top - startValue.top) * fraction).toInt()
            val right = startValue.right + ((endValue.right - startValue.right) * fraction).toInt()
            val bottom = startValue.bottom + ((endValue.bottom - startValue.bottom) * fraction).toInt()
            Rect(left, top, right, bottom)
        }, Rect(nonMaskedRect), rect)

        valueAnimator.duration = duration.toLong()
        valueAnimator.addUpdateListener { animation ->
            nonMaskedRect = animation.animatedValue as Rect
            invalidate()
        }
        valueAnimator.addListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) {}
            // Only end() sets the flag, so only the closing animation hides the view. Resetting it
            // keeps later animations from hiding it.
            override fun onAnimationEnd(animation: Animator) {
                if(end) {
                    this@MaskLayer.visibility =  View.GONE
                    end = false
                }
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        valueAnimator.start()

    }

    /**
     * Grows the hole to cover the whole view, which removes the dimming before the view is hidden.
     */
    fun end() {
        end = true
        animateRect(Rect(0, 0, width, height),true)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Black at alpha 200 of 255 covers everything, and then the hole is cleared inside
        // nonMaskedRect.
        canvas.drawColor(Color.argb(200, 0, 0, 0))
        canvas.drawRect(nonMaskedRect!!, pTouch!!)
    }

    inner class MyGestureDetector : GestureDetector.SimpleOnGestureListener() {

        /**
         * Returning true claims the gesture, so the detector gets the later events it needs for
         * flings and double taps.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            end()
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // A negative diff is a leftward drag of more than 50 px and goes to id+1. A positive
            // diff goes to id-1. Drags within ±50 px do nothing.
            val SWIPE_MIN_DISTANCE = 50
            val diff = e2.x - e1!!.x
            if (diff < -SWIPE_MIN_DISTANCE) {
                //jobb
                Timber.tag("Mb").d("ContentView " + page + "_" + id + " jobb swipe")
                // Sibling tags have the form "page_id": on page 3 with id 5, this looks up "3_6".
                next = pageview!!.findViewWithTag<View>(page.toString() + "_" + (id + 1)) as ContentView?
                if (next != null) {
                    next!!.activate()
                } else {
                    active!!.end()
                }


            } else if (diff > SWIPE_MIN_DISTANCE) {
                //balba

                Timber.tag("Mb").d("ContentView " + page + "_" + id + " bal swipe")
                prev = pageview!!.findViewWithTag<View>(page.toString() + "_" + (id - 1)) as ContentView?
                if (prev != null) {
                    prev!!.activate()
                } else {
                    active!!.end()
                }

            }
            return true
        }
    }
}
