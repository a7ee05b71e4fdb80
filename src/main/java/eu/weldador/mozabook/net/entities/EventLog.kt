/*
 * Event record for Moshi that nests an EventData payload; user_id and institute_id default to 0
 * when absent, while the remaining properties have no defaults.
 */
package eu.weldador.mozabook.net.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventLog(
    @Json(name = "user_id")
    val userId: Int = 0,
    @Json(name = "institute_id")
    val instituteId: Int = 0,
    val type: String,
    val data: EventData,
    val platform: String,
    @Json(name = "country_code")
    val countryCode: String,
    @Json(name = "created_at")
    val createdAt: String
)
