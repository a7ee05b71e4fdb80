/*
 * Object with no payload that extends RegistrationInputState, so it can be used wherever a
 * RegistrationUiState is expected.
 */
package eu.weldador.mozabook.ui.registration

object DisplayParentNameError : RegistrationInputState()
