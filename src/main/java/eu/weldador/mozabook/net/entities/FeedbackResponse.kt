/*
 * Holds a feedback id, a message and a mutable success flag, with a factory for a failed response.
 */
package eu.weldador.mozabook.net.entities

import com.google.gson.annotations.SerializedName

class FeedbackResponse(isSuccess: Boolean) {
    @SerializedName("feedback_id")
    val feedbackId: Int = -1

    val message: String = ""

    var isSuccess: Boolean = isSuccess
        get
        set

    companion object {
        fun UNSUCCESSFUL() = FeedbackResponse(false)
    }
}
