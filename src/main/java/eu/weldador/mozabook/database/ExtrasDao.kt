/*
 * Stores the SQLite records of downloaded extras, all keyed by the extra's lexikon id.
 * PUBLICATION_EXTRAS links a publication's doc code to an extra with its title, type, size and
 * expiry. EXTRAS holds one row per file of an extra, identified by lexikon id plus remote path.
 * GALLERY_ITEMS holds gallery entries. One writable database opened in the constructor is shared
 * by most methods, and reads rebuild Extra objects by joining a PUBLICATION_EXTRAS row with its
 * EXTRAS rows and, for gallery or 3d types, with gallery items or FileManager subfolders.
 */
package eu.weldador.mozabook.database

import android.content.ContentValues
import android.content.Context
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import eu.weldador.mozabook.beans.GalleryItem
import eu.weldador.mozabook.database.entities.Extra
import eu.weldador.mozabook.database.entities.ExtraFile
import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.utils.DbUtils
import timber.log.Timber

class ExtrasDao(
        context: Context?,
        private val fileManager: FileManager?
) {
    /**
     * The helper is created once per DAO; deleteDownloaded3D, getDownloadedLexikonIds and
     * extraIsDownloaded ask it for a database again instead of using the shared field.
     */
    private val dbhelper: ExtrasDatabase = ExtrasDatabase(context)
    /**
     * Opened eagerly in the constructor, so building an ExtrasDao already opens the database file;
     * every method that uses this field works on the same connection and its transactions.
     */
    private val database: SQLiteDatabase = dbhelper.writableDatabase

    /**
     * Receives the same helper and this DAO, so gallery lookups in getAllDownloadedExtras and
     * getDownloadedExtra go through the same database.
     */
    private val galleryItemsDao: GalleryItemsDao = GalleryItemsDao(dbhelper, this)

    /**
     * Copies one ExtraFile into a row and upserts it, storing latestReleaseDate as the latest
     * version; subType keeps its empty default because ExtraFile supplies none here.
     */
    fun updateDocumentExtra(extraFile: ExtraFile, latestReleaseDate: String) {
        with(ExtraItemRow()) {
            extraId = extraFile.lexikonId
            type = extraFile.type
            remotePath = extraFile.url
            version = extraFile.version
            latest_version = latestReleaseDate
            size = extraFile.size
            updateDocumentExtra(this)
        }
    }

    /**
     * Upserts one EXTRAS row: the pair of lexikon id and remote path identifies a file, so an
     * existing match is updated by its id and anything else is inserted. For example, a second
     * call with the same id and url but a new version rewrites that row instead of adding a
     * duplicate.
     */
    fun updateDocumentExtra(row: ExtraItemRow) {
        if (database == null) {
            return
        }

        val cursor = database.query("EXTRAS", arrayOf("id"),
            "lexikon_id=? AND remote_path=?",
            arrayOf(row.extraId, row.remotePath), null, null, null)

        val values = ContentValues()
        values.put("lexikon_id", row.extraId)
        values.put("type", row.type)
        values.put("subtype", row.subType)
        values.put("remote_path", row.remotePath)
        values.put("version", row.version)
        values.put("latest_version", row.latest_version)
        values.put("size", row.size)

        // Only the first matching row is updated; if several rows share the pair, the others are
        // left unchanged.
        if (cursor.moveToFirst()) {
            val id = cursor.getLong(cursor.getColumnIndex("id"))
            Timber.d("affected items: %s", database.update("EXTRAS", values, "id=?", arrayOf(id.toString())))
        } else {
            database.insert("EXTRAS", null, values)
        }

        cursor.close()
    }

    /**
     * JvmOverloads gives Java callers an overload without the expiry, which then defaults to an
     * empty string.
     */
    @JvmOverloads
    fun insertDownloadedExtra(docCode: String?, lexikonId: String?, title: String?, type: String?, size: Long, validUntilDateTime: String? = "") {
        val values = ContentValues()
        values.put("doc_code", docCode)
        values.put("extra_id", lexikonId)
        values.put("title", title)
        values.put("type", type)
        values.put("size", size)
        values.put("expires_on", validUntilDateTime)
        // With CONFLICT_REPLACE, a row that clashes with a unique constraint is deleted and this
        // one is inserted in its place, so a re-download overwrites the stored title, size and
        // expiry.
        database.insertWithOnConflict("PUBLICATION_EXTRAS", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * Removes every 3d extra. It first reads the ids so FileManager can delete each extra, then
     * drops the rows. Reversing the steps would leave no ids to delete. An extra linked to two
     * publications appears twice and is passed to deleteExtra twice. EXTRAS and GALLERY_ITEMS rows
     * are not touched.
     */
    fun deleteDownloaded3D() {
        val writableDatabase = dbhelper.writableDatabase

        val cursor = writableDatabase.query(
                "PUBLICATION_EXTRAS",
                arrayOf("extra_id"),
                "type=\"3d\"",
                null,
                null,
                null,
                null
        )

        while (cursor.moveToNext()) {
            val extra3DId = cursor.getString(0)
            // Both assertions throw if the fileManager was not given or if a stored extra_id is
            // null.
            fileManager!!.deleteExtra(extra3DId!!)
        }
        cursor.close()

        writableDatabase.execSQL("DELETE FROM PUBLICATION_EXTRAS WHERE type=\"3d\"")
    }

    /**
     * Returns ids whose expiry lies before the current UTC time. The comparison is on text, so
     * expires_on must use the same 'YYYY-MM-DD HH:MM:SS' form that datetime('now') produces to
     * compare correctly. An id linked to several publications can appear more than once.
     */
    fun getExpiredExtraIds(): List<String> {
        val cursor = database.query(
                "PUBLICATION_EXTRAS",
                arrayOf("extra_id"),
                "expires_on < datetime('now')",
                null,
                null,
                null,
                null
        )

        val list = mutableListOf<String>()
        while (cursor.moveToNext()) {
            list.add(cursor.getString(cursor.getColumnIndex("extra_id")))
        }

        cursor.close()

        return list
    }

    /**
     * Deletes the publication rows of the given ids, but only those that carry a non-empty expiry,
     * so rows stored with the default empty expiry are kept. Table names are case-insensitive in
     * SQLite, so this is the same table as PUBLICATION_EXTRAS.
     */
    fun deleteExpiredExtras(extraIds: List<String>) {
        database.delete(
                "publication_extras",
                "extra_id IN (${DbUtils.makePlaceholders(extraIds.size)}) AND expires_on != ''",
                extraIds.toTypedArray()
        )
    }

    /*
        Number of publication rows that reference the given extra.
     */
    fun getNumberOfAppearance(extraId: String): Int {

        // count(*) always yields exactly one row, so the result is 0 when nothing matches; the
        // fallback to 0 below only matters if the cursor is empty.
        val cursor = database.query(
                "PUBLICATION_EXTRAS",
                arrayOf("count(*) as c"),
                "extra_id=?",
                arrayOf(extraId),
                null,
                null,
                null
        )

        var appCount = 0

        if (cursor.moveToFirst()) {
            appCount = cursor.getInt(cursor.getColumnIndex("c"))
        }

        cursor.close()

        return appCount
    }

    /**
     * Drops the file rows and gallery rows of the given extras, while their PUBLICATION_EXTRAS
     * rows stay in place; one placeholder per id keeps the values bound rather than spliced into
     * the SQL.
     */
    fun deleteExtraFileEntries(extraIds: List<String>) {
        database.delete(
                "extras",
                "lexikon_id IN (${DbUtils.makePlaceholders(extraIds.size)})",
                extraIds.toTypedArray()
        )

        database.delete(
                "GALLERY_ITEMS",
                "lexikon_id IN (${DbUtils.makePlaceholders(extraIds.size)})",
                extraIds.toTypedArray()
        )
    }

    /**
     * Records that the publication msCode holds downloadedExtra. When the pair already exists,
     * only its title and size are refreshed, and type, subtype and expiry stay as stored.
     * Otherwise a new row is inserted without an expiry value.
     */
    fun putPublicationsExtra(downloadedExtra: Extra, msCode: String?) {

        val cursor = database.query(
                "PUBLICATION_EXTRAS",
                arrayOf("count(*) as c"),
                "doc_code=? AND extra_id=?",
                arrayOf(msCode, downloadedExtra.lexikonId),
                null,
                null,
                null
        )

        // A count above zero means the row for this publication and extra is already present.
        if (cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex("c")) > 0) {
            val values = ContentValues(3)
            values.put("title", downloadedExtra.title)
            values.put("size", downloadedExtra.size)

            database.update(
                    "PUBLICATION_EXTRAS",
                    values,
                    "extra_id = ? AND doc_code = ?",
                    arrayOf(downloadedExtra.lexikonId, msCode)
            )

            // The cursor is closed on both paths, here before the early return and below before
            // the insert.
            cursor.close()
            return
        }

        cursor.close()

        val values = ContentValues()
        values.put("doc_code", msCode)
        values.put("extra_id", downloadedExtra.lexikonId)
        values.put("title", downloadedExtra.title)
        values.put("type", downloadedExtra.type)
        values.put("subtype", downloadedExtra.subtype)
        values.put("size", downloadedExtra.size)

        database.insert("PUBLICATION_EXTRAS", null, values)
    }

    /**
     * Removes everything stored for one publication inside a transaction, so a failure rolls back
     * the row deletion. EXTRAS and GALLERY_ITEMS rows are left in place.
     */
    fun removeDocumentExtras(docCode: String?) {
        if (database == null) {
            return
        }

        database.beginTransaction()

        try {
            // Must run before the delete below: deleteExtraFiles treats a count of 1 as "only this
            // publication's row is left", which can only hold while that row still exists.
            deleteExtraFiles(getDownloadedLexikonIds(docCode))

            database.delete("publication_extras", "doc_code=?", arrayOf(docCode))

            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Ids of extras held by this publication that also have at least one file row in EXTRAS. GROUP
     * BY collapses the several file rows of one extra into a single id.
     */
    fun getDownloadedLexikonIds(bookId: String?): List<String> {
        val readableDb = dbhelper.readableDatabase
        val cursor = readableDb.rawQuery("SELECT lexikon_id FROM EXTRAS, PUBLICATION_EXTRAS " +
                " WHERE EXTRAS.lexikon_id = PUBLICATION_EXTRAS.extra_id" +
                " AND PUBLICATION_EXTRAS.doc_code = ?" +
                " GROUP BY lexikon_id",
                arrayOf(bookId))

        val list = mutableListOf<String>()
        while (cursor.moveToNext()) {
            list.add(cursor.getString(cursor.getColumnIndex("lexikon_id")))
        }

        cursor.close()

        return list
    }

    /**
     * Removes one extra from all three tables for every publication, without a transaction, so an
     * error between the deletes can leave some of them done. No files are deleted through
     * FileManager here.
     */
    fun removeExtra(lexikonId: String) {
        if (database == null) {
            return
        }

        database.delete("publication_extras", "extra_id=?", arrayOf(lexikonId))

        database.delete("extras", "lexikon_id = ?", arrayOf(lexikonId))
        database.delete("GALLERY_ITEMS", "lexikon_id = ?", arrayOf(lexikonId))
    }

    /**
     * Batch form of removeExtra: the three deletes run inside one transaction and are committed
     * together. A null or empty list returns before any SQL runs.
     */
    fun removeExtras(lexikonIds: List<String>?) {
        if (database == null) {
            return
        }

        if (lexikonIds == null || lexikonIds.isEmpty()) {
            return
        }

        database.beginTransaction()

        database.delete(
            "publication_extras",
            "extra_id IN (${DbUtils.makePlaceholders(lexikonIds.size)})",
            lexikonIds.toTypedArray()
        )

        database.delete(
            "extras",
            "lexikon_id IN (${DbUtils.makePlaceholders(lexikonIds.size)})",
            lexikonIds.toTypedArray()
        )

        database.delete(
            "GALLERY_ITEMS",
            "lexikon_id IN (${DbUtils.makePlaceholders(lexikonIds.size)})",
            lexikonIds.toTypedArray()
        )

        database.setTransactionSuccessful()
        database.endTransaction()
    }

    /**
     * Removes all extras of one type, or every extra when type is null, because a null selection
     * and null arguments match all rows. The ids are collected first, because the publication rows
     * that carry the type are deleted before the EXTRAS and GALLERY_ITEMS rows, which have to be
     * found by id.
     */
    fun removeExtras(type: String?) {
        if (database == null) {
            return
        }

        database.beginTransaction()

        val cursor = database.query(
            "publication_extras",
            arrayOf("extra_id"),
            type?.let {
                "type=?"
            },
            type?.let {
                arrayOf(it)
            },
            null,
            null,
            null,
            null
        )

        val lexikonIds = mutableListOf<String>()
        // An id linked to several publications is added once per row; the duplicates only repeat
        // values inside the IN lists below.
        if (cursor.count > 0) {
            while (cursor.moveToNext()) {
                lexikonIds.add(cursor.getString(0))
            }
        }
        cursor.close()

        // When nothing matched, only the empty transaction is committed.
        if (lexikonIds.size > 0) {
            database.delete(
                "publication_extras",
                type?.let {
                    "type=?"
                },
                type?.let {
                    arrayOf(it)
                }
            )

            database.delete(
                "extras",
                "lexikon_id IN (${DbUtils.makePlaceholders(lexikonIds.size)})",
                lexikonIds.toTypedArray()
            )

            database.delete(
                "GALLERY_ITEMS",
                "lexikon_id IN (${DbUtils.makePlaceholders(lexikonIds.size)})",
                lexikonIds.toTypedArray()
            )
        }

        database.setTransactionSuccessful()
        database.endTransaction()
    }

    /**
     * For each id, counts the publication rows that still refer to it. Only when exactly one
     * remains, the row about to be removed by the caller, does it ask FileManager to delete the
     * extra. A count of 2 means another publication still needs it, and a count of 0 deletes
     * nothing.
     */
    private fun deleteExtraFiles(lexikonIds: List<String>) {
        for (i in lexikonIds.indices) {

            val cursor = database.rawQuery("SELECT count(*) as c FROM publication_extras WHERE extra_id = ?", arrayOf(lexikonIds[i]))

            var c = 0

            if (cursor.moveToFirst()) {
                c = cursor.getInt(cursor.getColumnIndex("c"))
            }

            // only delete the files when no other publication references the extra
            if (c == 1) {
                fileManager!!.deleteExtra(lexikonIds[i])
            }

            cursor.close()
        }
    }

    /**
     * Thin wrapper over update on whichever database is passed in rather than this DAO's own;
     * returns the number of rows changed.
     */
    fun update(db: SQLiteDatabase, tableName: String, initialValues: ContentValues?, whereClause: String?, whereArgs: Array<String>?): Int {
        return db.update(tableName, initialValues, whereClause, whereArgs)
    }

    /**
     * Reads this publication's extra ids as integers through getInt, so each stored text id is
     * converted by SQLite's numeric rules. An empty result returns the initial empty list.
     */
    fun getDownloadedLexiconIDs(docCode: String): ArrayList<Int> {
        val cur = database.query("Publication_Extras",
                arrayOf("extra_id"),
                "doc_code=?",
                arrayOf(docCode),
                null,
                null,
                null)

        var ids = ArrayList<Int>()
        if (cur.count > 0) {
            ids = ArrayList(cur.count)

            while (cur.moveToNext()) {
                ids.add(cur.getInt(0))
            }
        }

        cur.close()
        return ids
    }

    /**
     * Builds one Extra per extra id held by this publication, with its EXTRAS file rows attached.
     * The type "all" drops the type filter. Results are grouped by extra_id, so duplicate rows
     * collapse, and ordered by type. Unlike getAllDownloadedExtras, it does not mark extras as
     * downloaded or add gallery items or subfolders.
     */
    fun getDownloadedExtras(docCode: String, type: String): List<Extra> {
        var extras = emptyList<Extra>()

        val cursor =  database.run {
            if (type != "all") {
                query(
                    "Publication_Extras",
                    null,
                    "doc_code = ? AND " +
                            "type = ?",
                    arrayOf(docCode, type),
                    "extra_id",
                    null,
                    "type"
                )
            } else
                query(
                    "Publication_Extras",
                    null,
                    "doc_code = ?",
                    arrayOf(docCode),
                    "extra_id",
                    null,
                    "type"
                )
        }

        // An empty result returns the immutable empty list; the cast below only works because a
        // non-empty result replaces it with an ArrayList.
        if (cursor.count > 0) {
            extras = ArrayList(cursor.count)

            while (cursor.moveToNext()) {
                val extraWithoutPaths = Extra.createExtraFromPublicationExtrasCursor(cursor)
                val extraFiles = getDownloadedExtraFiles(extraWithoutPaths.lexikonId)
                val builder = Extra.Builder(extraWithoutPaths)
                        .extraFiles(extraFiles)
                (extras as ArrayList<Extra>).add(builder.build())
            }
        }

        cursor.close()

        return extras
    }

    /**
     * Same grouping and type filter as getDownloadedExtras, but across all publications and using
     * the all-extras cursor mapper. Each extra is marked downloaded and enriched according to its
     * type.
     */
    fun getAllDownloadedExtras(type: String): List<Extra> {
        var extras = emptyList<Extra>()

        val cursor =  database.run {
            if (type != "all") {
                query(
                        "Publication_Extras",
                        null,
                        "type = ?",
                        arrayOf(type),
                        "extra_id",
                        null,
                        "type"
                )
            } else
                query(
                        "Publication_Extras",
                        null,
                        null,
                        null,
                        "extra_id",
                        null,
                        "type"
                )
        }

        if (cursor.count > 0) {
            extras = ArrayList(cursor.count)

            while (cursor.moveToNext()) {
                val extraWithoutPaths = Extra.createExtraFromAllExtrasCursor(cursor)
                val extraFiles = getDownloadedExtraFiles(extraWithoutPaths.lexikonId)
                var builder = Extra.Builder(extraWithoutPaths)
                        .downloaded(true)
                        .extraFiles(extraFiles)

                var extra = builder.build()

                // Gallery types get their items through a fresh builder seeded from the built
                // extra, so the files and downloaded flag carry over. The assertion throws if the
                // id is null.
                if ((extra.type == "imagegallery" || extra.type == "soundgallery")) {
                    if (galleryItemsDao != null) {
                        builder = Extra.Builder(extra)

                        extra = builder.galleryItems(galleryItemsDao.getGalleryItemsForExtra(extra.lexikonId!!)).build()
                    } else {
                        Timber.e("galleryItemsDao is null")
                    }
                }

                // Types are exclusive, so for 3d the builder is still the original one, which
                // already holds the files and flag, and the subfolders are derived from those
                // files.
                if (extra.type == "3d") {
                    if (fileManager != null) {
                        extra = builder.subfolder(fileManager.getSubFoldersFor3D(extra.extraFiles)).build()
                    } else {
                        Timber.e("fileManager is null")
                    }
                }

                (extras as ArrayList<Extra>).add(extra)
            }
        }

        cursor.close()

        return extras
    }

    /**
     * Sums sizes per type over all publication rows, so an extra linked to two publications is
     * counted twice. Rows of type "link" are left out of the result.
     */
    fun getDownloadedExtraTypesAndSizes(): List<Pair<String, Long>> {
        // The safe calls cover a null cursor; with a null cursor the method returns an empty list.
        val cursor =  database?.rawQuery(
            "SELECT type, sum(size) as size " +
                    "FROM publication_extras GROUP BY type",
            null)

        val list = mutableListOf<Pair<String, Long>>()
        cursor?.let {
            while (it.moveToNext()) {
                val type = it.getString(it.getColumnIndex("type"))
                val size = it.getLong(it.getColumnIndex("size"))

                if (type != "link") {
                    list.add(Pair(type, size))
                }
            }
        }
        cursor?.close()

        return list
    }

    /**
     * Total of all sizes in the publication table, counting shared extras once per publication.
     * The sum of an empty table is NULL, which the cursor reads as 0, and a null cursor also
     * leaves 0.
     */
    fun getDownloadedExtraSizes(): Long {
        var size = 0L

        val cursor =  database?.rawQuery(
            "SELECT sum(size) as size " +
                    "FROM publication_extras",
            null)

        cursor?.let {
            val sizeIndex = it.getColumnIndex("size")
            if (it.moveToFirst()) {
                size = it.getLong(sizeIndex)
            }
            it.close()
        }

        return size
    }

    /**
     * Takes a publication's extras and, for every one whose id already appears under any
     * publication, adds a row linking it to msCode as well. Extras never downloaded are ignored.
     * Ids that are null or empty are skipped and logged, and with none left the method returns at
     * once.
     */
    fun checkAndUpdateDownloadedExtras(msCode: String?, extras: List<Extra>) {
        val start = System.currentTimeMillis()

        val extraIds = mutableSetOf<String>()
        val extrasMap = mutableMapOf<String, Extra>().apply {
            extras.forEach {
                if (it.lexikonId == null || it.lexikonId!!.isEmpty()) {
                    Timber.d("extra.lexikonid == null %s", it.toString())
                } else {
                    extraIds.add(it.lexikonId!!)
                    this[it.lexikonId!!] = it
                }
            }
        }

        if (extraIds.isEmpty()) {
            return
        }

        val ids: Array<String> = (extraIds).toTypedArray()
        val size = extraIds.size
        // ids that already have a row in the publication extras table
        val aliveIds = mutableSetOf<String>()
        // the stored rows of those ids
        val deadExtras = mutableMapOf<String?, Extra>()

        // SQLite limits the number of bound parameters per statement
        val maxBatchSize = 999
        // Lookups go out in chunks of up to maxBatchSize ids. For 2000 ids, maxIndex is 2, and the
        // chunks hold 999, 999 and 2 ids.
        val maxIndex = (size / maxBatchSize)
        for (i in 0..maxIndex) {
            val chunk = mutableListOf<String>()
            for (j in 0 until maxBatchSize) {
                val index = j + i*maxBatchSize
                if (index >= size) break
                chunk.add(ids[index])
            }

            val cur = database.rawQuery("SELECT * FROM Publication_Extras WHERE extra_id IN (${DbUtils.makePlaceholders(chunk.size)})", chunk.toTypedArray())
            if (cur.count > 0) {
                while (cur.moveToNext()) {
                    val id = cur.getString(cur.getColumnIndex("extra_id"))
                    aliveIds.add(id)
                    val extra = Extra.createExtraFromPublicationExtrasCursor(cur)
                    // When one id is stored for several publications, the last row read wins, so
                    // the title and type check later looks at that row.
                    deadExtras[extra.lexikonId] = extra
                }
            }

            chunk.clear()

            cur.close()

            if (i == maxIndex) break
        }

        if (aliveIds.isNotEmpty()) {
            database.beginTransaction()

            for (id in aliveIds) {
                val extra: Extra? = extrasMap[id]

                val values = ContentValues(4)
                values.put("doc_code", msCode)
                values.put("extra_id", id)

                // The values from the given list are used as they are; an id missing from the map
                // would write only the doc code and id.
                extra?.let { nonNullExtra ->
                    values.put("title", nonNullExtra.title)
                    values.put("type", nonNullExtra.type)
                    values.put("size", nonNullExtra.size)
                }

                // The insert is tried first; when it throws, the existing row for this publication
                // is overwritten only if the stored copy lacks a title or type, so complete rows
                // keep their data.
                try {
                    database.insertOrThrow("PUBLICATION_EXTRAS", null, values)
                } catch (e: SQLException) {
                    // the row exists already: only fill it in when its title or type is missing
                    deadExtras[id]?.let { existedExtra ->
                        if (existedExtra.title.isEmpty() || existedExtra.type.isEmpty()) {
                            database.update(
                                    "PUBLICATION_EXTRAS",
                                    values,
                                    "extra_id=? AND doc_code=?",
                                    arrayOf(id, msCode)
                            )
                        }
                    }
                }
            }

            database.setTransactionSuccessful()
            database.endTransaction()
        }

        val end = System.currentTimeMillis()
        Timber.d("check and update time: %s ms", (end - start))
    }

    /**
     * Inserts gallery rows in one transaction that is always ended. A row that fails to insert is
     * logged and skipped while the others are still committed. A null list does nothing.
     */
    fun insertGalleryItems(galleryItems: List<GalleryItem>?) {
        if (galleryItems == null) return

        database.beginTransaction()

        try {
            val len: Int = galleryItems.size
            for (i in 0 until len) {
                val values = ContentValues()
                val item: GalleryItem = galleryItems[i]

                values.put("lexikon_id", item.azon)
                values.put("type", item.type)
                values.put("image_file_name", item.image)
                values.put("sort", item.sort)
                values.put("title", item.title)

                // Only sound galleries store a sound file name; other types leave that column
                // unset.
                if (item.type == "soundgallery") {
                    values.put("sound_file_name", item.sound)
                }

                try {
                    database.insertOrThrow("GALLERY_ITEMS", null, values)
                } catch (ex: SQLException) {
                    Timber.e(ex)
                }
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Any PUBLICATION_EXTRAS row with this id counts, whatever publication it belongs to; file
     * rows in EXTRAS are not checked.
     */
    fun extraIsDownloaded(lexikonid: String?): Boolean {
        // important: lexikonid can be null
        if (lexikonid == null) {
            return false
        }

        // an extra is downloaded if it exists in the publication extras table
        val cursor = dbhelper.readableDatabase.rawQuery("SELECT COUNT(*) as count FROM " +
                "PUBLICATION_EXTRAS" + " WHERE extra_id = ?;", arrayOf(lexikonid))
        var isDownloaded = false
        if (cursor.moveToFirst()) {
            val count = cursor.getInt(cursor.getColumnIndex("count"))
            isDownloaded = count != 0
        }
        cursor.close()

        Timber.d("extra is downloaded: %b", isDownloaded)
        return isDownloaded
    }

    /**
     * Reads the single file row that matches both id and remote path, or null when there is none.
     * LIMIT 1 keeps only the first match if the pair is duplicated.
     */
    fun getExtraItemById(lexikonId: String, remotePath: String): ExtraItemRow? {
        val cursor = database.query("EXTRAS", null, "lexikon_id=? AND remote_path=?", arrayOf(lexikonId, remotePath), null, null, null, "1")
        if (cursor.moveToFirst()) {
            val item = ExtraItemRow()
            // The id is taken from the argument rather than read back, as the query already
            // matched on it.
            item.extraId = lexikonId
            item.type = cursor.getString(cursor.getColumnIndex("type"))
            item.subType = cursor.getString(cursor.getColumnIndex("subtype"))
            item.remotePath = cursor.getString(cursor.getColumnIndex("remote_path"))
            item.version = cursor.getString(cursor.getColumnIndex("version"))
            item.latest_version = cursor.getString(cursor.getColumnIndex("latest_version"))
            item.size = cursor.getLong(cursor.getColumnIndex("size"))
            cursor.close()
            return item
        }
        cursor.close()
        return null
    }

    /**
     * Maps each EXTRAS row of the id to an ExtraFile; an id without files yields an empty list.
     */
    fun getDownloadedExtraFiles(lexikonId: String?): List<ExtraFile> {
        val files = mutableListOf<ExtraFile>()

        val cursor = database.run {
            query(
                    "EXTRAS",
                    null,
                    "lexikon_id=?",
                    arrayOf(lexikonId),
                    null,
                    null,
                    null
            )
        }

        while (cursor.moveToNext()) {
            files.add(ExtraFile.fromExtrasTable(cursor))
        }

        cursor.close()

        return files
    }

    /**
     * Builds the extra from the first publication row with this id, whichever publication that is.
     * It applies the same downloaded flag, files, gallery items and 3d subfolders as
     * getAllDownloadedExtras, and returns null when no row exists.
     */
    fun getDownloadedExtra(lexikonId: String): Extra? {
        val cursor = database.run {
            query(
                    "Publication_Extras",
                    null,
                    "extra_id = ?",
                    arrayOf(lexikonId),
                    null,
                    null,
                    null
            )
        }

        var extra: Extra? = null
        if (cursor.moveToFirst()) {
            val extraWithoutPaths = Extra.createExtraFromAllExtrasCursor(cursor)
            val extraFiles = getDownloadedExtraFiles(extraWithoutPaths.lexikonId)
            var builder = Extra.Builder(extraWithoutPaths)
                    .downloaded(true)
                    .extraFiles(extraFiles)

            extra = builder.build()

            if ((extra.type == "imagegallery" || extra.type == "soundgallery")) {
                if (galleryItemsDao != null) {
                    builder = Extra.Builder(extra)

                    extra = builder.galleryItems(galleryItemsDao.getGalleryItemsForExtra(extra.lexikonId!!)).build()
                } else {
                    Timber.e("galleryItemsDao is null")
                }
            }

            if (extra.type == "3d") {
                if (fileManager != null) {
                    extra = builder.subfolder(fileManager.getSubFoldersFor3D(extra.extraFiles)).build()
                } else {
                    Timber.e("fileManager is null")
                }
            }
        }

        cursor.close()

        return extra
    }

    /**
     * Mutable holder for one EXTRAS row that is passed between updateDocumentExtra and
     * getExtraItemById. Fields default to empty strings and zero, so values that are never set are
     * written as those defaults.
     */
    class ExtraItemRow {
        var extraId: String = ""
        var type: String = ""
        var subType: String = ""

        var remotePath: String = ""
        var version: String = ""
        var latest_version: String = ""
        var size: Long = 0L
        /**
         * The text labels extraId as lexikonId and leaves size out.
         */
        override fun toString(): String {
            return "ExtraItemRow{" +
                    "lexikonId=" + extraId +
                    ", type='" + type + '\'' +
                    ", subType='" + subType + '\'' +
                    ", remotePath='" + remotePath + '\'' +
                    ", version='" + version + '\'' +
                    ", latest_version='" + latest_version + '\'' +
                    '}'
        }
    }
}
