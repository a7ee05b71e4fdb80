/*
 * Holds a Boolean flag, and data class equality makes two instances with equal flags compare
 * equal.
 */
package eu.weldador.mozabook.ui.registration

data class DisplayPrivacyPolicyError(val visible: Boolean) : RegistrationInputState()
