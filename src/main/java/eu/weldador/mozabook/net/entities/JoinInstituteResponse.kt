/*
 * Holds a success flag plus error strings, empty when the JSON omits them.
 */
package eu.weldador.mozabook.net.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JoinInstituteResponse(
    val success: Boolean,
    val error: List<String> = emptyList()
)
