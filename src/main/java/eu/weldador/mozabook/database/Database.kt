/*
 * Opens an existing SQLite file at a given path rather than creating one, and tracks whether it is
 * open. open() must run before the returned handle is used. close() shuts that handle and then the
 * helper's own.
 */
package eu.weldador.mozabook.database

import android.content.Context
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.io.File

class Database(context: Context?, private val DB_PATH: String) : SQLiteOpenHelper(context, DB_PATH, null, 1) {

    var isOpen: Boolean = false
    private var db: SQLiteDatabase? = null

    /**
     * Throws SQLException when no file exists at DB_PATH, leaving isOpen false. Otherwise it opens
     * the file without localized collators and returns the handle.
     */
    @Throws(SQLException::class)
    fun open(): SQLiteDatabase? {
        val file = File(DB_PATH)
        if (!file.exists()) {
            isOpen = false
            throw SQLException("Cannot open database; db name: $DB_PATH;")
        }
        db = SQLiteDatabase.openDatabase(
                file.path,
                null,
                SQLiteDatabase.NO_LOCALIZED_COLLATORS)
        isOpen = true
        return db
    }

    override fun close() {
        if (db != null)
            db?.close()
        isOpen = false
        super.close()
    }

    override fun onCreate(db: SQLiteDatabase) {
        // Nothing to do; an existing database file is opened directly
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Nothing to do; an existing database file is opened directly
    }
}
