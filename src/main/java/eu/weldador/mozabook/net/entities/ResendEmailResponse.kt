/*
 * Holds the title and desc of a response, each defaulting to an empty string.
 */
package eu.weldador.mozabook.net.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResendEmailResponse(
    val title: String = "",
    val desc: String = ""
)
