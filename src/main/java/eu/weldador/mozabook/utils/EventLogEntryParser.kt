package eu.weldador.mozabook.utils

/**
 * Splits a raw event log entry into its key-value pairs.
 */
interface EventLogEntryParser {

    /**
     * Parses the given [entry] into a map of keys to values.
     *
     * @param entry raw log entry with "##"-separated "key=value" pairs
     */
    fun parse(entry: String): Map<String, String>
}
