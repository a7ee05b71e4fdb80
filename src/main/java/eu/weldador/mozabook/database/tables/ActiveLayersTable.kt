package eu.weldador.mozabook.database.tables

/**
 * Which layers a user has active for a book. Rows are removed by cascade when the user, book or
 * layer is deleted, but only while SQLite foreign key enforcement is on.
 */
object ActiveLayersTable {
    const val TABLE = "active_layers"
    const val COLUMN_ID = "id"
    /**
     * Id of a user, from user to have a layer active
     */
    const val COLUMN_USER_ID = "user_id"
    /**
     * Id of a book, for which a layer is active.
     */
    const val COLUMN_BOOK_ID = "book_id"
    /**
     * A layer that is active.
     */
    const val COLUMN_LAYER_ID = "layer_id"

    const val CREATE_TABLE =
        "CREATE TABLE $TABLE($COLUMN_ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                "$COLUMN_USER_ID INTEGER NON NULL," +
                "$COLUMN_BOOK_ID TEXT NON NULL," +
                "$COLUMN_LAYER_ID TEXT NON NULL," +
                "FOREIGN KEY($COLUMN_USER_ID) REFERENCES USERS(MOZAWEB_ID) ON DELETE CASCADE," +
                "FOREIGN KEY($COLUMN_BOOK_ID) REFERENCES ${Tables.Books.TABLE}(${Tables.Books.MS_CODE}) ON DELETE CASCADE," +
                "FOREIGN KEY($COLUMN_LAYER_ID) REFERENCES ${LayersTable.TABLE}(${LayersTable.COLUMN_LAYER_ID}) ON DELETE CASCADE);"
}
