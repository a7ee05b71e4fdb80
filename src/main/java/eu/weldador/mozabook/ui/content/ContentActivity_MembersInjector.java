/*
 * Fills the injectable fields of a ContentActivity once Dagger hands over an instance. The
 * constructor only stores one Provider per field. injectMembers first sets twenty fields through
 * BaseActivity_MembersInjector, then sets six fields that ContentActivity declares itself, using
 * the static setters below. Three of the base dependencies are wrapped with DoubleCheck.lazy, so
 * they are resolved on first use rather than during injection. All the others are resolved
 * immediately, in the order listed, while injectMembers runs.
 */
package eu.weldador.mozabook.ui.content;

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
import eu.weldador.mozabook.domain.publications.DeleteBookUseCase;
import eu.weldador.mozabook.domain.publications.DownloadBookUseCase;
import eu.weldador.mozabook.domain.publications.GetBookUseCase;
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

public final class ContentActivity_MembersInjector implements MembersInjector<ContentActivity> {
  /**
   * Wrapped in a Lazy during injection, so no ClassworkHelper is obtained until the activity first
   * asks the Lazy for it.
   */
  private final Provider<ClassworkHelper> classworkHelperProvider;

  /**
   * Also injected lazily, so this provider is not called while injectMembers runs.
   */
  private final Provider<ClassworkServerPreferences> classworkServerPreferencesProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<MozaBookDao> mozaBookDaoProvider;

  private final Provider<MozaWebApi> apiProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  /**
   * The third lazily injected dependency. The Lazy built by DoubleCheck caches the first
   * repository it obtains, so later get() calls on it return that same object.
   */
  private final Provider<LicensesRepository> licensesRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<NetworkConnectivityPublisher> connectivityPublisherProvider;

  /**
   * Feeds the schedulerProvider field set by the base injector. It is a separate binding from
   * schedulersProvider below, which fills ContentActivity's own schedulers field with a
   * BaseSchedulerProvider.
   */
  private final Provider<MbSchedulerProvider> schedulerProvider;

  private final Provider<MozaBookLogger> mozaBookLoggerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<MbAnalytics> analyticsUtilProvider;

  private final Provider<ExtrasDao> extrasDaoProvider;

  /**
   * A plain String binding. Its value is read once per injection, so the activity holds the string
   * current at that moment, not a way to read it again.
   */
  private final Provider<String> mbSessionIdProvider;

  private final Provider<ExtraPlayerFactory> extraPlayerFactoryProvider;

  private final Provider<AutoLoginUseCase> autoLoginUseCaseProvider;

  private final Provider<PhpSessionRemoteDataSource> phpSessionRemoteDataSourceProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  private final Provider<GetBookUseCase> getBookUseCaseProvider;

  private final Provider<DownloadBookUseCase> downloadBookUseCaseProvider;

  private final Provider<DeleteBookUseCase> deleteBookUseCaseProvider;

  /**
   * Resolved eagerly like most dependencies, so any work needed to build the pager adapter happens
   * inside injectMembers.
   */
  private final Provider<ContentPagerAdapter> pagerAdapterProvider;

