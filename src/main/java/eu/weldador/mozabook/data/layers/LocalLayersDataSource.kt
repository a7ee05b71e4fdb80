/*
 * Reads and writes layer rows in the local SQLite database. It covers the layers a user may see
 * for a book code, the layers a user has marked active for a book, single layers by id, upserts
 * and download-flag resets. Both list queries build on the COLUMNS projection, pass each row to
 * LayersHelper.createMbLayerFromCursor, and turn any failure into a logged empty list. getLayer is
 * deferred into a Single, while the writes run at once on the caller's thread.
 */
package eu.weldador.mozabook.data.layers

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import eu.weldador.mozabook.database.MozaBookDatabase
import io.reactivex.Single
import timber.log.Timber

class LocalLayersDataSource(
    private val mbDbHelper: MozaBookDatabase
) {

    /**
     * Returns layers with this msCode that the user owns, that are shared with instituteId as
     * INSTITUTE, or that are PUBLIC, each joined to the user's active_layers row if one exists.
     * The bind arguments follow the placeholders in LAYERS_SQL: join user id, ms_code, owner id,
     * institute id.
     */
    fun getLayers(msCode: String, userId: Int, instituteId: Int): List<LayerWithActiveData> {

        Timber.d("%s - user id: %s ms code: %s institute: %s", LAYERS_SQL, userId, msCode, instituteId)

        return try {
            val cursor = mbDbHelper.writableDatabase.rawQuery(
                LAYERS_SQL,
                arrayOf(userId.toString(), msCode, userId.toString(), instituteId.toString())
            )
            // use closes the cursor whether the loop finishes or throws.
            cursor.use {
                val layers = mutableListOf<LayerWithActiveData>()

                while (cursor.moveToNext()) {
                    val layer = LayersHelper.createMbLayerFromCursor(cursor)
                    // Rows that the helper maps to null are skipped.
                    layer?.let { layers.add(it) }
                }

                layers
            }

        } catch (ex: Exception) {
            Timber.e(ex)

            emptyList()
        }
    }

    /**
     * The query runs only when the Single is subscribed. An unknown layer_id yields
     * Layer.INVALID_LAYER instead of an error, and the limit "1" reads at most one row.
     */
    fun getLayer(layerId: String): Single<Layer> {
        return Single
            .fromCallable {
                val cursor = mbDbHelper.readableDatabase.query("layers", null, "layer_id=?",
                    arrayOf(layerId), null, null, null, "1")

                val layer = if (cursor.moveToFirst()) {
                    LayersHelper.createLayerFromCursor(cursor)
                } else {
                    Layer.INVALID_LAYER
                }

                cursor.close()

                layer
            }
    }

    /**
     * Upserts the whole layer: with CONFLICT_REPLACE, a row that clashes on a unique key is
     * replaced, so every column is overwritten. The boolean flags are stored as 1 or 0.
     */
    fun saveLayer(layer: Layer) {
        val row = ContentValues(12).apply {
            put("id", layer.id)
            put("layer_id", layer.layerId)
            put("title", layer.title)
            put("description", layer.description)
            put("revision", layer.revision)
            put("url", layer.url)
            put("size", layer.size)
            put("ms_code", layer.msCode)
            put("owner_id", layer.ownerId)
            put("owner_name", layer.ownerName)
            put("institute_id", layer.instituteId)
            put("share_type", layer.shareType)
            put("modified_time", layer.modifiedTime)
            put("downloaded", if (layer.isDownloaded) 1 else 0)
            put("offline", if (layer.isOffline) 1 else 0)
            put("latest_revision", layer.latestRevision)
        }

        mbDbHelper.writableDatabase.insertWithOnConflict(
            "layers",
            null,
            row,
            SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * Resets every given layer inside one transaction, so the updates are committed together once
     * setTransactionSuccessful is reached.
     */
    fun deleteLayers(layers: List<Layer>) {
        mbDbHelper.writableDatabase.beginTransaction()

        layers.forEach {
            deleteLayer(it)
        }

        mbDbHelper.writableDatabase.setTransactionSuccessful()
        mbDbHelper.writableDatabase.endTransaction()
    }

    /**
     * Keeps the row and its metadata and only sets downloaded to 0 for every row with this
     * layer_id.
     */
    fun deleteLayer(layer: Layer) {
        val writableDb = mbDbHelper.writableDatabase
        val contentValues = ContentValues()
        contentValues.put("downloaded", 0)
        writableDb.update(
            "layers",
            contentValues,
            "layer_id=?",
            arrayOf(layer.layerId)
        )
    }

    /**
     * Lists the user's active_layers entries for bookId joined to their layer data. The bind order
     * is the join's user id, the WHERE user id, then the book id.
     */
    fun getActiveLayers(bookId: String, userId: Int): List<LayerWithActiveData> {

        Timber.d("%s - user id: %s ms code: %s", ACTIVE_LAYERS_SQL, userId, bookId)

        return try {
            val cursor = mbDbHelper.readableDatabase.rawQuery(
                ACTIVE_LAYERS_SQL,
                arrayOf(userId.toString(), userId.toString(), bookId)
            )

            cursor.use {
                val layers = mutableListOf<LayerWithActiveData>()

                while (cursor.moveToNext()) {
                    val layer: LayerWithActiveData? = LayersHelper.createMbLayerFromCursor(cursor)
                    layer?.let {
                        layers.add(it)
                    }
                }

                layers
            }

        } catch (ex: Exception) {
            Timber.e(ex)

            emptyList()
        }
    }

    companion object {
        /**
         * The layer_ and active_ prefixes keep apart the id and layer_id columns that both tables
         * have.
         */
        private const val COLUMNS = "SELECT " +
            "layers.id as layer_id," +
            "layers.layer_id as layer_layer_id," +
            "layers.title as layer_title," +
            "layers.description as layer_description," +
            "layers.revision as layer_revision ," +
            "layers.url as layer_url," +
            "layers.size as layer_size," +
            "layers.ms_code as layer_ms_code," +
            "layers.owner_id as layer_owner_id," +
            "layers.owner_name as layer_owner_name," +
            "layers.institute_id as layer_institute_id," +
            "layers.share_type as layer_share_type," +
            "layers.modified_time as layer_modified_time," +
            "layers.downloaded as layer_downloaded," +
            "layers.offline as layer_offline," +
            "layers.latest_revision as layer_latest_revision," +
            "active_layers.id as active_id," +
            "active_layers.layer_id as active_layer_id," +
            "active_layers.book_id as active_book_id," +
            "active_layers.user_id as active_user_id "

        /**
         * LEFT JOIN keeps layers the user has not activated, and their active_ columns come back
         * null.
         */
        private const val LAYERS_SQL = COLUMNS +
            "FROM layers " +
            "LEFT JOIN active_layers ON layers.layer_id=active_layers.layer_id " +
            "AND active_layers.user_id=? " +
            "WHERE ms_code=? " +
            "AND (owner_id=? OR (institute_id = ? AND share_type='INSTITUTE') OR share_type='PUBLIC')"

        /**
         * Starts from active_layers, so only activated entries appear. A missing layers row leaves
         * the layer_ columns null.
         */
        private const val ACTIVE_LAYERS_SQL = COLUMNS +
            "FROM active_layers " +
            "LEFT JOIN layers ON active_layers.layer_id=layers.layer_id " +
            "AND active_layers.user_id=? " +
            "WHERE user_id=? " +
            "AND book_id=?;"
    }
}
