/*
 * Collects polyline points in insertion order, each wrapped in a new PointF.
 */
package eu.weldador.mozabook.svg

import android.graphics.PointF
import java.util.ArrayList

class SvgPolylineElement : SvgNode() {

    val points = ArrayList<PointF>()
    override val type = SVGNodeType.PolyLine

    fun addPoint(x: Float, y: Float) {
        points.add(PointF(x, y))
    }

}
