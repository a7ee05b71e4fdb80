/*
 * Defines the downloaded_books schema, the SQL that fills it from ALL_BOOK rows flagged as
 * downloaded or adds its package_version column, and a mapper that turns a cursor row into a
 * DownloadedBook.
 */
package eu.weldador.mozabook.database.tables

import android.database.Cursor
import android.provider.BaseColumns
import eu.weldador.mozabook.database.DownloadedBook

object DownloadedBooksTable: BaseColumns {
    const val TABLE = "downloaded_books"

    const val COLUMN_MS_CODE = "ms_code"
    const val COLUMN_ONLINE = "online"
    const val COLUMN_RELEASE_DATE = "release_date"
    const val COLUMN_PACKAGE_VERSION = "package_version"

    const val CREATE_TABLE = "CREATE TABLE $TABLE(" +
            "${BaseColumns._ID} INTEGER PRIMARY KEY AUTOINCREMENT," +
            "$COLUMN_MS_CODE TEXT UNIQUE," +
            "$COLUMN_ONLINE INTEGER DEFAULT 1," +
            "$COLUMN_RELEASE_DATE TEXT DEFAULT ''," +
            "$COLUMN_PACKAGE_VERSION INTEGER DEFAULT 1," +
            "FOREIGN KEY ($COLUMN_MS_CODE) REFERENCES ${Tables.Books.TABLE}(${Tables.Books.MS_CODE})" +
            ");"

    /**
     * Copies the code, online flag and release date of each ALL_BOOK row with downloaded=1, and
     * package_version takes its default of 1. A code that is already present breaks the UNIQUE
     * constraint and fails the insert.
     */
    const val COPY_DATA_FROM_ALL_BOOKS = "INSERT INTO $TABLE(" +
            "$COLUMN_MS_CODE, " +
            "$COLUMN_ONLINE, " +
            "$COLUMN_RELEASE_DATE) " +
            "SELECT " +
            "${Tables.Books.MS_CODE}, " +
            "is_online, " +
            "${Tables.Books.RELEASE_DATE} " +
            "FROM ${Tables.Books.TABLE} " +
            "WHERE downloaded=1;"

    const val ADD_PACKAGE_VERSION = "ALTER TABLE $TABLE ADD $COLUMN_PACKAGE_VERSION INTEGER DEFAULT 1;"

    /**
     * Needs a cursor positioned on a row that holds all five columns. online is true only for a
     * stored 1, so 0 or 2 read as false. A null ms_code or release_date throws at the !! checks.
     */
    fun createFromCursor(cursor: Cursor): DownloadedBook{
        val msCode = cursor.getString(cursor.getColumnIndex(COLUMN_MS_CODE))
        val packageVersion = cursor.getInt(cursor.getColumnIndex(COLUMN_PACKAGE_VERSION))
        val releaseDate = cursor.getString(cursor.getColumnIndex(COLUMN_RELEASE_DATE))
        val online = cursor.getInt(cursor.getColumnIndex(COLUMN_ONLINE))==1
        val id = cursor.getLong(cursor.getColumnIndex(BaseColumns._ID))
        return DownloadedBook(id, msCode!!, online, releaseDate!!, packageVersion)
    }
}
