/*
 * Forwards each call to one DownloadedBooksDao call with the same argument and returns its result
 * unchanged, without caching or converting anything.
 */
package eu.weldador.mozabook.data.downloadedbooks

import eu.weldador.mozabook.database.DownloadedBook
import eu.weldador.mozabook.database.DownloadedBooksDao
import javax.inject.Inject

class LocalDownloadedBooksDataSource @Inject constructor(private val downloadedBooksDao: DownloadedBooksDao) {

    /**
     * Uses the DAO's get operator, so the lookup is by the given id.
     */
    fun getDownloadedBook(bookId: String) = downloadedBooksDao[bookId]

    fun getAllDownloadedBooks() = downloadedBooksDao.getAll()

    fun insert(downloadedBook: DownloadedBook) {
        downloadedBooksDao.insert(downloadedBook)
    }

    fun update(downloadedBook: DownloadedBook) {
        downloadedBooksDao.update(downloadedBook)
    }

    fun deleteBook(bookId: String) {
        downloadedBooksDao.delete(bookId)
    }

}
