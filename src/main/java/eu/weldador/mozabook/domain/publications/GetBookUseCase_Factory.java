/*
 * Builds GetBookUseCase objects for dependency injection. It stores providers for the books
 * repository, the downloaded-books repository, the book licence use case and the combined book
 * mapper, and on every get() it resolves them all and builds a new use case through newInstance.
 */
package eu.weldador.mozabook.domain.publications;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.books.BooksRepository;
import eu.weldador.mozabook.data.downloadedbooks.DownloadedBooksRepository;
import eu.weldador.mozabook.data.mappers.MbBookWithDownloadAndLicenseDataMapper;
import eu.weldador.mozabook.domain.license.GetBookLicensesUseCase;

import javax.inject.Provider;

public final class GetBookUseCase_Factory implements Factory<GetBookUseCase> {
  private final Provider<BooksRepository> booksRepositoryProvider;

  private final Provider<DownloadedBooksRepository> downloadedBooksRepositoryProvider;

  private final Provider<GetBookLicensesUseCase> getBookLicensesUseCaseProvider;

  private final Provider<MbBookWithDownloadAndLicenseDataMapper> bookMapperProvider;

  /**
   * Keeps the four providers as passed. It neither resolves nor null-checks them, so a bad
   * provider surfaces only when get() is called.
   */
  public GetBookUseCase_Factory(Provider<BooksRepository> booksRepositoryProvider,
      Provider<DownloadedBooksRepository> downloadedBooksRepositoryProvider,
      Provider<GetBookLicensesUseCase> getBookLicensesUseCaseProvider,
      Provider<MbBookWithDownloadAndLicenseDataMapper> bookMapperProvider) {
    this.booksRepositoryProvider = booksRepositoryProvider;
    this.downloadedBooksRepositoryProvider = downloadedBooksRepositoryProvider;
    this.getBookLicensesUseCaseProvider = getBookLicensesUseCaseProvider;
    this.bookMapperProvider = bookMapperProvider;
  }

  @Override
  public GetBookUseCase get() {
    // Evaluation order gives the resolution order: books repository, downloaded-books repository,
    // licence use case, mapper. An exception from any provider aborts the call before the rest are
    // asked.
    return newInstance(booksRepositoryProvider.get(), downloadedBooksRepositoryProvider.get(), getBookLicensesUseCaseProvider.get(), bookMapperProvider.get());
  }

  /**
   * Static counterpart of the constructor. It resolves nothing.
   */
  public static GetBookUseCase_Factory create(Provider<BooksRepository> booksRepositoryProvider,
      Provider<DownloadedBooksRepository> downloadedBooksRepositoryProvider,
      Provider<GetBookLicensesUseCase> getBookLicensesUseCaseProvider,
      Provider<MbBookWithDownloadAndLicenseDataMapper> bookMapperProvider) {
    return new GetBookUseCase_Factory(booksRepositoryProvider, downloadedBooksRepositoryProvider, getBookLicensesUseCaseProvider, bookMapperProvider);
  }

  /**
   * Builds the use case from already resolved values. Positions must stay aligned with the
   * GetBookUseCase constructor.
   */
  public static GetBookUseCase newInstance(BooksRepository booksRepository,
      DownloadedBooksRepository downloadedBooksRepository,
      GetBookLicensesUseCase getBookLicensesUseCase,
      MbBookWithDownloadAndLicenseDataMapper bookMapper) {
    return new GetBookUseCase(booksRepository, downloadedBooksRepository, getBookLicensesUseCase, bookMapper);
  }
}
