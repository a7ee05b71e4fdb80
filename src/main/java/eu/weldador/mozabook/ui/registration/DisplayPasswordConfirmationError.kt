/*
 * Singleton of RegistrationInputState with no fields, carrying meaning only through its type.
 */
package eu.weldador.mozabook.ui.registration

object DisplayPasswordConfirmationError : RegistrationInputState()
