/*
 * Builds an SvgImage from an SVG stream by walking every pull-parser event in document order. Each
 * start tag for path, rect, circle, ellipse, line, polyline or polygon gets a new element, which
 * its shape parser fills and which is then appended, so drawing order follows the file. Other
 * tags, such as groups, add nothing, but their child shapes are still reached, because the walk is
 * flat and ignores nesting. IO and XML errors propagate to the caller.
 */
package eu.weldador.mozabook.svg.parser

import eu.weldador.mozabook.svg.SvgCircleElement
import eu.weldador.mozabook.svg.SvgEllipseElement
import eu.weldador.mozabook.svg.SvgImage
import eu.weldador.mozabook.svg.SvgLineElement
import eu.weldador.mozabook.svg.SvgPathElement
import eu.weldador.mozabook.svg.SvgPolygonElement
import eu.weldador.mozabook.svg.SvgPolylineElement
import eu.weldador.mozabook.svg.SvgRectElement
import java.io.IOException
import java.io.InputStream
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

object SvgParser: SvgParserBase() {
    @Throws(IOException::class, XmlPullParserException::class)
    fun parse(inputStream: InputStream): SvgImage {
        val result = SvgImage()
        val factory = XmlPullParserFactory.newInstance()
        val parser: XmlPullParser = factory.newPullParser()
        // The stream is read as UTF-8.
        parser.setInput(inputStream, "utf-8")
        var eventType = parser.eventType
        while (eventType != XmlPullParser.END_DOCUMENT) {
            // Only start tags matter; the shape parsers read attributes without advancing the
            // parser, so next() below moves past each tag.
            if (XmlPullParser.START_TAG == eventType) {
                val tag = parser.name
                // The svg tag's own attributes are not read; every image gets width 600 and height
                // 900.
                if ("svg" == tag) {
                    result.width = 600.0F
                    result.height = 900.0F
                } else if ("path" == tag) {
                    val path = SvgPathElement()
                    SvgPathParser.parse(parser, path)
                    result.addElement(path)
                } else if ("rect" == tag) {
                    val rectElement = SvgRectElement()
                    SvgRectParser.parse(parser, rectElement)
                    result.addElement(rectElement)
                } else if ("circle" == tag) {
                    val circle = SvgCircleElement()
                    SvgCircleParser.parse(parser, circle)
                    result.addElement(circle)
                } else if ("ellipse" == tag) {
                    val rectElement = SvgEllipseElement()
                    SvgEllipseParser.parse(parser, rectElement)
                    result.addElement(rectElement)
                } else if ("line" == tag) {
                    val element = SvgLineElement()
                    SvgLineParser.parse(parser, element)
                    result.addElement(element)
                } else if ("polyline" == tag) {
                    val element = SvgPolylineElement()
                    SvgPolylineParser.parse(parser, element)
                    result.addElement(element)
                } else if ("polygon" == tag) {
                    val element = SvgPolygonElement()
                    SvgPolygonParser.parse(parser, element)
                    result.addElement(element)
                }
            }
            eventType = parser.next()
        }
        return result
    }
}
