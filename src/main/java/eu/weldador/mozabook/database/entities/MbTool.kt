/*
 * Immutable description of a tool, with its sizes, URLs, icon, download and update flags, and a
 * category string that the derived flags classify.
 */
package eu.weldador.mozabook.database.entities

data class MbTool(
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
) {
    /**
     * Each flag is an exact, case-sensitive match, so a category matching none of the constants
     * leaves all three false.
     */
    val isGame: Boolean
        get() = GAME == category

    val isTool: Boolean
        get() = TOOL == category

    val isQuiz: Boolean
        get() = QUIZ == category

    companion object {
        private const val GAME = "GAME"
        private const val TOOL = "TOOL"
        private const val QUIZ = "QUIZ"
        /**
         * A tool whose category is TOOLQUIZ reports false for isGame, isTool and isQuiz.
         */
        private const val TOOLQUIZ = "TOOLQUIZ"
    }
}
