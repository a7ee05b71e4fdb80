/*
 * Singleton RegistrationInputState with no payload, compared by identity against other states.
 */
package eu.weldador.mozabook.ui.registration

object DisplayParentEmailError : RegistrationInputState()
