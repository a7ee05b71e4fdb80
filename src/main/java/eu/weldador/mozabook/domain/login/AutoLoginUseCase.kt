/*
 * Restores the last stored login and reports the outcome as a LoginState. Without a stored user it
 * fails at once. Offline, it reads the user from the local repository. Online, it runs the server
 * check, saves the user, then loads licenses, and a failed state passes through each later step
 * unchanged. After a success, both paths start the downloaded-books log call, and the online path
 * also fetches log endpoints and may start the event log worker.
 */
package eu.weldador.mozabook.domain.login

import dagger.Lazy
import eu.weldador.mozabook.beans.User
import eu.weldador.mozabook.data.UserRepository
import eu.weldador.mozabook.data.licenses.LicensesRepository
import eu.weldador.mozabook.data.log.LogEndpointsRepository
import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.data.login.model.LoggedInUser
import eu.weldador.mozabook.data.preferences.IntPreferenceType
import eu.weldador.mozabook.domain.publications.LogDownloadedBooksUseCase
import eu.weldador.mozabook.net.MozaWebApi
import eu.weldador.mozabook.net.states.LoginState
import eu.weldador.mozabook.ui.splash.SplashActivity
import io.reactivex.Single
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Named

class AutoLoginUseCase @Inject constructor(
    private val loginRepository: LoginRepository,
    private val userRepository: UserRepository,
    private val lazyLicensesRepository: Lazy<LicensesRepository>,
    @Named("latest_app_version_code")
    private val prefCurrentVersion:  IntPreferenceType,
    private val logEndpointsRepository: LogEndpointsRepository,
    private val logDownloadedBooksUseCase: LogDownloadedBooksUseCase
) {

    @Inject lateinit var api: MozaWebApi

    /**
     * The stored user is checked before the network flag, so a missing user gives the same error
     * online and offline.
     */
    fun autoLogin(connectedToNetwork: Boolean,  androidId:String, deviceLicence:String): Single<LoginState> {
        Timber.d("autologin")
        val lastLoggedInUser = loginRepository.currentUser
        if (lastLoggedInUser == null) {
            Timber.d("logged in user not found")
            return Single.just(LoginState.LOGIN_ERROR("no_last_logged_in_user"))
        }

        return if (!connectedToNetwork) {
            offlineAutoLogin(lastLoggedInUser.userId)
        } else {
            onlineAutoLogin(androidId, deviceLicence)
        }
    }

    private fun offlineAutoLogin(lastLoggedUserId: Int): Single<LoginState> {
        return userRepository.getUserByUserId(lastLoggedUserId).flatMap {
            // An INVALID_USER from the repository counts as no user and yields the same error as a
            // missing login.
            val state =  if (it != User.INVALID_USER) {
                LoginState.OFFLINE_MODE(it)
            } else {
                LoginState.LOGIN_ERROR("no_last_logged_in_user")
            }
            Single.just(state)

        }.doOnSuccess {
            // The book log call is fire-and-forget: its result is ignored and an error is only
            // logged, so it cannot fail the login.
            if (it.isSuccess) {
                logDownloadedBooksUseCase().subscribe(
                    {
                    },
                    {e ->
                        Timber.e(e, "Failed to log downloaded books")
                    })
            }
        }
    }

    private fun onlineAutoLogin(androidId:String, deviceLicence:String): Single<LoginState> {
        Timber.d("online autologin")
        return loginRepository.checkLogin(androidId, deviceLicence).flatMap {

            // mode 1: online
            if (it.isSuccess && it.mode == 1) {
                // blockingGet waits for the config inside the chain, so an error while loading it
                // errors the returned Single.
                prefCurrentVersion.set(api.getMozawebConfig().blockingGet().latestAppVersionNumber)
            }

            // mode 2: offline
            if (it.isSuccess && it.mode == 2) {
                // In mode 2 the state is replaced by offline mode for the stored user, and if no
                // user is stored the server state goes on as it is.
                loginRepository.currentUser?.let { loggedInUser ->
                    return@flatMap userRepository.getUserByUserId(loggedInUser.userId).flatMap { user ->
                        Single.just(LoginState.OFFLINE_MODE(user))
                    }
                } ?: return@flatMap Single.just(it)
            }
            return@flatMap Single.just(it)

        }.flatMap {
            if (it.isSuccess) {
                // A failed save is swallowed and the unsaved state continues, so a storage error
                // never ends the login.
                return@flatMap userRepository.saveOrUpdateUserSingle(it).onErrorResumeNext { _ ->
                    Single.just(it)
                }
            }
            Single.just(it)
        }.flatMap {
            // Licenses are fetched with the web user id, and either an error state or a thrown
            // error turns a success into LOGIN_ERROR, so success is reported only once licenses
            // load.
            if (it.isSuccess) {
                //Request licenses
                return@flatMap lazyLicensesRepository.get().getLicensesFromWeb(it.user.mozawebUserId)
                    .flatMap { state ->
                        if (state.isSuccess) {
                            Single.just(it)
                        } else {
                            Single.just(LoginState.LOGIN_ERROR("licenses error - ${state.error}"))
                        }
                    }.onErrorResumeNext {
                        Single.just(LoginState.LOGIN_ERROR("licenses error"))
                    }
            }
            else Single.just(it)
        }.doOnSuccess {
            // Endpoints are requested after every online result, whether it succeeded or failed.
            logEndpointsRepository.getAndSaveLogEndpoints(true)
        }.doOnSuccess {
            if (it.isSuccess) {
                // The worker is started only if a SplashActivity instance exists at that moment.
                SplashActivity.instance?.startEventlogWorker()
                logDownloadedBooksUseCase().subscribe(
                    {
                    },
                    {e ->
                        Timber.e(e, "Failed to log downloaded books")
                    })
            }
        }
    }

    fun logout() {
        loginRepository.logout()
    }

    val currentUser: LoggedInUser?
        get() = loginRepository.currentUser
}
