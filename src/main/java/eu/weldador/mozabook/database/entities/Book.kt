/*
 * Moshi-mapped record of a document's type, code, last viewed page, opened value and last view
 * time, all kept as nullable strings that default to null.
 */
package eu.weldador.mozabook.database.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Book(
    @Json(name = "doc_type") val docType: String? = null,
    @Json(name = "doc_code") val docCode: String? = null,
    @Json(name = "last_view_page") val lastViewPage: String? = null,
    @Json(name = "opened") val opened: String? = null,
    @Json(name = "last_view_time") val lastViewTime: String? = null
)
