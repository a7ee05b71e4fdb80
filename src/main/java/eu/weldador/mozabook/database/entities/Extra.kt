/*
 * Turns database cursor rows into Extra objects and lets callers copy or adjust them through a
 * builder. createExtraItemsFromCursor walks every row and builds each Extra with
 * fromExtraItemCursor. It then attaches the gallery items whose azon equals that Extra's
 * lexikonId. The two other factories read differently named columns from other queries and set
 * fewer fields. Builder(extra) copies every field of an existing Extra, its setters change some,
 * and build() copies them back into a new instance; extras compare by page number alone.
 */
package eu.weldador.mozabook.database.entities

import android.database.Cursor
import android.graphics.RectF
import eu.weldador.mozabook.beans.GalleryItem
import java.util.Comparator

class Extra private constructor() : Comparator<Extra> {

    companion object {
        /**
         * One shared instance holding only the field defaults; every field is a public var, so a
         * change made through it is seen by every holder of this reference.
         */
        val INVALID_EXTRA = Extra()

        /**
         * Builds one Extra per cursor row. A closed cursor gives an empty list, and so does a
         * cursor with no rows. The cursor is moved to its first row and stepped count times, so
         * its earlier position is lost and it ends past the last row.
         */
        fun createExtraItemsFromCursor(
            cursor: Cursor,
            galleryItems: List<GalleryItem>?
        ): List<Extra> {
            if (cursor.isClosed) {
                return emptyList()
            }
            val length = cursor.count
            val result = mutableListOf<Extra>()
            if (length == 0) {
                return result
            }

            cursor.moveToFirst()
            for (i in 0 until length) {
                val extraItem = fromExtraItemCursor(cursor)
                // Gallery items are attached only when the given list is non-null and non-empty;
                // otherwise galleryItems stays null. When items are given but none matches, the
                // Extra gets an empty list rather than null. Example: lexikonId "7" with items
                // whose azon is "7", "9", "7" gets the first and third.
                if (galleryItems?.isNotEmpty() == true) {
                    val relatedGalleryItems = mutableListOf<GalleryItem>()
                    for (galleryItem in galleryItems) {
                        if (galleryItem.azon == extraItem.lexikonId) {
                            relatedGalleryItems.add(galleryItem)
                        }
                    }
                    extraItem.galleryItems = relatedGalleryItems.toMutableList()
                }
                result.add(extraItem)
                cursor.moveToNext()
            }
            return result
        }

        /**
         * Reads only the current row and does not move the cursor. The page, left, top, right,
         * bottom, type, title, lexikonid and argument columns are read without a check, while
         * subtype and displaytype are optional.
         */
        fun fromExtraItemCursor(cursor: Cursor): Extra {
            val extra = Extra()

            extra.page = cursor.getInt(cursor.getColumnIndex("page"))

            val left = cursor.getFloat(cursor.getColumnIndex("left"))
            val top = cursor.getFloat(cursor.getColumnIndex("top"))
            val right = cursor.getFloat(cursor.getColumnIndex("right"))
            val bottom = cursor.getFloat(cursor.getColumnIndex("bottom"))
            // The four column values become the RectF edges as stored; no ordering or scaling is
            // applied here.
            extra.position = RectF(left, top, right, bottom)
            extra.type = cursor.getString(cursor.getColumnIndex("type"))
            extra.title = cursor.getString(cursor.getColumnIndex("title"))
            extra.lexikonId =
                cursor.getString(cursor.getColumnIndex("lexikonid"))
            // The argument column holds the remote path, except for 3D and microcurriculum extras
            if (extra.type == "3d" || extra.type == "microcurriculum") {
                // Whichever of argument and remotePath is not filled here keeps its empty-string
                // default. The type match is exact and case-sensitive, so "3D" goes to remotePath.
                extra.argument =
                    cursor.getString(cursor.getColumnIndex("argument"))
            } else {
                extra.remotePath =
                    cursor.getString(cursor.getColumnIndex("argument"))
            }

            // getColumnIndex returns -1 when the query has no such column, so queries without
            // subtype or displaytype still work and the field keeps its empty default.
            val subtypeIndex = cursor.getColumnIndex("subtype")
            if (subtypeIndex != -1) {
                extra.subtype = cursor.getString(subtypeIndex)
            }

            val displayTypeIndex = cursor.getColumnIndex("displaytype")
            if (displayTypeIndex != -1) {
                extra.displayType = cursor.getString(displayTypeIndex)
            }
            return extra
        }

        /**
         * Reads a row from the publication extras query: the id comes from extra_id, and size and
         * expires_on are read, but page, position, remotePath and msCode keep their defaults.
         */
        fun createExtraFromPublicationExtrasCursor(cursor: Cursor): Extra {
            val builder = Extra()

            builder.lexikonId =
                cursor.getString(cursor.getColumnIndex("extra_id"))
            builder.title = cursor.getString(cursor.getColumnIndex("title"))
            builder.type = cursor.getString(cursor.getColumnIndex("type"))
            builder.subtype =
                cursor.getString(cursor.getColumnIndex("subtype"))
            builder.size = cursor.getLong(cursor.getColumnIndex("size"))
            builder.expiresOn =
                cursor.getString(cursor.getColumnIndex("expires_on"))
            return builder
        }

        /**
         * Same mapping as createExtraFromPublicationExtrasCursor, plus msCode taken from the
         * doc_code column.
         */
        fun createExtraFromAllExtrasCursor(cursor: Cursor): Extra {
            val builder = Extra()

            builder.msCode =
                cursor.getString(cursor.getColumnIndex("doc_code"))
            builder.lexikonId =
                cursor.getString(cursor.getColumnIndex("extra_id"))
            builder.title = cursor.getString(cursor.getColumnIndex("title"))
            builder.type = cursor.getString(cursor.getColumnIndex("type"))
            builder.subtype =
                cursor.getString(cursor.getColumnIndex("subtype"))
            builder.size = cursor.getLong(cursor.getColumnIndex("size"))
            builder.expiresOn =
                cursor.getString(cursor.getColumnIndex("expires_on"))
            return builder
        }
    }

