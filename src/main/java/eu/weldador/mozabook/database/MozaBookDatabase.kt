/*
 * Creates and migrates the app's SQLite database, which holds users, notes, the book catalog,
 * licenses, layers, tools, bookmarks and other small tables. The helper subclass builds the full
 * current schema on a fresh install and otherwise applies version-guarded migration steps. The
 * companion object holds the SQL strings both paths share, plus a lazily created process-wide
 * helper instance. A fresh install and an upgraded one should end up with the same tables, so a
 * schema change must be made in onCreate and also as a new guarded step in onUpgrade.
 */
package eu.weldador.mozabook.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.provider.BaseColumns

/**
 * SQLiteOpenHelper subclass fixed to the name mozaBook.db and version 48; the framework calls
 * onCreate for a file with no stored version and onUpgrade when the stored version is lower, each
 * inside a transaction, so a throwing statement rolls back and leaves the stored version
 * unchanged.
 */
class MozaBookDatabase(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {


    /**
     * Not a const because it is an instance property; used both in onCreate and after each
     * ALL_BOOK recreation in onUpgrade.
     */
    private val ADD_MS_CODE_INDEX_TO_BOOKS =
        "CREATE INDEX all_book_ms_codes ON ALL_BOOK(ms_code)"
    /**
     * Runs before each ALL_BOOK index re-creation, because CREATE INDEX without IF NOT EXISTS
     * fails when the name is already taken.
     */
    private val DROP_MS_CODE_INDEX =
        "DROP INDEX IF EXISTS all_book_ms_codes"

    /**
     * Fills the shared DATABASE_CREATE list with the current schema, then runs every statement in
     * list order; indexes are added after the tables they cover, so that order must be kept when
     * adding entries.
     */
    override fun onCreate(db: SQLiteDatabase) {
        // The list is shared by every instance: a second onCreate in one process must not run each statement twice.
        DATABASE_CREATE.clear()
        DATABASE_CREATE.add("CREATE TABLE IF NOT EXISTS `USER_NOTES` (" +
                                    "`ID` INTEGER,   " +
                                    "`MS_CODE` TEXT,   " +
                                    "`USER_ID` INTEGER,   " +
                                    "`PAGE` INTEGER,   " +
                                    "`ICON_X` INTEGER,   " +
                                    "`ICON_Y` INTEGER,   " +
                                    "`DETAIL` TEXT  " +
                                    ");  ")
        // The columns that onUpgrade adds to USERS with ALTER TABLE (INSTITUTE_ID through
        // CLASSNUM) are declared here directly, with the same defaults, so fresh and upgraded rows
        // read alike.
        DATABASE_CREATE.add("CREATE TABLE IF NOT EXISTS USERS (MOZAWEB_ALLVIEW INTEGER, ID INTEGER PRIMARY KEY, NAME TEXT, NICKNAME TEXT, PASSWORD TEXT, TYPE INTEGER, LAST_LOGIN INTEGER, AUTO_LOGIN INTEGER, MOZAWEB_ID INTEGER, MOZAWEB_TOKEN TEXT, INSTITUTE_ID INTEGER DEFAULT 0, ROOT_ACCESS INTEGER DEFAULT 0, INSTITUTE_NAME TEXT DEFAULT '', CITY TEXT DEFAULT '', PREMIUM INTEGER DEFAULT 0, EMAIL TEXT DEFAULT '', AVATAR TEXT DEFAULT '', COUNTRY_CODE TEXT DEFAULT '', USER_GROUP TEXT DEFAULT '', CLASSNUM INTEGER DEFAULT 100);")
        DATABASE_CREATE.add("CREATE TABLE IF NOT EXISTS \"INFO\" (   " +
                                    "`VERSION` INTEGER  " +
                                    "); ")
        DATABASE_CREATE.add("CREATE TABLE IF NOT EXISTS \"PARAMETERS\" (   " +
                                    "`PARAMNAME` TEXT,  " +
                                    "`PARAMVALUE` TEXT " +
                                    "); ")

        // Same statement text as the three ALL_BOOK recreations in onUpgrade; ms_code is UNIQUE,
        // which SQLite requires of a column that foreign keys from downloaded_books and
        // active_layers point to.
        DATABASE_CREATE.add("CREATE TABLE IF NOT EXISTS ALL_BOOK" +
                                    "(" +
                                    "_id INTEGER PRIMARY KEY, editor_id INTEGER DEFAULT 0, " +
                                    "ms_code TEXT UNIQUE, edition INTEGER DEFAULT 0, title TEXT, " +
                                    "short_title TEXT, subtitle TEXT, serie TEXT, author TEXT, " +
                                    "tags TEXT, content_tags TEXT, cover_url TEXT, cover_large_url TEXT DEFAULT '', " +
                                    "zip_url TEXT DEFAULT '', zip_size INTEGER DEFAULT 0, " +
                                    "release_date TEXT, extra_size INTEGER DEFAULT 0, tool_size INTEGER DEFAULT 0, lang TEXT, " +
                                    "readers_lang TEXT, number_of_pages INTEGER DEFAULT 0," +
                                    "nmb_of_extras INTEGER DEFAULT 0, has_toc INTEGER DEFAULT 0, " +
                                    "offline_catalog INTEGER DEFAULT 0, is_promo INTEGER, " +
                                    "demo_pages NUMERIC, bid_group TEXT DEFAULT '', purchase_url TEXT DEFAULT ''," +
                                    "qr_code_ids TEXT DEFAULT '', searchable_title TEXT DEFAULT '',package_version INTEGER DEFAULT 1," +
                                    "solution_access TEXT DEFAULT '0'" +
                                    ");")
        // Must follow the ALL_BOOK statement above, since an index can only be built on an
        // existing table.
        DATABASE_CREATE.add(ADD_MS_CODE_INDEX_TO_BOOKS)
        DATABASE_CREATE.add(CREATE_LICENSE_TABLE)
        // Unique on the pair (ms_code, user_id), so a second LICENSES row for the same book and
        // user fails to insert.
        DATABASE_CREATE.add(CREATE_INDEX_ON_LICENSES_MS_CODE)
        // layer_id is UNIQUE, which SQLite requires of the parent column of a foreign key such as
        // active_layers.layer_id.
        DATABASE_CREATE.add("CREATE TABLE layers(id INTEGER PRIMARY KEY,layer_id TEXT DEFAULT '' UNIQUE," +
                                    "" +
                                    "title TEXT DEFAULT '',description TEXT DEFAULT '',revision INTEGER DEFAULT 0," +
                                    "ms_code TEXT DEFAULT 0,url TEXT DEFAULT '',size INTEGER DEFAULT 0," +
                                    "owner_id INTEGER DEFAULT 0,owner_name TEXT DEFAULT ''," +
                                    "institute_id INTEGER DEFAULT 0," +
                                    "share_type TEXT DEFAULT ''," +
                                    "modified_time TEXT DEFAULT ''," +
                                    "downloaded INTEGER DEFAULT 0,offline INTEGER DEFAULT 0,latest_revision INTEGER DEFAULT 0);")

        // tool_name is UNIQUE, as the parent key of tool_translates.tool_name; md5 is also UNIQUE
        // and NOT NULL, so two tools with the same hash cannot both be stored.
        DATABASE_CREATE.add("CREATE TABLE tools(id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                                    "lexikon_id LONG DEFAULT 0, tool_name TEXT UNIQUE NOT NULL,md5 TEXT UNIQUE NOT NULL,"+
                                    "size INTEGER DEFAULT 0,package_size INTEGER DEFAULT 0,category TEXT DEFAULT ''," +
                                    "width INTEGER,height INTEGER,"+
                                    "online INTEGER DEFAULT 0,online_url TEXT DEFAULT '',url TEXT, file TEXT,"+
                                    "icon TEXT, downloaded INTEGER DEFAULT 0,has_update INTEGER DEFAULT 0);")

        DATABASE_CREATE.add("CREATE TABLE tool_translates(id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                                    "tool_name TEXT NOT NULL,lang_key TEXT NOT NULL,title TEXT,description TEXT, " +
                                    "FOREIGN KEY (tool_name) REFERENCES tools(tool_name));")

        // Allows one translation row per tool and language key; a repeated pair fails to insert.
        DATABASE_CREATE.add("CREATE UNIQUE INDEX tool_translate_tool_name_lang_index ON tool_translates(tool_name, lang_key)")

        // ms_code is UNIQUE, so a book appears at most once here; online defaults to 1 when an
        // insert omits it.
        DATABASE_CREATE.add("CREATE TABLE downloaded_books(_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                                    "ms_code TEXT UNIQUE,"+
                                    "online INTEGER DEFAULT 1," +
                                    "release_date TEXT DEFAULT ''," +
                                    "package_version INTEGER DEFAULT 1," +
                                    "FOREIGN KEY (ms_code) REFERENCES ALL_BOOK(ms_code));")


        DATABASE_CREATE.add(" CREATE TABLE bookmarks(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                " mscode TEXT NOT NULL," +
                " title TEXT NOT NULL," +
                " page_number INTEGER NOT NULL," +
                " user INTEGER NOT NULL" +
                ");")

        DATABASE_CREATE.add("CREATE TABLE active_layers(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                                    "user_id INTEGER NON NULL," +
                                    "book_id TEXT NON NULL," +
                                    "layer_id TEXT NON NULL," +
                                    "FOREIGN KEY(user_id) REFERENCES USERS(MOZAWEB_ID) ON DELETE CASCADE,"+
                                    "FOREIGN KEY(book_id) REFERENCES ALL_BOOK(ms_code) ON DELETE CASCADE," +
                                    "FOREIGN KEY(layer_id) REFERENCES layers(layer_id) ON DELETE CASCADE);")

        // UNIQUE (request) keeps one row per request string, so writers must update or replace
        // rather than insert again.
        DATABASE_CREATE.add("CREATE TABLE last_request (id INTEGER PRIMARY KEY AUTOINCREMENT, request TEXT, timestamp DATETIME, UNIQUE (request));")

        // UNIQUE (lexikon_id, user_id) keeps one row per media item per user, with watched_at
        // holding the time of viewing.
        DATABASE_CREATE.add("CREATE TABLE recently_viewed_media_item (id INTEGER PRIMARY KEY AUTOINCREMENT, lexikon_id TEXT, user_id TEXT, watched_at DATETIME, UNIQUE (lexikon_id, user_id),"+
                "FOREIGN KEY (user_id) REFERENCES USERS(MOZAWEB_ID) ON DELETE CASCADE);")

        // homework_id is the primary key, so each homework maps to exactly one worker_id.
        DATABASE_CREATE.add(" CREATE TABLE homework_notifications(homework_id TEXT PRIMARY KEY NOT NULL, worker_id TEXT NOT NULL);")

        // ALL_BOOK is created with IF NOT EXISTS, so dropping it first makes its columns match the
        // statement above; on a new file the drop finds nothing and does nothing.
        db.execSQL(DELETE_BOOKS_TABLE)

        for(query in DATABASE_CREATE) {
            db.execSQL(query)
        }
    }

    /**
     * Each step is guarded only by oldVersion, so steps run cumulatively in order and newVersion
     * is never read. Example: from 21, layers is created whole at the 22 step and the layers
     * ALTERs guarded by 22 and above are skipped; from 22, share_type, offline, owner_name and
     * modified_time are added one by one instead. From 47 no guarded step runs and only the
     * solution_access check at the end applies.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Databases below 2 lose their ALL_BOOK rows; the table is rebuilt empty with the current
        // columns.
        if (oldVersion < 2) {
            db.execSQL(DELETE_BOOKS_TABLE)
            db.execSQL("CREATE TABLE IF NOT EXISTS ALL_BOOK" +
                               "(" +
                               "_id INTEGER PRIMARY KEY, editor_id INTEGER DEFAULT 0, " +
                               "ms_code TEXT UNIQUE, edition INTEGER DEFAULT 0, title TEXT, " +
                               "short_title TEXT, subtitle TEXT, serie TEXT, author TEXT, " +
                               "tags TEXT, content_tags TEXT, cover_url TEXT, cover_large_url TEXT DEFAULT '', " +
                               "zip_url TEXT DEFAULT '', zip_size INTEGER DEFAULT 0, " +
                               "release_date TEXT, extra_size INTEGER DEFAULT 0, tool_size INTEGER DEFAULT 0, lang TEXT, " +
                               "readers_lang TEXT, number_of_pages INTEGER DEFAULT 0," +
                               "nmb_of_extras INTEGER DEFAULT 0, has_toc INTEGER DEFAULT 0, " +
                               "offline_catalog INTEGER DEFAULT 0, is_promo INTEGER, " +
                               "demo_pages NUMERIC, bid_group TEXT DEFAULT '', purchase_url TEXT DEFAULT ''," +
                                "qr_code_ids TEXT DEFAULT '', searchable_title TEXT DEFAULT '',package_version INTEGER DEFAULT 1," +
                                "solution_access TEXT DEFAULT '0'" +
                               ");")

        }
        if (oldVersion < 4) {
            db.execSQL(ADD_INSTITUTE_ID_TO_USERS_TABLE_V4)
        }
        if (oldVersion < 8) {
            // Creates mscode_index; SQLite removes it together with ALL_BOOK when the later 35 and
            // 40 steps drop the table.
            db.execSQL(ADD_UNIQUE_CONSTRAINT_TO_MSCODE)
        }
        if (oldVersion < 9) {
            db.execSQL(ADD_ROOT_ACCESS_FIELD_TO_USERS_TABLE)
        }
        if (oldVersion < 10) {
            db.execSQL(ADD_CITY_TO_USERS_TABLE)
            db.execSQL(ADD_INSTITUTE_NAME_TO_USERS_TABLE)
        }
        if (oldVersion < 14) {
            db.execSQL(ADD_PREMIUM_COLUMN_TO_USER_TABLE)
        }

        if (oldVersion < 16) {
            db.execSQL(ADD_EMAIL_TO_USERS_TABlE)
        }

        if (oldVersion < 17) {
            db.execSQL(ADD_AVATAR_TO_USERS_TABLE)
        }

        if (oldVersion < 19) {
            db.execSQL(ADD_COUNTRY_CODE_TO_USERS_TABLE)
        }

        // Run before the version 38 step, which deletes from LICENSES and indexes it, so the table
        // exists by then.
        if (oldVersion < 20) {
            db.execSQL(CREATE_LICENSE_TABLE)
        }
        // Below 20 the table created in the step above already has license_type, so only a
        // database stored at exactly 20 runs this ALTER.
        if (oldVersion == 20) {
            db.execSQL(ADD_FROM_TYPE_TO_LICENSE_TABLE)
        }

        // Databases below 22 get the full current layers schema at once. Version 22 gets
        // share_type here and the later columns below.
        if (oldVersion < 22) {
            db.execSQL("CREATE TABLE layers(id INTEGER PRIMARY KEY,layer_id TEXT DEFAULT '' UNIQUE," +
                               "" +
                               "title TEXT DEFAULT '',description TEXT DEFAULT '',revision INTEGER DEFAULT 0," +
                               "ms_code TEXT DEFAULT 0,url TEXT DEFAULT '',size INTEGER DEFAULT 0," +
                               "owner_id INTEGER DEFAULT 0,owner_name TEXT DEFAULT ''," +
                               "institute_id INTEGER DEFAULT 0," +
                               "share_type TEXT DEFAULT ''," +
                               "modified_time TEXT DEFAULT ''," +
                               "downloaded INTEGER DEFAULT 0,offline INTEGER DEFAULT 0,latest_revision INTEGER DEFAULT 0);")
        } else if (oldVersion < 23) {
            // Reached only for version 22, since the branch above takes everything lower.
            db.execSQL("ALTER TABLE layers ADD share_type TEXT DEFAULT ''")
        }
        if (oldVersion < 24) {
            // Created with lexikon_id, online_url and icon, which is why the later ALTERs adding
            // those columns start at 24.
            db.execSQL("CREATE TABLE tools(id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "lexikon_id LONG DEFAULT 0, tool_name TEXT UNIQUE NOT NULL,md5 TEXT UNIQUE NOT NULL,"+
                    "size INTEGER DEFAULT 0,package_size INTEGER DEFAULT 0,category TEXT DEFAULT ''," +
                    "width INTEGER,height INTEGER,"+
                    "online INTEGER DEFAULT 0,online_url TEXT DEFAULT '',url TEXT, file TEXT,"+
                    "icon TEXT, downloaded INTEGER DEFAULT 0,has_update INTEGER DEFAULT 0);")

            db.execSQL("CREATE TABLE tool_translates(id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                    "tool_name TEXT NOT NULL,lang_key TEXT NOT NULL,title TEXT,description TEXT, " +
                    "FOREIGN KEY (tool_name) REFERENCES tools(tool_name));")
        }
        if (oldVersion < 25) {
            // Created with package_version, so the later ALTER adding it to downloaded_books
            // starts at 25.
            db.execSQL("CREATE TABLE downloaded_books(_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                    "ms_code TEXT UNIQUE,"+
                    "online INTEGER DEFAULT 1," +
                    "release_date TEXT DEFAULT ''," +
                    "package_version INTEGER DEFAULT 1,"+
                    "FOREIGN KEY (ms_code) REFERENCES ALL_BOOK(ms_code));")

            // The copy reads downloaded and is_online from the existing ALL_BOOK; below 2 that
            // table was recreated at the first step without those columns, so the copy is skipped.
            if (oldVersion >= 2) {
                db.execSQL("INSERT INTO downloaded_books(ms_code, online, release_date) SELECT ms_code, is_online, release_date FROM ALL_BOOK WHERE downloaded=1;")
            }

        }

        // This step is limited to versions 22 and above because below 22 the layers table
        // created above already has offline, and adding it twice would fail.
        if (oldVersion >= 22 && oldVersion <27) {
            db.execSQL("ALTER TABLE layers ADD offline INTEGER DEFAULT 0;")
        }

        if (oldVersion < 28) {
            // Each bookmark row ties a book code, a title and a page number to a user id, all NOT
            // NULL.
            db.execSQL(
                    " CREATE TABLE bookmarks(" +
                            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                            " mscode TEXT NOT NULL," +
                            " title TEXT NOT NULL," +
                            " page_number INTEGER NOT NULL," +
                            " user INTEGER NOT NULL" +
                            ");"
            )
        }
        // This is limited to versions 24 and above because below 24 tools was created above
        // with online_url already. Every existing md5 is replaced by random(), and the version 37
        // step later empties tools anyway.
        if (oldVersion >= 24 && oldVersion <29) {
            db.execSQL("UPDATE tools SET md5= random();")
            db.execSQL("ALTER TABLE tools ADD online_url TEXT DEFAULT '';")
        }
        // The ALTERs are skipped below 22 because the layers table created above already
        // has owner_name and modified_time.
        if (oldVersion >= 22 && oldVersion < 30) {
            db.execSQL("ALTER TABLE layers ADD owner_name TEXT DEFAULT '';")
            db.execSQL("ALTER TABLE layers ADD modified_time TEXT DEFAULT '';")
        }
        if (oldVersion < 30) {
            // Runs after layers exists, whether created at the 22 step or earlier, because it
            // refers to layers(layer_id).
            db.execSQL("CREATE TABLE active_layers(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                               "user_id INTEGER NON NULL," +
                               "book_id TEXT NON NULL," +
                               "layer_id TEXT NON NULL," +
                               "FOREIGN KEY(user_id) REFERENCES USERS(MOZAWEB_ID) ON DELETE CASCADE," +
                               "FOREIGN KEY(book_id) REFERENCES ALL_BOOK(ms_code) ON DELETE CASCADE," +
                               "FOREIGN KEY(layer_id) REFERENCES layers(layer_id) ON DELETE CASCADE);")

        }
        if (oldVersion < 32) {
            db.execSQL("CREATE TABLE last_request (id INTEGER PRIMARY KEY AUTOINCREMENT, request TEXT, timestamp DATETIME, UNIQUE (request));")

        }
        if (oldVersion < 33) {
            db.execSQL("CREATE TABLE recently_viewed_media_item (id INTEGER PRIMARY KEY AUTOINCREMENT, lexikon_id TEXT, user_id TEXT, watched_at DATETIME, UNIQUE (lexikon_id, user_id),"+
                    "FOREIGN KEY (user_id) REFERENCES USERS(MOZAWEB_ID) ON DELETE CASCADE);")
        }


        // A database below 35 drops and rebuilds ALL_BOOK here and again at the 40 step, ending
        // with the same empty table and index.
        if(oldVersion < 35) {
            db.execSQL(DELETE_BOOKS_TABLE)
            db.execSQL(DROP_MS_CODE_INDEX)
            db.execSQL("CREATE TABLE IF NOT EXISTS ALL_BOOK" +
                    "(" +
                    "_id INTEGER PRIMARY KEY, editor_id INTEGER DEFAULT 0, " +
                    "ms_code TEXT UNIQUE, edition INTEGER DEFAULT 0, title TEXT, " +
                    "short_title TEXT, subtitle TEXT, serie TEXT, author TEXT, " +
                    "tags TEXT, content_tags TEXT, cover_url TEXT, cover_large_url TEXT DEFAULT '', " +
                    "zip_url TEXT DEFAULT '', zip_size INTEGER DEFAULT 0, " +
                    "release_date TEXT, extra_size INTEGER DEFAULT 0, tool_size INTEGER DEFAULT 0, lang TEXT, " +
                    "readers_lang TEXT, number_of_pages INTEGER DEFAULT 0," +
                    "nmb_of_extras INTEGER DEFAULT 0, has_toc INTEGER DEFAULT 0, " +
                    "offline_catalog INTEGER DEFAULT 0, is_promo INTEGER, " +
                    "demo_pages NUMERIC, bid_group TEXT DEFAULT '', purchase_url TEXT DEFAULT ''," +
                    "qr_code_ids TEXT DEFAULT '', searchable_title TEXT DEFAULT '',package_version INTEGER DEFAULT 1," +
                    "solution_access TEXT DEFAULT '0'" +
                    ");")
            // Recreated after the drop-index step above so the name all_book_ms_codes is free.
            db.execSQL(ADD_MS_CODE_INDEX_TO_BOOKS)
        }

        // This is limited to versions 24 and above because the tools table created at the
        // version 24 step already has icon.
        if (oldVersion >= 24 && oldVersion < 36) {
            db.execSQL("ALTER TABLE tools ADD icon TEXT DEFAULT '';")
        }

        if (oldVersion < 37) {
            // Rows of tool_translates are removed before the tools rows they refer to by
            // tool_name.
            db.execSQL("delete from tool_translates")
            db.execSQL("delete from tools")
            // Built on the just-emptied table, so rows with a repeated tool_name and lang_key pair
            // cannot make the unique index creation fail.
            db.execSQL("CREATE UNIQUE INDEX tool_translate_tool_name_lang_index ON tool_translates(tool_name, lang_key)")
        }

        if (oldVersion < 38) {
            // Same pattern as the tools step: emptying LICENSES first lets the unique (ms_code,
            // user_id) index be created without conflicting rows.
            db.execSQL("delete from LICENSES")
            db.execSQL(CREATE_INDEX_ON_LICENSES_MS_CODE)
        }
        if (oldVersion < 40) {
            // Every database below 40 ends this step with an empty ALL_BOOK in the current schema,
            // so the ALL_BOOK ALTERs below are guarded to start at 40.
            db.execSQL(DELETE_BOOKS_TABLE)
            db.execSQL(DROP_MS_CODE_INDEX)
            db.execSQL("CREATE TABLE IF NOT EXISTS ALL_BOOK" +
                    "(" +
                    "_id INTEGER PRIMARY KEY, editor_id INTEGER DEFAULT 0, " +
                    "ms_code TEXT UNIQUE, edition INTEGER DEFAULT 0, title TEXT, " +
                    "short_title TEXT, subtitle TEXT, serie TEXT, author TEXT, " +
                    "tags TEXT, content_tags TEXT, cover_url TEXT, cover_large_url TEXT DEFAULT '', " +
                    "zip_url TEXT DEFAULT '', zip_size INTEGER DEFAULT 0, " +
                    "release_date TEXT, extra_size INTEGER DEFAULT 0, tool_size INTEGER DEFAULT 0, lang TEXT, " +
                    "readers_lang TEXT, number_of_pages INTEGER DEFAULT 0," +
                    "nmb_of_extras INTEGER DEFAULT 0, has_toc INTEGER DEFAULT 0, " +
                    "offline_catalog INTEGER DEFAULT 0, is_promo INTEGER, " +
                    "demo_pages NUMERIC, bid_group TEXT DEFAULT '', purchase_url TEXT DEFAULT ''," +
                    "qr_code_ids TEXT DEFAULT '', searchable_title TEXT DEFAULT '',package_version INTEGER DEFAULT 1," +
                    "solution_access TEXT DEFAULT '0'" +
                    ");")

            db.execSQL(ADD_MS_CODE_INDEX_TO_BOOKS)

        }

        if (oldVersion == 40) {
            // Below 40 the table recreated above already has has_toc, so this runs only for a
            // database stored at exactly 40.
            db.execSQL("ALTER TABLE ALL_BOOK ADD has_toc INTEGER DEFAULT 0")

        }

        // Versions 40 and 41 keep their old ALL_BOOK, so they alone need package_version added.
        if (oldVersion >= 40 && oldVersion < 42) {
            db.execSQL("ALTER TABLE ALL_BOOK ADD package_version INTEGER DEFAULT 1")
        }

        // Below 25 downloaded_books was created above with package_version, so only 25 through 41
        // need the ALTER.
        if (oldVersion >= 25 && oldVersion < 42) {
            db.execSQL("ALTER TABLE downloaded_books ADD package_version INTEGER DEFAULT 1;")
        }

        if (oldVersion < 43) {
            db.execSQL(
                    " CREATE TABLE homework_notifications(" +
                            "homework_id TEXT PRIMARY KEY NOT NULL, " +
                            "worker_id TEXT NOT NULL" +
                            ");"
            )
        }

        if (oldVersion < 44) {
            db.execSQL(ADD_USER_GROUP_FIELD_TO_USERS_TABLE)
        }

        if (oldVersion < 45) {
            db.execSQL(CREATE_PARAM_TABLE)
        }

        // Below 24 the tools table was created above with lexikon_id, so only 24 through 45 need
        // it.
        if (oldVersion >= 24 && oldVersion < 46) {
            db.execSQL("ALTER TABLE TOOLS ADD lexikon_id LONG DEFAULT 0;")
        }

        if (oldVersion < 47) {
            db.execSQL("ALTER TABLE USERS ADD CLASSNUM INTEGER DEFAULT 100;")
        }


        // Add the solution_access column if the books table still lacks it
        val cursor = db.rawQuery("SELECT * FROM ALL_BOOK LIMIT 1", null)
        // The boolean result is ignored: column names come from the query itself, so
        // getColumnIndex works even when ALL_BOOK has no rows.
        cursor.moveToFirst()
        val solutionAccessColumnIndex = cursor.getColumnIndex("solution_access")
        cursor.close()

        // getColumnIndex gives -1 for a column that is absent; this check runs on every upgrade
        // whatever oldVersion was, so it needs no version guard.
        if (solutionAccessColumnIndex == -1) {
            db.execSQL(ADD_SOLUTION_ACCESS_TO_ALL_BOOKS)
        }

    }

    /**
     * Column name constants for the LICENSES table, matching CREATE_LICENSE_TABLE; BaseColumns
     * adds _ID, whose value _id matches that table's primary key.
     */
    interface License: BaseColumns {
        companion object {
            const val TABLE = "LICENSES"
            const val USER_ID = "user_id"
            const val MS_CODE = "ms_code"
            const val VALID_UNTIL = "valid_until"
            const val LICENSE_TYPE = "license_type"
        }
    }

    /**
     * SQL strings shared by onCreate and onUpgrade, plus the name, version and single helper
     * instance.
     */
    companion object {

        private val ADD_AVATAR_TO_USERS_TABLE =
            "ALTER TABLE USERS ADD AVATAR TEXT DEFAULT '';"
        private val ADD_CITY_TO_USERS_TABLE = "ALTER TABLE USERS ADD CITY TEXT DEFAULT '';"
        private val ADD_INSTITUTE_NAME_TO_USERS_TABLE = "ALTER TABLE USERS ADD INSTITUTE_NAME TEXT DEFAULT '';"
        /**
         * Builds an index named mscode_index, a name separate from all_book_ms_codes, so both
         * indexes can exist on ms_code until the table is next dropped.
         */
        private val ADD_UNIQUE_CONSTRAINT_TO_MSCODE = "CREATE UNIQUE INDEX mscode_index ON ALL_BOOK(ms_code)"
        private val ADD_ROOT_ACCESS_FIELD_TO_USERS_TABLE = "ALTER TABLE USERS ADD ROOT_ACCESS INTEGER DEFAULT 0;"
        private const val ADD_INSTITUTE_ID_TO_USERS_TABLE_V4 = "ALTER TABLE USERS ADD INSTITUTE_ID INTEGER DEFAULT 0;"
        private const val ADD_PREMIUM_COLUMN_TO_USER_TABLE =
            "ALTER TABLE USERS ADD PREMIUM INTEGER DEFAULT 0;"
        private val ADD_EMAIL_TO_USERS_TABlE = "ALTER TABLE USERS  ADD EMAIL TEXT DEFAULT '';"
        /**
         * Has no IF NOT EXISTS, so running it where LICENSES already exists throws; onUpgrade runs
         * it only below 20.
         */
        private val CREATE_LICENSE_TABLE = "CREATE TABLE LICENSES(_id INTEGER PRIMARY KEY, user_id INTEGER DEFAULT 0, ms_code TEXT DEFAULT '',valid_until TEXT DEFAULT '',license_type TEXT DEFAULT '');"
        private val CREATE_INDEX_ON_LICENSES_MS_CODE = "CREATE UNIQUE INDEX licenses_ms_code_index ON LICENSES(ms_code,user_id)"
        private val ADD_FROM_TYPE_TO_LICENSE_TABLE = "ALTER TABLE LICENSES ADD license_type TEXT DEFAULT '';"
        private val ADD_COUNTRY_CODE_TO_USERS_TABLE = "ALTER TABLE USERS ADD COUNTRY_CODE TEXT DEFAULT '';"
        /**
         * One list shared by all instances; onCreate clears and refills it on each call, so it
         * holds the create statements only after onCreate has run.
         */
        private val DATABASE_CREATE = ArrayList<String>()
        /**
         * Used at the start of onCreate and by the 2, 35 and 40 upgrade steps; IF EXISTS keeps it
         * from failing when the table is absent.
         */
        private val DELETE_BOOKS_TABLE = "DROP TABLE IF EXISTS ALL_BOOK;"
        private const val ADD_USER_GROUP_FIELD_TO_USERS_TABLE = "ALTER TABLE USERS ADD USER_GROUP TEXT DEFAULT '';"
        private const val CREATE_PARAM_TABLE = "CREATE TABLE IF NOT EXISTS PARAMETERS (PARAMNAME TEXT, PARAMVALUE TEXT);"
        private const val DATABASE_NAME = "mozaBook.db"
        /**
         * Raising this value makes the framework call onUpgrade with the stored version as
         * oldVersion, so each new schema change needs a step guarded by the old number.
         */
        private const val DATABASE_VERSION = 48
        /**
         * Held for the life of the process once set, along with the Context passed to the first
         * call.
         */
        private var instance: MozaBookDatabase? = null
        /**
         * Used only by the column check at the end of onUpgrade, for an ALL_BOOK that lacks the
         * column.
         */
        private const val ADD_SOLUTION_ACCESS_TO_ALL_BOOKS =
            "ALTER TABLE ALL_BOOK ADD solution_access INTEGER DEFAULT 0"

        /**
         * Builds the helper on the first call and returns that same object afterwards; later
         * Context arguments are ignored.
         */
        fun getInstance(context: Context): MozaBookDatabase {
            if (instance == null) {
                instance = MozaBookDatabase(context)
            }

            return instance!!
        }

    }

}
