/*
 * Supplies the classwork name StringPreference by resolving SharedPreferences in get and passing
 * it to ClassworkPreferencesModule.provideClassworkNamePreference; the factory caches nothing, so
 * each call goes through the module again.
 */
package eu.weldador.mozabook.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.preferences.StringPreference;

import javax.inject.Provider;

public final class ClassworkPreferencesModule_ProvideClassworkNamePreferenceFactory implements Factory<StringPreference> {
  private final ClassworkPreferencesModule module;

  /**
   * Resolved lazily, once per get call, rather than when the factory is created.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public ClassworkPreferencesModule_ProvideClassworkNamePreferenceFactory(
      ClassworkPreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public StringPreference get() {
    return provideClassworkNamePreference(module, preferencesProvider.get());
  }

  public static ClassworkPreferencesModule_ProvideClassworkNamePreferenceFactory create(
      ClassworkPreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
    return new ClassworkPreferencesModule_ProvideClassworkNamePreferenceFactory(module, preferencesProvider);
  }

  public static StringPreference provideClassworkNamePreference(ClassworkPreferencesModule instance,
      SharedPreferences preferences) {
    // A null from the module is rejected with NullPointerException, so callers never hold a null
    // StringPreference for the name.
    return Preconditions.checkNotNullFromProvides(instance.provideClassworkNamePreference(preferences));
  }
}
