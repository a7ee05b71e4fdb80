/*
 * Holds an id, a page number and four float edge coordinates.
 */
package eu.weldador.mozabook.data.models

data class ContentRect(
    val id: Int,
    val page: Int,
    val left: Float,
    val right: Float,
    val top: Float,
    val bottom: Float
)
