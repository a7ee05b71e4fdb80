/*
 * Record pairing an entry number with a classwork name and its message.
 */
package eu.weldador.mozabook.services.classwork.models

data class LogItem(val id: Int, val classworkName: String, val message: String)
