/*
 * Reads an ellipse: shared attributes through SvgElementParser, then cx, cy, rx and ry, each 0
 * when absent; parser must not be null.
 */
package eu.weldador.mozabook.svg.parser

import eu.weldador.mozabook.svg.SvgEllipseElement
import org.xmlpull.v1.XmlPullParser

object SvgEllipseParser: SvgParserBase() {
    fun parse(parser: XmlPullParser?, element: SvgEllipseElement) {
        SvgElementParser.parse(parser!!, element)
        element.cx = getFloatAttrOpt(parser, "cx")
        element.cy = getFloatAttrOpt(parser, "cy")
        element.rx = getFloatAttrOpt(parser, "rx")
        element.ry = getFloatAttrOpt(parser, "ry")
    }
}
