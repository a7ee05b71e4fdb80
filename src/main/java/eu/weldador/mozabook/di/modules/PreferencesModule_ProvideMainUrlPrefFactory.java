/*
 * Yields the main URL StringPreferenceType to injection sites. It passes SharedPreferences from
 * its provider into the module's provideMainUrlPref and returns the null-checked result. The
 * static helper can also be called directly with a module and a SharedPreferences already in hand,
 * bypassing the provider.
 */
package eu.weldador.mozabook.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.preferences.StringPreferenceType;

import javax.inject.Provider;

public final class PreferencesModule_ProvideMainUrlPrefFactory implements Factory<StringPreferenceType> {
  private final PreferencesModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public PreferencesModule_ProvideMainUrlPrefFactory(PreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public StringPreferenceType get() {
    // No caching here; each get() calls the module again.
    return provideMainUrlPref(module, preferencesProvider.get());
  }

  public static PreferencesModule_ProvideMainUrlPrefFactory create(PreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesModule_ProvideMainUrlPrefFactory(module, preferencesProvider);
  }

  public static StringPreferenceType provideMainUrlPref(PreferencesModule instance,
      SharedPreferences preferences) {
    // Fails with NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(instance.provideMainUrlPref(preferences));
  }
}
