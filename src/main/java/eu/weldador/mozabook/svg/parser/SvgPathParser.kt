/*
 * Turns an SVG path's d attribute into SvgPathElement segments: the element parser reads the
 * shared attributes, then Batik's PathParser walks the path data and calls back into
 * PathDataHandler once per command. The handler tracks the current point in lastX/lastY and the
 * subpath start in startX/startY, and turns each relative command into absolute coordinates before
 * appending a segment. Smooth curve commands read the path's last segment to reflect its control
 * point, so segments must be appended in command order. Each parse builds a fresh handler, so no
 * position carries over between paths.
 */
package eu.weldador.mozabook.svg.parser

import eu.weldador.mozabook.svg.SvgPathElement
import eu.weldador.mozabook.svg.SvgPathSeg
import eu.weldador.mozabook.svg.SvgPathSegArcTo
import eu.weldador.mozabook.svg.SvgPathSegCurveToCubic
import eu.weldador.mozabook.svg.SvgPathSegCurveToQuadratic
import eu.weldador.mozabook.svg.SvgPathSegLineTo
import eu.weldador.mozabook.svg.SvgPathSegMoveTo
import org.apache.batik.parser.PathHandler
import org.apache.batik.parser.PathParser
import org.xmlpull.v1.XmlPullParser

object SvgPathParser: SvgParserBase() {
    fun parse(parser: XmlPullParser?, path: SvgPathElement) {
        SvgElementParser.parse(parser!!, path)

        val pathData = getStringAttr(parser, "d")
        val pathDataHandler = PathDataHandler(path)
        val pathParser = PathParser()
        pathParser.setPathHandler(pathDataHandler)
        // The handler callbacks run during this call, so the path's segments are complete once
        // parse returns.
        pathParser.parse(pathData)
    }

    /**
     * lastX and lastY start at 0, so a leading relative moveto is measured from the origin.
     */
    private class PathDataHandler(private val path: SvgPathElement) : PathHandler {
        private var lastX = 0f
        private var lastY = 0f
        /**
         * startX and startY are set only by the moveto callbacks and read only by closePath.
         */
        private var startX = 0f
        private var startY = 0f
        override fun startPath() {}
        override fun endPath() {}
        /**
         * A relative moveto moves by the offset and also starts a new subpath, so its end becomes
         * the point that closePath returns to.
         */
        override fun movetoRel(x1: Float, y1: Float) {
            setLastPositionRel(x1, y1)
            startX = lastX
            startY = lastY
            path.addSegment(SvgPathSegMoveTo(lastX, lastY))
        }

        override fun movetoAbs(x1: Float, y1: Float) {
            setLastPositionAbs(x1, y1)
            startX = lastX
            startY = lastY
            path.addSegment(SvgPathSegMoveTo(lastX, lastY))
        }

        /**
         * This flags the path as closed and returns the current point to the start of the
         * subpath.
         */
        override fun closePath() {
            path.isClosed = true
            // Later relative commands start from the subpath start: after "M 10 10 l 5 0 z l 1 1"
            // the last line ends at (11,11).
            setLastPositionAbs(startX, startY)
        }

        override fun linetoRel(x1: Float, y1: Float) {
            setLastPositionRel(x1, y1)
            path.addSegment(SvgPathSegLineTo(lastX, lastY))
        }

        override fun linetoAbs(x1: Float, y1: Float) {
            setLastPositionAbs(x1, y1)
            // After the absolute set, x1 and y1 equal lastX and lastY.
            path.addSegment(SvgPathSegLineTo(x1, y1))
        }

        override fun linetoHorizontalRel(x: Float) {
            // Horizontal moves leave y unchanged: from (5,7), "h 3" ends at (8,7).
            setLastPositionRel(x, 0f)
            path.addSegment(SvgPathSegLineTo(lastX, lastY))
        }

        override fun linetoHorizontalAbs(x: Float) {
            setLastPositionAbs(x, lastY)
            path.addSegment(SvgPathSegLineTo(x, lastY))
        }

        override fun linetoVerticalRel(y: Float) {
            setLastPositionRel(0f, y)
            path.addSegment(SvgPathSegLineTo(lastX, lastY))
        }

        override fun linetoVerticalAbs(y: Float) {
            // Vertical moves keep x: from (5,7), "V 2" ends at (5,2).
            setLastPositionAbs(lastX, y)
            path.addSegment(SvgPathSegLineTo(lastX, lastY))
        }

        override fun curvetoCubicRel(
            x1: Float,
            y1: Float,
            x2: Float,
            y2: Float,
            endX: Float,
            endY: Float
        ) {
            // Control points are relative to the point before this command, so that point is saved
            // before the end point moves it. From (10,10), "c 1 2 3 4 5 6" gives controls (11,12)
            // and (13,14) and end (15,16); the segment takes the end point first, then both
            // controls.
            val tmpX = lastX
            val tmpY = lastY
            setLastPositionRel(endX, endY)
            path.addSegment(SvgPathSegCurveToCubic(lastX, lastY, tmpX + x1, tmpY + y1, tmpX + x2, tmpY + y2))
        }

        override fun curvetoCubicAbs(
            x1: Float,
            y1: Float,
            x2: Float,
            y2: Float,
            endX: Float,
            endY: Float
        ) {
            setLastPositionAbs(endX, endY)
            path.addSegment(SvgPathSegCurveToCubic(lastX, lastY, x1, y1, x2, y2))
        }

