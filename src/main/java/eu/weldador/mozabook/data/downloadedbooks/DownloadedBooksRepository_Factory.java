/*
 * Builds DownloadedBooksRepository instances for Dagger: get() takes a
 * LocalDownloadedBooksDataSource from the stored provider and hands it to newInstance, which calls
 * the constructor.
 */
package eu.weldador.mozabook.data.downloadedbooks;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadedBooksRepository_Factory implements Factory<DownloadedBooksRepository> {
  private final Provider<LocalDownloadedBooksDataSource> localDataSourceProvider;

  public DownloadedBooksRepository_Factory(
      Provider<LocalDownloadedBooksDataSource> localDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public DownloadedBooksRepository get() {
    // Each call asks the provider again, so whether repositories share one data source depends on
    // how that provider is scoped, not on this factory.
    return newInstance(localDataSourceProvider.get());
  }

  public static DownloadedBooksRepository_Factory create(
      Provider<LocalDownloadedBooksDataSource> localDataSourceProvider) {
    return new DownloadedBooksRepository_Factory(localDataSourceProvider);
  }

  public static DownloadedBooksRepository newInstance(
      LocalDownloadedBooksDataSource localDataSource) {
    return new DownloadedBooksRepository(localDataSource);
  }
}
