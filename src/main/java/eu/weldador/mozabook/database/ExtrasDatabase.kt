/*
 * Creates and migrates extras.db, which holds the PUBLICATION_EXTRAS, EXTRAS and GALLERY_ITEMS
 * tables. A fresh install goes through onCreate, which builds the version 11 schema at once. An
 * existing file goes through onUpgrade, which applies, in order, each step newer than the file's
 * stored version. Both paths must end with the same tables, columns and indexes. A schema change
 * therefore needs a new onUpgrade step, the matching edit in onCreate and a higher
 * DATABASE_VERSION.
 */
package eu.weldador.mozabook.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class ExtrasDatabase(context: Context?) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        // The statements are collected in the shared DATABASE_CREATE list and then run in order.
        // Each index comes after the table it refers to.
        DATABASE_CREATE.apply {
            clear() // shared by every instance: a second onCreate in one process must not repeat the statements
            add("CREATE TABLE \"PUBLICATION_EXTRAS\" (   `id` INTEGER PRIMARY KEY AUTOINCREMENT,   `doc_code` TEXT,   `extra_id` INTEGER,  `title` TEXT DEFAULT '', `type` TEXT DEFAULT '', `subtype` TEXT DEFAULT '', `size` INTEGER DEFAULT 0, `expires_on` TEXT DEFAULT '');  ")
            add(CREATE_EXTRAS_TABLE)//EXTRAS
            add(CREATE_INDEX_ON_PUBLICATION_EXTRAS)
            add("CREATE TABLE GALLERY_ITEMS(_id INTEGER PRIMARY KEY,lexikon_id INTEGER DEFAULT 0,image_file_name TEXT DEFAULT '',sound_file_name TEXT DEFAULT '',type TEXT DEFAULT '',title TEXT DEFAULT '', sort INTEGER DEFAULT 0 );")
            add("CREATE UNIQUE INDEX unique_lexikon_id_and_name on GALLERY_ITEMS(lexikon_id, image_file_name);")
        }
        for (statement in DATABASE_CREATE) {
            db.execSQL(statement)
        }
    }

    /**
     * Steps are cumulative, not exclusive. A file at version 8 runs the steps for below 9, 10 and
     * 11, which add EXTRAS.size, PUBLICATION_EXTRAS.subtype and PUBLICATION_EXTRAS.expires_on.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        if (oldVersion < 2) {
            // Rebuilds EXTRAS through a copy. INSERT ... SELECT * copies by position, so it only
            // succeeds if EXTRAS has exactly as many columns as TEMP's eight.
            db.execSQL(CREATE_TEMP_TABLE)
            db.execSQL("INSERT INTO TEMP SELECT * FROM EXTRAS;")
            db.execSQL("DROP TABLE EXTRAS;")
            db.execSQL("ALTER TABLE TEMP RENAME TO EXTRAS;")
        }
        if (oldVersion < 3) {
            // Duplicates must go first or the unique index cannot be built. If rows with ids 4 and
            // 9 share doc_code and extra_id, only id 4, the smallest, stays.
            db.execSQL(DELETE_DUPLICATIONS_FROM_PUBLICATION_EXTRAS)
            db.execSQL(CREATE_INDEX_ON_PUBLICATION_EXTRAS)
        }
        if (oldVersion < 4) {
            db.execSQL(ADD_TITLE_COLUMN_TO_PUBLICATION_EXTRAS)
        }
        if (oldVersion < 5) {
            db.execSQL(ADD_TYPE_COLUMN_TO_PUBLICATION_EXTRAS)
        }
        if (oldVersion < 6) {
            // Same statement as in onCreate, so upgraded and new files get an identical
            // GALLERY_ITEMS table.
            db.execSQL("CREATE TABLE GALLERY_ITEMS(_id INTEGER PRIMARY KEY,lexikon_id INTEGER DEFAULT 0,image_file_name TEXT DEFAULT '',sound_file_name TEXT DEFAULT '',type TEXT DEFAULT '',title TEXT DEFAULT '', sort INTEGER DEFAULT 0 );")
        }
        if (oldVersion < 7) {
            db.execSQL("CREATE UNIQUE INDEX unique_lexikon_id_and_name on GALLERY_ITEMS(lexikon_id, image_file_name);")
        }
        if (oldVersion < 8) {
            db.execSQL(ADD_SIZE_COLUMN_TO_PUBLICATION_EXTRAS)
        }
        if (oldVersion < 9) {
            db.execSQL(ADD_SIZE_COLUMN_TO_EXTRAS_TABLE)
        }
        if (oldVersion < 10) {
            db.execSQL(ADD_SUBTYPE_TO_PUBLICATION_EXTRAS)
        }
        if (oldVersion < 11) {
            db.execSQL(ADD_EXPIRES_ON_TO_PUBLICATION_EXTRAS)
        }
    }

    companion object {
        /**
         * SQLiteOpenHelper stores this version in the file. Raising it makes onUpgrade run with
         * the file's old value.
         */
        private const val DATABASE_VERSION = 11
        private const val ADD_EXPIRES_ON_TO_PUBLICATION_EXTRAS = "ALTER TABLE PUBLICATION_EXTRAS ADD expires_on TEXT DEFAULT '';"
        private const val ADD_TYPE_COLUMN_TO_PUBLICATION_EXTRAS = "ALTER TABLE PUBLICATION_EXTRAS ADD type TEXT DEFAULT ''"
        private const val DELETE_DUPLICATIONS_FROM_PUBLICATION_EXTRAS = "DELETE FROM PUBLICATION_EXTRAS WHERE id NOT IN (SELECT min(id) FROM PUBLICATION_EXTRAS GROUP BY doc_code, extra_id)"
        private const val CREATE_INDEX_ON_PUBLICATION_EXTRAS = "CREATE UNIQUE INDEX doc_code_lexicon_id_index ON PUBLICATION_EXTRAS(doc_code, extra_id)"
        private const val CREATE_EXTRAS_TABLE = "CREATE TABLE `EXTRAS` (   `id` INTEGER PRIMARY KEY AUTOINCREMENT,   `lexikon_id` INTEGER,   `type` TEXT,   `subtype` TEXT,   `local_path` TEXT,   `remote_path` TEXT,   `version` TEXT DEFAULT '',   `latest_version` TEXT DEFAULT '',  `size` INTEGER DEFAULT 0);"
        private const val ADD_TITLE_COLUMN_TO_PUBLICATION_EXTRAS = "ALTER TABLE PUBLICATION_EXTRAS ADD title TEXT DEFAULT ''"
        private const val ADD_SUBTYPE_TO_PUBLICATION_EXTRAS = "ALTER TABLE PUBLICATION_EXTRAS ADD subtype TEXT DEFAULT '';"
        private const val ADD_SIZE_COLUMN_TO_PUBLICATION_EXTRAS = "ALTER TABLE PUBLICATION_EXTRAS ADD size INTEGER DEFAULT 0;"
        private const val ADD_SIZE_COLUMN_TO_EXTRAS_TABLE = "ALTER TABLE EXTRAS ADD size INTEGER DEFAULT 0;"
        private const val CREATE_TEMP_TABLE = "CREATE TABLE `TEMP` (   `id` INTEGER PRIMARY KEY AUTOINCREMENT,   `lexikon_id` INTEGER,   `type` TEXT,   `subtype` TEXT,   `local_path` TEXT,   `remote_path` TEXT,   `version` TEXT DEFAULT '',   `latest_version` TEXT DEFAULT '' );"
        private const val DATABASE_NAME = "extras.db"
        private val DATABASE_CREATE = ArrayList<String>()
    }
}
