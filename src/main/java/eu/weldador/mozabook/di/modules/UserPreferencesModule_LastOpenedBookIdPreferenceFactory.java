/*
 * Builds the StringPreferenceType for the last opened book id by handing a SharedPreferences
 * instance to UserPreferencesModule. Each get first pulls SharedPreferences from its provider and
 * then asks the module for the preference. The preferences binding must therefore be resolvable
 * whenever get runs.
 */
package eu.weldador.mozabook.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.preferences.StringPreferenceType;

import javax.inject.Provider;

public final class UserPreferencesModule_LastOpenedBookIdPreferenceFactory implements Factory<StringPreferenceType> {
  private final UserPreferencesModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public UserPreferencesModule_LastOpenedBookIdPreferenceFactory(UserPreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public StringPreferenceType get() {
    // The provider is resolved on every call, not at construction, so whether the same
    // SharedPreferences comes back depends on how that provider is scoped.
    return lastOpenedBookIdPreference(module, preferencesProvider.get());
  }

  public static UserPreferencesModule_LastOpenedBookIdPreferenceFactory create(
      UserPreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
    return new UserPreferencesModule_LastOpenedBookIdPreferenceFactory(module, preferencesProvider);
  }

  public static StringPreferenceType lastOpenedBookIdPreference(UserPreferencesModule instance,
      SharedPreferences preferences) {
    // A null result from the module becomes a NullPointerException here instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(instance.lastOpenedBookIdPreference(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
