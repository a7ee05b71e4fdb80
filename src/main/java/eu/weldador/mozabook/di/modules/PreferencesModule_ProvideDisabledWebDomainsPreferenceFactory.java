/*
 * Provides the StringPreferenceType for disabled web domains. Control runs from get() to
 * preferencesProvider.get(), then to provideDisabledWebDomainsPreference, the module method and
 * the null check. Both collaborators are final fields, set once in the constructor.
 */
package eu.weldador.mozabook.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.preferences.StringPreferenceType;

import javax.inject.Provider;

public final class PreferencesModule_ProvideDisabledWebDomainsPreferenceFactory implements Factory<StringPreferenceType> {
  private final PreferencesModule module;

  /**
   * Held as a Provider rather than as a ready SharedPreferences, so the lookup happens on each
   * get() call.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public PreferencesModule_ProvideDisabledWebDomainsPreferenceFactory(PreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public StringPreferenceType get() {
    return provideDisabledWebDomainsPreference(module, preferencesProvider.get());
  }

  public static PreferencesModule_ProvideDisabledWebDomainsPreferenceFactory create(
      PreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesModule_ProvideDisabledWebDomainsPreferenceFactory(module, preferencesProvider);
  }

  public static StringPreferenceType provideDisabledWebDomainsPreference(PreferencesModule instance,
      SharedPreferences preferences) {
    // Rejects null with NullPointerException; otherwise it returns the module's object as is.
    return Preconditions.checkNotNullFromProvides(instance.provideDisabledWebDomainsPreference(preferences));
  }
}
