/*
 * Supplies RecentlyViewedMediaItemsDao objects for Dagger, built on a MozaBookDatabase that is
 * imported from the database package and held behind a Provider.
 */
package eu.weldador.mozabook.database.daos;

import dagger.internal.Factory;

import eu.weldador.mozabook.database.MozaBookDatabase;

import javax.inject.Provider;

public final class RecentlyViewedMediaItemsDao_Factory implements Factory<RecentlyViewedMediaItemsDao> {
  private final Provider<MozaBookDatabase> mozaBookDatabaseProvider;

  public RecentlyViewedMediaItemsDao_Factory(
      Provider<MozaBookDatabase> mozaBookDatabaseProvider) {
    // Keeps only the provider, so resolution waits until get() is called.
    this.mozaBookDatabaseProvider = mozaBookDatabaseProvider;
  }

  @Override
  public RecentlyViewedMediaItemsDao get() {
    // Each call gets the database from the provider and constructs a separate DAO.
    return newInstance(mozaBookDatabaseProvider.get());
  }

  public static RecentlyViewedMediaItemsDao_Factory create(
      Provider<MozaBookDatabase> mozaBookDatabaseProvider) {
    return new RecentlyViewedMediaItemsDao_Factory(mozaBookDatabaseProvider);
  }

  /**
   * Does the same construction for a database already at hand, with no Provider involved.
   */
  public static RecentlyViewedMediaItemsDao newInstance(MozaBookDatabase mozaBookDatabase) {
    return new RecentlyViewedMediaItemsDao(mozaBookDatabase);
  }
}
