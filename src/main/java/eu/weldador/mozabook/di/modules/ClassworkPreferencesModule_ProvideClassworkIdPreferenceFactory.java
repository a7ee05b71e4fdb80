/*
 * Supplies the classwork id IntPreference: get resolves SharedPreferences and hands it to
 * ClassworkPreferencesModule.provideClassworkIdPreference, repeating both steps on every call
 * because the factory keeps no result.
 */
package eu.weldador.mozabook.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.preferences.IntPreference;

import javax.inject.Provider;

public final class ClassworkPreferencesModule_ProvideClassworkIdPreferenceFactory implements Factory<IntPreference> {
  private final ClassworkPreferencesModule module;

  /**
   * Stored untouched by the constructor and create; the SharedPreferences instance is requested
   * only inside get.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public ClassworkPreferencesModule_ProvideClassworkIdPreferenceFactory(
      ClassworkPreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public IntPreference get() {
    return provideClassworkIdPreference(module, preferencesProvider.get());
  }

  public static ClassworkPreferencesModule_ProvideClassworkIdPreferenceFactory create(
      ClassworkPreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
    return new ClassworkPreferencesModule_ProvideClassworkIdPreferenceFactory(module, preferencesProvider);
  }

  public static IntPreference provideClassworkIdPreference(ClassworkPreferencesModule instance,
      SharedPreferences preferences) {
    // Guards the module's return value, turning null into a NullPointerException before it reaches
    // an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideClassworkIdPreference(preferences));
  }
}
