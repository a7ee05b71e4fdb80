/*
 * Maps the server's configuration JSON onto typed properties through each SerializedName key, and
 * adds a few derived views of those values. The companion supplies a ready-made invalid
 * configuration, and the social provider helpers give counted, indexed access to the provider
 * list.
 */
package eu.weldador.mozabook.net.entities

import com.google.gson.annotations.SerializedName

/** Configuration returned by the mozaweb server. */
data class MozawebConfig(
    @SerializedName("app_version") val latestAppVersionNumber: Int = 0,
    @SerializedName("app_min_version") val requiredMinAppVersion: Int = 0,
    @SerializedName("webshop_enabled") val isWebShopEnabled: Boolean = false,
    @SerializedName("base_server") val baseServer: Server,
    @SerializedName("social_providers") val socialProviders: ArrayList<SocialProvider> = ArrayList(),
    @SerializedName("qr_code_list_url") val qrCodeListUrl: String? = null,
    @SerializedName("qr_code_list_md5") val qrMd5: String? = null,
    @SerializedName("disabled_webview_domains") val disabledDomains: List<String> = emptyList(),
    @SerializedName("session_id") val phpSession: String? = null
) {
    companion object {
        /**
         * Only the base server is given, so every other field takes its declared default: versions
         * 0, web shop off, empty lists and null strings.
         */
        val INVALID_CONFIG = MozawebConfig(baseServer = Server.invalidServer)
    }

    // Gson may leave the list null despite its declared type
    val disabledDomainsAsString: String
        get() = disabledDomains?.joinToString(",") ?: ""

    val numberOfSocialProviders: Int
        get() = socialProviders.size

    /**
     * Valid indices run from 0 up to numberOfSocialProviders minus one; any other index throws
     * IndexOutOfBoundsException.
     */
    fun getSocialProvider(index: Int): SocialProvider = socialProviders[index]
}
