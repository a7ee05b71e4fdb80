/*
 * Pairs a Layer and an ActiveLayer read from one joined row, either of which may be null.
 * QUERY_COLUMNS lists the prefixed aliases that LayersHelper.createMbLayerFromCursor reads back.
 */
package eu.weldador.mozabook.data.layers

import eu.weldador.mozabook.database.entities.ActiveLayer

class LayerWithActiveData(val layer: Layer?, val activeLayer: ActiveLayer?) {

    val isActive: Boolean
        get() = activeLayer != null

    /**
     * Dereferences activeLayer when layer is null, relying on createMbLayerFromCursor never
     * building an instance with both sides null.
     */
    val isSolutionLayer: Boolean
        get() = layer == null && activeLayer!!.layerId == "MB_SOLUTION"

    companion object {
        /**
         * layer_id aliases layers.id, while layer_layer_id aliases layers.layer_id; the reader
         * tests layer_id and active_id for NULL.
         */
        const val QUERY_COLUMNS = "layers.id as layer_id," +
                "layers.layer_id as layer_layer_id," +
                "layers.title as layer_title," +
                "layers.description as layer_description," +
                "layers.revision as layer_revision " +
                ",layers.url as layer_url," +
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
                "active_layers.user_id as active_user_id"
    }
}
