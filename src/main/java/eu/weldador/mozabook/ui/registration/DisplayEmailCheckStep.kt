/*
 * Data-free singleton state value, passable to RegistrationView.updateUi like any
 * RegistrationUiState.
 */
package eu.weldador.mozabook.ui.registration

object DisplayEmailCheckStep : RegistrationUiState()
