/*
 * Holds the SQL schema for saved bookmarks: one row per title and page number of a book code,
 * owned by a user id.
 */
package eu.weldador.mozabook.database.tables

object BookmarksTable {

    const val TABLE = "bookmarks"

    const val COLUMN_ID = "id"
    const val COLUMN_TITLE = "title"
    const val COLUMN_MSCODE = "mscode"
    const val COLUMN_PAGE_NUMBER = "page_number"
    const val COLUMN_USER = "user"

    /**
     * No unique or foreign key is declared, so the same bookmark can be stored more than once and
     * rows are not linked to any user table.
     */
    const val CREATE_TABLE = " CREATE TABLE $TABLE(" +
            "$COLUMN_ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "$COLUMN_MSCODE TEXT NOT NULL, " +
            "$COLUMN_TITLE TEXT NOT NULL, " +
            "$COLUMN_PAGE_NUMBER INTEGER NOT NULL, " +
            "$COLUMN_USER INTEGER NOT NULL);"

}
