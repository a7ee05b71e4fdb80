/*
 * Supplies the int preference for the selected hamburger menu id through Dagger. get() resolves
 * SharedPreferences from the provider, calls the module's matching method and returns its checked
 * result. create and the static provide method follow the same path for callers that have no
 * factory instance.
 */
package eu.weldador.mozabook.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.preferences.IntPreferenceType;

import javax.inject.Provider;

public final class UserPreferencesModule_ProvideSelectedHamburgerMenuIdPreferenceFactory implements Factory<IntPreferenceType> {
  private final UserPreferencesModule module;

  /**
   * Resolved inside get() and not at construction, so SharedPreferences need not exist when the
   * factory is built.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public UserPreferencesModule_ProvideSelectedHamburgerMenuIdPreferenceFactory(
      UserPreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public IntPreferenceType get() {
    return provideSelectedHamburgerMenuIdPreference(module, preferencesProvider.get());
  }

  public static UserPreferencesModule_ProvideSelectedHamburgerMenuIdPreferenceFactory create(
      UserPreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
    return new UserPreferencesModule_ProvideSelectedHamburgerMenuIdPreferenceFactory(module, preferencesProvider);
  }

  public static IntPreferenceType provideSelectedHamburgerMenuIdPreference(
      UserPreferencesModule instance, SharedPreferences preferences) {
    // A null from the module ends in a NullPointerException rather than a null binding.
    return Preconditions.checkNotNullFromProvides(instance.provideSelectedHamburgerMenuIdPreference(preferences));
  }
}
