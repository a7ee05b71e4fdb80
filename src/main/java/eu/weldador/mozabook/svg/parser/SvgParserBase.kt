/*
 * Attribute helpers shared by the shape parsers: attributes are looked up without a namespace, a
 * trailing "px" is removed, and numeric reads turn a missing attribute into 0.
 */
package eu.weldador.mozabook.svg.parser

import org.xmlpull.v1.XmlPullParser

open class SvgParserBase {
    companion object {
        fun getStringAttr(parser: XmlPullParser, attrName: String): String? {
            return parser.getAttributeValue(null, attrName)
        }

        fun getFloatAttrOpt(parser: XmlPullParser, attrName: String): Float {
            val str = getDimenStrAttr(parser, attrName)
            // Only "px" is stripped, so a value such as "1em" reaches toFloat unchanged and
            // throws.
            return str?.toFloat() ?: 0.0f
        }

        fun getDimenStrAttr(parser: XmlPullParser, attrName: String): String? {
            var str = getStringAttr(parser, attrName)

            if (str != null && str.endsWith("px")) {
                str = str.substring(0, str.length - 2)
            }
            return str
        }
    }
}
