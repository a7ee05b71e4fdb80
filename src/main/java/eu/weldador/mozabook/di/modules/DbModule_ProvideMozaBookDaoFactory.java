/*
 * Supplies a MozaBookDao by taking the MozaBookDatabase from its provider and calling
 * DbModule.provideMozaBookDao with it, refusing a null result.
 */
package eu.weldador.mozabook.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.database.MozaBookDao;
import eu.weldador.mozabook.database.MozaBookDatabase;

import javax.inject.Provider;

public final class DbModule_ProvideMozaBookDaoFactory implements Factory<MozaBookDao> {
  private final DbModule module;

  private final Provider<MozaBookDatabase> mozaBookDatabaseProvider;

  public DbModule_ProvideMozaBookDaoFactory(DbModule module,
      Provider<MozaBookDatabase> mozaBookDatabaseProvider) {
    this.module = module;
    this.mozaBookDatabaseProvider = mozaBookDatabaseProvider;
  }

  @Override
  public MozaBookDao get() {
    // The database provider is queried on each call, so each get() may hand the module a different
    // database unless that provider always returns the same one.
    return provideMozaBookDao(module, mozaBookDatabaseProvider.get());
  }

  public static DbModule_ProvideMozaBookDaoFactory create(DbModule module,
      Provider<MozaBookDatabase> mozaBookDatabaseProvider) {
    return new DbModule_ProvideMozaBookDaoFactory(module, mozaBookDatabaseProvider);
  }

  public static MozaBookDao provideMozaBookDao(DbModule instance,
      MozaBookDatabase mozaBookDatabase) {
    // Returns the DAO unchanged if it is non-null; a null throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMozaBookDao(mozaBookDatabase));
  }
}
