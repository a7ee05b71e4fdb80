/*
 * Wraps single keys of the unqualified SharedPreferences as StringPreferenceType bindings. On top
 * of these it builds the two local data sources that hold the current user's login name, login
 * token and PHP session id. The public constants are the Dagger qualifiers that consumers use,
 * while the private ones are the storage keys themselves.
 */
package eu.weldador.mozabook.di.modules

import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import eu.weldador.mozabook.data.login.AuthTokenLocalDataSource
import eu.weldador.mozabook.data.login.PhpSessionLocalDataSource
import eu.weldador.mozabook.data.preferences.StringPreference
import eu.weldador.mozabook.data.preferences.StringPreferenceType
import javax.inject.Named
import javax.inject.Singleton

@Module
class CurrentUserPreferencesModule {
    @Provides
    @Named(CURRENT_USER_NAME_PREFERENCE)
    @Singleton
    fun loginNamePreference(preferences: SharedPreferences): StringPreferenceType =
        StringPreference(preferences, PREF_LOGIN_NAME)

    @Provides
    @Named(CURRENT_USER_LOGIN_TOKEN_PREFERENCE)
    @Singleton
    fun loginTokenPreference(preferences: SharedPreferences): StringPreferenceType =
        StringPreference(preferences, PREF_LOGIN_TOKEN)

    /**
     * These qualifiers must match the two providers above; if they were swapped, the data source
     * would read the token as the user name.
     */
    @Provides
    @Singleton
    fun tokenDataSource(
        @Named(CURRENT_USER_NAME_PREFERENCE) currentUserNamePreference: StringPreferenceType,
        @Named(
            CURRENT_USER_LOGIN_TOKEN_PREFERENCE
        ) loginTokenPreference: StringPreferenceType
    ): AuthTokenLocalDataSource =
            AuthTokenLocalDataSource(
                currentUserNamePreference,
                loginTokenPreference
            )

    @Provides
    @Named(PHP_SESSION_PREFERENCE)
    @Singleton
    fun phpSessionPreference(preferences: SharedPreferences): StringPreferenceType =
        StringPreference(preferences, PREF_PHP_SESSION)

    @Provides
    @Singleton
    fun phpSessionDataSource(
        @Named(
            PHP_SESSION_PREFERENCE
        ) phpSessionPreference: StringPreferenceType
    ): PhpSessionLocalDataSource = PhpSessionLocalDataSource(phpSessionPreference)

    /**
     * Renaming a PREF_ value changes the key the data is stored under, so values already saved
     * under the old key would no longer be found.
     */
    companion object {
        private const val PREF_LOGIN_NAME = "KEY_LOGIN_NAME"
        private const val PREF_LOGIN_TOKEN = "KEY_LOGIN_TOKEN"
        private const val PREF_PHP_SESSION = "KEY_PHP_SESSION_ID"
        const val CURRENT_USER_NAME_PREFERENCE = "current_user_name"
        const val CURRENT_USER_LOGIN_TOKEN_PREFERENCE = "current_user_login_token"
        const val PHP_SESSION_PREFERENCE = "php_session_preference"
    }
}
