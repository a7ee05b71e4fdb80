/*
 * Supplies LocalBookletsDataSource instances, each built around a LastRequestsDao taken from the
 * stored provider.
 */
package eu.weldador.mozabook.data.booklets;

import dagger.internal.Factory;

import eu.weldador.mozabook.database.LastRequestsDao;

import javax.inject.Provider;

public final class LocalBookletsDataSource_Factory implements Factory<LocalBookletsDataSource> {
  private final Provider<LastRequestsDao> lastRequestsDaoProvider;

  public LocalBookletsDataSource_Factory(Provider<LastRequestsDao> lastRequestsDaoProvider) {
    this.lastRequestsDaoProvider = lastRequestsDaoProvider;
  }

  @Override
  public LocalBookletsDataSource get() {
    // The DAO is fetched from its provider on each call, and a new data source is constructed
    // every time.
    return newInstance(lastRequestsDaoProvider.get());
  }

  public static LocalBookletsDataSource_Factory create(
      Provider<LastRequestsDao> lastRequestsDaoProvider) {
    return new LocalBookletsDataSource_Factory(lastRequestsDaoProvider);
  }

  /**
   * Lets callers that already hold a DAO build the data source without a provider.
   */
  public static LocalBookletsDataSource newInstance(LastRequestsDao lastRequestsDao) {
    return new LocalBookletsDataSource(lastRequestsDao);
  }
}
