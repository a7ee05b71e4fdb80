/*
 * Models one row of a layer list: type picks the row kind, and mutable download and state flags
 * feed three computed properties.
 */
package eu.weldador.mozabook.ui.content

import eu.weldador.mozabook.data.layers.LayerWithActiveData

data class LayerListItem(
    val type: Int,
    val name: String,
    var data: LayerWithActiveData? = null,
    var progress: Int = -1,
    var extrasProgress: Int = -1,
    var isVisible: Boolean = false,
    var active: Boolean = false,
    var downloaded: Boolean = false,
    var hasUpdate: Boolean = false,
    var isExtrasDownloading: Boolean = false
) {

    val isDownloading: Boolean
        get() {
            // Any value but -1, including 0, counts as downloading.
            return progress != -1
        }

    val isActive: Boolean
        get() {
            return when (type) {
                // Labels and built-in extras always read false.
                TYPE_SOLUTION, TYPE_USER_LAYER -> active
                else -> false
            }
        }

    val isDownloaded: Boolean
        get() {
            // Needs both attached layer data and the downloaded flag.
            return data?.layer != null && downloaded
        }

    companion object {
        const val TYPE_LABEL = 0
        const val TYPE_SOLUTION = 1
        const val TYPE_BUILD_IN_EXTRAS = 2
        const val TYPE_USER_LAYER = 3
    }
}
