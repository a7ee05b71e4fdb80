/*
 * Fills the injectable fields of a DocumentSelectorActivity that already exists, rather than
 * creating one. The constructor stores twenty-five providers; injectMembers then resolves them and
 * writes the results into the activity. The first twenty values go through
 * BaseActivity_MembersInjector's static methods and one goes through
 * BaseNavigationActivity_MembersInjector's, and only after those does this class set the
 * activity's own four fields through its static inject methods. Three dependencies are wrapped
 * with DoubleCheck.lazy and resolved on first use; every other one is resolved right away while
 * injectMembers runs. The static inject methods assign fields directly, so they also work when a
 * caller already holds the values and has no providers.
 */
package eu.weldador.mozabook.ui.publications;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;

import eu.weldador.mozabook.data.UserRepository;
import eu.weldador.mozabook.data.VersionInfo;
import eu.weldador.mozabook.data.classwork.ClassworkServerPreferences;
import eu.weldador.mozabook.data.licenses.LicensesRepository;
import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.data.login.PhpSessionRemoteDataSource;
import eu.weldador.mozabook.data.preferences.IntPreferenceType;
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
 * Implements dagger.MembersInjector, whose single job is to populate an existing instance; the
 * activity itself must be created elsewhere before injectMembers is called.
 */
public final class DocumentSelectorActivity_MembersInjector implements MembersInjector<DocumentSelectorActivity> {
  /**
   * Together with the ClassworkServerPreferences and LicensesRepository providers, this one is
   * only ever wrapped with DoubleCheck.lazy in injectMembers, so the activity receives a Lazy
   * wrapper and the provider is not called during injection.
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
   * A plain String provider; which String it yields depends on the binding that supplies it, and
   * injectMembers reads it once, so the activity keeps the value from injection time.
   */
  private final Provider<String> mbSessionIdProvider;

  private final Provider<ExtraPlayerFactory> extraPlayerFactoryProvider;

  private final Provider<AutoLoginUseCase> autoLoginUseCaseProvider;

  private final Provider<PhpSessionRemoteDataSource> phpSessionRemoteDataSourceProvider;

  private final Provider<NavigationPresenter> navPresenterProvider;

  /**
   * Supplies the dispatcher stored in the activity's fragmentInjector field, which this class sets
   * but does not use.
   */
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  /**
   * Provides the IntPreferenceType bound under the name used on
   * injectLatestAppVersionCodePreference.
   */
  private final Provider<IntPreferenceType> latestAppVersionCodePreferenceProvider;

  /**
   * The presenter is resolved by its provider each time injectMembers runs; this class does not
   * cache it, so whether a second injection gets the same presenter depends on how it is bound.
   */
  private final Provider<DocumentSelectorPresenter> presenterProvider;

  private final Provider<VersionInfo> versionInfoProvider;

  /**
   * Only stores the providers; the parameter order here fixes the argument order that create must
   * use and matches the order in which injectMembers consumes them.
   */
  public DocumentSelectorActivity_MembersInjector(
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
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<IntPreferenceType> latestAppVersionCodePreferenceProvider,
      Provider<DocumentSelectorPresenter> presenterProvider,
      Provider<VersionInfo> versionInfoProvider) {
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
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.latestAppVersionCodePreferenceProvider = latestAppVersionCodePreferenceProvider;
    this.presenterProvider = presenterProvider;
    this.versionInfoProvider = versionInfoProvider;
  }

