/*
 * Carries a String key, and as a data class, equal keys give equal states.
 */
package eu.weldador.mozabook.ui.registration

data class DisplayLocalizedWarning(val key: String) : RegistrationUiState()
