/*
 * Fills the presentation fields that every shape shares from the current start tag: id, style,
 * fill, stroke, their opacities, stroke width, two mozabook timestamps and view mode. Each shape
 * parser calls it first, before reading its own geometry. For fill and stroke the tag's attribute
 * wins; when it is missing or "none", the parsed style string decides, and if neither names a
 * paint the flag is cleared. Opacities and stroke width fall back the same way, from attribute to
 * style to a default. Malformed numbers or colours throw out of parse, while malformed timestamps
 * are only printed.
 */
package eu.weldador.mozabook.svg.parser

import android.graphics.Color
import eu.weldador.mozabook.svg.SvgNode
import eu.weldador.mozabook.utils.Utils
import java.text.ParseException
import org.xmlpull.v1.XmlPullParser

object SvgElementParser: SvgParserBase() {
    fun parse(parser: XmlPullParser, element: SvgNode) {
        val id = getStringAttr(parser, "id")
        val style = getStringAttr(parser, "style")
        element.id = id
        // Style is set before fill and stroke are read, because their fallbacks query
        // element.styles; a missing style attribute is passed as an empty string.
        element.setStyle(style ?: "")
        val fill = getStringAttr(parser, "fill")
        val fillOpacity = getStringAttr(parser, "fill-opacity")
        if (fill == null || fill == "none") {
            if (element.styles != null && element.styles!!.getStyle("fill") != null &&
                element.styles!!.getStyle("fill") != "none") {
                element.isFilled = true
                // If getColor returns null, fillColor keeps the value it already had.
                element.fillColor = element.styles?.getColor("fill") ?: element.fillColor
            } else {
                element.isFilled = false
            }
        } else {
            element.isFilled = true

            // "rgb(10,20,30)" becomes "10,20,30" and then argb(255, 10, 20, 30); a '#' value goes
            // to Color.parseColor, as does a value without three comma-separated parts, such as a
            // colour name. Parts are trimmed before toInt. Alpha is always 255 because opacity
            // is stored separately.
            var colorString = fill.replace("rgb(", "")
            colorString = colorString.replace(")", "")
            val colorStringParts = colorString.split(",").map { it.trim() }.toTypedArray()
            element.fillColor = if (colorString.contains("#") || colorStringParts.size < 3) {
                Color.parseColor(colorString)
            } else {
                Color.argb(255, colorStringParts[0].toInt(), colorStringParts[1].toInt(), colorStringParts[2]
                    .toInt())
            }
        }
        // Example: fill-opacity="0.5" gives 0.5 even if the style sets another value; with neither
        // present the result is 1.0.
        element.fillOpacity = fillOpacity?.toFloat() ?: element.styles?.getStyle("fill-opacity")?.toFloat() ?: 1.0f

        val mozabookCreatedTime = getStringAttr(parser, "mozabook:created_time")
        val mozabookModifiedTime = getStringAttr(parser, "mozabook:modified_time")
        // A timestamp that Utils.formatDate rejects with a ParseException leaves the field
        // unchanged.
        if (mozabookCreatedTime != null) {
            try {
                element.mozaBookCreatedTime = Utils.formatDate(mozabookCreatedTime)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        if (mozabookModifiedTime != null) {
            try {
                element.mozaBookModifiedTime = Utils.formatDate(mozabookModifiedTime)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        val stroke = getStringAttr(parser, "stroke")
        // getDimenStrAttr has already dropped a trailing "px" from the attribute value.
        var strokeWidth = getDimenStrAttr(parser, "stroke-width")
        val strokeOpacity = getStringAttr(parser, "stroke-opacity")
        val viewMode = getStringAttr(parser, "view-mode") ?: "portrait"
        if (stroke != null && stroke != "none") {
            element.isStroked = true
            // Same colour format as fill: "rgb(r,g,b)", a '#' value or a colour name.
            var colorString = stroke.replace("rgb(", "")
            colorString = colorString.replace(")", "")
            val colorStringParts = colorString.split(",").map { it.trim() }.toTypedArray()
            element.strokeColor = if (colorString.contains("#") || colorStringParts.size < 3) {
                Color.parseColor(colorString)
            } else {
                Color.argb(255, colorStringParts[0].toInt(), colorStringParts[1].toInt(), colorStringParts[2]
                    .toInt())
            }
        } else {
            // Same fallback as fill: a style stroke other than "none" turns stroking on.
            if (element.styles != null && element.styles!!.getStyle("stroke") != null &&
                element.styles!!.getStyle("stroke") != "none") {
                element.isStroked = true
                element.strokeColor = element.styles?.getColor("stroke") ?: element.strokeColor
            } else {
                element.isStroked = false
            }
        }
        // Width falls back to styles, then to 1; both may carry a "px" suffix, such as "2px".
        element.strokeWidth = strokeWidth?.toFloat() ?: element.styles?.getStyle("stroke-width")?.removeSuffix("px")?.toFloat() ?: 1f
        // Opacity gets no suffix handling, so "0.5" parses but a value such as "0.5px" throws.
        element.strokeOpacity = strokeOpacity?.toFloat() ?: element.styles?.getStyle("stroke-opacity")?.toFloat() ?: 1.0f
        element.viewMode = viewMode
    }
}
