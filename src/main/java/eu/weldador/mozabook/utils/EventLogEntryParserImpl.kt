/*
 * Splits a raw entry on "##" into pairs, then splits each pair on "=" and keeps only the first two
 * pieces.
 */
package eu.weldador.mozabook.utils

import javax.inject.Inject

class EventLogEntryParserImpl @Inject constructor() : EventLogEntryParser {

    override fun parse(entry: String): Map<String, String> {
        val result = mutableMapOf<String, String>()
        if(entry.isNullOrEmpty()) {
            return result
        }
        val entries = entry.split("##").toTypedArray()
        entries.forEach { e ->
            val keyval = e.split("=").toTypedArray()
            if(keyval.size > 1) {
                // A repeated key keeps its last value, and a piece without "=" maps to an empty
                // string.
                result.put(keyval[0], keyval[1])
            } else {
                result.put(keyval[0], "")
            }
        }
        return result
    }
}
