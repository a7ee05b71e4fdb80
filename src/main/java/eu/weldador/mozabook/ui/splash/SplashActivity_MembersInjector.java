/*
 * Fills the injectable fields of a SplashActivity from a fixed set of Dagger providers, covering
 * both the fields its base activity declares and the five it declares itself. The providers arrive
 * once, through create or the constructor, and are kept for the injector's life. Each
 * injectMembers call then reads them again for the given activity. Base-class fields are set first
 * through BaseActivity_MembersInjector, then the activity's own fields through the static inject
 * methods of this class, with three dependencies handed over as cached Lazy wrappers instead of
 * being resolved at injection time.
 */
package eu.weldador.mozabook.ui.splash;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import eu.weldador.mozabook.data.UserRepository;
import eu.weldador.mozabook.data.classwork.ClassworkServerPreferences;
import eu.weldador.mozabook.data.licenses.LicensesRepository;
import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.data.login.PhpSessionRemoteDataSource;
import eu.weldador.mozabook.data.properties.AppProperties;
import eu.weldador.mozabook.database.ExtrasDao;
import eu.weldador.mozabook.database.MozaBookDao;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase;
import eu.weldador.mozabook.domain.qr.GetQrCodeListUseCase;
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
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;
import eu.weldador.mozabook.utils.schedulers.MbSchedulerProvider;

import javax.inject.Provider;

