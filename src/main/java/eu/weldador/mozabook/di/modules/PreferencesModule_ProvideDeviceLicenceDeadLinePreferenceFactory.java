/*
 * Wires the device licence deadline StringPreference into injection. A call to get() takes
 * SharedPreferences from preferencesProvider, passes them with the stored module into
 * provideDeviceLicenceDeadLinePreference, and returns the result once it has passed a null check.
 */
package eu.weldador.mozabook.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.preferences.StringPreference;

import javax.inject.Provider;

public final class PreferencesModule_ProvideDeviceLicenceDeadLinePreferenceFactory implements Factory<StringPreference> {
  private final PreferencesModule module;

  /**
   * Resolved only inside get(), so SharedPreferences are not requested until the preference itself
   * is needed.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public PreferencesModule_ProvideDeviceLicenceDeadLinePreferenceFactory(PreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public StringPreference get() {
    return provideDeviceLicenceDeadLinePreference(module, preferencesProvider.get());
  }

  public static PreferencesModule_ProvideDeviceLicenceDeadLinePreferenceFactory create(
      PreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesModule_ProvideDeviceLicenceDeadLinePreferenceFactory(module, preferencesProvider);
  }

  public static StringPreference provideDeviceLicenceDeadLinePreference(PreferencesModule instance,
      SharedPreferences preferences) {
    // Throws NullPointerException if the module returns null for this preference.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceLicenceDeadLinePreference(preferences));
  }
}
