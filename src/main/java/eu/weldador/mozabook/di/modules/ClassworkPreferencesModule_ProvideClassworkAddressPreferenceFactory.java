/*
 * Supplies the classwork address StringPreference by resolving SharedPreferences and passing it to
 * ClassworkPreferencesModule.provideClassworkAddressPreference. Nothing is read until get runs,
 * and each get calls the module again with whatever SharedPreferences the provider returns.
 */
package eu.weldador.mozabook.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.preferences.StringPreference;

import javax.inject.Provider;

public final class ClassworkPreferencesModule_ProvideClassworkAddressPreferenceFactory implements Factory<StringPreference> {
  private final ClassworkPreferencesModule module;

  /**
   * The only dependency; it is resolved on every get call, not at construction.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public ClassworkPreferencesModule_ProvideClassworkAddressPreferenceFactory(
      ClassworkPreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public StringPreference get() {
    return provideClassworkAddressPreference(module, preferencesProvider.get());
  }

  public static ClassworkPreferencesModule_ProvideClassworkAddressPreferenceFactory create(
      ClassworkPreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
    return new ClassworkPreferencesModule_ProvideClassworkAddressPreferenceFactory(module, preferencesProvider);
  }

  public static StringPreference provideClassworkAddressPreference(ClassworkPreferencesModule instance,
      SharedPreferences preferences) {
    // Throws NullPointerException when the module returns null, so injected code always gets a
    // preference object.
    return Preconditions.checkNotNullFromProvides(instance.provideClassworkAddressPreference(preferences));
  }
}
