/*
 * Opens the private "MOZABOOK" preferences file and wraps its "app_uuid" key as a singleton string
 * preference. The first time the preference is provided, a freshly generated UUID is stored in it.
 */
package eu.weldador.mozabook.di.modules

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import eu.weldador.mozabook.data.preferences.StringPreference
import eu.weldador.mozabook.data.preferences.StringPreferenceType
import eu.weldador.mozabook.utils.UuidGenerator
import javax.inject.Named
import javax.inject.Singleton

@Module
class MozaBookPreferencesModule {

    companion object {
        private const val PREFERENCE_NAME = "MOZABOOK"

        private const val PREF_APP_UUID = "app_uuid"
    }

    @Provides
    @Singleton
    @Named("mozabook")
    fun provideSharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    @Provides
    @Singleton
    @Named("app_uuid_preference")
    fun provideAppUuidPreference(
        @Named("mozabook") sharedPreferences: SharedPreferences,
        uuidGenerator: UuidGenerator
    ) : StringPreferenceType = StringPreference(sharedPreferences, PREF_APP_UUID).apply {
        // Generate UUID if necessary
        val uuid = this.get()
        // Null and empty both count as missing, so a UUID is written only while the key is blank
        // and later provisions keep the stored value, which the mozabook_id interceptor then
        // sends.
        if (uuid.isNullOrEmpty()) {
            this.set(uuidGenerator.nextUUID())
        }
    }
}
