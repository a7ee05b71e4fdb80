/*
 * RegistrationUiState singleton with no data, told apart from ShowLoading only by type.
 */
package eu.weldador.mozabook.ui.registration

object HideLoading : RegistrationUiState()
