/*
 * Singleton RegistrationUiState with no fields, the counterpart of HideLoading by type.
 */
package eu.weldador.mozabook.ui.registration

object ShowLoading : RegistrationUiState()
