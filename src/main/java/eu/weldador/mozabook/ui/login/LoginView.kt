/*
 * Callbacks a login presenter drives: loader and login-button visibility, enabling buttons and the
 * password reminder, errors shown as text or by language key, the legal notice, finishing login
 * with user and recently opened data, and opening an online 3D URL.
 */
package eu.weldador.mozabook.ui.login

import eu.weldador.mozabook.beans.User
import eu.weldador.mozabook.net.entities.AuthResponse

interface LoginView {

    fun displayError(message: String)

    fun showLoader()

    fun hideLoader()

    fun hideLoginButton()

    fun showLoginButton()

    fun disableButtons()

    fun enableButtons()

    fun logFailedLogin()

    fun disablePasswordReminder()

    fun enablePasswordReminder()

    fun displayLegalNotice(url: String?)

    fun finishLogin(user: User?, recentlyOpened: AuthResponse.RecentlyOpened?)

    fun openOnline3D(url: String)

    fun displayErrorToast(langKey: String)

    fun displayLocalizedErrorMessage(langItemKey: String)
}
