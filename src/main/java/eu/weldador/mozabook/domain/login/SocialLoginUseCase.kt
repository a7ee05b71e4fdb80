/*
 * Runs a social login as one Single. After a successful login it saves the user, then fetches
 * licenses, and on success it starts logging downloaded books in the background. Each step passes
 * a failed state through unchanged, so the first failure becomes the result. A licenses failure
 * replaces the login state with a login error.
 */
package eu.weldador.mozabook.domain.login

import dagger.Lazy

import eu.weldador.mozabook.data.UserRepository
import eu.weldador.mozabook.data.licenses.LicensesRepository
import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.domain.publications.LogDownloadedBooksUseCase
import eu.weldador.mozabook.net.entities.SocialLoginParams
import eu.weldador.mozabook.net.states.LoginState
import eu.weldador.mozabook.utils.MozaBookLogger

import io.reactivex.Single

import javax.inject.Inject

class SocialLoginUseCase @Inject constructor(
    val loginRepository: LoginRepository,
    val userRepository: UserRepository,
    val lazyLicensesRepository: Lazy<LicensesRepository>,
    val logDownloadedBooksUseCase: LogDownloadedBooksUseCase,
    val mozaBookLogger: MozaBookLogger
) {

    fun socialLogin(params: SocialLoginParams): Single<LoginState> {
        // Runs when the method is called, before any subscription, so it is logged even if the
        // Single is never subscribed.
        mozaBookLogger.log("login_with_social_data", "provider", params.provider)

        return loginRepository.socialLogin(params)
            .flatMap { state ->
                if (state.isSuccess) {
                    userRepository.saveOrUpdateUserSingle(state)
                } else {
                    Single.just(state)
                }
            }.flatMap { state ->
                if (state.isSuccess) {
                    getLicenses(state)
                } else {
                    Single.just(state)
                }
            }
            .doOnSuccess { state ->
                if (state.isSuccess) {
                    val currentUser = loginRepository.currentUser
                    if (currentUser != null) {
                        // The result and any error are ignored and do not affect the emitted login
                        // state.
                        logDownloadedBooksUseCase()
                            .subscribe({}, {})
                    }
                }
            }

    }

    private fun getLicenses(state: LoginState): Single<LoginState> {
        // On success it returns the original login state unchanged; the licenses state only
        // chooses between that state and an error.
        return lazyLicensesRepository.get().getLicensesFromWeb(state.user.mozawebUserId)
            .flatMap { licensesState ->
                if (licensesState.isSuccess) {
                    if (licensesState.isSuccess) {
                        Single.just(state)
                    } else {
                        Single.just(LoginState.LOGIN_ERROR("licenses error - ${licensesState.error}"))
                    }
                } else {
                    Single.just(LoginState.LOGIN_ERROR("licenses error - ${licensesState.error}"))
                }
            }
    }


}