  /**
   * Returns the injector as the MembersInjector interface, so callers depend only on injectMembers
   * and not on this class's static helpers.
   */
  public static MembersInjector<DocumentSelectorActivity> create(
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
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<IntPreferenceType> latestAppVersionCodePreferenceProvider,
      Provider<DocumentSelectorPresenter> presenterProvider,
      Provider<VersionInfo> versionInfoProvider) {
    // Arguments are forwarded one-for-one in the constructor's order; swapping two providers of
    // the same type, such as two of the repositories, would still compile and inject the wrong
    // object.
    return new DocumentSelectorActivity_MembersInjector(classworkHelperProvider, classworkServerPreferencesProvider, fileManagerProvider, mozaBookDaoProvider, apiProvider, apiHelperProvider, licensesRepositoryProvider, userRepositoryProvider, loginRepositoryProvider, eventBusProvider, connectivityPublisherProvider, schedulerProvider, mozaBookLoggerProvider, eventLoggerProvider, analyticsUtilProvider, extrasDaoProvider, mbSessionIdProvider, extraPlayerFactoryProvider, autoLoginUseCaseProvider, phpSessionRemoteDataSourceProvider, navPresenterProvider, fragmentInjectorProvider, latestAppVersionCodePreferenceProvider, presenterProvider, versionInfoProvider);
  }

  /**
   * Steps run from the most general class to the most specific: base-activity fields, then the
   * navigation presenter, then this activity's own fields. A provider that throws partway leaves
   * the earlier fields set and the later ones unset.
   */
  @Override
  public void injectMembers(DocumentSelectorActivity instance) {
    // DoubleCheck.lazy wraps the provider in a Lazy that calls it once, on the first get(), and
    // caches the result, so the ClassworkHelper is not created until the activity first asks for
    // it.
    BaseActivity_MembersInjector.injectClassworkHelper(instance, DoubleCheck.lazy(classworkHelperProvider));
    BaseActivity_MembersInjector.injectLazyClassworkServerPreferences(instance, DoubleCheck.lazy(classworkServerPreferencesProvider));
    // From here on each value is resolved with get() at injection time; a dependency that is slow
    // or failing to build therefore delays or breaks injection itself instead of the first use.
    BaseActivity_MembersInjector.injectFileManager(instance, fileManagerProvider.get());
    BaseActivity_MembersInjector.injectMozaBookDao(instance, mozaBookDaoProvider.get());
    BaseActivity_MembersInjector.injectApi(instance, apiProvider.get());
    BaseActivity_MembersInjector.injectApiHelper(instance, apiHelperProvider.get());
    // Like the classwork dependencies, the licenses repository is deferred through a Lazy, and it
    // is the last of the three lazily resolved values.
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
    // The session id is copied into the activity as a String at this moment; later changes on the
    // provider side are not seen by an already injected activity.
    BaseActivity_MembersInjector.injectMbSessionId(instance, mbSessionIdProvider.get());
    BaseActivity_MembersInjector.injectExtraPlayerFactory(instance, extraPlayerFactoryProvider.get());
    BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCaseProvider.get());
    BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSourceProvider.get());
    // The navigation presenter belongs to the intermediate BaseNavigationActivity level, so it is
    // injected after all BaseActivity fields and before the fields declared on
    // DocumentSelectorActivity.
    BaseNavigationActivity_MembersInjector.injectNavPresenter(instance, navPresenterProvider.get());
    // The activity's own fields are set last, so by the time they are assigned every inherited
    // dependency is already in place.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectLatestAppVersionCodePreference(instance, latestAppVersionCodePreferenceProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectVersionInfo(instance, versionInfoProvider.get());
  }

  /**
   * Writes the field directly, with no null check or copying; the caller is responsible for
   * passing a usable dispatcher.
   */
  public static void injectFragmentInjector(DocumentSelectorActivity instance,
      DispatchingAndroidInjector<Object> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  @Named("latest_app_version_code")
  public static void injectLatestAppVersionCodePreference(DocumentSelectorActivity instance,
      IntPreferenceType latestAppVersionCodePreference) {
    instance.latestAppVersionCodePreference = latestAppVersionCodePreference;
  }

  /**
   * Direct field assignment, which is why the presenter field must be visible from this package;
   * it replaces any presenter set earlier.
   */
  public static void injectPresenter(DocumentSelectorActivity instance,
      DocumentSelectorPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Last step of injectMembers; a direct assignment that overwrites any earlier value, so calling
   * injectMembers twice swaps in freshly resolved objects.
   */
  public static void injectVersionInfo(DocumentSelectorActivity instance, VersionInfo versionInfo) {
    instance.versionInfo = versionInfo;
  }
}
