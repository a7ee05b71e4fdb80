package eu.weldador.mozabook.data.preferences

import android.content.SharedPreferences

/**
 * A string stored under [key] in [preferences]; [defaultValue] is returned while none is stored.
 */
class StringPreference @JvmOverloads constructor(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: String = ""
) : StringPreferenceType {

    override fun get(): String = preferences.getString(key, defaultValue) ?: defaultValue

    override fun set(value: String) {
        preferences.edit().putString(key, value).apply()
    }

    /** Writes synchronously, so the value is on disk when this returns. */
    override fun setWithCommit(value: String) {
        preferences.edit().putString(key, value).commit()
    }

    override fun isSet(): Boolean = preferences.contains(key)

    override fun delete() {
        preferences.edit().remove(key).apply()
    }
}
