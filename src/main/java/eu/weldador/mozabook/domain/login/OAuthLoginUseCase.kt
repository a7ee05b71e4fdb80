/*
 * Completes a login whose state was already produced by an OAuth flow, running the follow-up steps
 * of a server login. The given state is stored as the current user, saved locally, checked against
 * the user's licenses in mode 1, and then logged. Each step skips its work when isSuccess is
 * false. Nothing runs until the returned Single is subscribed.
 */
package eu.weldador.mozabook.domain.login

import dagger.Lazy
import eu.weldador.mozabook.data.UserRepository
import eu.weldador.mozabook.data.licenses.LicensesRepository
import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.domain.publications.LogDownloadedBooksUseCase
import eu.weldador.mozabook.net.states.LoginState
import eu.weldador.mozabook.utils.MozaBookLogger
import io.reactivex.Single
import javax.inject.Inject

class OAuthLoginUseCase @Inject constructor(
    val loginRepository: LoginRepository,
    val userRepository: UserRepository,
    val logDownloadedBooksUseCase: LogDownloadedBooksUseCase,
    val lazyLicensesRepository: Lazy<LicensesRepository>,
    val logger: MozaBookLogger
) {

    fun login(oauthState: LoginState): Single<LoginState> {
        // Deferred until subscription. The state becomes the current user and its login data is
        // saved only when isSuccess is set, so a failed state is not stored.
        return Single.fromCallable {
            if (oauthState.isSuccess) {
                loginRepository.saveCurrentUser(oauthState)
                loginRepository.saveLoginData(user = oauthState.user)
            }

            oauthState
        }
        .flatMap { state ->
            // save user info in local DB after successful login
            if (state.isSuccess) {
                // Errors from this save are not caught, so they reach doOnError and fail the
                // Single.
                userRepository.saveOrUpdateUserSingle(state)
            } else {
                Single.just(state)
            }
        }
        .flatMap { state ->
            // if login successful with mode 1, also fetch all licenses for the current user
            if (state.isSuccess && state.mode == 1) {
                val mozawebUserId = state.user.mozawebUserId

                // A failed licenses state becomes LOGIN_ERROR, while an error thrown by the fetch
                // is not recovered here and reaches doOnError.
                lazyLicensesRepository.get().getLicensesFromWeb(mozawebUserId)
                    .flatMap { licensedBooksState ->
                        if (licensedBooksState.isSuccess) {
                            Single.just(state)
                        } else {
                            Single.just(LoginState.LOGIN_ERROR("licenses error - ${licensedBooksState.error}"))
                        }
                    }
            } else {
                Single.just(state)
            }
        }
        .flatMap { state ->
            if (state.isSuccess) {
                // Both callbacks are empty, so its result and errors never affect the returned
                // state.
                logDownloadedBooksUseCase().subscribe({}, {})
                Single.just(state)
            } else
                Single.just(state)
        }
        .doOnSuccess { state ->
            if (state.isSuccess) {
                logger.logEvent("LOGIN_USER", state.user.mozawebUserId.toString())
            } else {
                // A mode 1 login rejected by the license check arrives here as LOGIN_ERROR and is
                // logged as login_fail.
                logger.logEvent("login_fail")
            }
        }
        .doOnError {
            logger.logEvent("login_fail")
            // Only Rx errors, not failed states, also get a login_error entry with the message.
            logger.logError("login_error", it.message)
        }
    }
}
