/*
 * Abstraction for turning a JSON string into a possibly null instance of a given class.
 */
package eu.weldador.mozabook.utils.extra

interface JsonDataParser {
    fun <T> parse(data: String, type: Class<T>): T?
}
