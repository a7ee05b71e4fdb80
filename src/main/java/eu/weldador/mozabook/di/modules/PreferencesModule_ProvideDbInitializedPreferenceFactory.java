/*
 * Produces the BooleanPreference for the database-initialized flag. get() resolves
 * SharedPreferences from its provider, then the static provideDbInitializedPreference forwards
 * them to the module and null-checks what comes back. create() and the public constructor build
 * the same object from one module and one provider.
 */
package eu.weldador.mozabook.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.preferences.BooleanPreference;

import javax.inject.Provider;

public final class PreferencesModule_ProvideDbInitializedPreferenceFactory implements Factory<BooleanPreference> {
  private final PreferencesModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public PreferencesModule_ProvideDbInitializedPreferenceFactory(PreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BooleanPreference get() {
    // Nothing is memoized; two get() calls return whatever two separate module calls return.
    return provideDbInitializedPreference(module, preferencesProvider.get());
  }

  public static PreferencesModule_ProvideDbInitializedPreferenceFactory create(
      PreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesModule_ProvideDbInitializedPreferenceFactory(module, preferencesProvider);
  }

  public static BooleanPreference provideDbInitializedPreference(PreferencesModule instance,
      SharedPreferences preferences) {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException, so
    // the null never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideDbInitializedPreference(preferences));
  }
}
