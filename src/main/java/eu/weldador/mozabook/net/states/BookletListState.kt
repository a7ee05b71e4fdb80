/*
 * Result holder for a booklet list load, created only through the companion factories. A success
 * holds the booklets and takes SOURCE_WEB as its source; the cache factory then overrides the
 * source to SOURCE_CACHE. An error keeps only its message.
 */
package eu.weldador.mozabook.net.states

import eu.weldador.mozabook.data.models.MbBooklet

class BookletListState {

    var mbBooklets: List<MbBooklet> = emptyList()
    var source = 0
    var error: String = ""
    /**
     * Assigned once by whichever private constructor runs: true for both booklet factories, false
     * for ERROR.
     */
    val isSuccess: Boolean


    private constructor(error: String) {
        this.error = error
        isSuccess = false
    }

    private constructor(booklets: List<MbBooklet>) {
        this.mbBooklets = booklets
        isSuccess = true
        this.source = SOURCE_WEB
    }

    companion object {

        const val ERROR_JSON_PARSE = 0
        const val ERROR_NETWORK = 1
        const val ERROR_TIMEOUT = 2
        const val ERROR_UNAUTHORIZED = 3
        const val ERROR = 4

        const val SOURCE_CACHE = 0
        const val SOURCE_WEB = 1

        fun MB_BOOKLETS(documents: List<MbBooklet>): BookletListState {

            return BookletListState(documents)
        }

        fun MB_BOOKLETS_FROM_CACHE(documents: List<MbBooklet>): BookletListState {
            val dsl = BookletListState(documents)
            dsl.source = SOURCE_CACHE
            return dsl
        }

        fun ERROR(message: String): BookletListState {
            return BookletListState(message)
        }
    }

}
