/*
 * Wraps one MozaBookDatabase helper and runs the app's SQL reads and writes against its parameter,
 * user, license and book tables. Each call opens the helper's readable or writable database, runs
 * a query or a ContentValues write, maps rows through User(cursor) or mbBookFromCursor, and closes
 * the cursor before returning. No state is kept between calls beyond the helper. The shared
 * SQL_VARIABLE_LIMIT splits long ms_code lists into chunked IN queries and deletes. License
 * syncing is the one multi-step flow: updateBookLicenses reads the stored licenses, inserts or
 * updates changed ones and deletes the rest inside a single transaction.
 */
package eu.weldador.mozabook.database

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import eu.weldador.mozabook.beans.User
import eu.weldador.mozabook.database.entities.MbBook
import eu.weldador.mozabook.database.entities.MbLicense
import eu.weldador.mozabook.database.helpers.mapToColumnValueMap
import eu.weldador.mozabook.database.helpers.mapToContentValues
import eu.weldador.mozabook.database.helpers.mbBookFromCursor
import eu.weldador.mozabook.net.entities.Licenses
import eu.weldador.mozabook.utils.DateUtils
import eu.weldador.mozabook.utils.DbUtils
import eu.weldador.mozabook.utils.extensions.unaccent

import timber.log.Timber

/**
 * Dao class for miscellaneous db queries used throughout the app
 */
class MozaBookDao(private val dbhelper: MozaBookDatabase) {

    /**
     * deleteLicenses adds one more bound parameter for the user id, so a full chunk binds 801
     * values; both chunked paths split on this one constant.
     */
    companion object {
        /**
         * Maximum number of sql variables used in a single statement
         */
        private const val SQL_VARIABLE_LIMIT = 800
    }

    /** ALL BOOKS */
    fun getBookByBookId(bookId: String): MbBook? {
        // Looks up one book by its ms_code with LIMIT 1 and returns null when no row matches; the
        // cursor is closed on both paths before returning.
        val db = dbhelper.writableDatabase
        val cursor = db.query("ALL_BOOK", null, "ms_code=?", arrayOf(bookId), null, null, null, "1")
        if (cursor.moveToFirst()) {
            val book = mbBookFromCursor(cursor)
            cursor.close()
            return book
        }
        cursor.close()
        return null
    }

    /** PARAMETERS */
    fun getParameterByName(paramName: String): String {
        val db = dbhelper.writableDatabase
        val cursor = db.query("PARAMETERS", null, "PARAMNAME=?", arrayOf(paramName), null, null, null, "1")
        // Reads column index 1, the second column of PARAMETERS, so the result depends on the
        // table's column order; a missing parameter yields an empty string rather than null.
        val ret = if (cursor.moveToFirst()) cursor.getString(1) else ""
        cursor.close()
        return ret
    }

