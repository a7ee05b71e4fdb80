/*
 * Supplies GetBooksFromBidGroupsUseCase objects for dependency injection. It takes the same four
 * dependencies, in the same order, as GetBooksByIdsUseCase_Factory: books and downloaded-books
 * repositories, a GetBookLicensesUseCase and a book mapper. get() resolves the four providers and
 * forwards them to the static newInstance. That method can also be used directly when the objects
 * already exist.
 */
package eu.weldador.mozabook.domain.publications;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.books.BooksRepository;
import eu.weldador.mozabook.data.downloadedbooks.DownloadedBooksRepository;
import eu.weldador.mozabook.data.mappers.MbBookWithDownloadAndLicenseDataMapper;
import eu.weldador.mozabook.domain.license.GetBookLicensesUseCase;

import javax.inject.Provider;

public final class GetBooksFromBidGroupsUseCase_Factory implements Factory<GetBooksFromBidGroupsUseCase> {
  private final Provider<BooksRepository> booksRepositoryProvider;

  private final Provider<DownloadedBooksRepository> downloadedBooksRepositoryProvider;

  /**
   * A provider of a use case, so every get() here also causes a GetBookLicensesUseCase to be
   * obtained from its binding.
   */
  private final Provider<GetBookLicensesUseCase> getBookLicensesUseCaseProvider;

  private final Provider<MbBookWithDownloadAndLicenseDataMapper> bookMapperProvider;

  public GetBooksFromBidGroupsUseCase_Factory(Provider<BooksRepository> booksRepositoryProvider,
      Provider<DownloadedBooksRepository> downloadedBooksRepositoryProvider,
      Provider<GetBookLicensesUseCase> getBookLicensesUseCaseProvider,
      Provider<MbBookWithDownloadAndLicenseDataMapper> bookMapperProvider) {
    this.booksRepositoryProvider = booksRepositoryProvider;
    this.downloadedBooksRepositoryProvider = downloadedBooksRepositoryProvider;
    this.getBookLicensesUseCaseProvider = getBookLicensesUseCaseProvider;
    this.bookMapperProvider = bookMapperProvider;
  }

  @Override
  public GetBooksFromBidGroupsUseCase get() {
    // Providers are read in argument order and a fresh use case is constructed each call. Sharing
    // of the underlying repositories is decided by the providers, not here.
    return newInstance(booksRepositoryProvider.get(), downloadedBooksRepositoryProvider.get(), getBookLicensesUseCaseProvider.get(), bookMapperProvider.get());
  }

  public static GetBooksFromBidGroupsUseCase_Factory create(
      Provider<BooksRepository> booksRepositoryProvider,
      Provider<DownloadedBooksRepository> downloadedBooksRepositoryProvider,
      Provider<GetBookLicensesUseCase> getBookLicensesUseCaseProvider,
      Provider<MbBookWithDownloadAndLicenseDataMapper> bookMapperProvider) {
    // Same as the constructor. The dependency list matches GetBooksByIdsUseCase_Factory, but the
    // two classes are independent, so changing one leaves the other untouched.
    return new GetBooksFromBidGroupsUseCase_Factory(booksRepositoryProvider, downloadedBooksRepositoryProvider, getBookLicensesUseCaseProvider, bookMapperProvider);
  }

  public static GetBooksFromBidGroupsUseCase newInstance(BooksRepository booksRepository,
      DownloadedBooksRepository downloadedBooksRepository,
      GetBookLicensesUseCase getBookLicensesUseCase,
      MbBookWithDownloadAndLicenseDataMapper bookMapper) {
    // Arguments are positional and follow the use case constructor's parameter order.
    return new GetBooksFromBidGroupsUseCase(booksRepository, downloadedBooksRepository, getBookLicensesUseCase, bookMapper);
  }
}
