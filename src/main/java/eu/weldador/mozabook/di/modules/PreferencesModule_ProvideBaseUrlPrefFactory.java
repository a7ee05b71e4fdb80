/*
 * Supplies the base URL StringPreferenceType to Dagger's dependency graph. get() pulls a
 * SharedPreferences from the injected provider and hands it, with the module, to the static
 * helper, which calls the module method and rejects a null result.
 */
package eu.weldador.mozabook.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.preferences.StringPreferenceType;

import javax.inject.Provider;

public final class PreferencesModule_ProvideBaseUrlPrefFactory implements Factory<StringPreferenceType> {
  private final PreferencesModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public PreferencesModule_ProvideBaseUrlPrefFactory(PreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public StringPreferenceType get() {
    // Every get() repeats the provider lookup and the module call; this factory keeps no earlier
    // result.
    return provideBaseUrlPref(module, preferencesProvider.get());
  }

  public static PreferencesModule_ProvideBaseUrlPrefFactory create(PreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesModule_ProvideBaseUrlPrefFactory(module, preferencesProvider);
  }

  public static StringPreferenceType provideBaseUrlPref(PreferencesModule instance,
      SharedPreferences preferences) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBaseUrlPref(preferences));
  }
}
