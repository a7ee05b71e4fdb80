/*
 * Singleton RegistrationUiState with no fields, so every reference is the same instance.
 */
package eu.weldador.mozabook.ui.registration

object DisplayEmailExistsStep : RegistrationUiState()
