/*
 * Keeps the list of downloaded books in the downloaded_books table, looked up by ms_code. Lookups
 * map rows through DownloadedBooksTable.createFromCursor and close the cursor before returning.
 * Insert and update write only ms_code, online and release_date from the given object.
 */
package eu.weldador.mozabook.database

import android.content.ContentValues
import android.database.Cursor
import eu.weldador.mozabook.database.tables.DownloadedBooksTable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DownloadedBooksDao @Inject constructor(private val mozaBookDatabase: MozaBookDatabase) {

    /**
     * Runs the same query as get and gives no sort order. It returns the first row whose ms_code
     * matches, or null.
     */
    fun getLatestBook(bookId: String): DownloadedBook? {
        val args = arrayOf(bookId)
        val cursor: Cursor = mozaBookDatabase.readableDatabase.query(
            "downloaded_books", null,
            "ms_code=?",
            args, null, null, null, "1"
        )
        val book: DownloadedBook? = if (cursor.moveToFirst()) {
            DownloadedBooksTable.createFromCursor(cursor)
        } else null
        cursor.close()
        return book
    }

    /**
     * A new cursor sits before the first row, so moveToNext reads each row once. An empty table
     * yields an empty list.
     */
    fun getAll(): List<DownloadedBook> {
        val downloadedBooks: MutableList<DownloadedBook> = ArrayList()
        val cursor: Cursor = mozaBookDatabase.readableDatabase.query(
            "downloaded_books",
            null, null, null, null, null, null
        )
        if (cursor.count > 0) {
            while (cursor.moveToNext()) {
                val book: DownloadedBook = DownloadedBooksTable.createFromCursor(cursor)
                downloadedBooks.add(book)
            }
        }
        cursor.close()
        return downloadedBooks
    }

    /**
     * Declared as operator, so callers can write dao[bookId]. Returns null when the book is not
     * stored.
     */
    operator fun get(bookId: String): DownloadedBook? {
        val args = arrayOf(bookId)
        val cursor: Cursor = mozaBookDatabase.readableDatabase.query(
            "downloaded_books", null,
            "ms_code=?",
            args, null, null, null, "1"
        )
        val book: DownloadedBook? = if (cursor.moveToFirst()) {
            DownloadedBooksTable.createFromCursor(cursor)
        } else null
        cursor.close()
        return book
    }

    fun insert(downloadedBook: DownloadedBook) {
        val values = ContentValues(3)
        values.put("ms_code", downloadedBook.msCode)
        values.put("online", downloadedBook.isOnline)
        values.put("release_date", downloadedBook.releaseDate)
        mozaBookDatabase.writableDatabase.insert(
            "downloaded_books",
            null,
            values
        )
    }

    /**
     * Rewrites the rows found by ms_code. If none exists nothing is written, so a new book needs
     * insert.
     */
    fun update(downloadedBook: DownloadedBook) {
        val values = ContentValues(3)
        values.put("ms_code", downloadedBook.msCode)
        values.put("online", downloadedBook.isOnline)
        values.put("release_date", downloadedBook.releaseDate)
        val args = arrayOf(downloadedBook.msCode)
        mozaBookDatabase.writableDatabase.update(
            "downloaded_books",
            values,
            "ms_code=?",
            args
        )
    }

    /**
     * Removes every row with that ms_code.
     */
    fun delete(bookId: String) {
        val args = arrayOf(bookId)
        mozaBookDatabase.writableDatabase.delete(
            "downloaded_books",
            "ms_code=?",
            args
        )
    }
}
