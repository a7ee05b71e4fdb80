/*
 * Logs a user in and then does the local follow-up work on the result. login chains the
 * LoginRepository server call through a local save of the user, a license fetch for mode 1, an
 * endpoint refresh and event logging, and turns license problems into a LOGIN_ERROR state rather
 * than an Rx error. offlineLogin builds a state from a locally stored user and records it as the
 * current user in LoginRepository, which loggedInUser and getCurrentUser later read.
 */
package eu.weldador.mozabook.domain.login

import dagger.Lazy
import eu.weldador.mozabook.beans.User
import eu.weldador.mozabook.data.UserRepository
import eu.weldador.mozabook.data.licenses.LicensesRepository
import eu.weldador.mozabook.data.log.LogEndpointsRepository
import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.data.login.model.LoggedInUser
import eu.weldador.mozabook.data.login.model.LoginParams
import eu.weldador.mozabook.domain.publications.LogDownloadedBooksUseCase
import eu.weldador.mozabook.net.states.LoginState
import eu.weldador.mozabook.ui.login.LoginActivity
import eu.weldador.mozabook.utils.MozaBookLogger
import eu.weldador.mozabook.utils.log.EventLogger
import io.reactivex.Single
import timber.log.Timber
import javax.inject.Inject

class LoginUseCase @Inject constructor(
    private val loginRepository: LoginRepository,
    private val userRepository: UserRepository,
    private val logDownloadedBooksUseCase: LogDownloadedBooksUseCase,
    private val lazyLicensesRepository: Lazy<LicensesRepository>,
    private val logEndpointsRepository: LogEndpointsRepository,
    private val logger: MozaBookLogger,
    private val lazyEventLogger: Lazy<EventLogger>
) {

    fun login(params: LoginParams): Single<LoginState> {
        return loginRepository.login(params)
            .flatMap { state ->
                // save user info in local DB after successful login
                if (state.isSuccess) {
                    userRepository.saveOrUpdateUserSingle(state)
                        .onErrorResumeNext {
                            // If error during saving occurs, just emit successful login state.
                            Single.just(state)
                        }
                } else {
                    Single.just(state)
                }
            }
            .flatMap { state ->
                // if login successful with mode 1, also fetch all licenses for the current user
                if (state.isSuccess && state.mode == 1) {
                    val mozawebUserId = state.user.mozawebUserId

                    // The licenses repository is taken from the Lazy only on this path.
                    lazyLicensesRepository.get().getLicensesFromWeb(mozawebUserId)
                        .flatMap { licensedBooksState ->
                            if (licensedBooksState.isSuccess) {
                                Single.just(state)
                            } else {
                                Single.just(LoginState.LOGIN_ERROR("licenses error - ${licensedBooksState.error}"))
                            }
                        }
                        .onErrorResumeNext { Single.just(LoginState.LOGIN_ERROR("licenses error")) }
                } else {
                    Single.just(state)
                }
            }
            .doOnSuccess {
                // Runs for every emitted state, failed logins included, before the success-only
                // work below.
                logEndpointsRepository.getAndSaveLogEndpoints(true)
            }
            .doOnSuccess { state ->
                if (state.isSuccess) {
                    // With no LoginActivity instance, the event log worker and downloaded-books
                    // logging are skipped, but the login is still logged below.
                    LoginActivity.getInstance()?.let { activity ->
                        activity.startEventlogWorker()
                        // Its result never changes the emitted state; failures are only written to
                        // Timber.
                        logDownloadedBooksUseCase()
                                .subscribe(
                                    {
                                    },
                                    { error -> Timber.e(error, "Failed to log downloaded books") }
                                )
                    }

                    logger.logEvent("LOGIN_USER", state.user.mozawebUserId.toString())
                    lazyEventLogger.get().recordLogin()
                } else {
                    logger.logEvent("login_fail")
                }
            }
            .doOnError {
                // Reached only by errors not already turned into states above, such as one from
                // loginRepository.login.
                logger.logEvent("login_fail")
                Timber.w("LoginUseCase:91 %s", it.message)
        }

    }


    fun offlineLogin(params: LoginParams): Single<LoginState> {
        return userRepository.getUser(params)
            .flatMap {
                // INVALID_USER means no stored user matched params, which becomes an error state
                // rather than an Rx error.
                if (it != User.INVALID_USER) {
                    Single.just(LoginState.OFFLINE_MODE(user = it))
                } else {
                    Single.just(LoginState.LOGIN_ERROR(error = "no_user_found_offline"))
                }
            }
            .doOnSuccess { state ->
                if (state.isSuccess) {
                    // Stores the state as the current user, so loggedInUser and getCurrentUser
                    // work after an offline login.
                    loginRepository.saveCurrentUser(state)
                }
            }
    }

    /**
     * Throws NullPointerException when no user is current, so read it only after a login has
     * stored one; getCurrentUser does not throw.
     */
    val loggedInUser: LoggedInUser
        get() = loginRepository.currentUser!!

    fun getCurrentUser(): Single<User> {
        // With no current user this returns INVALID_USER instead of failing, the same marker
        // offlineLogin checks.
        val loggedInUser = loginRepository.currentUser
                ?: return Single.just(User.INVALID_USER)

        return userRepository.getUserByUserId(userId = loggedInUser.userId)
    }
}
