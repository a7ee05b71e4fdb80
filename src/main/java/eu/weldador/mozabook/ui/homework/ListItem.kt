/*
 * Sealed list-row model: a homework header with its remaining time, or an exercise with its URL,
 * type and status. The flags default to false.
 */
package eu.weldador.mozabook.ui.homework

sealed class ListItem {
    data class HomeworkItem(
        val title: String,
        val description: String,
        val remainingTime: String
    ) : ListItem()

    data class ExerciseItem(
        val title: String,
        val url: String,
        val lastItem: Boolean = false,
        val displayWarning: Boolean = false,
        val type: String,
        val status: HwStatus
    ) : ListItem()
}
