/*
 * Pairs a stored tool row with its translation row, and gives shortcut getters for the tool's
 * name, title and type flags.
 */
package eu.weldador.mozabook.data.tools

import eu.weldador.mozabook.database.entities.MbTool
import eu.weldador.mozabook.database.entities.ToolTranslates

data class MbToolWithTranslate(
        val tool: MbTool,
        val translates: ToolTranslates
) {
        fun toolName(): String {
                return tool.toolName
        }

        /**
         * Unlike toolName, the title may be null, so callers must handle a missing translation.
         */
        fun title(): String? {
                return translates.title
        }

        fun isDownloaded(): Boolean {
                return tool.isDownloaded
        }

        fun isTool(): Boolean {
                return tool.isTool
        }

        fun isGame(): Boolean {
                return tool.isGame
        }

        fun isQuiz(): Boolean {
                return tool.isQuiz
        }
}
