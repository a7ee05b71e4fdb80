/*
 * Builds a PdfBookPresenter from nineteen dependencies, each supplied through a javax.inject
 * Provider held by a Dagger Factory. The constructor or create only stores the providers, and none
 * of them is called until get runs. Then every provider except the local books repository is asked
 * for a value, and the results are passed in a fixed order to newInstance, which calls the
 * presenter's constructor. The local books repository is handed over as a caching Lazy, so it is
 * not resolved when the presenter is built. Code that already holds every dependency object can
 * call newInstance directly.
 */
package eu.weldador.mozabook.ui.bookviewer;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import eu.weldador.mozabook.data.LocalBooksRepository;
import eu.weldador.mozabook.data.layers.LayersRepository;
import eu.weldador.mozabook.data.licenses.LicensesRepository;
import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.data.preferences.IntPreferenceType;
import eu.weldador.mozabook.data.publications.PageHelper;
import eu.weldador.mozabook.database.ExtrasDao;
import eu.weldador.mozabook.domain.bookmarks.AddOrRemoveBookmarksUseCase;
import eu.weldador.mozabook.domain.publications.DownloadBookUseCase;
import eu.weldador.mozabook.domain.publications.GetBookUseCase;
import eu.weldador.mozabook.managers.DownloadManager;
import eu.weldador.mozabook.managers.ExtraManager;
import eu.weldador.mozabook.managers.FileManager;
import eu.weldador.mozabook.rxbus.RxEventBus;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;

import javax.inject.Provider;

/**
 * Keeps one provider per presenter constructor argument, in the constructor's parameter order;
 * storing them calls none of them, so building the factory creates no dependencies.
 */
public final class PdfBookPresenter_Factory implements Factory<PdfBookPresenter> {
  /**
   * Supplies the book identifier as a plain String; it is read again on every get, so each new
   * presenter receives whatever the provider returns at that moment.
   */
  private final Provider<String> bookIdProvider;

  /**
   * Unlike the other providers, this one is never called directly here; get wraps it in
   * DoubleCheck.lazy so the repository is resolved only when the presenter first asks the Lazy for
   * it.
   */
  private final Provider<LocalBooksRepository> downloadedBooksRepositoryProvider;

  private final Provider<LicensesRepository> licensesRepositoryProvider;

  private final Provider<LayersRepository> layersRepositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<AddOrRemoveBookmarksUseCase> addOrRemoveBookmarksUseCaseProvider;

  private final Provider<ExtrasDao> extrasDaoProvider;

  private final Provider<PageHelper> pageHelperProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<ExtraManager> extraManagerProvider;

  private final Provider<DownloadBookUseCase> downloadBookUseCaseProvider;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<GetBookUseCase> getBookUseCaseProvider;

  /**
   * The four IntPreferenceType providers share one type, so the compiler cannot catch a swap
   * between pencil thickness, pencil color, highlight thickness and highlight color; their order
   * here, in the constructor, in create and in newInstance must stay aligned.
   */
  private final Provider<IntPreferenceType> pencilThickPreferenceProvider;

  private final Provider<IntPreferenceType> pencilColorPreferenceProvider;

  private final Provider<IntPreferenceType> highlightThickPreferenceProvider;

