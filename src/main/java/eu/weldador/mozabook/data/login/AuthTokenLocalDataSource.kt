/*
 * Keeps the login name and auth token in two string preferences, written together by save and
 * removed together by clear. Both getters use !!, so reading either while its preference yields
 * null throws NullPointerException.
 */
package eu.weldador.mozabook.data.login

import eu.weldador.mozabook.data.preferences.StringPreferenceType

class AuthTokenLocalDataSource(
    private val userNamePreference: StringPreferenceType,
    private val loginTokenPreference: StringPreferenceType
) {
    val token: String
        get() = loginTokenPreference.get()!!
    val loginName: String
        get() = userNamePreference.get()!!

    fun save(loginName: String, token: String) {
        userNamePreference.set(loginName)
        loginTokenPreference.set(token)
    }

    fun clear() {
        userNamePreference.delete()
        loginTokenPreference.delete()
    }
}
