/*
 * Reads an SVG polyline element in the same way as polygons. The common element attributes are
 * parsed first, then Batik's PointsParser walks the "points" attribute and calls back into a
 * private handler that appends each pair to the element.
 */
package eu.weldador.mozabook.svg.parser

import eu.weldador.mozabook.svg.SvgPolylineElement
import org.apache.batik.parser.ParseException
import org.apache.batik.parser.PointsHandler
import org.apache.batik.parser.PointsParser
import org.xmlpull.v1.XmlPullParser

object SvgPolylineParser : SvgParserBase() {

    private class PolylinePointsHandler(private val polyline: SvgPolylineElement) : PointsHandler {

        /**
         * These annotations match the Java signature of PointsHandler, but the empty start and end
         * callbacks do not throw.
         */
        @Throws(ParseException::class)
        override fun startPoints() {
        }

        @Throws(ParseException::class)
        override fun point(x: Float, y: Float) {
            polyline.addPoint(x, y)
        }

        @Throws(ParseException::class)
        override fun endPoints() {
        }
    }

    /**
     * The parser must be positioned on the polyline tag, and it cannot be null because of the
     * non-null assertion.
     */
    fun parse(parser: XmlPullParser?, element: SvgPolylineElement) {
        SvgElementParser.parse(parser!!, element)
        val points = getStringAttr(parser, "points")
        val handler = PolylinePointsHandler(element)
        val pointsParser = PointsParser()
        pointsParser.setPointsHandler(handler)
        pointsParser.parse(points)
    }
}
