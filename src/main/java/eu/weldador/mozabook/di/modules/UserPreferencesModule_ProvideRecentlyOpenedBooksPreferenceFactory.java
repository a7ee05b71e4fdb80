/*
 * Dagger factory for the StringPreference of recently opened books. It calls the module's
 * provideRecentlyOpenedBooksPreference with SharedPreferences taken from a provider. Neither value
 * is resolved until get() runs.
 */
package eu.weldador.mozabook.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.preferences.StringPreference;

import javax.inject.Provider;

public final class UserPreferencesModule_ProvideRecentlyOpenedBooksPreferenceFactory
    implements Factory<StringPreference> {
  /**
   * The module is kept as an instance because the provides method it calls is an instance method.
   */
  private final UserPreferencesModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public UserPreferencesModule_ProvideRecentlyOpenedBooksPreferenceFactory(
      UserPreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public StringPreference get() {
    // SharedPreferences are fetched from the provider on every call, and the module method runs
    // again each time.
    return provideRecentlyOpenedBooksPreference(module, preferencesProvider.get());
  }

  public static UserPreferencesModule_ProvideRecentlyOpenedBooksPreferenceFactory create(
      UserPreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
    return new UserPreferencesModule_ProvideRecentlyOpenedBooksPreferenceFactory(
        module, preferencesProvider);
  }

  public static StringPreference provideRecentlyOpenedBooksPreference(
      UserPreferencesModule instance, SharedPreferences preferences) {
    // A null from the module method is rejected with a NullPointerException carrying this message,
    // because the method is not marked @Nullable.
    return Preconditions.checkNotNull(
        instance.provideRecentlyOpenedBooksPreference(preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
