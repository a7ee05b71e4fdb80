package eu.weldador.mozabook.net.entities

import com.google.gson.annotations.SerializedName
import eu.weldador.mozabook.beans.MediaLibraryItem
import java.io.Serializable

/**
 * This class holds all the mediaitems and also has some information which are returned
 * from the server.
 * Like:
 *  {"success":true,
 *     "data" : {
 *         "items": [{}, {},...]
 *         "number_of_items" : ...,
 *         "number_of_pages" : ...
 *         ...
 */
data class MediaLibraryList(
    @SerializedName("items") val mediaLibraryItems: List<MediaLibraryItem>?,
    @SerializedName("number_of_items") var itemCount: Int = 0,
    @SerializedName("number_of_pages") var pageCount: Int = 0
) : Serializable {
    companion object {
        /**
         * Key names for requesting this list; CATEGORY's key is "subject_id", not a name ending in
         * "category".
         */
        val PAGE = "page"
        val TYPE = "type"
        val CATEGORY = "subject_id"
        val SEARCH = "search"
        val IS_NEW = "is_new"
    }
}
