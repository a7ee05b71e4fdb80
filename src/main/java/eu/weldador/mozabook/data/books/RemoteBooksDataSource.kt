/*
 * Fetches the book list and single books from BookService wrapped in RxJava Singles. The list call
 * retries on failure and turns a final failure into Result.Error. The single-book call has neither
 * retries nor error mapping.
 */
package eu.weldador.mozabook.data.books

import eu.weldador.mozabook.net.BookService
import eu.weldador.mozabook.net.Result
import eu.weldador.mozabook.net.entities.MwBook

import io.reactivex.Single

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class RemoteBooksDataSource @Inject constructor(private val bookService: BookService) {
    fun getBooksSingle(): Single<Result<List<MwBook>>> =
        Single.fromCallable {
            bookService.bookList()
        }.retryWhen {
            it.take(5).delay(1, TimeUnit.SECONDS)
        }.onErrorReturn {
            Result.Error(Exception("failed to get book list"))
        }

    /**
     * Any exception from getBook reaches the subscriber as a Single error, not as Result.Error.
     */
    fun getBook(bookId: String): Single<Result<MwBook>> =
        Single.fromCallable {
            bookService.getBook(bookId)
        }
}
