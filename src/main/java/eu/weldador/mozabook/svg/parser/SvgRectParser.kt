/*
 * Reads the position, size and corner radii of an SVG rect from the tag's attributes, after the
 * shared element attributes have been parsed.
 */
package eu.weldador.mozabook.svg.parser

import eu.weldador.mozabook.svg.SvgRectElement
import org.xmlpull.v1.XmlPullParser

object SvgRectParser : SvgParserBase() {

    fun parse(parser: XmlPullParser?, element: SvgRectElement) {
        SvgElementParser.parse(parser!!, element)

        element.x = getFloatAttrOpt(parser, "x")
        element.y = getFloatAttrOpt(parser, "y")
        element.width = getFloatAttrOpt(parser, "width")
        element.height = getFloatAttrOpt(parser, "height")
        element.rx = getFloatAttrOpt(parser, "rx")
        element.ry = getFloatAttrOpt(parser, "ry")

        // A radius that reads as 0 takes the other one's value. For example, rx 0 and ry 5 give rx
        // 5 and ry 5.
        if (element.rx == 0f && element.ry > 0) {
            element.rx = element.ry
        }
        if (element.ry == 0f && element.rx > 0) {
            element.ry = element.rx
        }
    }
}
