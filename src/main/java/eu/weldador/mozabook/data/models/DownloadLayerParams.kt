/*
 * Bundles a layer id, a byte size, an offline flag and a language.
 */
package eu.weldador.mozabook.data.models

data class DownloadLayerParams(
    val layerId: String,
    val size: Long,
    val offline: Boolean,
    val lang: String
)
