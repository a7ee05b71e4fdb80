/*
 * Fills the injectable fields of a ToolsListActivity from twenty-two providers held since
 * construction. The create factory passes the providers by position to the constructor, and
 * injectMembers reads them later: three are wrapped in lazily resolving holders, and get() is
 * called on the other nineteen at once. Fields declared higher up the class chain are set through
 * the static helpers of BaseActivity_MembersInjector and BaseNavigationActivity_MembersInjector;
 * only the activity's own fragment injector field is set here. The activity object must already
 * exist, because this code only assigns fields and never constructs anything.
 */
package eu.weldador.mozabook.tools;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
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
import eu.weldador.mozabook.ui.BaseNavigationActivity_MembersInjector;
import eu.weldador.mozabook.ui.common.navigation.NavigationPresenter;
import eu.weldador.mozabook.utils.MozaBookLogger;
import eu.weldador.mozabook.utils.analytics.MbAnalytics;
import eu.weldador.mozabook.utils.extra.ExtraPlayerFactory;
import eu.weldador.mozabook.utils.log.EventLogger;
import eu.weldador.mozabook.utils.schedulers.MbSchedulerProvider;

import javax.inject.Provider;

/**
 * One instance can inject any number of activities; it holds only providers, so two activities
 * share an injected object only if a provider itself returns the same one.
 */
public final class ToolsListActivity_MembersInjector implements MembersInjector<ToolsListActivity> {
  /**
   * Never called directly during injection: it is wrapped in DoubleCheck.lazy, so the helper is
   * built only when the activity first asks for it.
   */
  private final Provider<ClassworkHelper> classworkHelperProvider;

  /**
   * Also wrapped lazily, as the licenses repository provider below is; the remaining providers are
   * resolved eagerly.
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
   * Supplies the session id string; its value is read once per injection and stored as a plain
   * String, so an activity that is already injected never sees a later value from the provider.
   */
  private final Provider<String> mbSessionIdProvider;

  private final Provider<ExtraPlayerFactory> extraPlayerFactoryProvider;

  private final Provider<AutoLoginUseCase> autoLoginUseCaseProvider;

  private final Provider<PhpSessionRemoteDataSource> phpSessionRemoteDataSourceProvider;

  /**
   * Feeds the single field that comes from the navigation base class rather than from
   * BaseActivity.
   */
  private final Provider<NavigationPresenter> navPresenterProvider;

  /**
   * Provider for the only field declared by ToolsListActivity itself, set through
   * injectFragmentInjector below.
   */
  private final Provider<DispatchingAndroidInjector<Object>>
      fragmentInjectorProvider;

  /**
   * Stores the providers without checking them, so a null provider only shows up as a
   * NullPointerException when injectMembers calls get() on it.
   */
  public ToolsListActivity_MembersInjector(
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
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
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
  }

  /**
   * Static factory that forwards its arguments in the same order to the constructor; every
   * parameter is a Provider, so only their type arguments stop two of them from being swapped, and
   * the order must match the constructor's.
   */
  public static MembersInjector<ToolsListActivity> create(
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
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
    return new ToolsListActivity_MembersInjector(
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
        phpSessionRemoteDataSourceProvider, 
        navPresenterProvider, 
        fragmentInjectorProvider);
  }

  /**
   * Assignment order follows the class chain: twenty BaseActivity fields, then the navigation
   * presenter, then this class's own field. No injected field is read here, so reordering the
   * lines only changes the order in which the providers are called. Running it twice on one
   * activity overwrites every field with fresh provider results and fresh lazy holders.
   */
  @Override
  public void injectMembers(ToolsListActivity instance) {
    // DoubleCheck.lazy returns a holder that calls the provider on its first get() and reuses that
    // result afterwards; for example, if the activity calls get() twice,
    // classworkHelperProvider.get() runs once, and if it never calls it, the provider never runs.
    // A new holder is made for each injection, so two activities do not share the cached value.
    BaseActivity_MembersInjector.injectClassworkHelper(instance, DoubleCheck.lazy(classworkHelperProvider));
    BaseActivity_MembersInjector.injectLazyClassworkServerPreferences(instance, DoubleCheck.lazy(classworkServerPreferencesProvider));
    BaseActivity_MembersInjector.injectFileManager(instance, fileManagerProvider.get());
    BaseActivity_MembersInjector.injectMozaBookDao(instance, mozaBookDaoProvider.get());
    BaseActivity_MembersInjector.injectApi(instance, apiProvider.get());
    BaseActivity_MembersInjector.injectApiHelper(instance, apiHelperProvider.get());
    // Third and last lazily resolved dependency; the calls before and after it resolve their
    // objects right now, during injection.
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
    // Base-class fields are set through the public static helpers of the base injectors. That way
    // those fields only need to be reachable from their own package, not from
    // eu.weldador.mozabook.tools.
    BaseNavigationActivity_MembersInjector.injectNavPresenter(instance, navPresenterProvider.get());
    // Called last, after all inherited fields are in place; it is the one assignment made directly
    // by this class rather than through a base injector's helper.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  /**
   * Plain assignment with no null check; the fragmentInjector field must stay visible to this
   * package for this line to compile.
   */
  public static void injectFragmentInjector(
      ToolsListActivity instance, DispatchingAndroidInjector<Object> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
