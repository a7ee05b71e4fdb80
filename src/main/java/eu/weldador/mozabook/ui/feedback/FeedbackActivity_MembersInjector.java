/*
 * Fills the injectable fields of a FeedbackActivity from twenty-five providers that it has held
 * since construction. injectMembers first hands twenty values to the static setters of
 * BaseActivity_MembersInjector, and then sets five fields declared on FeedbackActivity itself
 * through the static setters at the end of this class. Three of those twenty dependencies are
 * passed as Lazy wrappers, so they are built only when first used. Every other provider is asked
 * for its value during injection. The injector keeps no state besides the providers, so one
 * instance can serve any number of activities.
 */
package eu.weldador.mozabook.ui.feedback;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import eu.weldador.mozabook.data.UserRepository;
import eu.weldador.mozabook.data.VersionInfo;
import eu.weldador.mozabook.data.classwork.ClassworkServerPreferences;
import eu.weldador.mozabook.data.downloadedbooks.DownloadedBooksRepository;
import eu.weldador.mozabook.data.licenses.LicensesRepository;
import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.data.login.PhpSessionRemoteDataSource;
import eu.weldador.mozabook.data.preferences.IntPreferenceType;
import eu.weldador.mozabook.data.tools.ToolsRepository;
import eu.weldador.mozabook.database.ExtrasDao;
import eu.weldador.mozabook.database.MozaBookDao;
import eu.weldador.mozabook.domain.SendFeedbackUseCase;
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

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  /**
   * Each field keeps its provider exactly as received, and nothing is resolved until injectMembers
   * runs, so building the injector creates no dependency.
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
   * This is the only String-typed provider here. Its value is read once at injection time and
   * stored as it is, so later values the provider might return never reach an already injected
   * activity.
   */
  private final Provider<String> mbSessionIdProvider;

  private final Provider<ExtraPlayerFactory> extraPlayerFactoryProvider;

  private final Provider<AutoLoginUseCase> autoLoginUseCaseProvider;

  private final Provider<PhpSessionRemoteDataSource> phpSessionRemoteDataSourceProvider;

  /**
   * The qualifier on injectLatestAppVersionCodePreference marks which IntPreferenceType binding
   * feeds this provider, out of any others of that type.
   */
  private final Provider<IntPreferenceType> latestAppVersionCodePreferenceProvider;

  private final Provider<VersionInfo> versionInfoProvider;

  private final Provider<DownloadedBooksRepository> downloadedBooksRepositoryProvider;

  private final Provider<SendFeedbackUseCase> sendFeedbackUseCaseProvider;

  private final Provider<ToolsRepository> toolsRepositoryProvider;

  /**
   * Providers are stored by position. Every argument has a distinct generic type, so passing them
   * in the wrong order fails to compile rather than wiring the wrong dependency.
   */
  public FeedbackActivity_MembersInjector(Provider<ClassworkHelper> classworkHelperProvider,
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
      Provider<IntPreferenceType> latestAppVersionCodePreferenceProvider,
      Provider<VersionInfo> versionInfoProvider,
      Provider<DownloadedBooksRepository> downloadedBooksRepositoryProvider,
      Provider<SendFeedbackUseCase> sendFeedbackUseCaseProvider,
      Provider<ToolsRepository> toolsRepositoryProvider) {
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
    this.latestAppVersionCodePreferenceProvider = latestAppVersionCodePreferenceProvider;
    this.versionInfoProvider = versionInfoProvider;
    this.downloadedBooksRepositoryProvider = downloadedBooksRepositoryProvider;
    this.sendFeedbackUseCaseProvider = sendFeedbackUseCaseProvider;
    this.toolsRepositoryProvider = toolsRepositoryProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor and simply calls it. Returning
   * the MembersInjector interface keeps callers independent of this concrete class.
   */
  public static MembersInjector<FeedbackActivity> create(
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
      Provider<IntPreferenceType> latestAppVersionCodePreferenceProvider,
      Provider<VersionInfo> versionInfoProvider,
      Provider<DownloadedBooksRepository> downloadedBooksRepositoryProvider,
      Provider<SendFeedbackUseCase> sendFeedbackUseCaseProvider,
      Provider<ToolsRepository> toolsRepositoryProvider) {
    return new FeedbackActivity_MembersInjector(classworkHelperProvider, classworkServerPreferencesProvider, fileManagerProvider, mozaBookDaoProvider, apiProvider, apiHelperProvider, licensesRepositoryProvider, userRepositoryProvider, loginRepositoryProvider, eventBusProvider, connectivityPublisherProvider, schedulerProvider, mozaBookLoggerProvider, eventLoggerProvider, analyticsUtilProvider, extrasDaoProvider, mbSessionIdProvider, extraPlayerFactoryProvider, autoLoginUseCaseProvider, phpSessionRemoteDataSourceProvider, latestAppVersionCodePreferenceProvider, versionInfoProvider, downloadedBooksRepositoryProvider, sendFeedbackUseCaseProvider, toolsRepositoryProvider);
  }

  /**
   * Fields are filled in the listed order, the BaseActivity_MembersInjector ones first. If a
   * provider throws, injection stops part-way and every later field stays unset.
   */
  @Override
  public void injectMembers(FeedbackActivity instance) {
    // DoubleCheck.lazy wraps the provider in a Lazy that calls get() only on its first use and
    // returns that same value afterward. Creating the ClassworkHelper is therefore postponed until
    // the activity first asks for it, and the ClassworkServerPreferences and LicensesRepository
    // wrappers work the same way.
    BaseActivity_MembersInjector.injectClassworkHelper(instance, DoubleCheck.lazy(classworkHelperProvider));
    BaseActivity_MembersInjector.injectLazyClassworkServerPreferences(instance, DoubleCheck.lazy(classworkServerPreferencesProvider));
    // From here on, values are fetched eagerly, with one get() call per injected activity. Whether
    // two activities share an instance depends on how each provider was bound, not on this class.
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
    // The remaining five setters belong to this class and target fields declared on
    // FeedbackActivity.
    injectLatestAppVersionCodePreference(instance, latestAppVersionCodePreferenceProvider.get());
    injectVersionInfo(instance, versionInfoProvider.get());
    injectDownloadedBooksRepository(instance, downloadedBooksRepositoryProvider.get());
    injectSendFeedbackUseCase(instance, sendFeedbackUseCaseProvider.get());
    injectToolsRepository(instance, toolsRepositoryProvider.get());
  }

  /**
   * The qualifier sits on the setter so that the value for this field comes from the binding named
   * latest_app_version_code, not from any other IntPreferenceType.
   */
  @Named("latest_app_version_code")
  public static void injectLatestAppVersionCodePreference(FeedbackActivity instance,
      IntPreferenceType latestAppVersionCodePreference) {
    instance.latestAppVersionCodePreference = latestAppVersionCodePreference;
  }

  /**
   * Direct field writes like this one overwrite whatever was there, so injecting the same activity
   * twice replaces each of these fields.
   */
  public static void injectVersionInfo(FeedbackActivity instance, VersionInfo versionInfo) {
    instance.versionInfo = versionInfo;
  }

  /**
   * These setters are public and static, so a ready value can be set without an injector instance
   * or providers, just as BaseActivity_MembersInjector's setters are used above.
   */
  public static void injectDownloadedBooksRepository(FeedbackActivity instance,
      DownloadedBooksRepository downloadedBooksRepository) {
    instance.downloadedBooksRepository = downloadedBooksRepository;
  }

  public static void injectSendFeedbackUseCase(FeedbackActivity instance,
      SendFeedbackUseCase sendFeedbackUseCase) {
    instance.sendFeedbackUseCase = sendFeedbackUseCase;
  }

  public static void injectToolsRepository(FeedbackActivity instance,
      ToolsRepository toolsRepository) {
    instance.toolsRepository = toolsRepository;
  }
}
