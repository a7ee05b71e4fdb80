/*
 * Supplies the pencil color IntPreferenceType. get reads SharedPreferences from the injected
 * provider, passes it to UserPreferencesModule.providePencilColorPreference and null-checks the
 * returned object. create and the static method expose the same provision for wiring or a direct
 * call.
 */
package eu.weldador.mozabook.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.preferences.IntPreferenceType;

import javax.inject.Provider;

public final class UserPreferencesModule_ProvidePencilColorPreferenceFactory implements Factory<IntPreferenceType> {
  private final UserPreferencesModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public UserPreferencesModule_ProvidePencilColorPreferenceFactory(UserPreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public IntPreferenceType get() {
    // Nothing is stored here, so every get fetches preferences and calls the module method again.
    return providePencilColorPreference(module, preferencesProvider.get());
  }

  public static UserPreferencesModule_ProvidePencilColorPreferenceFactory create(
      UserPreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
    return new UserPreferencesModule_ProvidePencilColorPreferenceFactory(module, preferencesProvider);
  }

  public static IntPreferenceType providePencilColorPreference(UserPreferencesModule instance,
      SharedPreferences preferences) {
    // Throws when the module method returns null instead of passing null to dependents.
    return Preconditions.checkNotNullFromProvides(instance.providePencilColorPreference(preferences));
  }
}
