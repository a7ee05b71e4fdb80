/*
 * Supplies the device licence StringPreference on demand. It combines the held PreferencesModule
 * with a SharedPreferences instance obtained from its provider at call time. The static helper
 * does the actual module call and the null check, and get() goes through it the same way a direct
 * caller would.
 */
package eu.weldador.mozabook.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.preferences.StringPreference;

import javax.inject.Provider;

public final class PreferencesModule_ProvideDeviceLicencePreferenceFactory implements Factory<StringPreference> {
  private final PreferencesModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public PreferencesModule_ProvideDeviceLicencePreferenceFactory(PreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public StringPreference get() {
    // Delegating to the static helper keeps the null check in one place, for get() and for direct
    // callers alike.
    return provideDeviceLicencePreference(module, preferencesProvider.get());
  }

  public static PreferencesModule_ProvideDeviceLicencePreferenceFactory create(
      PreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesModule_ProvideDeviceLicencePreferenceFactory(module, preferencesProvider);
  }

  public static StringPreference provideDeviceLicencePreference(PreferencesModule instance,
      SharedPreferences preferences) {
    // A null return from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceLicencePreference(preferences));
  }
}
