/*
 * Turns the comma-separated "name:value" data string of one event log entry into an EventData,
 * choosing the field for each value by the event type. Each pair is folded into an immutable
 * EventData through copy, so a later pair overwrites an earlier one in the same field.
 */
package eu.weldador.mozabook.utils

import eu.weldador.mozabook.net.entities.EventData

import javax.inject.Inject

class EventLogDataParserImpl @Inject constructor() : EventLogDataParser {
    override fun parse(data: String, type: String): EventData {
        val params = data.split(",")
        var eventData = EventData(null, null, null, null, null, null, null, null)
        params.forEach {
            val parts = it.split(":").toTypedArray()
            // Only the text between the first and second colon is kept, so "id:12:x" yields value
            // "12". A pair without a colon gives an empty parameter and value.
            val (parameter, value) = if (parts.size > 1) parts[0] to parts[1] else "" to ""
            if (!type.isNullOrEmpty() && (type == "OPEN_BOOK" || type == "BOOK_DOWNLOAD")) {
                // The sole else branch means every pair, whatever its name, overwrites bookId, so
                // the last pair's value wins.
                when (parameter) {
                    else -> {
                        eventData = eventData.copy(bookId = value)
                    }
                }
            } else if (!type.isNullOrEmpty() && type == "LOGIN_USER") {
                when (parameter) {
                    "userid" -> {
                        eventData = eventData.copy(userId = value)
                    }
                    "target_id" -> {
                        eventData = eventData.copy(targetId = value)
                    }
                    "part_content" -> {
                        eventData = eventData.copy(partContent = value)
                    }
                }
            } else if (type == "LOGOUT_USER") {
                // Returns on the first pair, putting its value in the third constructor argument
                // and ignoring the remaining pairs.
                return EventData(null, null, value, null, null, null, null, null)
            } else if (!type.isNullOrEmpty() && type == "OPEN_GAME") {
                eventData = eventData.copy(gameType = value)
            } else if (!type.isNullOrEmpty() && type == "OPEN_TOOL") {
                eventData = eventData.copy(toolType = value)
            } else if (!type.isNullOrEmpty() && type == "SOFTWARE_UPDATE") {
                eventData = eventData.copy(versionFrom = value)
            } else {
                // Any other event type stores the value in the first field
                eventData = eventData.copy(value)
            }
        }

        return eventData
    }
}
