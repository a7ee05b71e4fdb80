package eu.weldador.mozabook.net.entities

/**
 * Answer of the logout request.
 */
data class LogoutResponse(val success: Boolean)
