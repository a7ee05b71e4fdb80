/*
 * Groups the catalog book table's column names with the SQL that creates it and the ALTERs that
 * add columns to older copies. ms_code is the key that other tables point to: downloaded_books and
 * active_layers declare foreign keys on it.
 */
package eu.weldador.mozabook.database.tables

object Tables {

    object Books {
        const val TABLE = "ALL_BOOK"

        const val _ID = "_id"
        const val MS_CODE = "ms_code"
        const val EDITION = "edition"
        const val EDITOR_ID = "editor_id"
        const val TITLE = "title"
        const val SERIE = "serie"
        const val AUTHOR = "author"
        const val TAGS = "tags"
        const val CONTENT_TAGS = "content_tags"
        const val COVER_URL = "cover_url"
        const val COVER_LARGE_URL = "cover_large_url"
        const val ZIP_URL = "zip_url"
        const val ZIP_SIZE = "zip_size"
        const val RELEASE_DATE = "release_date"
        const val EXTRA_SIZE = "extra_size"
        const val TOOL_SIZE = "tool_size"
        const val LANG = "lang"
        const val READERS_LANG = "readers_lang"
        const val SUBTITLE = "subtitle"
        const val SHORT_TITLE = "short_title"
        const val NUMBER_OF_PAGES = "number_of_pages"
        const val NMB_OF_EXTRAS = "nmb_of_extras"
        const val OFFLINE_CATALOG = "offline_catalog"
        const val IS_PROMO = "is_promo"
        /**
         * Declared NUMERIC, so SQLite stores values that look numeric as numbers.
         */
        const val DEMO_PAGES = "demo_pages"
        const val BID_GROUP = "bid_group"
        const val PURCHASE_URL = "purchase_url"
        const val SEARCHABLE_TITLE = "searchable_title"
        const val QR_CODE_IDS = "qr_code_ids"
        const val PACKAGE_VERSION = "package_version"
        const val HAS_TOC = "has_toc"
        /**
         * Stored as text with a default of '0', so reading it back gives the string, not a number.
         */
        const val SOLUTION_ACCESS = "solution_access"

        /**
         * IF NOT EXISTS makes this a no-op on a database that already has ALL_BOOK, so columns
         * added later reach such tables only through the ALTERs below. _id aliases the rowid, and
         * any ms_code appears at most once, though several rows may leave it null.
         */
        const val CREATE_BOOKS_TABLE = "CREATE TABLE IF NOT EXISTS $TABLE" +
                "($_ID INTEGER PRIMARY KEY," +
                " $EDITOR_ID INTEGER DEFAULT 0," +
                " $MS_CODE TEXT UNIQUE," +
                " $EDITION INTEGER DEFAULT 0," +
                " $TITLE TEXT," +
                " $SHORT_TITLE TEXT," +
                " $SUBTITLE TEXT," +
                " $SERIE TEXT," +
                " $AUTHOR TEXT," +
                " $TAGS TEXT," +
                " $CONTENT_TAGS TEXT," +
                " $COVER_URL TEXT," +
                " $COVER_LARGE_URL TEXT DEFAULT ''," +
                " $ZIP_URL TEXT DEFAULT ''," +
                " $ZIP_SIZE INTEGER DEFAULT 0," +
                " $RELEASE_DATE TEXT," +
                " $EXTRA_SIZE INTEGER DEFAULT 0," +
                " $TOOL_SIZE INTEGER DEFAULT 0," +
                " $LANG TEXT," +
                " $READERS_LANG TEXT," +
                " $NUMBER_OF_PAGES INTEGER DEFAULT 0," +
                "$NMB_OF_EXTRAS INTEGER DEFAULT 0," +
                " $HAS_TOC INTEGER DEFAULT 0," +
                " $OFFLINE_CATALOG INTEGER DEFAULT 0," +
                " $IS_PROMO INTEGER," +
                " $DEMO_PAGES NUMERIC," +
                " $BID_GROUP TEXT DEFAULT ''," +
                " $PURCHASE_URL TEXT DEFAULT ''," +
                "$QR_CODE_IDS TEXT DEFAULT ''," +
                " $SEARCHABLE_TITLE TEXT DEFAULT ''," +
                "$PACKAGE_VERSION INTEGER DEFAULT 1," +
                "$SOLUTION_ACCESS TEXT DEFAULT '0');"

        /**
         * Must run only on tables that lack the column, since CREATE_BOOKS_TABLE defines it too
         * and a duplicate ADD fails. Existing rows get package_version 1, matching the default in
         * downloaded_books.
         */
        const val ADD_PACKAGE_VERSION_TO_ALL_BOOKS = "ALTER TABLE $TABLE ADD $PACKAGE_VERSION INTEGER DEFAULT 1"

        /**
         * The same rule applies here; older rows get has_toc 0.
         */
        const val ADD_HAS_TOC_TO_ALL_BOOKS = "ALTER TABLE $TABLE ADD $HAS_TOC INTEGER DEFAULT 0"
    }

}
