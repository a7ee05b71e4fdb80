/*
 * Sends the app's analytics to Firebase: screen names, user properties and events go to Firebase
 * Analytics, while logUser tags Crashlytics reports with the user and device. Fixed events such as
 * login and sign-out are logged with no parameters, and openExtra builds its event name and info
 * from the extra before handing them to sendEvent.
 */
package eu.weldador.mozabook.utils.analytics

import android.app.Activity
import android.os.Build
import android.os.Bundle

import androidx.core.util.Pair

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

import eu.weldador.mozabook.data.VersionInfo
import eu.weldador.mozabook.data.login.model.LoggedInUser
import eu.weldador.mozabook.database.entities.Extra
import eu.weldador.mozabook.utils.DeviceHelper
import eu.weldador.mozabook.utils.Language

class ProductionMbAnalyticsImpl(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val versionInfo: VersionInfo,
    private val deviceHelper: DeviceHelper
) : MbAnalytics {

    override fun sendScreenName(activity: Activity, screenName: String) {

        firebaseAnalytics.setCurrentScreen(activity, screenName, null)
    }

    override fun setUserData(user: LoggedInUser) {

        firebaseAnalytics.setUserId(user.userId.toString())
        firebaseAnalytics.setUserProperty("mozalogin", user.username)
        firebaseAnalytics.setUserProperty("user_country_code", user.countryCode)
        firebaseAnalytics.setUserProperty("institute", user.instituteName)
        firebaseAnalytics.setUserProperty("institute_id", user.instituteId.toString())
        // Throws NullPointerException if Language.instance is null.
        firebaseAnalytics.setUserProperty("lang", Language.instance!!.currentLocale?.language)
        firebaseAnalytics.setUserProperty("sdk", Build.VERSION.SDK_INT.toString())
        firebaseAnalytics.setUserProperty("app_version", versionInfo.name)

        firebaseAnalytics.setUserProperty("screen_size_in_dip", deviceHelper.screenSizeInDip)
        firebaseAnalytics.setUserProperty("density_class", deviceHelper.densityClass)
        firebaseAnalytics.setUserProperty("mozabook_id", deviceHelper.mozabookId)
    }

    override fun sendEvent(event: String, vararg params: Pair<String, String>) {
        // The bundle stays null when no pairs are passed, so the event goes out without
        // parameters; a repeated key keeps the last pair's value, since putString overwrites.
        var bundle: Bundle? = null
        if (params.isNotEmpty()) {
            bundle = Bundle()
            for (pair in params) {
                bundle.putString(pair.first, pair.second)
            }
        }

        firebaseAnalytics.logEvent(event, bundle)
    }

    override fun login() {
        // Uses Firebase's predefined LOGIN event name, whereas the failure and auto-login events
        // use custom names.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, null)
    }

    override fun loginFailed() {
        firebaseAnalytics.logEvent("login_failed", null)
    }

    override fun autoLogin() {
        firebaseAnalytics.logEvent("auto_login", null)
    }

    override fun signUp() {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, null)
    }

    override fun signOut() {
        firebaseAnalytics.logEvent("sign_out", null)
    }

    override fun openExtra(extra: Extra) {
        // Info is remotePath__lexikonId, or title__lexikonId for sound galleries; e.g. type "game"
        // logs "open_game" with info and subtype, any other type just "open_<type>" with info.
        var info = extra.remotePath + "__" + extra.lexikonId
        if (extra.type == "soundgallery") {
            info = extra.title + "__" + extra.lexikonId
        }
        if (extra.type == "tool" || extra.type == "game") {
            sendEvent(
                "open_" + extra.type,
                Pair.create("info", info),
                Pair.create("subtype", extra.subtype)
            )
        } else {
            sendEvent("open_" + extra.type, Pair.create("info", info))
        }
    }

    override fun logUser(username: String, fullName: String) {
        // Crashlytics gets the username as user ID plus the full name and device ID as custom
        // keys.
        firebaseCrashlytics.setUserId(username)
        firebaseCrashlytics.setCustomKey("Name", fullName)
        firebaseCrashlytics.setCustomKey("mozabook id", deviceHelper.mozabookId)
    }
}
