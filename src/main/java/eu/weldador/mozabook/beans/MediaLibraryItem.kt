/*
 * Holds one media library entry as parsed from JSON by Gson; each property is bound to the JSON
 * key named in its SerializedName annotation, and only lexikonId is declared nullable.
 */
package eu.weldador.mozabook.beans

import com.google.gson.annotations.SerializedName

data class MediaLibraryItem(
    @SerializedName("id") val id: String,
    @SerializedName("lexikonId") val lexikonId: Int?,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("url") val url: String,
    @SerializedName("fileUrl") val fileUrl: String,
    @SerializedName("category") val category: String,
    @SerializedName("type") val type: String,
    @SerializedName("isFree") val isFree: Boolean,
    @SerializedName("isFavorite") val isFavorite: Boolean,
    @SerializedName("isNew") val isNew: Boolean,
    @SerializedName("thumbnail") val thumbnail: String
)
