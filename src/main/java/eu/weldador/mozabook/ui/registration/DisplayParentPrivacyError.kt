/*
 * Single shared instance in the RegistrationInputState branch, holding no data.
 */
package eu.weldador.mozabook.ui.registration

object DisplayParentPrivacyError : RegistrationInputState()
