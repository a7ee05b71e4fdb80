/*
 * Holds one tool's identifiers and HTML pack download details, mapped from JSON keys by Gson; icon
 * is the only mutable field.
 */
package eu.weldador.mozabook.net.entities

import com.google.gson.annotations.SerializedName

data class Tool(
    @SerializedName("lexikon_id")
    val lexikon_id: Long,
    val name: String,
    @SerializedName("html_pack_md5") val md5: String,
    @SerializedName("html_pack_filesize") val fileSize: Long = 0L,
    @SerializedName("properties_url") val propertiesUrl: String = "",
    @SerializedName("html_pack_url") val htmlPackUrl: String = "",
    var icon: String = ""
)
