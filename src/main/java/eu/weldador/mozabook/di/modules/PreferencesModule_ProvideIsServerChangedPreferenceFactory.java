/*
 * Supplies the BooleanPreferenceType for the server-changed flag. The factory holds one module and
 * one SharedPreferences provider. get() resolves the provider, and the static helper calls
 * provideIsServerChangedPreference on the module and passes the result through Dagger's null check
 * before returning it.
 */
package eu.weldador.mozabook.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.preferences.BooleanPreferenceType;

import javax.inject.Provider;

public final class PreferencesModule_ProvideIsServerChangedPreferenceFactory implements Factory<BooleanPreferenceType> {
  private final PreferencesModule module;

  /**
   * Only read in get(); the constructor stores it without calling it.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public PreferencesModule_ProvideIsServerChangedPreferenceFactory(PreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BooleanPreferenceType get() {
    return provideIsServerChangedPreference(module, preferencesProvider.get());
  }

  public static PreferencesModule_ProvideIsServerChangedPreferenceFactory create(
      PreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesModule_ProvideIsServerChangedPreferenceFactory(module, preferencesProvider);
  }

  public static BooleanPreferenceType provideIsServerChangedPreference(PreferencesModule instance,
      SharedPreferences preferences) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideIsServerChangedPreference(preferences));
  }
}
