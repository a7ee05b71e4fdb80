/*
 * Declares the command kind that each path segment reports.
 */
package eu.weldador.mozabook.svg

/**
 * Path segment (command)
 */
interface SvgPathSeg {
    enum class Type {
        moveTo, lineTo, curveToCubic, curveToQuadratic, arcTo
    }

    val type: Type
}
