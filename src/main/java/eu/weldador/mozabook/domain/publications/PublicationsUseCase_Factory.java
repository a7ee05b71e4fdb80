/*
 * Builds PublicationsUseCase objects for Dagger from nine dependencies: repositories, the booklets
 * use case, a BidGroupsProvider and the DownloadManager. The constructor and create only store the
 * nine providers. get resolves all of them each time it is called and passes the values to
 * newInstance, the one place that calls the use case constructor. Adding a dependency means
 * extending the fields, both constructors, create and newInstance in step.
 */
package eu.weldador.mozabook.domain.publications;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.books.BidGroupsProvider;
import eu.weldador.mozabook.data.books.BooksRepository;
import eu.weldador.mozabook.data.books.GuidesRepository;
import eu.weldador.mozabook.data.downloadedbooks.DownloadedBooksRepository;
import eu.weldador.mozabook.data.licenses.LicensesRepository;
import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.data.recentlyopenedbooks.RecentlyOpenedBooksRepository;
import eu.weldador.mozabook.managers.DownloadManager;

import javax.inject.Provider;

public final class PublicationsUseCase_Factory implements Factory<PublicationsUseCase> {
  private final Provider<BooksRepository> booksRepositoryProvider;

  private final Provider<LicensesRepository> licensesRepositoryProvider;

  private final Provider<DownloadedBooksRepository> downloadedBooksRepositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  /**
   * The booklets use case is injected through a provider just like the repositories, so the graph
   * has to be able to supply it as well.
   */
  private final Provider<GetBookletsUseCase> bookletsUseCaseProvider;

  private final Provider<GuidesRepository> guidesRepositoryProvider;

  /**
   * Despite the name, this field is a Provider of BidGroupsProvider. Calling get() on it yields
   * the BidGroupsProvider object that the use case receives.
   */
  private final Provider<BidGroupsProvider> bidGroupsProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<RecentlyOpenedBooksRepository> recentlyOpenedBooksRepositoryProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory resolves no
   * dependency.
   */
  public PublicationsUseCase_Factory(Provider<BooksRepository> booksRepositoryProvider,
      Provider<LicensesRepository> licensesRepositoryProvider,
      Provider<DownloadedBooksRepository> downloadedBooksRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<GetBookletsUseCase> bookletsUseCaseProvider,
      Provider<GuidesRepository> guidesRepositoryProvider,
      Provider<BidGroupsProvider> bidGroupsProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<RecentlyOpenedBooksRepository> recentlyOpenedBooksRepositoryProvider) {
    this.booksRepositoryProvider = booksRepositoryProvider;
    this.licensesRepositoryProvider = licensesRepositoryProvider;
    this.downloadedBooksRepositoryProvider = downloadedBooksRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.bookletsUseCaseProvider = bookletsUseCaseProvider;
    this.guidesRepositoryProvider = guidesRepositoryProvider;
    this.bidGroupsProvider = bidGroupsProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.recentlyOpenedBooksRepositoryProvider = recentlyOpenedBooksRepositoryProvider;
  }

  @Override
  public PublicationsUseCase get() {
    // Resolves all nine providers in the order of newInstance's parameters on every call. Each
    // call yields a new PublicationsUseCase.
    return newInstance(booksRepositoryProvider.get(), licensesRepositoryProvider.get(), downloadedBooksRepositoryProvider.get(), loginRepositoryProvider.get(), bookletsUseCaseProvider.get(), guidesRepositoryProvider.get(), bidGroupsProvider.get(), downloadManagerProvider.get(), recentlyOpenedBooksRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor. It takes the same nine providers in the same order.
   */
  public static PublicationsUseCase_Factory create(
      Provider<BooksRepository> booksRepositoryProvider,
      Provider<LicensesRepository> licensesRepositoryProvider,
      Provider<DownloadedBooksRepository> downloadedBooksRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<GetBookletsUseCase> bookletsUseCaseProvider,
      Provider<GuidesRepository> guidesRepositoryProvider,
      Provider<BidGroupsProvider> bidGroupsProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<RecentlyOpenedBooksRepository> recentlyOpenedBooksRepositoryProvider) {
    return new PublicationsUseCase_Factory(booksRepositoryProvider, licensesRepositoryProvider, downloadedBooksRepositoryProvider, loginRepositoryProvider, bookletsUseCaseProvider, guidesRepositoryProvider, bidGroupsProvider, downloadManagerProvider, recentlyOpenedBooksRepositoryProvider);
  }

  /**
   * Builds the use case directly from resolved dependencies, with no providers involved. The
   * arguments are passed to the constructor in the order they are declared here.
   */
  public static PublicationsUseCase newInstance(BooksRepository booksRepository,
      LicensesRepository licensesRepository,
      DownloadedBooksRepository downloadedBooksRepository, LoginRepository loginRepository,
      GetBookletsUseCase bookletsUseCase, GuidesRepository guidesRepository,
      BidGroupsProvider bidGroupsProvider, DownloadManager downloadManager,
      RecentlyOpenedBooksRepository recentlyOpenedBooksRepository) {
    return new PublicationsUseCase(booksRepository, licensesRepository, downloadedBooksRepository, loginRepository, bookletsUseCase, guidesRepository, bidGroupsProvider, downloadManager, recentlyOpenedBooksRepository);
  }
}
