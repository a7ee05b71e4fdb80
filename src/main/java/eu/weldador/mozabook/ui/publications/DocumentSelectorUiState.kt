/*
 * The states the document selector UI can be in: loading, list refreshed, or one book deleted,
 * given by its id.
 */
package eu.weldador.mozabook.ui.publications

sealed class DocumentSelectorUiState {

    data object Loading : DocumentSelectorUiState()

    data object ListRefreshed : DocumentSelectorUiState()

    data class BookDeleted(val bookId: String) : DocumentSelectorUiState()
}
