/*
 * Supplies a LocalLoginDataSource on demand. It reads SharedPreferences from its provider and
 * passes them to the DataModule instance's localLoginDataSource method, rejecting a null result.
 */
package eu.weldador.mozabook.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.login.LocalLoginDataSource;

import javax.inject.Provider;

public final class DataModule_LocalLoginDataSourceFactory implements Factory<LocalLoginDataSource> {
  private final DataModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public DataModule_LocalLoginDataSourceFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LocalLoginDataSource get() {
    // Preferences are fetched on every call and nothing is cached here, so each get() calls the
    // module method afresh. Any reuse depends on the injected provider.
    return localLoginDataSource(module, preferencesProvider.get());
  }

  public static DataModule_LocalLoginDataSourceFactory create(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new DataModule_LocalLoginDataSourceFactory(module, preferencesProvider);
  }

  public static LocalLoginDataSource localLoginDataSource(DataModule instance,
      SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.localLoginDataSource(preferences));
  }
}
