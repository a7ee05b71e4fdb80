/*
 * Provides the max FS warning BooleanPreferenceType. get obtains SharedPreferences from its
 * provider and passes it to UserPreferencesModule.provideMaxFSWarningPreference, and the result
 * must not be null. The static create and provideMaxFSWarningPreference let the component build
 * this factory or invoke the provision directly.
 */
package eu.weldador.mozabook.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.preferences.BooleanPreferenceType;

import javax.inject.Provider;

public final class UserPreferencesModule_ProvideMaxFSWarningPreferenceFactory implements Factory<BooleanPreferenceType> {
  private final UserPreferencesModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public UserPreferencesModule_ProvideMaxFSWarningPreferenceFactory(UserPreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BooleanPreferenceType get() {
    // Each call asks the provider again and no result is retained, so the module method runs on
    // every get.
    return provideMaxFSWarningPreference(module, preferencesProvider.get());
  }

  public static UserPreferencesModule_ProvideMaxFSWarningPreferenceFactory create(
      UserPreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
    return new UserPreferencesModule_ProvideMaxFSWarningPreferenceFactory(module, preferencesProvider);
  }

  public static BooleanPreferenceType provideMaxFSWarningPreference(UserPreferencesModule instance,
      SharedPreferences preferences) {
    // A null from the module method ends in an exception, so injected fields never hold null.
    return Preconditions.checkNotNullFromProvides(instance.provideMaxFSWarningPreference(preferences));
  }
}
