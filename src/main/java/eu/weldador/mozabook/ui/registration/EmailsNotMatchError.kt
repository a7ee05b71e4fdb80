/*
 * Stateless RegistrationUiState object, one shared instance with no properties.
 */
package eu.weldador.mozabook.ui.registration

object EmailsNotMatchError : RegistrationUiState()
