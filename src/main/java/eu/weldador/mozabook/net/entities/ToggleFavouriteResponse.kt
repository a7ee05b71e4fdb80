/*
 * Holds a favourite toggle's success flag and message, with INVALID as a failed placeholder.
 */
package eu.weldador.mozabook.net.entities

import com.google.gson.annotations.SerializedName

data class ToggleFavouriteResponse(
    val success: Boolean,
    @SerializedName("msg") val message: String) {

  companion object {
    val INVALID = ToggleFavouriteResponse(false, "")

  }
}
