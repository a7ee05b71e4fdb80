/*
 * Shows one image full screen and, when opened for classwork, lets the user draw over it and send
 * back the combined picture. Subclasses set the source in initParams, show it with loadImage and
 * fetch it with a blocking getBitmap. After the first layout pass of the content container, a
 * background thread fetches the bitmap, sizes a DrawingView to the container and the main thread
 * adds it. The drawingMode flag, which is restored from saved state, changes through the header
 * buttons and back presses, and updateHeaderButtons applies it. A markup request for this
 * classwork id composes the image and the drawing into a PNG, posts it on the event bus, deletes
 * the SVG drawing and finishes.
 */
package eu.weldador.mozabook.ui.extraplayers.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.view.WindowManager
import android.widget.FrameLayout
import eu.weldador.mozabook.data.classwork.ClassworkImage
import eu.weldador.mozabook.data.preferences.IntPreferenceType
import eu.weldador.mozabook.databinding.ActivityImageViewerBinding
import eu.weldador.mozabook.draw.DrawingPreferences
import eu.weldador.mozabook.draw.PencilPreferences
import eu.weldador.mozabook.rxbus.ClassworkData
import eu.weldador.mozabook.ui.ExtraPlayerActivity
import eu.weldador.mozabook.ui.views.DrawingView
import eu.weldador.mozabook.utils.extensions.isPortrait
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

abstract class ImageViewerActivity : ExtraPlayerActivity() {

    @Inject
    @Named("pencil_color_preference")
    lateinit var pencilColorPreference: IntPreferenceType

    @Inject
    @Named("pencil_thick_preference")
    lateinit var pencilThickPreference: IntPreferenceType

    /**
     * Set in onCreate before initParams and loadImage run, so subclasses can use it in loadImage.
     */
    lateinit var binding: ActivityImageViewerBinding

    override fun getScreenName(): String = "ImageViewer"

    /**
     * Protected so a subclass can set it; here it is read from the extras only when is_online is
     * true.
     */
    protected var url: String? = null

    /**
     * Shown in the header and used as the title of the sent ClassworkImage.
     */
    private var title = ""

    /**
     * The drawing overlay is built only when this is true.
     */
    private var fromClasswork = false
    private var isOnline = false
    private var isMarkupEnabled = false

    var layoutListener: OnGlobalLayoutListener? = null

    /**
     * Written by the background thread in loadBitmap and read when the image and the markup are
     * composed.
     */
    var imageBitmap: Bitmap? = null

    /**
     * Disposed in onDestroy if it was set.
     */
    var evenBusDisposable: Disposable? = null

    /**
     * Saved and restored across recreation and applied to the views by updateHeaderButtons.
     */
    var drawingMode = false

    /**
     * Stays null until initDrawingView builds it, so most uses go through ?. calls.
     */
    private var drawingView: DrawingView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val bundle = intent.extras
        // Without extras, every parameter keeps its default: empty title, not from classwork, no
        // markup.
        bundle?.let { initParams(it) }

        binding.extraPlayerHeader.title.text = title
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        if (isMarkupEnabled) {
            binding.extraPlayerHeader.btnDraw.visibility = View.VISIBLE
        }

        loadImage()

        // The drawing view needs the container's measured size, so setup waits for a global layout
        // pass. The listener removes itself on the first pass, so loadBitmap starts only once.
        layoutListener = OnGlobalLayoutListener {
            if (fromClasswork) {
                binding.content.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
                loadBitmap()
            }
        }

        binding.content.viewTreeObserver
            .addOnGlobalLayoutListener(layoutListener)

        savedInstanceState?.let {
            // The restored mode is applied once the drawing view is set up, because that setup
            // ends with updateHeaderButtons.
            drawingMode = it.getBoolean(STATE_IS_IN_DRAWING_MODE)
        }

