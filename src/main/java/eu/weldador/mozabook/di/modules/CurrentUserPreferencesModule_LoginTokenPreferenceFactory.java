/*
 * Supplies the StringPreferenceType that CurrentUserPreferencesModule.loginTokenPreference creates
 * from a SharedPreferences instance, which is pulled from its provider on each get(). Nothing is
 * cached in the factory, and every call runs the module method again.
 */
package eu.weldador.mozabook.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.preferences.StringPreferenceType;

import javax.inject.Provider;

public final class CurrentUserPreferencesModule_LoginTokenPreferenceFactory
    implements Factory<StringPreferenceType> {
  private final CurrentUserPreferencesModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public CurrentUserPreferencesModule_LoginTokenPreferenceFactory(
      CurrentUserPreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public StringPreferenceType get() {
    return loginTokenPreference(module, preferencesProvider.get());
  }

  public static CurrentUserPreferencesModule_LoginTokenPreferenceFactory create(
      CurrentUserPreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new CurrentUserPreferencesModule_LoginTokenPreferenceFactory(module, preferencesProvider);
  }

  public static StringPreferenceType loginTokenPreference(
      CurrentUserPreferencesModule instance, SharedPreferences preferences) {
    // The result shares its StringPreferenceType type with the login name and session preferences,
    // so the type alone does not say which preference a caller receives. A null return throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.loginTokenPreference(preferences));
  }
}
