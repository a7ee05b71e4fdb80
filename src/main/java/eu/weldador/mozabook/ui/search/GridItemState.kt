/*
 * Sealed base that makes every grid item state expose a publication id.
 */
package eu.weldador.mozabook.ui.search

sealed class GridItemState {
    abstract val publicationId: String
}
