/*
 * Supplies the last opened book code as a StringPreference, the concrete type rather than
 * StringPreferenceType. get takes SharedPreferences from the provider, hands it to
 * UserPreferencesModule.provideLastOpenBookCode and null-checks the result. create and the static
 * method allow wiring or a direct call.
 */
package eu.weldador.mozabook.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.preferences.StringPreference;

import javax.inject.Provider;

public final class UserPreferencesModule_ProvideLastOpenBookCodeFactory implements Factory<StringPreference> {
  private final UserPreferencesModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public UserPreferencesModule_ProvideLastOpenBookCodeFactory(UserPreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public StringPreference get() {
    // Reads the provider on every call and caches nothing, so the module method runs each time.
    return provideLastOpenBookCode(module, preferencesProvider.get());
  }

  public static UserPreferencesModule_ProvideLastOpenBookCodeFactory create(
      UserPreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
    return new UserPreferencesModule_ProvideLastOpenBookCodeFactory(module, preferencesProvider);
  }

  public static StringPreference provideLastOpenBookCode(UserPreferencesModule instance,
      SharedPreferences preferences) {
    // Rejects a null return from the module with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideLastOpenBookCode(preferences));
  }
}
