/*
 * Input state with a visible flag, so one type covers both the true and false cases.
 */
package eu.weldador.mozabook.ui.registration

data class DisplayRegistrationLoader(val visible: Boolean) : RegistrationInputState()
