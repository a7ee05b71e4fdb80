/*
 * Wires dependencies into several activities and services. Each nested factory takes one target,
 * rejects null, and returns a subcomponent that keeps only a reference to the shared
 * AppComponentImpl. Calling inject on that subcomponent writes every dependency into the target
 * through the matching MembersInjector helpers. Objects come from providers on AppComponentImpl,
 * while use cases and presenters are built fresh inside the subcomponent on every call. The needed
 * order is factory create, then inject, before the target touches any injected field;
 * AppComponentImpl is the only state the subcomponents share.
 */
package eu.weldador.mozabook.di;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import eu.weldador.mozabook.data.login.PhpSessionRemoteDataSource;
import eu.weldador.mozabook.data.mappers.MbBookWithDownloadAndLicenseDataMapper;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindToolsListActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindUpdateActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindVoteActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindWarningActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindWebViewActivity;
import eu.weldador.mozabook.di.modules.ServiceBuilder_BindToolService;
import eu.weldador.mozabook.di.modules.ServiceBuilder_BindToolUpdateService;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase_Factory;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase_MembersInjector;
import eu.weldador.mozabook.domain.publications.GetAllBookUseCase;
import eu.weldador.mozabook.domain.publications.GetDownloadedBooksUseCase;
import eu.weldador.mozabook.domain.publications.LogDownloadedBooksUseCase;
import eu.weldador.mozabook.services.ToolsService;
import eu.weldador.mozabook.services.ToolsService_MembersInjector;
import eu.weldador.mozabook.services.ToolsUpdateService;
import eu.weldador.mozabook.services.ToolsUpdateService_MembersInjector;
import eu.weldador.mozabook.tools.ToolsListActivity;
import eu.weldador.mozabook.ui.BaseActivity_MembersInjector;
import eu.weldador.mozabook.ui.update.UpdateActivity;
import eu.weldador.mozabook.ui.update.UpdateActivity_MembersInjector;
import eu.weldador.mozabook.ui.vote.VoteActivity;
import eu.weldador.mozabook.ui.vote.VoteActivity_MembersInjector;
import eu.weldador.mozabook.ui.vote.VotePresenter;
import eu.weldador.mozabook.ui.warning.WarningActivity;
import eu.weldador.mozabook.ui.warning.WarningActivity_MembersInjector;
import eu.weldador.mozabook.ui.webview.WebViewActivity;
import eu.weldador.mozabook.ui.webview.WebViewActivity_MembersInjector;
import eu.weldador.mozabook.ui.webview.WebViewPresenter;
import eu.weldador.mozabook.utils.schedulers.MbSchedulerProvider;

/**
 * Holds no instance state. Its only entry point is the static builder, and every subcomponent type
 * is nested inside it.
 */
public final class DaggerAppComponent {
  /**
   * Private so the class cannot be instantiated; callers must go through builder().
   */
  private DaggerAppComponent() {
  }

