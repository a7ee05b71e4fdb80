/*
 * Supplies the StringPreferenceType that CurrentUserPreferencesModule.loginNamePreference builds
 * over a SharedPreferences instance. The SharedPreferences comes from its provider on each get(),
 * and the module is called again each time, so this class keeps no preference object of its own.
 */
package eu.weldador.mozabook.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.preferences.StringPreferenceType;

import javax.inject.Provider;

public final class CurrentUserPreferencesModule_LoginNamePreferenceFactory
    implements Factory<StringPreferenceType> {
  private final CurrentUserPreferencesModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public CurrentUserPreferencesModule_LoginNamePreferenceFactory(
      CurrentUserPreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public StringPreferenceType get() {
    return loginNamePreference(module, preferencesProvider.get());
  }

  public static CurrentUserPreferencesModule_LoginNamePreferenceFactory create(
      CurrentUserPreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new CurrentUserPreferencesModule_LoginNamePreferenceFactory(module, preferencesProvider);
  }

  public static StringPreferenceType loginNamePreference(
      CurrentUserPreferencesModule instance, SharedPreferences preferences) {
    // The result has the same type as the login token and session preferences, so the type alone
    // does not tell a caller which preference it gets. A null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.loginNamePreference(preferences));
  }
}
