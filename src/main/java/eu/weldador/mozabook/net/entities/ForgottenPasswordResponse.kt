/*
 * Maps dotted JSON keys to two flags, plus an optional email and Server; ERROR is one shared
 * instance with every default.
 */
package eu.weldador.mozabook.net.entities

import com.google.gson.annotations.SerializedName

data class ForgottenPasswordResponse(
        @SerializedName("user.found")
        val userFound: Boolean = false,
        @SerializedName("email.sent")
        val emailSent: Boolean = false,
        val email: String? = null,
        @SerializedName("base_server")
        val server: Server? = null
) {
    companion object {
        val ERROR = ForgottenPasswordResponse()
    }
}
