/*
 * Result of loading the book list: the books with their source, an error code, or an up-to-date
 * marker. The companion's integer constants supply the values for the source and code fields.
 */
package eu.weldador.mozabook.net.states

import eu.weldador.mozabook.net.entities.MwBook

sealed class BookListState {
    data class BookList(val books: List<MwBook>, val source: Int) : BookListState()
    data class BookListError(val code: Int) : BookListState()
    data object BookListUpToDate : BookListState()

    companion object {
        const val ERROR_JSON_PARSE = 0
        const val ERROR_NETWORK = 1
        const val ERROR_TIMEOUT = 2
        const val ERROR_UNAUTHORIZED = 3
        const val ERROR_INTERRUPTED = 4

        const val SOURCE_CACHE = 0
        const val SOURCE_WEB = 1
    }
}
