/*
 * Holds the PHP session id in a single string preference; the getter throws NullPointerException
 * via !! when the preference yields null.
 */
package eu.weldador.mozabook.data.login

import eu.weldador.mozabook.data.preferences.StringPreferenceType

class PhpSessionLocalDataSource(
    private val phpSessionPreference: StringPreferenceType
) {
    val phpSessionId: String
        get() = phpSessionPreference.get()!!

    fun savePhpSessionId(phpSessionId: String) {
        phpSessionPreference.set(phpSessionId)
    }

    fun clear() {
        phpSessionPreference.delete()
    }
}
