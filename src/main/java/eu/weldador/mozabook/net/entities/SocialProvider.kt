/*
 * Holds a social provider's id and url, read by Gson.
 */
package eu.weldador.mozabook.net.entities

import com.google.gson.annotations.SerializedName

data class SocialProvider(
  @SerializedName("id") var id: String,
  @SerializedName("url") var url: String)
