/*
 * Shows an enlarged rectangle of one PDF page as a bitmap inside an ImageView. newInstance packs
 * the book id, page number and rectangle into the arguments, and onCreate reads them back. The
 * host context must implement BookPartFragmentListener, which supplies the PDFCore and handles
 * taps that close the view. onResume waits until the image view has a real size, then addPdfPart
 * renders once on a background thread and posts the bitmap back on the UI thread.
 */
package eu.weldador.mozabook.ui.bookpartviewer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import eu.weldador.mozabook.R
import eu.weldador.mozabook.pdfrenderer.PDFCore
import eu.weldador.mozabook.ui.BaseFragment

import timber.log.Timber

class BookPartFragment : BaseFragment() {
    /**
     * Set in onAttach, so it is available before any view or render code runs.
     */
    lateinit var listener: BookPartFragmentListener
    lateinit var base: ImageView
    /**
     * Written by the render thread; onResume starts rendering only while this is still null.
     */
    var bitmap: Bitmap? = null
    /**
     * Stops a second render thread when onResume runs again before the first render has assigned
     * the bitmap; it is never reset.
     */
    private var renderStarted: Boolean = false

    private lateinit var bookId: String
    private var page: Int = 0
    /**
     * The rectangle is in PDF page units, where y grows upward, so top is expected to be larger
     * than bottom.
     */
    private var left: Float = 0f
    private var top: Float = 0f
    private var right: Float = 0f
    private var bottom: Float = 0f

