/*
 * Builds the country-code StringPreferenceType whenever Dagger asks for it. It fetches
 * SharedPreferences through preferencesProvider and passes them to the module's
 * provideCountryCodePref by way of the static helper. The module and provider are fixed at
 * construction and shared by every get() call.
 */
package eu.weldador.mozabook.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.preferences.StringPreferenceType;

import javax.inject.Provider;

public final class PreferencesModule_ProvideCountryCodePrefFactory implements Factory<StringPreferenceType> {
  private final PreferencesModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public PreferencesModule_ProvideCountryCodePrefFactory(PreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public StringPreferenceType get() {
    // No result is stored here, so each call repeats both the lookup and the module call.
    return provideCountryCodePref(module, preferencesProvider.get());
  }

  public static PreferencesModule_ProvideCountryCodePrefFactory create(PreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesModule_ProvideCountryCodePrefFactory(module, preferencesProvider);
  }

  public static StringPreferenceType provideCountryCodePref(PreferencesModule instance,
      SharedPreferences preferences) {
    // The static form lets a caller that already holds SharedPreferences skip the provider; a null
    // from the module ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCountryCodePref(preferences));
  }
}
