/*
 * Holds the state shared by every parsed SVG shape: timestamps, id, bounding box, opacities,
 * stroke width, fill and stroke flags, and a parsed style attribute. setStyle turns the raw style
 * string into a StyleSheet key/value map. The fillColor and strokeColor getters return an
 * explicitly assigned color when it is nonzero, otherwise the style sheet's "fill" or "stroke"
 * entry, and 0 when neither gives a color. Subclasses report their shape through type.
 */
package eu.weldador.mozabook.svg

import android.graphics.RectF
import java.io.Serializable
import java.util.Date

/**
 * Base class for all SVG nodes
 */
abstract class SvgNode : Serializable {

    var mozaBookCreatedTime: Date? = null
    var mozaBookModifiedTime: Date? = null
    var id: String? = null
    var styles: StyleSheet? = null
    /**
     * Zero means "not set", so explicitly assigning 0 makes the getter fall back to the style
     * sheet again.
     */
    private var _fillColor = 0
    private var _strokeColor = 0

    /**
     * Bounding rectangle of object
     */
    var boundingRect: RectF? = null

    /**
     * Fill opacity
     */
    var fillOpacity = 0f

    /**
     * Stroke opacity
     */
    var strokeOpacity = 0f

    /**
     * SVG properties
     */
    var strokeWidth = 0f

    /**
     * SVG properties
     */
    var isFilled = false

    /**
     * SVG properties
     */
    var isStroked = false

    var viewMode: String? = null

    companion object {
        const val VIEW_MODE_PORTRAIT = "portrait"
        const val VIEW_MODE_LANDSCAPE = "landscape"
    }

    /**
     * Replaces any earlier style sheet; a null string gives an empty map.
     */
    fun setStyle(style: String?) {
        styles = StyleSheet(style)
    }

    /**
     * If only styles is set, returns stroke color
     */
    var strokeColor: Int
        get() {
            if (_strokeColor != 0) return _strokeColor

            // getColor returns null for a missing or non-hex entry, and the elvis then turns that
            // into 0.
            return styles?.run {
                getColor("stroke")
            } ?: 0
        }
        set(value) {
            _strokeColor = value
        }

    /**
     * If only styles is set, returns fill color
     */
    var fillColor: Int
        get() {
            if (_fillColor != 0) return _fillColor

            return styles?.run {
                getColor("fill")
            } ?: 0
        }
        set(value) {
            _fillColor = value
        }

    override fun toString(): String {
        return "SVGNode [mozaBookCreatedTime=" + mozaBookCreatedTime +
                ", mozaBookModifiedTime=" + mozaBookModifiedTime + ", id=" + id + ", styleSheet=" + styles +
                ", boundingRect=" + boundingRect + ", fillColor=" + fillColor + ", fillOpacity=" + fillOpacity +
                ", strokeColor=" + strokeColor + ", strokeOpacity=" + strokeOpacity + ", strokeWidth=" + strokeWidth +
                ", filled=" + isFilled + ", stroked=" + isStroked + "]"
    }

    /**
     * Wrapper around SVG style sheet
     */
    class StyleSheet(string: String?) : Serializable {

        val styleMap = HashMap<String, String>()

        init {
            string?.run {
                // Example: "fill:#ff0000;stroke:#00ff00;" yields two entries, with the trailing
                // empty piece dropped. Pieces without exactly one key and one value, such as "x",
                // "fill:" or "a:b:c", are skipped. Keys and values are not trimmed, so " fill" is
                // a different key from "fill".
                split(";").dropLastWhile { it.isEmpty() }.toTypedArray().forEach {
                    it.split(":").dropLastWhile { it.isEmpty() }.takeIf { it.size == 2 }?.let { parts ->
                        styleMap[parts[0]] = parts[1]
                    }
                }
            }
        }

        fun getStyle(name: String): String? {
            return styleMap[name]
        }

        fun getColor(name: String): Int? {
            styleMap[name]?.takeIf { it.startsWith("#") }?.let { colorString ->
                try {
                    // Example: "#ff0000" parses to 0xFF0000, has no alpha bits, and becomes
                    // 0xFFFF0000; "#80ff0000" keeps its alpha. More than eight hex digits or
                    // non-hex text throws NumberFormatException, which falls through to null.
                    return colorString.substring(1).toUInt(16).toInt().normalizeColor()
                } catch (e: NumberFormatException) {
                }
            }
            return null
        }

        // Colors without an alpha component are made fully opaque
        private fun Int.normalizeColor() = if (this and 0xFFFFFF.inv() == 0) this or 0xFF000000.toInt() else this
    }

    abstract val type: SVGNodeType

    enum class SVGNodeType {
        Path, Rect, Circle, Ellipse, Line, PolyLine, Polygon
    }

}
