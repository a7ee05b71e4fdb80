/*
 * Builds the app's object graph: an application-level component holds providers for shared
 * services, and per-activity subcomponents read those providers to fill the fields of an alert
 * dialog, an add-institution screen and an activation screen. Each activity subcomponent is made
 * by its own factory, which takes the activity, rejects null and hands over the application
 * component, so every child reads the same parent providers. Injecting an activity first fills the
 * base-activity fields in a fixed order, then the screen's own presenter. Use cases and presenters
 * are built new on every injection by a chain of small builder methods, while longer-lived
 * services come from provider get() calls.
 */
package eu.weldador.mozabook.di;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.data.login.PhpSessionRemoteDataSource;
import eu.weldador.mozabook.data.mappers.MbBookWithDownloadAndLicenseDataMapper;
import eu.weldador.mozabook.di.modules.AccountComponent;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindActivateActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindAddInstituteActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindAlertDialogActivity;
import eu.weldador.mozabook.domain.activation.ActivationUseCase;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase_Factory;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase_MembersInjector;
import eu.weldador.mozabook.domain.publications.GetAllBookUseCase;
import eu.weldador.mozabook.domain.publications.GetDownloadedBooksUseCase;
import eu.weldador.mozabook.domain.publications.LogDownloadedBooksUseCase;
import eu.weldador.mozabook.ui.BaseActivity_MembersInjector;
import eu.weldador.mozabook.ui.activate.ActivateActivity;
import eu.weldador.mozabook.ui.activate.ActivateActivity_MembersInjector;
import eu.weldador.mozabook.ui.activate.ActivatePresenter;
import eu.weldador.mozabook.ui.dialogs.AlertDialogActivity;
import eu.weldador.mozabook.ui.institutions.AddInstitutionActivity;
import eu.weldador.mozabook.ui.institutions.AddInstitutionActivity_MembersInjector;
import eu.weldador.mozabook.ui.institutions.AddInstitutionPresenter;
import eu.weldador.mozabook.utils.ContextProvider;
import eu.weldador.mozabook.utils.ContextProvider_MembersInjector;
import eu.weldador.mozabook.utils.analytics.MbAnalytics;
import eu.weldador.mozabook.utils.schedulers.MbSchedulerProvider;
import eu.weldador.mozabook.workers.DeleteExpiredExtrasWorkerFactory;
import eu.weldador.mozabook.workers.HomeworkNotificationWorkerFactory;
import eu.weldador.mozabook.workers.UploadLogWorkerFactory;

import timber.log.Timber;

/**
 * Serves only as a container for private static implementations, so outside code reaches them only
 * through the component and factory interfaces they implement.
 */
public final class DaggerAppComponent {

  /**
   * Root component: it owns the providers every child reads, and each subcomponent or builder
   * keeps a reference to this one instance instead of copying providers.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * A self-reference under the same name the child classes use, so the parent can pass itself to
     * builders exactly as children pass it along.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Also read by every activity subcomponent for the analytics field, so all screens and the
     * ContextProvider draw analytics from this one provider.
     */
    private Provider<MbAnalytics> provideAnalyticsProvider;

    /**
     * Read both through loginRepository() and directly by the subcomponents, for activities,
     * auto-login and activation alike.
     */
    private Provider<LoginRepository> loginRepositoryProvider;

    /**
     * In the shown code this is read only by injectContextProvider.
     */
    private Provider<UploadLogWorkerFactory> provideWorkerFactoryProvider;

    private Provider<DeleteExpiredExtrasWorkerFactory> provideExtrasWorkerProvider;

    private Provider<HomeworkNotificationWorkerFactory> provideNotificationsWorkerProvider;

    /**
     * One provider feeds both the release-tree and the debug-tree slot of ContextProvider.
     */
    private Provider<Timber.Tree> provideTimberTreeProvider;

    @Override
    public void inject(ContextProvider contextProvider) {
      injectContextProvider(contextProvider);
    }

    @Override
    public AccountComponent.Builder accountComponent() {
      // Each call returns a new builder that holds this parent, so an account component built from
      // it reads the same application providers.
      return new AccountComponentBuilder(appComponentImpl);
    }

    @Override
    public LoginRepository loginRepository() {
      // Calls get() every time, so whether callers share one repository depends on how this
      // provider was created, not on this method.
      return loginRepositoryProvider.get();
    }

