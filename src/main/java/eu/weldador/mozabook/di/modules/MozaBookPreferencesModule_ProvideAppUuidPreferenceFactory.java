/*
 * Supplies a StringPreferenceType for the app UUID by passing a SharedPreferences and a
 * UuidGenerator to MozaBookPreferencesModule.provideAppUuidPreference. Both dependencies are
 * resolved from their providers on every get, and the module method runs each time. The factory
 * caches nothing, so keeping one UUID across calls depends on what the module builds from those
 * preferences.
 */
package eu.weldador.mozabook.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.preferences.StringPreferenceType;
import eu.weldador.mozabook.utils.UuidGenerator;

import javax.inject.Provider;

public final class MozaBookPreferencesModule_ProvideAppUuidPreferenceFactory implements Factory<StringPreferenceType> {
    private final MozaBookPreferencesModule module;

    /**
     * Preferences the module receives; which store they refer to is set by whatever binds this
     * provider.
     */
    private final Provider<SharedPreferences> preferencesProvider;

    private final Provider<UuidGenerator> uuidGeneratorProvider;

    public MozaBookPreferencesModule_ProvideAppUuidPreferenceFactory(MozaBookPreferencesModule module,
            Provider<SharedPreferences> preferencesProvider,
            Provider<UuidGenerator> uuidGeneratorProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
        this.uuidGeneratorProvider = uuidGeneratorProvider;
    }

    @Override
    public StringPreferenceType get() {
        return provideAppUuidPreference(module, preferencesProvider.get(), uuidGeneratorProvider.get());
    }

    public static MozaBookPreferencesModule_ProvideAppUuidPreferenceFactory create(
            MozaBookPreferencesModule module, Provider<SharedPreferences> preferencesProvider,
            Provider<UuidGenerator> uuidGeneratorProvider) {
        return new MozaBookPreferencesModule_ProvideAppUuidPreferenceFactory(module, preferencesProvider, uuidGeneratorProvider);
    }

    public static StringPreferenceType provideAppUuidPreference(MozaBookPreferencesModule instance,
            SharedPreferences preferences, UuidGenerator uuidGenerator) {
        // Throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideAppUuidPreference(preferences, uuidGenerator));
    }
}
