package eu.weldador.mozabook.net.entities

import com.google.gson.annotations.SerializedName

/**
 * This wrapper class is needed to take care the mozabook server wrapping the json information into a data wrapper.
 * Like:
 * {"success":true,
 * "data" : {
 * ...
 * "items" : [{}, {}, ...]
 * }
 * }
 */
data class MediaLibraryResponse(
    @SerializedName("success") var success: Boolean,
    @SerializedName("data") val mediaLibraryList: MediaLibraryList = MediaLibraryList(emptyList())
) {
    /**
     * Fallback with success false; the default data holds an empty item list, and both counts are
     * 0.
     */
    companion object {
        val EMPTY_MEDIA_LIBRARY_RESPONSE = MediaLibraryResponse(false)
    }
}
