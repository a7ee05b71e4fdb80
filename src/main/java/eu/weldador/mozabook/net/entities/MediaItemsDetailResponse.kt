package eu.weldador.mozabook.net.entities

import com.google.gson.annotations.SerializedName

/**
 * This wrapper class is needed to take care the mozabook server wrapping the json information into a data wrapper.
 * Like:
 * {"success":true,
 * "data" : {
 * ...
 * }
 * }
 */
data class MediaItemsDetailResponse(
    @SerializedName("success") var success: Boolean,
    @SerializedName("data") var mediaLibraryList: MediaItems
) {
    companion object {
        /**
         * Shared fallback value: success is false and the wrapped item list is empty.
         */
        val EMPTY_MEDIA_ITEMS_DETAIL_RESPONSE = MediaItemsDetailResponse(false, MediaItems(emptyList()))
    }
}
