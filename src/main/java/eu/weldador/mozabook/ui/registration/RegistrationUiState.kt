/*
 * Sealed root of every registration state here, so a when over its subclasses can be exhaustive.
 */
package eu.weldador.mozabook.ui.registration

sealed class RegistrationUiState
