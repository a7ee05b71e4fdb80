/*
 * Fronts the local and remote book sources. Reads go to the local store, with an in-memory copy of
 * the full list. refreshBookList fetches from the web unless forced or within the one-hour
 * threshold, maps each MwBook to MbBook, saves them and drops that copy.
 */
package eu.weldador.mozabook.data.books

import eu.weldador.mozabook.data.mappers.MwBookToMbBookMapper
import eu.weldador.mozabook.database.entities.MbBook
import eu.weldador.mozabook.net.Result
import eu.weldador.mozabook.net.entities.MwBook
import eu.weldador.mozabook.net.states.BookListState
import io.reactivex.Single
import java.time.Duration
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BooksRepository @Inject constructor(
    private val localDataSource: LocalBooksDataSource,
    private val removeDataSource: RemoteBooksDataSource,
    private val mapper: MwBookToMbBookMapper,
) {
    /**
     * Set by the first non-empty read of all books. saveAndCacheBookList drops it, so the next read
     * takes the saved list.
     */
    var allMbBooksCache: List<MbBook>? = null

    fun mbBookById(bookId: String) = localDataSource.getBookById(bookId) ?: MbBook.INVALID_BOOK

    /**
     * Gives -1 when no book has this bid; the lookup is a linear scan of the full list.
     */
    fun getEditorIdByMsCode(msCode: String): Int {
        return allMbBooks().firstOrNull {
            it.bid == msCode
        }?.editorId ?: -1
    }

    fun getBookByMsCode(msCode: String): MbBook? {
        return allMbBooks().firstOrNull {
            it.bid == msCode
        }
    }

    fun mbBooksByIds(vararg bookIds: String) = localDataSource.getBooksById(*bookIds)

    fun booksByQrTag(tag: String) = localDataSource.getBooksByQrTag(tag)

    fun allMbBooks(): List<MbBook> {
        // An empty result is returned but not cached, so the next call queries the store again.
        return allMbBooksCache ?: localDataSource.getAllBooks().also {
            if (it.isNotEmpty()) {
                allMbBooksCache = it
            }
        }
    }

    fun getDownloadedBooks(): Single<List<MbBook>> =
        Single.fromCallable {
            localDataSource.getDownloadedBooks()
        }

    fun getDownloadedBooksSize(): Long {
        return localDataSource.getDownloadedBooksSize()
    }

    fun searchBook(q: String) = localDataSource.search(q)

    fun booksByBidGroups(promosOnly: Boolean) = localDataSource.getBidGroupsMap(promosOnly)

    fun booksInBidGroups() = localDataSource.getBooksInBidGroups()

    /**
     * Without force, BookListUpToDate is returned whenever the local source reports no update is
     * due for a one-hour threshold, and no network call is made.
     */
    fun refreshBookList(force: Boolean = false): Single<BookListState> = if (!force &&
        !localDataSource.shouldUpdateBookList(
                Duration.ofHours(1).toMillis())
    ) {
        Single.just(BookListState.BookListUpToDate)
    } else {
        removeDataSource.getBooksSingle()
            .map { result ->
                if (result is Result.Success) {
                    BookListState.BookList(result.data, BookListState.SOURCE_WEB)
                } else {
                    // Any non-Success result becomes a network error state. Nothing is saved and
                    // the last request time is not updated, so the next call tries the web again.
                    BookListState.BookListError(BookListState.ERROR_NETWORK)
                }
            }
            .doOnSuccess {
                if (it is BookListState.BookList) {
                    saveAndCacheBookList(it.books.map { book -> mapper.map(book) })
                }
            }
    }

    fun getBookFromMw(bookId: String): Single<Result<MwBook>> = removeDataSource.getBook(bookId)

    fun updateBook(mbBook: MbBook) {
        localDataSource.updateBook(mbBook)
    }

    /**
     * Saving comes before dropping the cache, so the next allMbBooks reads the new rows. The
     * request time is stamped last, only after a successful save.
     */
    private fun saveAndCacheBookList(books: List<MbBook>) {
        localDataSource.saveBooks(books)
        allMbBooksCache = null
        localDataSource.updateLastRequest()
    }

    fun deleteBook(bookId: String) {
        localDataSource.deleteBook(bookId)
    }
}
