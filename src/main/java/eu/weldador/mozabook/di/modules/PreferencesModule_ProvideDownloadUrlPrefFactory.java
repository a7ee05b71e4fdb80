/*
 * Hands out the download URL StringPreferenceType. Each get() fetches SharedPreferences, runs the
 * module's provideDownloadUrlPref on them and returns the result once it has passed the null
 * check. create() is a static shortcut that only calls the constructor.
 */
package eu.weldador.mozabook.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.preferences.StringPreferenceType;

import javax.inject.Provider;

public final class PreferencesModule_ProvideDownloadUrlPrefFactory implements Factory<StringPreferenceType> {
  private final PreferencesModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public PreferencesModule_ProvideDownloadUrlPrefFactory(PreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public StringPreferenceType get() {
    // Every request repeats both steps; this class stores no previous result.
    return provideDownloadUrlPref(module, preferencesProvider.get());
  }

  public static PreferencesModule_ProvideDownloadUrlPrefFactory create(PreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesModule_ProvideDownloadUrlPrefFactory(module, preferencesProvider);
  }

  public static StringPreferenceType provideDownloadUrlPref(PreferencesModule instance,
      SharedPreferences preferences) {
    // A null from the module method fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadUrlPref(preferences));
  }
}
