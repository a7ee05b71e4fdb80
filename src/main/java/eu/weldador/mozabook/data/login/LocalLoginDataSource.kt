/*
 * Persists the logged-in user's profile as separate SharedPreferences entries and rebuilds a
 * LoggedInUser from them. saveCurrentUser writes every key in one editor, and getCurrentUser reads
 * them back with fallback defaults. logout removes the same keys, so a key added to one of these
 * three methods has to be added to the other two.
 */
package eu.weldador.mozabook.data.login

import android.content.SharedPreferences
import android.text.TextUtils
import eu.weldador.mozabook.data.login.model.LoggedInUser
import eu.weldador.mozabook.utils.DateUtils

class LocalLoginDataSource(private val preferences: SharedPreferences) {
    /**
     * A user counts as present only when the id is not -1 and the username is non-empty; otherwise
     * null is returned even if other keys remain. Missing keys fall back to defaults, e.g. class
     * number 100, last login -1 and remaining days -1.
     */
    fun getCurrentUser(): LoggedInUser? {
        val userId = preferences.getInt(PREF_USER_ID, -1)
        val username = preferences.getString(PREF_USERNAME, "")
        val email = preferences.getString(PREF_EMAIL, "")
        val fullName = preferences.getString(PREF_FULL_NAME, "")
        val avatar = preferences.getString(PREF_AVATAR, "")
        val countryCode = preferences.getString(PREF_COUNTRY, "")
        val instituteId = preferences.getInt(PREF_INSTITUTE_ID, -1)
        val instituteName = preferences.getString(PREF_INSTITUTE_NAME, "")
        val groups = preferences.getString(PREF_GROUPS, "")
        val hasPremium = preferences.getBoolean(PREF_HAS_PREMIUM, false)
        val hasAllView = preferences.getBoolean(PREF_HAS_ALL_VIEW, false)
        val lastLogin = preferences.getLong(PREF_LAST_LOGIN, -1L)
        val userSession = preferences.getString(PREF_USER_SESSION, "")
        val remainingDays =
            preferences.getInt(PREF_REMAINING_DAYS_WITHOUT_ACTIVATION, -1)
        val userGroup = preferences.getString(PREF_USER_GROUP, "")
        val classNum = preferences.getInt(PREF_CLASS_NUM, 100)
        // The four false literals are not read from preferences, so those fields come back false
        // after every restore; groups is passed without !! and may be null.
        return if (userId == -1 || TextUtils.isEmpty(username)) {
            null
        } else LoggedInUser(
            userId, username!!, email!!, fullName!!, avatar!!, countryCode!!, instituteId, instituteName!!, groups,
            hasPremium, hasAllView, lastLogin, userSession!!, remainingDays, userGroup!!,
            false, false, false, classNum, false
        )
    }

    /**
     * Writes go through apply(), which updates the in-memory preferences at once and writes to
     * disk asynchronously. A lastLogin of -1 is replaced by DateUtils.getCurrentDateTime(), while
     * any other value, e.g. 1700, is stored as is.
     */
    fun saveCurrentUser(user: LoggedInUser) {
        preferences.edit().putInt(PREF_USER_ID, user.userId).putString(PREF_USERNAME, user.username)
            .putString(PREF_EMAIL, user.email).putString(PREF_FULL_NAME, user.fullName)
            .putString(PREF_AVATAR, user.avatar).putString(PREF_COUNTRY, user.countryCode)
            .putInt(PREF_INSTITUTE_ID, user.instituteId).putString(PREF_INSTITUTE_NAME, user.instituteName)
            .putString(PREF_GROUPS, user.groups).putBoolean(PREF_HAS_PREMIUM, user.hasPremium)
            .putBoolean(PREF_HAS_ALL_VIEW, user.hasAllView)
            .putLong(
                PREF_LAST_LOGIN,
                if (user.lastLogin != (-1).toLong()) user.lastLogin else DateUtils.getCurrentDateTime()
            )
            .putString(PREF_USER_SESSION, user.userSession)
            .putInt(PREF_REMAINING_DAYS_WITHOUT_ACTIVATION, user.daysWithoutEmailActivation)
            .putString(PREF_USER_GROUP, user.userGroup).putInt(PREF_CLASS_NUM, user.classNum).apply()
    }

    /**
     * Clears the keys written by saveCurrentUser in one apply(), after which getCurrentUser
     * returns null because the user id falls back to -1.
     */
    fun logout() {
        preferences.edit().remove(PREF_USER_ID).remove(PREF_USERNAME).remove(PREF_EMAIL).remove(PREF_FULL_NAME)
            .remove(PREF_AVATAR).remove(PREF_COUNTRY).remove(PREF_COUNTRY).remove(PREF_INSTITUTE_ID)
            .remove(PREF_INSTITUTE_NAME).remove(PREF_GROUPS).remove(PREF_HAS_PREMIUM).remove(PREF_HAS_ALL_VIEW)
            .remove(PREF_LAST_LOGIN).remove(PREF_USER_SESSION)
            .remove(PREF_REMAINING_DAYS_WITHOUT_ACTIVATION).remove(PREF_USER_GROUP).remove(PREF_CLASS_NUM)
            .apply()
    }

    /**
     * PREF_HAS_PREMIUM is the only key here visible outside the class.
     */
    companion object {
        private const val PREF_HAS_ALL_VIEW = "KEY_ALL_VIEW"
        const val PREF_HAS_PREMIUM = "KEY_PREMIUM"
        private const val PREF_USER_ID = "KEY_USER_ID"
        private const val PREF_USERNAME = "KEY_USERNAME"
        private const val PREF_EMAIL = "KEY_EMAIL"
        private const val PREF_FULL_NAME = "KEY_FULL_NAME"
        private const val PREF_AVATAR = "KEY_AVATAR"
        private const val PREF_COUNTRY = "KEY_COUNTRY"
        private const val PREF_INSTITUTE_ID = "KEY_INSTITUTE_ID"
        private const val PREF_INSTITUTE_NAME = "KEY_INSTITUTE_NAME"
        private const val PREF_GROUPS = "KEY_GROUPS"
        private const val PREF_LAST_LOGIN = "KEY_LAST_LOGIN"
        private const val PREF_USER_SESSION = "KEY_USER_SESSION"
        private const val PREF_REMAINING_DAYS_WITHOUT_ACTIVATION = "KEY_REMAINING_DAYS"
        private const val PREF_USER_GROUP = "KEY_USER_GROUP"
        private const val PREF_CLASS_NUM = "KEY_CLASS_NUM"
    }
}
