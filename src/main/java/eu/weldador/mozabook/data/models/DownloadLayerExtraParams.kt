/*
 * Bundles layer, extra, book and language identifiers into one value object.
 */
package eu.weldador.mozabook.data.models

data class DownloadLayerExtraParams(
    val layerId: String,
    val extraId: String,
    val bookId: String,
    val lang: String
)
