package eu.weldador.mozabook.data.preferences

import android.content.SharedPreferences

/**
 * A boolean stored under [key] in [preferences]; [defaultValue] is returned while none is stored.
 */
class BooleanPreference @JvmOverloads constructor(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Boolean = false
) : BooleanPreferenceType {

    override fun get(): Boolean = preferences.getBoolean(key, defaultValue)

    override fun set(value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    override fun isSet(): Boolean = preferences.contains(key)

    override fun delete() {
        preferences.edit().remove(key).apply()
    }
}
