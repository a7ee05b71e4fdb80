/*
 * JSON model holding the recently opened books under doc_json.
 */
package eu.weldador.mozabook.database.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecentlyOpenedBooks(
    val doc_json: List<Book>
)
