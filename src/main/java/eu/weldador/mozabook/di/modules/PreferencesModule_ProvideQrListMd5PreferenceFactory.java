/*
 * Supplies the StringPreferenceType for the QR list MD5 value. get() fetches SharedPreferences
 * through the provider and routes them, with the stored module, into provideQrListMd5Preference,
 * which calls the module and null-checks its answer. create() is equivalent to the constructor.
 */
package eu.weldador.mozabook.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.preferences.StringPreferenceType;

import javax.inject.Provider;

public final class PreferencesModule_ProvideQrListMd5PreferenceFactory implements Factory<StringPreferenceType> {
  private final PreferencesModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public PreferencesModule_ProvideQrListMd5PreferenceFactory(PreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public StringPreferenceType get() {
    // Each call reaches the module afresh; the factory keeps no earlier result.
    return provideQrListMd5Preference(module, preferencesProvider.get());
  }

  public static PreferencesModule_ProvideQrListMd5PreferenceFactory create(
      PreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesModule_ProvideQrListMd5PreferenceFactory(module, preferencesProvider);
  }

  public static StringPreferenceType provideQrListMd5Preference(PreferencesModule instance,
      SharedPreferences preferences) {
    // Fails with NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideQrListMd5Preference(preferences));
  }
}
