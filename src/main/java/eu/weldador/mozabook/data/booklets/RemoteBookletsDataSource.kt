/*
 * Wraps the BookletsService calls in Singles and turns each Result into a list or single-booklet
 * state, so a Result.Error reaches subscribers as a state value rather than as a Single error. The
 * service is called only when the Single is subscribed.
 */
package eu.weldador.mozabook.data.booklets

import eu.weldador.mozabook.net.BookletsService
import eu.weldador.mozabook.net.Result
import eu.weldador.mozabook.net.states.BookletListState
import eu.weldador.mozabook.net.states.BookletState
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RemoteBookletsDataSource @Inject constructor(
    private val bookletsService: BookletsService
) {
    fun getMbBooklets(): Single<BookletListState> =
        Single.fromCallable {
            val result = bookletsService.getBooklets()
            when (result) {
                is Result.Success -> BookletListState.MB_BOOKLETS(result.data.mbBooklets)
                is Result.Error -> BookletListState.ERROR(result.exception.message.toString())
            }
        }

    fun getBooklet(bookletCode: String): Single<BookletState> =
        Single.fromCallable {
            val result = bookletsService.booklet(bookletCode)
            when (result) {
                is Result.Success -> BookletState.Success(result.data)
                is Result.Error -> BookletState.Error(result.exception.message ?: "unknown error")
            }
        }

}
