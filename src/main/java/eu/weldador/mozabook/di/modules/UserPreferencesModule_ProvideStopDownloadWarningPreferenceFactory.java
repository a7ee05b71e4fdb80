/*
 * Supplies the stop-download-warning BooleanPreference through Dagger. It passes SharedPreferences
 * from its provider into the module's provideStopDownloadWarningPreference and null-checks the
 * result. The static methods offer the same construction and provision steps without needing a
 * factory instance.
 */
package eu.weldador.mozabook.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.preferences.BooleanPreference;

import javax.inject.Provider;

public final class UserPreferencesModule_ProvideStopDownloadWarningPreferenceFactory implements Factory<BooleanPreference> {
  private final UserPreferencesModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public UserPreferencesModule_ProvideStopDownloadWarningPreferenceFactory(
      UserPreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BooleanPreference get() {
    // Every call goes through the provider and the module again, because the factory stores no
    // result.
    return provideStopDownloadWarningPreference(module, preferencesProvider.get());
  }

  public static UserPreferencesModule_ProvideStopDownloadWarningPreferenceFactory create(
      UserPreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
    return new UserPreferencesModule_ProvideStopDownloadWarningPreferenceFactory(module, preferencesProvider);
  }

  public static BooleanPreference provideStopDownloadWarningPreference(
      UserPreferencesModule instance, SharedPreferences preferences) {
    // Null-checks the module's return value and throws a NullPointerException if it is null.
    return Preconditions.checkNotNullFromProvides(instance.provideStopDownloadWarningPreference(preferences));
  }
}
