/*
 * Exposes classwork connection settings as typed preference wrappers over the SharedPreferences
 * qualified "user_preferences". Each provider pairs a key with a default value. The qualifier on
 * each provider is the same string as its key, so callers ask for a setting by its key. The
 * providers are unscoped, so each injection gets a new wrapper over the same SharedPreferences.
 */
package eu.weldador.mozabook.di.modules

import android.content.SharedPreferences

import dagger.Module
import dagger.Provides

import eu.weldador.mozabook.data.preferences.BooleanPreference
import eu.weldador.mozabook.data.preferences.IntPreference
import eu.weldador.mozabook.data.preferences.StringPreference

import javax.inject.Named

@Module
class ClassworkPreferencesModule {

    /**
     * These constants serve both as qualifier names and as the keys passed to the wrappers.
     * Renaming one changes the stored key, so values saved under the old key are no longer found.
     */
    companion object {
        const val PREFERENCE_CLASSWORK_ID = "classwork_id"
        const val PREFERENCE_CLASSWORK_NAME = "classwork_name"
        const val PREFERENCE_CLASSWORK_ADDRESS = "classwork_address"
        const val PREFERENCE_CLASSWORK_PORT = "classwork_port"
        const val PREFERENCE_CLASSWORK_PROTOCOL_VERSION = "classwork_protocol_version"
    }

    /**
     * The key here is a literal rather than a companion constant, so the qualifier and the key
     * must be kept equal by hand. The default is false.
     */
    @Provides
    @Named("connected_to_classwork")
    fun provideConnectedToClassworkPreference(@Named("user_preferences") preferences: SharedPreferences): BooleanPreference {
        return BooleanPreference(
            preferences,
            "connected_to_classwork",
            false
        )
    }

    /**
     * -1 is returned when no classwork id has been stored.
     */
    @Provides
    @Named(PREFERENCE_CLASSWORK_ID)
    fun provideClassworkIdPreference(@Named("user_preferences") preferences: SharedPreferences): IntPreference {
        return IntPreference(
            preferences,
            PREFERENCE_CLASSWORK_ID,
            -1
        )
    }

    /**
     * The name defaults to an empty string until one is stored.
     */
    @Provides
    @Named(PREFERENCE_CLASSWORK_NAME)
    fun provideClassworkNamePreference(@Named("user_preferences") preferences: SharedPreferences): StringPreference {
        return StringPreference(
            preferences,
            PREFERENCE_CLASSWORK_NAME,
            ""
        )
    }

    @Provides
    @Named(PREFERENCE_CLASSWORK_ADDRESS)
    fun provideClassworkAddressPreference(@Named("user_preferences") preferences: SharedPreferences): StringPreference {
        return StringPreference(
            preferences,
            PREFERENCE_CLASSWORK_ADDRESS,
            ""
        )
    }

    /**
     * 51000 is used as the port until another is stored.
     */
    @Provides
    @Named(PREFERENCE_CLASSWORK_PORT)
    fun provideClassworkPortPreference(@Named("user_preferences") preferences: SharedPreferences): IntPreference {
        return IntPreference(
            preferences,
            PREFERENCE_CLASSWORK_PORT,
            51000
        )
    }

    /**
     * The protocol version defaults to an empty string, like the name and address.
     */
    @Provides
    @Named(PREFERENCE_CLASSWORK_PROTOCOL_VERSION)
    fun provideClassworkVersionPreference(@Named("user_preferences") preferences: SharedPreferences): StringPreference {
        return StringPreference(
            preferences,
            PREFERENCE_CLASSWORK_PROTOCOL_VERSION,
            ""
        )
    }
}
