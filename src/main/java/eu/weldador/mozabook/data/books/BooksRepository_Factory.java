/*
 * Builds a BooksRepository from a local books data source, a remote books data source and an
 * MwBookToMbBookMapper, each held as a provider. get() resolves them in constructor order and
 * hands them to newInstance(), which calls the repository constructor.
 */
package eu.weldador.mozabook.data.books;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.mappers.MwBookToMbBookMapper;

import javax.inject.Provider;

public final class BooksRepository_Factory implements Factory<BooksRepository> {
  private final Provider<LocalBooksDataSource> localDataSourceProvider;

  /**
   * Holds the remote data source provider, whose value becomes the second constructor argument.
   */
  private final Provider<RemoteBooksDataSource> removeDataSourceProvider;

  private final Provider<MwBookToMbBookMapper> mapperProvider;

  public BooksRepository_Factory(Provider<LocalBooksDataSource> localDataSourceProvider,
      Provider<RemoteBooksDataSource> removeDataSourceProvider,
      Provider<MwBookToMbBookMapper> mapperProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.removeDataSourceProvider = removeDataSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public BooksRepository get() {
    // Argument order must match the BooksRepository constructor: local, remote, then mapper. Each
    // call yields a new repository.
    return newInstance(localDataSourceProvider.get(), removeDataSourceProvider.get(), mapperProvider.get());
  }

  public static BooksRepository_Factory create(
      Provider<LocalBooksDataSource> localDataSourceProvider,
      Provider<RemoteBooksDataSource> removeDataSourceProvider,
      Provider<MwBookToMbBookMapper> mapperProvider) {
    return new BooksRepository_Factory(localDataSourceProvider, removeDataSourceProvider, mapperProvider);
  }

  public static BooksRepository newInstance(LocalBooksDataSource localDataSource,
      RemoteBooksDataSource removeDataSource, MwBookToMbBookMapper mapper) {
    return new BooksRepository(localDataSource, removeDataSource, mapper);
  }
}
