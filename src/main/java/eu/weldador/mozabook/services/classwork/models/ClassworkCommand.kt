/*
 * Wire model holding only the command name of a classwork message.
 */
package eu.weldador.mozabook.services.classwork.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClassworkCommand(
        val command: String
)
