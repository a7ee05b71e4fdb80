/*
 * Turns the row a Cursor is currently positioned on into layer model objects: plain Layer rows,
 * joined Layer/ActiveLayer rows, LayerItem rows and ActiveLayer rows. Each method reads only that
 * one row by column name and neither moves nor closes the cursor, so the caller steps through the
 * results and owns the cursor.
 */
package eu.weldador.mozabook.data.layers

import android.database.Cursor

import eu.weldador.mozabook.database.entities.ActiveLayer

object LayersHelper {

    /**
     * Expects the unprefixed column names of the layers table itself, not the aliases from
     * LayerWithActiveData.QUERY_COLUMNS.
     */
    fun createLayerFromCursor(cursor: Cursor): Layer {
        val id = cursor.getLong(cursor.getColumnIndex("id"))
        val layerId = cursor.getString(cursor.getColumnIndex("layer_id"))
        val title = cursor.getString(cursor.getColumnIndex("title"))
        val description = cursor.getString(cursor.getColumnIndex("description"))
        val revision = cursor.getInt(cursor.getColumnIndex("revision"))
        val url = cursor.getString(cursor.getColumnIndex("url"))
        val size = cursor.getLong(cursor.getColumnIndex("size"))
        val msCode = cursor.getString(cursor.getColumnIndex("ms_code"))
        val ownerId = cursor.getLong(cursor.getColumnIndex("owner_id"))
        val ownerName = cursor.getString(cursor.getColumnIndex("owner_name"))
        val instituteId = cursor.getLong(cursor.getColumnIndex("institute_id"))
        val shareType = cursor.getString(cursor.getColumnIndex("share_type"))
        val modifiedTime = cursor.getString(cursor.getColumnIndex("modified_time"))
        // Only the stored value 1 counts as true; 0 or 2 both give false.
        val downloaded = cursor.getInt(cursor.getColumnIndex("downloaded")) == 1
        val offline = cursor.getInt(cursor.getColumnIndex("offline")) == 1
        val latestRevision = cursor.getInt(cursor.getColumnIndex("latest_revision"))

        return Layer(
            id, layerId, title, description, revision, url, size, msCode, ownerId, ownerName,
            instituteId,
            shareType, modifiedTime, downloaded, offline, latestRevision
        )
    }

    /**
     * Reads a row shaped by LayerWithActiveData.QUERY_COLUMNS, where either side may be absent,
     * for example a layer with no active entry or an active entry whose layer is not stored.
     * Returns null only when neither side is present.
     */
    fun createMbLayerFromCursor(cursor: Cursor): LayerWithActiveData? {
        var layer: Layer? = null
        val layerColumn = cursor.getColumnIndex("layer_id")
        // Here layer_id is the alias for layers.id, so a NULL means the row has no layer and the
        // Layer stays null.
        if (!cursor.isNull(layerColumn)) {
            val id = cursor.getLong(layerColumn)
            val layerId = cursor.getString(cursor.getColumnIndex("layer_layer_id"))
            val title = cursor.getString(cursor.getColumnIndex("layer_title"))
            val description = cursor.getString(cursor.getColumnIndex("layer_description"))
            val revision = cursor.getInt(cursor.getColumnIndex("layer_revision"))
            val url = cursor.getString(cursor.getColumnIndex("layer_url"))
            val size = cursor.getLong(cursor.getColumnIndex("layer_size"))
            val msCode = cursor.getString(cursor.getColumnIndex("layer_ms_code"))
            val ownerId = cursor.getLong(cursor.getColumnIndex("layer_owner_id"))
            val ownerName = cursor.getString(cursor.getColumnIndex("layer_owner_name"))
            val instituteId = cursor.getLong(cursor.getColumnIndex("layer_institute_id"))
            val shareType = cursor.getString(cursor.getColumnIndex("layer_share_type"))
            val modifiedTime = cursor.getString(cursor.getColumnIndex("layer_modified_time"))
            val downloaded = cursor.getInt(cursor.getColumnIndex("layer_downloaded")) == 1
            val offline = cursor.getInt(cursor.getColumnIndex("layer_offline")) == 1
            val latestRevision = cursor.getInt(cursor.getColumnIndex("layer_latest_revision"))

            layer = Layer(
                id, layerId, title, description, revision, url, size, msCode, ownerId, ownerName,
                instituteId, shareType, modifiedTime, downloaded, offline, latestRevision
            )
        }

        var activeLayer: ActiveLayer? = null
        val activeColumn = cursor.getColumnIndex("active_id")

        // The same test for the active side uses active_id; when it is present, book and layer ids
        // must be non-null or the !! below throws.
        if (!cursor.isNull(activeColumn)) {
            val id = cursor.getLong(activeColumn)
            val layerId = cursor.getString(cursor.getColumnIndex("active_layer_id"))
            val bookId = cursor.getString(cursor.getColumnIndex("active_book_id"))
            val userId = cursor.getInt(cursor.getColumnIndex("active_user_id"))

            activeLayer = ActiveLayer(id, userId, bookId!!, layerId!!)
        }

        return if (layer == null && activeLayer == null) {
            null
        } else LayerWithActiveData(
            layer,
            activeLayer
        )

    }

