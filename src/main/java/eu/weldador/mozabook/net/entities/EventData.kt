/*
 * Event payload whose eight optional string properties map to differently spelled JSON keys; every
 * property defaults to null, so any subset of keys may appear.
 */
package eu.weldador.mozabook.net.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Asks Moshi's code generator for the matching EventDataJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class EventData(
    @Json(name = "lexikonid")
    val lexikonId: String? = null,
    @Json(name = "bid")
    val bookId: String? = null,
    @Json(name = "userid")
    val userId: String? = null,
    @Json(name = "target_id")
    val targetId: String? = null,
    @Json(name = "part_content")
    val partContent: String? = null,
    @Json(name = "version_from")
    val versionFrom: String? = null,
    @Json(name = "tool_type")
    val toolType: String? = null,
    @Json(name = "game_type")
    val gameType: String? = null
)
