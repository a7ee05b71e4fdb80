/*
 * Drives a login screen. Each login entry point shows the loader, hides the button and runs a
 * use-case Single on the io scheduler, observed on the ui scheduler. All three feed one shared
 * loginObserver, which routes the resulting LoginState to a legal notice, a finished login or a
 * localized error. Subscriptions are handed to unSubscribeOnDetachView so pending work follows the
 * attached view. Other methods restore a stored user, log out, request password reminders and
 * build registration and social-login URLs, while subclasses fix the concrete view type.
 */
package eu.weldador.mozabook.ui.login

import android.content.Context

import dagger.Lazy

import eu.weldador.mozabook.beans.User
import eu.weldador.mozabook.data.login.model.LoggedInUser
import eu.weldador.mozabook.data.login.model.LoginParams
import eu.weldador.mozabook.domain.GetAppVersionAndServerInfoUseCase
import eu.weldador.mozabook.domain.login.LoginUseCase
import eu.weldador.mozabook.domain.logout.LogoutUseCase
import eu.weldador.mozabook.net.ApiHelper
import eu.weldador.mozabook.net.MozaWebApi
import eu.weldador.mozabook.net.states.Failed
import eu.weldador.mozabook.net.states.LoginState
import eu.weldador.mozabook.net.states.Success
import eu.weldador.mozabook.ui.BasePresenter
import eu.weldador.mozabook.utils.Language.Companion.getLocalizedString
import eu.weldador.mozabook.utils.MozaBookLogger
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

import timber.log.Timber

