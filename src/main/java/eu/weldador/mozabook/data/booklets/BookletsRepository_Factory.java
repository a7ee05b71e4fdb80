/*
 * Builds a BookletsRepository from three injected providers: a local booklets data source, a
 * remote booklets data source and a MozaBookLogger. The constructor or create() stores the
 * providers. Each get() call then resolves all three in that order and passes them to
 * newInstance(), which calls the repository constructor directly.
 */
package eu.weldador.mozabook.data.booklets;

import dagger.internal.Factory;

import eu.weldador.mozabook.utils.MozaBookLogger;

import javax.inject.Provider;

public final class BookletsRepository_Factory implements Factory<BookletsRepository> {
  private final Provider<LocalBookletsDataSource> localDataSourceProvider;

  private final Provider<RemoteBookletsDataSource> remoteDataSourceProvider;

  private final Provider<MozaBookLogger> mozaBookLoggerProvider;

  public BookletsRepository_Factory(
      Provider<LocalBookletsDataSource> localDataSourceProvider,
      Provider<RemoteBookletsDataSource> remoteDataSourceProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.mozaBookLoggerProvider = mozaBookLoggerProvider;
  }

  @Override
  public BookletsRepository get() {
    // Every call resolves the providers again and constructs a new repository. This class keeps no
    // instance, so any sharing depends on what the providers return.
    return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get(), mozaBookLoggerProvider.get());
  }

  public static BookletsRepository_Factory create(
      Provider<LocalBookletsDataSource> localDataSourceProvider,
      Provider<RemoteBookletsDataSource> remoteDataSourceProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider) {
    return new BookletsRepository_Factory(localDataSourceProvider, remoteDataSourceProvider, mozaBookLoggerProvider);
  }

  /**
   * Lets callers that already hold all three dependencies build the repository without going
   * through providers.
   */
  public static BookletsRepository newInstance(LocalBookletsDataSource localDataSource,
      RemoteBookletsDataSource remoteDataSource, MozaBookLogger mozaBookLogger) {
    return new BookletsRepository(localDataSource, remoteDataSource, mozaBookLogger);
  }
}
