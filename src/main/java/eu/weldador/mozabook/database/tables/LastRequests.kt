/*
 * Keeps one row per request text with a timestamp, since UNIQUE(request) rejects a second insert
 * of the same text.
 */
package eu.weldador.mozabook.database.tables

object LastRequests {
    const val TABLE = "last_request"

    const val _ID = "id"
    const val REQUEST = "request"
    const val TIMESTAMP = "timestamp"

    const val CREATE_TABLE = "CREATE TABLE $TABLE (" +
            "$_ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "$REQUEST TEXT, " +
            "$TIMESTAMP DATETIME, " +
            "UNIQUE ($REQUEST));"
}
