/*
 * Holds one language's title and description for a tool; the companion functions return a new copy
 * with only the title or only the description replaced.
 */
package eu.weldador.mozabook.database.entities

@JvmRecord
data class ToolTranslates(
    val langKey: String,
    val title: String,
    val description: String
) {
    companion object {
        fun title(translates: ToolTranslates, title: String) =
            ToolTranslates(translates.langKey, title, translates.description)

        fun description(translates: ToolTranslates, description: String) =
            ToolTranslates(translates.langKey, translates.title, description)
    }
}
