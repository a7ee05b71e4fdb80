/*
 * RegistrationUiState object with no fields, whose identity is the whole signal.
 */
package eu.weldador.mozabook.ui.registration

object EmailRequired : RegistrationUiState()
