/*
 * Supplies DownloadedBooksDao objects for Dagger, each built on the MozaBookDatabase that the
 * stored Provider returns when get() runs.
 */
package eu.weldador.mozabook.database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadedBooksDao_Factory implements Factory<DownloadedBooksDao> {
  private final Provider<MozaBookDatabase> mozaBookDatabaseProvider;

  public DownloadedBooksDao_Factory(Provider<MozaBookDatabase> mozaBookDatabaseProvider) {
    // Stores the provider without calling it, so no database is requested at construction.
    this.mozaBookDatabaseProvider = mozaBookDatabaseProvider;
  }

  @Override
  public DownloadedBooksDao get() {
    return newInstance(mozaBookDatabaseProvider.get());
  }

  public static DownloadedBooksDao_Factory create(
      Provider<MozaBookDatabase> mozaBookDatabaseProvider) {
    return new DownloadedBooksDao_Factory(mozaBookDatabaseProvider);
  }

  /**
   * Builds the DAO from a database already in hand.
   */
  public static DownloadedBooksDao newInstance(MozaBookDatabase mozaBookDatabase) {
    return new DownloadedBooksDao(mozaBookDatabase);
  }
}
