/*
 * Supplies the classwork version StringPreference by passing the SharedPreferences from its
 * provider to ClassworkPreferencesModule.provideClassworkVersionPreference; the provider is
 * resolved and the module called afresh on every get.
 */
package eu.weldador.mozabook.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.preferences.StringPreference;

import javax.inject.Provider;

public final class ClassworkPreferencesModule_ProvideClassworkVersionPreferenceFactory implements Factory<StringPreference> {
  private final ClassworkPreferencesModule module;

  /**
   * Not resolved in the constructor or in create; only get asks it for the SharedPreferences
   * instance.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public ClassworkPreferencesModule_ProvideClassworkVersionPreferenceFactory(
      ClassworkPreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public StringPreference get() {
    return provideClassworkVersionPreference(module, preferencesProvider.get());
  }

  public static ClassworkPreferencesModule_ProvideClassworkVersionPreferenceFactory create(
      ClassworkPreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
    return new ClassworkPreferencesModule_ProvideClassworkVersionPreferenceFactory(module, preferencesProvider);
  }

  public static StringPreference provideClassworkVersionPreference(
      ClassworkPreferencesModule instance, SharedPreferences preferences) {
    // Converts a null module result into a NullPointerException, so the version preference handed
    // to injected code is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideClassworkVersionPreference(preferences));
  }
}
