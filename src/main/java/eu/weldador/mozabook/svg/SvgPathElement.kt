/*
 * Stores a path as an ordered list of segments, each appended by addSegment, plus a flag that
 * marks the path as closed. lastSegment reads back the most recently appended segment.
 */
package eu.weldador.mozabook.svg

import java.util.ArrayList

/**
 * Path representation that keeps all path segments.
 */
class SvgPathElement : SvgNode() {

    var isClosed = false

    val segments = ArrayList<SvgPathSeg>()
    override val type = SVGNodeType.Path

    fun addSegment(segment: SvgPathSeg) {
        segments.add(segment)
    }

    /**
     * Returns null for an empty path instead of throwing.
     */
    val lastSegment: SvgPathSeg?
        get() = if (segments.size > 0) segments[segments.size - 1] else null

    override fun toString(): String {
        // fillColor and strokeColor are read through their getters, so values taken from the style
        // sheet appear here.
        return "SvgPathElement [segments=" + segments + ", isClosed=" + isClosed + ", getClassworkId()=" + id + ", getStyles()=" + styles + ", getFillColor()=" + fillColor + ", getStrokeColor()=" + strokeColor + ", getBoundingRect()=" + boundingRect + ", getMozaBookCreatedTime()=" + mozaBookCreatedTime + ", getMozaBookModifiedTime()=" + mozaBookModifiedTime + ", getFillOpacity()=" + fillOpacity + ", getStrokeOpacity()=" + strokeOpacity + ", getStrokeWidth()=" + strokeWidth + ", isFilled()=" + isFilled + ", isStroked()=" + isStroked + ", getCommand()=" + ", toString()=" + super.toString() + ", getClass()=" + javaClass + ", hashCode()=" + hashCode() + "]"
    }

}
