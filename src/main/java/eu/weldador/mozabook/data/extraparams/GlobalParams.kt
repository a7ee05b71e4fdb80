/*
 * Moshi-mapped parameters with defaults; the JSON key available_langs fills availableLangs.
 */
package eu.weldador.mozabook.data.extraparams

import com.squareup.moshi.Json

@Suppress("unused")
data class GlobalParams(
    val language: String = "",
    @Json(name = "available_langs") val availableLangs: String = "",
    val vr: Boolean = false
)
