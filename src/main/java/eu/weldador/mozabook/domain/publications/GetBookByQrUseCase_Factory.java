/*
 * Builds GetBookByQrUseCase objects for dependency injection from four stored providers: books
 * repository, downloaded-books repository, book licence use case and the combined book mapper.
 * get() resolves the four dependencies each time and passes them to newInstance, which calls the
 * constructor.
 */
package eu.weldador.mozabook.domain.publications;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.books.BooksRepository;
import eu.weldador.mozabook.data.downloadedbooks.DownloadedBooksRepository;
import eu.weldador.mozabook.data.mappers.MbBookWithDownloadAndLicenseDataMapper;
import eu.weldador.mozabook.domain.license.GetBookLicensesUseCase;

import javax.inject.Provider;

public final class GetBookByQrUseCase_Factory implements Factory<GetBookByQrUseCase> {
  private final Provider<BooksRepository> booksRepositoryProvider;

  private final Provider<DownloadedBooksRepository> downloadedBooksRepositoryProvider;

  private final Provider<GetBookLicensesUseCase> getBookLicensesUseCaseProvider;

  private final Provider<MbBookWithDownloadAndLicenseDataMapper> bookMapperProvider;

  /**
   * Only records the providers. No dependency is created and no null check is done, so problems
   * appear first in get().
   */
  public GetBookByQrUseCase_Factory(Provider<BooksRepository> booksRepositoryProvider,
      Provider<DownloadedBooksRepository> downloadedBooksRepositoryProvider,
      Provider<GetBookLicensesUseCase> getBookLicensesUseCaseProvider,
      Provider<MbBookWithDownloadAndLicenseDataMapper> bookMapperProvider) {
    this.booksRepositoryProvider = booksRepositoryProvider;
    this.downloadedBooksRepositoryProvider = downloadedBooksRepositoryProvider;
    this.getBookLicensesUseCaseProvider = getBookLicensesUseCaseProvider;
    this.bookMapperProvider = bookMapperProvider;
  }

  @Override
  public GetBookByQrUseCase get() {
    // Providers are asked left to right, each exactly once per call, and the call stops at the
    // first one that throws. Each call produces a separate GetBookByQrUseCase.
    return newInstance(booksRepositoryProvider.get(), downloadedBooksRepositoryProvider.get(), getBookLicensesUseCaseProvider.get(), bookMapperProvider.get());
  }

  /**
   * Static form of the constructor. It keeps the same four providers without resolving them.
   */
  public static GetBookByQrUseCase_Factory create(
      Provider<BooksRepository> booksRepositoryProvider,
      Provider<DownloadedBooksRepository> downloadedBooksRepositoryProvider,
      Provider<GetBookLicensesUseCase> getBookLicensesUseCaseProvider,
      Provider<MbBookWithDownloadAndLicenseDataMapper> bookMapperProvider) {
    return new GetBookByQrUseCase_Factory(booksRepositoryProvider, downloadedBooksRepositoryProvider, getBookLicensesUseCaseProvider, bookMapperProvider);
  }

  /**
   * Bypasses the providers and constructs directly. The parameter order mirrors the
   * GetBookByQrUseCase constructor, so a change there needs the same change here and in get().
   */
  public static GetBookByQrUseCase newInstance(BooksRepository booksRepository,
      DownloadedBooksRepository downloadedBooksRepository,
      GetBookLicensesUseCase getBookLicensesUseCase,
      MbBookWithDownloadAndLicenseDataMapper bookMapper) {
    return new GetBookByQrUseCase(booksRepository, downloadedBooksRepository, getBookLicensesUseCase, bookMapper);
  }
}
