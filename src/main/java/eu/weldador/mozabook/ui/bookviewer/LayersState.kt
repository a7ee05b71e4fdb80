/*
 * Viewer layer state: either no layers, or an active state that carries the layer list.
 */
package eu.weldador.mozabook.ui.bookviewer

import eu.weldador.mozabook.data.layers.LayerWithActiveData

class LayersState private constructor(val state: Int) {
    /**
     * Only ACTIVE_LAYERS fills this in; it stays null for HAS_NO_LAYERS.
     */
    var layers: List<LayerWithActiveData>? = null
        private set

    companion object {
        const val STATE_HAS_NO_LAYERS: Int = 0
        const val STATE_ACTIVE_LAYERS: Int = 1

        fun HAS_NO_LAYERS(): LayersState = LayersState(LayersState.STATE_HAS_NO_LAYERS)

        fun ACTIVE_LAYERS(layers: List<LayerWithActiveData>): LayersState =
                LayersState(LayersState.STATE_ACTIVE_LAYERS).apply {
                    this.layers = layers
                }
    }
}