  /**
   * Returns a new Builder on each call. Nothing here caches or reuses a builder.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Per-activity subcomponent for WebViewActivity. Every dependency method below builds new
   * objects on each call, so nothing is cached between injections.
   */
  private static final class WebViewActivitySubcomponentImpl implements ActivityBuilder_BindWebViewActivity.WebViewActivitySubcomponent {
    private final WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private WebViewActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        WebViewActivity webViewActivity) {
      // The parent reference is the only state kept; all providers and parent helper methods are
      // reached through it.
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * Builds a new GetAllBookUseCase with a new mapper every time. The two repositories come from
     * parent providers, and the license use case comes from a parent method rather than a provider
     * field.
     */
    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.getBookLicensesUseCase(), new MbBookWithDownloadAndLicenseDataMapper());
    }

    /**
     * Calls getAllBookUseCase, so each result carries its own freshly built GetAllBookUseCase
     * instead of a shared one.
     */
    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    /**
     * Sits third in the chain GetAllBookUseCase, then GetDownloadedBooksUseCase, then
     * LogDownloadedBooksUseCase. The logger is fetched from the parent provider on each call.
     */
    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
    }

    /**
     * Builds AutoLoginUseCase in two phases: the factory constructor receives the repositories,
     * the last app version code, the log endpoints repository and a new LogDownloadedBooksUseCase
     * chain, and then injectAutoLoginUseCase sets the api field. The licenses repository is
     * wrapped with DoubleCheck.lazy, so its provider is not called until AutoLoginUseCase first
     * calls get on it, and later calls return that same value.
     */
    private AutoLoginUseCase autoLoginUseCase() {
      return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(), logDownloadedBooksUseCase()));
    }

    /**
     * Combines the web api with the PHP session data source; both come from parent providers on
     * each call.
     */
    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
    }

    /**
     * The presenter receives the server preferences and the value of the parent's namedString
     * method. Which string that is gets decided by the parent, not here.
     */
    private WebViewPresenter webViewPresenter() {
      return new WebViewPresenter(appComponentImpl.provideServerPreferencesProvider.get(), appComponentImpl.namedString());
    }

    @Override
    public void inject(WebViewActivity activity) {
      // Delegates to injectWebViewActivity and drops the returned instance, since injection works
      // by setting fields on the object passed in.
      injectWebViewActivity(activity);
    }

    /**
     * Runs after construction, so AutoLoginUseCase must not read its api field inside its
     * constructor; the field is only set here.
     */
    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    /**
     * Fills the BaseActivity fields first and sets the WebViewActivity presenter last. One call
     * asks mozaWebApiProvider for the api three times: once here, once for AutoLoginUseCase and
     * once for PhpSessionRemoteDataSource. It also asks mozaBookLoggerProvider twice. Whether
     * those calls return the same object depends on each provider's scope.
     */
    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      // DoubleCheck.lazy wraps the provider in a new Lazy per injection. The first get on that
      // Lazy calls the provider and caches the result for this activity only.
      BaseActivity_MembersInjector.injectClassworkHelper(instance, DoubleCheck.lazy(appComponentImpl.classworkHelperProvider));
      BaseActivity_MembersInjector.injectLazyClassworkServerPreferences(instance, DoubleCheck.lazy(appComponentImpl.classworkServerPreferencesProvider));
      BaseActivity_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      BaseActivity_MembersInjector.injectMozaBookDao(instance, appComponentImpl.provideMozaBookDaoProvider.get());
      BaseActivity_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      BaseActivity_MembersInjector.injectApiHelper(instance, appComponentImpl.apiHelperProvider.get());
      // Same Lazy wrapping as the classwork fields, so the licenses repository is resolved on
      // first use rather than during injection.
      BaseActivity_MembersInjector.injectLicensesRepository(instance, DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider));
      BaseActivity_MembersInjector.injectUserRepository(instance, appComponentImpl.userRepositoryProvider.get());
      BaseActivity_MembersInjector.injectLoginRepository(instance, appComponentImpl.loginRepositoryProvider.get());
      BaseActivity_MembersInjector.injectEventBus(instance, appComponentImpl.provideEventBusProvider.get());
      BaseActivity_MembersInjector.injectConnectivityPublisher(instance, appComponentImpl.networkConnectivityPublisherProvider.get());
      // A new MbSchedulerProvider is created for every activity injection, unlike the services,
      // which take theirs from providesMbSchedulerProvider.
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, new MbSchedulerProvider());
      BaseActivity_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      BaseActivity_MembersInjector.injectEventLogger(instance, appComponentImpl.eventLoggerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectExtrasDao(instance, appComponentImpl.provideExtrasDaoProvider.get());
      BaseActivity_MembersInjector.injectMbSessionId(instance, appComponentImpl.provideMbSessionIdProvider.get());
      BaseActivity_MembersInjector.injectExtraPlayerFactory(instance, appComponentImpl.extraPlayerFactoryProvider.get());
      // Builds a complete AutoLoginUseCase chain for this one activity, including its own
      // GetAllBookUseCase and GetDownloadedBooksUseCase.
      BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
      BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSource());
      // Set after all base fields, though the presenter itself only depends on server preferences
      // and the named string.
      WebViewActivity_MembersInjector.injectPresenter(instance, webViewPresenter());
      return instance;
    }
  }

  /**
   * One factory per parent component. Every subcomponent it creates shares that same
   * AppComponentImpl.
   */
  private static final class WebViewActivitySubcomponentFactory implements ActivityBuilder_BindWebViewActivity.WebViewActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private WebViewActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindWebViewActivity.WebViewActivitySubcomponent create(WebViewActivity activity) {
      // A null activity makes checkNotNull throw NullPointerException, so no subcomponent is ever
      // built for null.
      Preconditions.checkNotNull(activity);
      return new WebViewActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * A lighter subcomponent than the WebView one. WarningActivity gets the DaggerAppCompatActivity
   * injector plus two fields, with no BaseActivity fields and no use-case chain.
   */
  private static final class WarningActivitySubcomponentImpl implements ActivityBuilder_BindWarningActivity.WarningActivitySubcomponent {
    private final WarningActivitySubcomponentImpl warningActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private WarningActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        WarningActivity warningActivity) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void inject(WarningActivity activity) {
      // Delegates to injectWarningActivity; the returned instance is not needed.
      injectWarningActivity(activity);
    }

    private WarningActivity injectWarningActivity(WarningActivity instance) {
      // Gives the activity the dispatching injector that DaggerAppCompatActivity hands out to its
      // fragments. The injector is requested from the parent on every injection.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Analytics and logger come straight from parent providers. These two fields plus the
      // injector are all this activity receives.
      WarningActivity_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      WarningActivity_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      return instance;
    }
  }

  private static final class WarningActivitySubcomponentFactory implements ActivityBuilder_BindWarningActivity.WarningActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private WarningActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindWarningActivity.WarningActivitySubcomponent create(WarningActivity activity) {
      // Throws NullPointerException for a null activity before any subcomponent is created.
      Preconditions.checkNotNull(activity);
      return new WarningActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Matches the WebView subcomponent in its BaseActivity wiring and use-case chain; only the
   * presenter differs.
   */
  private static final class VoteActivitySubcomponentImpl implements ActivityBuilder_BindVoteActivity.VoteActivitySubcomponent {
    private final VoteActivitySubcomponentImpl voteActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private VoteActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        VoteActivity voteActivity) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * An independent copy of the GetAllBookUseCase construction in the WebView and ToolsList
     * subcomponents. Changing that use case's dependencies means editing each copy.
     */
    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.getBookLicensesUseCase(), new MbBookWithDownloadAndLicenseDataMapper());
    }

    /**
     * Like its WebView counterpart, it builds a fresh GetAllBookUseCase on every call.
     */
    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
    }

    private AutoLoginUseCase autoLoginUseCase() {
      // Same two-phase construction as in the WebView subcomponent: constructor arguments first,
      // then the api field through injectAutoLoginUseCase.
      return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(), logDownloadedBooksUseCase()));
    }

    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
    }

    /**
     * The only presenter dependency is the event bus. The same provider also supplies the
     * BaseActivity event bus field during injection.
     */
    private VotePresenter votePresenter() {
      return new VotePresenter(appComponentImpl.provideEventBusProvider.get());
    }

    @Override
    public void inject(VoteActivity activity) {
      injectVoteActivity(activity);
    }

    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      // Sets the api after construction; the use case cannot rely on it before this returns.
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    /**
     * Fills the same BaseActivity fields in the same order as the WebView injector, then sets the
     * VotePresenter.
     */
    private VoteActivity injectVoteActivity(VoteActivity instance) {
      BaseActivity_MembersInjector.injectClassworkHelper(instance, DoubleCheck.lazy(appComponentImpl.classworkHelperProvider));
      BaseActivity_MembersInjector.injectLazyClassworkServerPreferences(instance, DoubleCheck.lazy(appComponentImpl.classworkServerPreferencesProvider));
      BaseActivity_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      BaseActivity_MembersInjector.injectMozaBookDao(instance, appComponentImpl.provideMozaBookDaoProvider.get());
      BaseActivity_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      BaseActivity_MembersInjector.injectApiHelper(instance, appComponentImpl.apiHelperProvider.get());
      BaseActivity_MembersInjector.injectLicensesRepository(instance, DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider));
      BaseActivity_MembersInjector.injectUserRepository(instance, appComponentImpl.userRepositoryProvider.get());
      BaseActivity_MembersInjector.injectLoginRepository(instance, appComponentImpl.loginRepositoryProvider.get());
      BaseActivity_MembersInjector.injectEventBus(instance, appComponentImpl.provideEventBusProvider.get());
      BaseActivity_MembersInjector.injectConnectivityPublisher(instance, appComponentImpl.networkConnectivityPublisherProvider.get());
      // A fresh scheduler provider per VoteActivity injection.
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, new MbSchedulerProvider());
      BaseActivity_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      BaseActivity_MembersInjector.injectEventLogger(instance, appComponentImpl.eventLoggerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectExtrasDao(instance, appComponentImpl.provideExtrasDaoProvider.get());
      BaseActivity_MembersInjector.injectMbSessionId(instance, appComponentImpl.provideMbSessionIdProvider.get());
      BaseActivity_MembersInjector.injectExtraPlayerFactory(instance, appComponentImpl.extraPlayerFactoryProvider.get());
      BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
      BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSource());
      // The presenter is created here per injection, so each VoteActivity gets its own
      // VotePresenter.
      VoteActivity_MembersInjector.injectVotePresenter(instance, votePresenter());
      return instance;
    }
  }

  private static final class VoteActivitySubcomponentFactory implements ActivityBuilder_BindVoteActivity.VoteActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private VoteActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindVoteActivity.VoteActivitySubcomponent create(VoteActivity activity) {
      // A null activity is rejected with NullPointerException before construction.
      Preconditions.checkNotNull(activity);
      return new VoteActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Structured like the Warning subcomponent: the DaggerAppCompatActivity injector plus analytics
   * and logger only.
   */
  private static final class UpdateActivitySubcomponentImpl implements ActivityBuilder_BindUpdateActivity.UpdateActivitySubcomponent {
    private final UpdateActivitySubcomponentImpl updateActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private UpdateActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        UpdateActivity updateActivity) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void inject(UpdateActivity activity) {
      // Delegates to the private injector; the return value is discarded.
      injectUpdateActivity(activity);
    }

    private UpdateActivity injectUpdateActivity(UpdateActivity instance) {
      // Supplies the dispatching injector that DaggerAppCompatActivity uses for its fragments.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      UpdateActivity_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      UpdateActivity_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      return instance;
    }
  }

  private static final class UpdateActivitySubcomponentFactory implements ActivityBuilder_BindUpdateActivity.UpdateActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private UpdateActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindUpdateActivity.UpdateActivitySubcomponent create(UpdateActivity activity) {
      // Throws NullPointerException for a null activity, so create never returns a subcomponent
      // bound to null.
      Preconditions.checkNotNull(activity);
      return new UpdateActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Service subcomponent. It uses no BaseActivity fields and no use cases, only tool-related
   * objects from the parent.
   */
  private static final class ToolsUpdateServiceSubcomponentImpl implements ServiceBuilder_BindToolUpdateService.ToolsUpdateServiceSubcomponent {
    private final ToolsUpdateServiceSubcomponentImpl toolsUpdateServiceSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ToolsUpdateServiceSubcomponentImpl(AppComponentImpl appComponentImpl,
        ToolsUpdateService toolsUpdateService) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void inject(ToolsUpdateService service) {
      // Delegates to injectToolsUpdateService, which sets every field before returning.
      injectToolsUpdateService(service);
    }

    /**
     * Unlike the activities, schedulers here come from providesMbSchedulerProvider rather than a
     * new MbSchedulerProvider. The tools repository comes from a parent method instead of a
     * provider field.
     */
    private ToolsUpdateService injectToolsUpdateService(ToolsUpdateService instance) {
      ToolsUpdateService_MembersInjector.injectToolDownloadManager(instance, appComponentImpl.toolDownloadManagerProvider.get());
      // toolsRepository is a method on the parent, so any reuse of the repository across calls is
      // decided there.
      ToolsUpdateService_MembersInjector.injectToolsRepository(instance, appComponentImpl.toolsRepository());
      ToolsUpdateService_MembersInjector.injectEventBus(instance, appComponentImpl.provideEventBusProvider.get());
      ToolsUpdateService_MembersInjector.injectSchedulers(instance, appComponentImpl.providesMbSchedulerProvider.get());
      ToolsUpdateService_MembersInjector.injectNotifications(instance, appComponentImpl.mbNotificationProvider.get());
      return instance;
    }
  }

  private static final class ToolsUpdateServiceSubcomponentFactory implements ServiceBuilder_BindToolUpdateService.ToolsUpdateServiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ToolsUpdateServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceBuilder_BindToolUpdateService.ToolsUpdateServiceSubcomponent create(ToolsUpdateService service) {
      // A null service raises NullPointerException before a subcomponent is built.
      Preconditions.checkNotNull(service);
      return new ToolsUpdateServiceSubcomponentImpl(appComponentImpl, service);
    }
  }

  /**
   * Wired with exactly the same five fields as ToolsUpdateService. The two injectors are separate
   * copies and must be kept in step by hand.
   */
  private static final class ToolsServiceSubcomponentImpl implements ServiceBuilder_BindToolService.ToolsServiceSubcomponent {
    private final ToolsServiceSubcomponentImpl toolsServiceSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ToolsServiceSubcomponentImpl(AppComponentImpl appComponentImpl,
        ToolsService toolsService) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void inject(ToolsService service) {
      // Delegates to injectToolsService; the service is filled in place.
      injectToolsService(service);
    }

    /**
     * Field order matches the update service: download manager, repository, event bus, schedulers
     * and notifications.
     */
    private ToolsService injectToolsService(ToolsService instance) {
      ToolsService_MembersInjector.injectToolDownloadManager(instance, appComponentImpl.toolDownloadManagerProvider.get());
      ToolsService_MembersInjector.injectToolsRepository(instance, appComponentImpl.toolsRepository());
      ToolsService_MembersInjector.injectEventBus(instance, appComponentImpl.provideEventBusProvider.get());
      ToolsService_MembersInjector.injectSchedulers(instance, appComponentImpl.providesMbSchedulerProvider.get());
      ToolsService_MembersInjector.injectNotifications(instance, appComponentImpl.mbNotificationProvider.get());
      return instance;
    }
  }

  private static final class ToolsServiceSubcomponentFactory implements ServiceBuilder_BindToolService.ToolsServiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ToolsServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceBuilder_BindToolService.ToolsServiceSubcomponent create(ToolsService service) {
      // Rejects a null service with NullPointerException.
      Preconditions.checkNotNull(service);
      return new ToolsServiceSubcomponentImpl(appComponentImpl, service);
    }
  }

  /**
   * Holds only the book use-case chain builders. Each call to logDownloadedBooksUseCase constructs
   * a new GetAllBookUseCase, GetDownloadedBooksUseCase and LogDownloadedBooksUseCase.
   */
  private static final class ToolsListActivitySubcomponentImpl implements ActivityBuilder_BindToolsListActivity.ToolsListActivitySubcomponent {
    private final ToolsListActivitySubcomponentImpl toolsListActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ToolsListActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ToolsListActivity toolsListActivity) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * A fresh GetAllBookUseCase and mapper are built per call; the repositories and licenses use
     * case come from the parent.
     */
    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.getBookLicensesUseCase(), new MbBookWithDownloadAndLicenseDataMapper());
    }

    /**
     * Wraps a new GetAllBookUseCase, so two calls yield two unrelated chains.
     */
    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    /**
     * Pairs a new downloaded-books use case with the logger fetched from the parent provider at
     * call time.
     */
    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
    }
  }
}
