/*
 * Reads a circle's shared presentation attributes through SvgElementParser, then its cx, cy and r,
 * each 0 when absent.
 */
package eu.weldador.mozabook.svg.parser

import eu.weldador.mozabook.svg.SvgCircleElement
import org.xmlpull.v1.XmlPullParser

object SvgCircleParser: SvgParserBase() {
    fun parse(parser: XmlPullParser, element: SvgCircleElement) {
        SvgElementParser.parse(parser, element)
        element.cx = getFloatAttrOpt(parser, "cx")
        element.cy = getFloatAttrOpt(parser, "cy")
        element.r = getFloatAttrOpt(parser, "r")
    }
}
