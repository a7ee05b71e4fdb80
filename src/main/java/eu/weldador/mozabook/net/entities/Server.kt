/*
 * Holds one server entry read by Gson, with snake_case keys mapped through SerializedName.
 */
package eu.weldador.mozabook.net.entities

import com.google.gson.annotations.SerializedName

data class Server(
    val id: String,
    val url: String,
    val mainUrl: String,
    @SerializedName("country_code") val countryCode: String,
    @SerializedName("download_url") val downloadUrl: String,
    @SerializedName("name_en") val nameEn: String,
    @SerializedName("lang_key") val langKey: String,
    val experimental: Boolean) {

  fun urlWithProtocol(): String =
      if (!url.startsWith("http"))
        "https://$url"
      else
        url

  companion object {
    val invalidServer = Server("", "", "", "", "", "", "", false)
  }
}
