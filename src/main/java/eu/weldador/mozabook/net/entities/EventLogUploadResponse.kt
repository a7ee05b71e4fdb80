/*
 * Carries a success flag, a message and optional errors that default to null.
 */
package eu.weldador.mozabook.net.entities

data class EventLogUploadResponse(
    val success: Boolean,
    val message: String,
    val errors: List<Error>? = null
)
