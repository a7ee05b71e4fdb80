/*
 * Provides a ToolsDao by fetching the MozaBookDatabase from its provider and passing it to
 * DbModule.providesToolsDao, whose result must not be null.
 */
package eu.weldador.mozabook.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.database.MozaBookDatabase;
import eu.weldador.mozabook.database.ToolsDao;

import javax.inject.Provider;

public final class DbModule_ProvidesToolsDaoFactory implements Factory<ToolsDao> {
  private final DbModule module;

  private final Provider<MozaBookDatabase> mozaBookDatabaseProvider;

  public DbModule_ProvidesToolsDaoFactory(DbModule module,
      Provider<MozaBookDatabase> mozaBookDatabaseProvider) {
    this.module = module;
    this.mozaBookDatabaseProvider = mozaBookDatabaseProvider;
  }

  @Override
  public ToolsDao get() {
    // Each call fetches the database and asks the module for a DAO anew; this factory stores no
    // DAO.
    return providesToolsDao(module, mozaBookDatabaseProvider.get());
  }

  public static DbModule_ProvidesToolsDaoFactory create(DbModule module,
      Provider<MozaBookDatabase> mozaBookDatabaseProvider) {
    return new DbModule_ProvidesToolsDaoFactory(module, mozaBookDatabaseProvider);
  }

  public static ToolsDao providesToolsDao(DbModule instance, MozaBookDatabase mozaBookDatabase) {
    // A null DAO from the module is converted into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesToolsDao(mozaBookDatabase));
  }
}
