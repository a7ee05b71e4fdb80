/*
 * SearchUiState variant whose only payload is a book id.
 */
package eu.weldador.mozabook.ui.search

data class BookDeleted(val bookId: String): SearchUiState()
