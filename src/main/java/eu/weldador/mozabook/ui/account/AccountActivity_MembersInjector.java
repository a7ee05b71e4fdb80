/*
 * Fills the injectable fields of an AccountActivity from twenty-seven providers, implementing
 * Dagger's MembersInjector contract. The constructor and create only store the providers, and
 * nothing is fetched from them until injectMembers runs. injectMembers first sets the twenty
 * fields that belong to the base activity through BaseActivity_MembersInjector. It then sets the
 * navigation presenter through BaseNavigationActivity_MembersInjector, and finally the six
 * AccountActivity fields through this class's own static inject methods. Three dependencies are
 * handed over as lazy wrappers, so their providers are consulted only when the activity first asks
 * for them, while every other provider is read during injection.
 */
package eu.weldador.mozabook.ui.account;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import eu.weldador.mozabook.data.UserRepository;
import eu.weldador.mozabook.data.VersionInfo;
import eu.weldador.mozabook.data.classwork.ClassworkServerPreferences;
import eu.weldador.mozabook.data.licenses.LicensesRepository;
import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.data.login.PhpSessionRemoteDataSource;
import eu.weldador.mozabook.data.preferences.IntPreferenceType;
import eu.weldador.mozabook.data.preferences.ServerPreferences;
import eu.weldador.mozabook.data.registration.RegistrationRepository;
import eu.weldador.mozabook.database.ExtrasDao;
import eu.weldador.mozabook.database.MozaBookDao;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase;
import eu.weldador.mozabook.domain.logout.LogoutUseCase;
import eu.weldador.mozabook.managers.FileManager;
import eu.weldador.mozabook.net.ApiHelper;
import eu.weldador.mozabook.net.MozaWebApi;
import eu.weldador.mozabook.net.NetworkConnectivityPublisher;
import eu.weldador.mozabook.rxbus.RxEventBus;
import eu.weldador.mozabook.services.classwork.ClassworkHelper;
import eu.weldador.mozabook.ui.BaseActivity_MembersInjector;
import eu.weldador.mozabook.ui.BaseNavigationActivity_MembersInjector;
import eu.weldador.mozabook.ui.common.navigation.NavigationPresenter;
import eu.weldador.mozabook.utils.MozaBookLogger;
import eu.weldador.mozabook.utils.analytics.MbAnalytics;
import eu.weldador.mozabook.utils.extra.ExtraPlayerFactory;
import eu.weldador.mozabook.utils.log.EventLogger;
import eu.weldador.mozabook.utils.schedulers.MbSchedulerProvider;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Holds no state beyond the final provider references, so one injector can be used for any number
 * of activities, and each injectMembers call asks the non-lazy providers again.
 */
public final class AccountActivity_MembersInjector implements MembersInjector<AccountActivity> {
  /**
   * Read only through DoubleCheck.lazy, never with a direct get() during injection.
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
   * Supplies a plain String, so the activity keeps whatever value this provider returned at
   * injection time rather than following later changes.
   */
  private final Provider<String> mbSessionIdProvider;

  private final Provider<ExtraPlayerFactory> extraPlayerFactoryProvider;

  private final Provider<AutoLoginUseCase> autoLoginUseCaseProvider;

  private final Provider<PhpSessionRemoteDataSource> phpSessionRemoteDataSourceProvider;

  private final Provider<NavigationPresenter> navPresenterProvider;

  private final Provider<AccountPresenter> presenterProvider;

  private final Provider<VersionInfo> versionInfoProvider;

  private final Provider<ServerPreferences> serverPreferencesProvider;

  private final Provider<RegistrationRepository> registrationRepositoryProvider;

