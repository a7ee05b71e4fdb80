/*
 * Holds what a user enters in a feedback form, with attachment Uris, log files and the names of a
 * tool, video or 3D item it may concern. The companion fills two fixed lists of feedback type keys
 * once, when the class is loaded. getFeedbackTypes then chooses between them by login state.
 */
package eu.weldador.mozabook.beans

import android.net.Uri
import java.io.File

class Feedback {

    var email: String = ""
    var name: String = ""
    var description: String = ""
    var type: String = ""
    var uploadedFiles: List<Uri>? = null
    var logFiles: List<File>? = null

    var toolName: String = ""
    var videoName: String = ""
    var ms3dName: String = ""

    companion object {
        /**
         * Logged-out users get four keys, all of which also appear among the thirteen offered to
         * logged-in users.
         */
        private val feedbackTypes: MutableList<String>
        private val authenticatedFeedbackTypes: MutableList<String>

        init {
            authenticatedFeedbackTypes = mutableListOf()
            authenticatedFeedbackTypes.add("feedback_error_doc")
            authenticatedFeedbackTypes.add("feedback_error_tool")
            authenticatedFeedbackTypes.add("feedback_error_video")
            authenticatedFeedbackTypes.add("feedback_error_3d")
            authenticatedFeedbackTypes.add("feedback_error_mozabook")
            authenticatedFeedbackTypes.add("feedback_error_translate")
            authenticatedFeedbackTypes.add("feedback_error_other")
            authenticatedFeedbackTypes.add("feedback_recommend_tool")
            authenticatedFeedbackTypes.add("feedback_recommend_video")
            authenticatedFeedbackTypes.add("feedback_recommend_3d")
            authenticatedFeedbackTypes.add("feedback_recommend_mozabook")
            authenticatedFeedbackTypes.add("feedback_recommend_other")
            authenticatedFeedbackTypes.add("feedback_applause")

            feedbackTypes = mutableListOf()
            feedbackTypes.add("feedback_error_mozabook")
            feedbackTypes.add("feedback_error_translate")
            feedbackTypes.add("feedback_error_other")
            feedbackTypes.add("feedback_applause")
        }

        /**
         * Returns the companion's own list instance rather than a copy, so every caller shares the
         * same list. For example, a logged-out caller gets the four keys ending with
         * feedback_applause.
         */
        fun getFeedbackTypes(isLoggedIn: Boolean): List<String> {
            return if (isLoggedIn)
                authenticatedFeedbackTypes
            else
                feedbackTypes
        }
    }
}
