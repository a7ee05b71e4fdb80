/*
 * Stores a watched_at time for each lexikon id and user id pair, and the UNIQUE pair constraint
 * keeps this to one row. Rows are deleted along with their USERS row.
 */
package eu.weldador.mozabook.database.tables

object RecentlyViewMediaItems {
    const val TABLE = "recently_viewed_media_item"

    const val _ID = "id"
    const val LEXIKON_ID = "lexikon_id"
    const val USER_ID = "user_id"
    const val WATCHED_AT = "watched_at"

    const val CREATE_TABLE = "CREATE TABLE $TABLE " +
            "($_ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "$LEXIKON_ID TEXT, " +
            "$USER_ID TEXT, " +
            "$WATCHED_AT DATETIME, " +
            "UNIQUE ($LEXIKON_ID, $USER_ID)," +
            "FOREIGN KEY ($USER_ID) REFERENCES USERS(MOZAWEB_ID) ON DELETE CASCADE);"
}
