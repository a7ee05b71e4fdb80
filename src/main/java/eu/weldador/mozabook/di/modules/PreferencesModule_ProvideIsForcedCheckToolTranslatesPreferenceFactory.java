/*
 * Provides the BooleanPreferenceType for the forced check of tool translations. get() obtains
 * SharedPreferences from preferencesProvider and passes them, with the module given at
 * construction, to the static provideIsForcedCheckToolTranslatesPreference. That helper calls the
 * module and refuses a null result, and building through create() or the constructor gives the
 * same object.
 */
package eu.weldador.mozabook.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.preferences.BooleanPreferenceType;

import javax.inject.Provider;

public final class PreferencesModule_ProvideIsForcedCheckToolTranslatesPreferenceFactory implements Factory<BooleanPreferenceType> {
  private final PreferencesModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public PreferencesModule_ProvideIsForcedCheckToolTranslatesPreferenceFactory(
      PreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BooleanPreferenceType get() {
    // A new module call is made on every get(); the result is not kept.
    return provideIsForcedCheckToolTranslatesPreference(module, preferencesProvider.get());
  }

  public static PreferencesModule_ProvideIsForcedCheckToolTranslatesPreferenceFactory create(
      PreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesModule_ProvideIsForcedCheckToolTranslatesPreferenceFactory(module, preferencesProvider);
  }

  public static BooleanPreferenceType provideIsForcedCheckToolTranslatesPreference(
      PreferencesModule instance, SharedPreferences preferences) {
    // NullPointerException is thrown if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideIsForcedCheckToolTranslatesPreference(preferences));
  }
}