    fun setParameterByName(name: String?, value: String?) {
        val db = dbhelper.writableDatabase
        val cv = ContentValues().apply {
            with(this) {
                put("PARAMNAME", name)
                put("PARAMVALUE", value)
            }
        }
        // CONFLICT_REPLACE deletes any row that clashes on a unique constraint and inserts this
        // one, so a parameter is overwritten in place only if the schema makes PARAMNAME unique;
        // otherwise a second row is added.
        db.insertWithOnConflict("PARAMETERS", null, cv, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun deleteUser(userId: Int) {
        // Removes the user row whose MOZAWEB_ID matches; the Int is passed as a string bind
        // argument.
        delete("USERS", " MOZAWEB_ID=?", arrayOf(userId.toString()))
    }

    fun getUserByMozaWebId(mozawebId: Int): User? {
        val sqLiteDatabase = dbhelper.writableDatabase
        // Uses the writable database even for this read; returns the first row matching the
        // MOZAWEB_ID, or null.
        val cursor = sqLiteDatabase.rawQuery("SELECT * FROM USERS WHERE MOZAWEB_ID=? LIMIT 1;", arrayOf(mozawebId.toString()))
        if (!cursor.moveToFirst()) {
            cursor.close()
            return null
        }
        val user = User(cursor)
        cursor.close()
        return user
    }

    fun getUserList(): List<User>? {
        val db = dbhelper.readableDatabase
        val cursor: Cursor = db.rawQuery("SELECT * FROM USERS ", arrayOf())
        // An empty USERS table returns null, not an empty list, so callers have to handle both a
        // null result and a filled list.
        if (!cursor.moveToFirst()) {
            cursor.close()
            return null
        }
        var count = cursor.count
        val list = ArrayList<User>(count)
        do {
            list.add(User(cursor))
        } while (cursor.moveToNext())
        cursor.close()
        return list
    }

    fun getUserByName(name: String?, pass: String?): User? {
        val db = dbhelper.readableDatabase
        // The nickname matches case-insensitively through COLLATE NOCASE, while the password is
        // compared after hashing with User.md5Password, so PASSWORD is matched against that hash;
        // pass!! throws NullPointerException when pass is null.
        val cursor = db.rawQuery("SELECT * FROM USERS WHERE NICKNAME=? COLLATE NOCASE AND PASSWORD=?", arrayOf(name, User.md5Password(pass!!)))
        if (!cursor.moveToFirst()) {
            cursor.close()
            return null
        }
        val user = User(cursor)
        cursor.close()
        return user
    }

    fun updateUserData(user: User) {
        val values = ContentValues().apply {
            with(this) {
                put("NAME", user.fullName)
                put("NICKNAME", user.mozaLogin)
                put("PASSWORD", user.password)
                // TYPE is always written as 0 and AUTO_LOGIN as 1, whatever the user object holds;
                // insertUserData writes the same fixed values.
                put("TYPE", 0)
                put("LAST_LOGIN", user.lastLogin)
                put("AUTO_LOGIN", 1)
                put("MOZAWEB_ID", user.mozawebUserId)
                put("MOZAWEB_TOKEN", user.mozawebUserToken)
                put("MOZAWEB_ALLVIEW", user.mozawebAllView)
                put("INSTITUTE_ID", user.instituteId)
                // ROOT_ACCESS is stored as 1 or 0 from hasRootAccess(), whereas insertUserData
                // writes the rootAccess field directly.
                put("ROOT_ACCESS", if (user.hasRootAccess()) 1 else 0)
                put("COUNTRY_CODE", user.countryCode)
                put("CITY", user.city)
                put("INSTITUTE_NAME", user.instituteName)
                put("PREMIUM", if (user.isPremium) 1 else 0)
                put("EMAIL", user.email)
                put("AVATAR", user.avatar)
                put("USER_GROUP", user.userGroup)
                put("CLASSNUM", user.classNum)
            }
        }
        // Rows are matched by MOZAWEB_ID and the count is only logged, so an update that touches
        // zero rows returns without any signal to the caller.
        val rows = update("USERS", values, " MOZAWEB_ID=?", arrayOf(user.mozawebUserId.toString()))
        Timber.d("nmb of rows updated: %s", rows)
    }

    fun insertUserData(user: User): User? {
        val cv = ContentValues().apply {
            with(this) {
                put("NAME", user.fullName)
                put("NICKNAME", user.mozaLogin)
                put("PASSWORD", user.password)
                put("TYPE", 0)
                put("LAST_LOGIN", user.lastLogin)
                put("AUTO_LOGIN", 1)
                put("MOZAWEB_ID", user.mozawebUserId)
                put("MOZAWEB_TOKEN", user.mozawebUserToken)
                put("MOZAWEB_ALLVIEW", user.mozawebAllView)
                put("INSTITUTE_ID", user.instituteId)
                put("ROOT_ACCESS", user.rootAccess)
                put("COUNTRY_CODE", user.countryCode)
                put("CITY", user.city)
                put("INSTITUTE_NAME", user.instituteName)
                put("PREMIUM", if (user.isPremium) 1 else 0)
                put("EMAIL", user.email)
                put("AVATAR", user.avatar)
                put("USER_GROUP", user.userGroup)
                put("CLASSNUM", user.classNum)
            }
        }
        // Goes through insert(), which uses CONFLICT_REPLACE, so a conflicting existing row is
        // replaced; the returned row id, or -1 on error, is narrowed to Int.
        val insert = insert("USERS", cv).toInt()
        // The row is read back by MOZAWEB_ID to get a User built from stored columns; the new row
        // id, institute id and the two session values are then copied from the input, so the
        // returned user carries session data this method never writes to USERS. Null comes back if
        // the read-back finds no row.
        val userByMozaWebId = getUserByMozaWebId(user.mozawebUserId)
        if (userByMozaWebId != null) {
            userByMozaWebId.userId = insert
            userByMozaWebId.instituteId = user.instituteId
            userByMozaWebId.userSessionId = user.userSessionId
            userByMozaWebId.phpSession = user.phpSession
        }
        return userByMozaWebId
    }

    fun insert(table: String, values: ContentValues?): Long {
        val db = dbhelper.writableDatabase
        // Generic insert-or-replace for any table; returns the new row id, or -1 when SQLite
        // reports an error.
        return db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun update(tableName: String, initialValues: ContentValues?, whereClause: String?, whereArgs: Array<String>?): Int {
        val db = dbhelper.writableDatabase
        // Pass-through returning the number of rows changed; a null whereClause updates every row
        // in the table.
        return db.update(tableName, initialValues, whereClause, whereArgs)
    }

    fun delete(tableName: String, whereClause: String?, whereArgs: Array<String>?): Int {
        val db = dbhelper.writableDatabase
        // Returns the number of rows deleted; a null whereClause deletes all rows.
        return db.delete(tableName, whereClause, whereArgs)
    }

    fun delete(tableName: String): Int {
        val db = dbhelper.writableDatabase
        // Clears the whole table by passing no where clause and returns how many rows went.
        return db.delete(tableName, null, null)
    }

    /** BOOK LICENSES */

    fun updateBookLicenses(licenses: Licenses, mozaWebUserId: Int) {
        // if all view, we don't bother with free/owned licenses
        if (!licenses.hasAllViewRight()) {
            // All writes below share one transaction. If any step throws, for example a license
            // with a null msCode or validUntil hitting !!, the exception is logged,
            // setTransactionSuccessful is skipped and endTransaction rolls back every change from
            // this call.
            val db = dbhelper.writableDatabase
            db.beginTransaction()
            try {
                // Holds the stored, unexpired licenses for this user keyed by ms_code; it decides
                // per API license whether to insert, update or leave the row, and its leftover
                // keys become deletions.
                val currentLicensesMap = getLicenses(mozaWebUserId)

                // iterate all licenses from API response
                val updatedLicenses = licenses.licenses ?: emptyList()
                // Collects each ms_code seen in the response, unchanged ones included, so they
                // stay out of the delete step.
                val touchedMsCodes = mutableSetOf<String>()
                updatedLicenses.forEach {
                    val licenseType = it.licenseType
                    // Licenses with no type or of type promo return before being added to
                    // touchedMsCodes, so a stored license whose ms_code now arrives only as promo
                    // is deleted below.
                    if (null == licenseType || "promo" == licenseType) {
                        // we don't store promo licenses in db
                        return@forEach
                    }
                    val currentLicense = currentLicensesMap[it.msCode]
                    val msCode = it.msCode!!
                    val validUntil = it.validUntil!!
                    val newLicense = MbLicense(mozaWebUserId.toLong(), msCode, validUntil, licenseType)
                    // we update only if different
                    if (currentLicense != null) {
                        // Example: if the stored valid_until differs from the API's, updateLicense
                        // rewrites the row; if both date and type match, nothing is written.
                        if (it.validUntil != currentLicense.validUntil || licenseType != currentLicense.licenseType) {
                            updateLicense(newLicense)
                        }
                    } else {
                        // insert because no current
                        insertLicense(newLicense)
                    }
                    touchedMsCodes.add(msCode)
                }
                // delete untouched licenses
                val untouchedMsCodes = currentLicensesMap.keys.filter { !touchedMsCodes.contains(it) }
                if (untouchedMsCodes.isNotEmpty()) {
                    // The number of host parameters in a single SQL statement is limited,
                    // therefore handle deletion in chunks
                    if (untouchedMsCodes.size > SQL_VARIABLE_LIMIT) {
                        rangeDeleteLicenses(untouchedMsCodes, mozaWebUserId)
                    } else {
                        deleteLicenses(untouchedMsCodes, mozaWebUserId)
                    }
                }
                db.setTransactionSuccessful()
            } catch (e: Exception) {
                Timber.e(e, "Error updating book licenses")
            } finally {
                db.endTransaction()
            }
        }
    }

    fun getLicenses(mozaWebUserId: Int): Map<String, MbLicense> {
        val db = dbhelper.writableDatabase
        val licenses = HashMap<String, MbLicense>()
        // Reads all of the user's rows from the writable database; the expiry filter then runs in
        // Kotlin instead of in SQL.
        val cursor = db.query("LICENSES", null, "user_id = ?",
                arrayOf(mozaWebUserId.toString()), null, null, null)
        while (cursor.moveToNext()) {
            val msCode = cursor.getString(cursor.getColumnIndex("ms_code"))
            val validUntil = cursor.getString(cursor.getColumnIndex("valid_until"))
            val userId: Long = cursor.getLong(cursor.getColumnIndex("user_id"))
            val licenseType = cursor.getString(cursor.getColumnIndex("license_type"))
            // we exclude expired licenses
            if (!DateUtils.isDateAfter(DateUtils.currentFormattedDate, validUntil)) {
                // A later row with the same ms_code overwrites the earlier one in the map.
                licenses[msCode] = MbLicense(userId, msCode, validUntil, licenseType)
            }
        }
        cursor.close()
        return licenses
    }

    private fun insertLicense(license: MbLicense) {
        // ContentValues is presized for its four columns; the user_id null-column hack passed to
        // insert only matters for empty values, which this method never builds.
        val values = ContentValues(4).apply {
            with(this) {
                put("user_id", license.userId)
                put("ms_code", license.msCode)
                put("valid_until", license.validUntil)
                put("license_type", license.licenseType)
            }
        }
        // Plain insert with no conflict strategy; the returned row id, or -1, is ignored.
        dbhelper.writableDatabase.insert("LICENSES", "user_id", values)
    }

    private fun updateLicense(license: MbLicense) {
        val values = ContentValues(4).apply {
            with(this) {
                put("user_id", license.userId)
                put("ms_code", license.msCode)
                put("valid_until", license.validUntil)
                put("license_type", license.licenseType)
            }
        }
        val args = arrayOf(license.msCode, license.userId.toString())
        // Matches on ms_code and user_id, so only this user's copy of the license changes; the key
        // columns are rewritten with the same values.
        dbhelper.writableDatabase.update("LICENSES", values, "ms_code= ? AND user_id = ?", args)
    }

    private fun rangeDeleteLicenses(msCodes: List<String>, userId: Int) {
        var start = 0
        var end = SQL_VARIABLE_LIMIT
        var iterationsCount = 0
        // Walks the list in windows of SQL_VARIABLE_LIMIT. start moves to end, end advances by the
        // limit and is clamped to the size. With 1,700 codes the subLists are [0,800), [800,1,600)
        // and [1,600,1,700), three iterations. It is reached only from updateBookLicenses with
        // more than the limit, so the first end of 800 is within bounds.
        while (start < msCodes.size) {
            deleteLicenses(msCodes.subList(start, end), userId)
            start = end
            end = (SQL_VARIABLE_LIMIT + start)
            if (end > msCodes.size) {
                end = msCodes.size
            }
            iterationsCount++
        }
        Timber.d("licenses deleted in %d iterations", iterationsCount)
    }

    private fun deleteLicenses(msCodes: List<String>, userId: Int) {
        val db = dbhelper.writableDatabase
        // makePlaceholders(size) supplies the IN-list placeholders; the user id is appended last
        // in selectionArgs so it binds to the trailing user_id= ? after them.
        val selection = "ms_code IN (" + DbUtils.makePlaceholders(msCodes.size) + ") AND user_id= ?"
        val selectionArgs = msCodes.toMutableList().apply { add(userId.toString()) }.toTypedArray()
        db.delete("LICENSES", selection, selectionArgs)
    }

    fun deleteLicensesForUser() {
        val db = dbhelper.writableDatabase
        // No where clause: every row in LICENSES is removed, for all user ids, not only the
        // current user's.
        db.delete("LICENSES", null, null)
    }

    /** BOOKS */

    fun getBooks(): List<MbBook> {
        val startTime = System.currentTimeMillis()
        val bookList = ArrayList<MbBook>()
        val db = dbhelper.readableDatabase
        // Only non-promo books with an empty bid_group; promo books come from getGuides and
        // grouped ones from getBidGroupsMap or getBooksInBidGroups.
        val cursor = db.query("ALL_BOOK", null, "is_promo= 0 AND bid_group= ''", null, null, null, null)
        if (cursor.count > 0) {
            while (cursor.moveToNext()) {
                bookList.add(mbBookFromCursor(cursor))
            }
        }
        cursor.close()
        Timber.d("get books from db finished in: %d", (System.currentTimeMillis() - startTime))
        return bookList
    }

    fun getAllBooks(): MutableList<MbBook> {
        val startTime = System.currentTimeMillis()
        val bookList = ArrayList<MbBook>()
        val db = dbhelper.readableDatabase
        // No filter: returns every ALL_BOOK row, promo and grouped books included, as a mutable
        // list.
        val cursor = db.query("ALL_BOOK", null, null, null, null, null, null)
        if (cursor.count > 0) {
            while (cursor.moveToNext()) {
                bookList.add(mbBookFromCursor(cursor))
            }
        }
        cursor.close()
        Timber.d("get books from db finished in: %d", (System.currentTimeMillis() - startTime))
        return bookList
    }

    /**
     * Sums zipFileSize over the books returned by getDownloadedBooks, so codes in downloaded_books
     * without an ALL_BOOK row add nothing.
     */
    fun GetDownloadedBooksSize(): Long = this.getDownloadedBooks().sumOf { it.zipFileSize }

    fun getDownloadedBooks(): List<MbBook> {
        val startTime = System.currentTimeMillis()
        val bookList: ArrayList<MbBook> = ArrayList()
        var downloadedBooksQuery = ""
        val downloadedMsCodes = ArrayList<String>()
        val db: SQLiteDatabase = dbhelper.readableDatabase
        // Step one reads every ms_code from downloaded_books; step two resolves them to full book
        // rows through getBooksByIds.
        var c: Cursor = db.query("downloaded_books", null, null, null, null, null, null)
        val columnMsCodeIndex = c.getColumnIndex("ms_code")
        var size = 0
        if (c.count > 0) {
            c.moveToFirst()
            var firstStep = true
            do {
                if (firstStep) {
                    // The quoted, comma-separated list built here feeds only the debug log below;
                    // the lookup itself uses downloadedMsCodes with bound placeholders.
                    downloadedBooksQuery += "'" + c.getString(columnMsCodeIndex) + "'"
                    firstStep = false
                } else {
                    downloadedBooksQuery += ",'" + c.getString(columnMsCodeIndex) + "'"
                }
                downloadedMsCodes.add(c.getString(columnMsCodeIndex))
                size++
            } while (c.moveToNext())
        }
        c.close()
        Timber.d("Downloaded books: %s", downloadedBooksQuery)
        Timber.d("Number of downloaded books: %s", size)
        // An empty download table skips the lookup, so getBooks never receives an empty code list
        // from here.
        if (downloadedMsCodes.isNotEmpty()) {
            bookList.addAll(getBooksByIds(downloadedMsCodes))
        }
        Timber.d("get books from db finished in: %d", (System.currentTimeMillis() - startTime))
        return bookList
    }

    fun getBooksByIds(msCodes: List<String>): List<MbBook> =
            if (msCodes.size > SQL_VARIABLE_LIMIT) {
                rangeQueryBooksByIds(msCodes)
            } else {
                getBooks(msCodes)
            }


    fun getBooks(msCodes: List<String>): List<MbBook> {
        val startTime = System.currentTimeMillis()
        val bookList = ArrayList<MbBook>()
        val selMsCodePlaceholders = DbUtils.makePlaceholders(msCodes.size)
        val selection = "ms_code IN ($selMsCodePlaceholders)"
        // Each code binds to one placeholder, so makePlaceholders has to produce exactly
        // msCodes.size of them.
        val args = arrayOf(*msCodes.toTypedArray())
        val cursor = dbhelper.readableDatabase.query("ALL_BOOK", null, selection, args, null, null, null)
        if (cursor.count > 0) {
            while (cursor.moveToNext()) {
                bookList.add(mbBookFromCursor(cursor))
            }
        }
        cursor.close()
        Timber.d("get books by ids from db finished in: %dms", (System.currentTimeMillis() - startTime))
        return bookList
    }

    fun rangeQueryBooksByIds(msCodes: List<String>): List<MbBook> {
        var start = 0
        var end = SQL_VARIABLE_LIMIT
        val returnBooks = java.util.ArrayList<MbBook>()
        // Uses the same windowing as rangeDeleteLicenses: 1,700 codes run three queries over
        // [0,800), [800,1,600) and [1,600,1,700), and the results are concatenated. getBooksByIds
        // calls it only for lists longer than the limit, where the first end of 800 lies within
        // the list.
        while (start < msCodes.size) {
            returnBooks.addAll(getBooks(msCodes.subList(start, end)))
            start = end
            end = (SQL_VARIABLE_LIMIT + start)
            if (end > msCodes.size) {
                end = msCodes.size
            }
        }
        return returnBooks
    }

    fun saveMbBooks(books: List<MbBook>) {
        val sqLiteDatabase = dbhelper.writableDatabase
        // One transaction for the whole list makes the inserts commit together. Each book is
        // converted through mapToColumnValueMap and mapToContentValues and replaces any existing
        // row that conflicts on a unique constraint.
        sqLiteDatabase.beginTransaction()
        val bookIterator = books.iterator()
        while (bookIterator.hasNext()) {
            val book = bookIterator.next()
            val cvs = book.mapToColumnValueMap()
            sqLiteDatabase.insertWithOnConflict("ALL_BOOK", null, cvs.mapToContentValues(), SQLiteDatabase.CONFLICT_REPLACE)
        }
        sqLiteDatabase.setTransactionSuccessful()
        sqLiteDatabase.endTransaction()
    }

    fun saveBook(book: MbBook) {
        val sqLiteDatabase = dbhelper.writableDatabase
        val cvs = book.mapToColumnValueMap()
        // Single-book form of saveMbBooks, with the same replace-on-conflict write but no
        // transaction.
        sqLiteDatabase.insertWithOnConflict("ALL_BOOK", null, cvs.mapToContentValues(), SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun getBooksByQrTag(tag: String): List<MbBook> {
        val bookList = ArrayList<MbBook>()
        // Substring match: tag "x" becomes "%x%", so any book whose qr_code_ids text contains it
        // matches; a % or _ inside tag acts as a LIKE wildcard.
        val args = arrayOf("%$tag%")
        val c = dbhelper.readableDatabase.query("ALL_BOOK", null, "qr_code_ids LIKE ?", args, null, null, null)
        if (c.count > 0) {
            while (c.moveToNext()) {
                bookList.add(mbBookFromCursor(c))
            }
        }
        c.close()
        return bookList
    }

    fun deleteBook(msCode: String) {
        // Removes the catalogue row only; downloaded_books and LICENSES are not touched by this
        // call.
        dbhelper.writableDatabase.delete("ALL_BOOK", "ms_code=?", arrayOf(msCode))
    }

    fun search(q: String): List<MbBook> {
        // Each column gets the query wrapped as %q%, except searchable_title, which gets
        // q.unaccent(). For example, q "ab" binds "%ab%" seven times plus the unaccented form
        // once. Matches from all eight columns are OR-ed, and SQLite LIKE ignores ASCII case by
        // default.
        val c = dbhelper.readableDatabase.query(
                /* table = */ "ALL_BOOK",
                /* columns = */
                null,
                /* where = */ "ms_code LIKE ? OR searchable_title LIKE ? OR short_title LIKE ? OR "
                        + "subtitle LIKE ? OR serie LIKE ? OR author LIKE ? OR "
                        + "tags LIKE ? OR content_tags LIKE ?",
                /* selectionArgs = */
                arrayOf("%$q%",
                        "%${q.unaccent()}%",
                        "%$q%", "%$q%", "%$q%", "%$q%", "%$q%", "%$q%"
                ),
                /* groupBy = */
                null,
                /* having = */
                null,
                /* orderBy = */
                null);
        val bookList = ArrayList<MbBook>()
        if (c.count > 0) {
            while (c.moveToNext()) {
                bookList.add(mbBookFromCursor(c))
            }
        }
        c.close()
        return bookList
    }

    fun getGuides() : List<MbBook> {
        // Every book flagged is_promo = 1 is returned as a guide, whatever its bid_group.
        val c = dbhelper.readableDatabase.query(
                /* table = */ "ALL_BOOK",
                /* columns = */
                null,
                /* where = */ "is_promo = 1",
                /* selectionArgs = */
                null,
                /* groupBy = */
                null,
                /* having = */
                null,
                /* orderBy = */
                null);
        val bookList = ArrayList<MbBook>()
        if (c.count > 0) {
            while (c.moveToNext()) {
                bookList.add(mbBookFromCursor(c))
            }
        }
        c.close()
        return bookList
    }

    fun getBidGroupsMap(justPromos: Boolean): Map<String, MutableList<MbBook>> {
        // Ordering by ms_code means each group's list fills in ms_code order, while the HashMap
        // itself keeps no key order.
        val c = dbhelper.readableDatabase.query(
                /* table = */ "ALL_BOOK",
                /* columns = */
                null,
                /* where = */ "bid_group != ''  AND is_promo=?",
                /* selectionArgs = */
                arrayOf(if (justPromos) "1" else "0"),
                /* groupBy = */
                null,
                /* having = */
                null,
                /* orderBy = */
                "ms_code");
        val bidGroups = HashMap<String, MutableList<MbBook>>()
        if (c.count > 0) {
            while (c.moveToNext()) {
                val book = mbBookFromCursor(c)
                // Books are bucketed by bidGroup: the first book of a group creates its list and
                // later ones append, so codes A1 and A2 in group G give G -> [A1, A2].
                if (bidGroups.containsKey(book.bidGroup)) {
                    bidGroups[book.bidGroup]?.add(book)
                } else {
                    val list = mutableListOf<MbBook>()
                    list.add(book)
                    bidGroups[book.bidGroup] = list
                }
            }
        }
        c.close()
        return bidGroups
    }

    fun getBooksInBidGroups(justPromos: Boolean): List<MbBook> {
        // Same filter and ordering as getBidGroupsMap, but the rows come back as one flat list
        // without grouping.
        val c = dbhelper.readableDatabase.query(
                /* table = */ "ALL_BOOK",
                /* columns = */
                null,
                /* where = */ "bid_group != ''  AND is_promo=?",
                /* selectionArgs = */
                arrayOf(if (justPromos) "1" else "0"),
                /* groupBy = */
                null,
                /* having = */
                null,
                /* orderBy = */
                "ms_code");
        val bookList = ArrayList<MbBook>()
        if (c.count > 0) {
            while (c.moveToNext()) {
                bookList.add(mbBookFromCursor(c))
            }
        }
        c.close()
        return bookList
    }
}
