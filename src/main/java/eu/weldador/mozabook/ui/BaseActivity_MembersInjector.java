/*
 * Sets the twenty dependency fields that BaseActivity declares, either for a BaseActivity instance
 * through injectMembers or, through its public static helpers, from the injectors of subclasses
 * such as ToolsListActivity_MembersInjector. Each helper takes an already built activity and one
 * value and makes a single field assignment. injectMembers takes the providers stored by the
 * constructor, wraps three of them in lazily resolving holders and calls get() on the other
 * seventeen before assigning. Subclass injectors call these helpers by name and signature, so a
 * change to a helper's name or parameter type must be matched in each of them.
 */
package eu.weldador.mozabook.ui;

import dagger.Lazy;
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
import eu.weldador.mozabook.utils.MozaBookLogger;
import eu.weldador.mozabook.utils.analytics.MbAnalytics;
import eu.weldador.mozabook.utils.extra.ExtraPlayerFactory;
import eu.weldador.mozabook.utils.log.EventLogger;
import eu.weldador.mozabook.utils.schedulers.MbSchedulerProvider;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Holds providers rather than values, so one injector can serve many activities and resolves
 * dependencies afresh on each injectMembers call.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Held for lazy resolution: injectMembers never calls get() on it directly.
   */
  private final Provider<ClassworkHelper> classworkHelperProvider;

  private final Provider<ClassworkServerPreferences> classworkServerPreferencesProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<MozaBookDao> mozaBookDaoProvider;

  private final Provider<MozaWebApi> apiProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  /**
   * Third provider that is wrapped lazily; the seventeen others are resolved while injecting.
   */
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
   * The only provider of a plain String here; its value is copied into the activity once per
   * injection, so the activity keeps whatever session id was current at that moment.
   */
  private final Provider<String> mbSessionIdProvider;

  private final Provider<ExtraPlayerFactory> extraPlayerFactoryProvider;

  private final Provider<AutoLoginUseCase> autoLoginUseCaseProvider;

  private final Provider<PhpSessionRemoteDataSource> phpSessionRemoteDataSourceProvider;

  /**
   * Keeps the twenty providers as given; none is checked for null, so a missing eager provider
   * fails only when injectMembers calls get() on it.
   */
  public BaseActivity_MembersInjector(
      Provider<ClassworkHelper> classworkHelperProvider,
      Provider<ClassworkServerPreferences> classworkServerPreferencesProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<MozaBookDao> mozaBookDaoProvider,
      Provider<MozaWebApi> apiProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<LicensesRepository> licensesRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<NetworkConnectivityPublisher> connectivityPublisherProvider,
      Provider<MbSchedulerProvider> schedulerProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<MbAnalytics> analyticsUtilProvider,
      Provider<ExtrasDao> extrasDaoProvider,
      Provider<String> mbSessionIdProvider,
      Provider<ExtraPlayerFactory> extraPlayerFactoryProvider,
      Provider<AutoLoginUseCase> autoLoginUseCaseProvider,
      Provider<PhpSessionRemoteDataSource> phpSessionRemoteDataSourceProvider) {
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
  }

  /**
   * Forwards its arguments unchanged and in the same order to the constructor; keep both parameter
   * lists aligned when adding a dependency.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<ClassworkHelper> classworkHelperProvider,
      Provider<ClassworkServerPreferences> classworkServerPreferencesProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<MozaBookDao> mozaBookDaoProvider,
      Provider<MozaWebApi> apiProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<LicensesRepository> licensesRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<NetworkConnectivityPublisher> connectivityPublisherProvider,
      Provider<MbSchedulerProvider> schedulerProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<MbAnalytics> analyticsUtilProvider,
      Provider<ExtrasDao> extrasDaoProvider,
      Provider<String> mbSessionIdProvider,
      Provider<ExtraPlayerFactory> extraPlayerFactoryProvider,
      Provider<AutoLoginUseCase> autoLoginUseCaseProvider,
      Provider<PhpSessionRemoteDataSource> phpSessionRemoteDataSourceProvider) {
    return new BaseActivity_MembersInjector(
        classworkHelperProvider, 
        classworkServerPreferencesProvider, 
        fileManagerProvider, 
        mozaBookDaoProvider, 
        apiProvider, 
        apiHelperProvider, 
        licensesRepositoryProvider, 
        userRepositoryProvider, 
        loginRepositoryProvider, 
        eventBusProvider, 
        connectivityPublisherProvider, 
        schedulerProvider, 
        mozaBookLoggerProvider, 
        eventLoggerProvider, 
        analyticsUtilProvider, 
        extrasDaoProvider, 
        mbSessionIdProvider, 
        extraPlayerFactoryProvider, 
        autoLoginUseCaseProvider, 
        phpSessionRemoteDataSourceProvider);
  }

  /**
   * Used when the object being injected is handled as a BaseActivity; subclass injectors repeat
   * these twenty calls through the static helpers and then add their own fields. Fields stay null
   * until this runs, so activity code that reads them earlier sees null.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    // DoubleCheck.lazy defers the provider: nothing is built now, and the first get() on the
    // holder runs classworkHelperProvider.get() once and caches the result; for example, three
    // later get() calls still cause only one provider call.
    injectClassworkHelper(instance, DoubleCheck.lazy(classworkHelperProvider));
    injectLazyClassworkServerPreferences(instance, DoubleCheck.lazy(classworkServerPreferencesProvider));
    // From here on, apart from the licenses repository, each dependency is built or fetched now,
    // so an exception from any provider's get() aborts injection and leaves the fields after it
    // unset.
    injectFileManager(instance, fileManagerProvider.get());
    injectMozaBookDao(instance, mozaBookDaoProvider.get());
    injectApi(instance, apiProvider.get());
    injectApiHelper(instance, apiHelperProvider.get());
    injectLicensesRepository(instance, DoubleCheck.lazy(licensesRepositoryProvider));
    injectUserRepository(instance, userRepositoryProvider.get());
    injectLoginRepository(instance, loginRepositoryProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectConnectivityPublisher(instance, connectivityPublisherProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectMozaBookLogger(instance, mozaBookLoggerProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
    injectAnalyticsUtil(instance, analyticsUtilProvider.get());
    injectExtrasDao(instance, extrasDaoProvider.get());
    // Copies the String value out of the provider here; unlike the lazy holders, nothing ties the
    // field back to the provider afterwards.
    injectMbSessionId(instance, mbSessionIdProvider.get());
    injectExtraPlayerFactory(instance, extraPlayerFactoryProvider.get());
    injectAutoLoginUseCase(instance, autoLoginUseCaseProvider.get());
    injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSourceProvider.get());
  }

  /**
   * Each static helper is a single assignment that overwrites any earlier value and accepts null;
   * subclass injectors in other packages call these instead of touching the field.
   */
  public static void injectClassworkHelper(
      BaseActivity instance, Lazy<ClassworkHelper> classworkHelper) {
    instance.classworkHelper = classworkHelper;
  }

  /**
   * Stores the Lazy holder itself, so the activity must call get() on the field to reach the
   * preferences object.
   */
  public static void injectLazyClassworkServerPreferences(
      BaseActivity instance, Lazy<ClassworkServerPreferences> lazyClassworkServerPreferences) {
    instance.lazyClassworkServerPreferences = lazyClassworkServerPreferences;
  }

  /**
   * Eager counterpart of the lazy helpers: the stored object already exists when injection
   * finishes.
   */
  public static void injectFileManager(BaseActivity instance, FileManager fileManager) {
    instance.fileManager = fileManager;
  }

  public static void injectMozaBookDao(BaseActivity instance, MozaBookDao mozaBookDao) {
    instance.mozaBookDao = mozaBookDao;
  }

  public static void injectApi(BaseActivity instance, MozaWebApi api) {
    instance.api = api;
  }

  public static void injectApiHelper(BaseActivity instance, ApiHelper apiHelper) {
    instance.apiHelper = apiHelper;
  }

  /**
   * Same holder pattern as the two helpers above; a holder built by DoubleCheck.lazy resolves the
   * repository on first use only.
   */
  public static void injectLicensesRepository(
      BaseActivity instance, Lazy<LicensesRepository> licensesRepository) {
    instance.licensesRepository = licensesRepository;
  }

  public static void injectUserRepository(BaseActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectLoginRepository(BaseActivity instance, LoginRepository loginRepository) {
    instance.loginRepository = loginRepository;
  }

  public static void injectEventBus(BaseActivity instance, RxEventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectConnectivityPublisher(
      BaseActivity instance, NetworkConnectivityPublisher connectivityPublisher) {
    instance.connectivityPublisher = connectivityPublisher;
  }

  public static void injectSchedulerProvider(
      BaseActivity instance, MbSchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectMozaBookLogger(
      BaseActivity instance, MozaBookLogger mozaBookLogger) {
    instance.mozaBookLogger = mozaBookLogger;
  }

  public static void injectEventLogger(BaseActivity instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectAnalyticsUtil(BaseActivity instance, MbAnalytics analyticsUtil) {
    instance.analyticsUtil = analyticsUtil;
  }

  public static void injectExtrasDao(BaseActivity instance, ExtrasDao extrasDao) {
    instance.extrasDao = extrasDao;
  }

  @Named("mb_session_id")
  public static void injectMbSessionId(BaseActivity instance, String mbSessionId) {
    instance.mbSessionId = mbSessionId;
  }

  public static void injectExtraPlayerFactory(
      BaseActivity instance, ExtraPlayerFactory extraPlayerFactory) {
    instance.extraPlayerFactory = extraPlayerFactory;
  }

  /**
   * Stored eagerly like the login repository; both are ready as soon as injection returns.
   */
  public static void injectAutoLoginUseCase(
      BaseActivity instance, AutoLoginUseCase autoLoginUseCase) {
    instance.autoLoginUseCase = autoLoginUseCase;
  }

  /**
   * Last base field; after this call every field listed in this injector has been assigned.
   */
  public static void injectPhpSessionRemoteDataSource(
      BaseActivity instance, PhpSessionRemoteDataSource phpSessionRemoteDataSource) {
    instance.phpSessionRemoteDataSource = phpSessionRemoteDataSource;
  }
}
