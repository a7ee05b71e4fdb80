/*
 * Groups the stored settings that describe the active server, each injected by its own name, and
 * updates them together. changeServer copies every address field from a Server entity.
 * changeDomain switches to a bare domain, drops the server-specific fields and raises the changed
 * flag. clear removes every setting. The two web-shop properties read the stored flag again on
 * each access.
 */
package eu.weldador.mozabook.data.preferences

import eu.weldador.mozabook.net.entities.Server
import javax.inject.Inject
import javax.inject.Named

data class ServerPreferences @Inject constructor(
    @Named("server_id") val serverId: StringPreferenceType,
    @Named("base_url") val baseUrl: StringPreferenceType,
    @Named("main_url") val mainUrl: StringPreferenceType,
    @Named("download_url") val downloadUrl: StringPreferenceType,
    @Named("country_code") val countryCode: StringPreferenceType,
    @Named("web_shop_enabled") val webShopEnabled: BooleanPreferenceType,
    @Named("disabled_web_domains") val disabledWebDomains: StringPreferenceType,
    @Named("is_server_changed") val serverChanged: BooleanPreferenceType,
) {
    val isWebShopEnabled: Boolean
        get() = webShopEnabled.get()

    val isWebShopDisabled: Boolean
        get() = !isWebShopEnabled

    fun changeServer(server: Server, isWebShopEnabled: Boolean? = null, disabledDomains: String? = null) {
        serverId.set(server.id)
        baseUrl.set(server.url)
        mainUrl.set(server.mainUrl)
        downloadUrl.set(server.downloadUrl)
        countryCode.set(server.countryCode)

        // A null argument keeps the previously stored value instead of resetting it; the domain
        // list below follows the same rule.
        if (isWebShopEnabled != null) {
            webShopEnabled.set(isWebShopEnabled)
        }

        if (disabledDomains != null) {
            disabledWebDomains.set(disabledDomains)
        }
    }

    /**
     * mainUrl is left as it was here, and serverChanged is set to true only by this method; clear
     * is what removes it.
     */
    fun changeDomain(domainId: String, domain: String) {
        serverId.set(domainId)
        baseUrl.set(domain)
        downloadUrl.delete()
        countryCode.delete()
        webShopEnabled.delete()
        disabledWebDomains.delete()
        serverChanged.set(true)
    }

    /**
     * Unlike changeDomain, this also removes mainUrl and the serverChanged flag.
     */
    fun clear() {
        serverId.delete()
        baseUrl.delete()
        mainUrl.delete()
        downloadUrl.delete()
        countryCode.delete()
        webShopEnabled.delete()
        disabledWebDomains.delete()
        serverChanged.delete()
    }
}
