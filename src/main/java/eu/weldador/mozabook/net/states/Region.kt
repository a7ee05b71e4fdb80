/*
 * Holds a name, code and server, which Gson reads from the base_server key. toString returns only
 * the name.
 */
package eu.weldador.mozabook.net.states

import com.google.gson.annotations.SerializedName
import eu.weldador.mozabook.net.entities.Server

data class Region(val name: String,
                  val code: String,
                  @SerializedName("base_server")
                  val server: Server) {

    override fun toString(): String {
        return name
    }

}
