/*
 * Supplies the StringPreferenceType for the previous app version. get() resolves
 * SharedPreferences, then providePreviousAppVersionPref hands them to the module and returns its
 * result after a null check. The constructor and create() only store the two collaborators and do
 * no other work.
 */
package eu.weldador.mozabook.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.preferences.StringPreferenceType;

import javax.inject.Provider;

public final class PreferencesModule_ProvidePreviousAppVersionPrefFactory implements Factory<StringPreferenceType> {
  private final PreferencesModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public PreferencesModule_ProvidePreviousAppVersionPrefFactory(PreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public StringPreferenceType get() {
    // Nothing is cached, so each call repeats the module call.
    return providePreviousAppVersionPref(module, preferencesProvider.get());
  }

  public static PreferencesModule_ProvidePreviousAppVersionPrefFactory create(
      PreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesModule_ProvidePreviousAppVersionPrefFactory(module, preferencesProvider);
  }

  public static StringPreferenceType providePreviousAppVersionPref(PreferencesModule instance,
      SharedPreferences preferences) {
    // A null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePreviousAppVersionPref(preferences));
  }
}
