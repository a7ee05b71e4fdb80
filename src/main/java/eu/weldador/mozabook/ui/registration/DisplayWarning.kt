/*
 * Carries a String message, and as a data class it gets value-based equality and copy.
 */
package eu.weldador.mozabook.ui.registration

data class DisplayWarning(val message: String) : RegistrationUiState()
