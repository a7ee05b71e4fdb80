/*
 * Turns a HomeworkExercise into an exercise row for HomeworkAdapter with view type 1. The
 * homework's type chooses the row icon, and the exercise's status string is matched against
 * HwStatus.
 */
package eu.weldador.mozabook.ui.homework

import eu.weldador.mozabook.data.models.Homework
import eu.weldador.mozabook.data.models.HomeworkExercise
import javax.inject.Inject

class HomeworkExerciseToExerciseItemMapper @Inject constructor() {
    fun map(exercise: HomeworkExercise, hw: Homework, lastItem: Boolean, displayWarning: Boolean): HomeworkListItem {
        // Unknown status values are treated as closed
        val status = HwStatus.entries.firstOrNull { it.status == exercise.status } ?: HwStatus.CLOSED
        val exerciseItem = ListItem.ExerciseItem(
            exercise.title,
            exercise.url ?: "",
            lastItem,
            displayWarning,
            hw.type,
            status
        )
        return HomeworkListItem(1, exerciseItem)
    }
}
