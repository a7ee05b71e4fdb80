/*
 * A started service that cannot be bound; it copies a fixed set of user and session preferences
 * into a DataSave named "savedSharedPref.csv". The copy runs both when the app's task is removed
 * from recents and when the service is destroyed. onTaskRemoved saves and then calls stopSelf,
 * which leads to onDestroy saving the same values a second time. The preference keys in the
 * companion object decide which stored values are read.
 */
package eu.weldador.mozabook.utils

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

import androidx.preference.PreferenceManager

import timber.log.Timber

class OnClearFromRecentService : Service() {
    /**
     * Returning null makes the service start-only; it is driven through startService, not
     * bindService.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.tag("ClearFromRecentService").d("Service Started")
        // START_NOT_STICKY means the system does not recreate the service after killing its
        // process, so no save happens until it is started again.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.tag("ClearFromRecentService").d("Service Destroyed")
        println("Save service destroyed and user data has been saved")
        // Reached after stopSelf in onTaskRemoved as well as on a normal stop, so the save can run
        // twice in a row.
        saveFromPreferences(this)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        Timber.tag("ClearFromRecentService").e("END")
        saveFromPreferences(this)

        //Stop service
        stopSelf()
    }

    /**
     * Each value is read with a default, so a missing key is still written: instituteId becomes
     * "-1", classNum "100", the booleans "false" and userLanguage "en". Strings are added only
     * when non-null, while ints, longs and booleans are always added through toString. A typed
     * getter throws ClassCastException if its key holds another type, which stops the remaining
     * addValue calls.
     */
    fun saveFromPreferences(context: Context) {
        val save = DataSave("savedSharedPref.csv")
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val username = sharedPreferences.getString(PREF_USERNAME, "")
        val email = sharedPreferences.getString(PREF_EMAIL, "")
        val namef = sharedPreferences.getString(PREF_FULL_NAME, "")
        val avatar = sharedPreferences.getString(PREF_AVATAR, "")
        val country = sharedPreferences.getString(PREF_COUNTRY, "")
        val instituteId = sharedPreferences.getInt(PREF_INSTITUTE_ID, -1)
        val instituteName = sharedPreferences.getString(PREF_INSTITUTE_NAME, "")
        val groups = sharedPreferences.getString(PREF_GROUPS, "")
        val withPremium = sharedPreferences.getBoolean(PREF_HAS_PREMIUM, false)
        val allView = sharedPreferences.getBoolean(PREF_HAS_ALL_VIEW, false)
        val lastLogin = sharedPreferences.getLong(PREF_LAST_LOGIN, -1)
        val userSessionId = sharedPreferences.getString(PREF_USER_SESSION, "")
        val remainingDaysWithoutActivation = sharedPreferences.getInt(PREF_REMAINING_DAYS_WITHOUT_ACTIVATION, -1)
        val userGroup = sharedPreferences.getString(PREF_USER_GROUP, "")
        val classNum = sharedPreferences.getInt(PREF_CLASS_NUM, 100)
        val loginName = sharedPreferences.getString(PREF_LOGIN_NAME, "")
        val loginToken = sharedPreferences.getString(PREF_LOGIN_TOKEN, "")
        val phpSessionId = sharedPreferences.getString(PREF_PHP_SESSION, "")
        val feedbackSaved = sharedPreferences.getBoolean(PREF_FEEDBACK_SAVED, false)
        val newAppCode = sharedPreferences.getInt(PREF_NEWEST_APP_VERSION_CODE, 0)
        val userLanguage = sharedPreferences.getString(PREF_USER_LANGUAGE, "en")
        // addValue is called once per key, in this fixed order, each time with the same context.
        if(username != null) save.addValue(PREF_USERNAME, username, context)
        if(email != null) save.addValue(PREF_EMAIL, email, context)
        if(namef != null) save.addValue(PREF_FULL_NAME, namef, context)
        if(avatar != null) save.addValue(PREF_AVATAR, avatar, context)
        if(country != null) save.addValue(PREF_COUNTRY, country, context)
        save.addValue(PREF_INSTITUTE_ID, instituteId.toString(), context)
        if(instituteName != null) save.addValue(PREF_INSTITUTE_NAME, instituteName, context)
        if(groups != null) save.addValue(PREF_GROUPS, groups, context)
        save.addValue(PREF_HAS_PREMIUM, withPremium.toString(), context)
        save.addValue(PREF_HAS_ALL_VIEW, allView.toString(), context)
        save.addValue(PREF_LAST_LOGIN, lastLogin.toString(), context)
        if(userSessionId != null) save.addValue(PREF_USER_SESSION, userSessionId, context)
        save.addValue(PREF_REMAINING_DAYS_WITHOUT_ACTIVATION, remainingDaysWithoutActivation.toString(), context)
        if(userGroup != null) save.addValue(PREF_USER_GROUP, userGroup, context)
        save.addValue(PREF_CLASS_NUM, classNum.toString(), context)
        if(loginName != null) save.addValue(PREF_LOGIN_NAME, loginName, context)
        if(loginToken != null) save.addValue(PREF_LOGIN_TOKEN, loginToken, context)
        if(phpSessionId != null) save.addValue(PREF_PHP_SESSION, phpSessionId, context)
        save.addValue(PREF_FEEDBACK_SAVED, feedbackSaved.toString(), context)
        save.addValue(PREF_NEWEST_APP_VERSION_CODE, newAppCode.toString(), context)
        if(userLanguage != null) save.addValue(PREF_USER_LANGUAGE, userLanguage, context)
    }

    /**
     * These strings must match the keys used where the preferences are written; a mismatch makes
     * the save record only the defaults. PREF_HAS_PREMIUM is the only public key.
     */
    companion object {
        private const val PREF_USERNAME = "KEY_USERNAME"
        private const val PREF_EMAIL = "KEY_EMAIL"
        private const val PREF_FULL_NAME = "KEY_FULL_NAME"
        private const val PREF_AVATAR = "KEY_AVATAR"
        private const val PREF_COUNTRY = "KEY_COUNTRY"
        private const val PREF_INSTITUTE_ID = "KEY_INSTITUTE_ID"
        private const val PREF_INSTITUTE_NAME = "KEY_INSTITUTE_NAME"
        private const val PREF_GROUPS = "KEY_GROUPS"
        const val PREF_HAS_PREMIUM = "KEY_PREMIUM"
        private const val PREF_HAS_ALL_VIEW = "KEY_ALL_VIEW"
        private const val PREF_LAST_LOGIN = "KEY_LAST_LOGIN"
        private const val PREF_USER_SESSION = "KEY_USER_SESSION"
        private const val PREF_REMAINING_DAYS_WITHOUT_ACTIVATION = "KEY_REMAINING_DAYS"
        private const val PREF_USER_GROUP = "KEY_USER_GROUP"
        private const val PREF_CLASS_NUM = "KEY_CLASS_NUM"
        private const val PREF_LOGIN_NAME = "KEY_LOGIN_NAME"
        private const val PREF_LOGIN_TOKEN = "KEY_LOGIN_TOKEN"
        private const val PREF_PHP_SESSION = "KEY_PHP_SESSION_ID"
        private const val PREF_FEEDBACK_SAVED = "pref_feedback_saved"
        private const val PREF_NEWEST_APP_VERSION_CODE = "PREF_LATEST_APP_VERSION"
        private const val PREF_USER_COUNTRY = "userCountry"
        private const val PREF_USER_LANGUAGE = "userLanguage"
    }
}
