/*
 * Supplies GetBooksByIdsUseCase objects for dependency injection. It gathers four dependencies,
 * the books and downloaded-books repositories, a GetBookLicensesUseCase and a book mapper, from
 * stored providers. So one use case is built on top of another. get() resolves them and hands off
 * to the static newInstance, which can also be called directly with ready objects.
 */
package eu.weldador.mozabook.domain.publications;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.books.BooksRepository;
import eu.weldador.mozabook.data.downloadedbooks.DownloadedBooksRepository;
import eu.weldador.mozabook.data.mappers.MbBookWithDownloadAndLicenseDataMapper;
import eu.weldador.mozabook.domain.license.GetBookLicensesUseCase;

import javax.inject.Provider;

public final class GetBooksByIdsUseCase_Factory implements Factory<GetBooksByIdsUseCase> {
  private final Provider<BooksRepository> booksRepositoryProvider;

  private final Provider<DownloadedBooksRepository> downloadedBooksRepositoryProvider;

  /**
   * Holds a provider of another use case rather than of a repository, so building this use case
   * first builds or fetches a GetBookLicensesUseCase.
   */
  private final Provider<GetBookLicensesUseCase> getBookLicensesUseCaseProvider;

  private final Provider<MbBookWithDownloadAndLicenseDataMapper> bookMapperProvider;

  public GetBooksByIdsUseCase_Factory(Provider<BooksRepository> booksRepositoryProvider,
      Provider<DownloadedBooksRepository> downloadedBooksRepositoryProvider,
      Provider<GetBookLicensesUseCase> getBookLicensesUseCaseProvider,
      Provider<MbBookWithDownloadAndLicenseDataMapper> bookMapperProvider) {
    this.booksRepositoryProvider = booksRepositoryProvider;
    this.downloadedBooksRepositoryProvider = downloadedBooksRepositoryProvider;
    this.getBookLicensesUseCaseProvider = getBookLicensesUseCaseProvider;
    this.bookMapperProvider = bookMapperProvider;
  }

  @Override
  public GetBooksByIdsUseCase get() {
    // Providers are queried left to right: books repository, downloaded-books repository, license
    // use case, mapper. A new GetBooksByIdsUseCase is constructed on every call even if the
    // providers return shared objects.
    return newInstance(booksRepositoryProvider.get(), downloadedBooksRepositoryProvider.get(), getBookLicensesUseCaseProvider.get(), bookMapperProvider.get());
  }

  public static GetBooksByIdsUseCase_Factory create(
      Provider<BooksRepository> booksRepositoryProvider,
      Provider<DownloadedBooksRepository> downloadedBooksRepositoryProvider,
      Provider<GetBookLicensesUseCase> getBookLicensesUseCaseProvider,
      Provider<MbBookWithDownloadAndLicenseDataMapper> bookMapperProvider) {
    // Only wraps the constructor and performs no null or validity checks on the providers.
    return new GetBooksByIdsUseCase_Factory(booksRepositoryProvider, downloadedBooksRepositoryProvider, getBookLicensesUseCaseProvider, bookMapperProvider);
  }

  public static GetBooksByIdsUseCase newInstance(BooksRepository booksRepository,
      DownloadedBooksRepository downloadedBooksRepository,
      GetBookLicensesUseCase getBookLicensesUseCase,
      MbBookWithDownloadAndLicenseDataMapper bookMapper) {
    // Positional hand-off; reordering parameters here must match the use case constructor or the
    // build breaks.
    return new GetBooksByIdsUseCase(booksRepository, downloadedBooksRepository, getBookLicensesUseCase, bookMapper);
  }
}
