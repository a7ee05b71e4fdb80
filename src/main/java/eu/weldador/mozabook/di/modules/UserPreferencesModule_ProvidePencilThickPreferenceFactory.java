/*
 * Supplies the pencil-thickness int preference through Dagger. get() takes SharedPreferences from
 * its provider, hands it to the module's providePencilThickPreference and rejects a null result.
 * The static create and providePencilThickPreference methods let callers build the factory, or run
 * the same provision step, without an instance.
 */
package eu.weldador.mozabook.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.preferences.IntPreferenceType;

import javax.inject.Provider;

public final class UserPreferencesModule_ProvidePencilThickPreferenceFactory implements Factory<IntPreferenceType> {
  /**
   * The module instance whose method builds the preference, kept so get() can call it later.
   */
  private final UserPreferencesModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public UserPreferencesModule_ProvidePencilThickPreferenceFactory(UserPreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public IntPreferenceType get() {
    // Nothing is cached here, so every get() fetches preferences again and builds a new result
    // through the module.
    return providePencilThickPreference(module, preferencesProvider.get());
  }

  public static UserPreferencesModule_ProvidePencilThickPreferenceFactory create(
      UserPreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
    return new UserPreferencesModule_ProvidePencilThickPreferenceFactory(module, preferencesProvider);
  }

  public static IntPreferenceType providePencilThickPreference(UserPreferencesModule instance,
      SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.providePencilThickPreference(preferences));
  }
}
