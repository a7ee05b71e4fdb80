/*
 * Fills the fields of a BookletActivity through Dagger member injection, in the same way as
 * ActivateActivity_MembersInjector: twenty inherited dependencies go to
 * BaseActivity_MembersInjector's static setters, then this class writes the booklet presenter and
 * a user-agent string. Three inherited dependencies are wrapped with DoubleCheck.lazy and built on
 * first use; the rest are resolved during injectMembers. The constructor and create only store
 * providers. Two of them are Provider<String>, so they are told apart only by position here and by
 * their binding in the graph.
 */
package eu.weldador.mozabook.ui.booklet;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import eu.weldador.mozabook.data.UserRepository;
import eu.weldador.mozabook.data.classwork.ClassworkServerPreferences;
import eu.weldador.mozabook.data.licenses.LicensesRepository;
import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.data.login.PhpSessionRemoteDataSource;
import eu.weldador.mozabook.database.ExtrasDao;
import eu.weldador.mozabook.database.MozaBookDao;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase;
import eu.weldador.mozabook.managers.FileManager;
import eu.weldador.mozabook.net.ApiHelper;
import eu.weldador.mozabook.net.MozaWebApi;
import eu.weldador.mozabook.net.NetworkConnectivityPublisher;
import eu.weldador.mozabook.rxbus.RxEventBus;
import eu.weldador.mozabook.services.classwork.ClassworkHelper;
import eu.weldador.mozabook.ui.BaseActivity_MembersInjector;
import eu.weldador.mozabook.utils.MozaBookLogger;
import eu.weldador.mozabook.utils.analytics.MbAnalytics;
import eu.weldador.mozabook.utils.extra.ExtraPlayerFactory;
import eu.weldador.mozabook.utils.log.EventLogger;
import eu.weldador.mozabook.utils.schedulers.MbSchedulerProvider;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Fields mirror the injection order: the base-class providers first, then the two booklet-specific
 * ones.
 */
public final class BookletActivity_MembersInjector implements MembersInjector<BookletActivity> {
  private final Provider<ClassworkHelper> classworkHelperProvider;

  private final Provider<ClassworkServerPreferences> classworkServerPreferencesProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<MozaBookDao> mozaBookDaoProvider;

  private final Provider<MozaWebApi> apiProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<LicensesRepository> licensesRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<NetworkConnectivityPublisher> connectivityPublisherProvider;

  private final Provider<MbSchedulerProvider> schedulerProvider;

  private final Provider<MozaBookLogger> mozaBookLoggerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<MbAnalytics> analyticsUtilProvider;

  private final Provider<ExtrasDao> extrasDaoProvider;

  /**
   * One of two Provider<String> fields; nothing in its type separates it from userAgentProvider,
   * only its position and name.
   */
  private final Provider<String> mbSessionIdProvider;

  private final Provider<ExtraPlayerFactory> extraPlayerFactoryProvider;

  private final Provider<AutoLoginUseCase> autoLoginUseCaseProvider;

  private final Provider<PhpSessionRemoteDataSource> phpSessionRemoteDataSourceProvider;

  /**
   * Read after all base-class members are injected, so the presenter field is filled once
   * inherited state is in place.
   */
  private final Provider<BookletPresenter> bookletPresenterProvider;

  private final Provider<String> userAgentProvider;

  /**
   * mbSessionIdProvider and userAgentProvider share a type, so swapping them in a call would
   * compile and inject the session id as the user agent; keep positions aligned with create.
   */
  public BookletActivity_MembersInjector(Provider<ClassworkHelper> classworkHelperProvider,
      Provider<ClassworkServerPreferences> classworkServerPreferencesProvider,
      Provider<FileManager> fileManagerProvider, Provider<MozaBookDao> mozaBookDaoProvider,
      Provider<MozaWebApi> apiProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<LicensesRepository> licensesRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider, Provider<RxEventBus> eventBusProvider,
      Provider<NetworkConnectivityPublisher> connectivityPublisherProvider,
      Provider<MbSchedulerProvider> schedulerProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<MbAnalytics> analyticsUtilProvider, Provider<ExtrasDao> extrasDaoProvider,
      Provider<String> mbSessionIdProvider, Provider<ExtraPlayerFactory> extraPlayerFactoryProvider,
      Provider<AutoLoginUseCase> autoLoginUseCaseProvider,
      Provider<PhpSessionRemoteDataSource> phpSessionRemoteDataSourceProvider,
      Provider<BookletPresenter> bookletPresenterProvider, Provider<String> userAgentProvider) {
    this.classworkHelperProvider = classworkHelperProvider;
    this.classworkServerPreferencesProvider = classworkServerPreferencesProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.mozaBookDaoProvider = mozaBookDaoProvider;
    this.apiProvider = apiProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.licensesRepositoryProvider = licensesRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.connectivityPublisherProvider = connectivityPublisherProvider;
    this.schedulerProvider = schedulerProvider;
    this.mozaBookLoggerProvider = mozaBookLoggerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.extrasDaoProvider = extrasDaoProvider;
    this.mbSessionIdProvider = mbSessionIdProvider;
    this.extraPlayerFactoryProvider = extraPlayerFactoryProvider;
    this.autoLoginUseCaseProvider = autoLoginUseCaseProvider;
    this.phpSessionRemoteDataSourceProvider = phpSessionRemoteDataSourceProvider;
    this.bookletPresenterProvider = bookletPresenterProvider;
    this.userAgentProvider = userAgentProvider;
  }

