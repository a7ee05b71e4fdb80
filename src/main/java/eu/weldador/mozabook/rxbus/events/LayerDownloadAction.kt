/*
 * Adds a layer id and language to DownloadAction; it is built only through two factories, which
 * pick the action code.
 */
package eu.weldador.mozabook.rxbus.events

class LayerDownloadAction private constructor(action: Int, bookId: String?, val layerId: String, val lang: String) : DownloadAction(action, bookId, null) {
    companion object {

        fun STOP_LAYER_DOWNLOAD(layerId: String): LayerDownloadAction {
            // Stopping needs no book or language, so bookId is null and lang is empty.
            return LayerDownloadAction(DownloadAction.ACTION_STOP_DOWNLOAD_LAYER, null, layerId, "")
        }

        fun DOWNLOAD_EXTRAS_FOR_LAYER(bookId: String?, layerId: String, lang: String): LayerDownloadAction {
            return LayerDownloadAction(DownloadAction.ACTION_DOWNLOAD_EXTRAS_FOR_LAYER, bookId, layerId, lang)
        }
    }

}
