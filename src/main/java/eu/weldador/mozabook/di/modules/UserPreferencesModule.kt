/*
 * Supplies Dagger bindings for per-user settings: one SharedPreferences file picked by the
 * logged-in user's username, plus typed preference wrappers over that file. Each wrapper has a
 * fixed key and default, and is told apart by its @Named qualifier. Every wrapper provider depends
 * on the "user_preferences" binding, so resolving any of them first resolves the current user. The
 * module also pulls in the bindings of ClassworkPreferencesModule.
 */
package eu.weldador.mozabook.di.modules

import android.content.Context
import android.content.SharedPreferences

import dagger.Module
import dagger.Provides

import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.data.preferences.BooleanPreference
import eu.weldador.mozabook.data.preferences.BooleanPreferenceType
import eu.weldador.mozabook.data.preferences.IntPreference
import eu.weldador.mozabook.data.preferences.IntPreferenceType
import eu.weldador.mozabook.data.preferences.StringPreference
import eu.weldador.mozabook.data.preferences.StringPreferenceType
import eu.weldador.mozabook.managers.DocumentManager

import javax.inject.Named

import timber.log.Timber

@Module(
    includes = [
        ClassworkPreferencesModule::class
    ]
)
class UserPreferencesModule {

    /**
     * Unscoped, so Dagger calls this for every injection and reads the user at that moment.
     * Objects built under one user keep the file they got, even after the login changes.
     */
    @Provides
    @Named("user_preferences")
    fun provideUserPreferences(context: Context, loginRepository: LoginRepository): SharedPreferences {
        val username = when (val user = loginRepository.currentUser) {
            // With no logged-in user the call still succeeds: it logs the case and falls back to
            // an empty file name instead of throwing.
            null -> {
                Timber.i("UserPreferencesModule:32 current user is null")
                ""
            }
            else -> user.username
        }
        // MODE_PRIVATE keeps the file to this app. The same name always opens the same file, so
        // users with different usernames never share these settings.
        return context.getSharedPreferences(username, Context.MODE_PRIVATE)
    }

    @Provides
    @Named("last_book_preference")
    fun provideLastOpenBookCode(@Named("user_preferences") preferences: SharedPreferences): StringPreference {
        return StringPreference(preferences, "lastbook")
    }

    @Provides
    @Named("saved_filter_preference")
    fun provideSavedFilterPreference(@Named("user_preferences") preferences: SharedPreferences): StringPreference {
        // The default is the string form of FilterType.ALL, so readers of this value must compare
        // or parse it against that same string form.
        return StringPreference(preferences, "document_filter", DocumentManager.FilterType.ALL.toString())
    }

    @Provides
    @Named("show_delete_warning")
    fun provideDeleteWarningPreference(@Named("user_preferences") preferences: SharedPreferences): BooleanPreferenceType {
        return BooleanPreference(preferences, "showDeleteDocumentWarning", true)
    }

    @Provides
    @Named("show_maxfs_warning")
    fun provideMaxFSWarningPreference(@Named("user_preferences") preferences: SharedPreferences): BooleanPreferenceType {
        return BooleanPreference(preferences, "showMaxFsWarning", true)
    }

    @Provides
    @Named("show_stop_download_warning")
    fun provideStopDownloadWarningPreference(@Named("user_preferences") preferences: SharedPreferences): BooleanPreference {
        return BooleanPreference(preferences, "showDownloadStopWarning", true)
    }

    @Provides
    @Named("email_activation_check")
    fun emailActivationCheckTimePreference(@Named("user_preferences") preferences: SharedPreferences): StringPreferenceType {
        return StringPreference(preferences, "email_activation_check", "")
    }


    @Provides
    @Named("pencil_thick_preference")
    fun providePencilThickPreference(@Named("user_preferences") preferences: SharedPreferences): IntPreferenceType {
        // Stores an index, not a width. Thickness indexes for both pencil and highlighter start at
        // 2, and colour indexes start at 0.
        return IntPreference(preferences, "pencil_thick_index", 2)
    }

    @Provides
    @Named("pencil_color_preference")
    fun providePencilColorPreference(@Named("user_preferences") preferences: SharedPreferences): IntPreferenceType {
        return IntPreference(preferences, "pencil_color_index", 0)
    }


    @Provides
    @Named("highlight_thick_preference")
    fun provideHighlightThickPreference(@Named("user_preferences") preferences: SharedPreferences): IntPreferenceType {
        return IntPreference(preferences, "highlight_thick_index", 2)
    }

    @Provides
    @Named("highlight_color_preference")
    fun provideHighlightColorPreference(@Named("user_preferences") preferences: SharedPreferences): IntPreferenceType {
        return IntPreference(preferences, "highlight_color_index", 0)
    }

    @Provides
    @Named("selected_hamburger_menu_item_id")
    fun provideSelectedHamburgerMenuIdPreference(@Named("user_preferences") preferences: SharedPreferences): IntPreferenceType {
        return IntPreference(preferences, "selected_hamburger_menu_item_id", 0)
    }
}
