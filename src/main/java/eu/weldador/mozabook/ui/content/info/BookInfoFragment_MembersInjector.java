/*
 * Fills the injectable fields of a BookInfoFragment from twelve Dagger providers. The providers
 * are stored at construction or through create, and are read only when injectMembers runs. Each
 * run first sets the android injector and the three fields handled by the BaseFragment injector,
 * then eight fields of BookInfoFragment through the static setters below. Every field gets an
 * object obtained right away except the local books repository. That one is wrapped in a Dagger
 * Lazy, so the repository is requested only when the fragment first asks for it.
 */
package eu.weldador.mozabook.ui.content.info;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;

import eu.weldador.mozabook.data.LocalBooksRepository;
import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.data.publications.UpdateWarningHelper;
import eu.weldador.mozabook.domain.publications.GetBookUseCase;
import eu.weldador.mozabook.domain.publications.OpenPublicationUseCase;
import eu.weldador.mozabook.managers.DownloadManager;
import eu.weldador.mozabook.managers.FileManager;
import eu.weldador.mozabook.rxbus.RxEventBus;
import eu.weldador.mozabook.ui.BaseFragment_MembersInjector;
import eu.weldador.mozabook.utils.MozaBookLogger;
import eu.weldador.mozabook.utils.analytics.MbAnalytics;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;

import javax.inject.Provider;

public final class BookInfoFragment_MembersInjector implements MembersInjector<BookInfoFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MbAnalytics> analyticsUtilProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<MozaBookLogger> mozaBookLoggerProvider;

  private final Provider<GetBookUseCase> getBookUseCaseProvider;

  private final Provider<OpenPublicationUseCase> openPublicationUseCaseProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  /**
   * This provider is never called directly by injectMembers; the fragment reaches it only through
   * the Lazy built from it, stored in lazyDownloadedBooksRepository.
   */
  private final Provider<LocalBooksRepository> downloadedBooksRepositoryProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<UpdateWarningHelper> updateWarningHelperProvider;

  /**
   * Only keeps the providers; nothing is created until injectMembers, and a null provider fails
   * with a NullPointerException only at that point.
   */
  public BookInfoFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MbAnalytics> analyticsUtilProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider,
      Provider<GetBookUseCase> getBookUseCaseProvider,
      Provider<OpenPublicationUseCase> openPublicationUseCaseProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<LocalBooksRepository> downloadedBooksRepositoryProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<UpdateWarningHelper> updateWarningHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.mozaBookLoggerProvider = mozaBookLoggerProvider;
    this.getBookUseCaseProvider = getBookUseCaseProvider;
    this.openPublicationUseCaseProvider = openPublicationUseCaseProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.schedulerProvider = schedulerProvider;
    this.downloadedBooksRepositoryProvider = downloadedBooksRepositoryProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.updateWarningHelperProvider = updateWarningHelperProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers need only the interface; the
   * arguments go to the constructor in the same order.
   */
  public static MembersInjector<BookInfoFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MbAnalytics> analyticsUtilProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider,
      Provider<GetBookUseCase> getBookUseCaseProvider,
      Provider<OpenPublicationUseCase> openPublicationUseCaseProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<LocalBooksRepository> downloadedBooksRepositoryProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<UpdateWarningHelper> updateWarningHelperProvider) {
    return new BookInfoFragment_MembersInjector(androidInjectorProvider, analyticsUtilProvider, fileManagerProvider, mozaBookLoggerProvider, getBookUseCaseProvider, openPublicationUseCaseProvider, loginRepositoryProvider, eventBusProvider, schedulerProvider, downloadedBooksRepositoryProvider, downloadManagerProvider, updateWarningHelperProvider);
  }

  @Override
  public void injectMembers(BookInfoFragment instance) {
    // Fields handled by the parent injectors are set first. Each provider is asked once per call
    // in the order written, and if a get() throws, the fields already assigned stay set while the
    // rest remain unset.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(instance, analyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectFileManager(instance, fileManagerProvider.get());
    BaseFragment_MembersInjector.injectMozaBookLogger(instance, mozaBookLoggerProvider.get());
    // getBookUseCase, loginRepository and eventBus are set through this class's own setters, not
    // through a UniversalFragment injector.
    injectGetBookUseCase(instance, getBookUseCaseProvider.get());
    injectOpenPublicationUseCase(instance, openPublicationUseCaseProvider.get());
    injectLoginRepository(instance, loginRepositoryProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
    // DoubleCheck.lazy wraps the provider instead of calling it, so filling the fragment does not
    // create the repository. The first get() on the Lazy calls the provider, and every later get()
    // on that same Lazy returns the cached instance, with locking so concurrent first calls still
    // see one object. Each injectMembers call builds a new Lazy, so two fragments share the value
    // only if the provider itself caches it.
    injectLazyDownloadedBooksRepository(instance, DoubleCheck.lazy(downloadedBooksRepositoryProvider));
    injectDownloadManager(instance, downloadManagerProvider.get());
    injectUpdateWarningHelper(instance, updateWarningHelperProvider.get());
  }

  /**
   * Each setter writes one field directly, so that field must be visible from this package; being
   * public and static, the setters can also be used by an injector of a subclass. A null instance
   * throws a NullPointerException, while a null value is stored as is.
   */
  public static void injectGetBookUseCase(BookInfoFragment instance,
      GetBookUseCase getBookUseCase) {
    instance.getBookUseCase = getBookUseCase;
  }

  public static void injectOpenPublicationUseCase(BookInfoFragment instance,
      OpenPublicationUseCase openPublicationUseCase) {
    instance.openPublicationUseCase = openPublicationUseCase;
  }

  public static void injectLoginRepository(BookInfoFragment instance,
      LoginRepository loginRepository) {
    instance.loginRepository = loginRepository;
  }

  public static void injectEventBus(BookInfoFragment instance, RxEventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectSchedulerProvider(BookInfoFragment instance,
                                             BaseSchedulerProvider updateWarningHelper) {
    instance.schedulerProvider = updateWarningHelper;
  }

  /**
   * Stores the Lazy holder, not a repository, so the fragment must call get() on it to reach the
   * LocalBooksRepository; whoever passes the Lazy decides when and how the repository gets
   * created.
   */
  public static void injectLazyDownloadedBooksRepository(BookInfoFragment instance,
      Lazy<LocalBooksRepository> lazyDownloadedBooksRepository) {
    instance.lazyDownloadedBooksRepository = lazyDownloadedBooksRepository;
  }

  public static void injectDownloadManager(BookInfoFragment instance,
      DownloadManager downloadManager) {
    instance.downloadManager = downloadManager;
  }

  public static void injectUpdateWarningHelper(
      BookInfoFragment instance, UpdateWarningHelper updateWarningHelper) {
    instance.updateWarningHelper = updateWarningHelper;
  }
}
