/*
 * Reads and writes EventLogs as a JSON object whose only known key, event_logs, holds an array of
 * EventLog, and hands the array to a Moshi list adapter.
 */
package eu.weldador.mozabook.net.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EventLogsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventLogs>() {
    /**
     * selectName returns 0 for event_logs and -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event_logs")

    /**
     * newParameterizedType builds the type List<EventLog>, so Moshi resolves an adapter for the
     * typed list rather than a raw List.
     */
    private val listOfEventLogAdapter: JsonAdapter<List<EventLog>> = moshi.adapter(Types.newParameterizedType(List::class.java, EventLog::class.java),
            emptySet(), "logs")

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("EventLogs").append(')')
    }

    override fun fromJson(reader: JsonReader): EventLogs {
        var logs: List<EventLog>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for event_logs throws; a repeated key keeps the last list read.
                    logs = this.listOfEventLogAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logs", "event_logs", reader)
                }
            }
        }
        reader.endObject()
        // Absence is checked only after the object closes, so an object without event_logs throws
        // missingProperty.
        return EventLogs(
                logs = logs ?: throw Util.missingProperty("logs", "event_logs", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventLogs?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event_logs")
        this.listOfEventLogAdapter.toJson(writer, value_.logs)
        writer.endObject()
    }
}
