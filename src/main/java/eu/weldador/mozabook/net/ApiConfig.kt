/*
 * Builds the app's server endpoint URLs from server settings held in ServerPreferences. Each URL
 * is recomputed on every call from the stored base or main URL, so changeServer affects all later
 * URLs without rebuilding this singleton. Plain endpoints join the base URL with a path constant,
 * while localized ones put a language segment between base and path. The device licence endpoints
 * can use the main URL instead. ApiHelper wraps several of these builders.
 */
package eu.weldador.mozabook.net

import eu.weldador.mozabook.data.preferences.ServerPreferences
import eu.weldador.mozabook.net.entities.Server
import eu.weldador.mozabook.utils.UrlUtils

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ApiConfig @Inject constructor(private val serverPreferences: ServerPreferences) {

    /**
     * Read from preferences on every access. The !! throws a NullPointerException if no base URL
     * is stored, so every builder except activateDeviceLicenceUrl and
     * deactivateDeviceLicenceMainUrl fails that way.
     */
    private val baseUrl: String
        get() = serverPreferences.baseUrl.get()!!

    /**
     * Kept apart from baseUrl and never written by changeServer. Here only the device licence
     * builders use it, and it throws like baseUrl when unset.
     */
    val mainUrl: String
        get() = serverPreferences.mainUrl.get()!!

    /**
     * Stored id of the selected server, written by changeServer; throws if none is stored.
     */
    val currentServerId: String
        get() = serverPreferences.serverId.get()!!

    fun configUrl(): String = createUrl(CONFIG)

    fun authUrl(): String = createUrl(AUTH)

    fun requestMwIdUrl(): String = createUrl(REQUEST_MW_ID)

    fun logoutUrl(): String = createUrl(LOG_OUT)

    fun homeworkUrl(): String = createUrl(HOMEWORK)

    fun bookListUrl(): String = createUrl(BOOK_LIST)

    fun bookletListUrl(): String = createUrl(BOOKLET_LIST)

    fun bookletDetailsUrl(): String = createUrl(BOOKLET_DETAILS)

    fun toolListUrl(): String = createUrl(TOOL_LIST)

    fun uploadLogUrl(): String = createUrl(UPLOAD_LOG)

    fun feedbackUrl(): String = createUrl(FEEDBACK)

    fun changePassword(): String = createUrl(CHANGE_PASSWORD)

    fun fileListUrl(): String = createUrl(FILE_LIST)

    /**
     * Localized: the language goes between base URL and path, so lang "hu" gives base, then "hu",
     * then the region path.
     */
    fun regionUrl(lang: String): String = createLocalizedUrl(REGION, lang)

    fun redeemCodeUrl(): String = createUrl(REDEEM_CODE)

    fun layerListUrl(): String = createUrl(LAYER_LIST)

    fun uploadEventLogUrl(): String = createUrl(UPLOAD_EVENT_LOG)

    fun bookLicensesUrl(): String = createUrl(BOOK_LICENSE)

    fun localizedWeeklyExerciseUrl(lang: String): String = createLocalizedUrl(WEEKLY_EXERCISE, lang)

    fun mozaWebRegistrationUrl(lang: String): String = createLocalizedUrl(MOZAWEB_REGISTRATION, lang)

    fun forgottenPasswordUrl(lang: String): String = createLocalizedUrl(FORGOTTEN_PASSWORD, lang)

    fun webShopUrl(lang: String): String = createLocalizedUrl(WEB_SHOP, lang)

    fun activationUrl(lang: String): String = createLocalizedUrl(ACTIVATION, lang)

    fun premiumShopUrl(lang: String): String = createLocalizedUrl(PREMIUM_SHOP, lang)

    fun mediaLibraryList(lang: String): String = createLocalizedUrl(MEDIA_LIBRARY_LIST, lang)

    fun mediaLibraryFavourites(lang: String): String = createLocalizedUrl(MEDIA_LIBRARY_FAVOURITES, lang)

    fun toggleFavourite(): String = createUrl(MEDIA_LIBRARY_TOGGLE_FAVOURITE)

    fun mediaItems(lang: String): String = createLocalizedUrl(MEDIA_LIBRARY_ITEM_DETAILS, lang)

    fun emailCheck(lang: String): String = createLocalizedUrl(REGISTRATION_EMAIL_CHECK, lang)

    fun resendActivationEmail(lang: String): String = createLocalizedUrl(RESEND_ACTIVATION_EMAIL, lang)

    fun searchInstitute(): String = createUrl(SEARCH_INSTITUTE)

    fun joinInstitute(): String = createUrl(JOIN_INSTITUTE)

    fun addInstitute(): String = createUrl(ADD_INSTITUTE)

    fun regionAdmin1List(): String = createUrl(ADMIN_1_LIST)

    fun regionAdmin2List(): String = createUrl(ADMIN_2_LIST)

    fun logEndpoints() = createUrl(LOG_ENDPOINTS)

    fun updateDocumentViewUrl(lang: String): String = createLocalizedUrl(UPDATE_DOCUMENT_VIEW, lang)

    /**
     * Builds a URL for any path on the base URL; ApiHelper calls it with an empty path for its
     * baseUrl.
     */
    fun customUrl(path: String = ""): String {
        return createUrl(path)
    }

    fun customLocalizedUrl(path: String, lang: String): String {
        return createLocalizedUrl(path, lang)
    }

    /**
     * Activation goes to the main URL, not the selected server's base URL.
     */
    fun activateDeviceLicenceUrl() = UrlUtils.createUrl(mainUrl, ACTIVATE_DEVICE_LICENCE)

    /**
     * Deactivation exists for both roots: this one targets the current base URL, the next one the
     * main URL.
     */
    fun deactivateDeviceLicenceBaseUrl() = UrlUtils.createUrl(baseUrl, Companion.DEACTIVATE_DEVICE_LICENSE)

    fun deactivateDeviceLicenceMainUrl() = UrlUtils.createUrl(mainUrl, Companion.DEACTIVATE_DEVICE_LICENSE)

    /**
     * Switches the selected server by writing its id, base URL and download URL, then setting
     * serverChanged; mainUrl is left as it was.
     */
    fun changeServer(server: Server) {
        serverPreferences.serverId.set(server.id)
        serverPreferences.baseUrl.set(server.urlWithProtocol())
        serverPreferences.downloadUrl.set(server.downloadUrl)
        serverPreferences.serverChanged.set(true)
    }

    /**
     * Appends the book id to the books path, so bid "42" gives "api/v1/mobile/books/42" joined to
     * the base URL.
     */
    fun checkLatestBook(bid: String = ""): String {
        return createLatestBookUrl("$BOOK_BY_ID/$bid")
    }

    private fun createUrl(path: String): String {
        return UrlUtils.createUrl(baseUrl, path)
    }

    /**
     * Joins twice, first the base URL with the language, then that result with the path, so the
     * language always precedes the path.
     */
    private fun createLocalizedUrl(path: String, lang: String): String {
        val withLanguage = UrlUtils.createUrl(baseUrl, lang)
        return UrlUtils.createUrl(withLanguage, path)
    }

    private fun createLatestBookUrl(path: String): String {
        return UrlUtils.createUrl(baseUrl, path)
    }

    /**
     * Picks the tool path by substring match against UNITY_TOOLS. The loop never stops early, so
     * the last matching entry wins. For example, "zongora" selects "tool/zongora/open", while an
     * empty toolName matches every entry and selects "tool/ritmusgep/open". With no match, link
     * stays empty and is still passed on as the path.
     */
    fun createUnityToolUrl(toolName: String, lang: String): String {
        var link = ""
        UNITY_TOOLS.forEach { tool ->
            if (tool.contains(toolName)) {
                link = tool
            }
        }
        return createLocalizedUrl(link, lang)
    }

    /**
     * Paths are relative to the base URL; some start with a slash and some do not, and UrlUtils
     * does the joining.
     */
    companion object {
        private const val AUTH: String = "Mobile/api/auth"
        private const val REQUEST_MW_ID: String = "Auth/api/requestMwId"
        private const val LOG_OUT: String = "Mobile/api/logout"
        private const val HOMEWORK: String = "Mobile/api/listAllHomework"
        private const val BOOK_LIST = "Mobile/api/book_list"
        private const val BOOKLET_LIST = "Mobile/api/booklet_list"
        private const val BOOKLET_DETAILS = "Mobile/api/booklets"
        private const val TOOL_LIST = "Mobile/api/tool_list"
        private const val UPLOAD_LOG = "Mobile/api/upload_log"
        private const val FEEDBACK = "Mobile/api/feedback"
        private const val CHANGE_PASSWORD = "Mobile/api/change_password"
        private const val FILE_LIST = "Mobile/api/lexikonFileList"
        private const val REGION = "Mobile/api/region"
        private const val REDEEM_CODE = "Mobile/api/redeem_book_code"
        private const val LAYER_LIST = "Mobile/api/layer_list"
        private const val UPLOAD_EVENT_LOG = "Mobile/api/uploadEventLogs"
        private const val BOOK_LICENSE = "Mobile/api/book_license"
        private const val WEEKLY_EXERCISE = "tool/hetigyakorlo/open"
        /**
         * WEB_SHOP and ACTIVATION already carry a query string, so ApiHelper appends further
         * parameters with & rather than ?.
         */
        private const val WEB_SHOP = "/course.php?cmd=book_list"
        private const val ACTIVATION = "/course.php?cmd=code"
        private const val ACTIVATE_DEVICE_LICENCE = "Mobile/api/activateDeviceLicence"
        private const val DEACTIVATE_DEVICE_LICENSE = "Mobile/api/deactivateDeviceLicence"

        private const val MOZAWEB_REGISTRATION = "/User/createAccount?mw_redirect_uri=mozabookandroid://registration"
        private const val FORGOTTEN_PASSWORD = "Mobile/api/forgotten_password"
        private const val CONFIG = "Mobile/api/mw_config"
        private const val PREMIUM_SHOP = "/shop.php?cmd=software_details&type=mozaweb"
        private const val MEDIA_LIBRARY_LIST = "/Media/api/list"
        private const val MEDIA_LIBRARY_FAVOURITES = "/Media/api/favorites"
        private const val MEDIA_LIBRARY_TOGGLE_FAVOURITE = "/Media/api/toggleLexikonFavorite"
        private const val MEDIA_LIBRARY_ITEM_DETAILS = "/Media/api/detail"
        private const val REGISTRATION_EMAIL_CHECK = "/User/api/regcheck"
        private const val RESEND_ACTIVATION_EMAIL = "User/api/activate_mail_resend"
        private const val SEARCH_INSTITUTE = "Mobile/api/searchInstitute"
        private const val JOIN_INSTITUTE = "User/api/join_institute"
        private const val ADD_INSTITUTE = "Mobile/api/addInstitute"
        private const val ADMIN_1_LIST = "geodb/api/getAdmin1List"
        private const val ADMIN_2_LIST = "geodb/api/getAdmin2List"
        private const val LOG_ENDPOINTS = "api/v1/Statistics/eventlog/parameters"
        private const val BOOK_BY_ID = "api/v1/mobile/books"
        private const val UPDATE_DOCUMENT_VIEW = "api/v1/mozabook/update-document-view"
        /**
         * Order matters: createUnityToolUrl keeps the last entry that contains the tool name.
         */
        private val UNITY_TOOLS = arrayOf(
            "tool/sakk/open",
            "tool/zongora/open",
            "tool/metronom/open",
            "tool/ritmusgep/open"
        )
    }
}
