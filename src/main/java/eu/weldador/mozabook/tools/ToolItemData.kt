/*
 * Holds one tool's catalogue record: identifiers, checksum, sizes, display dimensions, online and
 * package locations, and local download and update state. Each category flag compares category
 * with one exact, case-sensitive string, so at most one flag is true for a record.
 */
package eu.weldador.mozabook.tools

import eu.weldador.mozabook.database.entities.ToolTranslates

data class ToolItemData (
        val id: Long,
        val lexikonId: Long,
        val toolName: String,
        val md5: String,
        val size: Long,
        val packageSize: Long,
        val category: String,
        val width: Int,
        val height: Int,
        val isOnline: Boolean,
        val onlineUrl: String,
        val packageUrl: String,
        val file: String,
        val icon: String,
        val isDownloaded: Boolean,
        val hasUpdate: Boolean
){
    /**
     * Reads the title from the translation passed in only; none of this record's fields take part.
     */
    fun title(translates: ToolTranslates): String {
        return translates.title
    }
    val isGame:Boolean get() {
        return category == "GAME"
    }

    val isTool:Boolean get() {
        return category == "TOOL"
    }

    val isQuiz:Boolean get() {
        return category == "QUIZ"
    }
    val isToolQuiz:Boolean get() {
        return category == "TOOLQUIZ"
    }
}
