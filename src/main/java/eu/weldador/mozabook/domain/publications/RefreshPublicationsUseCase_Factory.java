/*
 * Builds RefreshPublicationsUseCase objects through Dagger's Factory interface. The factory keeps
 * ten javax.inject Providers. Each get() call asks every Provider for one object, in the order the
 * fields are declared. It then passes the ten results to newInstance(), which calls the use case
 * constructor. A caller that already holds the ten objects can call newInstance() directly and
 * skip the Providers entirely.
 */
package eu.weldador.mozabook.domain.publications;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.booklets.BookletsRepository;
import eu.weldador.mozabook.data.books.BooksRepository;
import eu.weldador.mozabook.data.downloadedbooks.DownloadedBooksRepository;
import eu.weldador.mozabook.data.licenses.LicensesRepository;
import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.managers.DownloadManager;
import eu.weldador.mozabook.managers.FileManager;
import eu.weldador.mozabook.rxbus.RxEventBus;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;

import javax.inject.Provider;

public final class RefreshPublicationsUseCase_Factory implements Factory<RefreshPublicationsUseCase> {
  /**
   * Providers are stored unresolved, so building the factory creates no repository, manager or
   * event bus; all of them are fetched only when get() runs.
   */
  private final Provider<BooksRepository> booksRepositoryProvider;

  private final Provider<LicensesRepository> licensesRepositoryProvider;

  private final Provider<DownloadedBooksRepository> downloadedBooksRepositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<GetUpdatableBooksUseCase> getUpdatableBooksUseCaseProvider;

  private final Provider<BookletsRepository> bookletsRepositoryProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  /**
   * No argument is checked for null here. A null Provider only shows up later, as a
   * NullPointerException, when get() calls it.
   */
  public RefreshPublicationsUseCase_Factory(
      Provider<BooksRepository> booksRepositoryProvider,
      Provider<LicensesRepository> licensesRepositoryProvider,
      Provider<DownloadedBooksRepository> downloadedBooksRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<GetUpdatableBooksUseCase> getUpdatableBooksUseCaseProvider,
      Provider<BookletsRepository> bookletsRepositoryProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.booksRepositoryProvider = booksRepositoryProvider;
    this.licensesRepositoryProvider = licensesRepositoryProvider;
    this.downloadedBooksRepositoryProvider = downloadedBooksRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.getUpdatableBooksUseCaseProvider = getUpdatableBooksUseCaseProvider;
    this.bookletsRepositoryProvider = bookletsRepositoryProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public RefreshPublicationsUseCase get() {
    // Java evaluates these arguments left to right, so the Providers are asked in this order. If
    // one throws, the Providers after it are not asked and no use case is built. Each call returns
    // a new RefreshPublicationsUseCase. Whether the ten dependencies are shared between calls
    // depends on what each Provider returns.
    return newInstance(
        booksRepositoryProvider.get(),
        licensesRepositoryProvider.get(),
        downloadedBooksRepositoryProvider.get(),
        loginRepositoryProvider.get(),
        downloadManagerProvider.get(),
        getUpdatableBooksUseCaseProvider.get(),
        bookletsRepositoryProvider.get(),
        fileManagerProvider.get(),
        eventBusProvider.get(),
        schedulersProvider.get());
  }

  /**
   * Static counterpart of the constructor. It makes a new factory on every call and caches
   * nothing.
   */
  public static RefreshPublicationsUseCase_Factory create(
      Provider<BooksRepository> booksRepositoryProvider,
      Provider<LicensesRepository> licensesRepositoryProvider,
      Provider<DownloadedBooksRepository> downloadedBooksRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<GetUpdatableBooksUseCase> getUpdatableBooksUseCaseProvider,
      Provider<BookletsRepository> bookletsRepositoryProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new RefreshPublicationsUseCase_Factory(booksRepositoryProvider, licensesRepositoryProvider, downloadedBooksRepositoryProvider, loginRepositoryProvider, downloadManagerProvider, getUpdatableBooksUseCaseProvider, bookletsRepositoryProvider, fileManagerProvider, eventBusProvider, schedulersProvider);
  }

  public static RefreshPublicationsUseCase newInstance(BooksRepository booksRepository,
      LicensesRepository licensesRepository, DownloadedBooksRepository downloadedBooksRepository,
      LoginRepository loginRepository, DownloadManager downloadManager,
      GetUpdatableBooksUseCase getUpdatableBooksUseCase,
      BookletsRepository bookletsRepository, FileManager fileManager, RxEventBus eventBus,
      BaseSchedulerProvider schedulers) {
    // All ten parameter types are distinct, so if the use case constructor changes its parameter
    // order or types, the mismatch here is a compile error rather than a silent swap. Keep this
    // list, get() and the constructor in step.
    return new RefreshPublicationsUseCase(booksRepository, licensesRepository, downloadedBooksRepository, loginRepository, downloadManager, getUpdatableBooksUseCase, bookletsRepository, fileManager, eventBus, schedulers);
  }
}
