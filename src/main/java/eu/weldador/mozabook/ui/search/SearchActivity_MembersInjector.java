/*
 * Fills the dependency fields of a SearchActivity after the activity has been constructed. The
 * constructor, or the static create method, stores one Provider per dependency, and injectMembers
 * later pulls a value from each one and writes it into the activity. The twenty members declared
 * for the base activity are set through BaseActivity_MembersInjector's static setters. The four
 * search-specific members are set through the static inject methods at the end, which assign the
 * activity's fields directly. Three of the base members receive a Lazy wrapper instead of a value,
 * so their providers are not asked for anything until the activity first reads them.
 */
package eu.weldador.mozabook.ui.search;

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
import eu.weldador.mozabook.managers.DownloadManager;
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

@SuppressWarnings("WeakerAccess")
public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  /**
   * Providers from here through phpSessionRemoteDataSourceProvider feed members set by
   * BaseActivity_MembersInjector; the last four feed fields declared on SearchActivity itself.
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
   * Supplies a plain String that is read once per injection, so the activity keeps the value
   * current at injection time and never sees values the provider would return later.
   */
  private final Provider<String> mbSessionIdProvider;

  private final Provider<ExtraPlayerFactory> extraPlayerFactoryProvider;

  private final Provider<AutoLoginUseCase> autoLoginUseCaseProvider;

  private final Provider<PhpSessionRemoteDataSource> phpSessionRemoteDataSourceProvider;

  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  private final Provider<SearchPresenter> searchPresenterProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<SearchItemAdapter> searchItemAdapterProvider;

  /**
   * Only stores the providers and calls none of them, so building the injector creates none of the
   * dependencies.
   */
  public SearchActivity_MembersInjector(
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
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<SearchPresenter> searchPresenterProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<SearchItemAdapter> searchItemAdapterProvider) {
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
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.searchPresenterProvider = searchPresenterProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.searchItemAdapterProvider = searchItemAdapterProvider;
  }

  /**
   * Gives the same result as the constructor. Arguments are matched by position, so this parameter
   * list, the constructor's parameters and the call below must stay in the same order.
   */
  public static MembersInjector<SearchActivity> create(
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
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<SearchPresenter> searchPresenterProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<SearchItemAdapter> searchItemAdapterProvider) {
    return new SearchActivity_MembersInjector(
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
      fragmentInjectorProvider,
      searchPresenterProvider,
      downloadManagerProvider,
      searchItemAdapterProvider);
  }

  /**
   * Writes all 24 members in a fixed order: the base activity's members first, then the search
   * activity's own four. Each eager provider is called exactly once per call of this method, and
   * whether that returns a new or a shared object is up to the provider. If a provider throws,
   * members assigned before it stay set and the rest stay unset.
   */
  @Override
  public void injectMembers(SearchActivity instance) {
    // DoubleCheck.lazy wraps the provider in a Lazy that calls get() on first use and caches the
    // result. The helper is therefore built only if the activity actually reads it, and at most
    // once per injection.
    BaseActivity_MembersInjector.injectClassworkHelper(
        instance, DoubleCheck.lazy(classworkHelperProvider));
    BaseActivity_MembersInjector.injectLazyClassworkServerPreferences(
        instance, DoubleCheck.lazy(classworkServerPreferencesProvider));
    // From here on, apart from the licenses repository, providers are called immediately, so a
    // dependency that fails to build fails during injection rather than on first use.
    BaseActivity_MembersInjector.injectFileManager(instance, fileManagerProvider.get());
    BaseActivity_MembersInjector.injectMozaBookDao(instance, mozaBookDaoProvider.get());
    BaseActivity_MembersInjector.injectApi(instance, apiProvider.get());
    BaseActivity_MembersInjector.injectApiHelper(instance, apiHelperProvider.get());
    // Deferred through a caching Lazy in the same way as the two classwork members above.
    BaseActivity_MembersInjector.injectLicensesRepository(
        instance, DoubleCheck.lazy(licensesRepositoryProvider));
    BaseActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    BaseActivity_MembersInjector.injectLoginRepository(instance, loginRepositoryProvider.get());
    BaseActivity_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseActivity_MembersInjector.injectConnectivityPublisher(
        instance, connectivityPublisherProvider.get());
    BaseActivity_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BaseActivity_MembersInjector.injectMozaBookLogger(instance, mozaBookLoggerProvider.get());
    BaseActivity_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsUtil(instance, analyticsUtilProvider.get());
    BaseActivity_MembersInjector.injectExtrasDao(instance, extrasDaoProvider.get());
    BaseActivity_MembersInjector.injectMbSessionId(instance, mbSessionIdProvider.get());
    BaseActivity_MembersInjector.injectExtraPlayerFactory(
        instance, extraPlayerFactoryProvider.get());
    BaseActivity_MembersInjector.injectAutoLoginUseCase(
        instance, autoLoginUseCaseProvider.get());
    BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(
        instance, phpSessionRemoteDataSourceProvider.get());
    // These four setters belong to this class and assign SearchActivity's fields directly, which
    // requires those fields to be visible within this package.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    // The presenter and the adapter come from separate providers, and the activity receives both
    // already constructed; nothing in this method connects one to the other.
    injectSearchPresenter(instance, searchPresenterProvider.get());
    // The activity gets its own DownloadManager here. SearchItemAdapter_Factory also asks for a
    // DownloadManager, and whether both receive the same object depends on the provider's scope.
    injectDownloadManager(instance, downloadManagerProvider.get());
    injectSearchItemAdapter(instance, searchItemAdapterProvider.get());
  }

  /**
   * Being static, it can be called without an injector instance, the same way this class calls
   * BaseActivity_MembersInjector's setters.
   */
  public static void injectFragmentInjector(SearchActivity instance,
      DispatchingAndroidInjector<Object> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectSearchPresenter(SearchActivity instance,
      SearchPresenter searchPresenter) {
    instance.searchPresenter = searchPresenter;
  }

  public static void injectDownloadManager(SearchActivity instance,
      DownloadManager downloadManager) {
    instance.downloadManager = downloadManager;
  }

  /**
   * A second call simply overwrites the field, and the previously held adapter is dropped from the
   * activity.
   */
  public static void injectSearchItemAdapter(SearchActivity instance,
      SearchItemAdapter searchItemAdapter) {
    instance.searchItemAdapter = searchItemAdapter;
  }
}
