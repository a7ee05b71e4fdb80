package eu.weldador.mozabook.net.entities

/**
 * Body of a 401 answer: an error key, or the server the account belongs to.
 */
data class ErrorResponse(
    val error: String?,
    val server: Server?
)
