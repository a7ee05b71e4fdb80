/*
 * Renders a parsed SvgImage onto an Android Canvas. draw scales and centres the canvas to the
 * image's own coordinate space, then passes each element to drawElement, which dispatches on the
 * node type to a shape-specific method. Most shape methods ask getFillPaint and getStrokePaint for
 * their paints and draw the fill before the stroke, so outlines sit on top.
 */
package eu.weldador.mozabook.svg

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF

object SvgImageDrawer {

    fun draw(canvas: Canvas, image: SvgImage) {
        // Saving before prepareCanvas and restoring afterwards keeps the translate and scale from
        // carrying over into whatever the caller draws next.
        canvas.save()

        // scale svg to fit the canvas
        prepareCanvas(canvas, image.width, image.height)

        // draw elements
        for (element in image.elements) {
            drawElement(canvas, element)
        }

        canvas.restore()
    }

    /**
     * Uses the smaller of the two axis scales so the whole image fits with its aspect ratio kept,
     * and shifts the other axis by half the unused space. Example: a 400 by 200 canvas and a 100
     * by 100 image give scaleWidth 4 and scaleHeight 2. The scale is then 2, and the shift is (4 -
     * 2) * 100 / 2 = 100 pixels to the right, so the image is drawn 200 wide in the middle of 400.
     */
    private fun prepareCanvas(canvas: Canvas, imageWidth: Float, imageHeight: Float) {
        val scaleWidth = canvas.width / imageWidth
        val scaleHeight = canvas.height / imageHeight

        // draw image in center
        if (scaleWidth > scaleHeight) {
            val scale = scaleHeight
            // The translation happens before the scaling, so the offset is in canvas pixels, not
            // image units.
            canvas.translate((scaleWidth - scaleHeight) * imageWidth / 2, 0f)
            canvas.scale(scale, scale)
        } else {
            val scale = scaleWidth
            canvas.translate(0f, (scaleHeight - scaleWidth) * imageHeight / 2)
            canvas.scale(scale, scale)
        }
    }

    private fun drawElement(canvas: Canvas, element: SvgNode) {
        // Each branch casts to the subclass that matches the type, so a node whose type and class
        // disagree throws ClassCastException.
        when (element.type) {
            SvgNode.SVGNodeType.Path -> drawPath(canvas, element as SvgPathElement)
            SvgNode.SVGNodeType.Rect -> drawRect(canvas, element as SvgRectElement)
            SvgNode.SVGNodeType.Circle -> drawCircle(canvas, element as SvgCircleElement)
            SvgNode.SVGNodeType.Ellipse -> drawEllipse(canvas, element as SvgEllipseElement)
            SvgNode.SVGNodeType.Line -> drawLine(canvas, element as SvgLineElement)
            SvgNode.SVGNodeType.PolyLine -> drawPolyline(canvas, element as SvgPolylineElement)
            SvgNode.SVGNodeType.Polygon -> drawPolygon(canvas, element as SvgPolygonElement)
        }
    }

    private fun drawPath(canvas: Canvas, element: SvgPathElement) {
        val segments = element.segments

        val fillPaint = SvgImageDrawer.getFillPaint(element)
        val strokePaint = SvgImageDrawer.getStrokePaint(element)

        // A path of exactly two segments is drawn as a single dot at the second segment's end
        // point. This assumes the second segment is a lineTo; otherwise the cast throws.
        if (segments.size == 2) {
            // special single point case
            val lineTo = segments[1] as SvgPathSegLineTo
            if (strokePaint != null) {
                canvas.drawPoint(lineTo.getX(), lineTo.getY(), strokePaint)
            }
        } else {
            val path = Path()
            // Segments are replayed in order onto one Path, and each type maps to the Android Path
            // call with the same end point.
            for (segment in segments) {
                when (segment.type) {
                    SvgPathSeg.Type.moveTo -> {
                        val moveTo: SvgPathSegMoveTo = segment as SvgPathSegMoveTo
                        path.moveTo(moveTo.getX(), moveTo.getY())
                    }
                    SvgPathSeg.Type.lineTo -> {
                        val lineTo: SvgPathSegLineTo = segment as SvgPathSegLineTo
                        path.lineTo(lineTo.getX(), lineTo.getY())
                    }
                    SvgPathSeg.Type.curveToCubic -> {
                        val curveToCubic: SvgPathSegCurveToCubic = segment as SvgPathSegCurveToCubic
                        path.cubicTo(curveToCubic.getX1(), curveToCubic.getY1(),
                                curveToCubic.getX2(), curveToCubic.getY2(),
                                curveToCubic.getX(), curveToCubic.getY())
                    }
                    SvgPathSeg.Type.curveToQuadratic -> {
                        val curveToQuadratic: SvgPathSegCurveToQuadratic = segment as SvgPathSegCurveToQuadratic
                        path.quadTo(curveToQuadratic.getX1(), curveToQuadratic.getY1(),
                                curveToQuadratic.getX(), curveToQuadratic.getY())
                    }
                    SvgPathSeg.Type.arcTo -> {
                        val arcTo: SvgPathSegArcTo = segment as SvgPathSegArcTo

                        // arcs are approximated by a straight line
                        path.lineTo(arcTo.getX(), arcTo.getY())
                    }
                }
            }

            // Closing adds a segment back to the last moveTo point, so the stroke joins up at the
            // start.
            if (element.isClosed) {
                path.close()
            }

            // The fill goes first so that the stroke drawn next stays visible on top of it.
            if (fillPaint != null) {
                canvas.drawPath(path, fillPaint)
            }

            if (strokePaint != null) {
                canvas.drawPath(path, strokePaint)
            }
        }
    }

