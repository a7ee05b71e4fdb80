/*
 * Models a homework read from JSON with Moshi, with its exercises and a shared empty placeholder
 * instance.
 */
package eu.weldador.mozabook.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter reads startDateTime and deadline from the task_start_datetime and
 * task_end_datetime keys.
 */
@JsonClass(generateAdapter = true)
data class Homework(
    val id: String,
    val title: String,
    val description: String,
    val subject: String?,
    @Json(name = "task_start_datetime") val startDateTime: String?,
    @Json(name = "task_end_datetime") val deadline: String?,
    val exercises: List<HomeworkExercise>,
    val type: String
) {
    /**
     * True when any exercise reports active; an empty exercise list gives false.
     */
    fun hasActiveExercise(): Boolean {
        return exercises.any { it.isActive() }
    }

    companion object {
        /**
         * Empty strings, null dates and no exercises, so hasActiveExercise is false for it.
         */
        val INVALID_HW: Homework = Homework(
            "", "", "",
            "", null, null, listOf(), ""
        )
    }
}
