/*
 * Binds the app's preference storage: the default SharedPreferences and the private "MOZABOOK"
 * file. Each key is wrapped in a singleton typed preference under a @Named qualifier. Most keys
 * live in the MOZABOOK file; only the latest version code and the homework notification flag read
 * the default file. Eight server-related preferences are also bundled into one ServerPreferences
 * object, which NetworkModule reads. Consumers must request both the same name and the declared
 * type, because some providers return concrete BooleanPreference or StringPreference rather than
 * the interface types.
 */
package eu.weldador.mozabook.di.modules

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import dagger.Module
import dagger.Provides
import eu.weldador.mozabook.data.preferences.BooleanPreference
import eu.weldador.mozabook.data.preferences.BooleanPreferenceType
import eu.weldador.mozabook.data.preferences.IntPreference
import eu.weldador.mozabook.data.preferences.IntPreferenceType
import eu.weldador.mozabook.data.preferences.ServerPreferences
import eu.weldador.mozabook.data.preferences.StringPreference
import eu.weldador.mozabook.data.preferences.StringPreferenceType
import javax.inject.Named
import javax.inject.Singleton

@Module
class PreferencesModule {

    @Provides
    @Singleton
    fun provideSharedPreferences(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Opens the same "MOZABOOK" file name as the "mozabook" binding in MozaBookPreferencesModule,
     * so both qualifiers read and write one shared file.
     */
    @Provides
    @Named("mozabook_prefs")
    @Singleton
    fun provideMozaBookPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(PREF_NAME_MOZABOOK, Context.MODE_PRIVATE)

    @Provides
    @Named("app_version_check_time")
    @Singleton
    fun provideAppVersionCheckTimePref(
        @Named("mozabook_prefs") mozabookPrefs: SharedPreferences
    ): StringPreferenceType =
        StringPreference(mozabookPrefs, PREF_VERSION_CHECK_TIME)

    @Provides
    @Named("previous_app_version")
    @Singleton
    fun providePreviousAppVersionPref(
        @Named("mozabook_prefs") mozabookPrefs: SharedPreferences
    ): StringPreferenceType =
        StringPreference(mozabookPrefs, PREF_LAST_INSTALLED_VERSION)

    /**
     * Stored as an int in the default file under the key "PREF_LATEST_APP_VERSION", which differs
     * from the constant's name. The other version keys are strings in MOZABOOK.
     */
    @Provides
    @Named("latest_app_version_code")
    @Singleton
    fun provideLastAppVersionCode(
        sharedPreferences: SharedPreferences
    ): IntPreferenceType =
        IntPreference(sharedPreferences, PREF_NEWEST_APP_VERSION_CODE)

    @Provides
    @Named("server_id")
    @Singleton
    fun provideServerIdPref(
        @Named("mozabook_prefs") mozabookPrefs: SharedPreferences
    ): StringPreferenceType =
        StringPreference(mozabookPrefs, PREF_SERVER_ID, "HU_01")

    @Provides
    @Named("base_url")
    @Singleton
    fun provideBaseUrlPref(
        @Named("mozabook_prefs") mozabookPrefs: SharedPreferences
    ): StringPreferenceType =
        StringPreference(mozabookPrefs, PREF_BASE_URL, "https://www.portal.example")

    @Provides
    @Named("main_url")
    @Singleton
    fun provideMainUrlPref(
        @Named("mozabook_prefs") mozabookPrefs: SharedPreferences
    ): StringPreferenceType =
        StringPreference(mozabookPrefs, PREF_MAIN_URL, "https://www.portal.example")

    @Provides
    @Named("download_url")
    @Singleton
    fun provideDownloadUrlPref(
        @Named("mozabook_prefs") mozabookPrefs: SharedPreferences
    ): StringPreferenceType =
        StringPreference(mozabookPrefs, PREF_DOWNLOAD_URL)

    @Provides
    @Named("country_code")
    @Singleton
    fun provideCountryCodePref(
        @Named("mozabook_prefs") mozabookPrefs: SharedPreferences
    ): StringPreferenceType =
        StringPreference(mozabookPrefs, PREF_COUNTRY_CODE)

    @Provides
    @Named("web_shop_enabled")
    @Singleton
    fun provideWebshopEnabledPreference(
        @Named("mozabook_prefs") mozabookPrefs: SharedPreferences
    ): BooleanPreferenceType =
        BooleanPreference(mozabookPrefs, PREF_WEB_SHOP_ENABLED, true)

    @Provides
    @Named("disabled_web_domains")
    @Singleton
    fun provideDisabledWebDomainsPreference(
        @Named("mozabook_prefs") mozabookPrefs: SharedPreferences
    ): StringPreferenceType =
        StringPreference(mozabookPrefs, PREF_DISABLED_WEB_DOMAINS, "")

    @Provides
    @Named("is_server_changed")
    @Singleton
    fun provideIsServerChangedPreference(
        @Named("mozabook_prefs") mozabookPrefs: SharedPreferences
    ): BooleanPreferenceType =
        BooleanPreference(mozabookPrefs, SERVER_CHANGED, false)

    /**
     * Collects the eight server-related preferences into one object. Because each is a singleton,
     * it holds the same instances that are injected by name elsewhere.
     */
    @Provides
    @Singleton
    fun provideServerPreferences(
        @Named("server_id") serverIdPref: StringPreferenceType,
        @Named("base_url") baseUrlPref: StringPreferenceType,
        @Named("main_url") mainUrlPref: StringPreferenceType,
        @Named("download_url") downloadUrlPref: StringPreferenceType,
        @Named("country_code") countryCodePref: StringPreferenceType,
        @Named("web_shop_enabled") webShopEnabledPref: BooleanPreferenceType,
        @Named("disabled_web_domains") disabledWebDomains: StringPreferenceType,
        @Named("is_server_changed") serverChanged: BooleanPreferenceType
    ): ServerPreferences = ServerPreferences(
        serverId = serverIdPref,
        baseUrl = baseUrlPref,
        mainUrl = mainUrlPref,
        downloadUrl = downloadUrlPref,
        countryCode = countryCodePref,
        webShopEnabled = webShopEnabledPref,
        disabledWebDomains = disabledWebDomains,
        serverChanged = serverChanged
    )

    @Provides
    @Named("qr_link_list_md5")
    @Singleton
    fun provideQrListMd5Preference(
        @Named("mozabook_prefs") mozabookPrefs: SharedPreferences
    ): StringPreferenceType = StringPreference(mozabookPrefs, PREF_QR_LINK_MD5)

    @Provides
    @Named("qr_link_list_check_time")
    @Singleton
    fun provideQrLisCheckTimePreference(
        @Named("mozabook_prefs") mozabookPrefs: SharedPreferences
    ): StringPreferenceType = StringPreference(mozabookPrefs, PREF_QR_LINK_CHECK_TIME)

    /**
     * Declared as BooleanPreference, not BooleanPreferenceType, so injection sites must ask for
     * the concrete type with the "db_initialized" name or Dagger finds no binding.
     */
    @Provides
    @Named("db_initialized")
    @Singleton
    fun provideDbInitializedPreference(
        @Named("mozabook_prefs") mozabookPrefs: SharedPreferences
    ): BooleanPreference = BooleanPreference(mozabookPrefs, PREF_DB_INITIALIZED, false)

    @Provides
    @Named("upload_log_time_preference")
    @Singleton
    fun provideUploadLogTimePreference(
        @Named("mozabook_prefs") mozabookPrefs: SharedPreferences
    ): StringPreferenceType = StringPreference(mozabookPrefs, PREF_UPLOAD_LOG_TIME)

    @Provides
    @Named("upload_event_log_time_preference")
    @Singleton
    fun provideUploadEventLogTimePreference(
        @Named("mozabook_prefs") mozabookPrefs: SharedPreferences
    ): StringPreferenceType = StringPreference(mozabookPrefs, PREF_UPLOAD_EVENT_LOG_TIME)

    @Provides
    @Named("force_checked_tool_translates")
    @Singleton
    fun provideIsForcedCheckToolTranslatesPreference(
        @Named("mozabook_prefs") mozabookPrefs: SharedPreferences
    ): BooleanPreferenceType = BooleanPreference(mozabookPrefs, PREF_IS_TOOL_TRANSLATES_FORCE_CHECKED, false)

    @Provides
    @Named("old_3d_scenes_checked")
    @Singleton
    fun provideOld3DScenesCheckedPreference(
        @Named("mozabook_prefs") mozabookPrefs: SharedPreferences
    ): BooleanPreferenceType = BooleanPreference(mozabookPrefs, PREF_OLD_3D_SCENES_CHECKED, false)

    /**
     * Not scoped, and returns a plain Boolean read from the default file at injection time, false
     * when the key is absent. Each consumer therefore holds a snapshot, and a later change to
     * "homework_notifications" reaches only objects injected after it.
     */
    @Provides
    @Named("homework_notification_settings")
    fun provideHomeworkNotificationPreference(
        sharedPreferences: SharedPreferences
    ) = sharedPreferences.getBoolean("homework_notifications", false)

    /**
     * The key the device licence screen stores in the MOZABOOK file.
     */
    @Provides
    @Named("deviceLicence")
    @Singleton
    fun provideDeviceLicencePreference(@Named("mozabook_prefs") deviceLicence: SharedPreferences): StringPreference =
        StringPreference(deviceLicence, PREF_DEVICE_LICENCE, "")

    /**
     * Like the device licence binding, returns the concrete StringPreference, so consumers inject
     * StringPreference with this name; both keys live in MOZABOOK.
     */
    @Provides
    @Named("deviceLicenceDeadLine")
    @Singleton
    fun provideDeviceLicenceDeadLinePreference(@Named("mozabook_prefs") deviceLicence: SharedPreferences): StringPreference =
        StringPreference(deviceLicence,PREF_DEVICE_LICENCE_DEADLINE,"")

    companion object {

        private const val PREF_NAME_MOZABOOK = "MOZABOOK"

        // Only these three keys are public; they hold the same strings as their private
        // counterparts, so other code can address those MOZABOOK entries directly.
        const val SERVER_CHANGED = "is_server_changed"
        const val DISABLED_WEB_DOMAINS = "disabled_web_domains"
        const val WEB_SHOP_ENABLED = "web_shop_enabled"

        // Changing any key string here points its preference at a new, empty entry, and data saved
        // under the old key is no longer read.
        private const val PREF_VERSION_CHECK_TIME = "version_check_time"

        private const val PREF_LAST_INSTALLED_VERSION = "last_installed_version"

        private const val PREF_NEWEST_APP_VERSION_CODE = "PREF_LATEST_APP_VERSION"

        private const val PREF_SERVER_ID = "server_id"

        private const val PREF_BASE_URL = "base_url"

        private const val PREF_MAIN_URL = "main_url"
        private const val PREF_DISABLED_WEB_DOMAINS = "disabled_web_domains"

        private const val PREF_DOWNLOAD_URL = "download_url"

        private const val PREF_COUNTRY_CODE = "country_code"

        private const val PREF_WEB_SHOP_ENABLED = "web_shop_enabled"

        private const val PREF_IS_SERVER_CHANGED = "is_server_changed"

        private const val PREF_QR_LINK_MD5 = "qr_link_md5"
        private const val PREF_QR_LINK_CHECK_TIME = "qr_link_check_time"

        private const val PREF_DB_INITIALIZED = "db_initialized"

        private const val PREF_UPLOAD_LOG_TIME = "upload_log_time"

        private const val PREF_UPLOAD_EVENT_LOG_TIME = "upload_event_log_time"

        private const val PREF_IS_TOOL_TRANSLATES_FORCE_CHECKED = "is_tool_translates_force_checked"

        private const val PREF_OLD_3D_SCENES_CHECKED = "old_3d_scenes_checked"

        // Key lookups are case sensitive, so these capitalised names must match exactly what is
        // stored.
        private const val PREF_DEVICE_LICENCE = "DeviceLicence"

        private const val PREF_DEVICE_LICENCE_DEADLINE = "DeviceLicenceDeadLine"
    }
}
