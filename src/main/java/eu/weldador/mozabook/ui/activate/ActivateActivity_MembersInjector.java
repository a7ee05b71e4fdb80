/*
 * Fills the fields of an ActivateActivity through Dagger member injection: the providers given to
 * create are stored once, and each injectMembers call pulls values from them. The twenty inherited
 * dependencies go to the static setters in BaseActivity_MembersInjector, and this class writes
 * only the presenter itself. Three of those dependencies arrive as Dagger Lazy wrappers, so they
 * are resolved on first use rather than during injection; all others are obtained at once. The
 * injector holds no state besides its providers, so one instance can inject any number of
 * activities.
 */
package eu.weldador.mozabook.ui.activate;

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

import javax.inject.Provider;

/**
 * Holds one Provider per injected member, declared in the same order as the injectMembers steps
 * that read them.
 */
public final class ActivateActivity_MembersInjector implements MembersInjector<ActivateActivity> {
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
   * get() is called on this provider at every injection, so each activity receives whatever String
   * the provider returns at that moment.
   */
  private final Provider<String> mbSessionIdProvider;

  private final Provider<ExtraPlayerFactory> extraPlayerFactoryProvider;

  private final Provider<AutoLoginUseCase> autoLoginUseCaseProvider;

  private final Provider<PhpSessionRemoteDataSource> phpSessionRemoteDataSourceProvider;

  /**
   * The presenter comes from its own binding, such as ActivatePresenter_Factory, and is requested
   * after every base-class member has been set.
   */
  private final Provider<ActivatePresenter> presenterProvider;

  /**
   * Only stores the providers and calls none of them, so building the injector resolves no
   * dependency; values are first obtained in injectMembers.
   */
  public ActivateActivity_MembersInjector(Provider<ClassworkHelper> classworkHelperProvider,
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
      Provider<ActivatePresenter> presenterProvider) {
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
    this.presenterProvider = presenterProvider;
  }

  /**
   * Forwards its arguments to the constructor by position, so a new dependency must be added at
   * the same position in both parameter lists and in this call.
   */
  public static MembersInjector<ActivateActivity> create(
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
      Provider<ActivatePresenter> presenterProvider) {
    // A swap between two arguments of the same Provider type here would still compile but would
    // route values into the wrong fields.
    return new ActivateActivity_MembersInjector(classworkHelperProvider, classworkServerPreferencesProvider, fileManagerProvider, mozaBookDaoProvider, apiProvider, apiHelperProvider, licensesRepositoryProvider, userRepositoryProvider, loginRepositoryProvider, eventBusProvider, connectivityPublisherProvider, schedulerProvider, mozaBookLoggerProvider, eventLoggerProvider, analyticsUtilProvider, extrasDaoProvider, mbSessionIdProvider, extraPlayerFactoryProvider, autoLoginUseCaseProvider, phpSessionRemoteDataSourceProvider, presenterProvider);
  }

  /**
   * Sets the inherited members first and the activity's own presenter last; if any provider
   * throws, every member after it stays unset and the exception leaves injectMembers.
   */
  @Override
  public void injectMembers(ActivateActivity instance) {
    // DoubleCheck.lazy wraps the provider in a Lazy that calls get() at most once, on the first
    // Lazy.get(), and caches the result; no ClassworkHelper is built during injection.
    BaseActivity_MembersInjector.injectClassworkHelper(instance, DoubleCheck.lazy(classworkHelperProvider));
    BaseActivity_MembersInjector.injectLazyClassworkServerPreferences(instance, DoubleCheck.lazy(classworkServerPreferencesProvider));
    // From here on, plain get() calls build or fetch each dependency during injection itself, so
    // the activity holds ready instances rather than wrappers.
    BaseActivity_MembersInjector.injectFileManager(instance, fileManagerProvider.get());
    BaseActivity_MembersInjector.injectMozaBookDao(instance, mozaBookDaoProvider.get());
    BaseActivity_MembersInjector.injectApi(instance, apiProvider.get());
    BaseActivity_MembersInjector.injectApiHelper(instance, apiHelperProvider.get());
    // Lazy again: the licenses repository is built on the activity's first Lazy.get() call, not
    // here, even though it sits among eager members.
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
    // Strings are immutable, so the session id stored here stays fixed for this activity even if
    // the provider later returns a different value.
    BaseActivity_MembersInjector.injectMbSessionId(instance, mbSessionIdProvider.get());
    BaseActivity_MembersInjector.injectExtraPlayerFactory(instance, extraPlayerFactoryProvider.get());
    BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCaseProvider.get());
    BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSourceProvider.get());
    // Only member owned by ActivateActivity itself; placing it after the base-class setters keeps
    // the inherited state complete before the presenter field is filled.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so presenter must not be private in ActivateActivity; being public
   * and static, it lets callers set a presenter without building the whole injector.
   */
  public static void injectPresenter(ActivateActivity instance, ActivatePresenter presenter) {
    instance.presenter = presenter;
  }
}
