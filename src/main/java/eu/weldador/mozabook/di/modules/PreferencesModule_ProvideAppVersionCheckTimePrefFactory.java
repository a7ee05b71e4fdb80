/*
 * Supplies a StringPreferenceType for the app version check time by passing SharedPreferences to
 * PreferencesModule.provideAppVersionCheckTimePref. On every get the preferences are resolved and
 * the module is called, and a null result is rejected.
 */
package eu.weldador.mozabook.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.preferences.StringPreferenceType;

import javax.inject.Provider;

public final class PreferencesModule_ProvideAppVersionCheckTimePrefFactory implements Factory<StringPreferenceType> {
    private final PreferencesModule module;

    /**
     * The only input; the SharedPreferences binding that feeds this provider decides which store
     * the module's preference is built on.
     */
    private final Provider<SharedPreferences> preferencesProvider;

    public PreferencesModule_ProvideAppVersionCheckTimePrefFactory(PreferencesModule module,
            Provider<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public StringPreferenceType get() {
        return provideAppVersionCheckTimePref(module, preferencesProvider.get());
    }

    public static PreferencesModule_ProvideAppVersionCheckTimePrefFactory create(
            PreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
        return new PreferencesModule_ProvideAppVersionCheckTimePrefFactory(module, preferencesProvider);
    }

    public static StringPreferenceType provideAppVersionCheckTimePref(PreferencesModule instance,
            SharedPreferences preferences) {
        // checkNotNullFromProvides throws a NullPointerException on a null module result.
        return Preconditions.checkNotNullFromProvides(instance.provideAppVersionCheckTimePref(preferences));
    }
}
