/*
 * Serializable answer choice whose selection is read from the JSON key is_selected; both fields
 * are nullable.
 */
package eu.weldador.mozabook.services.classwork.models

import com.squareup.moshi.Json
import java.io.Serializable

data class VoteAnswer(
    @Json(name = "is_selected")
    val selected: Boolean? = null,
    val text: String? = null
) : Serializable
