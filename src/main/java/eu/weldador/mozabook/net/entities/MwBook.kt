/*
 * Holds one book's catalog record, read from JSON by a Moshi-generated adapter that maps the
 * snake_case keys to these properties. Parameters with defaults fall back to them when their key
 * is absent, and solutionAccess then becomes the string "0" rather than empty. purchaseUrl and
 * qrTags are plain constructor parameters that accept null, and the body turns them into non-null
 * properties.
 */
package eu.weldador.mozabook.net.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

//book entity class deserialized from JSON
@JsonClass(generateAdapter = true)
class MwBook(
    @Json(name = "editor_id") val editorId: Int,
    @Json(name = "bid") val bid: String,
    @Json(name = "edition") val edition: Int,
    @Json(name = "title") val title: String,
    @Json(name = "short_title") val shortTitle: String,
    @Json(name = "subtitle") val subtitle: String,
    @Json(name = "serie") val serie: String,
    @Json(name = "author") val author: String,
    @Json(name = "tags") val tags: String = "",
    @Json(name = "content_tags") val contentTags: String = "",
    @Json(name = "cover") val cover: String,
    @Json(name = "cover_large") val largeCover: String,
    @Json(name = "zip") val zip: String,
    @Json(name = "zip_filesize") val zipFileSize: Long,
    @Json(name = "release_date") val releaseDate: String,
    @Json(name = "extra_size_android") val extraSize: Long,
    @Json(name = "extra_size_tool") val toolsSize: Long,
    @Json(name = "lang") val lang: String,
    @Json(name = "readers_lang") val readersLang: String,
    @Json(name = "number_of_pages") val numberOfPages: Int,
    @Json(name = "number_of_extras") val numberOfExtras: Int,
    @Json(name = "has_toc") val hasToc: Boolean = false,
    @Json(name = "offline_catalog") val offlineCatalog: Boolean = false,
    @Json(name = "is_promo") val isPromo: Boolean = false,
    @Json(name = "demo_pages") val demoPages: String = "",
    @Json(name = "bid_group") val bidGroup: String = "",
    @Json(name = "purchase_url") purchaseUrl: String? = "",
    @Json(name = "qr_link_list") qrTags: String?,
    @Json(name = "solutions_access") val solutionAccess: String = "0"
) {

    // missing values from the JSON are stored as empty strings
    val purchaseUrl: String = purchaseUrl ?: ""

    // Unlike the other fields this one is a var, so it can be replaced after parsing. A JSON null
    // for qr_link_list becomes the empty string.
    var qrTags: String = qrTags ?: ""
}
