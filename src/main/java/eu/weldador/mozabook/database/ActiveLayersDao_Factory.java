/*
 * Supplies ActiveLayersDao objects for Dagger, each built on the MozaBookDatabase that the stored
 * Provider returns.
 */
package eu.weldador.mozabook.database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveLayersDao_Factory implements Factory<ActiveLayersDao> {
  private final Provider<MozaBookDatabase> mbDatabaseProvider;

  public ActiveLayersDao_Factory(Provider<MozaBookDatabase> mbDatabaseProvider) {
    this.mbDatabaseProvider = mbDatabaseProvider;
  }

  @Override
  public ActiveLayersDao get() {
    // The database is fetched from the provider on each call, and a new DAO is constructed each
    // time.
    return newInstance(mbDatabaseProvider.get());
  }

  public static ActiveLayersDao_Factory create(
      Provider<MozaBookDatabase> mbDatabaseProvider) {
    return new ActiveLayersDao_Factory(mbDatabaseProvider);
  }

  /**
   * Constructs the DAO directly from a database that is already resolved.
   */
  public static ActiveLayersDao newInstance(MozaBookDatabase mbDatabase) {
    return new ActiveLayersDao(mbDatabase);
  }
}
