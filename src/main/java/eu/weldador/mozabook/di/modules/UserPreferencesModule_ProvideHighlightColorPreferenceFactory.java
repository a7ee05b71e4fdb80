/*
 * Supplies the highlight color IntPreferenceType. get fetches SharedPreferences from the injected
 * provider and passes it to UserPreferencesModule.provideHighlightColorPreference, then rejects a
 * null result. create and the static method expose the same provision for wiring or a direct call.
 */
package eu.weldador.mozabook.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.preferences.IntPreferenceType;

import javax.inject.Provider;

public final class UserPreferencesModule_ProvideHighlightColorPreferenceFactory implements Factory<IntPreferenceType> {
  private final UserPreferencesModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public UserPreferencesModule_ProvideHighlightColorPreferenceFactory(UserPreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public IntPreferenceType get() {
    // The provider is resolved on every call and the result is not stored, so repeated get calls
    // repeat the module call.
    return provideHighlightColorPreference(module, preferencesProvider.get());
  }

  public static UserPreferencesModule_ProvideHighlightColorPreferenceFactory create(
      UserPreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
    return new UserPreferencesModule_ProvideHighlightColorPreferenceFactory(module, preferencesProvider);
  }

  public static IntPreferenceType provideHighlightColorPreference(UserPreferencesModule instance,
      SharedPreferences preferences) {
    // A null returned by the module method triggers an exception here instead of reaching
    // dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideHighlightColorPreference(preferences));
  }
}
