/*
 * Logs in with a token through LoginRepository and, when the returned state reports success, saves
 * or updates the user in the local database; failed states pass through unchanged.
 */
package eu.weldador.mozabook.domain.login

import eu.weldador.mozabook.data.UserRepository
import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.net.states.LoginState
import io.reactivex.Single
import javax.inject.Inject

class LoginWithTokenUseCaseImpl @Inject constructor(
        private val loginRepository: LoginRepository,
        private val userRepository: UserRepository
) : LoginWithTokenUseCase {

    override fun loginWithToken(
            token: String,
            userId: String,
            androidId: String,
            licence: String
    ): Single<LoginState> {
        return loginRepository.loginWithToken(
                token,
                userId,
                androidId,
                licence
        ).flatMap { state ->
            // save user info in local DB after successful login
            if (state.isSuccess) {
                // Unlike in LoginUseCase.login, an error from this save is not recovered and fails
                // the whole Single.
                userRepository.saveOrUpdateUserSingle(state)
            } else {
                Single.just(state)
            }
        }
    }
}
