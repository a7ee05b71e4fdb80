/*
 * Immutable download request built only through its two factories. A book request has no layer id,
 * and a layer request carries the layer's book id, layer id, extra id and language.
 */
package eu.weldador.mozabook.managers

import eu.weldador.mozabook.data.models.DownloadLayerExtraParams

class DownloadQueueItem private constructor(val type: Int, val bookId: String, val layerId: String?, val lexikonId: String, val lang: String = "") {

    /**
     * The language is not included in this text.
     */
    override fun toString(): String {
        return "DownloadQueueItem{" +
                "type=" + type +
                ", bookId='" + bookId + '\''.toString() +
                ", layerId='" + layerId + '\''.toString() +
                ", lexikonId='" + lexikonId + '\''.toString() +
                '}'.toString()
    }

    companion object {

        const val TYPE_BOOK = 0
        const val TYPE_LAYER = 1

        /**
         * lang keeps its default value here.
         */
        fun BOOK_EXTRA_ITEM(msCode: String, lexikonId: String): DownloadQueueItem {
            return DownloadQueueItem(TYPE_BOOK, msCode, null, lexikonId)
        }

        fun LAYER_EXTRA_ITEM(params: DownloadLayerExtraParams): DownloadQueueItem {
            return DownloadQueueItem(TYPE_LAYER, params.bookId, params.layerId, params.extraId, lang = params.lang)
        }

    }
}
