/*
 * Immutable record of one page number with its availability and bookmark flags.
 */
package eu.weldador.mozabook.ui.adapters.items

@JvmRecord
data class ThumbItem(
    val page: Int,
    val available: Boolean,
    val bookmarked: Boolean
)