abstract class LoginPresenter<V : LoginView> constructor(
        private val loginUseCase: LoginUseCase,
        private val logoutUseCase: Lazy<LogoutUseCase>,
        private val mozaWebApi: MozaWebApi,
        private val getAppVersionAndServerInfoUseCase: GetAppVersionAndServerInfoUseCase,
        private val mozaBookLogger: MozaBookLogger,
        protected val apiHelper: ApiHelper,
        protected val schedulers: BaseSchedulerProvider
) : BasePresenter<V>() {


    /**
     * Shared by all three login methods; every outcome moves the view on or restores it, so
     * callers only show the loader and hide the button before subscribing.
     */
    protected val loginObserver = object : SingleObserver<LoginState> {
        override fun onSubscribe(d: Disposable) {
            // The disposable goes to unSubscribeOnDetachView so the login request can be disposed
            // together with the view.
            unSubscribeOnDetachView(d)
        }

        override fun onSuccess(state: LoginState) {
            if (state.isSuccess) {
                // An online login needs the legal notice unless its status is ACCEPTED or ON_HOLD;
                // for example, an online state with a null status shows the notice, while
                // OFFLINE_MODE finishes login whatever the status.
                if (state.mode != LoginState.OFFLINE_MODE
                        && state.legalNoticeStatus != "ACCEPTED"
                        && state.legalNoticeStatus != "ON_HOLD"
                ) {
                    // legalNotice
                    view?.displayLegalNotice(state.legalNoticeUrl)
                } else {
                    // login
                    view?.finishLogin(state.user, state.recentlyOpened)
                }
                // Counted as a successful login even when only the legal notice was shown.
                logSuccessLogin()
            } else {
                //login failed
                view?.hideLoader()
                // Failure brings the button back and is logged twice: through the view and through
                // mozaBookLogger with the raw error code.
                view?.showLoginButton()
                view?.logFailedLogin()
                logFailedLogin(state.error)
                // Known codes map to language keys, with no_user_found and login_failed sharing
                // one key; email_unknown and any other or null code end on the general message,
                // the fallback passing an already localized string to displayError.
                when (state.error) {
                    "no_user_found" -> view?.displayLocalizedErrorMessage("login.error.wrong.name.password")
                    "no_user_found_offline" -> view?.displayLocalizedErrorMessage("login.error.wrong.name.password.offline")
                    "timeout" -> view?.displayLocalizedErrorMessage("error.timeout")
                    "email_unconfirmed" -> view?.displayLocalizedErrorMessage("login.error.email.unconfirmed")
                    "login_failed" -> view?.displayLocalizedErrorMessage("login.error.wrong.name.password")
                    "wrong_local_time" -> view?.displayLocalizedErrorMessage("login.error.wrong.time")
                    "email_unknown" -> view?.displayLocalizedErrorMessage("login.error.general")
                    else -> view?.displayError(
                            getLocalizedString("login.error.general")
                    )
                }
            }
        }

        // A stream error, unlike a failed LoginState, skips the failure logging and shows only the
        // general message.
        override fun onError(e: Throwable) {
            Timber.e(e)
            view?.hideLoader()
            view?.showLoginButton()
            view?.displayError(
                    getLocalizedString("login.error.general")
            )
        }
    }

    /**
     * Username and password must be non-null, because !! throws a NullPointerException before any
     * view change; when validation fails, no request is sent.
     */
    fun loginWithUsernameOrEmail(params: LoginParams) {
        val username = params.username!!
        val password = params.password!!
        if (validateInput(username, password)) {
            view?.showLoader()
            view?.hideLoginButton()
            loginUseCase
                    .login(params)
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .subscribe(loginObserver)
        }
    }

    /**
     * QR login skips input validation and passes params straight to the use case.
     */
    fun loginWithQrCode(params: LoginParams) {
        view?.showLoader()
        view?.hideLoginButton()
        loginUseCase
                .login(params)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(loginObserver)
    }

    /**
     * Same flow as the online form login, but it goes through offlineLogin, whose result is read
     * by the same loginObserver.
     */
    fun offlineLoginWithUsernameOrEmail(params: LoginParams) {
        val username = params.username!!
        val password = params.password!!
        if (validateInput(username, password)) {
            view?.showLoader()
            view?.hideLoginButton()
            loginUseCase.offlineLogin(params)
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .subscribe(loginObserver)
        }
    }

    /**
     * Restores an already stored user: only a user other than User.INVALID_USER finishes login,
     * with no recently opened data, and errors are only logged, leaving the screen unchanged.
     */
    fun getCurrentUser() {
        unSubscribeOnDetachView(
                loginUseCase.getCurrentUser()
                        .subscribeOn(schedulers.io())
                        .observeOn(schedulers.ui())
                        .subscribe({ user ->
                            if (user != User.INVALID_USER) {
                                view?.finishLogin(user, null)
                            }
                        }, { e ->
                            Timber.e(e)
                        })
        )
    }

    fun loggedInUser(): LoggedInUser {
        return loginUseCase.loggedInUser
    }

    /**
     * The username is checked first, so an empty username reports only its own message and logs
     * empty_username; a false result stops the caller from sending any request.
     */
    private fun validateInput(username: String, password: String): Boolean {
        if (username.isEmpty() || username.matches("".toRegex())) {
            view?.displayError(getLocalizedString("login.error.mozalogin.email.empty"))
            mozaBookLogger.log("login_fail", "reason", "empty_username")
            return false
        }
        if (password.isEmpty() || username.matches("".toRegex())) {
            view?.displayError(getLocalizedString("login.error.password.empty"))
            mozaBookLogger.log("login_fail", "reason", "empty_password")
            return false
        }
        return true

    }

    private fun logSuccessLogin() {
        mozaBookLogger.log("LOGIN_USER", "success", "true")
    }

    /**
     * Logs the outcome first and then the message; a null message is written as the text null, so
     * the message event is always logged.
     */
    private fun logFailedLogin(message: String?) {
        mozaBookLogger.log("LOGIN_USER", "success", "false")
        message?.let {
            mozaBookLogger.log("LOGIN_USER", "message", message)
        } ?: mozaBookLogger.log("LOGIN_USER", "message", "null")

    }

    /**
     * Dagger Lazy resolves LogoutUseCase only when logout is first called.
     */
    fun logout(deleteUser: Boolean, context: Context) {
        logoutUseCase.get().logout(deleteUser, context)
    }

    /**
     * The reminder control stays disabled until the request ends, in either callback, so no second
     * request can start while one is pending.
     */
    fun forgottenPassword(usernameOrEmail: String) {
        view?.disablePasswordReminder()
        unSubscribeOnDetachView(
                mozaWebApi.forgottenPassword(usernameOrEmail)
                        .subscribeOn(schedulers.io())
                        .observeOn(schedulers.ui())
                        .subscribe({ forgottenPasswordState ->
                            view?.enablePasswordReminder()
                            when (forgottenPasswordState) {
                                is Success -> {
                                    val response = forgottenPasswordState.response
                                    // If no email was sent: with no user found it reports user not
                                    // found, with a user but no email it reports an empty email,
                                    // and otherwise the failure message names the email.
                                    if (!response.emailSent) {
                                        if (!response.userFound) {
                                            view?.displayError(getLocalizedString("login.error.user.not.found"))
                                        } else {
                                            if (response.email == null) {
                                                view?.displayError(getLocalizedString("login.error.email.empty"))
                                            } else {
                                                // Localized texts store line breaks as a literal
                                                // backslash-n; turning that into %n lets
                                                // String.format emit a line separator while
                                                // inserting the email.
                                                var message = String.format(
                                                        getLocalizedString("login.error.forgotten.password.failed").replace("\\n", "%n"),
                                                        response.email)
                                                view?.displayError(message)
                                            }
                                        }
                                    } else {
                                        var message = String.format(
                                                getLocalizedString("login.forgotten.password.success").replace("\\n", "%n"),
                                                response.email
                                        )
                                        // The success message is also shown through displayError.
                                        view?.displayError(message)
                                    }
                                }
                                is Failed -> {
                                    view?.displayError(getLocalizedString("error.general"))
                                }
                                else -> {} // RetryOnDifferentServer is turned into an error in MozaWebApi
                            }
                        }, { e ->
                            view?.enablePasswordReminder()
                            view?.displayError(getLocalizedString("error.general"))
                            Timber.e(e, "forgotten_password")
                        })
        )
    }

    fun getVersionAndServerInfo(): String {
        return getAppVersionAndServerInfoUseCase.invoke()
    }

    fun getRegistrationUrl(lang: String): String {
        return apiHelper.mozaWebRegistrationUrl(lang)
    }

    /**
     * Only the exact, case-sensitive provider Custom leaves out the provider parameter; for
     * example, provider abc adds provider=abc ahead of the redirect and prompt parameters, and
     * createLocalizedUrl applies the language.
     */
    fun getSocialLoginUrl(provider: String, lang: String): String {
        return if (provider.compareTo("Custom") == 0) {
            apiHelper.createLocalizedUrl("/Social/custom?mw_redirect_uri=mozabookandroid://login&prompt=login", lang)
        } else {
            apiHelper.createLocalizedUrl("/Social/custom?provider=$provider&mw_redirect_uri=mozabookandroid://login&prompt=login", lang)
        }
    }

    /**
     * The loader and button are reset first, while the view is still reachable, and only then does
     * the base class detach it.
     */
    override fun detachView() {
        resetViews()
        super.detachView()
    }

    private fun resetViews() {
        view?.let {
            it.hideLoader()
            it.showLoginButton()
        }
    }
}
