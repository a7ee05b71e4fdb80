/*
 * Outlines one region of a PDF page and, on double-tap, animates that region to a scaled rectangle
 * through the activity's MaskLayer. Each touch event goes first to the reader view and then to a
 * GestureDetector. The detector's onDoubleTap calls activate or end depending on the mask's
 * visibility. activate gets the target from calculateRect, gives it to the mask and turns off taps
 * on the reader view; end ends the mask and turns taps back on. readerView and mask are read from
 * the activity in onAttachedToWindow, so touches and activate/end need the view attached first.
 */
package eu.weldador.mozabook.ui.views

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import eu.weldador.mozabook.layer.MaskLayer
import eu.weldador.mozabook.ui.bookviewer.PdfBookActivity

import timber.log.Timber

/**
 * original is compared with pageWidth and pageHeight, so it is in page units. screenRect is the
 * space the result is fitted into.
 */
class ContentView(
    private val activity: PdfBookActivity,
    private val id: Int,
    val page: Int,
    private val original: Rect,
    private val screenRect: Rect,
    private val pageHeight: Int,
    private val pageWidth: Int,
    private var margin_top: Int,
    private var margin_left: Int,
) : View(activity) {
    private val paint = Paint()
    private var mask: MaskLayer? = null
    private var readerView: PDFReaderView? = null
    var active = false
    /**
     * Starts at 3 and is only ever lowered by calculateRect. As a field, a lowered value carries
     * into later calls.
     */
    private var scale: Float = 3f
    private val gestureDetector: GestureDetector

    init {
        val detector = MyGestureDetector()
        gestureDetector = GestureDetector(activity.applicationContext, detector)
        // Also registering the listener for double taps is what lets onDoubleTap fire.
        gestureDetector.setOnDoubleTapListener(detector)
        // Makes sure onDraw runs so the border is drawn.
        this.setWillNotDraw(false)
        Timber.tag("MB").d("ContentView: %s", id)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        readerView = activity.mDocView
        val binding = activity.binding
        // Requires the activity's binding to exist by the time the view is attached.
        mask = binding!!.mask
    }

    inner class MyGestureDetector : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            // Claiming the down event lets the detector receive the rest of the gesture, which
            // double-tap detection needs.
            return true
        }
        override fun onDoubleTap(e: MotionEvent): Boolean {
            Timber.tag("MB").d("ContentView $id onDoubleTap")
            // An invisible mask means no region is shown enlarged yet, so a double tap activates
            // this one; otherwise it ends the current one.
            if (mask!!.visibility != VISIBLE) {
                mask!!.visibility = VISIBLE
                activate()
            }
            else {
                end()
            }
            return true
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        Timber.tag("MB").d("ContentView $id $event")
        // Every event reaches the reader view as well; only the detector's result decides whether
        // this view consumes it.
        readerView!!.onTouchEvent(event)
        return gestureDetector.onTouchEvent(event)

    }


    override public fun onDraw(canvas: Canvas) {

        //draw border
        paint.color = Color.BLUE
        // The paint is set up again on each draw, giving a 2-pixel blue outline of the view's
        // bounds.
        paint.strokeWidth = 2f
        paint.style = Paint.Style.STROKE
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }

    fun activate() {
        visibility = VISIBLE
        // The mask learns the active content before it receives the rectangle to animate.
        mask!!.setActiveContent(this)
        val rect = calculateRect()
        mask!!.animateRect(rect, true)
        active = true
        // Reader taps stay off until end sets this back.
        readerView!!.tapDisabled = true
        content_animate()
    }

    fun end() {
        Timber.tag("MB").d("ContentView $id end")
        mask!!.end()
        readerView!!.tapDisabled = false
    }
    fun content_animate() {
        Timber.tag("MB").d("ContentView $page" + "_" + "$id:content animate")
        Timber.tag("MB").d("ContentView getx:$x gety:$y")
    }
    /**
     * Scales original to fit screenRect, centres it, then pulls it toward the scaled page margins.
     * Example: original (100,200,300,300), screen 1000x800, page 800x1000, scale 3. The size
     * becomes 600x300, centred at (200,250). No margin rule fires, since 300 and 600 exceed 200
     * and 250, and 2100 and 1500 exceed the new margins of 250 and 200. The result is
     * (200,250,800,550).
     */
    fun calculateRect(): Rect {
        Timber.tag("MB").d("ContentView $page" + "_" + "$id:content animate original width: " + original.width() + " original height:" + original.height())
        Timber.tag("MB").d("ContentView $page" + "_" + "$id:content animate screenRect width: " + screenRect.width() + " original screenRect:" + screenRect.height())
        // The width is fitted first and the height second, so the final scale satisfies both and
        // keeps the aspect ratio.
        if (original.width() * scale > screenRect.width()) {
            scale = screenRect.width().toFloat() / original.width()
            Timber.tag("MB").d("ContentView $page" + "_" + "$id:content animate scale: " + scale + " scr_w:" + screenRect.width() + " content width" + original.width())
        } //ha a skálázott content szélesebb lenne az ablaknál, skálázni kell erre
        if (original.height() * scale > screenRect.height()) {
            scale = screenRect.height().toFloat() / original.height()
            Timber.tag("MB").d("ContentView $page" + "_" + "$id:content animate scale: " + scale + " scr_h:" + screenRect.height() + " content width" + original.height())
        } //ha a skálázott content magasabb lenne az ablaknál, skálázni kell erre
        val rect = Rect()
        val width = (original.width() * scale).toInt()
        val height = (original.height() * scale).toInt()
        rect.left = (screenRect.width() - width) / 2
        rect.top = (screenRect.height() - height) / 2
        rect.right = rect.left + width
        rect.bottom = rect.top + height
        Timber.tag("MB").d("ContentView $page" + "_" + "$id result rect :" + rect.toShortString())
        Timber.tag("MB").d("ContentView $page" + "_" + "$id:content animate result rect modositas előtt: " + rect.toShortString())
        Timber.tag("MB").d(page.toString() + "Mod Normal Rect: " + rect.toShortString())
        // When the scaled left margin of the original is smaller than the centred offset, the
        // rectangle moves left to it while keeping its width.
        if (rect.left > original.left * scale) {
            //eredetileg margo felett
            rect.left = (original.left * scale).toInt()
            rect.right = rect.left + width
            Timber.tag("MB").d(page.toString() + "Mod Left Margin: " + rect.toShortString())
        }
        if (rect.top > original.top * scale) {
            rect.top = (original.top * scale).toInt()
            rect.bottom = rect.top + height
            Timber.tag("MB").d(page.toString() + "Mod Top Margin: " + rect.toShortString())
        }
        // Bottom margin of the region on the page, in page units; scaled below before the
        // comparison.
        val originBottomMargin: Float =
            (pageHeight - (original.top + original.height())).toFloat()
        val newBottomMargin: Float =
            (screenRect.height() - (rect.top + height)).toFloat()
        Timber.tag("MB").d("ContentView $page" + "_" + "$id:originBottomMargin: " + originBottomMargin * scale + " ,newBottomMargin:" + newBottomMargin)
        if (originBottomMargin * scale < newBottomMargin) {
            // Places the bottom edge so the space under it equals the scaled page bottom margin.
            rect.top = (screenRect.height() - originBottomMargin * scale - height).toInt()
            rect.bottom = rect.top + height
            Timber.tag("MB").d("ContentView $page" + "_" + "$id:Alsó margó korrigálás")
            Timber.tag("MB").d(page.toString() + "Mod Bottom Margin: " + rect.toShortString())
        }
        val originRightMargin: Float =
            (pageWidth - (original.left + original.width())).toFloat()
        val newRightMargin: Float =
            (screenRect.width() - (rect.left + width)).toFloat()
        if (originRightMargin * scale < newRightMargin) {
            rect.left = (screenRect.width() - originRightMargin * scale - width).toInt()
            rect.right = rect.left + width
            Timber.tag("MB").d("ContentView $page" + "_" + "$id:Jobb margó korrigálás")
            Timber.tag("MB").d(page.toString() + "Mod Right Margin: " + rect.toShortString())
        }
        Timber.tag("MB").d("ContentView $page" + "_" + "$id:pageheight:" + pageHeight + " ,screenHeight:" + screenRect.height())
        Timber.tag("MB").d("ContentView $page" + "_" + "$id:content animate result rect pageHeight modositas elott: " + rect.toShortString())
        // A page whose scaled height is smaller than the screen gets a centring offset added on
        // top. That overwrites margin_top.
        if (pageHeight * scale < screenRect.height()) {
            margin_top = ((screenRect.height() - pageHeight * scale) / 2).toInt()
            rect.top += margin_top
            rect.bottom += margin_top
            Timber.tag("MB").d(page.toString() + "Mod Margin: " + margin_top + " result:" + rect.toShortString())
        }
        if (pageWidth * scale < screenRect.width()) {
            margin_left = ((screenRect.width() - pageWidth * scale) / 2).toInt()
            rect.left += margin_left
            rect.right += margin_left
            Timber.tag("MB").d(page.toString() + "Mod Margin: " + margin_left + " result:" + rect.toShortString())
        }
        // If the right edge passes screenRect.right, the rectangle takes screenRect's horizontal
        // span instead.
        if (rect.right > screenRect.right) {
            rect.left = screenRect.left
            rect.right = screenRect.right
            Timber.tag("MB").d(page.toString() + " Mod Margin: " + margin_left + " result:" + rect.toShortString())
        }
        return rect
    }

    /**
     * Returns the id given to the constructor, not one assigned through setId.
     */
    override fun getId(): Int = id

}
