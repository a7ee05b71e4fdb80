/*
 * Reads gallery items from a Gallery_Items table in either a document database or an extras
 * database, and the constructor that was called decides which column names the queries use. Each
 * constructor sets type together with a matching dao, and getExtraFiles later casts that dao back
 * according to type. Each cursor row becomes a GalleryItem. When RootUtils.isDeviceRooted() is
 * true, the item's image, and for sound galleries its sound, is replaced by the URL of the first
 * extra file whose URL equals the stored name or ends with it. With no database, an error is
 * logged and an empty list is returned.
 */
package eu.weldador.mozabook.database

import android.database.sqlite.SQLiteOpenHelper

import eu.weldador.mozabook.beans.GalleryItem
import eu.weldador.mozabook.database.entities.ExtraFile
import eu.weldador.mozabook.utils.RootUtils

import timber.log.Timber

class GalleryItemsDao {
    private val database: SQLiteOpenHelper?
    private val type: Int
    /**
     * Held as Any because its class depends on the constructor used; type records which one it is,
     * and getExtraFiles relies on that pairing for its cast.
     */
    private val dao: Any

    constructor(database: Database?, dao: DocumentDao) {
        type = TYPE_DOCUMENT
        this.database = database
        this.dao = dao
    }

    constructor(database: ExtrasDatabase?, dao: ExtrasDao) {
        type = TYPE_EXTRA
        this.database = database
        this.dao = dao
    }

    /**
     * Reads every item of every extra, including the per-row file lookups on rooted devices, then
     * keeps only items whose azon equals lexikonId, so the cost grows with the whole table.
     */
    fun getGalleryItemsForExtra(lexikonId: String): List<GalleryItem> {
        val allItems = getGalleryItems()
        return allItems.filter { it.azon == lexikonId }
    }

    fun getGalleryItems(): List<GalleryItem> {
        var retval: MutableList<GalleryItem> = mutableListOf()
        if (database != null) {
            // The two schemas name the file column differently. GROUP BY collapses rows sharing a
            // file name within one extra, so each image appears once per extra.
            val sql = if (type == TYPE_EXTRA)
                "SELECT * FROM Gallery_Items GROUP BY lexikon_id, image_file_name ORDER BY sort"
            else
                "SELECT * FROM Gallery_Items GROUP BY azon, imgfn ORDER BY sort"

            val cursor = database.readableDatabase.rawQuery(sql, arrayOf())
            // With no rows, retval stays the initial empty list; the cursor is closed in both
            // cases.
            if (cursor.count > 0) {
                retval = ArrayList(cursor.count)
                while (cursor.moveToNext()) {
                    val item = GalleryItem(cursor, type == TYPE_EXTRA)
                    if (RootUtils.isDeviceRooted()) {
                        // The file list is fetched again for every row, keyed by that row's own
                        // azon. The !! on azon here and on image below throws if either column was
                        // null.
                        val files = getExtraFiles(item.azon!!)
                        for (file in files) {
                            // Example: a stored image "img1.jpg" matches a file URL ending in
                            // "/img1.jpg". The first match in list order wins, and items with no
                            // match keep their stored name.
                            if (file.url == item.image || file.url.endsWith(item.image!!)) {
                                item.image = file.url
                                break
                            }
                        }
                        // Only items of type "soundgallery" have their sound rewritten; other
                        // items keep their stored sound value.
                        if (item.type == "soundgallery") {
                            for (file in files) {
                                if (file.url == item.sound || file.url.endsWith(item.sound!!)) {
                                    item.sound = file.url
                                    break
                                }
                            }
                        }
                    }
                    retval.add(item)
                }
            }
            cursor.close()
        } else {
            Timber.e("mbDatabase is null")
        }
        return retval
    }

    /**
     * Works like getGalleryItems but limits rows to one extra through the placeholder, so GROUP BY
     * only needs the file name. Files are looked up by the lexikonId argument rather than by each
     * row's azon. The page argument is written only onto items whose image or sound matched a
     * file.
     */
    fun getExtraGalleryItem(lexikonId: String, page: Int): List<GalleryItem> {
        var retval: MutableList<GalleryItem> = mutableListOf()
        if (database != null) {
            val sql = if (type == TYPE_EXTRA)
                "SELECT * From GALLERY_ITEMS WHERE lexikon_id=? GROUP BY image_file_name ORDER BY sort"
            else
                "SELECT * From GALLERY_ITEMS WHERE azon=? GROUP BY imgfn ORDER BY sort"

            val cursor = database.readableDatabase.rawQuery(sql, arrayOf(lexikonId))
            if (cursor.count > 0) {
                retval = ArrayList(cursor.count)
                while (cursor.moveToNext()) {
                    val item = GalleryItem(cursor, type == TYPE_EXTRA)
                    if (RootUtils.isDeviceRooted()) {
                        val files = getExtraFiles(lexikonId)
                        for (file in files) {
                            // As in getGalleryItems, a URL ending with the stored image name also
                            // counts, and page is set only when a file matches.
                            if (file.url == item.image || item.image?.let { file.url.endsWith(it) } == true) {
                                item.image = file.url
                                item.page = page
                                break
                            }
                        }
                        if (item.type == "soundgallery") {
                            for (file in files) {
                                if (file.url == item.sound || item.sound?.let { file.url.endsWith(it) } == true) {
                                    item.sound = file.url
                                    item.page = page
                                    break
                                }
                            }
                        }
                    }
                    retval.add(item)
                }
            }
            cursor.close()
        } else {
            Timber.e("mbDatabase is null")
        }
        return retval
    }

    /**
     * Both branches return the extra files for lexikonId; only the extras variant uses the
     * downloaded-files query.
     */
    private fun getExtraFiles(lexikonId: String): List<ExtraFile> {
        return if (type == TYPE_EXTRA) {
            (dao as ExtrasDao).getDownloadedExtraFiles(lexikonId)
        } else {
            (dao as DocumentDao).getExtraFiles(lexikonId)
        }
    }

    /**
     * TYPE_EXTRA also reaches GalleryItem as a boolean, which tells it how to read the extras
     * schema.
     */
    companion object {
        const val TYPE_DOCUMENT = 0
        const val TYPE_EXTRA = 1
    }
}
