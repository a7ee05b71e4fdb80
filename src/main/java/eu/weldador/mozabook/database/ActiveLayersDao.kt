/*
 * Stores which layers a user has switched on per book, in the active_layers table keyed by
 * user_id, book_id and layer_id. Reads go through the readable database and map the row with
 * LayersHelper. Writes and deletes go straight to the writable one.
 */
package eu.weldador.mozabook.database

import android.content.ContentValues
import android.database.Cursor
import eu.weldador.mozabook.data.layers.LayersHelper
import eu.weldador.mozabook.database.entities.ActiveLayer
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ActiveLayersDao @Inject constructor(private val mbDatabase: MozaBookDatabase) {

    /**
     * Returns the first matching row, because the query has limit "1". Returns null when the user
     * has not activated that layer in that book.
     */
    fun get(userId: Int, bookId: String, layerId: String): ActiveLayer? {
        val args = arrayOf(userId.toString(), bookId, layerId)
        val cursor: Cursor = mbDatabase.readableDatabase.query(
                "active_layers",
                null,
                "user_id=? AND book_id=? AND layer_id=?",
                args, null, null, null, "1")
        val layer: ActiveLayer? = if (cursor.moveToFirst()) {
            LayersHelper.createActiveLayerFromCursor(cursor)
        } else null
        cursor.close()
        return layer
    }

    fun insert(activeLayer: ActiveLayer) {
        val values = ContentValues(3)
        values.put("user_id", activeLayer.userId)
        values.put("book_id", activeLayer.bookId)
        values.put("layer_id", activeLayer.layerId)
        mbDatabase.writableDatabase.insert(
                "active_layers",
                null,
                values
        )
    }

    /**
     * Matches on layer and user only, so the layer is cleared for that user in every book.
     */
    fun delete(layerId: String, userId: Int) {
        val args = arrayOf(layerId, userId.toString())
        mbDatabase.writableDatabase.delete(
                "active_layers",
                "layer_id=? AND user_id=?",
                args
        )
    }

    fun deleteAllLayers(userId: Int) {
        val args = arrayOf(userId.toString())
        mbDatabase.writableDatabase.delete(
                "active_layers",
                "user_id=?",
                args
        )
    }
}
