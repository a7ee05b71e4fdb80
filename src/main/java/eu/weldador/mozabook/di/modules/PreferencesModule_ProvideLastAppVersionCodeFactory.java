/*
 * Creates the IntPreferenceType for the last app version code each time it is requested.
 * SharedPreferences come from the provider, the module's provideLastAppVersionCode builds the
 * preference from them, and the static helper checks that the result is not null. Both fields are
 * final and set only in the constructor.
 */
package eu.weldador.mozabook.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.preferences.IntPreferenceType;

import javax.inject.Provider;

public final class PreferencesModule_ProvideLastAppVersionCodeFactory implements Factory<IntPreferenceType> {
  private final PreferencesModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public PreferencesModule_ProvideLastAppVersionCodeFactory(PreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public IntPreferenceType get() {
    // The provider lookup and the module call both run on every invocation.
    return provideLastAppVersionCode(module, preferencesProvider.get());
  }

  public static PreferencesModule_ProvideLastAppVersionCodeFactory create(PreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesModule_ProvideLastAppVersionCodeFactory(module, preferencesProvider);
  }

  public static IntPreferenceType provideLastAppVersionCode(PreferencesModule instance,
      SharedPreferences preferences) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideLastAppVersionCode(preferences));
  }
}