    companion object {
        /**
         * Caps the extra zoom applied on top of fitting the whole page into the view.
         */
        const val MAX_PART_SCALE: Float = 3.5f

        const val ARG_BOOK_ID: String = "book_id"
        const val ARG_PAGE: String = "page"
        const val ARG_LEFT: String = "left"
        const val ARG_TOP: String = "top"
        const val ARG_RIGHT: String = "right"
        const val ARG_BOTTOM: String = "bottom"

        fun newInstance(
                bookId: String,
                page: Int,
                left: Float,
                top: Float,
                right: Float,
                bottom: Float
        ): BookPartFragment {
            val fragment = BookPartFragment()
            val args = Bundle()
            args.putString(ARG_BOOK_ID, bookId)
            args.putInt(ARG_PAGE, page)
            args.putFloat(ARG_LEFT, left)
            args.putFloat(ARG_TOP, top)
            args.putFloat(ARG_RIGHT, right)
            args.putFloat(ARG_BOTTOM, bottom)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            bookId = it.getString(ARG_BOOK_ID) ?: ""
            page = it.getInt(ARG_PAGE)
            left = it.getFloat(ARG_LEFT)
            top = it.getFloat(ARG_TOP)
            right = it.getFloat(ARG_RIGHT)
            bottom = it.getFloat(ARG_BOTTOM)
        }

        val fileManager = this.fileManager
        val file = fileManager.getPdfFile(bookId)
        file?.exists()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement the listener, otherwise attaching fails with
        // IllegalArgumentException.
        if (context is BookPartFragmentListener) {
            listener = context
        } else {
            throw IllegalArgumentException(context.javaClass.simpleName
                    + " must implement BookPartFragmentListener")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_content, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // base must be set here because onResume and the render thread read its size.
        base = view.findViewById<ImageView>(R.id.content)!!
        base.setOnClickListener { listener.onCloseSection() }
    }

    override fun onResume() {
        super.onResume()
        // Width and height mean something only after layout, so rendering waits for a layout pass
        // when none has finished yet.
        if (base.isLaidOut && !base.isLayoutRequested) {
            if (bitmap == null) {
                val startTime = System.currentTimeMillis()
                // The stored page number minus one is passed as the renderer's page index.
                addPdfPart(page - 1)
                val stopTime = System.currentTimeMillis()
                Timber.d("pdf part added in " + (stopTime - startTime) + "ms")
            }
        } else {
            base.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                ) {
                    // Removing itself first makes the listener fire only once.
                    v.removeOnLayoutChangeListener(this)
                    if (bitmap == null) {
                        val startTime = System.currentTimeMillis()
                        addPdfPart(page - 1)
                        val stopTime = System.currentTimeMillis()
                        Timber.d("pdf part added in " + (stopTime - startTime) + "ms")
                    }
                }
            })
        }
    }

    private fun addPdfPart(pdfPage: Int) {
        if (renderStarted) return
        renderStarted = true
        object : Thread() {
            override fun run() {
                val size: PointF = listener.getterPdfCore().getPageSize(pdfPage) ?: throw IllegalArgumentException()
                // For a 600x800 page in a 1080x1920 view, the ratio is min(1.8, 2.4) = 1.8, which
                // gives a 1080x1440 page.
                val resizeRatio = Math.min(base.width / size.x, base.height / size.y)
                val pageWidth = (size.x * resizeRatio).toInt()
                val pageHeight = (size.y * resizeRatio).toInt()
                val partWidth = (right - left) * resizeRatio
                val partHeight = (top - bottom) * resizeRatio
                // For a part from x 100 to 400 and y 500 to 700, partWidth is 540 and partHeight
                // is 360, so the ratio is min(2.0, 5.33) = 2.0. That is under the cap, so the full
                // page at this scale is 2160x2880.
                var partResizeRatio = Math.min(base.width / partWidth, base.height / partHeight)
                if (partResizeRatio > MAX_PART_SCALE) partResizeRatio = MAX_PART_SCALE
                val bitmapWidth = (pageWidth * partResizeRatio).toInt()
                val bitmapHeight = (pageHeight * partResizeRatio).toInt()
                // A page or rectangle that collapses to zero size closes the activity instead of
                // rendering.
                if (bitmapWidth <= 0 || bitmapHeight <= 0) {
                    activity?.finish()
                    return
                }
                // PDF coordinates grow upwards; convert to top-down bitmap coordinates
                val top = size.y - top
                // With a page height of 800, top 700 becomes 100 and bottom 500 becomes 300.
                val bottom = size.y - bottom
                val ratio = resizeRatio * partResizeRatio
                val newBitmapWidth = ((right - left) * ratio).toInt()
                // Using the example ratio 3.6, the bitmap is (400-100)*3.6 = 1080 wide and
                // (300-100)*3.6 = 720 high.
                val newBitmapHeight = ((bottom - top) * ratio).toInt()
                if (newBitmapWidth <= 0 || newBitmapHeight <= 0) {
                    activity?.finish()
                    return
                }
                // The bitmap holds only the rectangle, not the whole scaled page.
                bitmap = Bitmap.createBitmap(newBitmapWidth, newBitmapHeight, Bitmap.Config.ARGB_8888)
                // This is the rectangle's offset inside the scaled page: 360 and 360 in the
                // example. Negative values are clamped to 0.
                var newLeft = (left * ratio).toInt()
                var newTop = (top * ratio).toInt()
                if (newLeft < 0) newLeft = 0
                if (newTop < 0) newTop = 0
                Timber.d("x: " + newLeft + "; y: " + newTop
                        + "; width: " + newBitmapWidth
                        + "; height: " + newBitmapHeight
                        + "; bitmap's width: " + newBitmapWidth
                        + "; bitmap's height: " + newBitmapHeight)
                // drawPage gets the whole page's scaled size along with the offset, and the target
                // bitmap has the rectangle's size.
                listener.getterPdfCore().drawPage(
                        bitmap!!,
                        pdfPage,
                        bitmapWidth,
                        bitmapHeight,
                        newLeft,
                        newTop
                )
                // The view must be updated on the UI thread; if the fragment has no activity, the
                // image is not set.
                activity?.runOnUiThread { base.setImageBitmap(bitmap) }
            }
        }.start()
    }

    interface BookPartFragmentListener {
        fun onCloseSection()
        fun getterPdfCore(): PDFCore
    }
}
