/*
 * Reads layer rows and their extra files from the SQLite database named dbName, opened through
 * Database. Every LayerItem is built with the layerId given to the constructor and gets its
 * extraFiles from EXTRA_FILES, keyed by its lexikon id. open reports failure by returning false
 * instead of throwing. getLayerItems opens the helper itself when it is closed, but getLayerItem
 * does not.
 */
package eu.weldador.mozabook.database

import android.content.Context
import android.database.SQLException
import android.database.sqlite.SQLiteException

import eu.weldador.mozabook.data.layers.LayerItem
import eu.weldador.mozabook.data.layers.LayersHelper
import eu.weldador.mozabook.database.entities.ExtraFile

import timber.log.Timber

class LayerDao(context: Context, private val layerId: String, dbName: String) {

    private val dbHelper: Database = Database(context, dbName)

    fun open(): Boolean {
        return try {
            // An SQLException is logged and turned into a false result.
            dbHelper.open()
            true
        } catch (e: SQLException) {
            Timber.e(e)
            false
        }
    }

    fun close() {
        // The isOpen check makes repeated close calls do nothing.
        if (dbHelper.isOpen) {
            dbHelper.close()
        }
    }

    fun getLayerItems(): List<LayerItem> {
        val layers = mutableListOf<LayerItem>()
        if (!dbHelper.isOpen) {
            dbHelper.open()
        }
        val cursor = dbHelper.readableDatabase.query(
            "LAYERS",
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
        while (cursor.moveToNext()) {
            val layerItem = LayersHelper.createLayerItemFromCursor(layerId, cursor)
            // Items with a null lexikonId keep their default extraFiles.
            layerItem.lexikonId?.let { layerItem.extraFiles = getExtraFilesForLayerItem(it) }
            layers.add(layerItem)
        }
        cursor.close()
        Timber.d("getLayerItems: nmb of layer items: %s", layers.size)
        return layers
    }

    fun getLayerItem(lexikonId: String): LayerItem? {
        var layerItem: LayerItem? = null
        val dbReadable = dbHelper.readableDatabase
        val cursor = dbReadable.query(
            "LAYERS",
            null,
            "lexikon_id=?",
            arrayOf(lexikonId),
            null,
            null,
            null,
            "1"
        )
        if (cursor.moveToFirst()) {
            layerItem = LayersHelper.createLayerItemFromCursor(layerId, cursor)
            layerItem.extraFiles = getExtraFilesForLayerItem(lexikonId)
        }
        cursor.close()
        dbReadable.close()
        return layerItem
    }

    fun getExtraFilesForLayerItem(extraId: String): List<ExtraFile> {
        var files = mutableListOf<ExtraFile>()
        val database = dbHelper.readableDatabase
        try {
            // Grouping by rel_path collapses rows that share a relative path into one file.
            // Because SQL treats a comparison with NULL as not true, rows whose platform is NULL
            // are excluded along with the "ios" rows.
            database.query(
                "EXTRA_FILES",
                null,
                "extra_id = ? AND platform != ?",
                arrayOf(extraId, "ios"),
                "rel_path",
                null,
                null,
                null
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    val file = ExtraFile.fromExtraFilesTable(cursor)
                    files.add(file)
                }
            }
        } catch (e: SQLiteException) {
            // Any SQLiteException during the query or the reading of rows discards the files
            // already collected and yields an empty list.
            files = mutableListOf()
        }
        return files
    }
}
