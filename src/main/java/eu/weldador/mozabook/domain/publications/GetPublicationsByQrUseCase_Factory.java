/*
 * Builds GetPublicationsByQrUseCase objects for Dagger from five dependencies, each held as a
 * Provider. create or the constructor only stores the providers. get resolves them at call time
 * and hands the values to newInstance, which is the single place that calls the use case
 * constructor.
 */
package eu.weldador.mozabook.domain.publications;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.books.BooksRepository;
import eu.weldador.mozabook.data.downloadedbooks.DownloadedBooksRepository;
import eu.weldador.mozabook.data.licenses.LicensesRepository;
import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.managers.DownloadManager;

import javax.inject.Provider;

public final class GetPublicationsByQrUseCase_Factory implements Factory<GetPublicationsByQrUseCase> {
  /**
   * Providers are stored instead of resolved values, so nothing is fetched until get runs, and
   * each get call asks all five providers again.
   */
  private final Provider<BooksRepository> booksRepositoryProvider;

  private final Provider<LicensesRepository> licensesRepositoryProvider;

  private final Provider<DownloadedBooksRepository> downloadedBooksRepositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  public GetPublicationsByQrUseCase_Factory(Provider<BooksRepository> booksRepositoryProvider,
      Provider<LicensesRepository> licensesRepositoryProvider,
      Provider<DownloadedBooksRepository> downloadedBooksRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    this.booksRepositoryProvider = booksRepositoryProvider;
    this.licensesRepositoryProvider = licensesRepositoryProvider;
    this.downloadedBooksRepositoryProvider = downloadedBooksRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public GetPublicationsByQrUseCase get() {
    // Each call returns a new use case. Whether the repositories inside it are shared between
    // calls depends on how the providers are scoped.
    return newInstance(booksRepositoryProvider.get(), licensesRepositoryProvider.get(), downloadedBooksRepositoryProvider.get(), loginRepositoryProvider.get(), downloadManagerProvider.get());
  }

  public static GetPublicationsByQrUseCase_Factory create(Provider<BooksRepository> booksRepositoryProvider, Provider<LicensesRepository> licensesRepositoryProvider, Provider<DownloadedBooksRepository> downloadedBooksRepositoryProvider, Provider<LoginRepository> loginRepositoryProvider, Provider<DownloadManager> downloadManagerProvider) {
    return new GetPublicationsByQrUseCase_Factory(booksRepositoryProvider, licensesRepositoryProvider, downloadedBooksRepositoryProvider, loginRepositoryProvider, downloadManagerProvider);
  }

  /**
   * Lets code that already holds the five dependencies build the use case directly, without any
   * providers. The arguments are passed on in the order they are declared here.
   */
  public static GetPublicationsByQrUseCase newInstance(BooksRepository booksRepository,
      LicensesRepository licensesRepository, DownloadedBooksRepository downloadedBooksRepository,
      LoginRepository loginRepository, DownloadManager downloadManager) {
    return new GetPublicationsByQrUseCase(booksRepository, licensesRepository, downloadedBooksRepository, loginRepository, downloadManager);
  }
}
