/*
 * Provides the upload event log time StringPreferenceType. get fetches SharedPreferences from its
 * provider and passes it to PreferencesModule.provideUploadEventLogTimePreference, then
 * null-checks the result. create and the static method allow wiring the factory or calling the
 * provision without an instance.
 */
package eu.weldador.mozabook.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.preferences.StringPreferenceType;

import javax.inject.Provider;

public final class PreferencesModule_ProvideUploadEventLogTimePreferenceFactory implements Factory<StringPreferenceType> {
  private final PreferencesModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public PreferencesModule_ProvideUploadEventLogTimePreferenceFactory(PreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public StringPreferenceType get() {
    // SharedPreferences is fetched on each call and nothing is cached here, so repeated get calls
    // invoke the module method repeatedly.
    return provideUploadEventLogTimePreference(module, preferencesProvider.get());
  }

  public static PreferencesModule_ProvideUploadEventLogTimePreferenceFactory create(
      PreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesModule_ProvideUploadEventLogTimePreferenceFactory(module, preferencesProvider);
  }

  public static StringPreferenceType provideUploadEventLogTimePreference(PreferencesModule instance,
      SharedPreferences preferences) {
    // A null from the module method raises an exception instead of reaching the injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideUploadEventLogTimePreference(preferences));
  }
}
