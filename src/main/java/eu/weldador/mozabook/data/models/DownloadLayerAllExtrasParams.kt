/*
 * Bundles layer, book and language identifiers into one value object.
 */
package eu.weldador.mozabook.data.models

data class DownloadLayerAllExtrasParams(
    val layerId: String,
    val bookId: String,
    val lang: String
)
