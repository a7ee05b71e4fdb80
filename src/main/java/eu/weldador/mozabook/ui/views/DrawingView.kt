package eu.weldador.mozabook.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import eu.weldador.mozabook.beans.DrewPath
import eu.weldador.mozabook.svg.SvgImage
import eu.weldador.mozabook.svg.SvgImageDrawer
import eu.weldador.mozabook.svg.SvgPathElement
import eu.weldador.mozabook.svg.SvgPathSeg
import eu.weldador.mozabook.svg.SvgPathSegLineTo
import eu.weldador.mozabook.svg.SvgPathSegMoveTo
import eu.weldador.mozabook.svg.parser.SvgXmlHandler
import java.io.File
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import timber.log.Timber

class DrawingView(context: Context,
                   /**
                    * SVG file used for drawing at current page of the telebook.
                    */
                   private val svgFile: File,
                   /**
                    * **True** if the view is shown in portrait mode, **false** if in landscape mode.
                    */
                   private val portraitMode: Boolean) : View(context) {
    /**
     * Svg image in Android memory.
     */
    private var svgImage: SvgImage? = null
    /**
     * Page number of telebook.
     */
    private var pageNum = 0
    /**
     * Stroke width of new paths.
     */
    private var width = 0
    /**
     * Scale applied to touch coordinates and to drawing.
     */
    private var scale = 1f
    /**
     * History of drawn paths used for restoration.
     */
    var history: MutableList<DrewPath> = ArrayList()
    /**
     * Paint of the path currently drawn.
     */
    private var paint = Paint()
    /**
     * Path of element which is currently drawn.
     */
    private var pathInProgress = Path()
    /**
     * Points from [MotionEvent] history, that form currently drawn path.
     */
    private var polyLinePts: MutableList<PointF> = ArrayList()
    /**
     * Color of new paths.
     */
    private var color = Color.WHITE
    /**
     * **True** if drawing is allowed, **false** otherwise.
     */
    var isDrawingEnabled = false
    /**
     * Opacity of new paths.
     */
    private var opacity = 1.0f
    /**
     * Set in [clear]. It prevents the next save of the current image.
     */
    private var svgDeleted = false
    /**
     * Whether the SVG image has unsaved changes.
     */
    private var svgImageChanged = false
    /**
     * Whether a path is currently being drawn.
     */
    private var drawInProgress = false
    /**
     * Coordinates of the last point added to the drawn path.
     */
    private var lastSegmentX = 0f
    private var lastSegmentY = 0f
    /**
     * Handler reading and writing the SVG file.
     */
    private val xmlHandler = SvgXmlHandler()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Apply the view's scale to the drawing.
        canvas.save()
        canvas.scale(scale, scale)
        // Draw paths saved in DrawingView
        if (!history.isEmpty()) {
            val saved = history.size
            for (i in 0 until saved) {
                val drewPath = history[i]
                if (drewPath.isPoint) {
                    // A single point is drawn as a dot.
                    val points = drewPath.points
                    // A radius of half the stroke width makes the dot as thick as a line of the
                    // same paint.
                    canvas.drawCircle(points[0].x, points[0].y, (drewPath.paint.strokeWidth / 2).toFloat(), drewPath.paint)
                } else {
                    canvas.drawPath(drewPath.path, drewPath.paint)
                }
            }
        }
        // Draw currently drawn line.
        if (drawInProgress) {
            canvas.drawPath(pathInProgress, paint)
        }
        canvas.restore()
    }

    /**
     * Creates an empty SVG image if needed and loads an existing drawing.
     */
    fun initDrawingView() {
        Timber.d("initDrawingView() called on page: %d", pageNum)
        if (svgImage == null) {
            svgImage = SvgImage()
            // getWidth() is needed because the width field here holds the stroke width, not the
            // view width.
            svgImage!!.width = getWidth().toFloat()
            svgImage!!.height = height.toFloat()
            invalidate()
        }
        if (hasDrawing()) {
            loadSvgDrawing()
        }
    }

    /**
     * Loads svg drawing from memory, parses it and adds paths to [history] list.
     */
    private fun loadSvgDrawing() {
        Timber.d("loadSvgDrawing() called on page %d", pageNum)
        val executor = Executors.newSingleThreadExecutor()
        // Parsing runs on a worker thread, but future.get() below blocks the caller until it
        // finishes. shutdown() lets that thread end once the task is done.
        val future = executor.submit<SvgImage> {
            xmlHandler.setSvgFile(svgFile)
            xmlHandler.openSvg()
        }
        executor.shutdown()
        try {
            svgImage = future.get()
            if (svgImage != null) {
                if (!history.isEmpty()) {
                    // History is cleared before it is rebuilt, so reloading does not duplicate
                    // paths.
                    history.clear()
                }
                createPathFromSvg(svgImage!!)
            } else {
                svgImage = SvgImage()
                history = ArrayList()
            }
            Timber.d("nmb of elements in svg: %d", svgImage!!.elements.size)
            // The image size follows the current view size, not the size read from the file.
            svgImage!!.width = getWidth().toFloat()
            svgImage!!.height = height.toFloat()
            invalidate()
        } catch (e: InterruptedException) {
            e.printStackTrace()
            // Without a loaded image, drawing and saving stay off so the existing file is kept.
            svgImage = null
        } catch (e: ExecutionException) {
            e.printStackTrace()
            svgImage = null
        }
    }

    private fun createPathFromSvg(svgImage: SvgImage) {
        val elements = svgImage.elements
        if (elements.isEmpty()) return
        for (element in elements) {
            // Every element must be an SvgPathElement, otherwise the cast throws.
            val pathElement = element as SvgPathElement
            val segments = pathElement.segments
            val fillPaint = SvgImageDrawer.getFillPaint(element)
            val strokePaint = SvgImageDrawer.getStrokePaint(element)
            // Rescale paths drawn in the other orientation.
            var scale = 1f
            if (portraitMode && element.viewMode == "landscape") {
                // Rescales from the orientation the element was saved in to the current one.
                // Example: a view 800 wide and 1280 high in portrait gives 0.625 for a landscape
                // element.
                scale = getWidth().toFloat() / height.toFloat()
            } else if (!portraitMode && element.viewMode == "portrait") {
                scale = getWidth().toFloat() / height.toFloat()
            }
            // A moveTo with a single lineTo is a tap. It becomes a one-point entry with an empty
            // Path at the lineTo coordinate. Only a stroked element is kept.
            if (segments.size == 2) {
                val moveTo =
                    segments[1] as SvgPathSegLineTo
                if (strokePaint != null) {
                    val computedPath = Path()
                    val points: MutableList<PointF> =
                        ArrayList(1)
                    points.add(
                        PointF(
                            moveTo.x * scale,
                            moveTo.y * scale
                        )
                    )
                    val path =
                        DrewPath(
                            computedPath,
                            strokePaint!!,
                            points
                        )
                    history.add(path)
                }
            } else {
                val computedPath = Path()
                val points: MutableList<PointF> =
                    ArrayList()
                for (pathSeg in segments) {
                    when (pathSeg.type) {
                        SvgPathSeg.Type.moveTo -> {
                            val move =
                                pathSeg as SvgPathSegMoveTo
                            computedPath.moveTo(move.x * scale, move.y * scale)
                            points.add(
                                PointF(
                                    move.x * scale,
                                    move.y * scale
                                )
                            )
                        }
                        SvgPathSeg.Type.lineTo -> {
                            val line =
                                pathSeg as SvgPathSegLineTo
                            computedPath.lineTo(line.x * scale, line.y * scale)
                            points.add(
                                PointF(
                                    line.x * scale,
                                    line.y * scale
                                )
                            )
                        }
                        SvgPathSeg.Type.curveToCubic ->                             // TODO Implement!
                            throw NotImplementedError()
                        SvgPathSeg.Type.curveToQuadratic ->                             // TODO Implement!
                            throw NotImplementedError()
                        SvgPathSeg.Type.arcTo ->                             // TODO Implement!
                            throw NotImplementedError()
                    }
                }
                if (pathElement.isClosed) {
                    computedPath.close()
                }
                var path: DrewPath? = null
                if (fillPaint != null) {
                    path =
                        DrewPath(computedPath, fillPaint, points)
                }
                // When both paints exist the stroke paint wins, and each element adds one entry at
                // most.
                if (strokePaint != null) {
                    path =
                        DrewPath(computedPath, strokePaint, points)
                }
                if (path != null) {
                    history.add(path)
                }
            }
        }
    }

    /**
     * Sets the color of new paths.
     * @param color Color to be set for a new drawing.
     */
    fun setColor(color: Int) {
        this.color = color
    }

    /**
     * Sets the stroke width of new paths.
     * @param strokeWidth width in pixels.
     */
    fun setStrokeWidth(strokeWidth: Int) {
        width = strokeWidth
    }

    private fun setDrawPolyMode() {
        setOnTouchListener(drawPolyLineListener)
    }

    private fun buildSmoothCriminalSvgPath(pointF: List<PointF>): SvgPathElement {
        val element = SvgPathElement()
        element.isStroked = true
        element.strokeColor = color
        element.strokeWidth = width.toFloat()
        element.strokeOpacity = opacity
        element.isFilled = false
        element.viewMode = if (portraitMode) "portrait" else "landscape"
        element.addSegment(SvgPathSegMoveTo(pointF[0].x, pointF[0].y))
        var xd = pointF[1].x - pointF[0].x
        var yd = pointF[1].y - pointF[0].y
        var length0 = Math.sqrt((xd * xd + yd * yd).toDouble()).toFloat()
        var xd1: Float
        var yd1: Float
        var length1: Float
        var angle: Float
        // The first and last points are kept unchanged; only interior points are smoothed. This
        // needs at least two points, and the touch listener always adds one on ACTION_DOWN and one
        // on ACTION_UP.
        for (i in 0 until pointF.size - 2) {
            xd1 = pointF[i + 2].x - pointF[i + 1].x
            yd1 = pointF[i + 2].y - pointF[i + 1].y
            length1 = Math.sqrt((xd1 * xd1 + yd1 * yd1).toDouble()).toFloat()
            // Angle in degrees between the previous and the next segment, from their dot product
            // over the product of their lengths. Example: (0,0),(3,0),(6,3) gives a dot product of
            // 9 and lengths 3 and 4.243, so cos is 0.707 and the angle is 45°.
            angle = Math.toDegrees(Math.acos(((xd * xd1 + yd * yd1) / (length0 * length1)).toDouble()))
                .toFloat()
            // Turns under 60° replace the middle point with the centroid of the three points, so
            // (3,0) above becomes (3,1). Sharper corners keep the original point.
            if (angle < 60) { // Fix the point
                val point = PointF(
                    (pointF[i].x + pointF[i + 1].x + pointF[i + 2].x) / 3,
                    (pointF[i].y + pointF[i + 1].y + pointF[i + 2].y) / 3
                )
                element.addSegment(SvgPathSegLineTo(point.x, point.y))
            } else {
                element.addSegment(
                    SvgPathSegLineTo(
                        pointF[i + 1].x, pointF[i + 1].y
                    )
                )
            }
            // The current segment becomes the previous one for the next point, so its length is
            // not computed again.
            length0 = length1
            xd = xd1
            yd = yd1
        }
        val point = pointF[pointF.size - 1]
        element.addSegment(SvgPathSegLineTo(point.x, point.y))
        return element
    }

    /**
     * A listener for handling line drawing in this view , where each finger move triggers a new point.
     */
    val drawPolyLineListener = OnTouchListener { view, motionEvent ->
        if (!isDrawingEnabled) return@OnTouchListener false
        // Touches are ignored until initDrawingView has created svgImage.
        if (svgImage == null) {
            return@OnTouchListener false
        }
        Timber.d("motion event: %s", motionEvent)
        // Touch coordinates are divided by scale so stored points are in unscaled drawing space,
        // matching the canvas.scale in onDraw.
        val touchX = motionEvent.x / scale
        val touchY = motionEvent.y / scale
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                // Prepare an object for line drawing.
                paint.isAntiAlias = true
                paint.isDither = true
                paint.color = color
                paint.style = Paint.Style.STROKE
                paint.strokeJoin = Paint.Join.ROUND
                paint.strokeCap = Paint.Cap.ROUND
                paint.strokeWidth = width.toFloat()
                // Opacity 0..1 is mapped to alpha 0..255, so 0.5 gives 127.
                paint.alpha = (opacity * 255).toInt()
                // Start drawing at set coordinates.
                lastSegmentX = touchX
                lastSegmentY = touchY
                drawInProgress = true
                pathInProgress.reset()
                pathInProgress.moveTo(touchX, touchY)
                polyLinePts.clear()
                polyLinePts.add(PointF(touchX, touchY))
                // Returning true on ACTION_DOWN is what makes the view receive the following MOVE
                // and UP events.
                return@OnTouchListener true
            }
            MotionEvent.ACTION_MOVE -> {
                val historySize = motionEvent.historySize
                // With no batched samples, the current position is added without the tolerance
                // check. With batched samples only the historical points are used.
                if (historySize <= 0) {
                    pathInProgress.lineTo(touchX, touchY)
                    polyLinePts.add(PointF(touchX, touchY))
                    lastSegmentX = touchX
                    lastSegmentY = touchY
                }
                for (i in 0 until historySize) {
                    val historicalX = motionEvent.getHistoricalX(i) / scale
                    val historicalY = motionEvent.getHistoricalY(i) / scale
                    val deltaX = Math.abs(historicalX - lastSegmentX)
                    val deltaY = Math.abs(historicalY - lastSegmentY)
                    // Points closer than TOUCH_TOLERANCE on both axes to the last added point are
                    // dropped. From (10,10), a point at (11,11.5) is skipped, while (12,10) is
                    // added because deltaX is 2.
                    if (deltaX >= TOUCH_TOLERANCE || deltaY >= TOUCH_TOLERANCE) {
                        pathInProgress.lineTo(historicalX, historicalY)
                        polyLinePts.add(PointF(historicalX, historicalY))
                        lastSegmentX = historicalX
                        lastSegmentY = historicalY
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                // Final position of track; set other properties of path.
                pathInProgress.lineTo(touchX, touchY)
                polyLinePts.add(PointF(touchX, touchY))
                val drewPath =
                    DrewPath(
                        pathInProgress,
                        paint,
                        polyLinePts
                    )
                // Finished drawing - store path in history and in the SVG image.
                history.add(drewPath)
                val svgPath = buildSmoothCriminalSvgPath(polyLinePts)
                if (svgPath != null) {
                    svgImage!!.addElement(svgPath)
                }
                // Fresh objects for the next path.
                pathInProgress = Path()
                paint = Paint()
                polyLinePts = ArrayList()
                svgImageChanged = true
                svgDeleted = false
                drawInProgress = false
                // The touch listener consumes the event, so the gesture is reported as a click
                // here.
                view.performClick()
            }
            else -> return@OnTouchListener false
        }
        invalidate()
        true
    }

    init {
        this.visibility = VISIBLE
        setDrawPolyMode()
    }

    /**
     * Clears all drawn paths and removes the saved SVG drawing.
     * Invalidates view to reflect the change.
     */
    fun clear() {
        Timber.d("clear() called; history is empty? %b", history.isEmpty())
        pathInProgress.reset()
        if (svgImage != null && svgImage!!.elements != null) {
            // Skipped only when the image has no elements while history still holds paths.
            if (!svgImage!!.elements.isEmpty() || history.isEmpty()) {
                svgImage!!.elements.clear()
                history.clear()
                svgImageChanged = true
                xmlHandler.removeUserBookPageSVG()
                // Stops the next save() from writing back the file just removed. save() resets the
                // flag after skipping once.
                svgDeleted = true
                invalidate()
            }
        }
    }

    /**
     * Saves the SVG image to its file if it has changed.
     */
    fun save() {
        Timber.d("save() called; svgimage is null? %b", svgImage == null)
        if (svgImage != null && svgImageChanged && !svgDeleted) {
            Timber.d("Draw save called on page %d", pageNum)
            // When a drawing exists, loadSvgDrawing has already given the handler this file.
            if (!hasDrawing()) {
                Timber.d("initWithPage called on page: %d", pageNum)
                xmlHandler.setSvgFile(svgFile)
            }
            xmlHandler.saveImage(svgImage!!)
            svgImageChanged = false
        } else if (svgDeleted) {
            svgDeleted = false
        }
    }

    /**
     * Removes the last drawn path from the SVG image and from the history.
     */
    fun undo() {
        // The SVG elements and the history are trimmed separately, each only when it is not empty.
        val elements = if (svgImage != null) svgImage!!.elements else null
        if (elements != null && elements.isNotEmpty()) {
            pathInProgress.reset()
            elements.removeAt(elements.size - 1)
            svgImageChanged = true
            invalidate()
        }
        if (!history.isEmpty()) {
            pathInProgress.reset()
            history.removeAt(history.size - 1)
            svgImageChanged = true
            invalidate()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unsaved strokes are written when the view leaves the window.
        save()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (svgImage != null) {
            // Keeps the image size in step with the laid-out view size.
            svgImage!!.width = (right - left).toFloat()
            svgImage!!.height = (bottom - top).toFloat()
        }
    }

    /**
     * **True** if the SVG file exists, **false** otherwise.
     */
    fun hasDrawing(): Boolean {
        return svgFile.exists()
    }

    fun enableDrawing() {
        isDrawingEnabled = true
    }

    fun disableDrawing() {
        isDrawingEnabled = false
    }

    companion object {
        private const val TOUCH_TOLERANCE = 2f
    }
}
