/*
 * Provides the highlight thickness IntPreferenceType. get draws SharedPreferences from its
 * provider, passes it to UserPreferencesModule.provideHighlightThickPreference and null-checks
 * what comes back. create builds the factory, and the static method performs one provision with
 * explicit arguments.
 */
package eu.weldador.mozabook.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.preferences.IntPreferenceType;

import javax.inject.Provider;

public final class UserPreferencesModule_ProvideHighlightThickPreferenceFactory implements Factory<IntPreferenceType> {
  private final UserPreferencesModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public UserPreferencesModule_ProvideHighlightThickPreferenceFactory(UserPreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public IntPreferenceType get() {
    // No instance is kept between calls; each get fetches preferences and calls the module again.
    return provideHighlightThickPreference(module, preferencesProvider.get());
  }

  public static UserPreferencesModule_ProvideHighlightThickPreferenceFactory create(
      UserPreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
    return new UserPreferencesModule_ProvideHighlightThickPreferenceFactory(module, preferencesProvider);
  }

  public static IntPreferenceType provideHighlightThickPreference(UserPreferencesModule instance,
      SharedPreferences preferences) {
    // Guards against a null from the module method by throwing instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideHighlightThickPreference(preferences));
  }
}
