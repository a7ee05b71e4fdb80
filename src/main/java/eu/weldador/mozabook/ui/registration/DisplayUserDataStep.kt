/*
 * Singleton RegistrationUiState with no fields, outside the RegistrationInputState branch.
 */
package eu.weldador.mozabook.ui.registration

object DisplayUserDataStep : RegistrationUiState()
