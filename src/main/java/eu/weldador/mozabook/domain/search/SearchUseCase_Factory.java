/*
 * Builds SearchUseCase objects through Dagger's Factory interface from six Providers. These cover
 * a SearchManager, the book and downloaded-book repositories, the booklet and licence use cases,
 * and a book mapper. get() resolves all six and passes them to newInstance(), which calls the
 * SearchUseCase constructor. Code holding ready objects can call newInstance() itself.
 */
package eu.weldador.mozabook.domain.search;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.books.BooksRepository;
import eu.weldador.mozabook.data.downloadedbooks.DownloadedBooksRepository;
import eu.weldador.mozabook.data.mappers.MbBookWithDownloadAndLicenseDataMapper;
import eu.weldador.mozabook.domain.license.GetBookLicensesUseCase;
import eu.weldador.mozabook.domain.publications.GetBookletsUseCase;

import javax.inject.Provider;

public final class SearchUseCase_Factory implements Factory<SearchUseCase> {
  /**
   * The SearchManager arrives through a Provider like every other dependency, so whether it is
   * shared between use cases depends on that Provider's binding.
   */
  private final Provider<SearchManager> searchManagerProvider;

  private final Provider<BooksRepository> booksRepositoryProvider;

  private final Provider<GetBookletsUseCase> getBookletsUseCaseProvider;

  private final Provider<GetBookLicensesUseCase> getBookLicensesUseCaseProvider;

  private final Provider<DownloadedBooksRepository> downloadedBooksRepositoryProvider;

  private final Provider<MbBookWithDownloadAndLicenseDataMapper> bookMapperProvider;

  public SearchUseCase_Factory(Provider<SearchManager> searchManagerProvider,
      Provider<BooksRepository> booksRepositoryProvider,
      Provider<GetBookletsUseCase> getBookletsUseCaseProvider,
      Provider<GetBookLicensesUseCase> getBookLicensesUseCaseProvider,
      Provider<DownloadedBooksRepository> downloadedBooksRepositoryProvider,
      Provider<MbBookWithDownloadAndLicenseDataMapper> bookMapperProvider) {
    this.searchManagerProvider = searchManagerProvider;
    this.booksRepositoryProvider = booksRepositoryProvider;
    this.getBookletsUseCaseProvider = getBookletsUseCaseProvider;
    this.getBookLicensesUseCaseProvider = getBookLicensesUseCaseProvider;
    this.downloadedBooksRepositoryProvider = downloadedBooksRepositoryProvider;
    this.bookMapperProvider = bookMapperProvider;
  }

  @Override
  public SearchUseCase get() {
    // Arguments are evaluated left to right, so the Providers are asked in declaration order. A
    // Provider that throws stops the rest from being asked and no SearchUseCase is created. Every
    // successful call constructs a new SearchUseCase.
    return newInstance(searchManagerProvider.get(), booksRepositoryProvider.get(), getBookletsUseCaseProvider.get(), getBookLicensesUseCaseProvider.get(), downloadedBooksRepositoryProvider.get(), bookMapperProvider.get());
  }

  public static SearchUseCase_Factory create(Provider<SearchManager> searchManagerProvider,
      Provider<BooksRepository> booksRepositoryProvider,
      Provider<GetBookletsUseCase> getBookletsUseCaseProvider,
      Provider<GetBookLicensesUseCase> getBookLicensesUseCaseProvider,
      Provider<DownloadedBooksRepository> downloadedBooksRepositoryProvider,
      Provider<MbBookWithDownloadAndLicenseDataMapper> bookMapperProvider) {
    return new SearchUseCase_Factory(searchManagerProvider, booksRepositoryProvider, getBookletsUseCaseProvider, getBookLicensesUseCaseProvider, downloadedBooksRepositoryProvider, bookMapperProvider);
  }

  public static SearchUseCase newInstance(SearchManager searchManager,
      BooksRepository booksRepository, GetBookletsUseCase getBookletsUseCase,
      GetBookLicensesUseCase getBookLicensesUseCase,
      DownloadedBooksRepository downloadedBooksRepository,
      MbBookWithDownloadAndLicenseDataMapper bookMapper) {
    // The six parameter types all differ, so reordering the SearchUseCase constructor makes this
    // call fail to compile instead of passing objects into the wrong slots.
    return new SearchUseCase(searchManager, booksRepository, getBookletsUseCase, getBookLicensesUseCase, downloadedBooksRepository, bookMapper);
  }
}
