/*
 * Supplies LocalDownloadedBooksDataSource objects by fetching a DownloadedBooksDao from its
 * provider on every get() and passing it to the constructor through newInstance; create() and the
 * public constructor only store the provider.
 */
package eu.weldador.mozabook.data.downloadedbooks;

import dagger.internal.Factory;

import eu.weldador.mozabook.database.DownloadedBooksDao;

import javax.inject.Provider;

public final class LocalDownloadedBooksDataSource_Factory implements Factory<LocalDownloadedBooksDataSource> {
  private final Provider<DownloadedBooksDao> downloadedBooksDaoProvider;

  public LocalDownloadedBooksDataSource_Factory(
      Provider<DownloadedBooksDao> downloadedBooksDaoProvider) {
    this.downloadedBooksDaoProvider = downloadedBooksDaoProvider;
  }

  @Override
  public LocalDownloadedBooksDataSource get() {
    return newInstance(downloadedBooksDaoProvider.get());
  }

  public static LocalDownloadedBooksDataSource_Factory create(
      Provider<DownloadedBooksDao> downloadedBooksDaoProvider) {
    return new LocalDownloadedBooksDataSource_Factory(downloadedBooksDaoProvider);
  }

  /**
   * Static, so code that already holds a DAO can build the data source without any provider.
   */
  public static LocalDownloadedBooksDataSource newInstance(
      DownloadedBooksDao downloadedBooksDao) {
    return new LocalDownloadedBooksDataSource(downloadedBooksDao);
  }
}
