/*
 * Displays one PDF page as a view group and adds interactive overlays on top of it. setPageIndex
 * fits the page to the parent size and starts a background thread that renders the whole page into
 * mEntireBm. DrawPageRunnable draws through PDFCore while holding a lock on the target bitmap,
 * then posts a result runnable to the main thread. When the view is zoomed, updateHq renders only
 * the visible sub-rectangle into the shared patch bitmap, and a posted patch is shown only if its
 * thread is still the current one. onLayout scales the bitmap and every overlay from the fit size
 * mSize to the laid-out size. setBlocks fills mContentView with extra rectangles, icons, layer
 * items and content rectangles, converting PDF coordinates to view coordinates.
 */
package eu.weldador.mozabook.ui.views

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.palette.graphics.Palette

import eu.weldador.mozabook.R
import eu.weldador.mozabook.beans.DocumentPage
import eu.weldador.mozabook.data.layers.LayerItem
import eu.weldador.mozabook.data.models.ExtraWithIcon
import eu.weldador.mozabook.database.entities.Extra
import eu.weldador.mozabook.layer.HighlightLayer
import eu.weldador.mozabook.layer.SearchLayer
import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.pdfrenderer.PDFCore
import eu.weldador.mozabook.ui.bookviewer.PdfBookActivity
import eu.weldador.mozabook.utils.IconUtils
import eu.weldador.mozabook.utils.RootUtils

import java.io.File
import java.util.ArrayList
import java.util.HashMap

import timber.log.Timber

/**
 * The constructor allocates a full-page bitmap at the parent size for each page view. sharedHqBm
 * becomes the patch bitmap, and every patch render locks on it while drawing. The view group runs
 * on a context built from the application's current configuration.
 */
