/*
 * Moshi-mapped institute record with a required id and name and a nullable address and region.
 */
package eu.weldador.mozabook.net.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Institute(
    val id: String,
    val name: String,
    val address: String?,
    val region: String?
)
