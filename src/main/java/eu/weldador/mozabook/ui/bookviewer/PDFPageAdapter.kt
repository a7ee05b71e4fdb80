/*
 * Binds PDF pages to list-style views, either one page per view or a two-page spread. Each adapter
 * position is first mirrored when readDirection is 0 and then turned into a page index by the
 * subclass's getPageIndex. Page sizes read from PDFCore are cached by page index. All page views
 * share one high-quality bitmap. Layer items, keyed by layer id and then page index, are applied
 * to each view as it binds, and setLayerItems triggers a rebind.
 */
package eu.weldador.mozabook.ui.bookviewer

import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.PointF
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import eu.weldador.mozabook.data.layers.LayerItem
import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.pdfrenderer.PDFCore
import eu.weldador.mozabook.ui.views.PDFPageView
import eu.weldador.mozabook.ui.views.TwoPagedPDFPageView

import timber.log.Timber

/**
 * Subclasses map positions to page indices and decide which page ends a spread.
 */
abstract class PDFPageAdapter(
    protected var activity: PdfBookActivity?,
    protected var mPdfCore: PDFCore?, protected val fileManager: FileManager,
    private val bookId: String,
    private val readDirection: Int,
    protected val twoPageMode: Boolean
) : BaseAdapter() {

    /**
     * One bitmap is shared by every page view created here, so it is reallocated only when the
     * parent size changes.
     */
    private var mSharedHqBm: Bitmap? = null
    /**
     * Keyed by page index, so each size is read from the core at most once in the single-page
     * path.
     */
    private val mPageSizes = SparseArray<PointF>()
    /**
     * Outer key is the layer id and inner key is the page index, giving the items drawn on that
     * page.
     */
    val layerItemsMap: MutableMap<String, Map<Int, List<LayerItem>>> = HashMap()

    // Returns null while the parent has not been measured yet
    override fun getView(pos: Int, convertView: View?, parent: ViewGroup): View? {
        // readDirection 0 mirrors positions: with 10 items, pos 0 binds position 9. Two-page mode
        // receives this mirrored position too.
        val position = if (readDirection == 0) {
            count - pos - 1
        } else {
            pos
        }
        if (twoPageMode) {
            return createTwoPageView(position, convertView, parent)
        }
        val v: PDFPageView
        if (convertView == null) {
            val w = parent.width
            val h = parent.height
            if (w == 0 || h == 0) return null

            // Allocated at the full parent size because a single page fills the parent.
            if (mSharedHqBm == null || mSharedHqBm!!.width != w || mSharedHqBm!!.height != h) {
                mSharedHqBm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            }
            v = PDFPageView(
                bookId,
                (activity)!!,
                (mPdfCore)!!,
                fileManager,
                Point(w, h),
                (mSharedHqBm)!!
            )
            (v).setExtraItemClickListener((activity as PDFPageView.ExtraItemClickListener))
        } else {
            v = convertView as PDFPageView
        }
        // Set on every bind, whether the view is new or recycled.
        v.setPageViewListener((activity as PDFPageView.PageViewListener))
        val index = getPageIndex(position)
        val pageSize = mPageSizes[index]
        if (pageSize != null) {
            // We already know the page size. Set it up
            // immediately
            v.setPageIndex(index, pageSize)
        } else {
            // Page size as yet unknown. Read it now, clamping
            // the index to the last page of the document
            val mindex = if (index >= mPdfCore!!.countPages()) mPdfCore!!.countPages() - 1 else index
            val pageSizeEval = mPdfCore!!.getPageSize(mindex)
            mPageSizes.put(index, pageSizeEval)
            v.setPageIndex(index, pageSizeEval)
        }
        // Called before the background and layers are set up, and again after each layer key.
        v.setBlocks()

        // Once any view sets its background, later binds skip this block. If the preview file for
        // position + 1 is missing, the view returns here without its layer items being updated.
        if (!activity!!.isBackgroundSetForFirstPage) {
            val previewFile = fileManager.getPreviewFile(bookId, position + 1)
            if (previewFile != null && !previewFile.exists()) {
                return v
            }
            if (v.setBackground()) {
                activity!!.isBackgroundSetForFirstPage = true
            }
        }

        if (layerItemsMap.isNotEmpty()) {
            Timber.d("page index: %s", index)
            // Each layer is either applied to this page or removed from it, so a recycled view
            // loses items from its previous page.
            for (key in layerItemsMap.keys) {
                val layerItems = layerItemsMap[key]
                if (layerItems != null && layerItems.containsKey(index)) {
                    val items = layerItems[index]
                    v.setLayerItems(items!!, key)
                    v.setLayerItemClickListener((activity as PDFPageView.LayerItemClickListener))
                } else {
                    v.removeLayerItems(key)
                    v.setLayerItemClickListener(null)
                }
                // here a lot of stuff is recalculated, we need to do it at last
                v.setBlocks()
            }
        } else {
            // With no layers at all, any items left on a recycled view are dropped.
            v.clearLayerItems()
        }
        return v
    }

    /**
     * pos is the spread index. Both halves are half the parent width and share one bitmap
     * allocated at that half width.
     */
    private fun createTwoPageView(pos: Int, convertView: View?, parent: ViewGroup): View {
        val screenWidth = parent.width
        val screenHeight = parent.height
        val twoPageView = if (convertView == null) {
            TwoPagedPDFPageView(parent.context).also { view ->
                if (mSharedHqBm == null || mSharedHqBm!!.width != screenWidth || mSharedHqBm!!.height != screenHeight) {
                    mSharedHqBm = Bitmap.createBitmap(
                        parent.width / 2, parent.height, Bitmap.Config.ARGB_8888
                    )
                }
                view.leftPage =
                    PDFPageView(
                        bookId, (activity!!), (mPdfCore!!), fileManager,
                        Point(screenWidth / 2, screenHeight), (mSharedHqBm)!!
                    ).apply {
                        setExtraItemClickListener(activity as PDFPageView.ExtraItemClickListener)
                    }
                view.rightPage =
                    PDFPageView(
                        bookId, (activity!!), (mPdfCore!!), fileManager,
                        Point(screenWidth / 2, screenHeight), (mSharedHqBm)!!
                    ).apply {
                        setExtraItemClickListener(activity as PDFPageView.ExtraItemClickListener)
                    }
            }
        } else {
            convertView as TwoPagedPDFPageView
        }
        // When true, the earlier page is placed in the right-hand view, mirroring the spread.
        val dir = readDirection == 0
        val twoPageIndex = 2 * pos
        // Spread 0 shows only the first page, in the right slot. Its size is not cached and no
        // layer items are applied.
        if (pos == 0) {
            val index = getPageIndex(0)
            val pageSize = mPdfCore!!.getPageSize(index)
            twoPageView.rightPage?.apply {
                setPageIndex(index, pageSize)
                setPageViewListener(activity as PDFPageView.PageViewListener)
                setBlocks()
            }
            twoPageView.hideLeftPage()
            twoPageView.showRightPage()
            return twoPageView
        }

        twoPageView.showLeftPage()
        twoPageView.showRightPage()

        // For spread pos, the pages are getPageIndex(2*pos - 1) and getPageIndex(2*pos); e.g. pos
        // 2 gives indices from positions 3 and 4.
        val leftPageIndex = getPageIndex(twoPageIndex - 1)
        val leftPageSize = mPageSizes[leftPageIndex] ?: mPdfCore!!.getPageSize(leftPageIndex).also {
            mPageSizes.put(leftPageIndex, it)
        }
        val leftPage = if (dir) twoPageView.rightPage else twoPageView.leftPage
        leftPage?.apply {
            setPageIndex(leftPageIndex, leftPageSize)
            setPageViewListener(activity as PDFPageView.PageViewListener)
            setBlocks()
            for (key in this@PDFPageAdapter.layerItemsMap.keys) {
                val layerItems = this@PDFPageAdapter.layerItemsMap[key]
                if (layerItems != null && layerItems.containsKey(leftPageIndex)) {
                    setLayerItems(layerItems[leftPageIndex]!!, key)
                    setLayerItemClickListener(activity as PDFPageView.LayerItemClickListener)
                    setBlocks()
                } else {
                    removeLayerItems(key)
                    setLayerItemClickListener(null)
                }
            }
        }

        // When the subclass reports the spread's second position as past the end, the slot that
        // would hold it is hidden and only the first page is shown.
        if (isLastPage(twoPageIndex)) {
            if (dir) twoPageView.hideLeftPage() else twoPageView.hideRightPage()
            return twoPageView
        }

        val rightPageIndex = getPageIndex(twoPageIndex)
        val rightPageSize = mPageSizes[rightPageIndex] ?: mPdfCore!!.getPageSize(rightPageIndex).also {
            mPageSizes.put(rightPageIndex, it)
        }
        val rightPage = if (dir) twoPageView.leftPage else twoPageView.rightPage
        rightPage?.apply {
            setPageIndex(rightPageIndex, rightPageSize)
            setPageViewListener(activity as PDFPageView.PageViewListener)
            setBlocks()
            for (key in this@PDFPageAdapter.layerItemsMap.keys) {
                val layerItems = this@PDFPageAdapter.layerItemsMap[key]
                if (layerItems != null && layerItems.containsKey(rightPageIndex)) {
                    setLayerItems(layerItems[rightPageIndex]!!, key)
                    setLayerItemClickListener(activity as PDFPageView.LayerItemClickListener)
                    setBlocks()
                } else {
                    removeLayerItems(key)
                    setLayerItemClickListener(null)
                }
            }
        }
        return twoPageView
    }

    /**
     * Replaces any earlier items for the same layer id, then rebinds visible views through
     * notifyDataSetChanged.
     */
    fun setLayerItems(layerItems: Map<Int, List<LayerItem>>, layerId: String) {
        layerItemsMap[layerId] = layerItems
        notifyDataSetChanged()
    }

    /**
     * Does not call notifyDataSetChanged, so views already bound keep their items until they are
     * bound again.
     */
    fun clearLayerItems() {
        layerItemsMap.clear()
    }

    /**
     * After this, getView must not run again, because it dereferences activity and mPdfCore with
     * !!.
     */
    fun close() {
        mPdfCore = null
        activity = null
    }

    /**
     * No item objects are exposed; views are built from page indices only.
     */
    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    /**
     * Receives the position after any mirroring and returns the PDF page index for it.
     */
    abstract fun getPageIndex(position: Int): Int
    /**
     * Receives 2*pos for spread pos, the position of the spread's second page.
     */
    abstract fun isLastPage(page: Int): Boolean
}
