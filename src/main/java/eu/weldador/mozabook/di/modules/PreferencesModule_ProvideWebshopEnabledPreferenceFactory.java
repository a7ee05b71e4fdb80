/*
 * Supplies the web shop enabled BooleanPreferenceType. get pulls SharedPreferences from its
 * provider and hands it to PreferencesModule.provideWebshopEnabledPreference, and the returned
 * value must not be null. create and the static method expose the same path for wiring or a direct
 * call.
 */
package eu.weldador.mozabook.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.preferences.BooleanPreferenceType;

import javax.inject.Provider;

public final class PreferencesModule_ProvideWebshopEnabledPreferenceFactory implements Factory<BooleanPreferenceType> {
  private final PreferencesModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public PreferencesModule_ProvideWebshopEnabledPreferenceFactory(PreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BooleanPreferenceType get() {
    // Resolves the provider on every call and stores nothing, so the module method runs again each
    // time.
    return provideWebshopEnabledPreference(module, preferencesProvider.get());
  }

  public static PreferencesModule_ProvideWebshopEnabledPreferenceFactory create(
      PreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesModule_ProvideWebshopEnabledPreferenceFactory(module, preferencesProvider);
  }

  public static BooleanPreferenceType provideWebshopEnabledPreference(PreferencesModule instance,
      SharedPreferences preferences) {
    // A null return from the module method ends in an exception rather than a null preference.
    return Preconditions.checkNotNullFromProvides(instance.provideWebshopEnabledPreference(preferences));
  }
}
