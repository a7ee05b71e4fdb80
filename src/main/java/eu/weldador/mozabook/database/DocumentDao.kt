/*
 * Reads one book's SQLite database, the file "<msCode>.db" in the book folder that fileManager
 * gives for msCode, and turns its rows into book info, a table of contents, page data, content
 * rectangles and extra items. The init block opens the database only when that file exists, and it
 * also creates galleryItemsDao over the same helper. Most members reach the database through
 * dbHelper!!, so they need that file to have been present at construction. Extras all follow one
 * path: a query limited by getTypeQueryString, rows turned into Extra objects, then
 * createExtraList adds sizes, online files, gallery items and 3D subfolders. getExtras and
 * getExtrasForPage then also set the downloaded flag from extrasDao.
 */
package eu.weldador.mozabook.database

import android.content.Context
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.graphics.PointF
import eu.weldador.mozabook.beans.DocumentPage
import eu.weldador.mozabook.beans.GalleryItem
import eu.weldador.mozabook.beans.TocItem
import eu.weldador.mozabook.data.models.ContentRect
import eu.weldador.mozabook.data.tools.ToolsRepository
import eu.weldador.mozabook.database.entities.BookInfo
import eu.weldador.mozabook.database.entities.Extra
import eu.weldador.mozabook.database.entities.ExtraFile
import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.utils.DbUtils
import java.io.File
import timber.log.Timber

