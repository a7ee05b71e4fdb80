/*
 * Supplies the BooleanPreference for the connected-to-classwork flag: get resolves
 * SharedPreferences and passes it to
 * ClassworkPreferencesModule.provideConnectedToClassworkPreference, doing so again on each call
 * since the factory stores no result.
 */
package eu.weldador.mozabook.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.preferences.BooleanPreference;

import javax.inject.Provider;

public final class ClassworkPreferencesModule_ProvideConnectedToClassworkPreferenceFactory implements Factory<BooleanPreference> {
  private final ClassworkPreferencesModule module;

  /**
   * Kept unresolved until get, so the SharedPreferences instance is requested each time a
   * BooleanPreference is built.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public ClassworkPreferencesModule_ProvideConnectedToClassworkPreferenceFactory(
      ClassworkPreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BooleanPreference get() {
    return provideConnectedToClassworkPreference(module, preferencesProvider.get());
  }

  public static ClassworkPreferencesModule_ProvideConnectedToClassworkPreferenceFactory create(
      ClassworkPreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
    return new ClassworkPreferencesModule_ProvideConnectedToClassworkPreferenceFactory(module, preferencesProvider);
  }

  public static BooleanPreference provideConnectedToClassworkPreference(
      ClassworkPreferencesModule instance, SharedPreferences preferences) {
    // Throws NullPointerException when the module returns null, so code reading the connected flag
    // always gets a preference object.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectedToClassworkPreference(preferences));
  }
}
