/*
 * Lets the user draw freehand strokes over a page and keeps them as one SVG image per user, book
 * code and page. Touches build a live Path. On release, the raw points go into history for display
 * and a smoothed SvgPathElement goes into svgImage for saving. Setting pageNum loads that page's
 * SVG file, if present, and rebuilds history from it. save, which also runs on detach, writes
 * svgImage back through the shared xmlHandler; svgImageChanged and svgDeleted decide whether it
 * writes, and touch input is ignored while svgImage is null.
 */
package eu.weldador.mozabook.ui.views

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import eu.weldador.mozabook.beans.DrewPath
import eu.weldador.mozabook.draw.DrawingPreferences
import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.svg.SvgImage
import eu.weldador.mozabook.svg.SvgImageDrawer
import eu.weldador.mozabook.svg.SvgPathElement
import eu.weldador.mozabook.svg.SvgPathSeg
import eu.weldador.mozabook.svg.SvgPathSegLineTo
import eu.weldador.mozabook.svg.SvgPathSegMoveTo
import eu.weldador.mozabook.svg.parser.SvgXmlHandler
import eu.weldador.mozabook.ui.bookviewer.PdfBookActivity
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import timber.log.Timber

/**
 * portraitMode is written into each new stroke's viewMode and compared with the viewMode of loaded
 * strokes to decide whether they are rescaled.
 */
class DrawingViewOld(private val activity: PdfBookActivity, private val fileManager: FileManager, private val portraitMode: Boolean) : View(activity) {

    private var paint: Paint = Paint()
    
    /**
     * Raw points of the stroke in progress, in unscaled view coordinates; a new list replaces it
     * after each stroke so the committed DrewPath keeps its own list.
     */
    private var polyLinePts =  ArrayList<PointF>()
    /**
     * True between ACTION_DOWN and ACTION_UP; only then does onDraw paint pathInProgress.
     */
    private var drawInProgress: Boolean = false
    /**
     * Strokes rendered by onDraw in list order; undo removes from its end alongside
     * svgImage.elements.
     */
    var history = mutableListOf<DrewPath>()

    private var pathInProgress: Path = Path()

    /**
     * Last point accepted into the stroke, used by ACTION_MOVE to drop batched samples closer than
     * TOUCH_TOLERANCE on both axes.
     */
    private var lastSegmentX: Float = 0.toFloat()
    private var lastSegmentY: Float = 0.toFloat()

    var pageNum: Int = 0
    set(value) {
        field = value
        // hasDrawing also creates the page directory when it is missing. With no file, svgImage
        // becomes null, so touches are ignored until initDrawingView creates a blank image.
        if (hasDrawing())
            loadSvgDrawing()
        else {
            svgImage = null
            history.clear()
            invalidate()
        }
    }

    var scale: Float = 1.0f
        set(value) {
            // Touch coordinates are divided by this value and onDraw multiplies by it, so strokes
            // stay stored in unscaled coordinates.
            if(field != value) {
                field = value
                invalidate()
            }
        }

    /**
     * Page model that gets saved; null means no page is ready for drawing.
     */
    private var svgImage: SvgImage? = null
    /**
     * Dirty flag set by every stroke, undo and clear, and reset by a save that writes.
     */
    private var svgImageChanged: Boolean = false
    /**
     * Set by clear after the file is removed so the next save skips writing; a new stroke resets
     * it.
     */
    private var svgDeleted = false

    private val xmlHandler: SvgXmlHandler = SvgXmlHandler()


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.save()
        // Strokes are stored unscaled, so the canvas is scaled instead of each path.
        canvas.scale(scale, scale)

        if (history.isNotEmpty()) {
            val count = history.size
            for (i in 0 until count) {
                val dp = history[i]
                // Entries flagged isPoint are drawn as a circle whose diameter is the stroke
                // width, centred on their first point.
                if (dp.isPoint) {
                    val point = dp.points[0]
                    canvas.drawCircle(point.x, point.y, dp.paint.strokeWidth / 2, dp.paint)
                } else
                    canvas.drawPath(dp.path, dp.paint)
            }
        }
        // The live stroke uses the shared paint set up on ACTION_DOWN.
        if (drawInProgress)
            canvas.drawPath(pathInProgress, paint)

