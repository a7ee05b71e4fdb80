/*
 * Represents one item placed on a book page by a layer: its lexikon id, position, six matrix
 * values, size, a 1-based page number and several display strings. All constructor values are
 * read-only; extraFiles and isAvailableOffline are set afterwards and are ignored by equals,
 * hashCode and toString. THUMB_LAYER_ITEM derives an 80x80 thumbnail copy of an existing item.
 */
package eu.weldador.mozabook.data.layers

import eu.weldador.mozabook.database.entities.ExtraFile

class LayerItem(
        val layerId: String,
        val lexikonId: String,
        val title: String?,
        val posX: Float,
        val posY: Float,
        val m11: Float,
        val m12: Float,
        val m21: Float,
        val m22: Float,
        val mtx: Float,
        val mty: Float,
        val width: Int,
        val height: Int,
        private val pageNum: Int,
        val displayType: String?,
        val type: String?,
        val subtype: String,
        val filePath: String?,
        val thumb: String?,
        val picture: String,
        val url: String?) {

    /**
     * Set after construction; changing it or isAvailableOffline never affects equality or hashing.
     */
    var extraFiles: List<ExtraFile>? = null
    var isAvailableOffline: Boolean = false

    // Zero-based page index
    val page: Int
        get() = pageNum - 1

    /**
     * True only when lexikonId is the empty string; any non-empty id gives false.
     */
    fun hasExtraId(): Boolean {
        return lexikonId.isEmpty()
    }

    /**
     * Ignores layerId, the six matrix values, subtype, picture, extraFiles and isAvailableOffline,
     * so two items that differ only in those fields are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }

        val layerItem = other as LayerItem?

        if (lexikonId != layerItem!!.lexikonId) {
            return false
        }
        // Float.compare treats NaN as equal to NaN and 0f as different from -0f, unlike ==.
        if (java.lang.Float.compare(layerItem.posX, posX) != 0) {
            return false
        }
        if (java.lang.Float.compare(layerItem.posY, posY) != 0) {
            return false
        }
        if (width != layerItem.width) {
            return false
        }
        if (height != layerItem.height) {
            return false
        }
        if (pageNum != layerItem.pageNum) {
            return false
        }
        if (title != layerItem.title) {
            return false
        }
        if (displayType != layerItem.displayType) {
            return false
        }
        if (type != layerItem.type) {
            return false
        }
        if (filePath != layerItem.filePath) {
            return false
        }
        if (thumb != layerItem.thumb) {
            return false
        }
        return url == layerItem.url
    }

    override fun hashCode(): Int {
        var result = lexikonId.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        // Covers the same fields that equals compares. 0f and -0f both contribute 0 here because
        // -0f != 0f is false; posX = 1f contributes 0x3F800000.
        result = 31 * result + if (posX != 0f) java.lang.Float.floatToIntBits(posX) else 0
        result = 31 * result + if (posY != 0f) java.lang.Float.floatToIntBits(posY) else 0
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + pageNum
        result = 31 * result + (displayType?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (filePath?.hashCode() ?: 0)
        result = 31 * result + (thumb?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints pageNum under the key page, so the value is 1-based, unlike the page property.
     */
    override fun toString(): String {
        return ("LayerItem{"
                + "lexikonId=" + lexikonId
                + ", title='" + title + '\''.toString()
                + ", posX=" + posX
                + ", posY=" + posY
                + ", width=" + width
                + ", height=" + height
                + ", page=" + pageNum
                + ", displayType='" + displayType + '\''.toString()
                + ", type='" + type + '\''.toString()
                + ", subtype='" + subtype + '\''.toString()
                + ", filePath='" + filePath + '\''.toString()
                + ", thumb='" + thumb + '\''.toString()
                + ", url='" + url + '\''.toString()
                + '}'.toString())
    }

    companion object {

        const val DISPLAY_TYPE_PIC = "pic"
        const val DISPLAY_TYPE_ICON = "icon"
        const val DISPLAY_TYPE_THUMB = "thumb"

        /**
         * Keeps mtx and mty, sets m11 and m22 to 1 and m12 and m21 to 0, fixes the size at 80x80
         * and uses DISPLAY_TYPE_THUMB. Because equals compares width, height and displayType, the
         * copy differs from any source that does not already have those values.
         */
        fun THUMB_LAYER_ITEM(layerItem: LayerItem): LayerItem {
            return LayerItem(
                    layerItem.layerId,
                    layerItem.lexikonId,
                    layerItem.title,
                    layerItem.posX,
                    layerItem.posY,
                    1f,
                    0f,
                    0f,
                    1f,
                    layerItem.mtx,
                    layerItem.mty,
                    80,
                    80,
                    layerItem.pageNum,
                    DISPLAY_TYPE_THUMB,
                    layerItem.type,
                    layerItem.subtype,
                    layerItem.filePath,
                    layerItem.thumb,
                    layerItem.picture,
                    layerItem.url
            )
        }
    }
}