/**
 * Holds only providers, never resolved objects, so one injector can serve any number of
 * SplashActivity instances; what each injection receives depends on how each provider is bound.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * Wrapped in DoubleCheck.lazy during injection, so the ClassworkHelper is not obtained until the
   * activity first calls get on its Lazy field.
   */
  private final Provider<ClassworkHelper> classworkHelperProvider;

  /**
   * Feeds the base activity's lazy ClassworkServerPreferences field;
   * classworkServerPreferencesProvider2, of the same type, feeds SplashActivity's own eager field,
   * so the activity ends up with two references of this type.
   */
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
   * Plain String binding; the value it returns at injection time is stored in the base activity's
   * mbSessionId field, and that field does not follow the binding afterwards unless the activity
   * is injected again.
   */
  private final Provider<String> mbSessionIdProvider;

  private final Provider<ExtraPlayerFactory> extraPlayerFactoryProvider;

  private final Provider<AutoLoginUseCase> autoLoginUseCaseProvider;

  private final Provider<PhpSessionRemoteDataSource> phpSessionRemoteDataSourceProvider;

  /**
   * Resolved with get on every injectMembers call, so each injected activity receives whatever
   * this binding returns at that moment; it is set only after all base-class fields.
   */
  private final Provider<SplashPresenter> presenterProvider;

  private final Provider<GetQrCodeListUseCase> getQrCodeListUseCaseProvider;

  private final Provider<AppProperties> appPropertiesProvider;

  private final Provider<ClassworkServerPreferences> classworkServerPreferencesProvider2;

  /**
   * Typed as BaseSchedulerProvider for SplashActivity's own schedulers field, while
   * schedulerProvider above supplies an MbSchedulerProvider to the base activity.
   */
  private final Provider<BaseSchedulerProvider> schedulersProvider;

  /**
   * Stores the 25 providers without calling any of them, so nothing is resolved until
   * injectMembers runs; parameters are matched by position and must keep the same order as in
   * create.
   */
  public SplashActivity_MembersInjector(Provider<ClassworkHelper> classworkHelperProvider,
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
      Provider<String> mbSessionIdProvider,
      Provider<ExtraPlayerFactory> extraPlayerFactoryProvider,
      Provider<AutoLoginUseCase> autoLoginUseCaseProvider,
      Provider<PhpSessionRemoteDataSource> phpSessionRemoteDataSourceProvider,
      Provider<SplashPresenter> presenterProvider,
      Provider<GetQrCodeListUseCase> getQrCodeListUseCaseProvider,
      Provider<AppProperties> appPropertiesProvider,
      Provider<ClassworkServerPreferences> classworkServerPreferencesProvider2,
      Provider<BaseSchedulerProvider> schedulersProvider) {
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
    this.getQrCodeListUseCaseProvider = getQrCodeListUseCaseProvider;
    this.appPropertiesProvider = appPropertiesProvider;
    this.classworkServerPreferencesProvider2 = classworkServerPreferencesProvider2;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Forwards its arguments unchanged to the constructor; because two parameters share the type
   * Provider<ClassworkServerPreferences>, swapping them would still compile but would route the
   * lazy base-class field and the eager SplashActivity field to the wrong bindings.
   */
  public static MembersInjector<SplashActivity> create(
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
      Provider<String> mbSessionIdProvider,
      Provider<ExtraPlayerFactory> extraPlayerFactoryProvider,
      Provider<AutoLoginUseCase> autoLoginUseCaseProvider,
      Provider<PhpSessionRemoteDataSource> phpSessionRemoteDataSourceProvider,
      Provider<SplashPresenter> presenterProvider,
      Provider<GetQrCodeListUseCase> getQrCodeListUseCaseProvider,
      Provider<AppProperties> appPropertiesProvider,
      Provider<ClassworkServerPreferences> classworkServerPreferencesProvider2,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new SplashActivity_MembersInjector(classworkHelperProvider, classworkServerPreferencesProvider, fileManagerProvider, mozaBookDaoProvider, apiProvider, apiHelperProvider, licensesRepositoryProvider, userRepositoryProvider, loginRepositoryProvider, eventBusProvider, connectivityPublisherProvider, schedulerProvider, mozaBookLoggerProvider, eventLoggerProvider, analyticsUtilProvider, extrasDaoProvider, mbSessionIdProvider, extraPlayerFactoryProvider, autoLoginUseCaseProvider, phpSessionRemoteDataSourceProvider, presenterProvider, getQrCodeListUseCaseProvider, appPropertiesProvider, classworkServerPreferencesProvider2, schedulersProvider);
  }

  /**
   * Sets the fields of the given activity in a fixed order: twenty base-class members through
   * BaseActivity_MembersInjector, then five SplashActivity members. Providers are called
   * synchronously here, so if any get throws, the fields after it stay unset and the exception
   * reaches the caller.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    // DoubleCheck.lazy returns a Lazy that calls the provider at most once, on its first get, and
    // returns the cached result afterwards; a new wrapper is made on every injection, so each
    // activity caches its own instance.
    BaseActivity_MembersInjector.injectClassworkHelper(instance, DoubleCheck.lazy(classworkHelperProvider));
    BaseActivity_MembersInjector.injectLazyClassworkServerPreferences(instance, DoubleCheck.lazy(classworkServerPreferencesProvider));
    // From here on the base-class dependencies are resolved eagerly, except licensesRepository,
    // which again gets a lazy wrapper.
    BaseActivity_MembersInjector.injectFileManager(instance, fileManagerProvider.get());
    BaseActivity_MembersInjector.injectMozaBookDao(instance, mozaBookDaoProvider.get());
    BaseActivity_MembersInjector.injectApi(instance, apiProvider.get());
    BaseActivity_MembersInjector.injectApiHelper(instance, apiHelperProvider.get());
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
    BaseActivity_MembersInjector.injectMbSessionId(instance, mbSessionIdProvider.get());
    BaseActivity_MembersInjector.injectExtraPlayerFactory(instance, extraPlayerFactoryProvider.get());
    BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCaseProvider.get());
    BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSourceProvider.get());
    // SplashActivity's own fields follow the base-class ones; obtaining the presenter here means
    // any dependencies behind presenterProvider are resolved during injection, not later.
    injectPresenter(instance, presenterProvider.get());
    injectGetQrCodeListUseCase(instance, getQrCodeListUseCaseProvider.get());
    injectAppProperties(instance, appPropertiesProvider.get());
    // Uses the second ClassworkServerPreferences provider and calls get immediately, unlike the
    // lazy base-class field set earlier from the first provider.
    injectClassworkServerPreferences(instance, classworkServerPreferencesProvider2.get());
    injectSchedulers(instance, schedulersProvider.get());
  }

  /**
   * Static so it can be called without an injector instance; it writes the field directly, which
   * needs presenter to be reachable from this package, and replaces any value already there.
   */
  public static void injectPresenter(SplashActivity instance, SplashPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectGetQrCodeListUseCase(SplashActivity instance,
      GetQrCodeListUseCase getQrCodeListUseCase) {
    instance.getQrCodeListUseCase = getQrCodeListUseCase;
  }

  public static void injectAppProperties(SplashActivity instance, AppProperties appProperties) {
    instance.appProperties = appProperties;
  }

  /**
   * Sets the activity's own classworkServerPreferences field, which is separate from the base
   * activity's lazy field filled through injectLazyClassworkServerPreferences.
   */
  public static void injectClassworkServerPreferences(SplashActivity instance,
      ClassworkServerPreferences classworkServerPreferences) {
    instance.classworkServerPreferences = classworkServerPreferences;
  }

  /**
   * Stores whatever the caller passes as is, with no check on the argument.
   */
  public static void injectSchedulers(SplashActivity instance, BaseSchedulerProvider schedulers) {
    instance.schedulers = schedulers;
  }
}
