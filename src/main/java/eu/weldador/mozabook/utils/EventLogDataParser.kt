package eu.weldador.mozabook.utils

import eu.weldador.mozabook.net.entities.EventData

/**
 * Turns stored event log data into [EventData].
 */
interface EventLogDataParser {

    /**
     * @param data stored event data.
     * @param type type of the event the [data] belongs to.
     *
     * @return the parsed event data.
     */
    fun parse(data: String, type: String): EventData
}
