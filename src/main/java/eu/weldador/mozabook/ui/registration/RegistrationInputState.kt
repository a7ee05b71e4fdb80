/*
 * Sealed branch of RegistrationUiState, so its subclasses must stay in this package and module.
 */
package eu.weldador.mozabook.ui.registration

sealed class RegistrationInputState : RegistrationUiState()
