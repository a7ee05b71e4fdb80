/*
 * Provides the delete warning BooleanPreferenceType. get takes SharedPreferences from its provider
 * and hands it to UserPreferencesModule.provideDeleteWarningPreference, and the result is checked
 * for null. The static create and provideDeleteWarningPreference give the component a way to build
 * the factory or call the provision directly.
 */
package eu.weldador.mozabook.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.preferences.BooleanPreferenceType;

import javax.inject.Provider;

public final class UserPreferencesModule_ProvideDeleteWarningPreferenceFactory implements Factory<BooleanPreferenceType> {
  private final UserPreferencesModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public UserPreferencesModule_ProvideDeleteWarningPreferenceFactory(UserPreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BooleanPreferenceType get() {
    // Nothing is cached, so every get reads the provider and runs the module method again.
    return provideDeleteWarningPreference(module, preferencesProvider.get());
  }

  public static UserPreferencesModule_ProvideDeleteWarningPreferenceFactory create(
      UserPreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
    return new UserPreferencesModule_ProvideDeleteWarningPreferenceFactory(module, preferencesProvider);
  }

  public static BooleanPreferenceType provideDeleteWarningPreference(UserPreferencesModule instance,
      SharedPreferences preferences) {
    // Throws rather than returning null when the module method yields no preference.
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteWarningPreference(preferences));
  }
}
