/*
 * Decides whether a URL's host is blocked by matching it against the comma-separated
 * disabled-domain list in server preferences.
 */
package eu.weldador.mozabook.ui.webview

import eu.weldador.mozabook.data.preferences.ServerPreferences
import eu.weldador.mozabook.ui.BasePresenter
import javax.inject.Inject
import javax.inject.Named

class WebViewPresenter @Inject constructor(
        val serverPreferences: ServerPreferences,
        @Named("user-agent") val mbUserAgent: String) : BasePresenter<WebPlayerView>() {

    fun isDomainDisabled(url: String): Boolean {
        val disabledDomains = serverPreferences.disabledWebDomains.get()!!
        if (disabledDomains.isEmpty()) {
            return false
        }

        val host = url.replace("://", "").split("/").first()

        disabledDomains.split(",").forEach {
            if (host.contains(it)) {
                return true
            }
        }

        return false
    }

}
