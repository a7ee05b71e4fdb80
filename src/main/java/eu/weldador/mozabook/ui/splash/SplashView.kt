/*
 * Declares the callbacks the splash presenter drives: navigation to update, login or finish, error
 * display, event logging and legal notice display.
 */
package eu.weldador.mozabook.ui.splash

import eu.weldador.mozabook.data.login.model.LoggedInUser
import eu.weldador.mozabook.net.entities.AuthResponse

interface SplashView {
    /**
     * The presenter calls only the overload that also takes recently opened data.
     */
    fun finishAfterSuccessLogin(user: LoggedInUser)
    fun finishAfterSuccessLogin(user: LoggedInUser, recentlyOpened: AuthResponse.RecentlyOpened?)
    fun startUpdateActivity(isUpdateMandatory: Boolean)
    fun startLoginActivity()
    fun logEvent(type: String, data: String?)
    fun finishWithError(throwable: Throwable)
    fun finishActivity()
    fun checkLogin()
    fun displayErrorDialog(langKey: String)
    fun sendRecentlyOpenedUpdate()
    fun displayLegalNotice(url: String)
}