    var msCode: String = ""
    var lexikonId: String? = ""
    var title = ""
    var type = ""
    var remotePath = ""
    var subtype = ""
    var displayType = ""
    var argument = ""
    /**
     * extraFiles starts as an empty list here, while the builder's default is null, so
     * Builder().build() yields null extraFiles.
     */
    var extraFiles: List<ExtraFile>? = listOf()
    /**
     * expiresOn defaults to null here but to an empty string in the builder, so a built Extra
     * never starts with null here.
     */
    var expiresOn: String? = null
    var size = 0L
    var page = 0
    var position: RectF? = null
    var isDownloaded = false
    var isAvailableInDemo = false
    var galleryItems: List<GalleryItem>? = null
    var subfolder: String? = null
    var pages: List<Int>? = null

    /**
     * Copies every builder field, list and RectF references included, so the new Extra shares
     * those objects with the builder.
     */
    private constructor(builder: Builder) : this() {
        msCode = builder.msCode
        lexikonId = builder.lexikonId
        title = builder.title
        type = builder.type
        subtype = builder.subtype
        expiresOn = builder.expiresOn
        displayType = builder.displayType
        remotePath = builder.remotePath
        argument = builder.argument
        size = builder.size
        page = builder.page
        position = builder.position
        isDownloaded = builder.downloaded
        extraFiles = builder.extraFiles
        isAvailableInDemo = builder.availableInDemo
        galleryItems = builder.galleryItems
        subfolder = builder.subfolder
        pages = builder.pages
    }

    /**
     * Gives "0" for a null or empty lexikonId so callers always get a non-null string: null and ""
     * both become "0", while "15" stays "15".
     */
    fun getterLexikonId(): String {
        return if (lexikonId.isNullOrEmpty()) "0" else lexikonId.toString()
    }


    /**
     * Returns `true` if lexikon id exists,
     * `false` if lexikon id does not exist
     */
    fun isDownloadable(): Boolean {
        return !lexikonId.isNullOrEmpty()
    }

    /**
     * True for weblink and microcurriculum whatever the id, and for tool or game only when
     * lexikonId is null or empty. Example: a game with lexikonId "42" gives false, a tool with ""
     * gives true, and a video gives false.
     */
    fun shouldSetDownloadedBaseOnType(): Boolean {
        return (type == "tool" && lexikonId.isNullOrEmpty()) ||
                (type == "game" && lexikonId.isNullOrEmpty()) ||
                type == "weblink" ||
                type == "microcurriculum"
    }

