/*
 * One logging server entry; Moshi maps the uppercase JSON keys onto these properties by their
 * @Json names.
 */
package eu.weldador.mozabook.net.entities

import com.squareup.moshi.Json

data class LogEndpoints(
    @Json(name = "EVENT_URL") val endPointUrl: String,
    @Json(name = "DATA_FORMAT") val format: String,
    @Json(name = "LOG_LEVEL") val level: String,
    @Json(name = "POINT_URL") val pointUrl: String,
    @Json(name = "SERVER_ID") val serverId: String
)