  /**
   * Forwards by position: of the twenty-two arguments, the seventeenth is the session id provider
   * and the twenty-second the user-agent provider.
   */
  public static MembersInjector<BookletActivity> create(
      Provider<ClassworkHelper> classworkHelperProvider,
      Provider<ClassworkServerPreferences> classworkServerPreferencesProvider,
      Provider<FileManager> fileManagerProvider, Provider<MozaBookDao> mozaBookDaoProvider,
      Provider<MozaWebApi> apiProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<LicensesRepository> licensesRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider, Provider<RxEventBus> eventBusProvider,
      Provider<NetworkConnectivityPublisher> connectivityPublisherProvider,
      Provider<MbSchedulerProvider> schedulerProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<MbAnalytics> analyticsUtilProvider, Provider<ExtrasDao> extrasDaoProvider,
      Provider<String> mbSessionIdProvider, Provider<ExtraPlayerFactory> extraPlayerFactoryProvider,
      Provider<AutoLoginUseCase> autoLoginUseCaseProvider,
      Provider<PhpSessionRemoteDataSource> phpSessionRemoteDataSourceProvider,
      Provider<BookletPresenter> bookletPresenterProvider, Provider<String> userAgentProvider) {
    return new BookletActivity_MembersInjector(classworkHelperProvider, classworkServerPreferencesProvider, fileManagerProvider, mozaBookDaoProvider, apiProvider, apiHelperProvider, licensesRepositoryProvider, userRepositoryProvider, loginRepositoryProvider, eventBusProvider, connectivityPublisherProvider, schedulerProvider, mozaBookLoggerProvider, eventLoggerProvider, analyticsUtilProvider, extrasDaoProvider, mbSessionIdProvider, extraPlayerFactoryProvider, autoLoginUseCaseProvider, phpSessionRemoteDataSourceProvider, bookletPresenterProvider, userAgentProvider);
  }

  /**
   * Order is base-class members, then presenter, then user agent; a provider that throws leaves
   * every later member unset.
   */
  @Override
  public void injectMembers(BookletActivity instance) {
    // The Lazy from DoubleCheck.lazy calls the provider at most once, on first Lazy.get(), and
    // reuses that result afterwards.
    BaseActivity_MembersInjector.injectClassworkHelper(instance, DoubleCheck.lazy(classworkHelperProvider));
    BaseActivity_MembersInjector.injectLazyClassworkServerPreferences(instance, DoubleCheck.lazy(classworkServerPreferencesProvider));
    // Eager from here: each get() runs now, so a failing binding surfaces as an exception from
    // injectMembers.
    BaseActivity_MembersInjector.injectFileManager(instance, fileManagerProvider.get());
    BaseActivity_MembersInjector.injectMozaBookDao(instance, mozaBookDaoProvider.get());
    BaseActivity_MembersInjector.injectApi(instance, apiProvider.get());
    BaseActivity_MembersInjector.injectApiHelper(instance, apiHelperProvider.get());
    // Deferred like the classwork members: the licenses repository is only built when the activity
    // first calls Lazy.get().
    BaseActivity_MembersInjector.injectLicensesRepository(instance, DoubleCheck.lazy(licensesRepositoryProvider));
    BaseActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    BaseActivity_MembersInjector.injectLoginRepository(instance, loginRepositoryProvider.get());
    BaseActivity_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseActivity_MembersInjector.injectConnectivityPublisher(instance, connectivityPublisherProvider.get());
    BaseActivity_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BaseActivity_MembersInjector.injectMozaBookLogger(instance, mozaBookLoggerProvider.get());
    BaseActivity_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsUtil(instance, analyticsUtilProvider.get());
    BaseActivity_MembersInjector.injectExtrasDao(instance, extrasDaoProvider.get());
    // The String reference stored here is immutable, so later provider values do not reach an
    // activity that is already injected.
    BaseActivity_MembersInjector.injectMbSessionId(instance, mbSessionIdProvider.get());
    BaseActivity_MembersInjector.injectExtraPlayerFactory(instance, extraPlayerFactoryProvider.get());
    BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCaseProvider.get());
    BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSourceProvider.get());
    // Booklet-specific members start here, after all twenty inherited setters.
    injectBookletPresenter(instance, bookletPresenterProvider.get());
    // Set last; the user agent is read from its own provider on each injection, like every other
    // eager member.
    injectUserAgent(instance, userAgentProvider.get());
  }

  /**
   * Assigns the field directly, so bookletPresenter must be visible from this package in
   * BookletActivity.
   */
  public static void injectBookletPresenter(BookletActivity instance,
      BookletPresenter bookletPresenter) {
    instance.bookletPresenter = bookletPresenter;
  }

  /**
   * The qualifier records which String binding this member takes, separating it from other String
   * bindings such as the session id.
   */
  @Named("user-agent")
  public static void injectUserAgent(BookletActivity instance, String userAgent) {
    instance.userAgent = userAgent;
  }
}
