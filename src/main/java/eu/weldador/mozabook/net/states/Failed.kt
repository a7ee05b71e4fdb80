package eu.weldador.mozabook.net.states

/**
 * Forgotten-password request failed (no answer, an error status or an exception); carries no
 * reason.
 */
data object Failed : ForgottenPasswordState()
