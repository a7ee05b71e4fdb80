/*
 * Fills the dependency fields of a VideoPlayerActivity from twenty Provider instances handed to
 * the constructor or to the static create factory. injectMembers first sets each field the
 * activity inherits, through the BaseActivity_MembersInjector static setters in a fixed order, and
 * then sets the activity's own fileManager field through injectFileManager. Three dependencies
 * (ClassworkHelper, ClassworkServerPreferences and LicensesRepository) are handed over as
 * DoubleCheck lazy wrappers, so their providers are not called until the activity first asks for
 * them. All others are resolved with get() at injection time. The injector keeps no state besides
 * its final provider references, so one instance can inject many activities.
 */
package eu.weldador.mozabook.ui.extraplayers.video;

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

public final class VideoPlayerActivity_MembersInjector implements MembersInjector<VideoPlayerActivity> {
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
   * Supplies a bare String, which injectMembers reads once per activity as the session id.
   */
  private final Provider<String> mbSessionIdProvider;

  private final Provider<ExtraPlayerFactory> extraPlayerFactoryProvider;

  private final Provider<AutoLoginUseCase> autoLoginUseCaseProvider;

  private final Provider<PhpSessionRemoteDataSource> phpSessionRemoteDataSourceProvider;

  /**
   * Only stores the providers and calls none of them, so building the injector never creates a
   * dependency; resolution waits for injectMembers.
   */
  public VideoPlayerActivity_MembersInjector(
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
   * Static entry point that forwards the twenty providers, in the same order, to the constructor
   * and returns a new injector on each call.
   */
  public static MembersInjector<VideoPlayerActivity> create(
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
    return new VideoPlayerActivity_MembersInjector(classworkHelperProvider, classworkServerPreferencesProvider, fileManagerProvider, mozaBookDaoProvider, apiProvider, apiHelperProvider, licensesRepositoryProvider, userRepositoryProvider, loginRepositoryProvider, eventBusProvider, connectivityPublisherProvider, schedulerProvider, mozaBookLoggerProvider, eventLoggerProvider, analyticsUtilProvider, extrasDaoProvider, mbSessionIdProvider, extraPlayerFactoryProvider, autoLoginUseCaseProvider, phpSessionRemoteDataSourceProvider);
  }

  @Override
  public void injectMembers(VideoPlayerActivity instance) {
    // DoubleCheck.lazy wraps the provider so that the first get() on the resulting Lazy calls it
    // and later get() calls return that cached object. The provider itself is not called here.
    BaseActivity_MembersInjector.injectClassworkHelper(instance, DoubleCheck.lazy(classworkHelperProvider));
    BaseActivity_MembersInjector.injectLazyClassworkServerPreferences(instance, DoubleCheck.lazy(classworkServerPreferencesProvider));
    // Eager resolution: if a provider throws, the exception leaves injectMembers at once and the
    // fields below stay unset.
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
    // The String is captured now, so a later change in what the provider would return is not seen
    // by this activity unless it is injected again.
    BaseActivity_MembersInjector.injectMbSessionId(instance, mbSessionIdProvider.get());
    BaseActivity_MembersInjector.injectExtraPlayerFactory(instance, extraPlayerFactoryProvider.get());
    BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCaseProvider.get());
    BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSourceProvider.get());
    // Runs after all base-class fields are set and calls fileManagerProvider.get() a second time.
    // The subclass field and the base-class field therefore hold the same object only if that
    // provider returns a shared instance.
    injectFileManager(instance, fileManagerProvider.get());
  }

  /**
   * Writes the activity's own fileManager field directly, so the field must be visible from this
   * package; being public and static, it can be called without an injector instance.
   */
  public static void injectFileManager(VideoPlayerActivity instance, FileManager fileManager) {
    instance.fileManager = fileManager;
  }
}
