/*
 * Wraps the local downloaded-books data source and adds an in-memory map keyed by msCode that is
 * built lazily on first request. Once the map exists, each insert, update and delete also updates
 * it, so it stays in step with the stored rows.
 */
package eu.weldador.mozabook.data.downloadedbooks

import eu.weldador.mozabook.database.DownloadedBook
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DownloadedBooksRepository @Inject constructor(private val localDataSource: LocalDownloadedBooksDataSource) {

    /**
     * This is null until getDownloadedBooksMap first builds it. While it is null, writes go only
     * to the data source, so the first build reads every row and misses none.
     */
    private var downloadedBooksMapCache: MutableMap<String, DownloadedBook>? = null

    fun getDownloadedBooks() = localDataSource.getAllDownloadedBooks()

    fun getDownloadedBook(bookId: String) = localDataSource.getDownloadedBook(bookId)

    fun insertDownloadedBook(downloadedBook: DownloadedBook) {
        localDataSource.insert(downloadedBook)
        downloadedBooksMapCache?.put(downloadedBook.msCode, downloadedBook)
    }

    fun updateDownloadedBook(downloadedBook: DownloadedBook) {
        localDataSource.update(downloadedBook)
        downloadedBooksMapCache?.put(downloadedBook.msCode, downloadedBook)
    }

    fun deleteBook(bookId: String) {
        localDataSource.deleteBook(bookId)
        downloadedBooksMapCache?.remove(bookId)
    }

    /**
     * The map is built only on the first call. Later calls return the same map object, which later
     * writes change in place.
     */
    fun getDownloadedBooksMap() = downloadedBooksMapCache ?: createDownloadedBooksMap()

    private fun createDownloadedBooksMap(): Map<String, DownloadedBook> {
        val downloadedBooks = getDownloadedBooks()
        val map = mutableMapOf<String, DownloadedBook>()
        for (downloadedBook in downloadedBooks)
            map[downloadedBook.msCode] = downloadedBook
        downloadedBooksMapCache = map
        return map
    }
}
