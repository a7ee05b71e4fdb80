/*
 * Supplies a SharedPreferences, the type the other factories in this package take through their
 * providers, built from a Context. get() asks contextProvider for a Context, the static helper
 * hands it to the module's provideMozaBookPreferences, and a null result is rejected.
 */
package eu.weldador.mozabook.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideMozaBookPreferencesFactory implements Factory<SharedPreferences> {
  private final PreferencesModule module;

  /**
   * Resolved on each get() call; a Context is the only input this factory needs.
   */
  private final Provider<Context> contextProvider;

  public PreferencesModule_ProvideMozaBookPreferencesFactory(PreferencesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideMozaBookPreferences(module, contextProvider.get());
  }

  public static PreferencesModule_ProvideMozaBookPreferencesFactory create(PreferencesModule module,
      Provider<Context> contextProvider) {
    return new PreferencesModule_ProvideMozaBookPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideMozaBookPreferences(PreferencesModule instance,
      Context context) {
    // A null SharedPreferences from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMozaBookPreferences(context));
  }
}