class DocumentDao(
    context: Context?,
    private val msCode: String,
    private val extrasDao: ExtrasDao,
    private val fileManager: FileManager,
    toolsRepository: ToolsRepository
) {

    /**
     * Built once from the repository's supported tools. The result is pasted into the subtype IN
     * (...) lists of getTypeQueryString, so a change to the repository shows only in a new
     * DocumentDao.
     */
    private val toolTypes: String = DbUtils.joinToStringWithApostrophes(toolsRepository.getSupportedTools(), ",")
    private val gameTypes: String = DbUtils.joinToStringWithApostrophes(toolsRepository.getSupportedGames(), ",")
    private val quizTypes: String = DbUtils.joinToStringWithApostrophes(toolsRepository.getSupportedQuizzes(), ",")

    /**
     * Cache for bookInfo. It stays null until a load finds at least one INFO row or the query
     * fails.
     */
    private var info: BookInfo? = null
    private var dbHelper: Database? = null
    private var galleryItemsDao: GalleryItemsDao? = null

    /**
     * Loaded on first access and then cached. If the INFO table is empty, info stays null, null is
     * returned and the next access queries again. After an SQLException the NO_BOOK_INFO value is
     * cached, so later calls do not retry.
     */
    val bookInfo: BookInfo?
        get() {
            if (info == null) {
                try {
                    // The database is opened writable here even though it is only read. `use`
                    // closes it when the block ends.
                    dbHelper!!.writableDatabase.use { db ->
                        val cursor = db.rawQuery("SELECT * FROM INFO", null)
                        cursor.use {
                            val tmp = HashMap<String, String>()
                            while (it.moveToNext()) {
                                // Each row is one name/VALUE pair, and duplicate names keep the
                                // last value.
                                tmp[it.getString(it.getColumnIndex("name"))] = it.getString(it.getColumnIndex("VALUE"))
                                // BookInfo is rebuilt after every row from the growing map, so the
                                // value that remains is built from all rows.
                                info = BookInfo.getBookInfoFromCursor(tmp)
                            }
                        }
                    }
                } catch (e: SQLException) {
                    info = BookInfo.NO_BOOK_INFO
                    return BookInfo.NO_BOOK_INFO
                }

            }
            return info
        }

    /**
     * Built fresh on each access, with no caching. It returns an empty array when there are no
     * rows or the query fails.
     */
    val bookToc: Array<TocItem>
        get() {
            var res: Array<TocItem>? = null
            try {
                dbHelper!!.readableDatabase.use { db ->
                    db.rawQuery("SELECT * From TOC Order By page", emptyArray()).use { cursor ->
                        if (cursor.count > 0) {
                            cursor.moveToFirst()
                            // The Array initializer runs once per index in order, and the
                            // moveToNext inside apply moves to the next row after each item is
                            // built. For 3 rows, items 0, 1 and 2 read rows 1, 2 and 3.
                            res = Array(cursor.count) {
                                val page = cursor.getInt(cursor.getColumnIndex("page"))
                                // The page column is passed for both page arguments.
                                TocItem(
                                        page,
                                        page,
                                        cursor.getInt(cursor.getColumnIndex("level")),
                                        cursor.getString(cursor.getColumnIndex("title")),
                                        cursor.getString(cursor.getColumnIndex("imgfn"))
                                ).apply {
                                    cursor.moveToNext()
                                }
                            }
                        }
                    }
                }
            } catch (e: SQLException) {
                Timber.e(e, "ms code: %s; error: %s", msCode, e.message)
            }

            return res ?: emptyArray()
        }

    /**
     * Uses the pdf dimensions of the lowest-numbered page. If Pages has no rows, it returns
     * PointF() with both values 0.
     */
    val size: PointF
        get() = dbHelper!!.readableDatabase.run {
            rawQuery("SELECT pdfwidth,pdfheight From Pages Order By page Limit 1", emptyArray()).let {
                var ret = PointF()
                if (it.moveToFirst()) {
                    val x = it.getFloat(it.getColumnIndex("pdfwidth"))
                    val y = it.getFloat(it.getColumnIndex("pdfheight"))
                    ret = PointF(x, y)
                }
                it.close()
                ret
            }
        }

    val extraTypes: List<String>
        get() {
            val types = ArrayList<String>()
            val columns = arrayOf("type")
            val selection = getTypeQueryString()
            // Grouping by type gives one row per distinct type, limited to the types that
            // getTypeQueryString accepts.
            val cursor = dbHelper!!.readableDatabase.query("EXTRAITEMS", columns, selection, null, "type", null, null)
            while (cursor.moveToNext()) {
                val type = cursor.getString(cursor.getColumnIndex("type"))
                // "link" passes the type filter but is left out of this list.
                if (type != "link") {
                    types.add(type)
                }
            }
            cursor.close()
            return types
        }

    /**
     * If the file is missing, dbHelper and galleryItemsDao stay null. Later calls that use !! on
     * them will throw.
     */
    init {
        Timber.d("creating document dao - ms code: %s", msCode)
        val dbFile = File(fileManager.getBookPath(msCode), "$msCode.db")
        if (!dbFile.exists()) {
            Timber.e("database not exists; path: %s", dbFile.path)
        } else {
            dbHelper = Database(context, dbFile.path)
            galleryItemsDao = GalleryItemsDao(dbHelper!!, this)
        }
    }

    /**
     * Adds up filesize over the non-ios EXTRAITEMS_ONLINE rows of one lexikonid. It returns 0 when
     * no row is read or the query throws SQLiteException.
     */
    private fun getExtraSize(lexikonId: String): Long {
        var res: Long = 0
        try {
            val query = "SELECT SUM(filesize) as size FROM EXTRAITEMS_ONLINE WHERE lexikonid = ? AND platform != 'ios'"
            val c = dbHelper!!.readableDatabase.rawQuery(query, arrayOf(lexikonId))
            c.use { cur -> if (cur.moveToFirst()) res = cur.getLong(cur.getColumnIndex("size")) }
        } catch (e: SQLiteException) {
            Timber.e(e)
        }
        return res
    }

    /**
     * Returns the extras of one type, or of all accepted types when type is "all". They are
     * ordered by page, then top descending, then left. On SQLiteException it returns an empty
     * list.
     */
    fun getExtras(type: String): List<Extra> {
        val res = ArrayList<Extra>()
        val start = System.currentTimeMillis()
        val params: Array<String>

        var typeString = ""
        // "all" adds no type condition and binds no parameter. Any other value is bound to the
        // single ? in typeString.
        if (type != "all") {
            params = arrayOf(type)
            typeString = "AND type=? "
        } else {
            params = emptyArray()
        }
        // The type string is a chain of ORs, so it is wrapped in parentheses. Without them, the
        // added "AND type=?" would bind only to the last OR branch.
        val select = "SELECT * FROM ExtraItems WHERE (" + getTypeQueryString() + ") " +
                typeString + " ORDER BY page ASC, top DESC, left ASC"

        var cursor: Cursor? = null
        var db: SQLiteDatabase? = null
        try {
            // Uses ?. rather than !!, so with no database the query is skipped and an empty list
            // is returned.
            db = dbHelper?.readableDatabase
            cursor = db?.rawQuery(select, params)
            if (cursor != null) {
                val extras = Extra.createExtraItemsFromCursor(cursor, galleryItemsDao?.getGalleryItems() ?: emptyList())
                // Read once per call and then checked for each extra in the map below.
                val extrasDownloadedLexiconIds = extrasDao.getDownloadedLexiconIDs(msCode)

                res.clear()
                res.addAll(createExtraList(extras).map { extra ->
                    val lexikonId = extra.lexikonId
                    // A non-empty lexikonId must be numeric here. Integer.parseInt throws
                    // NumberFormatException, and only SQLiteException is caught. Links within the
                    // book have none.
                    if (extra.shouldSetDownloadedBaseOnType() ||
                        (!lexikonId.isNullOrEmpty() && Integer.parseInt(lexikonId) in extrasDownloadedLexiconIds)) {
                        Extra.Builder(extra).downloaded(true).build()
                    } else {
                        extra
                    }
                })
            }
            Timber.d("get extras took %d ms; number of extras: %d", System.currentTimeMillis() - start, res.size)
        } catch (e: SQLiteException) {
            Timber.e(e, "DocumentDao_getExtras, Select query failed: %s", select)
        } finally {
            cursor?.close()
            // This closes the database object from readableDatabase, unlike most other methods
            // here.
            db?.close()
        }

        return res
    }

    /**
     * Selects accepted extras whose page is in demoPages, each value increased by one. For [0, 2]
     * the list is "(1,3)". A null or empty list gives "()", which matches no row in SQLite. No
     * downloaded flag is set here, and on query failure it returns null.
     */
    fun getDemoExtras(demoPages: List<Int>?): List<Extra>? {
        val pagesString = StringBuilder("(")
        if (demoPages != null) {
            for (i in demoPages.indices) {
                if (i != demoPages.size - 1) {
                    pagesString.append(demoPages[i] + 1).append(",")
                } else
                    pagesString.append(demoPages[i] + 1)
            }
        }
        pagesString.append(")")
        val select = "SELECT * FROM ExtraItems WHERE ((" + getTypeQueryString() + ") AND page IN " + pagesString +
                ") ORDER BY page ASC, top DESC, left ASC"

        val cursor: Cursor
        cursor = try {
            dbHelper!!.readableDatabase.rawQuery(select, emptyArray())
        } catch (e: SQLiteException) {
            Timber.e(e, "DocumentDao_getExtraItems; Select query failed: %s", select)
            return null
        }

        // The cursor is closed by use after the rows are read, and createExtraList adds the files
        // and gallery items.
        val extras = cursor.use { Extra.createExtraItemsFromCursor(it, galleryItemsDao!!.getGalleryItems()) }
        return createExtraList(extras)
    }

    /**
     * Returns INVALID_EXTRA when the query fails or finds no row. Otherwise the first row, in
     * page, top, left order, gives the extra.
     */
    fun getExtra(lexikonId: String): Extra {
        val selection = "SELECT * FROM ExtraItems WHERE lexikonid = ? AND (" + getTypeQueryString() + ") ORDER BY page ASC, top DESC, left ASC"

        val cursor: Cursor
        cursor = try {
            dbHelper!!.readableDatabase.rawQuery(selection, arrayOf(lexikonId))
        } catch (e: SQLiteException) {
            Timber.e(e, "DocumentDao_getExtra, Select query failed: %s", selection)
            return Extra.INVALID_EXTRA
        }

        if (cursor.moveToFirst()) {
            var extra = Extra.fromExtraItemCursor(cursor)
            val pages = ArrayList<Int>()
            // Only rows after the first add their page. For rows on pages 3, 7 and 9 the extra is
            // built from the page-3 row and gets pages [7, 9]. A single row gives an empty list.
            if (cursor.count > 1) {
                cursor.moveToFirst()
                while (cursor.moveToNext()) {
                    pages.add(cursor.getInt(cursor.getColumnIndex("page")))
                }
            }
            cursor.close()
            // The same builder is reused, so each later build() keeps the size, pages and files
            // set before it.
            val builder = Extra.Builder(extra)
            builder.pages(pages)
            if (extra.lexikonId != null && !extra.lexikonId!!.isEmpty()) {
                builder.size(getExtraSize(extra.lexikonId!!))
            }
            extra = builder.extraFiles(getExtraFiles(extra.lexikonId)).build()
            if (extra.type == "imagegallery" || extra.type == "soundgallery") {
                // This attaches only the gallery items of this extra, as createExtraList does.
                extra = builder.galleryItems(galleryItemsDao!!.getGalleryItemsForExtra(lexikonId)).build()
            }
            // The subfolders come from the extra files set just above, so this step must come
            // after extraFiles.
            if (extra.type == "3d") {
                builder.subfolder(fileManager.getSubFoldersFor3D(extra.extraFiles))
                extra = builder.build()
            }
            return extra
        }
        cursor.close()
        return Extra.INVALID_EXTRA
    }

    /**
     * Returns every 'content' row as a ContentRect ordered by page, top descending, left. It
     * returns an empty list on query failure.
     */
    fun getContentRects(): List<ContentRect> {
        val query = "SELECT * FROM ExtraItems WHERE type = 'content' ORDER BY page ASC, top DESC, left ASC"
        val cursor: Cursor

        try {
            cursor = dbHelper!!.readableDatabase.rawQuery(query, null)
        } catch (e: SQLiteException) {
            Timber.e(e, "Select query failed: %s", query)
            return emptyList()
        }

        val res = ArrayList<ContentRect>()

        while (cursor.moveToNext()) {
            val id = cursor.getInt(cursor.getColumnIndex("id"))
            val top = cursor.getFloat(cursor.getColumnIndex("top"))
            val bottom = cursor.getFloat(cursor.getColumnIndex("bottom"))
            val left = cursor.getFloat(cursor.getColumnIndex("left"))
            val right = cursor.getFloat(cursor.getColumnIndex("right"))
            val page = cursor.getInt(cursor.getColumnIndex("page"))
            res.add(ContentRect(id, page, left, right, top, bottom))
        }

        cursor.close()

        return res
    }

    /**
     * Binds one placeholder per page number. Unlike getContentRects, rows here are ordered by
     * page, then left, then top descending.
     */
    fun getContentRectsForPages(pages: List<Int>): List<ContentRect> {
        val stringPages = pages.map { it.toString() }
        val query =
            "SELECT * FROM ExtraItems WHERE type = 'content' AND page IN (${DbUtils.makePlaceholders(stringPages.size)}) " +
                    "ORDER BY page ASC, left ASC, top DESC"
        val cursor: Cursor

        try {
            cursor = dbHelper!!.readableDatabase.rawQuery(query, stringPages.toTypedArray())
        } catch (e: SQLiteException) {
            Timber.e(e, "Select query failed: %s", query)
            return emptyList()
        }

        val res = ArrayList<ContentRect>()

        while (cursor.moveToNext()) {
            val id = cursor.getInt(cursor.getColumnIndex("id"))
            val top = cursor.getFloat(cursor.getColumnIndex("top"))
            val bottom = cursor.getFloat(cursor.getColumnIndex("bottom"))
            val left = cursor.getFloat(cursor.getColumnIndex("left"))
            val right = cursor.getFloat(cursor.getColumnIndex("right"))
            val page = cursor.getInt(cursor.getColumnIndex("page"))
            res.add(ContentRect(id, page, left, right, top, bottom))
        }

        cursor.close()

        return res
    }

    /**
     * Returns null when no 'content' row has this id or the query fails. The rect's id is the
     * argument, not read from the cursor.
     */
    fun getContentRectById(id: Int): ContentRect? {
        val query = "SELECT * FROM ExtraItems WHERE type = 'content' AND id = ?"
        val params = arrayOf(id.toString())
        val cursor: Cursor

        try {
            cursor = dbHelper!!.readableDatabase.rawQuery(query, params)
        } catch (e: SQLiteException) {
            Timber.e(e, "Select query failed: %s", query)
            return null
        }

        return if (cursor.moveToFirst()) {
            val top = cursor.getFloat(cursor.getColumnIndex("top"))
            val bottom = cursor.getFloat(cursor.getColumnIndex("bottom"))
            val left = cursor.getFloat(cursor.getColumnIndex("left"))
            val right = cursor.getFloat(cursor.getColumnIndex("right"))
            val page = cursor.getInt(cursor.getColumnIndex("page"))
            cursor.close()
            ContentRect(id, page, left, right, top, bottom)
        } else {
            cursor.close()
            null
        }
    }

    /**
     * Returns one Extra per input, in the same order. The files of all non-empty lexikonIds are
     * fetched in one query before the loop, but size still runs a separate query for each extra.
     */
    private fun createExtraList(extrasFromDb: List<Extra>): List<Extra> {
        val extrasWithoutFiles = ArrayList<Extra>(extrasFromDb.size)
        val extraIds = extrasFromDb.asSequence()
            .mapNotNull { extra -> extra.lexikonId }
            .filter(String::isNotEmpty)
            .toMutableList()
        // An id that has no online files is missing from the map and gets an empty list below.
        val extraFiles = getExtraFiles(extraIds) ?: emptyMap()

        extrasFromDb
            .map { extra ->
                var ret = extra
                val lexikonId = extra.lexikonId
                if (!lexikonId.isNullOrEmpty()) {
                    val builder = Extra.Builder(extra)
                    builder.size(getExtraSize(lexikonId))
                    builder.extraFiles(extraFiles[lexikonId] ?: emptyList())
                    ret = builder.build()
                }
                // The type is checked on the original extra, and ret is copied, so the size and
                // files set above are kept.
                if (extra.type == "imagegallery" || extra.type == "soundgallery") {
                    val builder = Extra.Builder(ret)
                    if (galleryItemsDao != null) builder.galleryItems(galleryItemsDao!!.getGalleryItemsForExtra(extra.lexikonId!!))
                    else builder.galleryItems(emptyList())
                    ret = builder.build()
                }
                if (extra.type == "3d") {
                    // Uses ret.extraFiles, which were filled earlier in this same step for a
                    // non-empty lexikonId.
                    ret = Extra.Builder(ret).subfolder(fileManager.getSubFoldersFor3D(ret.extraFiles)).build()
                }

                ret
            }
            .toCollection(extrasWithoutFiles)
        return extrasWithoutFiles
    }

    fun getExtrasForPage(pageNum: Int, pageWidth: Int): List<Extra> {
        // Binds four parameters in order: pageNum, pageWidth, pageNum, pageWidth.
        val select = "SELECT * FROM EXTRAITEMS WHERE ((page=? AND left < ?) || (page=? AND left > ?)) AND (" + getTypeQueryString() + ") ORDER BY left, top Desc"
        val extras: List<Extra>
        val cursor: Cursor

        try {
            cursor = dbHelper!!.readableDatabase.rawQuery(select, arrayOf(
                pageNum.toString(),
                pageWidth.toString(),
                pageNum.toString(),
                pageWidth.toString()
            ))
        } catch (e: SQLiteException) {
            Timber.e(e, "DocumentDao_getExtrasForPage; Select query failed: %s", select)
            // On query failure it returns an empty list before galleryItemsDao or extrasDao is
            // touched.
            return mutableListOf()
        }

        extras = Extra.createExtraItemsFromCursor(cursor, galleryItemsDao!!.getGalleryItems())
        cursor.close()
        val extrasDownloadedLexiconIds = extrasDao.getDownloadedLexiconIDs(msCode)

        val extrasWithoutFiles = createExtraList(extras)
        // Sets the downloaded flag the same way getExtras does, including the parseInt of
        // lexikonId.
        return extrasWithoutFiles.map { extra ->
            val lexikonId = extra.lexikonId
            if (extra.shouldSetDownloadedBaseOnType() ||
                (!lexikonId.isNullOrEmpty() && Integer.parseInt(lexikonId) in extrasDownloadedLexiconIds)) {
                Extra.Builder(extra).downloaded(true).build()
            } else {
                extra
            }
        }
    }

    /**
     * Returns null rather than an empty list when Pages has no rows. The rows keep whatever order
     * the query returns, since it has no ORDER BY.
     */
    fun getPages(): ArrayList<DocumentPage>? {
        val c = dbHelper!!.readableDatabase.rawQuery(
            "SELECT page, pdfwidth, pdfheight, mediaboxwidth, mediaboxheight, cbleft, cbtop, bg_color FROM Pages",
             emptyArray()
        )
        val count = c.count

        var pages: ArrayList<DocumentPage>? = null
        if (c.count > 0) {
            pages = ArrayList(count)
            while (c.moveToNext()) {
                pages.add(DocumentPage(c))
            }
        }
        c.close()
        return pages
    }

    /**
     * Returns null when no row has this page number.
     */
    fun getPageByNumber(pg: Int): DocumentPage? {
        val c = dbHelper!!.readableDatabase.rawQuery(
            "SELECT page, pdfwidth, pdfheight, mediaboxwidth, mediaboxheight, cbleft, cbtop, bg_color FROM PAGES WHERE page=?",
            arrayOf(pg.toString())
        )
        var page: DocumentPage? = null
        if (c.moveToFirst()) {
            page = DocumentPage(c)
        }
        c.close()
        return page
    }

    fun getExtraGalleryItem(lexikonId: String?, page: Int): List<GalleryItem> {
        return galleryItemsDao!!.getExtraGalleryItem(lexikonId!!, page)
    }

    /**
     * GROUP BY url gives one file per distinct url for this lexikonid, ios rows excluded. On
     * failure it returns what was gathered, usually an empty list.
     */
    fun getExtraFiles(lexikonId: String?): List<ExtraFile> {
        val extraFiles = ArrayList<ExtraFile>()
        try {
            val selection =
                "SELECT * FROM EXTRAITEMS_ONLINE WHERE EXTRAITEMS_ONLINE.lexikonid = ? AND EXTRAITEMS_ONLINE.platform!=\"ios\" GROUP BY url;"
            val cursor = dbHelper!!
                .readableDatabase
                .rawQuery(selection, arrayOf(lexikonId))
            while (cursor.moveToNext()) {
                extraFiles.add(ExtraFile.fromExtraItemsOnlineTable(cursor))
            }
            cursor.close()
        } catch (e: SQLiteException) {
            Timber.e(
                e,
                "DocumentDao_getPageContents; Select query failed: %s",
                "SELECT * FROM EXTRAITEMS_ONLINE WHERE EXTRAITEMS_ONLINE.lexikonid = ? AND EXTRAITEMS_ONLINE.platform!=\"ios\" GROUP BY url;"
            )
        }

        return extraFiles
    }

    /**
     * Returns a map from lexikonId to its non-ios files, one per distinct url. Despite the
     * nullable type, the shown paths always return the map.
     */
    fun getExtraFiles(lexikonIds: List<String>): Map<String, List<ExtraFile>>? {
        var res: MutableMap<String, List<ExtraFile>> = HashMap(lexikonIds.size)
        val cursor: Cursor

        try {
            // An empty id list gives "lexikonId IN ()" with no bound arguments.
            val selection = "lexikonId IN (${if (lexikonIds.isEmpty()) "" else DbUtils.makePlaceholders(lexikonIds.size)})" +
                " AND EXTRAITEMS_ONLINE.platform!=\"ios\""
            cursor = dbHelper!!
                .readableDatabase
                .query("EXTRAITEMS_ONLINE", null, selection, lexikonIds.toTypedArray(), "lexikonId, url", null, "lexikonId")
            var currId = ""
            var currList = ArrayList<ExtraFile>()
            // Rows are ordered by lexikonId, so the rows for one id arrive next to each other.
            while (cursor.moveToNext()) {
                val file = ExtraFile.fromExtraItemsOnlineTable(cursor)
                // The first row sets the starting id. Every later row whose id differs from currId
                // ends the current group.
                if (currId.isEmpty()) currId = file.lexikonId!!
                if (currId != file.lexikonId) {
                    // create new list for next file
                    res[currId] = currList
                    currId = file.lexikonId!!
                    currList = ArrayList()
                }
                currList.add(file)
            }
            // add remaining files
            res[currId] = currList

            cursor.close()
        } catch (e: SQLiteException) {
            Timber.e(
                e,
                "DocumentDao_getExtraFiles; Select query failed: %s",
                "SELECT * FROM EXTRAITEMS_ONLINE WHERE EXTRAITEMS_ONLINE.lexikonid IN ? AND EXTRAITEMS_ONLINE.platform!=\"ios\" GROUP BY url;"
            )
        }

        return res
    }

    /**
     * Closes the helper. It throws if the database file was missing at construction.
     */
    fun close() {
        dbHelper!!.close()
    }

    /**
     * Accepts a fixed set of types, plus tool, game and quiz rows whose subtype is in the
     * supported lists. The result is a bare OR chain, so callers must wrap it in parentheses
     * before adding AND conditions.
     */
    private fun getTypeQueryString(): String {
        return "type IN ('3d','image','video','sound','imagegallery','soundgallery','weblink','html5', 'pdf', 'link', 'microcurriculum') " +
            "OR (type='tool' AND subtype IN ($toolTypes)) " +
            "OR (type='game' AND subtype IN ($gameTypes))" +
            "OR (type='quiz' AND subtype IN ($quizTypes))"
    }
}
