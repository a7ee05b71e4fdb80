/*
 * Holds only whether sending a response succeeded.
 */
package eu.weldador.mozabook.services.classwork.models

data class SendResponseStatus(val success: Boolean)
