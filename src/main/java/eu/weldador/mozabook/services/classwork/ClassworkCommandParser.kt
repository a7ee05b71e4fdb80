/*
 * Turns one JSON command string into a typed ClassworkCommandData. The string is read twice: first
 * as ClassworkCommand to get the command name, then again into the subtype that name selects.
 */
package eu.weldador.mozabook.services.classwork

import com.squareup.moshi.Moshi
import eu.weldador.mozabook.services.classwork.models.ClassworkCommand
import eu.weldador.mozabook.services.classwork.models.ClassworkCommandData
import javax.inject.Inject

class ClassworkCommandParser @Inject constructor(
    private val moshi: Moshi,
) {
    /**
     * Returns null when the first read yields null or when the name is not one of the three
     * handled ones, so a "ping" command, for example, gives null.
     */
    fun parseCommand(command: String): ClassworkCommandData? =
        moshi.adapter(ClassworkCommand::class.java).fromJson(command)?.let { commandObj ->
            when (commandObj.command) {
                "request_image_markup" -> parseRequestImageMarkupCommand(command)
                "send_possible_answers" -> parsePossibleAnswersCommand(command)
                "request_logs" -> parseRequestLogsCommand(command)
                else -> null
            }
        }

    private fun parseRequestImageMarkupCommand(command: String) =
        moshi.adapter(ClassworkCommandData.RequestImageMarkup::class.java).fromJson(command)

    private fun parsePossibleAnswersCommand(command: String) =
        moshi.adapter(ClassworkCommandData.PossibleAnswersCommand::class.java).fromJson(command)

    private fun parseRequestLogsCommand(command: String) =
        moshi.adapter(ClassworkCommandData.ClassworkCommandWithId::class.java).fromJson(command)
}
