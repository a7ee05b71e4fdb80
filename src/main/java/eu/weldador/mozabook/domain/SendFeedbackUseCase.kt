/*
 * Sends feedback through the web API and, when the response reports success, deletes each attached
 * log file and logs whether the delete worked.
 */
package eu.weldador.mozabook.domain

import eu.weldador.mozabook.beans.Feedback
import eu.weldador.mozabook.net.MozaWebApi
import eu.weldador.mozabook.net.entities.FeedbackResponse
import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

class SendFeedbackUseCase @Inject constructor(val mozaWebApi: MozaWebApi
) {

    fun sendFeedback(feedback: Feedback): Single<FeedbackResponse> {
        // doAfterSuccess runs after the subscriber has received the response, so the files are
        // deleted afterwards.
        return mozaWebApi.sendFeedback(feedback).doAfterSuccess { response: FeedbackResponse ->
            if (response.isSuccess) {
                // logFiles must not be null when the response succeeds.
                for (i in 0 until feedback.logFiles!!.size) {
                    val logfileDeleted = feedback.logFiles!![i].delete()
                    Timber.d("logfile deleted? %b", logfileDeleted)
                }
            }
        }
    }
}
