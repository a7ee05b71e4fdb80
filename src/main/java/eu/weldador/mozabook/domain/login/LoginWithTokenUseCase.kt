package eu.weldador.mozabook.domain.login

import eu.weldador.mozabook.net.states.LoginState
import io.reactivex.Single

/**
 * Token-based counterpart of LoginUseCase.login, returning the resulting LoginState.
 */
interface LoginWithTokenUseCase {
    /**
     *
     * - Gets login information from server
     * - Saves user information in local DB
     * - Returns [LoginState]
     */
    fun loginWithToken(
        token: String,
        userId: String,
        androidId: String,
        licence: String
    ): Single<LoginState>
}
