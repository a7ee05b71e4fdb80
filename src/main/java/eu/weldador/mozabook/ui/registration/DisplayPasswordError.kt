/*
 * Singleton RegistrationInputState, and as an object it has exactly one instance.
 */
package eu.weldador.mozabook.ui.registration

object DisplayPasswordError : RegistrationInputState()