    /**
     * Resolves every dependency at the moment of injection, in the order listed; each get() runs
     * once per slot, so the release and debug trees are two separate get() calls on the same
     * provider.
     */
    private ContextProvider injectContextProvider(ContextProvider instance) {
      ContextProvider_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      ContextProvider_MembersInjector.injectUploadLogWorkerFactory(instance, provideWorkerFactoryProvider.get());
      ContextProvider_MembersInjector.injectExtrasWorkerFactory(instance, provideExtrasWorkerProvider.get());
      ContextProvider_MembersInjector.injectHomeworkNotificationWorkerFactory(instance, provideNotificationsWorkerProvider.get());
      ContextProvider_MembersInjector.injectReleaseTree(instance, provideTimberTreeProvider.get());
      ContextProvider_MembersInjector.injectDebugTree(instance, provideTimberTreeProvider.get());
      ContextProvider_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      return instance;
    }
  }

  /**
   * Holds nothing but the parent reference, so one factory can build any number of alert-dialog
   * subcomponents, each wired to the same application providers.
   */
  private static final class AlertDialogActivitySubcomponentFactory implements ActivityBuilder_BindAlertDialogActivity.AlertDialogActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AlertDialogActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindAlertDialogActivity.AlertDialogActivitySubcomponent create(AlertDialogActivity activity) {
      // Dagger's checkNotNull throws NullPointerException for a null activity, so no subcomponent
      // is ever created without one.
      Preconditions.checkNotNull(activity);
      return new AlertDialogActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Per-activity graph for AlertDialogActivity: everything it builds is created anew on each
   * injection, and everything shared comes from appComponentImpl.
   */
  private static final class AlertDialogActivitySubcomponentImpl implements ActivityBuilder_BindAlertDialogActivity.AlertDialogActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AlertDialogActivitySubcomponentImpl alertDialogActivitySubcomponentImpl = this;

    /**
     * The activity argument is accepted but not stored; only the parent component is kept.
     */
    private AlertDialogActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AlertDialogActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Combines two repositories, a license use case from the parent and a new mapper; every call
     * yields a new use case with a new mapper.
     */
    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.getBookLicensesUseCase(), new MbBookWithDownloadAndLicenseDataMapper());
    }

    /**
     * Each call builds a new GetAllBookUseCase underneath, so no book use case is shared between
     * callers.
     */
    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    /**
     * Tops the book chain: GetAllBookUseCase feeds GetDownloadedBooksUseCase, which this wraps
     * together with the parent's logger.
     */
    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
    }

    /**
     * Builds via the constructor first, then fills the api field in injectAutoLoginUseCase; the
     * licenses repository is wrapped with DoubleCheck.lazy, so it is not created until the use
     * case first asks for it, and then that Lazy keeps the same instance.
     */
    private AutoLoginUseCase autoLoginUseCase() {
      return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(), logDownloadedBooksUseCase()));
    }

    /**
     * A new data source per call, combining the shared web API with the shared PHP session store.
     */
    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
    }

    /**
     * Fills every base-activity field from the parent; the classwork helper, classwork server
     * preferences and licenses repository arrive as Lazy wrappers, so reading them is deferred
     * until the activity first calls get() on them.
     */
    private AlertDialogActivity injectAlertDialogActivity(AlertDialogActivity instance) {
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
      // The scheduler provider is constructed here for each activity rather than taken from the
      // parent, so two activities never share this object.
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, new MbSchedulerProvider());
      BaseActivity_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      BaseActivity_MembersInjector.injectEventLogger(instance, appComponentImpl.eventLoggerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectExtrasDao(instance, appComponentImpl.provideExtrasDaoProvider.get());
      BaseActivity_MembersInjector.injectMbSessionId(instance, appComponentImpl.provideMbSessionIdProvider.get());
      BaseActivity_MembersInjector.injectExtraPlayerFactory(instance, appComponentImpl.extraPlayerFactoryProvider.get());
      // Each injection builds a full new chain, auto-login down through the downloaded-books
      // logging to GetAllBookUseCase.
      BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
      BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSource());
      return instance;
    }

    /**
     * The api is set as a field after construction, so until this runs a newly made
     * AutoLoginUseCase has no api; autoLoginUseCase() always calls this before returning.
     */
    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    @Override
    public void inject(AlertDialogActivity activity) {
      injectAlertDialogActivity(activity);
    }
  }

  /**
   * Same shape as the alert-dialog factory: keeps only the parent and builds one subcomponent per
   * create call.
   */
  private static final class AddInstitutionActivitySubcomponentFactory implements ActivityBuilder_BindAddInstituteActivity.AddInstitutionActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AddInstitutionActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindAddInstituteActivity.AddInstitutionActivitySubcomponent create(AddInstitutionActivity activity) {
      // Throws NullPointerException for a null activity before any subcomponent is made.
      Preconditions.checkNotNull(activity);
      return new AddInstitutionActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Repeats the alert-dialog wiring and adds a presenter for AddInstitutionActivity; the book,
   * auto-login and session helpers below behave exactly as in the alert-dialog subcomponent.
   */
  private static final class AddInstitutionActivitySubcomponentImpl implements ActivityBuilder_BindAddInstituteActivity.AddInstitutionActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AddInstitutionActivitySubcomponentImpl addInstitutionActivitySubcomponentImpl = this;

    /**
     * The activity is not stored; only the parent component is kept.
     */
    private AddInstitutionActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AddInstitutionActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.getBookLicensesUseCase(), new MbBookWithDownloadAndLicenseDataMapper());
    }

    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
    }

    /**
     * Constructor injection followed by field injection of the api, with a lazily created licenses
     * repository, giving each activity its own use case.
     */
    private AutoLoginUseCase autoLoginUseCase() {
      return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(), logDownloadedBooksUseCase()));
    }

    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
    }

    /**
     * A new presenter per injection, built from the region and region-admin repositories and the
     * parent's scheduler provider, not the per-activity MbSchedulerProvider set on the base
     * fields.
     */
    private AddInstitutionPresenter addInstitutionPresenter() {
      return new AddInstitutionPresenter(appComponentImpl.regionRepositoryProvider.get(), appComponentImpl.regionAdminRepositoryProvider.get(), appComponentImpl.providesMbSchedulerProvider.get());
    }

    /**
     * Base-activity fields go first, then the screen-specific presenter, so by the time the
     * presenter is set every inherited dependency is already in place.
     */
    private AddInstitutionActivity injectAddInstitutionActivity(AddInstitutionActivity instance) {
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
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, new MbSchedulerProvider());
      BaseActivity_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      BaseActivity_MembersInjector.injectEventLogger(instance, appComponentImpl.eventLoggerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectExtrasDao(instance, appComponentImpl.provideExtrasDaoProvider.get());
      BaseActivity_MembersInjector.injectMbSessionId(instance, appComponentImpl.provideMbSessionIdProvider.get());
      BaseActivity_MembersInjector.injectExtraPlayerFactory(instance, appComponentImpl.extraPlayerFactoryProvider.get());
      BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
      BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSource());
      // The only field beyond the base-activity set; it is filled last.
      AddInstitutionActivity_MembersInjector.injectPresenter(instance, addInstitutionPresenter());
      return instance;
    }

    /**
     * Sets the api field that the AutoLoginUseCase constructor does not take.
     */
    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    @Override
    public void inject(AddInstitutionActivity activity) {
      injectAddInstitutionActivity(activity);
    }
  }

  /**
   * Keeps only the parent; each create call yields a new ActivateActivity subcomponent.
   */
  private static final class ActivateActivitySubcomponentFactory implements ActivityBuilder_BindActivateActivity.ActivateActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ActivateActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindActivateActivity.ActivateActivitySubcomponent create(ActivateActivity activity) {
      // A null activity throws NullPointerException here, and nothing is built.
      Preconditions.checkNotNull(activity);
      return new ActivateActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Per-activity graph for ActivateActivity: the shared base wiring plus an activation presenter
   * backed by its own ActivationUseCase.
   */
  private static final class ActivateActivitySubcomponentImpl implements ActivityBuilder_BindActivateActivity.ActivateActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivateActivitySubcomponentImpl activateActivitySubcomponentImpl = this;

    /**
     * As in the other subcomponents, the activity is accepted and discarded.
     */
    private ActivateActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ActivateActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.getBookLicensesUseCase(), new MbBookWithDownloadAndLicenseDataMapper());
    }

    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
    }

    /**
     * Repeats the auto-login chain; every injection gets a separate use case and downloaded-books
     * logger chain.
     */
    private AutoLoginUseCase autoLoginUseCase() {
      return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(), logDownloadedBooksUseCase()));
    }

    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
    }

    /**
     * Here the licenses repository is fetched right away with get(), unlike the Lazy wrappers used
     * for the base-activity field and auto-login.
     */
    private ActivationUseCase activationUseCase() {
      return new ActivationUseCase(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.licensesRepositoryProvider.get());
    }

    /**
     * The activation use case is built first as a constructor argument, then combined with shared
     * scheduler, API helper, server preferences and login repository.
     */
    private ActivatePresenter activatePresenter() {
      return new ActivatePresenter(activationUseCase(), appComponentImpl.providesMbSchedulerProvider.get(), appComponentImpl.apiHelperProvider.get(), appComponentImpl.provideServerPreferencesProvider.get(), appComponentImpl.loginRepositoryProvider.get());
    }

    /**
     * Same fixed base-activity order as the other screens, with the activation presenter set last.
     */
    private ActivateActivity injectActivateActivity(ActivateActivity instance) {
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
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, new MbSchedulerProvider());
      BaseActivity_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      BaseActivity_MembersInjector.injectEventLogger(instance, appComponentImpl.eventLoggerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectExtrasDao(instance, appComponentImpl.provideExtrasDaoProvider.get());
      BaseActivity_MembersInjector.injectMbSessionId(instance, appComponentImpl.provideMbSessionIdProvider.get());
      BaseActivity_MembersInjector.injectExtraPlayerFactory(instance, appComponentImpl.extraPlayerFactoryProvider.get());
      BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
      BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSource());
      // Runs after all base fields, so the presenter's dependencies and the activity's inherited
      // ones all come from one parent.
      ActivateActivity_MembersInjector.injectPresenter(instance, activatePresenter());
      return instance;
    }

    /**
     * Fills the api field that construction leaves unset.
     */
    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    @Override
    public void inject(ActivateActivity activity) {
      injectActivateActivity(activity);
    }
  }

  /**
   * Account-level component that in the shown code only keeps its parent, so anything it hands out
   * has to come from the application component's providers.
   */
  private static final class AccountComponentImpl implements AccountComponent {
    private final AppComponentImpl appComponentImpl;

    private final AccountComponentImpl accountComponentImpl = this;

    private AccountComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }
}
