/*
 * Exposes the homework notification setting as a Boolean value rather than as a preference
 * wrapper. get() fetches SharedPreferences, and the static helper returns the module's primitive
 * boolean, which get() autoboxes on return.
 */
package eu.weldador.mozabook.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesModule_ProvideHomeworkNotificationPreferenceFactory implements Factory<Boolean> {
  private final PreferencesModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public PreferencesModule_ProvideHomeworkNotificationPreferenceFactory(PreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Boolean get() {
    // Each call recomputes the value through the module; no value is held here.
    return provideHomeworkNotificationPreference(module, preferencesProvider.get());
  }

  public static PreferencesModule_ProvideHomeworkNotificationPreferenceFactory create(
      PreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesModule_ProvideHomeworkNotificationPreferenceFactory(module, preferencesProvider);
  }

  public static boolean provideHomeworkNotificationPreference(PreferencesModule instance,
      SharedPreferences preferences) {
    // No null check is applied, since a primitive boolean cannot be null.
    return instance.provideHomeworkNotificationPreference(preferences);
  }
}
