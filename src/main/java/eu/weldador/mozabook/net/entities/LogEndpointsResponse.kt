/*
 * Logging settings: minimum event time, maximum entry count, the server list and named action
 * values.
 */
package eu.weldador.mozabook.net.entities

import com.squareup.moshi.Json

data class LogEndpointsResponse(
    @Json(name = "MIN_EVENT_TIME") val minEventTime: Int,
    @Json(name = "MAXLOGNUM") val maxLogEntries: Int,
    val servers: List<LogEndpoints>,
    @Json(name = "ACTION_VALUE") val points: Map<String, Int>
)
