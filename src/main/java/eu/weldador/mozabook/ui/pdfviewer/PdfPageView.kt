/*
 * Shows one PDF page scaled to fit the parent size, rendering it into a full-size bitmap on a
 * background thread while a busy ProgressBar is shown. The caller binds a page with blank (reset
 * plus spinner) and then setPageIndex with the page's size. setPageIndex computes the fit scale,
 * cancels the previous render and starts a DrawPageRunnable thread. When drawing ends, that thread
 * posts PostDrawEntirePageRunnable to the main looper only if it is still the current draw thread;
 * that runnable removes the spinner, shows the bitmap and notifies the listener. Page numbers are
 * stored one-based, and pageIndex converts them back.
 */
package eu.weldador.mozabook.ui.pdfviewer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import eu.weldador.mozabook.R
import eu.weldador.mozabook.pdfrenderer.PDFCore
import kotlin.math.min
import timber.log.Timber

class PdfPageView constructor(
    context: Context, core: PDFCore, parentSize: Point
) : ViewGroup(context) {
    interface PageViewListener {
        fun onPageLoaded(page: Int)
    }

    var msCode: String? = null
    /**
     * One-based page number; 0 after reinit, which makes pageIndex return -1 until blank or
     * setPageIndex sets it.
     */
    private var mPageNumber = 0
    /**
     * Set to the fitted page size by setPageIndex, or to the parent size by reinit; onMeasure and
     * onLayout dereference it with !!.
     */
    private var mSize // Size of page at minimum zoom
            : Point? = null
    /**
     * Fit-to-parent factor computed in setPageIndex and used to derive mSize.
     */
    private var mSourceScale = 0f
    private val mContext: Context
    private val mEntire: ImageView // Image rendered at minimum zoom
    private val mPatch: ImageView
    private var mPatchViewSize // View size on the basis of which the patch was created
            : Point? = null
    private var mPatchArea: Rect? = null
    private var mDrawEntireThread: Thread? = null

    private var mDrawPatchThread: Thread? = null

    private var mBusyIndicator: ProgressBar? = null
    private val mHandler: Handler = Handler()

    private val mCore: PDFCore
    /**
     * Allocated once at parent size and reused for every page this view shows; renders lock on it
     * while drawing.
     */
    val mEntireBm: Bitmap
    private val mParentSize: Point
    private val mEntireMat: Matrix
    /**
     * Passed as the last two drawPage arguments; this class never changes them from 0.
     */
    private var patchX = 0
    private var patchY = 0
    var listener: PageViewListener? = null

    init {
        Timber.d("parent size - width: %d, height: %d", parentSize.x, parentSize.y)

        mContext = context
        mParentSize = parentSize
        mEntireBm = Bitmap.createBitmap(parentSize.x, parentSize.y, Bitmap.Config.ARGB_8888)
        mEntireMat = Matrix()
        mCore = core

        mEntire = ImageView(context)

        mEntire.scaleType = ImageView.ScaleType.MATRIX
        addView(mEntire)

        mPatch = ImageView(context)
        mPatch.scaleType = ImageView.ScaleType.MATRIX
        addView(mPatch)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
            }
        }

        return false
    }

    override fun onDetachedFromWindow() {
        listener = null
        super.onDetachedFromWindow()
    }

    /**
     * Only a live thread is interrupted and forgotten. Joining waits for it to end and can throw
     * InterruptedException if the calling thread is interrupted.
     */
    @Throws(InterruptedException::class)
    fun cancelEntireDraw(joinThread: Boolean) {
        mDrawEntireThread?.let {
            if (it.isAlive) {
                // it is necessary to call interrupt to break the thread
                it.interrupt()

                // optionally wait until the thread has finished
                if (joinThread) {
                    it.join()
                }

                // Once the field no longer points at the old thread, any post that thread makes
                // fails the identity check in DrawPageRunnable and does not replace the shown
                // bitmap.
                mDrawEntireThread = null
            }
        }
    }

    @Throws(InterruptedException::class)
    fun cancelPatchDraw(joinThread: Boolean) {
        mDrawPatchThread?.let {
            if (it.isAlive) {
                // it is necessary to call interrupt to break the thread
                it.interrupt()
                // optionally wait until the thread has finished
                if (joinThread) {
                    it.join()
                }

                mDrawPatchThread = null
            }
        }
    }

    // must be called if views needs to be reused to show new page!
    fun reinit() {
        try {
            // cancel what was doing before to avoid incorrect rendering on the page
            cancelEntireDraw(false)
            cancelPatchDraw(false)
        } catch (e: InterruptedException) {
            Timber.e(e)
        }

        // Clearing the page number also makes pageIndex -1, so a stale adapter callback for an
        // earlier position will not render into this view.
        mPageNumber = 0
        // Falls back to the parent size so onMeasure's mSize!! does not throw before the first
        // setPageIndex.
        if (mSize == null) {
            mSize = mParentSize
        }

        mEntire.setImageBitmap(null)
        mEntire.visibility = INVISIBLE
        mEntire.invalidate()
        mPatch.setImageBitmap(null)
        mPatch.visibility = INVISIBLE
        mPatch.invalidate()
        mPatchViewSize = null
        mPatchArea = null
    }

    fun blank(page: Int) {
        reinit()
        // Set after reinit because reinit resets it to 0; the adapter compares pageIndex with the
        // position while the size loads.
        mPageNumber = page + 1
        // The spinner is created only when absent. PostDrawEntirePageRunnable removes it and nulls
        // the field, so the next bind creates a fresh one.
        if (mBusyIndicator == null) {
            mBusyIndicator = ProgressBar(mContext)

            val indeterminateDrawable = mBusyIndicator!!.indeterminateDrawable
            val color = ContextCompat.getColor(context, R.color.accent)
            indeterminateDrawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY)
            mBusyIndicator!!.isIndeterminate = true
            mBusyIndicator!!.setBackgroundResource(R.drawable.busy)
            addView(mBusyIndicator)
        }
    }

    fun setPageIndex(
        pageIndex: Int, size: PointF
    ) {
        mPageNumber = pageIndex + 1

        try {
            cancelEntireDraw(false)
        } catch (e: InterruptedException) {
            Timber.e(e)
        }

        // Picks the smaller axis ratio so the whole page fits. Example: parent 1080x1920 and page
        // 612x792 give 1.7647 and 2.4242, so the scale is 1.7647 and mSize becomes 1080x1397 after
        // truncation.
        val scale = min(
            (mParentSize.x / size.x).toDouble(),
            (mParentSize.y / size.y).toDouble()
        ).toFloat()

        mSourceScale = scale
        val scaledX = (size.x * mSourceScale).toInt()
        val scaledY = (size.y * mSourceScale).toInt()
        mSize = Point(scaledX, scaledY)

        mEntire.setImageBitmap(null)
        mEntire.visibility = INVISIBLE
        mEntire.invalidate()

        mEntire.setImageBitmap(null)
        mEntire.visibility = INVISIBLE
        mEntire.invalidate()

        // A spinner created here starts invisible and is shown after PROGRESS_DIALOG_DELAY, so
        // renders that finish sooner never show it. If the render finished first, the field is
        // null and the delayed call does nothing.
        if (mBusyIndicator == null) {
            mBusyIndicator = ProgressBar(mContext)
            mBusyIndicator!!.isIndeterminate = true

            val indeterminateDrawable = mBusyIndicator!!.indeterminateDrawable
            val color = ContextCompat.getColor(context, R.color.accent)
            indeterminateDrawable.setColorFilter(
                color,
                PorterDuff.Mode.MULTIPLY
            )
            mBusyIndicator!!.setBackgroundResource(R.drawable.busy)
            addView(mBusyIndicator)
            mBusyIndicator!!.visibility = INVISIBLE

            mHandler.postDelayed(
                { mBusyIndicator?.visibility = VISIBLE },
                (PROGRESS_DIALOG_DELAY).toLong()
            )
        }

        // Render the page in the background

        val x = mSize!!.x
        val y = mSize!!.y

        // DrawPageRunnable and PostDrawEntirePageRunnable both capture the number at this
        // point. cancelEntireDraw(false)
        // above interrupts the previous render without waiting for it.
        mDrawEntireThread = Thread(
            DrawPageRunnable(
                mEntireBm, x, y,
                PostDrawEntirePageRunnable(
                    mPageNumber
                )
            )
        )
        mDrawEntireThread!!.start()

        // mSize has changed, so measurement and layout must run again.
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With an UNSPECIFIED mode the fitted page size is used; otherwise the size the parent
        // offers is taken as-is.
        val w: Int = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            mSize!!.x
        } else {
            MeasureSpec.getSize(widthMeasureSpec)
        }
        val h: Int = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            mSize!!.y
        } else {
            MeasureSpec.getSize(heightMeasureSpec)
        }

        setMeasuredDimension(w, h)

        if (mBusyIndicator != null) {
            // Caps the spinner at half the parent's shorter side, e.g. 540 for a 1080x1920 parent.
            val limit = (min(mParentSize.x, mParentSize.y) / 2.0).toInt()
            mBusyIndicator!!.measure(
                MeasureSpec.AT_MOST or limit,
                MeasureSpec.AT_MOST or limit
            )
        }

        // Other children receive the same specs as this view; the ProgressBar was already measured
        // above with its own limit.
        for (i in 0 until childCount) {
            val v = getChildAt(i)
            if (v.visibility != View.GONE) {
                if (v !is ProgressBar) {
                    v.measure(widthMeasureSpec, heightMeasureSpec)
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var right = right
        var bottom = bottom
        // right and bottom become the view's width and height, since children are laid out
        // relative to this view.
        right -= left
        bottom -= top

        if (mEntire != null) {
            if (mEntire.width != right || mEntire.height != bottom) {
                // Maps the mSize-sized rendered region onto the view bounds. A 1080x1397 view with
                // mSize 1080x1397 gives a factor of 1. The matrix is only rebuilt when the image
                // view's size differs.
                val factorX = right / mSize!!.x.toFloat()
                val factorY = bottom / mSize!!.y.toFloat()
                mEntireMat.setScale(factorX, factorY)
                mEntire.imageMatrix = mEntireMat
                mEntire.invalidate()
            }

            mEntire.layout(0, 0, right, bottom)
        }

        // The patch is kept only while the view size equals the size it was made for; otherwise it
        // is dropped and hidden.
        if (mPatchViewSize != null) {
            if (mPatchViewSize!!.x != right || mPatchViewSize!!.y != bottom) {
                // Zoom has changed so remove patch
                mPatchViewSize = null
                mPatchArea = null
                mPatch.setImageBitmap(null)
                mPatch.visibility = INVISIBLE
                mPatch.invalidate()
            } else {
                mPatch.layout(
                    mPatchArea!!.left,
                    mPatchArea!!.top,
                    mPatchArea!!.right,
                    mPatchArea!!.bottom
                )
            }
        }

        if (mBusyIndicator != null) {
            val bw = mBusyIndicator!!.measuredWidth
            val bh = mBusyIndicator!!.measuredHeight

            // Centres the spinner at its measured size within the view.
            mBusyIndicator!!.layout(
                (right - bw) / 2, (bottom - bh) / 2,
                (right + bw) / 2, (bottom + bh) / 2
            )
        }
    }

    val pageIndex: Int
        get() = mPageNumber - 1

    override fun isOpaque(): Boolean {
        return true
    }

    private inner class PostDrawEntirePageRunnable(val pageNumber: Int) : Runnable {
        override fun run() {
            // Runs on the main looper, after DrawPageRunnable's identity check has confirmed this
            // render is still current.
            removeView(mBusyIndicator)
            mBusyIndicator = null
            mEntire.setImageBitmap(mEntireBm)
            mEntire.visibility = VISIBLE
            mEntire.invalidate()
            if (listener != null) {
                listener!!.onPageLoaded(pageNumber)
            }
        }
    }

    private inner class DrawPageRunnable(
        private val outBitmap: Bitmap,
        private val pageWidth: Int,
        private val pageHeight: Int,
        private val onPostExecute: Runnable?
    ) : Runnable {
        /**
         * Captured when the runnable is built on the calling thread, before the thread starts, so
         * later rebinding does not change which page this thread draws.
         */
        private val drawIndex = mPageNumber - 1

        override fun run() {
            // A cancelled render is interrupted but not joined, so it may still be drawing into
            // the shared bitmap; the lock keeps the old and new threads from drawing at the same
            // time.
            synchronized(outBitmap) {
                mCore.drawPage(
                    outBitmap,
                    drawIndex,
                    pageWidth,
                    pageHeight,
                    patchX,
                    patchY
                )
            }
            // The post compares this thread with mDrawEntireThread on the main thread; a cancelled
            // or superseded render therefore never shows its bitmap or calls the listener.
            val drawThread = Thread.currentThread()
            onPostExecute?.let {
                Handler(Looper.getMainLooper()).post { if (mDrawEntireThread === drawThread) it.run() }
            }
        }
    }

    companion object {
        private const val PROGRESS_DIALOG_DELAY = 100 // milliseconds
    }
}
