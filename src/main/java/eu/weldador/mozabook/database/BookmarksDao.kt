/*
 * Reads and writes per-user page bookmarks in the bookmarks table, keyed by mscode, user and
 * page_number. Both readers build Bookmark objects from the same four columns and close the cursor
 * before returning. The writers return what SQLiteDatabase reports: a row id for an insert, or a
 * count of deleted rows.
 */
package eu.weldador.mozabook.database

import android.content.ContentValues
import android.database.Cursor
import eu.weldador.mozabook.database.entities.Bookmark

class BookmarksDao(private val mozaBookDatabase: MozaBookDatabase) {

    /**
     * Rows come back sorted by page_number, so bookmarks on pages 12, 3 and 7 are listed as 3, 7,
     * 12. With no match the list is empty, never null.
     */
    fun getBookmarks(msCode: String, userId: Int): List<Bookmark> {
        val result = mutableListOf<Bookmark>()
        val cursor: Cursor = mozaBookDatabase.readableDatabase.query(
            "bookmarks",
            null,
            "mscode=? AND user=?",
            arrayOf(msCode, userId.toString()),
            null,
            null, "page_number"
        )
        if (cursor.moveToFirst()) {
            do {
                result.add(
                    Bookmark(
                        cursor.getString(cursor.getColumnIndex("mscode")),
                        cursor.getString(cursor.getColumnIndex("title")),
                        cursor.getInt(cursor.getColumnIndex("page_number")),
                        cursor.getInt(cursor.getColumnIndex("user"))
                    )
                )
            } while (cursor.moveToNext())
        }

        cursor.close()
        return result
    }

    /**
     * Never returns null: when no row matches it returns the value from
     * Bookmark.INVALID_BOOKMARK(), and callers tell a miss from a hit by that value.
     */
    fun getBookmark(msCode: String, userId: Int, page: Int): Bookmark {
        val cursor: Cursor = mozaBookDatabase.readableDatabase.query(
            "bookmarks",
            null,
            "mscode=? AND user=? AND page_number=?",
            arrayOf(msCode, userId.toString(), page.toString()),
            null,
            null, "page_number"
        )
        var bookmark = Bookmark.INVALID_BOOKMARK()
        if (cursor.moveToFirst()) {
            bookmark = Bookmark(
                cursor.getString(cursor.getColumnIndex("mscode")),
                cursor.getString(cursor.getColumnIndex("title")),
                cursor.getInt(cursor.getColumnIndex("page_number")),
                cursor.getInt(cursor.getColumnIndex("user"))
            )
        }
        cursor.close()
        return bookmark
    }

    /**
     * Returns the new row id, or -1 if SQLiteDatabase.insert fails.
     */
    fun insertBookmark(bookmark: Bookmark): Long {
        val db = mozaBookDatabase.writableDatabase
        val values = ContentValues()
        values.put("mscode", bookmark.msCode)
        values.put("title", bookmark.title)
        values.put("page_number", bookmark.pageNumber)
        values.put("user", bookmark.userId)
        return db.insert("bookmarks", null, values)
    }

    /**
     * The title is not part of the match. The returned count is the number of rows removed, which
     * is 0 if the bookmark was not stored.
     */
    fun removeBookmark(bookmark: Bookmark): Int {
        return mozaBookDatabase.writableDatabase.delete(
            "bookmarks",
            "mscode=? AND page_number=? AND user=?",
            arrayOf(
                bookmark.msCode,
                bookmark.pageNumber.toString(),
                bookmark.userId.toString()
            )
        )
    }

    fun deleteAllBookmarksForUser(userId: Int): Int {
        return mozaBookDatabase.writableDatabase.delete(
            "bookmarks",
            "user=?",
            arrayOf(userId.toString())
        )
    }
}
