/*
 * Supplies one PdfPageView per page of the PDFCore document to an adapter-backed list, with the
 * item count taken from the core's page count. New views get the parent's current width and height
 * as their render size, and recycled views are cast back and reused. Page sizes are cached by
 * position in a SparseArray. On a cache miss the view is blanked while the size is fetched on a
 * single-thread executor, and getView waits for that result. Caching the size and applying it are
 * then posted to the UI thread.
 */
package eu.weldador.mozabook.ui.pdfviewer

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.PointF
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import eu.weldador.mozabook.pdfrenderer.PDFCore
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors

class PdfPageAdapter constructor(
    private val context: Context,
    private val mPdfCore: PDFCore
) : BaseAdapter() {
    private var mSharedHqBm: Bitmap? = null
    private val mPageSizes = SparseArray<PointF>()

    override fun getCount(): Int {
        return mPdfCore.countPages()
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(pos: Int, convertView: View?, parent: ViewGroup): View {
        val pageView: PdfPageView
        if (convertView == null) {
            val hqSize = Point(parent.width, parent.height)

            if (mSharedHqBm == null || mSharedHqBm!!.width != hqSize.x || mSharedHqBm!!.height != hqSize.y) {
                mSharedHqBm =
                    Bitmap.createBitmap(parent.width, parent.height, Bitmap.Config.ARGB_8888)
            }

            pageView = PdfPageView(
                context, mPdfCore, hqSize
            )
        } else {
            pageView = convertView as PdfPageView
        }

        // A cached size lets the view start rendering at once; a miss goes through the
        // blank-and-fetch path below.
        val pageSize = mPageSizes[pos]
        if (pageSize != null) {
            pageView.setPageIndex(pos, pageSize)
        } else {
            // blank sets the view's page number to pos, so the pageIndex check in the posted block
            // matches unless the view is rebound first.
            pageView.blank(pos)

            val executor = Executors.newSingleThreadExecutor()
            val submit = executor.submit(Callable { mPdfCore.getPageSize(pos) })
            executor.shutdown()
            try {
                // get() waits until getPageSize finishes. If it throws, the view stays blank and
                // nothing is cached, so the next getView for this position fetches the size again.
                val value = submit.get()
                (context as Activity).runOnUiThread {
                    mPageSizes.put(pos, value)
                    // The view may have been recycled for another position before this block runs;
                    // it only renders if it still shows pos.
                    if (pageView.pageIndex == pos) {
                        pageView.setPageIndex(pos, value!!)
                    }
                }
            } catch (e: InterruptedException) {
                e.printStackTrace()
            } catch (e: ExecutionException) {
                e.printStackTrace()
            }
        }
        return pageView
    }

}
