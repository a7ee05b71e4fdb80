/*
 * Supplies the server id StringPreferenceType for injection. get takes SharedPreferences from the
 * injected provider and passes it to PreferencesModule.provideServerIdPref. The static create and
 * provideServerIdPref let the component build this factory or run the provision directly.
 */
package eu.weldador.mozabook.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.preferences.StringPreferenceType;

import javax.inject.Provider;

public final class PreferencesModule_ProvideServerIdPrefFactory implements Factory<StringPreferenceType> {
  private final PreferencesModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public PreferencesModule_ProvideServerIdPrefFactory(PreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public StringPreferenceType get() {
    // Asks the provider again on every call and stores nothing, so each get runs the module method
    // afresh.
    return provideServerIdPref(module, preferencesProvider.get());
  }

  public static PreferencesModule_ProvideServerIdPrefFactory create(PreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesModule_ProvideServerIdPrefFactory(module, preferencesProvider);
  }

  public static StringPreferenceType provideServerIdPref(PreferencesModule instance,
      SharedPreferences preferences) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null preference.
    return Preconditions.checkNotNullFromProvides(instance.provideServerIdPref(preferences));
  }
}
