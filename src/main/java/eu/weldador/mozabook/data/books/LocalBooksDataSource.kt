/*
 * Serves locally stored books and tracks when the book list was last requested. Book reads and
 * writes pass straight to MozaBookDao. A single timestamp per request type is kept in
 * LastRequestsDao. updateLastRequest stores the current time for BOOK_LIST, and
 * shouldUpdateBookList measures elapsed time against that record, so the refresh window only
 * restarts when updateLastRequest is called.
 */
package eu.weldador.mozabook.data.books

import eu.weldador.mozabook.database.LastRequestsDao
import eu.weldador.mozabook.database.MozaBookDao
import eu.weldador.mozabook.database.entities.LastRequest
import eu.weldador.mozabook.database.entities.MbBook
import eu.weldador.mozabook.database.entities.Request

import java.time.Instant

import javax.inject.Inject

class LocalBooksDataSource @Inject constructor(private val dao: MozaBookDao, private val lastRequestsDao: LastRequestsDao) {
    fun getAllBooks(): List<MbBook> = dao.getAllBooks()

    fun getDownloadedBooks(): List<MbBook> = dao.getDownloadedBooks()

    fun getDownloadedBooksSize(): Long = dao.GetDownloadedBooksSize()

    fun saveBooks(books: List<MbBook>) {
        dao.saveMbBooks(books)
    }

    fun updateBook(book: MbBook) {
        dao.saveBook(book)
    }

    fun deleteBook(bookCode: String) {
        dao.deleteBook(bookCode)
    }

    fun search(q: String): List<MbBook> = dao.search(q)

    /**
     * The vararg array is copied into a list because the DAO query takes a list of ids.
     */
    fun getBooksById(vararg bookIds: String): List<MbBook> = dao.getBooksByIds(bookIds.toMutableList())

    fun getBookById(bookId: String): MbBook? = dao.getBookByBookId(bookId)

    fun updateLastRequest() {
        val request = LastRequest(
            request = Request.BOOK_LIST,
            timestamp = Instant.now()
        )
        lastRequestsDao.insert(request)
    }

    /**
     * The threshold is in milliseconds, since it is added to epoch milliseconds. The comparison is
     * strict: with a stored time of 1,000 ms and a threshold of 500, it returns false at 1,500 ms
     * and true at 1,501 ms.
     */
    fun shouldUpdateBookList(threshold: Long): Boolean {
        val lastRequest: LastRequest? = lastRequestsDao.get(Request.BOOK_LIST)
        // With no stored BOOK_LIST request, such as on first run, an update is always due.
        if (lastRequest == null) {
            return true
        }
        val now: Instant = Instant.now()
        return now.toEpochMilli() > lastRequest.timestamp.toEpochMilli() + threshold
    }

    fun getBooksByQrTag(tag: String): List<MbBook>  = dao.getBooksByQrTag(tag)

    fun getBidGroupsMap(promosOnly: Boolean): Map<String, List<MbBook>> = dao.getBidGroupsMap(promosOnly)

    fun getBooksInBidGroups(): List<MbBook> = dao.getBooksInBidGroups(false)
}
