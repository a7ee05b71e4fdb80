/*
 * Supplies LocalBooksDataSource instances that need two DAOs, a MozaBookDao and a LastRequestsDao,
 * each held as a provider. get() resolves both and passes them to newInstance() in constructor
 * order.
 */
package eu.weldador.mozabook.data.books;

import dagger.internal.Factory;

import eu.weldador.mozabook.database.LastRequestsDao;
import eu.weldador.mozabook.database.MozaBookDao;

import javax.inject.Provider;

public final class LocalBooksDataSource_Factory implements Factory<LocalBooksDataSource> {
  private final Provider<MozaBookDao> daoProvider;

  private final Provider<LastRequestsDao> lastRequestsDaoProvider;

  public LocalBooksDataSource_Factory(Provider<MozaBookDao> daoProvider,
      Provider<LastRequestsDao> lastRequestsDaoProvider) {
    this.daoProvider = daoProvider;
    this.lastRequestsDaoProvider = lastRequestsDaoProvider;
  }

  @Override
  public LocalBooksDataSource get() {
    // The MozaBookDao provider is resolved before the LastRequestsDao one, and a new data source
    // is built per call.
    return newInstance(daoProvider.get(), lastRequestsDaoProvider.get());
  }

  public static LocalBooksDataSource_Factory create(Provider<MozaBookDao> daoProvider,
      Provider<LastRequestsDao> lastRequestsDaoProvider) {
    return new LocalBooksDataSource_Factory(daoProvider, lastRequestsDaoProvider);
  }

  /**
   * Callers that already hold both DAOs can use this to skip the providers.
   */
  public static LocalBooksDataSource newInstance(MozaBookDao dao,
      LastRequestsDao lastRequestsDao) {
    return new LocalBooksDataSource(dao, lastRequestsDao);
  }
}
