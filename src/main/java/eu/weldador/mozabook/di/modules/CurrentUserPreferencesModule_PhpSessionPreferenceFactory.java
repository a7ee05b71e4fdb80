/*
 * Supplies the StringPreferenceType returned by CurrentUserPreferencesModule.phpSessionPreference
 * for a SharedPreferences instance fetched from its provider on each get(). As a Factory, it is
 * also a Provider of StringPreferenceType, the type the session data source factory takes as
 * input.
 */
package eu.weldador.mozabook.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.preferences.StringPreferenceType;

import javax.inject.Provider;

public final class CurrentUserPreferencesModule_PhpSessionPreferenceFactory
    implements Factory<StringPreferenceType> {
  private final CurrentUserPreferencesModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public CurrentUserPreferencesModule_PhpSessionPreferenceFactory(
      CurrentUserPreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public StringPreferenceType get() {
    // No preference object is cached.
    return phpSessionPreference(module, preferencesProvider.get());
  }

  public static CurrentUserPreferencesModule_PhpSessionPreferenceFactory create(
      CurrentUserPreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new CurrentUserPreferencesModule_PhpSessionPreferenceFactory(module, preferencesProvider);
  }

  public static StringPreferenceType phpSessionPreference(
      CurrentUserPreferencesModule instance, SharedPreferences preferences) {
    // A null from the module throws NullPointerException instead of being returned to whoever
    // consumes this preference.
    return Preconditions.checkNotNullFromProvides(instance.phpSessionPreference(preferences));
  }
}
