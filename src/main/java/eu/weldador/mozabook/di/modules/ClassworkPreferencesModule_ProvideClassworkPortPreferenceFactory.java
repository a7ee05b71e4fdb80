/*
 * Supplies the classwork port IntPreference: each get resolves SharedPreferences and asks
 * ClassworkPreferencesModule.provideClassworkPortPreference to build the preference, with no
 * caching in between calls.
 */
package eu.weldador.mozabook.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.preferences.IntPreference;

import javax.inject.Provider;

public final class ClassworkPreferencesModule_ProvideClassworkPortPreferenceFactory implements Factory<IntPreference> {
  private final ClassworkPreferencesModule module;

  /**
   * Held as a provider so that SharedPreferences is obtained only when get runs.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public ClassworkPreferencesModule_ProvideClassworkPortPreferenceFactory(
      ClassworkPreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public IntPreference get() {
    return provideClassworkPortPreference(module, preferencesProvider.get());
  }

  public static ClassworkPreferencesModule_ProvideClassworkPortPreferenceFactory create(
      ClassworkPreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
    return new ClassworkPreferencesModule_ProvideClassworkPortPreferenceFactory(module, preferencesProvider);
  }

  public static IntPreference provideClassworkPortPreference(ClassworkPreferencesModule instance,
      SharedPreferences preferences) {
    // Fails with NullPointerException if the module returns null, so injected code can use the
    // port preference without a null check.
    return Preconditions.checkNotNullFromProvides(instance.provideClassworkPortPreference(preferences));
  }
}
