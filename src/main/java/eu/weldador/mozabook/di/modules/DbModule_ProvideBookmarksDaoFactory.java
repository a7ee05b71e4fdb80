/*
 * Supplies a BookmarksDao by obtaining the MozaBookDatabase from its provider and calling
 * DbModule.provideBookmarksDao with it. A null DAO causes a NullPointerException instead of being
 * returned.
 */
package eu.weldador.mozabook.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.database.BookmarksDao;
import eu.weldador.mozabook.database.MozaBookDatabase;

import javax.inject.Provider;

public final class DbModule_ProvideBookmarksDaoFactory implements Factory<BookmarksDao> {
  private final DbModule module;

  private final Provider<MozaBookDatabase> mozaBookDatabaseProvider;

  public DbModule_ProvideBookmarksDaoFactory(DbModule module,
      Provider<MozaBookDatabase> mozaBookDatabaseProvider) {
    this.module = module;
    this.mozaBookDatabaseProvider = mozaBookDatabaseProvider;
  }

  @Override
  public BookmarksDao get() {
    // No DAO is kept between calls: each get() fetches the database and asks the module for a DAO
    // again.
    return provideBookmarksDao(module, mozaBookDatabaseProvider.get());
  }

  public static DbModule_ProvideBookmarksDaoFactory create(DbModule module,
      Provider<MozaBookDatabase> mozaBookDatabaseProvider) {
    return new DbModule_ProvideBookmarksDaoFactory(module, mozaBookDatabaseProvider);
  }

  public static BookmarksDao provideBookmarksDao(DbModule instance,
      MozaBookDatabase mozaBookDatabase) {
    // Can be called directly when a database is already at hand, bypassing the provider.
    return Preconditions.checkNotNullFromProvides(instance.provideBookmarksDao(mozaBookDatabase));
  }
}
