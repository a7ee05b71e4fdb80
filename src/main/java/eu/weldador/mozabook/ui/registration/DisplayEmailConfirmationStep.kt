/*
 * Stateless singleton subtype of RegistrationUiState, told apart from other states by identity
 * alone.
 */
package eu.weldador.mozabook.ui.registration

object DisplayEmailConfirmationStep : RegistrationUiState()
