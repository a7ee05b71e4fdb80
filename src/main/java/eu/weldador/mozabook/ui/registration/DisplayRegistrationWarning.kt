/*
 * Holds a String key, and unlike DisplayLocalizedWarning it sits under RegistrationInputState.
 */
package eu.weldador.mozabook.ui.registration

data class DisplayRegistrationWarning(val key: String) : RegistrationInputState()
