/*
 * Backs the navigation view with account and settings actions: it builds the web shop address,
 * reports premium rights, logs out and stores the chosen menu item. Each method hands off to one
 * injected collaborator, and the presenter keeps no state of its own.
 */
package eu.weldador.mozabook.ui.common.navigation

import android.content.Context
import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.data.preferences.IntPreferenceType
import eu.weldador.mozabook.data.preferences.ServerPreferences
import eu.weldador.mozabook.domain.logout.LogoutUseCase
import eu.weldador.mozabook.net.ApiHelper
import eu.weldador.mozabook.ui.BasePresenter
import javax.inject.Inject
import javax.inject.Named

class NavigationPresenter
@Inject
constructor(
    val apiHelper: ApiHelper,
    val loginRepository: LoginRepository,
    val logoutUseCase: LogoutUseCase,
    val serverPreferences: ServerPreferences,
    @Named("selected_hamburger_menu_item_id")
    val selectedMenuPreference: IntPreferenceType
) : BasePresenter<NavigationView>() {

    fun getWebShopUrl(languageCode: String): String {
        val webShopUrl = apiHelper.getWebShopUrl(languageCode)

        // The check is a plain substring test, so the session id is appended only when "SID"
        // appears nowhere in the address; for example "…?lang=en" becomes "…?lang=en&SID="
        // followed by the session id.
        return if (!webShopUrl.contains("SID"))
            webShopUrl + "&SID=" + loginRepository.phpSessionId
        else {
            webShopUrl
        }
    }

    fun hasCurrentUserPremiumRights(): Boolean
        = loginRepository.currentUser?.hasPremiumRights() ?: false

    fun logout(context: Context) {
        logoutUseCase.logout(false, context)
    }

    fun isWebShopEnabled(): Boolean = serverPreferences.isWebShopEnabled

    fun saveSelectedPreference(selectedMenuPreferenceId: Int)
            = selectedMenuPreference.set(selectedMenuPreferenceId)

}
