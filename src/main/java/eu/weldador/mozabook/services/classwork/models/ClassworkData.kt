/*
 * Holds a command string with its end index, compared by value as a data class.
 */
package eu.weldador.mozabook.services.classwork.models

data class ClassworkData(
        val command: String,
        val endIndex: Int
)
