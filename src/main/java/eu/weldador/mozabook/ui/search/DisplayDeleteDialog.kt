/*
 * SearchUiState variant whose only payload is a single book id.
 */
package eu.weldador.mozabook.ui.search

data class DisplayDeleteDialog(val bookId: String): SearchUiState()
