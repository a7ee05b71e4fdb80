/*
 * Fills the dependency fields of an AudioPlayerActivity instance. It keeps one javax.inject
 * Provider for each dependency, and in injectMembers it writes a value from each into the given
 * instance through the static setters of BaseActivity_MembersInjector. Three dependencies are
 * wrapped with DoubleCheck.lazy and handed over as lazy handles, so their providers run only on
 * first use; the others are fetched with get() during injection. All twenty targets are
 * base-activity setters, and none writes a field declared in AudioPlayerActivity itself. Injection
 * has to run before onCreate, because initParams already uses apiHelper and loginRepository.
 */
package eu.weldador.mozabook.ui;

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

import javax.inject.Provider;

public final class AudioPlayerActivity_MembersInjector implements MembersInjector<AudioPlayerActivity> {
  /**
   * Each field keeps the provider rather than a value, so every injectMembers call asks the
   * providers again, and whether that gives a shared or a new object depends on how each provider
   * is scoped.
   */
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
   * This is the only String dependency, so the instance gets whatever session id string the
   * provider returns at injection time, and later changes to it are not seen.
   */
  private final Provider<String> mbSessionIdProvider;

  private final Provider<ExtraPlayerFactory> extraPlayerFactoryProvider;

  private final Provider<AutoLoginUseCase> autoLoginUseCaseProvider;

  private final Provider<PhpSessionRemoteDataSource> phpSessionRemoteDataSourceProvider;

  /**
   * The providers are only stored here and none is called, so nothing is resolved until
   * injectMembers runs.
   */
  public AudioPlayerActivity_MembersInjector(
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
   * Static factory that passes every provider to the constructor unchanged.
   */
  public static MembersInjector<AudioPlayerActivity> create(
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
    // The arguments must follow the constructor's parameter order; each one is a Provider of a
    // different type, so the compiler rejects a swap in most cases.
    return new AudioPlayerActivity_MembersInjector(classworkHelperProvider, classworkServerPreferencesProvider, fileManagerProvider, mozaBookDaoProvider, apiProvider, apiHelperProvider, licensesRepositoryProvider, userRepositoryProvider, loginRepositoryProvider, eventBusProvider, connectivityPublisherProvider, schedulerProvider, mozaBookLoggerProvider, eventLoggerProvider, analyticsUtilProvider, extrasDaoProvider, mbSessionIdProvider, extraPlayerFactoryProvider, autoLoginUseCaseProvider, phpSessionRemoteDataSourceProvider);
  }

  /**
   * Each setter receives either an eager value or a lazy handle, and which kind each receives has
   * to match the field type in the base activity.
   */
  @Override
  public void injectMembers(AudioPlayerActivity instance) {
    // DoubleCheck.lazy memoizes the value: the first get() calls the provider under double-checked
    // locking, and later calls return the same object.
    BaseActivity_MembersInjector.injectClassworkHelper(instance, DoubleCheck.lazy(classworkHelperProvider));
    BaseActivity_MembersInjector.injectLazyClassworkServerPreferences(instance, DoubleCheck.lazy(classworkServerPreferencesProvider));
    // get() runs now, so a provider that throws makes the whole injection fail before the activity
    // is used.
    BaseActivity_MembersInjector.injectFileManager(instance, fileManagerProvider.get());
    BaseActivity_MembersInjector.injectMozaBookDao(instance, mozaBookDaoProvider.get());
    BaseActivity_MembersInjector.injectApi(instance, apiProvider.get());
    BaseActivity_MembersInjector.injectApiHelper(instance, apiHelperProvider.get());
    // Licenses are resolved lazily, so they are only built if the activity reads them.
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
  }
}
