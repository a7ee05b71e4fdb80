/*
 * Provides the BooleanPreferenceType that records whether old 3D scenes were checked. The stored
 * module and SharedPreferences provider meet in get(): the provider is resolved first, then the
 * module's provideOld3DScenesCheckedPreference builds the preference, and the static helper
 * null-checks it before returning.
 */
package eu.weldador.mozabook.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.preferences.BooleanPreferenceType;

import javax.inject.Provider;

public final class PreferencesModule_ProvideOld3DScenesCheckedPreferenceFactory implements Factory<BooleanPreferenceType> {
  private final PreferencesModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public PreferencesModule_ProvideOld3DScenesCheckedPreferenceFactory(PreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BooleanPreferenceType get() {
    // SharedPreferences must be obtained before the module can be called, and both steps happen on
    // every get().
    return provideOld3DScenesCheckedPreference(module, preferencesProvider.get());
  }

  public static PreferencesModule_ProvideOld3DScenesCheckedPreferenceFactory create(
      PreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesModule_ProvideOld3DScenesCheckedPreferenceFactory(module, preferencesProvider);
  }

  public static BooleanPreferenceType provideOld3DScenesCheckedPreference(PreferencesModule instance,
      SharedPreferences preferences) {
    // A NullPointerException results if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideOld3DScenesCheckedPreference(preferences));
  }
}
