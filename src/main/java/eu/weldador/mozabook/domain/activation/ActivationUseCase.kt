/*
 * Sends a licence code to the web API and turns the response into an ActivationState. The response
 * message drives each step. On "succeeded" the current user's licences are first refreshed from
 * the web. On "succeeded-premium" the saved current user is rewritten. Finally mapToState maps the
 * message to success, failure or a generic "error". The steps run in that order on the same
 * response, so the side effects happen before the state is emitted.
 */
package eu.weldador.mozabook.domain.activation

import eu.weldador.mozabook.data.licenses.LicensesRepository
import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.data.login.model.LoggedInUser
import eu.weldador.mozabook.net.MozaWebApi
import eu.weldador.mozabook.net.entities.LicenseResponse

import io.reactivex.Single

import javax.inject.Inject

class ActivationUseCase @Inject constructor(
    private val mozaWebApi: MozaWebApi,
    private val loginRepository: LoginRepository,
    private val licensesRepository: LicensesRepository,
) {

    fun sendLicence(licence: String?): Single<ActivationState> {
        // licence must be non-null; the !! throws at call time, before any Single is returned.
        return mozaWebApi.sendLicense(licence!!)
            .flatMap { result ->
                if (result.message == "succeeded") {
                    // With no logged-in user the refresh is skipped. Otherwise the licence list is
                    // discarded and the original response is re-emitted, though a failed refresh
                    // fails the whole Single.
                    loginRepository.currentUser?.let { loginUser ->
                        licensesRepository
                            .getLicensesFromWeb(loginUser.userId)
                            .flatMap { Single.just(result) }
                    } ?: Single.just(result)
                } else {
                    Single.just(result)
                }
            }
            .doOnSuccess {
                if (it.message == "succeeded-premium") {
                    // Saves a copy of the current user with a literal true, -1 and false in three
                    // positions; nothing happens when no user is logged in.
                    loginRepository.currentUser?.let { loginUser ->
                        val usr = LoggedInUser(
                            loginUser.userId, loginUser.username, loginUser.email,
                            loginUser.fullName, loginUser.avatar, loginUser.countryCode, loginUser.instituteId,
                            loginUser.instituteName, loginUser.groups, true,
                            loginUser.hasAllView, loginUser.lastLogin, loginUser.userSession,
                            -1, loginUser.userGroup, loginUser.hasStudentLicence,
                            loginUser.hasTeacherLicence, loginUser.viewSolution, loginUser.classNum,
                            false
                        )
                        loginRepository.saveCurrentUser(usr)
                    }
                }
            }
            .map {
                mapToState(it)
            }
    }

    @Suppress("SpellCheckingInspection")
    private fun mapToState(result: LicenseResponse): ActivationState {
        return result.message.let {
            // Only "succeeded" carries the response's bookId; any message not listed, null
            // included, becomes a failed state with the message "error".
            when (it) {
                "succeeded" -> {
                    ActivationState(true, it, result.bookId)
                }
                "accepted_again", "succeeded-premium" -> {
                    ActivationState(true, it)
                }
                "not_activated_user", "used", "outdated", "wrong",
                "notexists", "notbook" -> {
                    ActivationState(false, it)
                }
                else -> {
                    ActivationState(false, "error")
                }
            }
        }
    }
}
