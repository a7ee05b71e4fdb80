/*
 * Single-method contract for classwork actions run through execute.
 */
package eu.weldador.mozabook.services.classwork.commands

interface Command {
    fun execute()
}
