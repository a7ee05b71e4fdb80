/*
 * Builds BookInfoPresenter instances from ten providers, one for each constructor argument. The
 * constructor only stores the providers. get() draws a value from nine of them but passes the
 * local books repository as a Lazy, so that repository is only obtained when the presenter first
 * asks for it. create() returns a factory over the providers, and newInstance() builds a presenter
 * from values already resolved, including a Lazy supplied by the caller.
 */
package eu.weldador.mozabook.ui.content.info;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import eu.weldador.mozabook.data.LocalBooksRepository;
import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.domain.publications.GetBookUseCase;
import eu.weldador.mozabook.domain.publications.IsBookLicensedUseCase;
import eu.weldador.mozabook.domain.publications.OpenPublicationUseCase;
import eu.weldador.mozabook.managers.DownloadManager;
import eu.weldador.mozabook.rxbus.RxEventBus;
import eu.weldador.mozabook.utils.MozaBookLogger;
import eu.weldador.mozabook.utils.analytics.MbAnalytics;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;

import javax.inject.Provider;

public final class BookInfoPresenter_Factory implements Factory<BookInfoPresenter> {
  private final Provider<GetBookUseCase> getBookUseCaseProvider;

  private final Provider<OpenPublicationUseCase> openPublicationUseCaseProvider;

  private final Provider<IsBookLicensedUseCase> isBookLicensedUseCaseProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  /**
   * The one provider that get() does not call directly; instead it is wrapped in a Lazy for the
   * presenter.
   */
  private final Provider<LocalBooksRepository> downloadedBooksRepositoryProvider;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<MozaBookLogger> mozaBookLoggerProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<MbAnalytics> analyticsUtilProvider;

  /**
   * Only stores the providers; no dependency is created until get() runs.
   */
  public BookInfoPresenter_Factory(Provider<GetBookUseCase> getBookUseCaseProvider,
      Provider<OpenPublicationUseCase> openPublicationUseCaseProvider,
      Provider<IsBookLicensedUseCase> isBookLicensedUseCaseProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<LocalBooksRepository> downloadedBooksRepositoryProvider,
      Provider<RxEventBus> eventBusProvider, Provider<MozaBookLogger> mozaBookLoggerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<MbAnalytics> analyticsUtilProvider) {
    this.getBookUseCaseProvider = getBookUseCaseProvider;
    this.openPublicationUseCaseProvider = openPublicationUseCaseProvider;
    this.isBookLicensedUseCaseProvider = isBookLicensedUseCaseProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.downloadedBooksRepositoryProvider = downloadedBooksRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.mozaBookLoggerProvider = mozaBookLoggerProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
  }

  /**
   * Each call creates a new presenter, and the nine eager providers are called right away in
   * argument order.
   */
  @Override
  public BookInfoPresenter get() {
    // DoubleCheck.lazy wraps the provider in a Lazy that calls it at most once, on the first
    // Lazy.get(), and caches the result using double-checked locking. A new Lazy is built on every
    // get(), so separate presenters do not share the cached value unless the provider itself
    // returns a shared instance.
    return new BookInfoPresenter(getBookUseCaseProvider.get(), openPublicationUseCaseProvider.get(), isBookLicensedUseCaseProvider.get(), loginRepositoryProvider.get(), downloadManagerProvider.get(), DoubleCheck.lazy(downloadedBooksRepositoryProvider), eventBusProvider.get(), mozaBookLoggerProvider.get(), schedulerProvider.get(), analyticsUtilProvider.get());
  }

  /**
   * Static equivalent of the constructor, for code that needs the Factory rather than a presenter.
   */
  public static BookInfoPresenter_Factory create(
      Provider<GetBookUseCase> getBookUseCaseProvider,
      Provider<OpenPublicationUseCase> openPublicationUseCaseProvider,
      Provider<IsBookLicensedUseCase> isBookLicensedUseCaseProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<LocalBooksRepository> downloadedBooksRepositoryProvider,
      Provider<RxEventBus> eventBusProvider, Provider<MozaBookLogger> mozaBookLoggerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<MbAnalytics> analyticsUtilProvider) {
    return new BookInfoPresenter_Factory(getBookUseCaseProvider, openPublicationUseCaseProvider, isBookLicensedUseCaseProvider, loginRepositoryProvider, downloadManagerProvider, downloadedBooksRepositoryProvider, eventBusProvider, mozaBookLoggerProvider, schedulerProvider, analyticsUtilProvider);
  }

  /**
   * Takes the repository already wrapped as a Lazy, so the caller decides when it is resolved. A
   * Lazy that returns a fixed instance is enough when nothing needs to be deferred.
   */
  public static BookInfoPresenter newInstance(GetBookUseCase getBookUseCase,
      OpenPublicationUseCase openPublicationUseCase, IsBookLicensedUseCase isBookLicensedUseCase,
      LoginRepository loginRepository, DownloadManager downloadManager,
      Lazy<LocalBooksRepository> downloadedBooksRepository, RxEventBus eventBus,
      MozaBookLogger mozaBookLogger, BaseSchedulerProvider scheduler, MbAnalytics analyticsUtil) {
    return new BookInfoPresenter(getBookUseCase, openPublicationUseCase, isBookLicensedUseCase, loginRepository, downloadManager, downloadedBooksRepository, eventBus, mozaBookLogger, scheduler, analyticsUtil);
  }
}
