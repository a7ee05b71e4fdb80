/*
 * Sealed root of the search screen states that SearchView.updateUiState receives.
 */
package eu.weldador.mozabook.ui.search

sealed class SearchUiState {

}
