/*
 * Wraps a list of EventLog under the JSON key event_logs for Moshi.
 */
package eu.weldador.mozabook.net.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventLogs(
    @Json(name = "event_logs")
    val logs: List<EventLog>
)
