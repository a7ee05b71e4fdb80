/*
 * Pairs a drawn path and its paint with its points and decides once, at construction, whether the
 * stroke is a single point.
 */
package eu.weldador.mozabook.beans

import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF

class DrewPath(val path: Path, val paint: Paint, val points: List<PointF>) {

    val isPoint = isAPoint(points)

    /**
     * An empty list is not a point, one point is, and several count only if every point equals the
     * one before it.
     */
    private fun isAPoint(points: List<PointF>): Boolean {
        if (points.isEmpty())
            return false
        else if (points.size == 1)
            return true
        else for (i in 1 until points.size) {
            if (points[i - 1].x != points[i].x || points[i - 1].y != points[i].y)
                return false
        }
        return true
    }
}
