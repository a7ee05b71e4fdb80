/*
 * Models one homework exercise read from JSON, where the status comes from the "status_name" key
 * and may be absent.
 */
package eu.weldador.mozabook.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeworkExercise(
    val title: String,
    val description: String,
    @Json(name = "status_name") val status: String?,
    val url: String?
) {
    /**
     * True only for new, notstarted or inprogress; closed, expired, an unknown string or a null
     * status all give false.
     */
    fun isActive(): Boolean {
        return status == STATUS_NEW
                || status == STATUS_NOT_STARTED
                || status == STATUS_IN_PROGRESS
    }

    companion object {
        const val STATUS_CLOSED = "closed"
        const val STATUS_EXPIRED = "expired"
        const val STATUS_IN_PROGRESS = "inprogress"
        const val STATUS_NEW = "new"
        const val STATUS_NOT_STARTED = "notstarted"
    }
}
