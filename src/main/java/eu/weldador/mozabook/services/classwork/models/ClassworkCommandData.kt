/*
 * Typed payloads for classwork commands, each exposing a commandId read from the JSON key
 * command_id. The Json annotations map snake-case JSON keys onto the Kotlin property names.
 */
package eu.weldador.mozabook.services.classwork.models

import com.squareup.moshi.Json

sealed class ClassworkCommandData {
    abstract val commandId: Int

    data class RequestImageMarkup(
        @Json(name = "command_id") override val commandId: Int,
        @Json(name = "id") val extraId: String = ""
    ) : ClassworkCommandData()

    data class ClassworkCommandWithId(
        @Json(name = "command_id")
        override val commandId: Int = -1,
        val command: String
    ) : ClassworkCommandData()

    data class PossibleAnswersCommand(
        @Json(name = "command_id")
        override val commandId: Int = -1,
        @Json(name="extra_id")
        val extraId: String = "",
        @Json(name = "page_num")
        val pageNum: Int,
        @Json(name = "is_anonymous")
        val isAnonymous: Boolean,
        @Json(name = "question_type")
        val type: String,
        val indexes: List<String>? = null,
        val answers: List<VoteAnswer>? = null
    ) : ClassworkCommandData()
}
