/*
 * RegistrationInputState singleton with no data, told apart from DisplayParentPrivacyError only by
 * type.
 */
package eu.weldador.mozabook.ui.registration

object DisplayStudentPrivacyError : RegistrationInputState()
