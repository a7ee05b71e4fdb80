/*
 * Produces the StringPreferenceType for the QrLis check time on request. SharedPreferences come
 * from preferencesProvider inside get(), the static provideQrLisCheckTimePreference passes them to
 * the module, and the module's result is returned only if it is not null.
 */
package eu.weldador.mozabook.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.preferences.StringPreferenceType;

import javax.inject.Provider;

public final class PreferencesModule_ProvideQrLisCheckTimePreferenceFactory implements Factory<StringPreferenceType> {
  private final PreferencesModule module;

  /**
   * Kept as a Provider, so no SharedPreferences are requested at construction.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public PreferencesModule_ProvideQrLisCheckTimePreferenceFactory(PreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public StringPreferenceType get() {
    return provideQrLisCheckTimePreference(module, preferencesProvider.get());
  }

  public static PreferencesModule_ProvideQrLisCheckTimePreferenceFactory create(
      PreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesModule_ProvideQrLisCheckTimePreferenceFactory(module, preferencesProvider);
  }

  public static StringPreferenceType provideQrLisCheckTimePreference(PreferencesModule instance,
      SharedPreferences preferences) {
    // NullPointerException is thrown here for a null module result.
    return Preconditions.checkNotNullFromProvides(instance.provideQrLisCheckTimePreference(preferences));
  }
}