class PDFPageView(
    bookId: String,
    private val activity: PdfBookActivity,
    core: PDFCore,
    private val fileManager: FileManager,
    parentSize: Point,
    sharedHqBm: Bitmap
        ) : ViewGroup(activity.createConfigurationContext(activity.applicationContext.resources.configuration)) {

    /**
     * This handler is bound to the thread that constructs the view. It is used only to delay
     * showing the busy indicator.
     */
    private val mHandler = Handler()
    /**
     * The icon edge is the fit width divided by 14 in portrait, or the fit height divided by 16 in
     * landscape. For example, a 700 px fit width gives 50 px icons.
     */
    private val portraitIconSizeDivider = 14
    private val landscapeIconSizeDivider = 16
    private var layerItemClickListener: LayerItemClickListener? = null
    private var extraItemClickListener: ExtraItemClickListener? = null

    protected val mContext: Context
    private val mParentSize: Point
    /**
     * Receives the full-page render at mSize, drawn from its top-left corner. It is registered
     * with the activity for recycling.
     */
    val mEntireBm: Bitmap
    private val mPatchBm: Bitmap
    /**
     * The identity of mDrawPatchThread decides whether a finished patch render is still wanted
     * when its result reaches the main thread.
     */
    var mDrawEntireThread: Thread? = null
    var mDrawPatchThread: Thread? = null
    /**
     * Maps the mSize-sized content of mEntireBm onto the current laid-out size.
     */
    private val mEntireMat: Matrix
    private val mCore: PDFCore
    
    val msCode: String
    private val mEntire: ImageView
    private val mPatch: ImageView
    private var mBusyIndicator: ProgressBar? = null
    /**
     * This is a 1-based page number, and 0 means no page. getPageIndex returns one less.
     */
    var mPageNumber: Int = 0
    protected var mSize: Point? = null   // Size of page at minimum zoom
    /**
     * The factor from PDF page units to mSize pixels, set in setPageIndex.
     */
    protected var mSourceScale: Float = 0.toFloat()
    private var mPatchViewSize: Point? = null // View size on the basis of which the patch was created
    /**
     * Holds view-relative pixels of the rendered patch. It is set only when a patch render is
     * posted back, and it is cleared when the patch goes stale.
     */
    private var mPatchArea: Rect? = null
    var listener: PageViewListener? = null
    val mDrawingViewOld: DrawingViewOld
    protected val mContentView: PDFViewGroup
    val mSearchLayer: SearchLayer
    val mHighlightLayer: HighlightLayer
    /**
     * These three maps are keyed by getterLexikonId. If two extras share an id, the later one
     * replaces the earlier entry.
     */
    val extraIconMap: MutableMap<String, ExtraIconViewGroup> = HashMap()
    val extra3DRectMap: MutableMap<String, RectView3D> = HashMap()
    val extraRectMap: MutableMap<String, ExtraRectView> = HashMap()
    /**
     * Keyed by layer id. It is read only when setBlocks runs.
     */
    val layerItemsMap : MutableMap<String, List<LayerItem>> = HashMap()

    /**
     * Runs on the main thread after an entire-page render. It captures the page number at the
     * moment the task was built.
     */
    private inner class PostDrawEntirePageRunnable constructor(val pageNumber: Int) : Runnable {
        override fun run() {
            // A render of a page this view no longer shows is dropped.
            if (pageNumber != mPageNumber) return
            // Setting the indicator to null stops onMeasure and onLayout from handling it, and
            // lets the next setPageIndex create a fresh one.
            removeView(mBusyIndicator)
            mBusyIndicator = null
            mEntire.setImageBitmap(mEntireBm)
            mEntire.visibility = View.VISIBLE
            mEntire.invalidate()

            // The drawing overlay stays visible only if it already holds a drawing.
            mDrawingViewOld.visibility = if (!mDrawingViewOld.hasDrawing()) View.GONE else View.VISIBLE

            listener?.onPageLoaded(pageNumber)
        }
    }

    /**
     * The size and area are stored only once the render has finished. This way onLayout compares
     * the current size against the patch actually on screen.
     */
    private inner class PostDrawPatchPageRunnable constructor(
        private val patchViewSize: Point,
        private val patchArea: Rect) : Runnable {
        override fun run() {
            mPatchViewSize = patchViewSize
            mPatchArea = patchArea
            mPatch.setImageBitmap(mPatchBm)
            mPatch.visibility = View.VISIBLE
            mPatch.invalidate()

            // The patch covers only the visible sub-rectangle, so it is laid out at its own area
            // rather than over the whole view.
            mPatch.layout(mPatchArea!!.left, mPatchArea!!.top, mPatchArea!!.right, mPatchArea!!.bottom)
        }
    }

    /**
     * This body runs on a background thread. pageWidth and pageHeight give the full rendered page
     * size, and patchX and patchY give the offset of the bitmap's top-left corner within that
     * page.
     */
    private inner class DrawPageRunnable internal constructor(
        private val outBitmap: Bitmap,
        private val pageWidth: Int, private val pageHeight: Int,
        private val patchX: Int, private val patchY: Int,
        private val onPostExecute: Runnable?
                ) : Runnable {
        override fun run() {
            // The thread is captured here so the main-thread post can compare it with
            // mDrawPatchThread later.
            val self = Thread.currentThread()
            // The lock stops two renders into the same bitmap from overlapping, which matters
            // because the patch bitmap is shared. mPageNumber is read when the render runs, not
            // when the task was built.
            synchronized(outBitmap) {
                mCore.drawPage(outBitmap, mPageNumber - 1, pageWidth, pageHeight, patchX, patchY)
            }
            if (onPostExecute != null) {
                // call onPostExecute in main thread; a patch is shown only by its current render
                Handler(Looper.getMainLooper()).post {
                    // An entire-page result checks its own page number inside its runnable. A
                    // patch result runs only if this thread is still mDrawPatchThread, so results
                    // from cancelled or replaced patch renders are dropped.
                    if (onPostExecute !is PostDrawPatchPageRunnable || self === mDrawPatchThread) onPostExecute.run()
                }
            }
        }
    }

    /**
     * On ACTION_DOWN this clears both grabbed rectangles, then hit-tests the ExtraRectView and
     * RectView3D children of mContentView. mContentView is laid out at (0, 0), so the hit rects
     * and the event coordinates share an origin.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                activity.setGrabbedExtraRect(null)
                activity.setGrabbed3DRect(null)
                val touchedViews = ArrayList<View>()
                for (i in 0 until mContentView.childCount) {
                    val view = mContentView.getChildAt(i)
                    if (view is ExtraRectView || view is RectView3D) {
                        val viewRect = Rect()
                        view.getHitRect(viewRect)
                        if (viewRect.contains(ev.x.toInt(), ev.y.toInt())) {
                            touchedViews.add(view)
                        }
                    }
                }
                // When no rectangle lies under the finger, both grabbed rectangles stay cleared.
                if (touchedViews.isEmpty()) {
                    return false
                }
                val numViews = touchedViews.size
                if (numViews == 1) {
                    val view = touchedViews[0]
                    if (view is ExtraRectView) {
                        activity.setGrabbedExtraRect(view)
                    } else {
                        activity.setGrabbed3DRect(view as RectView3D)
                    }
                } else {
                    // A view replaces the current pick only if it is strictly narrower and
                    // strictly shorter. For example, with 100x50 first and 80x60 second, the first
                    // view is kept.
                    var smallestView = touchedViews[0]
                    for (i in 1 until numViews) {
                        val view = touchedViews[i]
                        if (view.width < smallestView.width && view.height < smallestView.height) {
                            smallestView = view
                        }
                    }
                    // The list holds only ExtraRectView and RectView3D, so the else branch is
                    // always a 3D rectangle.
                    if (smallestView is ExtraRectView) {
                        activity.setGrabbedExtraRect(smallestView)
                    } else {
                        activity.setGrabbed3DRect(smallestView as RectView3D)
                    }
                }
            }
        }
        // The method returns false for every action, so touches still reach the children.
        return false
    }

    /**
     * Reporting the view as opaque tells the framework that the view covers its whole bounds.
     */
    override fun isOpaque(): Boolean {
        return true
    }

    /**
     * The order of addView sets the drawing order, from bottom to top: full page, patch, drawing,
     * content, search, highlight. The busy indicator is added later, so it sits on top of all of
     * these.
     */
    init {
        Timber.d("parent size - width: %d, height: %d", parentSize.x, parentSize.y)
        mContext = activity.createConfigurationContext(activity.applicationContext.resources.configuration)
        mParentSize = parentSize
        // ARGB_8888 uses 4 bytes per pixel. At 1080x1920, that is about 8.3 MB for each page view.
        mEntireBm = Bitmap.createBitmap(parentSize.x, parentSize.y, Bitmap.Config.ARGB_8888)
        activity.getBitmapsToRecycle().add(mEntireBm)
        mPatchBm = sharedHqBm
        mEntireMat = Matrix()
        mCore = core
        msCode = bookId
        mEntire = ImageView(mContext)
        mEntire.scaleType = ImageView.ScaleType.MATRIX
        addView(mEntire)
        mPatch = ImageView(mContext)
        mPatch.scaleType = ImageView.ScaleType.MATRIX
        addView(mPatch)
        // The orientation is read once, at construction.
        val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        mDrawingViewOld = DrawingViewOld(activity, fileManager, isPortrait)
        mDrawingViewOld.visibility = View.GONE
        addView(mDrawingViewOld)
        mContentView = PDFViewGroup(mContext)
        // onLayout places each child at (0, 0, w, h) by hand, so these layout params affect only
        // how the child group itself sizes its own contents.
        addView(mContentView,  RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        mSearchLayer = SearchLayer(activity)
        addView(mSearchLayer, RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        mHighlightLayer = HighlightLayer(activity, core)
        addView(mHighlightLayer, RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Clearing the listener keeps an entire-page render that is already posted from calling
     * onPageLoaded after the view has detached.
     */
    override fun onDetachedFromWindow() {
        this.listener = null
        super.onDetachedFromWindow()
    }

    /**
     * The thread is interrupted only if it is still alive, and only a live thread's reference is
     * cleared. Whether the render stops early depends on PDFCore. If it finishes anyway, the page
     * check in its posted runnable decides whether the result is used. With joinThread set, the
     * call blocks until the thread ends.
     */
    @Throws(InterruptedException::class)
    fun cancelEntireDraw(joinThread: Boolean) {
        val thread = mDrawEntireThread
        if (thread != null && thread.isAlive) {
            thread.interrupt()
            if (joinThread) {
                thread.join()
            }
            mDrawEntireThread = null
        }
    }

    /**
     * Clearing mDrawPatchThread makes any result already posted by that thread fail the identity
     * check in DrawPageRunnable.
     */
    @Throws(InterruptedException::class)
    fun cancelPatchDraw(joinThread: Boolean) {
        val thread = mDrawPatchThread
        if (thread != null && thread.isAlive) {
            thread.interrupt()
            if (joinThread) {
                thread.join()
            }
            mDrawPatchThread = null
        }
    }

    /**
     * Returns the view to a no-page state. If mSize was never set, it falls back to the parent
     * size so that measuring and layout have a non-null size. The busy indicator and the overlay
     * children are not touched here.
     */
    fun reinit() {
        // Cancel pending renders
        try {
            cancelEntireDraw(false)
            cancelPatchDraw(false)
        } catch (e: InterruptedException) {
            Timber.e(e)
        }

        mPageNumber = 0
        if (mSize == null) {
            mSize = mParentSize
        }

        mEntire.setImageBitmap(null)
        mEntire.visibility = View.INVISIBLE
        mEntire.invalidate()

        mPatch.setImageBitmap(null)
        mPatch.visibility = View.INVISIBLE
        mPatch.invalidate()

        mPatchViewSize = null
        mPatchArea = null
    }

    /**
     * Rebuilds mContentView for the current page. It relies on setPageIndex having already set
     * mPageNumber and mSize. The page map must be non-null and is looked up by the 1-based page
     * number. Layer items are added first, so later children draw above them.
     */
    fun setBlocks() {
        mContentView.removeAllViews()
        val docPageMap = activity.getDocumentPageMap()
        val docPage = docPageMap!![mPageNumber]
        if (docPage != null) {
            if (layerItemsMap.isNotEmpty()) {
                displayLayerItems(docPage)
            }
            // Extras with display type "rect" become rectangle views. Every other display type
            // becomes an icon.
            docPage.extras?.forEach { extra ->
                if (extra.displayType == "rect") {
                    // Skip links that have no remote path.
                    if (extra.type == "link" && extra.remotePath.isEmpty()) {
                        return@forEach
                    }
                    // PDF x values are scaled by mSize.x / pdfWidth. For example, with pdfWidth
                    // 600 and a 900 px fit width, a left of 100 maps to 150.
                    val left = extra.position!!.left / docPage.pdfWidth * mSize!!.x
                    val right = extra.position!!.right / docPage.pdfWidth * mSize!!.x
                    val top = extra.position!!.top / docPage.pdfHeight * mSize!!.y
                    val bottom = extra.position!!.bottom / docPage.pdfHeight * mSize!!.y
                    val rect = RectF(left, top, right, bottom)

                    val rectLeft = (extra.position!!.left / docPage.pdfWidth * mSize!!.x).toInt()
                    // The margin top flips the y axis: (pdfHeight - top - cbTop) * mSize.y /
                    // pdfHeight. For example, pdfHeight 800, top 700, cbTop 0 and a 1200 px height
                    // give 150. The RectF above keeps the unflipped y values.
                    val rectTop = ((docPage.pdfHeight - extra.position!!.top - docPage.cbTop) * (mSize!!.y / docPage.pdfHeight)).toInt()
                    val params = RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                    params.setMargins(rectLeft, rectTop, 0, 0)

                    // A 3D rectangle is always tracked. Other rectangles are tracked only when
                    // isDownloadable() is true.
                    if (extra.type == "3d") {
                        val rectView3D = RectView3D(activity, extra, rect)
                        extra3DRectMap[extra.getterLexikonId()] = rectView3D
                        mContentView.addView(rectView3D, params)
                    } else {
                        val rectView = ExtraRectView(activity, extra, rect)
                        if (extra.isDownloadable()) {
                            // Track downloadable extras.
                            extraRectMap[extra.getterLexikonId()] = rectView
                        }
                        mContentView.addView(rectView, params)
                    }
                } else {
                    // Draw default extra icons.
                    addExtraIconToPage(docPage, extra)
                }
            }
            // Draw content rectangle of the page.
            if (docPage.contents.isNotEmpty()) {
                // Content rectangles use the same conversion as extras. They are built with a null
                // extra and carry the content through contentRect instead.
                for (i in 0 until docPage.contents.size) {
                    val content = docPage.contents[i]
                    val left = content.left / docPage.pdfWidth * mSize!!.x
                    val right = content.right / docPage.pdfWidth * mSize!!.x
                    val top = content.top / docPage.pdfHeight * mSize!!.y
                    val bottom = content.bottom / docPage.pdfHeight * mSize!!.y
                    val rect = RectF(left, top, right, bottom)

                    val rectLeft = (content.left / docPage.pdfWidth * mSize!!.x).toInt()
                    val rectTop = ((docPage.pdfHeight - content.top - docPage.cbTop) * (mSize!!.y / docPage.pdfHeight)).toInt()
                    val params = RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                    params.setMargins(rectLeft, rectTop, 0, 0)

                    val rectView = ExtraRectView(activity, null, rect)
                    rectView.contentRect = content
                    mContentView.addView(rectView, params)
                }
            }
        }
        // Requests a layout so the newly added children are measured and placed.
        requestLayout()
    }

    /**
     * Places a square icon for a non-rect extra. A left value beyond the page width has the width
     * subtracted once. For example, with pdfWidth 600, a left of 750 becomes 150.
     */
    fun addExtraIconToPage(documentPage: DocumentPage, extraItem: Extra) {
        var posLeft = extraItem.position!!.left
        if (posLeft > documentPage.pdfWidth) {
            posLeft -= documentPage.pdfWidth
        }
        // The tool image is the file named after the subtype with ".png", taken from the tool
        // images folder. It is used only if that file exists; otherwise null is passed on.
        var toolFile: File? = null
        if (extraItem.type == "tool") {
            // Use the tool image if it exists.
            val tool = File(fileManager.getToolImagesPath(), "${extraItem.subtype}.png")
            if (tool.exists()) {
                toolFile = tool
            }
        }

        val extraWithIcon = ExtraWithIcon(extraItem, toolFile)
        val contentView = ExtraIconViewGroup(activity, extraWithIcon)

        // The click listener field is read at click time. It can therefore be set after the icons
        // are added, but it must be non-null by the time a click happens.
        contentView.setOnClickListener { v ->
            extraItemClickListener!!.onExtraClick(v, extraItem)
        }
        contentView.setOnLongClickListener { v ->
            extraItemClickListener!!.onExtraLongClick(v, extraItem)
            // Returning true consumes the long press.
            true
        }

        // If it is not yet downloaded, then display the overlay.
        if (!extraItem.isDownloaded) {
            contentView.displayOverlay()
        } else  {
            contentView.hideOverlay()
        }

        // Hide overlay on rooted devices.
        if (RootUtils.isDeviceRooted()) {
            contentView.hideOverlay()
        }

        extraIconMap[extraItem.getterLexikonId()] = contentView

        // Get icon width depending on screen orientation.
        var width = mSize!!.x / portraitIconSizeDivider
        val mDocView = activity.getMDocView()

        if (mDocView!!.isLandscape) {
            width = mSize!!.y / landscapeIconSizeDivider
        }

        val iconSize = width
        // The icon margin is one eighth of the icon size, so a 48 px icon gets 6 px. The icon is
        // shifted left by that amount; the top is not shifted.
        val iconMargin = iconSize / 8
        val left = (posLeft / documentPage.pdfWidth * mSize!!.x).toInt()
        val top = ((documentPage.pdfHeight - extraItem.position!!.top - documentPage.cbTop) * (mSize!!.y / documentPage.pdfHeight)).toInt()
        val params = RelativeLayout.LayoutParams(iconSize, iconSize)
        params.setMargins(left - iconMargin, top, 0, 0)
        mContentView.addView(contentView, params)
    }

    /**
     * Adds a view for each item of each stored layer. "icon" items follow the same sizing and y
     * flip as extra icons. Every other display type is placed as an image.
     */
    private fun displayLayerItems(docPage: DocumentPage) {
        Timber.d("pdf width: %f, height: %f", docPage.pdfWidth, docPage.pdfHeight)
        if (layerItemsMap.isEmpty()) {
            return
        }
        for (layerId in layerItemsMap.keys) {
            val layerItems = layerItemsMap[layerId] ?: continue
            for (i in layerItems.indices) {
                val layerItem = layerItems[i]
                val type = layerItem.type

                var iconSize = mSize!!.x / portraitIconSizeDivider
                // Image items are scaled by 800 / pdfHeight instead of by mSize. For example, with
                // pdfHeight 400 the zoom is 2, so an item 50 wide becomes 100 px.
                val imageZoom = 800 / docPage.pdfHeight
                val layerImageSize : Int
                val x : Int
                val y : Int

                if (layerItem.displayType != "icon") {
                    // If it is image display type.
                    // Calculate the size and coordinates.
                    layerImageSize = (layerItem.width * imageZoom).toInt()
                    // In image mode, iconSize is reused as the item's pixel height.
                    iconSize = (layerItem.height * imageZoom).toInt()

                    // Image positions are scaled without flipping the y axis, unlike icon
                    // positions.
                    x = (layerItem.posX * imageZoom).toInt()
                    y = (layerItem.posY * imageZoom).toInt()
                } else {
                    // This is icon display type.
                    // Calculate left and top coordinates.
                    val mDocView = activity.getMDocView()

                    if (mDocView!!.isLandscape) {
                        iconSize = mSize!!.y / landscapeIconSizeDivider
                    }

                    layerImageSize = iconSize

                    x = (layerItem.posX / docPage.pdfWidth * mSize!!.x).toInt()
                    y = ((docPage.pdfHeight - layerItem.posY - docPage.cbTop) * (mSize!!.y / docPage.pdfHeight)).toInt()
                }

                val layerView = LayerItemView(context)
                layerView.setOnClickListener { v ->
                    layerItemClickListener?.onLayerItemClick(v, layerItem)
                }

                layerView.setLayer(x.toFloat(), y.toFloat(), layerImageSize, iconSize)
                var displayItem = false

                // Image items are transformed from the layer folder,
                // icon items get an icon for their type.
                if (layerItem.displayType != "icon") {
                    val path = fileManager.getLayersFolder(msCode, layerId)
                    displayItem = layerView.applyTransformation(layerItem, path, mSize!!.y, mSize!!.x)
                } else {
                    layerView.init()
                    layerView.imageView?.setBackgroundColor(ContextCompat.getColor(context, R.color.layer_extra_bg))
                    layerView.imageView?.setImageResource(IconUtils.getIconWithShadow(type))
                    displayItem = true
                }
                if (displayItem) {
                    mContentView.addView(layerView)
                }
            }
        }
    }

    /**
     * Decodes the preview image for the current page, whose preview number is the page index plus
     * one. It samples the top strip, bgHeight pixels tall, and paints the document view with the
     * first swatch found, in the order vibrant, dark vibrant, light vibrant, muted, dark muted,
     * light muted. If no swatch is found, it uses white. It returns true only when the preview
     * decodes with a positive size; otherwise the background is left unchanged.
     */
    fun setBackground(): Boolean {
        val page = getPageIndex()
        val previewPath = fileManager.getPreviewFile(msCode, page + 1)
        if (previewPath != null && previewPath.exists()) {
            val previewFile = BitmapFactory.decodeFile(previewPath.absolutePath, null)
            val bgHeight = activity.applicationContext.resources.getDimension(R.dimen.bg_sample_height).toInt()
            var topColor = Color.WHITE
            if (previewFile != null) {
                if (previewFile.width > 0) {
                    if (previewFile.height > 0) {
                        val bgPalette = Palette.Builder(previewFile)
                            .clearFilters() /* by default palette ignore certain hues
                            (e.g. light pure black/white) to
                            avoid anomalous values */
                                .addFilter(
                                        EXCLUDE_BLACK_FILTER
                                )
                                .setRegion(0, 0, previewFile.width, bgHeight)
                                .maximumColorCount(3)
                                .generate()

                        if (bgPalette.vibrantSwatch != null) {
                            topColor = bgPalette.vibrantSwatch!!.rgb

                        } else if (bgPalette.darkVibrantSwatch != null) {
                            topColor = bgPalette.darkVibrantSwatch!!.rgb
                        } else if (bgPalette.lightVibrantSwatch != null) {
                            topColor = bgPalette.lightVibrantSwatch!!.rgb
                        } else if (bgPalette.mutedSwatch != null) {
                            topColor = bgPalette.mutedSwatch!!.rgb
                        } else if (bgPalette.darkMutedSwatch != null) {
                            topColor = bgPalette.darkMutedSwatch!!.rgb
                        } else if (bgPalette.lightMutedSwatch != null) {
                            topColor = bgPalette.lightMutedSwatch!!.rgb
                        }

                        activity.getMDocView()!!.setBackgroundColor(topColor)

                        return true
                    }
                }
            }

        }
        return false
    }

    /**
     * pageIndex is zero-based. The fit scale is the smaller of the two parent-to-page ratios. For
     * example, a 1080x1920 parent and a 600x800 page give min(1.8, 2.4) = 1.8, so mSize becomes
     * 1080x1440. Only the entire-page render is cancelled here, although the patch is cleared from
     * the screen.
     */
    fun setPageIndex(pageIndex: Int, size: PointF) {
        mPageNumber = pageIndex + 1
        mDrawingViewOld.pageNum = mPageNumber
        // Cancel pending render task
        try {
            cancelEntireDraw(false)
        } catch (e: InterruptedException) {
            Timber.e(e)
        }

        mSourceScale = Math.min(mParentSize.x / size.x, mParentSize.y / size.y)
        val newSize = Point((size.x * mSourceScale).toInt(), (size.y * mSourceScale).toInt())

        mSize = newSize

        mEntire.setImageBitmap(null)
        mEntire.visibility = View.INVISIBLE
        mEntire.invalidate()

        mPatchViewSize = null
        mPatchArea = null
        mPatch.setImageBitmap(null)
        mPatch.visibility = View.INVISIBLE
        mPatch.invalidate()

        // The indicator is created once per load and stays hidden for 100 ms, so a quick render
        // never shows it. PostDrawEntirePageRunnable removes it afterwards.
        if (mBusyIndicator == null) {
            mBusyIndicator = ProgressBar(mContext)
            mBusyIndicator!!.isIndeterminate = true
            mBusyIndicator!!.indeterminateDrawable.setColorFilter(
                ContextCompat.getColor(context, R.color.accent),
                PorterDuff.Mode.SRC_IN
            )
            mBusyIndicator!!.setBackgroundResource(R.drawable.busy)
            addView(mBusyIndicator)
            mBusyIndicator!!.visibility = View.INVISIBLE
            // The null check covers the case where the render has already finished and removed the
            // indicator.
            mHandler.postDelayed({
                if (mBusyIndicator != null) {
                    mBusyIndicator!!.visibility = View.VISIBLE
                }
            }, PROGRESS_DIALOG_DELAY.toLong())
        }

        val width = mSize!!.x
        val height = mSize!!.y

        // Build a render task to run in the background
        val task = DrawPageRunnable(
            mEntireBm, width, height, 0, 0,
            PostDrawEntirePageRunnable(mPageNumber)
        )

        // Render the page in the background
        mDrawEntireThread = Thread(task)
        mDrawEntireThread!!.start()
        // Each overlay layer receives the page index, the fit size and the PDF page size.
        mSearchLayer.initForPage(pageIndex, mSize!!, mCore.getPageSize(pageIndex))
        mHighlightLayer.initForPage(pageIndex, mSize!!, mCore.getPageSize(pageIndex))

        // The overlay children are cleared here. setBlocks has to run again afterwards to refill
        // them.
        mContentView.removeAllViews()
        mDrawingViewOld.visibility = View.GONE

        requestLayout()
    }

    /**
     * Under UNSPECIFIED the view uses its fit size. Otherwise it takes the size it was given.
     * mSize must be set before measuring.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width: Int

        when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.UNSPECIFIED -> width = mSize!!.x
            MeasureSpec.AT_MOST -> width = MeasureSpec.getSize(widthMeasureSpec)
            MeasureSpec.EXACTLY -> width = MeasureSpec.getSize(widthMeasureSpec)
            else -> width = MeasureSpec.getSize(widthMeasureSpec)
        }

        val height: Int
        when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.UNSPECIFIED -> height = mSize!!.y
            MeasureSpec.AT_MOST -> height = MeasureSpec.getSize(heightMeasureSpec)
            MeasureSpec.EXACTLY -> height = MeasureSpec.getSize(heightMeasureSpec)
            else -> height = MeasureSpec.getSize(heightMeasureSpec)
        }

        setMeasuredDimension(width, height)
        if (mBusyIndicator != null) {
            // The limit is half of the smaller parent side; for example, a 1080x1920 parent gives
            // 540. OR-ing the mode with the size builds the measure spec directly.
            val limit = Math.min(mParentSize.x, mParentSize.y) / 2
            mBusyIndicator!!.measure(MeasureSpec.AT_MOST or limit, MeasureSpec.AT_MOST or limit)
        }
        var n = 0
        val N = childCount
        while (n < N) {
            val v = getChildAt(n)
            // The progress bar was already measured above. Every other visible child receives the
            // specs this view got.
            if (v.visibility != GONE && v !is ProgressBar) {
                v.measure(widthMeasureSpec, heightMeasureSpec)
            }
            n++
        }
    }

    /**
     * The scale is the laid-out size divided by the fit size. For example, a 2160 px width over a
     * 1080 px fit width gives xscale 2.0. The matrix is updated only when the bitmap view's
     * current size differs from the new size.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val w = right - left
        val h = bottom - top

        val xscale = w.toFloat() / mSize!!.x
        val yscale = h.toFloat() / mSize!!.y

        if (mEntire != null) {
            if (mEntire.width != w || mEntire.height != h) {
                mEntireMat.setScale(xscale, yscale)
                mEntire.imageMatrix = mEntireMat
                mEntire.invalidate()
            }
            mEntire.layout(0, 0, w, h)
        }

        // The content layer receives both scales. The search layer, highlight layer and drawing
        // layer receive only xscale.
        mContentView.setScalex(xscale)
        mContentView.setScaley(yscale)
        mContentView.layout(0, 0, w, h)

        mSearchLayer.setScale(xscale)
        mSearchLayer.layout(0, 0, w, h)

        mHighlightLayer.setScale(xscale)
        mHighlightLayer.layout(0, 0, w, h)

        mDrawingViewOld.scale = xscale
        mDrawingViewOld.layout(0, 0, w, h)

        // A patch rendered for a different view size is stale, so it is hidden and forgotten.
        // Otherwise it is placed again at its stored area.
        if (mPatchViewSize != null) {
            if (mPatchViewSize!!.x != w || mPatchViewSize!!.y != h) {
                // Zoomed since patch was created
                mPatchViewSize = null
                mPatchArea = null
                if (mPatch != null) {
                    mPatch.setImageBitmap(null)
                    mPatch.visibility = View.INVISIBLE
                    mPatch.invalidate()
                }
            } else {
                mPatch.layout(mPatchArea!!.left, mPatchArea!!.top, mPatchArea!!.right, mPatchArea!!.bottom)
            }
        }

        if (mBusyIndicator != null) {
            val bw = mBusyIndicator!!.measuredWidth
            val bh = mBusyIndicator!!.measuredHeight
            // Centers the indicator using the size it was measured at.
            mBusyIndicator!!.layout((w - bw) / 2, (h - bh) / 2, (w + bw) / 2, (h + bh) / 2)
        }
    }

    /**
     * left, top, right and bottom give this view's position in its parent. If either dimension
     * equals the fit size, the view counts as unzoomed and the patch is hidden. Otherwise the
     * patch area is the parent rectangle intersected with the view, made view-relative. For
     * example, a 2160x2880 view at (-500, -300) in a 1080x1920 parent gives the patch area (500,
     * 300, 1580, 2220).
     */
    fun updateHq(update: Boolean) {
        if (mSize == null) {
            return
        }
        val viewArea = Rect(left, top, right, bottom)
        if (viewArea.width() == mSize!!.x || viewArea.height() == mSize!!.y) {
            // If the viewArea's size matches the unzoomed size, there is no need for an hq patch
            if (mPatch != null) {
                mPatch.setImageBitmap(null)
                mPatch.visibility = View.INVISIBLE
                mPatch.invalidate()
            }
        } else {
            val patchViewSize = Point(viewArea.width(), viewArea.height())
            val patchArea = Rect(0, 0, mParentSize.x, mParentSize.y)

            // Intersect and test that there is an intersection
            if (!patchArea.intersect(viewArea)) {
                // If the page does not overlap the parent at all, nothing is rendered and the
                // current patch stays as it is.
                return
            }

            // Offset patch area to be relative to the view top left
            patchArea.offset(-viewArea.left, -viewArea.top)

            // The same area at the same size is not rendered again unless update is true.
            val areaUnchanged = patchArea == mPatchArea && patchViewSize == mPatchViewSize
            if (areaUnchanged && !update) {
                return
            }

            // Cancel pending render task
            try {
                cancelPatchDraw(false)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

            // Render the patch in the background
            mDrawPatchThread = Thread(DrawPageRunnable(
                mPatchBm, patchViewSize.x, patchViewSize.y,
                patchArea.left, patchArea.top,
                PostDrawPatchPageRunnable(patchViewSize, patchArea)
            ))
            mDrawPatchThread!!.start()
        }
    }

    fun removeHq() {
        // Stop the drawing of the patch if running
        try {
            cancelPatchDraw(false)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        // The thread reference is cleared even when the thread has already finished. This also
        // drops a result that is posted but has not run yet.
        mDrawPatchThread = null

        // And get rid of it
        mPatchViewSize = null
        mPatchArea = null
        if (mPatch != null) {
            mPatch.setImageBitmap(null)
            mPatch.visibility = View.INVISIBLE
            mPatch.invalidate()
        }
    }

    /**
     * Returns -1 when no page is set.
     */
    fun getPageIndex(): Int {
        return mPageNumber-1
    }

    fun displayDrawingView() {
        mDrawingViewOld.visibility = View.VISIBLE
        mDrawingViewOld.initDrawingView()
    }

    fun setPageViewListener(listener: PageViewListener?) {
        this.listener = listener
    }

    /**
     * Replaces the item list for this layer id. The change shows up on the next setBlocks.
     */
    fun setLayerItems(layerItems: List<LayerItem>, layerId: String) {
         layerItemsMap[layerId] = layerItems
    }

    fun removeLayerItems(layerId: String) {
        layerItemsMap.remove(layerId)
    }

    fun clearLayerItems() {
        layerItemsMap.clear()
    }

    fun setLayerItemClickListener(layerItemClickListener: LayerItemClickListener?) {
        this.layerItemClickListener = layerItemClickListener
    }

    fun setExtraItemClickListener(extraItemClickListener: ExtraItemClickListener?) {
        this.extraItemClickListener = extraItemClickListener
    }

    interface LayerItemClickListener {
        fun onLayerItemClick(v: View, layerItem: LayerItem)
    }

    interface ExtraItemClickListener {
        fun onExtraClick(v: View, extra: Extra)
        fun onExtraLongClick(v: View, extra: Extra)
    }

    interface PageViewListener {
        fun onPageLoaded(page: Int)
    }

    companion object {
        /**
         * The delay is in milliseconds before the busy indicator appears.
         */
        private const val PROGRESS_DIALOG_DELAY = 100
        /**
         * Palette HSL arrays hold lightness at index 2, on a scale from 0 to 1. Colors with
         * lightness at or below 0.05 are rejected, while near-white colors are still allowed.
         */
        private val EXCLUDE_BLACK_FILTER: Palette.Filter = object : Palette.Filter {
            private val BLACK_MAX_LIGHTNESS = 0.05f
            override fun isAllowed(rgb: Int, hsl: FloatArray): Boolean {
                return !isBlack(hsl)
            }
            /**
             * @return true if the supplied HSL values classifies as black
             */
            private fun isBlack(hslColor: FloatArray): Boolean {
                return hslColor[2] <= BLACK_MAX_LIGHTNESS
            }
        }

    }
}