    /**
     * There are no fluent setters for msCode, expiresOn, displayType or availableInDemo; those are
     * set through their public properties before build().
     */
    class Builder constructor() {
        var msCode: String = ""

        var lexikonId: String? = ""

        var title = ""

        var type = ""

        var subtype = ""

        var expiresOn: String? = ""

        var displayType: String = ""

        var remotePath = ""

        var argument = ""

        var size = 0L

        var page = 0

        var position: RectF? = null

        var downloaded: Boolean = false

        var availableInDemo: Boolean = false

        var galleryItems: List<GalleryItem>? = null

        var extraFiles: List<ExtraFile>? = null

        var subfolder: String? = null

        var pages: List<Int>? = null

        /**
         * Copies each field of the given Extra by reference, so its lists and RectF position are
         * shared rather than duplicated until replaced.
         */
        constructor(extraItem: Extra) : this() {
            msCode = extraItem.msCode
            lexikonId = extraItem.lexikonId
            title = extraItem.title
            type = extraItem.type
            subtype = extraItem.subtype
            expiresOn = extraItem.expiresOn
            displayType = extraItem.displayType
            remotePath = extraItem.remotePath
            argument = extraItem.argument
            size = extraItem.size
            page = extraItem.page
            position = extraItem.position
            downloaded = extraItem.isDownloaded
            availableInDemo = extraItem.isAvailableInDemo
            galleryItems = extraItem.galleryItems
            extraFiles = extraItem.extraFiles
            subfolder = extraItem.subfolder
            pages = extraItem.pages
        }

        /** Sets the [lexikonId] attribute.  */
        fun lexikonId(lexikonId: String?): Builder {
            this.lexikonId = lexikonId
            return this
        }

        /** Sets the [title] attribute.  */
        fun title(title: String): Builder {
            this.title = title
            return this
        }

        /** Sets the [type] attribute.  */
        fun type(type: String): Builder {
            this.type = type
            return this
        }

        /** Sets the [subtype] attribute.  */
        fun subtype(subtype: String): Builder {
            this.subtype = subtype
            return this
        }

        /** Sets the [remotePath] attribute.  */
        fun remotePath(remotePath: String): Builder {
            this.remotePath = remotePath
            return this
        }

        /** Sets the [size] attribute.  */
        fun size(size: Long): Builder {
            this.size = size
            return this
        }

        /** Sets the [page] attribute.  */
        fun page(page: Int): Builder {
            this.page = page
            return this
        }

        /** Sets the [position] attribute.  */
        fun position(left: Float, top: Float, right: Float, bottom: Float): Builder {
            return position(RectF(left, top, right, bottom))
        }

        /** Sets the [position] attribute.  */
        fun position(position: RectF?): Builder {
            this.position = position
            return this
        }

        /** Sets the [downloaded] attribute.  */
        fun downloaded(downloaded: Boolean): Builder {
            this.downloaded = downloaded
            return this
        }

        fun extraFiles(extraFiles: List<ExtraFile>?): Builder {
            this.extraFiles = extraFiles
            return this
        }

        fun galleryItems(galleryItems: List<GalleryItem>): Builder {
            // Stores a new mutable copy of the list, so later changes to the caller's list do not
            // reach the builder.
            this.galleryItems = galleryItems.toMutableList()
            return this
        }

        fun subfolder(subfolder: String?): Builder {
            this.subfolder = subfolder
            return this
        }

        fun pages(pages: List<Int>?): Builder {
            this.pages = pages
            return this
        }

        fun argument(argument: String): Builder {
            this.argument = argument
            return this
        }

        /** Returns a new [Extra]. */
        fun build(): Extra {
            // Each call makes a separate Extra from the builder's current values, so one builder
            // can produce several instances.
            return Extra(this)
        }
    }

    override fun toString(): String {
        // Leaves out msCode, argument, expiresOn, the download and demo flags, subfolder and the
        // attached lists.
        return "Extra(lexikonId=$lexikonId, title=$title, type=$type, subtype=$subtype, displayType=$displayType, remotePath=$remotePath, page=$page, size=$size, position=$position)"
    }

    /**
     * Orders two extras by page, ascending, and ignores the instance it is called on; extras on
     * the same page compare as 0. Example: page 3 against page 1 gives a positive result.
     */
    override fun compare(o1: Extra, o2: Extra): Int {
        return o1.page.compareTo(o2.page)
    }


}
