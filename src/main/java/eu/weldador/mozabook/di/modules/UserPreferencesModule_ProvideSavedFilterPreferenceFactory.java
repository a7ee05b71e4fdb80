/*
 * Supplies the saved-filter StringPreference through Dagger. get() takes SharedPreferences from
 * its provider, passes it to the module's provideSavedFilterPreference and returns the non-null
 * result. The static helper runs that same step for callers that already hold a module and
 * preferences.
 */
package eu.weldador.mozabook.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.preferences.StringPreference;

import javax.inject.Provider;

public final class UserPreferencesModule_ProvideSavedFilterPreferenceFactory implements Factory<StringPreference> {
  private final UserPreferencesModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public UserPreferencesModule_ProvideSavedFilterPreferenceFactory(UserPreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public StringPreference get() {
    // This factory stores no result, so each call runs the module method again.
    return provideSavedFilterPreference(module, preferencesProvider.get());
  }

  public static UserPreferencesModule_ProvideSavedFilterPreferenceFactory create(
      UserPreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
    return new UserPreferencesModule_ProvideSavedFilterPreferenceFactory(module, preferencesProvider);
  }

  public static StringPreference provideSavedFilterPreference(UserPreferencesModule instance,
      SharedPreferences preferences) {
    // Throws a NullPointerException if the module method returns null, so consumers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideSavedFilterPreference(preferences));
  }
}
