/*
 * Reads an SVG polygon element by parsing the shared element attributes first and then passing the
 * "points" attribute to Batik's PointsParser. The parser's callbacks append each x,y pair to the
 * element in the order it appears in the attribute.
 */
package eu.weldador.mozabook.svg.parser

import eu.weldador.mozabook.svg.SvgPolygonElement
import org.apache.batik.parser.PointsHandler
import org.apache.batik.parser.PointsParser
import org.xmlpull.v1.XmlPullParser

object SvgPolygonParser : SvgParserBase() {

    private class PolygonPointsHandler(private val polygon: SvgPolygonElement) : PointsHandler {

        override fun startPoints() {
        }

        /**
         * Called once per coordinate pair, so the element's points keep their source order.
         */
        override fun point(x: Float, y: Float) {
            polygon.addPoint(x, y)
        }

        override fun endPoints() {
        }
    }

    fun parse(parser: XmlPullParser?, element: SvgPolygonElement) {
        SvgElementParser.parse(parser!!, element)
        val points = getStringAttr(parser, "points")
        val handler = PolygonPointsHandler(element)
        val pointsParser = PointsParser()
        pointsParser.setPointsHandler(handler)
        pointsParser.parse(points)
    }
}
