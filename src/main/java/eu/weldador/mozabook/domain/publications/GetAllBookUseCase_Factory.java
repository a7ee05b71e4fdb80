/*
 * Builds GetAllBookUseCase objects for dependency injection. It keeps providers for the books
 * repository, the downloaded-books repository, the book licence use case and a mapper that
 * combines book, download and licence data. Each get() resolves all four and builds the use case
 * through newInstance.
 */
package eu.weldador.mozabook.domain.publications;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.books.BooksRepository;
import eu.weldador.mozabook.data.downloadedbooks.DownloadedBooksRepository;
import eu.weldador.mozabook.data.mappers.MbBookWithDownloadAndLicenseDataMapper;
import eu.weldador.mozabook.domain.license.GetBookLicensesUseCase;

import javax.inject.Provider;

public final class GetAllBookUseCase_Factory implements Factory<GetAllBookUseCase> {
  private final Provider<BooksRepository> booksRepositoryProvider;

  private final Provider<DownloadedBooksRepository> downloadedBooksRepositoryProvider;

  private final Provider<GetBookLicensesUseCase> getBookLicensesUseCaseProvider;

  private final Provider<MbBookWithDownloadAndLicenseDataMapper> bookMapperProvider;

  /**
   * Stores providers only. Nothing is resolved or validated until get(), so a null provider fails
   * there rather than here.
   */
  public GetAllBookUseCase_Factory(Provider<BooksRepository> booksRepositoryProvider,
      Provider<DownloadedBooksRepository> downloadedBooksRepositoryProvider,
      Provider<GetBookLicensesUseCase> getBookLicensesUseCaseProvider,
      Provider<MbBookWithDownloadAndLicenseDataMapper> bookMapperProvider) {
    this.booksRepositoryProvider = booksRepositoryProvider;
    this.downloadedBooksRepositoryProvider = downloadedBooksRepositoryProvider;
    this.getBookLicensesUseCaseProvider = getBookLicensesUseCaseProvider;
    this.bookMapperProvider = bookMapperProvider;
  }

  @Override
  public GetAllBookUseCase get() {
    // Resolution follows argument order: books repository, downloaded-books repository, licence
    // use case, mapper. If any provider throws, the later ones are not asked. A new
    // GetAllBookUseCase is returned on every call.
    return newInstance(booksRepositoryProvider.get(), downloadedBooksRepositoryProvider.get(), getBookLicensesUseCaseProvider.get(), bookMapperProvider.get());
  }

  /**
   * Static equivalent of the constructor. It resolves nothing.
   */
  public static GetAllBookUseCase_Factory create(
      Provider<BooksRepository> booksRepositoryProvider,
      Provider<DownloadedBooksRepository> downloadedBooksRepositoryProvider,
      Provider<GetBookLicensesUseCase> getBookLicensesUseCaseProvider,
      Provider<MbBookWithDownloadAndLicenseDataMapper> bookMapperProvider) {
    return new GetAllBookUseCase_Factory(booksRepositoryProvider, downloadedBooksRepositoryProvider, getBookLicensesUseCaseProvider, bookMapperProvider);
  }

  /**
   * Creates the use case from ready values. Its parameter order must match both the
   * GetAllBookUseCase constructor and the argument list in get().
   */
  public static GetAllBookUseCase newInstance(BooksRepository booksRepository,
      DownloadedBooksRepository downloadedBooksRepository,
      GetBookLicensesUseCase getBookLicensesUseCase,
      MbBookWithDownloadAndLicenseDataMapper bookMapper) {
    return new GetAllBookUseCase(booksRepository, downloadedBooksRepository, getBookLicensesUseCase, bookMapper);
  }
}
