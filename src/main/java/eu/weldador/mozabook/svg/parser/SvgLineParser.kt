/*
 * Reads a line: shared attributes through SvgElementParser, then the endpoints x1, y1, x2 and y2,
 * each 0 when absent; parser must not be null.
 */
package eu.weldador.mozabook.svg.parser

import eu.weldador.mozabook.svg.SvgLineElement
import org.xmlpull.v1.XmlPullParser

object SvgLineParser: SvgParserBase() {
    fun parse(parser: XmlPullParser?, element: SvgLineElement) {
        SvgElementParser.parse(parser!!, element)
        element.x1 = getFloatAttrOpt(parser, "x1")
        element.y1 = getFloatAttrOpt(parser, "y1")
        element.x2 = getFloatAttrOpt(parser, "x2")
        element.y2 = getFloatAttrOpt(parser, "y2")
    }
}