  private final Provider<IntPreferenceType> highlightColorPreferenceProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  /**
   * Stores each provider unchanged in the matching field; no null check is made here, so a null
   * provider surfaces only when get uses it.
   */
  public PdfBookPresenter_Factory(
      Provider<String> bookIdProvider,
      Provider<LocalBooksRepository> downloadedBooksRepositoryProvider,
      Provider<LicensesRepository> licensesRepositoryProvider,
      Provider<LayersRepository> layersRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<AddOrRemoveBookmarksUseCase> addOrRemoveBookmarksUseCaseProvider,
      Provider<ExtrasDao> extrasDaoProvider,
      Provider<PageHelper> pageHelperProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<ExtraManager> extraManagerProvider,
      Provider<DownloadBookUseCase> downloadBookUseCaseProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<GetBookUseCase> getBookUseCaseProvider,
      Provider<IntPreferenceType> pencilThickPreferenceProvider,
      Provider<IntPreferenceType> pencilColorPreferenceProvider,
      Provider<IntPreferenceType> highlightThickPreferenceProvider,
      Provider<IntPreferenceType> highlightColorPreferenceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    this.bookIdProvider = bookIdProvider;
    this.downloadedBooksRepositoryProvider = downloadedBooksRepositoryProvider;
    this.licensesRepositoryProvider = licensesRepositoryProvider;
    this.layersRepositoryProvider = layersRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.addOrRemoveBookmarksUseCaseProvider = addOrRemoveBookmarksUseCaseProvider;
    this.extrasDaoProvider = extrasDaoProvider;
    this.pageHelperProvider = pageHelperProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.extraManagerProvider = extraManagerProvider;
    this.downloadBookUseCaseProvider = downloadBookUseCaseProvider;
    this.eventBusProvider = eventBusProvider;
    this.getBookUseCaseProvider = getBookUseCaseProvider;
    this.pencilThickPreferenceProvider = pencilThickPreferenceProvider;
    this.pencilColorPreferenceProvider = pencilColorPreferenceProvider;
    this.highlightThickPreferenceProvider = highlightThickPreferenceProvider;
    this.highlightColorPreferenceProvider = highlightColorPreferenceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Returns a new presenter on every call, since newInstance always uses new; whether the
   * dependencies inside are shared between presenters depends on what each provider returns.
   */
  @Override
  public PdfBookPresenter get() {
    // Arguments are evaluated left to right, so providers are queried in field order, with the
    // repository provider only wrapped rather than queried. The resulting Lazy caches the first
    // value it obtains and returns that same object afterwards. For example, if the presenter
    // reads the Lazy three times, the repository provider is asked once.
    return newInstance(
        bookIdProvider.get(),
        DoubleCheck.lazy(downloadedBooksRepositoryProvider),
        licensesRepositoryProvider.get(),
        layersRepositoryProvider.get(),
        loginRepositoryProvider.get(),
        addOrRemoveBookmarksUseCaseProvider.get(),
        extrasDaoProvider.get(),
        pageHelperProvider.get(),
        fileManagerProvider.get(),
        downloadManagerProvider.get(),
        extraManagerProvider.get(),
        downloadBookUseCaseProvider.get(),
        eventBusProvider.get(),
        getBookUseCaseProvider.get(),
        pencilThickPreferenceProvider.get(),
        pencilColorPreferenceProvider.get(),
        highlightThickPreferenceProvider.get(),
        highlightColorPreferenceProvider.get(),
        schedulerProvider.get());
  }

  /**
   * Only wraps the given providers in a new factory and caches nothing, so two calls produce two
   * independent factories holding the same providers.
   */
  public static PdfBookPresenter_Factory create(
      Provider<String> bookIdProvider,
      Provider<LocalBooksRepository> downloadedBooksRepositoryProvider,
      Provider<LicensesRepository> licensesRepositoryProvider,
      Provider<LayersRepository> layersRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<AddOrRemoveBookmarksUseCase> addOrRemoveBookmarksUseCaseProvider,
      Provider<ExtrasDao> extrasDaoProvider,
      Provider<PageHelper> pageHelperProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<ExtraManager> extraManagerProvider,
      Provider<DownloadBookUseCase> downloadBookUseCaseProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<GetBookUseCase> getBookUseCaseProvider,
      Provider<IntPreferenceType> pencilThickPreferenceProvider,
      Provider<IntPreferenceType> pencilColorPreferenceProvider,
      Provider<IntPreferenceType> highlightThickPreferenceProvider,
      Provider<IntPreferenceType> highlightColorPreferenceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    return new PdfBookPresenter_Factory(
        bookIdProvider,
        downloadedBooksRepositoryProvider,
        licensesRepositoryProvider,
        layersRepositoryProvider,
        loginRepositoryProvider,
        addOrRemoveBookmarksUseCaseProvider,
        extrasDaoProvider,
        pageHelperProvider,
        fileManagerProvider,
        downloadManagerProvider,
        extraManagerProvider,
        downloadBookUseCaseProvider,
        eventBusProvider,
        getBookUseCaseProvider,
        pencilThickPreferenceProvider,
        pencilColorPreferenceProvider,
        highlightThickPreferenceProvider,
        highlightColorPreferenceProvider,
        schedulerProvider);
  }

  /**
   * Builds the presenter from already resolved values without touching any provider; the
   * repository must still be passed as a Lazy, matching the presenter constructor.
   */
  public static PdfBookPresenter newInstance(
      String bookId,
      Lazy<LocalBooksRepository> downloadedBooksRepository,
      LicensesRepository licensesRepository,
      LayersRepository layersRepository,
      LoginRepository loginRepository,
      AddOrRemoveBookmarksUseCase addOrRemoveBookmarksUseCase,
      ExtrasDao extrasDao,
      PageHelper pageHelper,
      FileManager fileManager,
      DownloadManager downloadManager,
      ExtraManager extraManager,
      DownloadBookUseCase downloadBookUseCase,
      RxEventBus eventBus,
      GetBookUseCase getBookUseCase,
      IntPreferenceType pencilThickPreference,
      IntPreferenceType pencilColorPreference,
      IntPreferenceType highlightThickPreference,
      IntPreferenceType highlightColorPreference,
      BaseSchedulerProvider scheduler) {
    // Passes the arguments through unchanged and in the same positional order as its own
    // parameters; reordering either list breaks the wiring silently wherever two neighbouring
    // parameters share a type.
    return new PdfBookPresenter(
        bookId,
        downloadedBooksRepository,
        licensesRepository,
        layersRepository,
        loginRepository,
        addOrRemoveBookmarksUseCase,
        extrasDao,
        pageHelper,
        fileManager,
        downloadManager,
        extraManager,
        downloadBookUseCase,
        eventBus,
        getBookUseCase,
        pencilThickPreference,
        pencilColorPreference,
        highlightThickPreference,
        highlightColorPreference,
        scheduler);
  }
}
