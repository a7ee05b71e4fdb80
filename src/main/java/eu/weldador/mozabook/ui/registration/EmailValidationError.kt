/*
 * Singleton RegistrationUiState with no payload, placed directly under the sealed root.
 */
package eu.weldador.mozabook.ui.registration

object EmailValidationError : RegistrationUiState()
