/*
 * Provides the upload log time StringPreferenceType by taking SharedPreferences from the injected
 * provider and calling PreferencesModule.provideUploadLogTimePreference. The static create builds
 * the factory, and the static provideUploadLogTimePreference performs one provision with an
 * explicit module and preferences object.
 */
package eu.weldador.mozabook.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.preferences.StringPreferenceType;

import javax.inject.Provider;

public final class PreferencesModule_ProvideUploadLogTimePreferenceFactory implements Factory<StringPreferenceType> {
  private final PreferencesModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public PreferencesModule_ProvideUploadLogTimePreferenceFactory(PreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public StringPreferenceType get() {
    // No result is kept between calls; each get reads the provider and runs the module method once
    // more.
    return provideUploadLogTimePreference(module, preferencesProvider.get());
  }

  public static PreferencesModule_ProvideUploadLogTimePreferenceFactory create(
      PreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesModule_ProvideUploadLogTimePreferenceFactory(module, preferencesProvider);
  }

  public static StringPreferenceType provideUploadLogTimePreference(PreferencesModule instance,
      SharedPreferences preferences) {
    // Throws when the module method yields null, so dependents always receive a preference object.
    return Preconditions.checkNotNullFromProvides(instance.provideUploadLogTimePreference(preferences));
  }
}
