/*
 * Builds an EventLog from a raw entry. The entry parser first splits it into keys, then the data
 * parser decodes the data field according to the type field.
 */
package eu.weldador.mozabook.utils

import eu.weldador.mozabook.net.entities.EventLog

import javax.inject.Inject

class EventLogParser @Inject constructor(
    private val entryParser: EventLogEntryParser,
    private val dataParser: EventLogDataParser
    ) {

    fun parse(entry: String): EventLog? {
        if(entry.isNullOrEmpty()) {
            return null
        }
        val entryList = entryParser.parse(entry)
        val dataStr = entryList["data"]
        val type = entryList["type"]
        if(dataStr == null || type == null) {
            return null
        }
        val data = dataParser.parse(dataStr, type)
        val createdAt = entryList["created_at"] ?: ""
        // A non-numeric user_id or institute_id makes toInt throw NumberFormatException, while an
        // absent key falls back to 0.
        val userId = entryList["user_id"]?.toInt() ?: 0
        val countryCode = entryList["country_code"] ?: ""
        val instituteId = entryList["institute_id"]?.toInt() ?: 0
        return EventLog(userId, instituteId, type, data, "MOZABOOK_ANDROID", countryCode, createdAt)
    }
}
