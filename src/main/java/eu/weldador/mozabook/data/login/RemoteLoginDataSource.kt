/*
 * Runs the web API's login and login-check calls as RxJava Singles and keeps the local token
 * store, the PHP session store and MozaParams in step with the answers. Each call makes up to
 * three attempts, and a status 3 answer counts as a failed attempt. Credentials are written only
 * through saveAuthData, after a successful final answer. login turns every error into a
 * LOGIN_ERROR state, while checkLogin passes errors on to the caller.
 */
package eu.weldador.mozabook.data.login

import eu.weldador.mozabook.beans.User
import eu.weldador.mozabook.data.login.model.LoginParams
import eu.weldador.mozabook.net.MozaWebApi
import eu.weldador.mozabook.net.exceptions.MissingUserOnServerException
import eu.weldador.mozabook.net.states.LoginState
import eu.weldador.mozabook.utils.MozaParams

import io.reactivex.Single

import timber.log.Timber

class RemoteLoginDataSource(private val api: MozaWebApi, private val authTokenDataSource: AuthTokenLocalDataSource, private val phpSessionLocalDataSource: PhpSessionLocalDataSource) {

    /**
     * The throwing doOnSuccess sits before retry, so a status 3 answer calls api.login again.
     * retry's count starts at 1, so the third failure reaches onErrorReturn. Saving sits after
     * retry, so it runs once, on the final success.
     */
    fun login(params: LoginParams): Single<LoginState> {
        return api.login(params)
                // status 3 means the user is missing on the server
                .doOnSuccess { loginState -> if (loginState.status == 3) { throw MissingUserOnServerException() } }
                .retry { count, _ -> count < 3 }
                .doOnSuccess { loginState -> if (loginState.isSuccess) { loginState.user?.let { saveAuthData(it) } } }
                .onErrorReturn {
                    Timber.e(it, "login")
                    if (it is MissingUserOnServerException) LoginState.LOGIN_ERROR("login_failed")
                    else LoginState.LOGIN_ERROR("unknown_error")
                }
    }

    /**
     * Checks the stored token with an empty userId.
     */
    fun checkLogin(androidId: String?, deviceLicence: String?): Single<LoginState> {
        return checkLogin(authTokenDataSource.token, "", androidId, deviceLicence)
    }

    fun checkLogin(token: String?, userId: String?, androidId: String?, deviceLicence: String?): Single<LoginState> {
        // Kotlin's toString on a null value gives the text "null", so a missing argument is sent
        // as that string.
        return api.checkLogin(token.toString(), userId.toString(), androidId.toString(), deviceLicence.toString())
                .doOnSuccess { loginState ->
                    when {
                        loginState.status == 3 -> throw MissingUserOnServerException()
                        // A non-success answer wipes the stored token and session before any
                        // retry, and a later success restores them only through saveAuthData.
                        !loginState.isSuccess -> {
                            authTokenDataSource.clear()
                            phpSessionLocalDataSource.clear()
                        }
                    }
                }
                .retry { count, _ -> count < 3 }
                // auth data is not saved in mode 2
                .doOnSuccess { loginState -> if (loginState.isSuccess && loginState.mode != LoginState.SWITCH_TO_OFFLINE_MODE) { loginState.user?.let { saveAuthData(it) } } }
    }

    /**
     * Writes the login name, token and session to both stores and to MozaParams, so later reads of
     * "sid" and "username" match this user.
     */
    fun saveAuthData(user: User) {
        authTokenDataSource.save(user.mozaLogin, user.mozawebUserToken)
        MozaParams.getInstance(null).setValue("sid", user.phpSession)
        MozaParams.getInstance(null).setValue("username", user.mozaLogin)
        phpSessionLocalDataSource.savePhpSessionId(user.phpSession)
    }

    /**
     * Updates only the session, leaving the stored token and username as they were.
     */
    fun saveMwConfigSession(session: String) {
        MozaParams.getInstance(null).setValue("sid", session)
        phpSessionLocalDataSource.savePhpSessionId(session)
    }

    fun getAuthToken(): String? {
        return authTokenDataSource.token
    }

    fun getPhpSessionId(): String? {
        return phpSessionLocalDataSource.phpSessionId
    }

    fun logout() {
        authTokenDataSource.clear()
        phpSessionLocalDataSource.clear()
    }
}
