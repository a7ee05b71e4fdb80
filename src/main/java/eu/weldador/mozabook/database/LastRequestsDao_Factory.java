/*
 * Supplies LastRequestsDao objects for Dagger, each built on a MozaBookDatabase from the stored
 * Provider.
 */
package eu.weldador.mozabook.database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastRequestsDao_Factory implements Factory<LastRequestsDao> {
  private final Provider<MozaBookDatabase> mbDatabaseProvider;

  public LastRequestsDao_Factory(Provider<MozaBookDatabase> mbDatabaseProvider) {
    this.mbDatabaseProvider = mbDatabaseProvider;
  }

  @Override
  public LastRequestsDao get() {
    // Each call resolves the database again and returns a new DAO, and no instance is kept.
    return newInstance(mbDatabaseProvider.get());
  }

  public static LastRequestsDao_Factory create(
      Provider<MozaBookDatabase> mbDatabaseProvider) {
    // Static wrapper around the public constructor.
    return new LastRequestsDao_Factory(mbDatabaseProvider);
  }

  public static LastRequestsDao newInstance(MozaBookDatabase mbDatabase) {
    return new LastRequestsDao(mbDatabase);
  }
}
