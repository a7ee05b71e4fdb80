/*
 * ForgottenPasswordState case holding the ForgottenPasswordResponse it was built with.
 */
package eu.weldador.mozabook.net.states

import eu.weldador.mozabook.net.entities.ForgottenPasswordResponse

data class Success(val response: ForgottenPasswordResponse) : ForgottenPasswordState()