        binding.content.setOnClickListener { onBackgroundClick() }
        binding.extraPlayerHeader.closeBtn.setOnClickListener { onCloseButtonClick() }
        binding.extraPlayerHeader.btnDraw.setOnClickListener { onDrawButtonClick() }
        binding.headerDraw.drawmodeExitBtn.setOnClickListener { onCloseDrawingButtonClick() }
    }

    override fun onResume() {
        super.onResume()
        // Five seconds after each resume, showT is called on animTop if it is still open; a
        // background click calls the same method.
        Handler().postDelayed({ runOnUiThread {
            if (binding.animTop.isOpen) {
                binding.animTop.showT()
            }
        } }, 5000)
    }

    override fun onDestroy() {
        super.onDestroy()
        evenBusDisposable?.dispose()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stored before super so the flag is part of the saved bundle.
        outState.putBoolean(STATE_IS_IN_DRAWING_MODE, drawingMode)
        super.onSaveInstanceState(outState)
    }

    override fun onBackPressed() {
        // In drawing mode the first back press only leaves drawing mode, and a second one closes
        // the activity.
        if (drawingMode) {
            drawingMode = false
            updateHeaderButtons()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Subclasses override this and call super first, then read their own source extra.
     */
    protected open fun initParams(extras: Bundle) {
        classworkExtraId = extras.getString(EXTRA_CLASSWORK_ID, "")
        title = extras.getString(EXTRA_TITLE, "")
        fromClasswork = extras.getBoolean(EXTRA_FROM_CLASSWORK, false)
        isOnline = extras.getBoolean("is_online", false)
        isMarkupEnabled = extras.getBoolean("markup_enabled", false)

        if (isOnline) {
            url = extras.getString("url", "")
        }
    }

    /**
     * getBitmap may block, for example on a Picasso get(), so it runs on a plain thread, and
     * initDrawingView is then called from that thread too.
     */
    private fun loadBitmap() {
        Thread {
            val st = System.currentTimeMillis()
            imageBitmap = getBitmap()
            val width = imageBitmap!!.getWidth()
            val height = imageBitmap!!.getHeight()
            Timber.d("image's width: $width; height: $height; received in ${System.currentTimeMillis() - st}ms")
            // init drawing
            initDrawingView(ImageSize(width, height))
        }.start()
    }

    private fun initDrawingView(imageSize: ImageSize) {
        // Does nothing once a drawing view exists.
        if (drawingView != null) {
            return
        }

        val containerWidth = binding.content.width
        val containerHeight = binding.content.height
        val initialWidth: Float
        val initialHeight: Int
        // The view is fitted to the container's shorter side. Container 1080x1920 with image
        // 2000x1000: scale = 1080/2000 = 0.54, giving a 1080x540 view. Container 1920x1080 with
        // image 1000x2000: scale = 1080/2000 = 0.54, giving 540x1080.
        if (containerWidth < containerHeight) {
            initialWidth = containerWidth.toFloat()
            initialHeight = imageSize.width
        } else {
            initialWidth = containerHeight.toFloat()
            initialHeight = imageSize.height
        }
        val scale = initialWidth / initialHeight

        // Without a logged-in user no drawing view is built, and drawing stays unavailable.
        val userId = loginRepository.currentUser?.userId ?: return
        val drawingFolder = fileManager.getClassworkDrawingFolder(userId)

        val parameters = FrameLayout.LayoutParams(
            (imageSize.width * scale).toInt(),
            (imageSize.height * scale).toInt(),
        ).apply {
            gravity = Gravity.CENTER
        }

        // The drawing is stored as an SVG named after the classwork id, which is the same file
        // that deleteDrawing removes.
        drawingView = DrawingView(
            this,
            File(drawingFolder, "$classworkExtraId.svg"),
            isPortrait
        )
        drawingView?.layoutParams = parameters
        drawingView?.initDrawingView()

        // The view hierarchy may only be changed on the main thread. The view is first detached
        // from any parent, because addView throws for a child that already has one.
        Handler(mainLooper).post {
            // add DrawingView
            drawingView?.let { drawingView ->
                drawingView.parent?.let {
                    (it as ViewGroup).removeView(drawingView)
                }

                binding.content.addView(drawingView)
            }

            // set preferences
            val pencilPreferences = initPencilPreferences()
            drawingView?.let {
                it.setColor(pencilPreferences.strokeColor)
                it.setStrokeWidth(pencilPreferences.strokeWidth.toInt())
                updateHeaderButtons()
            }
        }
    }

    /**
     * Builds the pencil controls inside the drawing header, preselects the stored color and
     * thickness indexes, and sends each change both to the stored preference and to the drawing
     * view.
     */
    private fun initPencilPreferences(): PencilPreferences {
        val pencilPreferences = PencilPreferences(this, binding.headerDraw.headerDrawBlock)

        pencilPreferences.setColorByIndex(pencilColorPreference.get())
        pencilPreferences.setWidthByIndex(pencilThickPreference.get())

        pencilPreferences.setListener(object : DrawingPreferences.DrawingPreferencesListener {
            override fun onUndoClick() {
                drawingView?.undo()
            }

            override fun onClearClick() {
                drawingView?.clear()
            }

            override fun onColorChanged(index: Int, color: Int) {
                pencilColorPreference.set(index)
                drawingView?.setColor(color)
            }

            override fun onThicknessChanged(thicknessIndex: Int, thicknessWidth: Float) {
                pencilThickPreference.set(thicknessIndex)
                drawingView?.setStrokeWidth(thicknessWidth.toInt())
            }
        })

        pencilPreferences.init()

        return pencilPreferences
    }

    fun onBackgroundClick() {
        binding.animTop.showT()
    }

    fun onCloseButtonClick() {
        finish()
    }

    fun onDrawButtonClick() {
        drawingMode = true
        updateHeaderButtons()
    }

    fun onCloseDrawingButtonClick() {
        drawingMode = false
        updateHeaderButtons()
    }

    /**
     * In drawing mode the drawing tools replace the title, draw, close and divider views. Outside
     * it they return, and the draw button shows only if markup is enabled.
     */
    private fun updateHeaderButtons() {
        if (drawingMode) {
            drawingView?.enableDrawing()
            binding.headerDraw.headerDrawBlock.visibility = View.VISIBLE
            binding.extraPlayerHeader.title.visibility = View.GONE
            binding.extraPlayerHeader.btnDraw.visibility = View.GONE
            binding.extraPlayerHeader.closeBtn.visibility = View.GONE
            binding.extraPlayerHeader.bookHeaderDivider.visibility = View.GONE
        } else {
            drawingView?.disableDrawing()
            binding.headerDraw.headerDrawBlock.visibility = View.GONE
            binding.extraPlayerHeader.title.visibility = View.VISIBLE
            binding.extraPlayerHeader.btnDraw.visibility = if (isMarkupEnabled) View.VISIBLE else View.GONE
            binding.extraPlayerHeader.closeBtn.visibility = View.VISIBLE
            binding.extraPlayerHeader.bookHeaderDivider.visibility = View.VISIBLE
        }
    }

    /**
     * Ignores requests for other ids. Builds an ARGB bitmap the size of the drawing view, draws
     * the image stretched to that size at the origin, then draws the view on top, and compresses
     * the result to PNG on the io scheduler. If the drawing view or the image is still null, the
     * !! throws and the error handler only logs it.
     */
    override fun onRequestImageWithMarkup(id: String?) {
        if (id != classworkExtraId) return
        Single.fromCallable {
            val bitmap = Bitmap.createBitmap(drawingView!!.width, drawingView!!.height,
                Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val newBitmap = Bitmap.createScaledBitmap(imageBitmap!!, drawingView!!.width,
                drawingView!!.height, false)
            canvas.drawBitmap(newBitmap, 0f, 0f, null as Paint?)
            drawingView?.draw(canvas)
            Timber.d("bitmap: $bitmap")
            return@fromCallable bitmap.toBitmapArray() ?: INVALID_BYTE_ARRAY
        }.subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { bitmap ->
                    if (bitmap !== INVALID_BYTE_ARRAY) {
                        // The check is by identity, so only the sentinel returned after a failed
                        // compression is skipped. Finish runs in both cases.
                        val classworkImage = ClassworkImage(title, bitmap, classworkExtraId)
                        eventBus.post(ClassworkData.SEND_IMAGE(classworkImage))
                        deleteDrawing()
                    }
                    finish()
                }, { error -> Timber.e(error) }
            )
    }

    /**
     * PNG is lossless, so the quality value of 100 has no effect. This returns null only if an
     * IOException is caught.
     */
    private fun Bitmap.toBitmapArray(): ByteArray? {
        var byteArray: ByteArray? = null
        val stream = ByteArrayOutputStream()
        compress(Bitmap.CompressFormat.PNG, 100, stream)
        try {
            stream.flush()
            byteArray = stream.toByteArray()
            stream.close()
        } catch (e: IOException) {
            Timber.e(e)
        }
        return byteArray
    }

    private fun deleteDrawing() {
        // With no current user, nothing is deleted.
        val userId = loginRepository.currentUser?.userId ?: return
        val drawingFolder = fileManager.getClassworkDrawingFolder(userId)
        File(drawingFolder, "$classworkExtraId.svg").delete()
    }

    override fun onCloseExtra(id: String?) {
        // The drawing file for this activity's classwork id is deleted, whatever id was passed in.
        deleteDrawing()
        super.onCloseExtra(id)
    }

    override fun onCloseAllExtra() {
        deleteDrawing()
        super.onCloseAllExtra()
    }

    /**
     * Called from the background thread in loadBitmap; it must return the same image that
     * loadImage shows.
     */
    abstract fun getBitmap(): Bitmap

    /**
     * Called in onCreate after initParams, to show the image in binding.image.
     */
    abstract fun loadImage()

    companion object {
        // Sentinel for a failed compression, compared by identity in onRequestImageWithMarkup.
        val INVALID_BYTE_ARRAY = byteArrayOf()

        // Extras
        const val EXTRA_IMAGE = "extra_image"
        const val EXTRA_CLASSWORK_ID = "classwork_id"
        const val EXTRA_PATH = "path"
        const val EXTRA_TITLE = "title"
        const val EXTRA_FROM_CLASSWORK = "from_classwork"

        // Saved State
        const val STATE_IS_IN_DRAWING_MODE = "is_in_drawing_mode"
    }
}
