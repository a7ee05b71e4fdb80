/*
 * Produces FiltersRepository instances from two providers, one for a LocalFiltersDataSource and
 * one for a DownloadManager, resolving both on each get() and passing them in that order to the
 * repository constructor through newInstance.
 */
package eu.weldador.mozabook.data.filters;

import dagger.internal.Factory;

import eu.weldador.mozabook.managers.DownloadManager;

import javax.inject.Provider;

public final class FiltersRepository_Factory implements Factory<FiltersRepository> {
  private final Provider<LocalFiltersDataSource> localDataSourceProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  public FiltersRepository_Factory(Provider<LocalFiltersDataSource> localDataSourceProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public FiltersRepository get() {
    // Argument order must match newInstance and the FiltersRepository constructor, with the data
    // source first and the download manager second; each provider is queried once per call.
    return newInstance(localDataSourceProvider.get(), downloadManagerProvider.get());
  }

  public static FiltersRepository_Factory create(
      Provider<LocalFiltersDataSource> localDataSourceProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    return new FiltersRepository_Factory(localDataSourceProvider, downloadManagerProvider);
  }

  public static FiltersRepository newInstance(LocalFiltersDataSource localDataSource,
      DownloadManager downloadManager) {
    return new FiltersRepository(localDataSource, downloadManager);
  }
}