        canvas.restore()
    }

    fun initDrawingView() {
        Timber.d("initDrawingView() called on page: %d", pageNum)
        // Does nothing when an image already exists, so a loaded page is not replaced.
        if (svgImage == null) {
            svgImage = SvgImage()
            svgImage!!.width = width.toFloat()
            svgImage!!.height = height.toFloat()
            invalidate()
        }
    }

    private fun loadSvgDrawing() {
        Timber.d("loadSvgDrawing() called on page %d", pageNum)
        val service = Executors.newSingleThreadExecutor()

        // Reads the page file on a worker thread; if currentUser is null, user!! throws inside the
        // task and get below rethrows it as ExecutionException.
        val callable = Callable<SvgImage?> {
            val user = activity.currentUser
            val dirpath = File(fileManager.rootPath, "/USER_DRAWINGS/USER_" + user!!.userId + "/" + activity.msCode + "/")
            xmlHandler.initWithPage(dirpath, pageNum)
            xmlHandler.openSvg()
        }

        val future = service.submit(callable)
        // shutdown still lets the submitted task finish, and the executor's thread ends
        // afterwards.
        service.shutdown()
        try {
            // get blocks the calling thread until the file has been read; the result is then
            // applied on the UI thread.
            val svgImage = future.get()
            activity.runOnUiThread {
                if (svgImage != null) {
                    if (history.isNotEmpty())
                        history.clear()
                    this@DrawingViewOld.svgImage = svgImage

                    createPathFromSvg(svgImage)
                } else {
                    // A missing or unreadable result leaves an empty image and a fresh history, so
                    // drawing can start at once.
                    this@DrawingViewOld.svgImage = SvgImage()
                    history = ArrayList()
                }
                val currentImage = this@DrawingViewOld.svgImage!!
                Timber.d("nmb of elements in svg: %d", currentImage.elements.size)
                // The image takes the view's current size; onLayout keeps it in step later.
                currentImage.width = width.toFloat()
                currentImage.height = height.toFloat()
                invalidate()
            }

        } catch (e: InterruptedException) {
            e.printStackTrace()
            // On failure the page is left without an image, which disables touch drawing.
            svgImage = null
            history.clear()
            invalidate()
        } catch (e: ExecutionException) {
            e.printStackTrace()
            svgImage = null
            history.clear()
            invalidate()
        }

    }

    private fun createPathFromSvg(svgImage: SvgImage) {
        val svgPathElements = svgImage.elements
        if (svgPathElements.isEmpty()) {
            return
        }

        for (elem in svgPathElements) {
            val svgElement = elem as SvgPathElement
            val segments = svgElement.segments
            // When an element has both paints, the stroke paint wins below because it is assigned
            // last.
            val fillPaint = SvgImageDrawer.getFillPaint(svgElement)
            val strokePaint = SvgImageDrawer.getStrokePaint(svgElement)

            // Rescales strokes saved in the other orientation, applying one factor to both x and
            // y. Example: a portrait view of 800x1200 loading a landscape stroke uses 800/1200 =
            // 0.67.
            var yScale = 1f
            if (portraitMode && svgElement.viewMode == "landscape") {
                yScale = width.toFloat() / height.toFloat()
            } else if (!portraitMode && svgElement.viewMode == "portrait") {
                yScale = width.toFloat() / height.toFloat()
            }

            var path: Path
            var drewPath: DrewPath? = null
            // A two-segment element is read as a single dot at its lineTo point.
            // buildSmoothCriminalSvgPath writes a two-point stroke as exactly a moveTo and a
            // lineTo, so such taps reload as dots.
            if (segments.size == 2) {
                val seg = segments[1]
                val x1 = (seg as SvgPathSegLineTo).x
                val y1 = seg.y
                // Without a stroke paint the dot is dropped.
                if (strokePaint != null) {
                    path = Path()
                    val points = ArrayList<PointF>(1)
                    points.add(PointF(x1 * yScale, y1 * yScale))
                    drewPath = DrewPath(path, strokePaint, points)
                    history.add(drewPath)
                }
            } else {
                path = Path()
                val points = ArrayList<PointF>()
                segments.forEach {
                    when (it.type) {
                        SvgPathSeg.Type.moveTo -> {
                            val seg = it as SvgPathSegMoveTo
                            val mx = seg.x * yScale
                            val my = seg.y * yScale
                            path.moveTo(mx, my)
                            points.add(PointF(mx, my))
                        }
                        SvgPathSeg.Type.lineTo -> {
                            val seg = it as SvgPathSegLineTo
                            val lx = seg.x * yScale
                            val ly = seg.y * yScale
                            path.lineTo(lx, ly)
                            points.add(PointF(lx, ly))
                        }
                        SvgPathSeg.Type.curveToCubic -> {
                            throw NotImplementedError()
                        }
                        SvgPathSeg.Type.curveToQuadratic -> {
                            throw NotImplementedError()
                        }
                        SvgPathSeg.Type.arcTo -> {
                            throw NotImplementedError()
                        }
                    }
                }

                if (svgElement.isClosed) {
                    path.close()
                }

                if (fillPaint != null) {
                    drewPath = DrewPath(path, fillPaint, points)
                }
                if (strokePaint != null) {
                    drewPath = DrewPath(path, strokePaint, points)
                }

                // Elements with neither fill nor stroke paint are not shown.
                if (drewPath == null) continue
                history.add(drewPath)
            }
        }
    }

    // Builds an SVG path from the drawn points. Where the angle between two
    // consecutive segments is below 60 degrees, the middle point is replaced by
    // the average of the three points to smooth the curve.
    private fun buildSmoothCriminalSvgPath(points: MutableList<PointF>): SvgPathElement? {
        // Without preferences no element is built, and the stroke stays only in history.
        val drawingPreferences = activity.drawingPreferences ?: return  null

        val path = SvgPathElement()
        path.isStroked = true
        path.strokeColor = drawingPreferences.strokeColor
        path.strokeWidth = drawingPreferences.strokeWidth
        path.strokeOpacity = drawingPreferences.strokeOpacity
        path.isFilled = false
        path.viewMode = if (portraitMode) "portrait" else "landscape"

        /*MoveToSeg*/val p = points[0]

        // Needs at least two points; the touch listener adds one on ACTION_DOWN and one on
        // ACTION_UP.
        path.addSegment(SvgPathSegMoveTo(p.x, p.y))
        val startIndex = 0
        // BC is the previous segment vector and t its length; each loop step compares it with the
        // next segment CD and then shifts CD into BC.
        var BCx = points[1].x - points[0].x
        var BCy = points[1].y - points[0].y
        var t = Math.sqrt((BCx * BCx + BCy * BCy).toDouble()).toFloat()
        // Only inner points are visited, so a stroke of n points yields n segments; with two
        // points the loop is skipped.
        val max = points.size - 2
        for (i in startIndex until max) {
            val CDx = points[i + 2].x - points[i + 1].x
            val CDy = points[i + 2].y - points[i + 1].y
            val u = Math.sqrt((CDx * CDx + CDy * CDy).toDouble()).toFloat()
            val ttimesU = t * u
            // Example: points (0,0), (1,0), (2,1) give BC=(1,0), CD=(1,1), t=1, u=1.414, cosine
            // 0.707, 45 degrees, so the middle point becomes (1, 0.333). A zero-length segment
            // makes the quotient NaN, acos returns NaN, the test below is false and the point is
            // kept.
            val thetaInRadians = Math
                    .acos(((BCx * CDx + BCy * CDy) / ttimesU).toDouble())
            val thetaInDegrees = Math.toDegrees(thetaInRadians.toFloat().toDouble()).toFloat()
            if (thetaInDegrees < 60f) {
                /*LineToSeg*/val a = points[i + 0]
                val b = points[i + 1]
                val c = points[i + 2]
                // The average uses the raw points, not earlier averaged ones.
                val midX = (a.x + b.x + c.x) / 3f
                val midY = (a.y + b.y + c.y) / 3f
                path.addSegment(SvgPathSegLineTo(midX, midY))
            } else {
                /*LineToSeg*/
                path.addSegment(SvgPathSegLineTo(points[i + 1].x, points[i + 1].y))
            }
            t = u
            BCx = CDx
            BCy = CDy
        }
        /*LineToSeg*/val lastPoint = points[points.size - 1]
        // The last raw point is kept so the stroke ends where the finger lifted.
        path.addSegment(SvgPathSegLineTo(lastPoint.x, lastPoint.y))

        return path
    }


    /**
     * Deletes the page file as well as the in-memory strokes. svgDeleted makes the next save skip
     * writing and only reset the flag, unless a new stroke is drawn first.
     */
    fun clear() {
        Timber.d("clear() called; history is empty? %b", history.isEmpty())
        pathInProgress.reset()
        // Nothing happens when there is neither a saved element nor a shown stroke, so clearing an
        // empty page leaves svgDeleted unset.
        if ((svgImage != null)
                && (svgImage!!.elements != null)) {
            if (svgImage!!.elements.isNotEmpty() || history.isNotEmpty()) {
                svgImage!!.elements.clear()
                history.clear()
                svgImageChanged = true
                xmlHandler.removeUserBookPageSVG()
                svgDeleted = true
                invalidate()
            }
        }
    }

    //despite function name this is called onDetach so have to save user / page id!
    fun save() {
        Timber.d("save() called; svgimage is null? %b", svgImage == null)
        if ((svgImage != null)
                && svgImageChanged
                && !svgDeleted) {
            Timber.d("Draw save called on page %d", pageNum)

            // When the file exists, the pageNum setter has already pointed xmlHandler at it
            // through loadSvgDrawing; otherwise the handler is pointed at this page first.
            if (!hasDrawing()) {
                Timber.d("initWithPage called on page: %d", pageNum)
                val user = activity.currentUser
                val dirpath = File(fileManager.rootPath, "/USER_DRAWINGS/USER_" + user!!.userId + "/" + activity.msCode + "/")
                xmlHandler.initWithPage(dirpath, pageNum)
            }
            xmlHandler.saveImage(svgImage!!)
            svgImageChanged = false
        } else if (svgDeleted) {
            svgDeleted = false
        }
    }

    fun undo() {
        // The last SVG element and the last shown stroke are removed separately, each only when
        // its list is non-empty.
        if ((svgImage != null) && svgImage!!.elements.isNotEmpty()) {
            pathInProgress.reset()
            svgImage!!.elements.removeAt(svgImage!!.elements.size - 1)
            svgImageChanged = true
            invalidate()
        }
        if (history.isNotEmpty()) {
            pathInProgress.reset()
            history.removeAt(history.size - 1)
            svgImageChanged = true
            invalidate()
        }
    }

    val drawPolyLineListener = OnTouchListener { view, event ->
        var success = false
        // The listener returns true only while a draw mode is on and a page image exists;
        // otherwise the event is not consumed.
        val isDisplayed = activity.isDrawMode || activity.isHighLightMode
        if (isDisplayed && svgImage != null) {
            success = true
            // Dividing by scale stores points in unscaled page coordinates.
            val pointX = event.x/scale
            val pointY = event.y/scale
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The stroke's paint is rebuilt from the current preferences on each press;
                    // without preferences the touch is not consumed.
                    val preferences: DrawingPreferences = activity.drawingPreferences ?: return@OnTouchListener false
                    paint.isAntiAlias = true
                    paint.isDither = true
                    paint.color = preferences.strokeColor
                    paint.style = Paint.Style.STROKE
                    paint.strokeJoin = Paint.Join.ROUND
                    paint.strokeCap = Paint.Cap.ROUND
                    paint.strokeWidth = preferences.strokeWidth
                    // An opacity of 0.5 gives alpha 127.
                    paint.alpha = (preferences.strokeOpacity * 255).toInt()

                    lastSegmentX = pointX
                    lastSegmentY = pointY
                    drawInProgress = true
                    pathInProgress.reset()
                    pathInProgress.moveTo(pointX, pointY)
                    polyLinePts.clear()
                    polyLinePts.add(PointF(pointX, pointY))
                    return@OnTouchListener true
                }
                MotionEvent.ACTION_MOVE -> {
                    val historyLength = event.historySize
                    // With no batched samples, the current point is added without the tolerance
                    // check. With batched samples, only those are added, each after the check, and
                    // the current point is not.
                    if (historyLength <= 0) {
                        pathInProgress.lineTo(pointX, pointY)
                        polyLinePts.add(PointF(pointX, pointY))
                        lastSegmentX = pointX
                        lastSegmentY = pointY
                    }
                    else for (i in 0 until historyLength) {
                        val historyX = event.getHistoricalX(i)/scale
                        val historyY = event.getHistoricalY(i)/scale
                        val dx = Math.abs(historyX - lastSegmentX)
                        val dy = Math.abs(historyY - lastSegmentY)
                        // Example: after (10,10), a sample at (11,11.5) moves less than 2 on both
                        // axes and is dropped, while (12.5,10) is kept.
                        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
                            pathInProgress.lineTo(historyX, historyY)
                            polyLinePts.add(PointF(historyX, historyY))
                            lastSegmentX = historyX
                            lastSegmentY = historyY
                        }
                    }
                    success = true
                }
                MotionEvent.ACTION_UP -> {
                    pathInProgress.lineTo(pointX, pointY)
                    polyLinePts.add(PointF(pointX, pointY))
                    // history keeps the raw points while svgImage gets the smoothed element, so
                    // the shown and saved shapes can differ until the page is reloaded.
                    val drewPath = DrewPath(pathInProgress, paint, polyLinePts)
                    history.add(drewPath) // commit the path
                    val path = buildSmoothCriminalSvgPath(polyLinePts)
                    if (path != null) {
                        svgImage!!.addElement(path)
                    }

                    // Fresh objects are needed because the committed DrewPath holds references to
                    // the previous path, paint and list.
                    pathInProgress = Path()
                    paint = Paint()
                    polyLinePts =  ArrayList()
                    svgImageChanged = true
                    svgDeleted = false
                    drawInProgress = false
                    // Reports the finished stroke as a click for accessibility handling.
                    view.performClick()
                }
                else -> return@OnTouchListener false
            }
            invalidate()
        }
        success
    }


    init {
        this.visibility = View.VISIBLE
        setDrawPolyMode()
    }

    private fun setDrawPolyMode() {
        setOnTouchListener(drawPolyLineListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        save()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Keeps the saved image's size equal to the view's laid-out size.
        if (svgImage != null) {
            svgImage?.width = (r - l).toFloat()
            svgImage?.height = (b - t).toFloat()
        }
    }

    fun hasDrawing(): Boolean {
        // Returns false when no user is set.
        val user = activity.currentUser ?: return false
        val (userId) = user

        val dir = File(fileManager.rootPath, "/USER_DRAWINGS/USER_" + userId + "/" + activity.msCode + "/")
        // A missing directory is created here, so hasDrawing has a side effect even when it
        // returns false.
        if (!dir.exists()) {
            dir.mkdirs()
            return false
        }
        // For page 3 the file is PAGE_3.svg in the user's book directory.
        val file = File(dir, "/PAGE_$pageNum.svg")
        return file.exists()
    }


    companion object {

        /**
         * Minimum move on either axis, in unscaled coordinates, for a batched sample to join the
         * stroke.
         */
        private val TOUCH_TOLERANCE = 2f
    }
}
