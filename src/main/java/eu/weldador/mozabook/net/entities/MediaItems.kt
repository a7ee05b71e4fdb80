/*
 * Serializable wrapper whose Gson key "item" holds the media library item list.
 */
package eu.weldador.mozabook.net.entities

import com.google.gson.annotations.SerializedName
import eu.weldador.mozabook.beans.MediaLibraryItem
import java.io.Serializable

data class MediaItems(@SerializedName("item") var mediaLibraryItems: List<MediaLibraryItem>) : Serializable
