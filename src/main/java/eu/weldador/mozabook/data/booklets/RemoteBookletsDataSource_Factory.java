/*
 * Supplies RemoteBookletsDataSource instances, each wrapping a BookletsService obtained from the
 * stored provider.
 */
package eu.weldador.mozabook.data.booklets;

import dagger.internal.Factory;

import eu.weldador.mozabook.net.BookletsService;

import javax.inject.Provider;

public final class RemoteBookletsDataSource_Factory implements Factory<RemoteBookletsDataSource> {
  private final Provider<BookletsService> bookletsServiceProvider;

  public RemoteBookletsDataSource_Factory(Provider<BookletsService> bookletsServiceProvider) {
    this.bookletsServiceProvider = bookletsServiceProvider;
  }

  @Override
  public RemoteBookletsDataSource get() {
    // Each call asks the provider for the service and constructs a new data source, because
    // nothing is cached here.
    return newInstance(bookletsServiceProvider.get());
  }

  public static RemoteBookletsDataSource_Factory create(
      Provider<BookletsService> bookletsServiceProvider) {
    return new RemoteBookletsDataSource_Factory(bookletsServiceProvider);
  }

  /**
   * Builds the data source straight from a ready service, skipping the provider.
   */
  public static RemoteBookletsDataSource newInstance(BookletsService bookletsService) {
    return new RemoteBookletsDataSource(bookletsService);
  }
}