    /**
     * Builds the box from the top-left x and y plus width and height. For example, x 10 and width
     * 30 give left 10 and right 40.
     */
    private fun drawRect(canvas: Canvas, element: SvgRectElement) {
        val rectF = RectF()
        rectF.top = element.getY()
        rectF.bottom = element.getY() + element.getHeight()
        rectF.left = element.getX()
        rectF.right = element.getX() + element.getWidth()

        val fillPaint = SvgImageDrawer.getFillPaint(element)
        if (fillPaint != null) {
            // rx and ry are the corner radii. When both are 0, the rounded rectangle is a plain
            // rectangle.
            canvas.drawRoundRect(rectF, element.getRx(), element.getRy(), fillPaint)
        }

        val strokePaint = SvgImageDrawer.getStrokePaint(element)
        if (strokePaint != null) {
            canvas.drawRoundRect(rectF, element.getRx(), element.getRy(), strokePaint)
        }
    }

    private fun drawCircle(canvas: Canvas, element: SvgCircleElement) {
        val fillPaint = SvgImageDrawer.getFillPaint(element)
        if (fillPaint != null) {
            canvas.drawCircle(element.getCx(), element.getCy(), element.getR(), fillPaint)
        }

        val strokePaint = SvgImageDrawer.getStrokePaint(element)
        if (strokePaint != null) {
            canvas.drawCircle(element.getCx(), element.getCy(), element.getR(), strokePaint)
        }
    }

    private fun drawEllipse(canvas: Canvas, element: SvgEllipseElement) {

        // Converts the centre and radii into the bounding box that drawOval needs. For example, cx
        // 50 and rx 20 give left 30 and right 70.
        val rectF = RectF()
        rectF.top = element.getCy() - element.getRy()
        rectF.bottom = element.getCy() + element.getRy()
        rectF.left = element.getCx() - element.getRx()
        rectF.right = element.getCx() + element.getRx()

        val fillPaint = SvgImageDrawer.getFillPaint(element)
        if (fillPaint != null) {
            canvas.drawOval(rectF, fillPaint)
        }

        val strokePaint = SvgImageDrawer.getStrokePaint(element)
        if (strokePaint != null) {
            canvas.drawOval(rectF, strokePaint)
        }
    }

    private fun drawLine(canvas: Canvas, element: SvgLineElement) {
        // A line has no interior, so only the stroke paint is used.
        val strokePaint = SvgImageDrawer.getStrokePaint(element)
        if (strokePaint != null) {
            canvas.drawLine(element.getX1(), element.getY1(), element.getX2(), element.getY2(), strokePaint)
        }
    }

    private fun drawPolyline(canvas: Canvas, element: SvgPolylineElement) {
        val path = Path()
        // The first point starts the path with moveTo, and each later point adds a straight
        // lineTo. An empty point list leaves an empty path that draws nothing.
        var first = true
        for (pointF: PointF in element.points) {
            if (first) {
                path.moveTo(pointF.x, pointF.y)
                first = false
            } else {
                path.lineTo(pointF.x, pointF.y)
            }
        }

        val fillPaint = SvgImageDrawer.getFillPaint(element)
        if (fillPaint != null) {
            canvas.drawPath(path, fillPaint)
        }

        val strokePaint = SvgImageDrawer.getStrokePaint(element)
        if (strokePaint != null) {
            canvas.drawPath(path, strokePaint)
        }
    }

    private fun drawPolygon(canvas: Canvas, element: SvgPolygonElement) {
        val path = Path()
        var first = true
        for (pointF: PointF in element.points) {
            if (first) {
                path.moveTo(pointF.x, pointF.y)
                first = false
            } else {
                path.lineTo(pointF.x, pointF.y)
            }
        }
        // Closing the path is what sets a polygon apart from a polyline: the outline returns to
        // the first point.
        path.close()

        val fillPaint = SvgImageDrawer.getFillPaint(element)
        if (fillPaint != null) {
            canvas.drawPath(path, fillPaint)
        }

        val strokePaint = SvgImageDrawer.getStrokePaint(element)
        if (strokePaint != null) {
            canvas.drawPath(path, strokePaint)
        }
    }

    /**
     * Returns null when the element is not filled, and the draw methods then skip the fill pass.
     */
    fun getFillPaint(element: SvgNode): Paint? {
        if (element.isFilled) {
            val fillColor = element.fillColor
            val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)

            strokePaint.style = Paint.Style.FILL
            strokePaint.color = fillColor
            // Alpha is set after color because setting the color also sets alpha from it, and the
            // opacity then replaces that value. For example, an opacity of 0.5 gives 127, since
            // toInt truncates 127.5.
            strokePaint.alpha = (255 * element.fillOpacity).toInt()

            return strokePaint
        }
        return null
    }

    /**
     * Builds a stroke paint with round joins and caps for every element and never returns null, so
     * every shape method that asks for it draws its stroke pass.
     */
    fun getStrokePaint(element: SvgNode): Paint? {
        val strokeColor = element.strokeColor
        val strokeWidth = element.strokeWidth
        val strokeOpacity = element.strokeOpacity

        val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)

        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = strokeColor
        strokePaint.strokeWidth = strokeWidth
        strokePaint.strokeJoin = Paint.Join.ROUND
        strokePaint.strokeCap = Paint.Cap.ROUND
        // Follows the same order as the fill paint: the opacity overrides the color's own alpha.
        // For example, an opacity of 1.0 gives 255.
        strokePaint.alpha = (255 * strokeOpacity).toInt()

        return strokePaint

    }
}
