/*
 * Moshi's generated adapter reads this; missing keys fall back to false or empty strings.
 */
package eu.weldador.mozabook.net.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmailCheckResponse(
    val success: Boolean = false,
    val error: String = "",
    @Json(name = "err_code") val errorCode: String = ""
)