  private final Provider<IntPreferenceType> latestAppVersionCodePreferenceProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * Stores the providers without calling them or checking them for null, so a null provider fails
   * only when injectMembers reaches it.
   */
  public AccountActivity_MembersInjector(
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
      Provider<PhpSessionRemoteDataSource> phpSessionRemoteDataSourceProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<AccountPresenter> presenterProvider,
      Provider<VersionInfo> versionInfoProvider,
      Provider<ServerPreferences> serverPreferencesProvider,
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<IntPreferenceType> latestAppVersionCodePreferenceProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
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
    this.navPresenterProvider = navPresenterProvider;
    this.presenterProvider = presenterProvider;
    this.versionInfoProvider = versionInfoProvider;
    this.serverPreferencesProvider = serverPreferencesProvider;
    this.registrationRepositoryProvider = registrationRepositoryProvider;
    this.latestAppVersionCodePreferenceProvider = latestAppVersionCodePreferenceProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  /**
   * Builds a new injector on each call and passes the arguments to the constructor unchanged and
   * in the same order.
   */
  public static MembersInjector<AccountActivity> create(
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
      Provider<PhpSessionRemoteDataSource> phpSessionRemoteDataSourceProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<AccountPresenter> presenterProvider,
      Provider<VersionInfo> versionInfoProvider,
      Provider<ServerPreferences> serverPreferencesProvider,
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<IntPreferenceType> latestAppVersionCodePreferenceProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new AccountActivity_MembersInjector(classworkHelperProvider, classworkServerPreferencesProvider, fileManagerProvider, mozaBookDaoProvider, apiProvider, apiHelperProvider, licensesRepositoryProvider, userRepositoryProvider, loginRepositoryProvider, eventBusProvider, connectivityPublisherProvider, schedulerProvider, mozaBookLoggerProvider, eventLoggerProvider, analyticsUtilProvider, extrasDaoProvider, mbSessionIdProvider, extraPlayerFactoryProvider, autoLoginUseCaseProvider, phpSessionRemoteDataSourceProvider, navPresenterProvider, presenterProvider, versionInfoProvider, serverPreferencesProvider, registrationRepositoryProvider, latestAppVersionCodePreferenceProvider, logoutUseCaseProvider);
  }

  @Override
  public void injectMembers(AccountActivity instance) {
    // DoubleCheck.lazy wraps the provider in a Lazy that calls get() on its first use and returns
    // that same value afterwards, so the classwork helper is not obtained until the activity needs
    // it. Each injection builds a separate Lazy, so two activities do not share that cached value
    // through it.
    BaseActivity_MembersInjector.injectClassworkHelper(instance, DoubleCheck.lazy(classworkHelperProvider));
    // Lazy for the same reason as the classwork helper: the classwork server preferences are
    // fetched only on first access.
    BaseActivity_MembersInjector.injectLazyClassworkServerPreferences(instance, DoubleCheck.lazy(classworkServerPreferencesProvider));
    // From here on get() is called at once, so these dependencies are obtained before
    // injectMembers returns, and an exception from any provider leaves every field after it unset.
    BaseActivity_MembersInjector.injectFileManager(instance, fileManagerProvider.get());
    BaseActivity_MembersInjector.injectMozaBookDao(instance, mozaBookDaoProvider.get());
    BaseActivity_MembersInjector.injectApi(instance, apiProvider.get());
    BaseActivity_MembersInjector.injectApiHelper(instance, apiHelperProvider.get());
    // The third and last lazy dependency. Its provider is read only when the activity first calls
    // get() on the Lazy.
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
    // The session id is copied as a String at this moment, which is why a later session change
    // behind the provider does not reach an already injected activity.
    BaseActivity_MembersInjector.injectMbSessionId(instance, mbSessionIdProvider.get());
    BaseActivity_MembersInjector.injectExtraPlayerFactory(instance, extraPlayerFactoryProvider.get());
    BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCaseProvider.get());
    BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSourceProvider.get());
    // Sets the one field that comes from the navigation activity layer, after all base activity
    // fields and before the account fields.
    BaseNavigationActivity_MembersInjector.injectNavPresenter(instance, navPresenterProvider.get());
    // The account screen's own fields follow, each set through one of the static methods below.
    injectPresenter(instance, presenterProvider.get());
    injectVersionInfo(instance, versionInfoProvider.get());
    injectServerPreferences(instance, serverPreferencesProvider.get());
    injectRegistrationRepository(instance, registrationRepositoryProvider.get());
    injectLatestAppVersionCodePreference(instance, latestAppVersionCodePreferenceProvider.get());
    injectLogoutUseCase(instance, logoutUseCaseProvider.get());
  }

  /**
   * Assigns the field directly, which requires AccountActivity.presenter to be visible from this
   * package. Being static, it can be called without an injector instance.
   */
  public static void injectPresenter(AccountActivity instance, AccountPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Plain field assignment, with no null check on the value.
   */
  public static void injectVersionInfo(AccountActivity instance, VersionInfo versionInfo) {
    instance.versionInfo = versionInfo;
  }

  /**
   * Sets the activity's ServerPreferences reference, which is distinct from the lazy
   * ClassworkServerPreferences set in the base activity.
   */
  public static void injectServerPreferences(AccountActivity instance,
      ServerPreferences serverPreferences) {
    instance.serverPreferences = serverPreferences;
  }

  public static void injectRegistrationRepository(AccountActivity instance,
      RegistrationRepository registrationRepository) {
    instance.registrationRepository = registrationRepository;
  }

  @Named("latest_app_version_code")
  public static void injectLatestAppVersionCodePreference(AccountActivity instance,
      IntPreferenceType latestAppVersionCodePreference) {
    instance.latestAppVersionCodePreference = latestAppVersionCodePreference;
  }

  /**
   * This is the last field set by injectMembers, so the logout use case is in place only once
   * every other field has been assigned.
   */
  public static void injectLogoutUseCase(AccountActivity instance, LogoutUseCase logoutUseCase) {
    instance.logoutUseCase = logoutUseCase;
  }
}
