/*
 * Gson fills these fields; the JSON key mwid maps to phpSessionId.
 */
package eu.weldador.mozabook.net.entities

import com.google.gson.annotations.SerializedName

class MwIdResponse {

    var isSuccess: Boolean = false
    @SerializedName("mwid")
    var phpSessionId: String = ""
    var error: String = ""
}
