/*
 * Provides a LocalLayersDataSource by fetching the MozaBookDatabase from its provider and handing
 * it to DbModule.localLayersDataSource, with a null result rejected.
 */
package eu.weldador.mozabook.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.layers.LocalLayersDataSource;
import eu.weldador.mozabook.database.MozaBookDatabase;

import javax.inject.Provider;

public final class DbModule_LocalLayersDataSourceFactory implements Factory<LocalLayersDataSource> {
  private final DbModule module;

  private final Provider<MozaBookDatabase> mozaBookDatabaseProvider;

  public DbModule_LocalLayersDataSourceFactory(DbModule module,
      Provider<MozaBookDatabase> mozaBookDatabaseProvider) {
    this.module = module;
    this.mozaBookDatabaseProvider = mozaBookDatabaseProvider;
  }

  @Override
  public LocalLayersDataSource get() {
    // The database is requested on every call. Whether that yields the same database each time
    // depends on the injected provider, not on this class.
    return localLayersDataSource(module, mozaBookDatabaseProvider.get());
  }

  public static DbModule_LocalLayersDataSourceFactory create(DbModule module,
      Provider<MozaBookDatabase> mozaBookDatabaseProvider) {
    return new DbModule_LocalLayersDataSourceFactory(module, mozaBookDatabaseProvider);
  }

  public static LocalLayersDataSource localLayersDataSource(DbModule instance,
      MozaBookDatabase mozaBookDatabase) {
    // Throws NullPointerException when the module method returns null, instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.localLayersDataSource(mozaBookDatabase));
  }
}
