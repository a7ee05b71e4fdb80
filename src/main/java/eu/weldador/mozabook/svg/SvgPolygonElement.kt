/*
 * Collects polygon vertices in insertion order, each wrapped in a new PointF.
 */
package eu.weldador.mozabook.svg

import android.graphics.PointF
import java.util.ArrayList

class SvgPolygonElement : SvgNode() {

    val points = ArrayList<PointF>()
    override val type = SVGNodeType.Polygon

    fun addPoint(x: Float, y: Float) {
        points.add(PointF(x, y))
    }

}