  /**
   * A DispatchingAndroidInjector looks up an AndroidInjector.Factory by the class of the object it
   * injects. The ContentFragmentsProvider modules in this package contribute entries of that kind.
   */
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  /**
   * Only stores the providers. None of them is called until injectMembers, so constructing the
   * injector creates no dependencies.
   */
  public ContentActivity_MembersInjector(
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
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<GetBookUseCase> getBookUseCaseProvider,
      Provider<DownloadBookUseCase> downloadBookUseCaseProvider,
      Provider<DeleteBookUseCase> deleteBookUseCaseProvider,
      Provider<ContentPagerAdapter> pagerAdapterProvider,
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
    this.schedulersProvider = schedulersProvider;
    this.getBookUseCaseProvider = getBookUseCaseProvider;
    this.downloadBookUseCaseProvider = downloadBookUseCaseProvider;
    this.deleteBookUseCaseProvider = deleteBookUseCaseProvider;
    this.pagerAdapterProvider = pagerAdapterProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface and forwards all twenty-six
   * providers unchanged, in constructor order.
   */
  public static MembersInjector<ContentActivity> create(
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
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<GetBookUseCase> getBookUseCaseProvider,
      Provider<DownloadBookUseCase> downloadBookUseCaseProvider,
      Provider<DeleteBookUseCase> deleteBookUseCaseProvider,
      Provider<ContentPagerAdapter> pagerAdapterProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
    return new ContentActivity_MembersInjector(classworkHelperProvider, classworkServerPreferencesProvider, fileManagerProvider, mozaBookDaoProvider, apiProvider, apiHelperProvider, licensesRepositoryProvider, userRepositoryProvider, loginRepositoryProvider, eventBusProvider, connectivityPublisherProvider, schedulerProvider, mozaBookLoggerProvider, eventLoggerProvider, analyticsUtilProvider, extrasDaoProvider, mbSessionIdProvider, extraPlayerFactoryProvider, autoLoginUseCaseProvider, phpSessionRemoteDataSourceProvider, schedulersProvider, getBookUseCaseProvider, downloadBookUseCaseProvider, deleteBookUseCaseProvider, pagerAdapterProvider, fragmentInjectorProvider);
  }

  /**
   * Base fields are set before the ContentActivity fields. If any eager provider throws, injection
   * stops at that point and every later field stays unset.
   */
  @Override
  public void injectMembers(ContentActivity instance) {
    // DoubleCheck.lazy returns a Lazy that calls the provider at most once, on its first get(),
    // and caches the result.
    BaseActivity_MembersInjector.injectClassworkHelper(instance, DoubleCheck.lazy(classworkHelperProvider));
    BaseActivity_MembersInjector.injectLazyClassworkServerPreferences(instance, DoubleCheck.lazy(classworkServerPreferencesProvider));
    // From here on each provider's get() runs at once, so these objects exist before the activity
    // uses any of them.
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
    // The session id string is captured by value here. A later change in what the provider returns
    // does not reach this activity instance.
    BaseActivity_MembersInjector.injectMbSessionId(instance, mbSessionIdProvider.get());
    BaseActivity_MembersInjector.injectExtraPlayerFactory(instance, extraPlayerFactoryProvider.get());
    BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCaseProvider.get());
    BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSourceProvider.get());
    // These six fields belong to ContentActivity itself, so they are set through this class's own
    // setters instead of the base injector.
    injectSchedulers(instance, schedulersProvider.get());
    injectGetBookUseCase(instance, getBookUseCaseProvider.get());
    injectDownloadBookUseCase(instance, downloadBookUseCaseProvider.get());
    injectDeleteBookUseCase(instance, deleteBookUseCaseProvider.get());
    injectPagerAdapter(instance, pagerAdapterProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  /**
   * Assigns the field directly from this package, so schedulers cannot be private. The same holds
   * for the fields behind the other five setters.
   */
  public static void injectSchedulers(ContentActivity instance, BaseSchedulerProvider schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectGetBookUseCase(ContentActivity instance,
      GetBookUseCase getBookUseCase) {
    instance.getBookUseCase = getBookUseCase;
  }

  public static void injectDownloadBookUseCase(ContentActivity instance,
      DownloadBookUseCase downloadBookUseCase) {
    instance.downloadBookUseCase = downloadBookUseCase;
  }

  public static void injectDeleteBookUseCase(ContentActivity instance,
      DeleteBookUseCase deleteBookUseCase) {
    instance.deleteBookUseCase = deleteBookUseCase;
  }

  /**
   * Because each setter is public and static, it can be called on its own without building the
   * injector or running injectMembers.
   */
  public static void injectPagerAdapter(ContentActivity instance,
      ContentPagerAdapter pagerAdapter) {
    instance.pagerAdapter = pagerAdapter;
  }

  public static void injectFragmentInjector(ContentActivity instance,
      DispatchingAndroidInjector<Object> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
