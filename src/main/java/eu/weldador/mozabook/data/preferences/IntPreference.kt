package eu.weldador.mozabook.data.preferences

import android.content.SharedPreferences

/**
 * An int stored under [key] in [preferences]; [defaultValue] is returned while none is stored.
 */
class IntPreference @JvmOverloads constructor(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Int = 0
) : IntPreferenceType {

    override fun get(): Int = preferences.getInt(key, defaultValue)

    override fun set(value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    override fun isSet(): Boolean = preferences.contains(key)

    override fun delete() {
        preferences.edit().remove(key).apply()
    }
}
