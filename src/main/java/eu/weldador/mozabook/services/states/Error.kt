package eu.weldador.mozabook.services.states

/**
 * Why a download failed, as a short message.
 */
data class Error(val message: String?)
