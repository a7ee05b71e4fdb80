/*
 * Thin facade over ApiConfig that forwards URL requests and adds only the activation code
 * parameter.
 */
package eu.weldador.mozabook.net

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ApiHelper @Inject constructor(private val apiConfig: ApiConfig) {
    /**
     * Recomputed on every read, so it follows changeServer; it calls ApiConfig.customUrl with an
     * empty path.
     */
    val baseUrl: String
        get() = apiConfig.customUrl("")

    fun getWebShopUrl(lang: String): String {
        return apiConfig.webShopUrl(lang)
    }

    /**
     * Appends the code as given, so code "ABC" yields the localized activation URL followed by
     * "&code=ABC"; the & fits because ACTIVATION already holds a query string.
     */
    fun getActivationUrl(lang: String, code: String): String {
        return apiConfig.activationUrl(lang) + "&code=" + code
    }

    fun getBuyPremiumUrl(lang: String): String {
        return apiConfig.premiumShopUrl(lang)
    }

    fun createUrl(path: String): String {
        return apiConfig.customUrl(path)
    }

    fun mozaWebRegistrationUrl(lang: String): String {
        return apiConfig.mozaWebRegistrationUrl(lang)
    }

    fun createLocalizedUrl(path: String, lang: String): String {
        return apiConfig.customLocalizedUrl(path, lang)
    }

    fun createLocalizedWeeklyExerciseUrl(lang: String): String {
        return apiConfig.localizedWeeklyExerciseUrl(lang)
    }

    fun createUnityToolUrl(toolName: String, lang: String): String {
        return apiConfig.createUnityToolUrl(toolName, lang)
    }
}