        override fun curvetoCubicSmoothRel(x2: Float, y2: Float, endX: Float, endY: Float) {
            // First control point is the reflection of the second control point on the previous command
            // relative to the current point
            var qx = lastX
            var qy = lastY
            // The second control point is made absolute before the current point moves, since it
            // is measured from the start of this curve.
            val x2Final = qx + x2
            val y2Final = qy + y2
            val previousCurve = path.lastSegment
            // If the previous segment is not a cubic, the first control point stays at the current
            // point. Example: current point (10,10) and previous second control (6,8) give
            // (14,12).
            if (previousCurve != null && previousCurve.type == SvgPathSeg.Type.curveToCubic) {
                val previousCubic = previousCurve as SvgPathSegCurveToCubic
                qx = lastX * 2 - previousCubic.x2
                qy = lastY * 2 - previousCubic.y2
            }
            setLastPositionRel(endX, endY)
            path.addSegment(SvgPathSegCurveToCubic(lastX, lastY, qx, qy, x2Final, y2Final))
        }

        override fun curvetoCubicSmoothAbs(x2: Float, y2: Float, endX: Float, endY: Float) {
            // First control point is the reflection of the second control point on the previous command
            // relative to the current point
            var qx = lastX
            var qy = lastY
            val previousCurve = path.lastSegment
            // Same reflection as the relative form; only the end point and the second control
            // point are taken as given.
            if (previousCurve != null && previousCurve.type == SvgPathSeg.Type.curveToCubic) {
                val previousCubic = previousCurve as SvgPathSegCurveToCubic
                qx = lastX * 2 - previousCubic.x2
                qy = lastY * 2 - previousCubic.y2
            }
            setLastPositionAbs(endX, endY)
            path.addSegment(SvgPathSegCurveToCubic(lastX, lastY, qx, qy, x2, y2))
        }

        override fun curvetoQuadraticRel(x1: Float, y1: Float, endX: Float, endY: Float) {
            // The control point is made absolute from the start of the curve, before
            // setLastPositionRel moves the current point.
            val x1Final = lastX + x1
            val y1Final = lastY + y1
            setLastPositionRel(endX, endY)
            path.addSegment(SvgPathSegCurveToQuadratic(lastX, lastY, x1Final, y1Final))
        }

        override fun curvetoQuadraticAbs(x1: Float, y1: Float, endX: Float, endY: Float) {
            setLastPositionAbs(endX, endY)
            path.addSegment(SvgPathSegCurveToQuadratic(lastX, lastY, x1, y1))
        }

        override fun curvetoQuadraticSmoothRel(endX: Float, endY: Float) {
            // Control point is the reflection of the control point on the previous command
            // relative to the current point
            var x1 = lastX
            var y1 = lastY
            val previousCurve = path.lastSegment
            // Smooth quadratics are stored with the same quadratic type, so a run of T commands
            // keeps reflecting. Example: current point (4,4) and previous control (2,0) give
            // (6,8); after any other segment the control point is the current point.
            if (previousCurve != null && previousCurve.type == SvgPathSeg.Type.curveToQuadratic) {
                val previousCubic = previousCurve as SvgPathSegCurveToQuadratic
                x1 = lastX * 2 - previousCubic.x1
                y1 = lastY * 2 - previousCubic.y1
            }
            setLastPositionRel(endX, endY)
            path.addSegment(SvgPathSegCurveToQuadratic(lastX, lastY, x1, y1))
        }

        override fun curvetoQuadraticSmoothAbs(endX: Float, endY: Float) {
            // Control point is the reflection of the control point on the previous command
            // relative to the current point
            var x1 = lastX
            var y1 = lastY
            val previousCurve = path.lastSegment
            if (previousCurve != null && previousCurve.type == SvgPathSeg.Type.curveToQuadratic) {
                val previousCubic = previousCurve as SvgPathSegCurveToQuadratic
                x1 = lastX * 2 - previousCubic.x1
                y1 = lastY * 2 - previousCubic.y1
            }
            setLastPositionAbs(endX, endY)
            path.addSegment(SvgPathSegCurveToQuadratic(lastX, lastY, x1, y1))
        }

        override fun arcRel(
            rx: Float, ry: Float,
            xAxisRotation: Float, largeArcFlag: Boolean, sweepFlag: Boolean,
            x: Float, y: Float
        ) {
            // Only the end point goes into the segment; radii, rotation and both flags are not
            // passed on.
            setLastPositionRel(x, y)
            path.addSegment(SvgPathSegArcTo(lastX, lastY))
        }

        override fun arcAbs(rx: Float, ry: Float, xAxisRotation: Float, largeArcFlag: Boolean, sweepFlag: Boolean, x: Float, y: Float) {
            setLastPositionAbs(x, y)
            path.addSegment(SvgPathSegArcTo(lastX, lastY))
        }

        /**
         * Each segment callback moves the current point through these two helpers before adding
         * its segment, which keeps lastX and lastY in step with the path's last end point.
         */
        private fun setLastPositionAbs(x: Float, y: Float) {
            lastX = x
            lastY = y
        }

        private fun setLastPositionRel(x: Float, y: Float) {
            lastX += x
            lastY += y
        }
    }
}