    /**
     * Builds a LayerItem for the given layerId, which must be non-null despite its type, as must
     * the lexikon_id column.
     */
    fun createLayerItemFromCursor(layerId: String?, cursor: Cursor): LayerItem {
        val title = cursor.getString(cursor.getColumnIndex("title"))
        val lexikonId = cursor.getString(cursor.getColumnIndex("lexikon_id"))
        val posX = cursor.getFloat(cursor.getColumnIndex("pos_x"))
        val posY = cursor.getFloat(cursor.getColumnIndex("pos_y"))
        val matrix11Index = cursor.getColumnIndex("matrix_11")

        val m11: Float
        val m12: Float
        val m21: Float
        val m22: Float
        val mtx: Float
        val mty: Float

        // Only matrix_11 is checked: when it is NULL, all six matrix values become 0, not the 1,
        // 0, 0, 1 pattern that LayerItem.THUMB_LAYER_ITEM uses.
        if (!cursor.isNull(matrix11Index)) {
            m11 = cursor.getFloat(matrix11Index)
            m12 = cursor.getFloat(cursor.getColumnIndex("matrix_12"))
            m21 = cursor.getFloat(cursor.getColumnIndex("matrix_21"))
            m22 = cursor.getFloat(cursor.getColumnIndex("matrix_22"))
            mtx = cursor.getFloat(cursor.getColumnIndex("matrix_tx"))
            mty = cursor.getFloat(cursor.getColumnIndex("matrix_ty"))

        } else {
            m11 = 0f
            m12 = 0f
            m21 = 0f
            m22 = 0f
            mtx = 0f
            mty = 0f
        }

        val width = cursor.getInt(cursor.getColumnIndex("width"))
        val height = cursor.getInt(cursor.getColumnIndex("height"))
        // Stored 1-based; LayerItem.page subtracts 1.
        val pageNum = cursor.getInt(cursor.getColumnIndex("page_num"))
        val displayType = cursor.getString(cursor.getColumnIndex("display_type"))
        val type = cursor.getString(cursor.getColumnIndex("type"))

        var subtype: String? = ""
        // subtype and picture are optional columns: getColumnIndex returns -1 when the cursor
        // lacks them, and the value then stays the empty string. When the column exists, its value
        // must be non-null for the !! at construction.
        if (cursor.getColumnIndex("subtype") != -1) {
            subtype = cursor.getString(cursor.getColumnIndex("subtype"))
        }

        val filePath = cursor.getString(cursor.getColumnIndex("argument_file"))
        val thumb = cursor.getString(cursor.getColumnIndex("thumb"))

        var picture: String? = ""
        if (cursor.getColumnIndex("picture") != -1) {
            picture = cursor.getString(cursor.getColumnIndex("picture"))
        }

        val url = cursor.getString(cursor.getColumnIndex("url"))

        return LayerItem(
            layerId!!, lexikonId!!, title, posX, posY, m11, m12, m21, m22, mtx, mty, width, height,
            pageNum, displayType, type, subtype!!, filePath, thumb, picture!!, url
        )
    }

    /**
     * Reads an active_layers row with unprefixed names; the ActiveLayer constructor takes userId
     * before bookId and layerId, an order that differs from the reads above.
     */
    fun createActiveLayerFromCursor(cursor: Cursor): ActiveLayer {
        val id = cursor.getLong(cursor.getColumnIndex("id"))
        val layerId = cursor.getString(cursor.getColumnIndex("layer_id"))
        val bookId = cursor.getString(cursor.getColumnIndex("book_id"))
        val userId = cursor.getInt(cursor.getColumnIndex("user_id"))

        return ActiveLayer(id, userId, bookId!!, layerId!!)
    }

}
