/*
 * Builds DownloadedExtrasPresenter objects for Dagger's Factory interface from ten Providers, one
 * for each constructor argument. The constructor and create only store the providers. Each call to
 * get() asks every provider for a value in constructor order and hands the values to newInstance,
 * which calls the presenter constructor directly. Every get() therefore returns a new presenter,
 * while whether the dependencies are shared between presenters depends only on the providers
 * passed in. newInstance can also be called on its own when all ten values are already at hand.
 */
package eu.weldador.mozabook.ui.downloaded_extras;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.ExtrasRepository;
import eu.weldador.mozabook.data.books.BooksRepository;
import eu.weldador.mozabook.data.downloadedbooks.DownloadedBooksRepository;
import eu.weldador.mozabook.data.tools.ToolsRepository;
import eu.weldador.mozabook.domain.extras.DeleteExtrasUseCase;
import eu.weldador.mozabook.managers.ExtraManager;
import eu.weldador.mozabook.managers.FileManager;
import eu.weldador.mozabook.managers.ToolDownloadManager;
import eu.weldador.mozabook.rxbus.RxEventBus;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;

import javax.inject.Provider;

public final class DownloadedExtrasPresenter_Factory implements Factory<DownloadedExtrasPresenter> {
  /**
   * Each field holds the Provider for one constructor argument; all are final and set once, and
   * they are only asked for values when get() runs, never when the factory is built.
   */
  private final Provider<ExtrasRepository> extrasRepositoryProvider;

  private final Provider<ToolsRepository> toolsRepositoryProvider;

  private final Provider<BooksRepository> booksRepositoryProvider;

  private final Provider<DownloadedBooksRepository> downloadedBooksRepositoryProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<ExtraManager> extraManagerProvider;

  private final Provider<ToolDownloadManager> toolDownloadManagerProvider;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<DeleteExtrasUseCase> deleteExtrasUseCaseProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory creates no
   * dependency and one factory can serve any number of get() calls.
   */
  public DownloadedExtrasPresenter_Factory(
      Provider<ExtrasRepository> extrasRepositoryProvider,
      Provider<ToolsRepository> toolsRepositoryProvider,
      Provider<BooksRepository> booksRepositoryProvider,
      Provider<DownloadedBooksRepository> downloadedBooksRepositoryProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<ExtraManager> extraManagerProvider,
      Provider<ToolDownloadManager> toolDownloadManagerProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<DeleteExtrasUseCase> deleteExtrasUseCaseProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.extrasRepositoryProvider = extrasRepositoryProvider;
    this.toolsRepositoryProvider = toolsRepositoryProvider;
    this.booksRepositoryProvider = booksRepositoryProvider;
    this.downloadedBooksRepositoryProvider = downloadedBooksRepositoryProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.extraManagerProvider = extraManagerProvider;
    this.toolDownloadManagerProvider = toolDownloadManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.deleteExtrasUseCaseProvider = deleteExtrasUseCaseProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public DownloadedExtrasPresenter get() {
    // Java evaluates these ten get() calls left to right, so dependencies are requested in
    // constructor order; if any provider throws, the later providers are not called and no
    // presenter is built.
    return newInstance(extrasRepositoryProvider.get(), toolsRepositoryProvider.get(), booksRepositoryProvider.get(), downloadedBooksRepositoryProvider.get(), fileManagerProvider.get(), extraManagerProvider.get(), toolDownloadManagerProvider.get(), eventBusProvider.get(), deleteExtrasUseCaseProvider.get(), schedulersProvider.get());
  }

  /**
   * Static counterpart of the constructor that takes the same ten providers in the same order and
   * returns the concrete factory type.
   */
  public static DownloadedExtrasPresenter_Factory create(
      Provider<ExtrasRepository> extrasRepositoryProvider,
      Provider<ToolsRepository> toolsRepositoryProvider,
      Provider<BooksRepository> booksRepositoryProvider,
      Provider<DownloadedBooksRepository> downloadedBooksRepositoryProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<ExtraManager> extraManagerProvider,
      Provider<ToolDownloadManager> toolDownloadManagerProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<DeleteExtrasUseCase> deleteExtrasUseCaseProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new DownloadedExtrasPresenter_Factory(extrasRepositoryProvider, toolsRepositoryProvider, booksRepositoryProvider, downloadedBooksRepositoryProvider, fileManagerProvider, extraManagerProvider, toolDownloadManagerProvider, eventBusProvider, deleteExtrasUseCaseProvider, schedulersProvider);
  }

  /**
   * Builds a presenter from ready-made values without any provider; get() delegates here so both
   * paths share this one constructor call, whose argument order must match the
   * DownloadedExtrasPresenter constructor.
   */
  public static DownloadedExtrasPresenter newInstance(ExtrasRepository extrasRepository,
      ToolsRepository toolsRepository, BooksRepository booksRepository,
      DownloadedBooksRepository downloadedBooksRepository, FileManager fileManager,
      ExtraManager extraManager, ToolDownloadManager toolDownloadManager, RxEventBus eventBus,
      DeleteExtrasUseCase deleteExtrasUseCase, BaseSchedulerProvider schedulers) {
    return new DownloadedExtrasPresenter(extrasRepository, toolsRepository, booksRepository, downloadedBooksRepository, fileManager, extraManager, toolDownloadManager, eventBus, deleteExtrasUseCase, schedulers);
  }
}
