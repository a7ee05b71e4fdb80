/*
 * Supplies RemoteBooksDataSource instances, each wrapping a BookService obtained from the stored
 * provider.
 */
package eu.weldador.mozabook.data.books;

import dagger.internal.Factory;

import eu.weldador.mozabook.net.BookService;

import javax.inject.Provider;

public final class RemoteBooksDataSource_Factory implements Factory<RemoteBooksDataSource> {
  private final Provider<BookService> bookServiceProvider;

  public RemoteBooksDataSource_Factory(Provider<BookService> bookServiceProvider) {
    this.bookServiceProvider = bookServiceProvider;
  }

  @Override
  public RemoteBooksDataSource get() {
    // Each call resolves the service and constructs a fresh data source, because this class caches
    // nothing.
    return newInstance(bookServiceProvider.get());
  }

  public static RemoteBooksDataSource_Factory create(
      Provider<BookService> bookServiceProvider) {
    return new RemoteBooksDataSource_Factory(bookServiceProvider);
  }

  /**
   * Builds the data source from an existing service without a provider.
   */
  public static RemoteBooksDataSource newInstance(BookService bookService) {
    return new RemoteBooksDataSource(bookService);
  }
}
