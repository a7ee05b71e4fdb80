/*
 * Wraps the service's activation-email resend in a lazy Single that runs only when subscribed.
 */
package eu.weldador.mozabook.data.registration

import eu.weldador.mozabook.net.Result
import eu.weldador.mozabook.net.UserService
import eu.weldador.mozabook.net.entities.ResendEmailResponse
import io.reactivex.Single
import javax.inject.Inject

class RegistrationRepository @Inject
constructor(private val userService: UserService) {

    fun resendActivationEmail(email: String, lang: String):

            Single<Result<ResendEmailResponse>> {
        return io.reactivex.Single.fromCallable {
            // Any exception becomes Result.Error inside a successful Single, so subscribers never
            // see an error signal.
            try {
                userService.resendActivationEmail(email, lang)
            } catch (e: Exception) {
                Result.Error(e)
            }
        }
    }
}
