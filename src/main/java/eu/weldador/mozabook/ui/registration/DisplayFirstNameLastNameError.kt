/*
 * Singleton under RegistrationInputState, so it is also a RegistrationUiState value.
 */
package eu.weldador.mozabook.ui.registration

object DisplayFirstNameLastNameError : RegistrationInputState()
