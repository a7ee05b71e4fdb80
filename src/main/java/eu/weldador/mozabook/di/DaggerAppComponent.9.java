/*
 * Connects Android activities and fragments to the app-wide object graph through Dagger
 * subcomponents. Each activity type has a factory that rejects a null activity and builds a
 * subcomponent that holds the shared AppComponentImpl. The caller then passes the same activity to
 * inject, which fills its fields. Some values come from application-level providers, and others
 * are built fresh on every call. The log screen's subcomponent also holds providers of fragment
 * subcomponent factories, and its fragment subcomponent reuses the activity's dispatching
 * injector. Injection therefore runs from application to activity to fragment, and a subcomponent
 * keeps no state beyond its parent references and providers.
 */
package eu.weldador.mozabook.di;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import eu.weldador.mozabook.data.login.PhpSessionRemoteDataSource;
import eu.weldador.mozabook.data.mappers.MbBookWithDownloadAndLicenseDataMapper;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindClassworkLogActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindLocalImageViewerActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindLoginActivity;
import eu.weldador.mozabook.domain.GetAppVersionAndServerInfoUseCase;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase_Factory;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase_MembersInjector;
import eu.weldador.mozabook.domain.login.LoginUseCase;
import eu.weldador.mozabook.domain.login.OAuthLoginUseCase;
import eu.weldador.mozabook.domain.logout.LogoutUseCase;
import eu.weldador.mozabook.domain.logout.LogoutUseCase_Factory;
import eu.weldador.mozabook.domain.publications.GetAllBookUseCase;
import eu.weldador.mozabook.domain.publications.GetDownloadedBooksUseCase;
import eu.weldador.mozabook.domain.publications.LogDownloadedBooksUseCase;
import eu.weldador.mozabook.ui.BaseActivity_MembersInjector;
import eu.weldador.mozabook.ui.BaseFragment_MembersInjector;
import eu.weldador.mozabook.ui.extraplayers.image.ImageViewerActivity_MembersInjector;
import eu.weldador.mozabook.ui.extraplayers.image.LocalImageViewerActivity;
import eu.weldador.mozabook.ui.log.ClassworkLogFragmentsModule_ProvideClassworkLogFilesListFragment;
import eu.weldador.mozabook.ui.log.ClassworkLogFragmentsModule_ProvideDisplayClassworkLogFragment;
import eu.weldador.mozabook.ui.log.ClassworkLogPresenter;
import eu.weldador.mozabook.ui.log.LogFilesListFragment;
import eu.weldador.mozabook.ui.log.LogFilesListFragment_MembersInjector;
import eu.weldador.mozabook.ui.log.LogsActivity;
import eu.weldador.mozabook.ui.log.LogsActivity_MembersInjector;
import eu.weldador.mozabook.ui.login.LoginActivity;
import eu.weldador.mozabook.ui.login.LoginActivity_MembersInjector;
import eu.weldador.mozabook.ui.login.ProductionLoginPresenter;
import eu.weldador.mozabook.utils.schedulers.MbSchedulerProvider;

/**
 * The subcomponents and factories are static nested classes, so none of them has a hidden outer
 * instance. Each carries the AppComponentImpl it was created with, and every application-level
 * dependency is read from that reference.
 */
public final class DaggerAppComponent {

    /**
     * Lives for one LogsActivity injection. It is also the parent of the log files list fragment
     * subcomponents, which receive this instance through the factories set up in initialize.
     */
    private static final class LogsActivitySubcomponentImpl implements ActivityBuilder_BindClassworkLogActivity.LogsActivitySubcomponent {

        private final AppComponentImpl appComponentImpl;

        /**
         * Inside the anonymous Provider classes below, this refers to the provider, not the
         * subcomponent. This field lets those providers hand the enclosing subcomponent to the
         * child factories without a qualified this.
         */
        private final LogsActivitySubcomponentImpl logsActivitySubcomponentImpl = this;

        /**
         * Stays null until initialize runs. Its get never caches, so each call returns a new
         * LogFilesListFragmentSubcomponentFactory tied to this activity subcomponent.
         */
        private Provider<ClassworkLogFragmentsModule_ProvideClassworkLogFilesListFragment.LogFilesListFragmentSubcomponent.Factory>
                logFilesListFragmentSubcomponentFactoryProvider;

        /**
         * Works like the list fragment provider but yields DisplayLogFragmentSubcomponentFactory
         * instances, again one new factory per get call.
         */
        private Provider<ClassworkLogFragmentsModule_ProvideDisplayClassworkLogFragment.DisplayLogFragmentSubcomponent.Factory>
                displayLogFragmentSubcomponentFactoryProvider;

        /**
         * Only LogsActivitySubcomponentFactory.create calls this, after it has checked that the
         * activity is not null.
         */
        private LogsActivitySubcomponentImpl(
                AppComponentImpl appComponentImpl, LogsActivity logsActivity) {
            this.appComponentImpl = appComponentImpl;

            // Must run in the constructor so that both fragment factory providers exist before
            // anything asks this subcomponent for fragment injection.
            initialize(logsActivity);
        }

        private void initialize(final LogsActivity logsActivity) {
            // The provider is written out by hand instead of being a stored factory instance. The
            // factory object is therefore built only when a fragment of this activity actually
            // needs injecting.
            this.logFilesListFragmentSubcomponentFactoryProvider =
                    new Provider<
                            ClassworkLogFragmentsModule_ProvideClassworkLogFilesListFragment
                                    .LogFilesListFragmentSubcomponent.Factory>() {
                        @Override
                        public ClassworkLogFragmentsModule_ProvideClassworkLogFilesListFragment
                                        .LogFilesListFragmentSubcomponent.Factory
                                get() {
                            return new LogFilesListFragmentSubcomponentFactory(
                                    appComponentImpl, logsActivitySubcomponentImpl);
                        }
                    };
            this.displayLogFragmentSubcomponentFactoryProvider =
                    new Provider<
                            ClassworkLogFragmentsModule_ProvideDisplayClassworkLogFragment
                                    .DisplayLogFragmentSubcomponent.Factory>() {
                        @Override
                        public ClassworkLogFragmentsModule_ProvideDisplayClassworkLogFragment
                                        .DisplayLogFragmentSubcomponent.Factory
                                get() {
                            return new DisplayLogFragmentSubcomponentFactory(
                                    appComponentImpl, logsActivitySubcomponentImpl);
                        }
                    };
        }

        /**
         * Entry point used for the activity. It delegates to injectLogsActivity and drops the
         * returned instance, because the fields are set on the object that was passed in.
         */
        @Override
        public void inject(LogsActivity logsActivity) {
            injectLogsActivity(logsActivity);
        }

        /**
         * Sets the API field after the use case has been constructed and returns the same
         * instance, so the call can wrap a freshly built use case in one expression.
         */
        private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
            AutoLoginUseCase_MembersInjector.injectApi(
                    instance, appComponentImpl.mozaWebApiProvider.get());
            return instance;
        }

        /**
         * Fills the BaseActivity fields first and the LogsActivity-specific fragment injector
         * last. The order follows the class hierarchy, so subclass members see the base members
         * already set.
         */
        private LogsActivity injectLogsActivity(LogsActivity instance) {
            // DoubleCheck.lazy wraps the provider in a Lazy that calls get at most once, on first
            // use, and then returns the cached value. The classwork helper is therefore not
            // created until the activity first reads it.
            BaseActivity_MembersInjector.injectClassworkHelper(
                    instance, DoubleCheck.lazy(appComponentImpl.classworkHelperProvider));
            BaseActivity_MembersInjector.injectLazyClassworkServerPreferences(
                    instance,
                    DoubleCheck.lazy(appComponentImpl.classworkServerPreferencesProvider));
            // Plain get calls resolve their dependency right now, during injection, unlike the
            // lazy classwork and license fields above.
            BaseActivity_MembersInjector.injectFileManager(
                    instance, appComponentImpl.fileManagerProvider.get());
            BaseActivity_MembersInjector.injectMozaBookDao(
                    instance, appComponentImpl.provideMozaBookDaoProvider.get());
            BaseActivity_MembersInjector.injectApi(
                    instance, appComponentImpl.mozaWebApiProvider.get());
            BaseActivity_MembersInjector.injectApiHelper(
                    instance, appComponentImpl.apiHelperProvider.get());
            BaseActivity_MembersInjector.injectLicensesRepository(
                    instance, DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider));
            BaseActivity_MembersInjector.injectUserRepository(
                    instance, appComponentImpl.userRepositoryProvider.get());
            BaseActivity_MembersInjector.injectLoginRepository(
                    instance, appComponentImpl.loginRepositoryProvider.get());
            BaseActivity_MembersInjector.injectEventBus(
                    instance, appComponentImpl.provideEventBusProvider.get());
            BaseActivity_MembersInjector.injectConnectivityPublisher(
                    instance, appComponentImpl.networkConnectivityPublisherProvider.get());
            // A new MbSchedulerProvider is built on every injection instead of being taken from an
            // application provider, so two activities never share this object.
            BaseActivity_MembersInjector.injectSchedulerProvider(
                    instance, new MbSchedulerProvider());
            BaseActivity_MembersInjector.injectMozaBookLogger(
                    instance, appComponentImpl.mozaBookLoggerProvider.get());
            BaseActivity_MembersInjector.injectEventLogger(
                    instance, appComponentImpl.eventLoggerProvider.get());
            BaseActivity_MembersInjector.injectAnalyticsUtil(
                    instance, appComponentImpl.provideAnalyticsProvider.get());
            BaseActivity_MembersInjector.injectExtrasDao(
                    instance, appComponentImpl.provideExtrasDaoProvider.get());
            BaseActivity_MembersInjector.injectMbSessionId(
                    instance, appComponentImpl.provideMbSessionIdProvider.get());
            BaseActivity_MembersInjector.injectExtraPlayerFactory(
                    instance, appComponentImpl.extraPlayerFactoryProvider.get());
            BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
            BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(
                    instance, phpSessionRemoteDataSource());
            // Gives the activity the dispatching injector that fragments use to find their
            // subcomponent factories. LogFilesListFragment injection later asks this subcomponent
            // for the same kind of injector.
            LogsActivity_MembersInjector.injectFragmentInjector(
                    instance, dispatchingAndroidInjectorOfObject());
            return instance;
        }
    }

    /**
     * Holds only the application component, and creates one LogsActivitySubcomponentImpl for each
     * activity it is given.
     */
    private static final class LogsActivitySubcomponentFactory
            implements ActivityBuilder_BindClassworkLogActivity.LogsActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private LogsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ActivityBuilder_BindClassworkLogActivity.LogsActivitySubcomponent create(
                LogsActivity activity) {
            // Dagger's checkNotNull throws NullPointerException for a null activity, so no
            // subcomponent is built for null input.
            Preconditions.checkNotNull(activity);
            return new LogsActivitySubcomponentImpl(appComponentImpl, activity);
        }
    }

    /**
     * Subcomponent for one LoginActivity injection. Unlike the log screen it builds a chain of
     * login use cases, and it creates the logout use case only on demand.
     */
    private static final class LoginActivitySubcomponentImpl
            implements ActivityBuilder_BindLoginActivity.LoginActivitySubcomponent {

        private final AppComponentImpl appComponentImpl;

        private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl = this;

        /**
         * Assigned in initialize from LogoutUseCase_Factory, and used only through a
         * DoubleCheck.lazy wrapper in productionLoginPresenter.
         */
        private Provider<LogoutUseCase> logoutUseCaseProvider;

        /**
         * The constructor stores the parent and runs initialize, so logoutUseCaseProvider is set
         * before inject can reach productionLoginPresenter.
         */
        private LoginActivitySubcomponentImpl(
                AppComponentImpl appComponentImpl, LoginActivity loginActivity) {
            this.appComponentImpl = appComponentImpl;

            initialize(loginActivity);
        }

        /**
         * Builds a new GetAllBookUseCase on every call. It combines the shared book and download
         * repositories with a license use case from the parent and a new
         * MbBookWithDownloadAndLicenseDataMapper.
         */
        private GetAllBookUseCase getAllBookUseCase() {
            return new GetAllBookUseCase(appComponentImpl.booksRepositoryProvider.get(),
                    appComponentImpl.downloadedBooksRepositoryProvider.get(),
                    appComponentImpl.getBookLicensesUseCase(),
                    new MbBookWithDownloadAndLicenseDataMapper());
        }

        /**
         * Wraps a fresh GetAllBookUseCase, so no two GetDownloadedBooksUseCase instances share a
         * book use case.
         */
        private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
            return new GetDownloadedBooksUseCase(getAllBookUseCase());
        }

        /**
         * End of a three-step chain in which each call builds all its links anew. One call creates
         * one GetAllBookUseCase, one GetDownloadedBooksUseCase and one LogDownloadedBooksUseCase.
         */
        private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
            return new LogDownloadedBooksUseCase(getDownloadedBooksUseCase(),
                    appComponentImpl.mozaBookLoggerProvider.get());
        }

        /**
         * Builds the password login use case. The license repository and event logger are passed
         * as Lazy wrappers, so neither is resolved while the login screen is being injected.
         */
        private LoginUseCase loginUseCase() {
            return new LoginUseCase(appComponentImpl.loginRepositoryProvider.get(),
                    appComponentImpl.userRepositoryProvider.get(),
                    logDownloadedBooksUseCase(),
                    DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider),
                    appComponentImpl.logEndpointsRepository(),
                    appComponentImpl.mozaBookLoggerProvider.get(),
                    DoubleCheck.lazy(appComponentImpl.eventLoggerProvider));
        }

        /**
         * Gathers the application version and server preferences from parent providers into a new
         * use case for each presenter.
         */
        private GetAppVersionAndServerInfoUseCase getAppVersionAndServerInfoUseCase() {
            return new GetAppVersionAndServerInfoUseCase(
                    appComponentImpl.provideApplicationVersionProvider.get(),
                    appComponentImpl.provideServerPreferencesProvider.get());
        }

        /**
         * Takes the same repositories and logger as loginUseCase but neither the endpoint
         * repository nor the event logger. It calls logDownloadedBooksUseCase itself and so gets
         * its own separate book chain.
         */
        private OAuthLoginUseCase oAuthLoginUseCase() {
            return new OAuthLoginUseCase(appComponentImpl.loginRepositoryProvider.get(),
                    appComponentImpl.userRepositoryProvider.get(),
                    logDownloadedBooksUseCase(),
                    DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider),
                    appComponentImpl.mozaBookLoggerProvider.get());
        }

        /**
         * Builds the presenter together with all its per-call use cases. Because loginUseCase and
         * oAuthLoginUseCase each build a chain, one call creates two instances each of
         * GetAllBookUseCase, GetDownloadedBooksUseCase and LogDownloadedBooksUseCase. The logout
         * use case is passed as a Lazy and is built only when the presenter first calls get on it.
         */
        private ProductionLoginPresenter productionLoginPresenter() {
            return new ProductionLoginPresenter(
                    loginUseCase(),
                    DoubleCheck.lazy(logoutUseCaseProvider),
                    appComponentImpl.mozaWebApiProvider.get(),
                    getAppVersionAndServerInfoUseCase(),
                    appComponentImpl.mozaBookLoggerProvider.get(),
                    appComponentImpl.apiHelperProvider.get(),
                    appComponentImpl.providesMbSchedulerProvider.get(),
                    oAuthLoginUseCase(),
                    appComponentImpl.provideGsonProvider.get());
        }

        /**
         * Builds the logout provider from twelve parent providers without calling any of them.
         * Nothing the logout use case depends on is resolved until the Lazy in the presenter is
         * first used.
         */
        private void initialize(final LoginActivity loginActivity) {
            this.logoutUseCaseProvider =
                    LogoutUseCase_Factory.create(
                            appComponentImpl.loginRepositoryProvider,
                            appComponentImpl.userRepositoryProvider,
                            appComponentImpl.bookletsRepositoryProvider,
                            appComponentImpl.licensesRepositoryProvider,
                            appComponentImpl.searchManagerProvider,
                            appComponentImpl.provideDeleteHomeworkNotificationUseCaseProvider,
                            appComponentImpl.mozaWebApiProvider,
                            appComponentImpl.classworkHelperProvider,
                            appComponentImpl.provideEventBusProvider,
                            appComponentImpl.mozaBookLoggerProvider,
                            appComponentImpl.eventLoggerProvider,
                            appComponentImpl.providesMbSchedulerProvider);
        }

        /**
         * Runs injectLoginActivity on the given activity. Each call builds a new presenter and a
         * new use case chain.
         */
        @Override
        public void inject(LoginActivity activity) {
            injectLoginActivity(activity);
        }

        /**
         * Sets the LoginActivity fields. The presenter is the only value created here per
         * injection; the other values come from parent providers.
         */
        private LoginActivity injectLoginActivity(LoginActivity instance) {
            LoginActivity_MembersInjector.injectMozaBookDao(
                    instance, appComponentImpl.provideMozaBookDaoProvider.get());
            LoginActivity_MembersInjector.injectMozaWebApi(
                    instance, appComponentImpl.mozaWebApiProvider.get());
            // Calls productionLoginPresenter, so every login screen injection gets its own
            // presenter with separate use cases.
            LoginActivity_MembersInjector.injectPresenter(instance, productionLoginPresenter());
            LoginActivity_MembersInjector.injectMozaBookLogger(
                    instance, appComponentImpl.mozaBookLoggerProvider.get());
            LoginActivity_MembersInjector.injectAnalyticsUtil(
                    instance, appComponentImpl.provideAnalyticsProvider.get());
            LoginActivity_MembersInjector.injectApiHelper(
                    instance, appComponentImpl.apiHelperProvider.get());
            LoginActivity_MembersInjector.injectLatestAppVersionCodePreference(
                    instance, appComponentImpl.provideLastAppVersionCodeProvider.get());
            LoginActivity_MembersInjector.injectVersionInfo(
                    instance, appComponentImpl.provideVersionInfoProvider.get());
            return instance;
        }
    }

    /**
     * Holds only the application component, and returns a new login subcomponent for each non-null
     * activity.
     */
    private static final class LoginActivitySubcomponentFactory
            implements ActivityBuilder_BindLoginActivity.LoginActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private LoginActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ActivityBuilder_BindLoginActivity.LoginActivitySubcomponent create(
                LoginActivity activity) {
            // Throws NullPointerException before any subcomponent is built if the activity is
            // null.
            Preconditions.checkNotNull(activity);
            return new LoginActivitySubcomponentImpl(appComponentImpl, activity);
        }
    }

    /**
     * Subcomponent for one LogFilesListFragment. It holds both the application component and the
     * owning log activity subcomponent, so it can reach bindings at both levels.
     */
    private static final class LogFilesListFragmentSubcomponentImpl
            implements ClassworkLogFragmentsModule_ProvideClassworkLogFilesListFragment
                    .LogFilesListFragmentSubcomponent {

        private final AppComponentImpl appComponentImpl;

        /**
         * Gives access to the activity-level dispatching injector that the fragment receives
         * during injection.
         */
        private final LogsActivitySubcomponentImpl logsActivitySubcomponentImpl;

        private final LogFilesListFragmentSubcomponentImpl logFilesListFragmentSubcomponentImpl =
                this;

        /**
         * Stores only the two parent components; the fragment object is not kept in a field.
         */
        private LogFilesListFragmentSubcomponentImpl(
                AppComponentImpl appComponentImpl,
                LogsActivitySubcomponentImpl logsActivitySubcomponentImpl,
                LogFilesListFragment logFilesListFragment) {
            this.appComponentImpl = appComponentImpl;
            this.logsActivitySubcomponentImpl = logsActivitySubcomponentImpl;
        }

        /**
         * Builds a new ClassworkLogPresenter for each injection around the application's shared
         * file manager, so fragments never share a presenter.
         */
        private ClassworkLogPresenter classworkLogPresenter() {
            return new ClassworkLogPresenter(appComponentImpl.fileManagerProvider.get());
        }

        /**
         * Delegates to injectLogFilesListFragment and drops the returned instance, since the
         * fields are set on the object passed in.
         */
        @Override
        public void inject(LogFilesListFragment logFilesListFragment) {
            injectLogFilesListFragment(logFilesListFragment);
        }

        /**
         * Fills the fields in class-hierarchy order: the DaggerFragment injector first, then the
         * BaseFragment fields, then the LogFilesListFragment presenter.
         */
        private LogFilesListFragment injectLogFilesListFragment(LogFilesListFragment instance) {
            // Takes its dispatching injector from the parent activity subcomponent, so nested
            // fragment injection resolves through the log activity's bindings.
            DaggerFragment_MembersInjector.injectAndroidInjector(
                    instance, logsActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            BaseFragment_MembersInjector.injectAnalyticsUtil(
                    instance, appComponentImpl.provideAnalyticsProvider.get());
            BaseFragment_MembersInjector.injectFileManager(
                    instance, appComponentImpl.fileManagerProvider.get());
            BaseFragment_MembersInjector.injectMozaBookLogger(
                    instance, appComponentImpl.mozaBookLoggerProvider.get());
            LogFilesListFragment_MembersInjector.injectPresenter(instance, classworkLogPresenter());
            return instance;
        }
    }

    /**
     * Created through the provider set up in LogsActivitySubcomponentImpl.initialize, and carries
     * that activity subcomponent into every fragment subcomponent it builds.
     */
    private static final class LogFilesListFragmentSubcomponentFactory
            implements ClassworkLogFragmentsModule_ProvideClassworkLogFilesListFragment
                    .LogFilesListFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private final LogsActivitySubcomponentImpl logsActivitySubcomponentImpl;

        private LogFilesListFragmentSubcomponentFactory(
                AppComponentImpl appComponentImpl,
                LogsActivitySubcomponentImpl logsActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.logsActivitySubcomponentImpl = logsActivitySubcomponentImpl;
        }

        @Override
        public ClassworkLogFragmentsModule_ProvideClassworkLogFilesListFragment
                        .LogFilesListFragmentSubcomponent
                create(LogFilesListFragment fragment) {
            // A null fragment causes NullPointerException here, so no fragment subcomponent is
            // built for null input.
            Preconditions.checkNotNull(fragment);
            return new LogFilesListFragmentSubcomponentImpl(
                    appComponentImpl, logsActivitySubcomponentImpl, fragment);
        }
    }

    /**
     * Subcomponent for one LocalImageViewerActivity injection. It repeats the full BaseActivity
     * wiring and builds its own auto-login and PHP session objects.
     */
    private static final class LocalImageViewerActivitySubcomponentImpl
            implements ActivityBuilder_BindLocalImageViewerActivity.LocalImageViewerActivitySubcomponent {

        private final AppComponentImpl appComponentImpl;

        private final LocalImageViewerActivitySubcomponentImpl
                localImageViewerActivitySubcomponentImpl = this;

        private LocalImageViewerActivitySubcomponentImpl(
                AppComponentImpl appComponentImpl,
                LocalImageViewerActivity activity) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Same construction as the login subcomponent's version. It builds a new book use case
         * from parent repositories and a new mapper on every call, without sharing across
         * subcomponents.
         */
        private GetAllBookUseCase getAllBookUseCase() {
            return new GetAllBookUseCase(
                    appComponentImpl.booksRepositoryProvider.get(),
                    appComponentImpl.downloadedBooksRepositoryProvider.get(),
                    appComponentImpl.getBookLicensesUseCase(),
                    new MbBookWithDownloadAndLicenseDataMapper());
        }

        /**
         * Wraps a freshly built GetAllBookUseCase, one per call.
         */
        private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
            return new GetDownloadedBooksUseCase(getAllBookUseCase());
        }

        /**
         * Each call builds a whole new chain: a GetAllBookUseCase, a GetDownloadedBooksUseCase and
         * this logging use case, with the shared logger.
         */
        private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
            return new LogDownloadedBooksUseCase(
                    getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
        }

        /**
         * Construction runs in two steps. newInstance passes the constructor arguments, including
         * a Lazy license repository and a fresh book-logging chain, and injectAutoLoginUseCase
         * then sets the API field. Without the second step the API field would never be assigned.
         */
        private AutoLoginUseCase autoLoginUseCase() {
            return injectAutoLoginUseCase(
                    AutoLoginUseCase_Factory.newInstance(
                            appComponentImpl.loginRepositoryProvider.get(),
                            appComponentImpl.userRepositoryProvider.get(),
                            DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider),
                            appComponentImpl.provideLastAppVersionCodeProvider.get(),
                            appComponentImpl.logEndpointsRepository(),
                            logDownloadedBooksUseCase()));
        }

        /**
         * Builds a new data source on each injection from the shared web API and the PHP session
         * data source provider.
         */
        private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
            return new PhpSessionRemoteDataSource(
                    appComponentImpl.mozaWebApiProvider.get(),
                    appComponentImpl.phpSessionDataSourceProvider.get());
        }

        /**
         * Delegates to injectLocalImageViewerActivity. Each call builds a new auto-login use case
         * and a new PHP session data source.
         */
        @Override
        public void inject(LocalImageViewerActivity localImageViewerActivity) {
            injectLocalImageViewerActivity(localImageViewerActivity);
        }

        /**
         * Sets the API field after construction and returns the same instance. This lets
         * autoLoginUseCase wrap the newInstance result in one expression.
         */
        private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
            AutoLoginUseCase_MembersInjector.injectApi(
                    instance, appComponentImpl.mozaWebApiProvider.get());
            return instance;
        }

        /**
         * Runs the same BaseActivity steps as the log screen, then adds the two
         * ImageViewerActivity pencil preferences last.
         */
        private LocalImageViewerActivity injectLocalImageViewerActivity(
                LocalImageViewerActivity instance) {
            BaseActivity_MembersInjector.injectClassworkHelper(
                    instance, DoubleCheck.lazy(appComponentImpl.classworkHelperProvider));
            BaseActivity_MembersInjector.injectLazyClassworkServerPreferences(
                    instance,
                    DoubleCheck.lazy(appComponentImpl.classworkServerPreferencesProvider));
            BaseActivity_MembersInjector.injectFileManager(
                    instance, appComponentImpl.fileManagerProvider.get());
            BaseActivity_MembersInjector.injectMozaBookDao(
                    instance, appComponentImpl.provideMozaBookDaoProvider.get());
            BaseActivity_MembersInjector.injectApi(
                    instance, appComponentImpl.mozaWebApiProvider.get());
            BaseActivity_MembersInjector.injectApiHelper(
                    instance, appComponentImpl.apiHelperProvider.get());
            BaseActivity_MembersInjector.injectLicensesRepository(
                    instance, DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider));
            BaseActivity_MembersInjector.injectUserRepository(
                    instance, appComponentImpl.userRepositoryProvider.get());
            BaseActivity_MembersInjector.injectLoginRepository(
                    instance, appComponentImpl.loginRepositoryProvider.get());
            BaseActivity_MembersInjector.injectEventBus(
                    instance, appComponentImpl.provideEventBusProvider.get());
            BaseActivity_MembersInjector.injectConnectivityPublisher(
                    instance, appComponentImpl.networkConnectivityPublisherProvider.get());
            BaseActivity_MembersInjector.injectSchedulerProvider(
                    instance, new MbSchedulerProvider());
            BaseActivity_MembersInjector.injectMozaBookLogger(
                    instance, appComponentImpl.mozaBookLoggerProvider.get());
            BaseActivity_MembersInjector.injectEventLogger(
                    instance, appComponentImpl.eventLoggerProvider.get());
            BaseActivity_MembersInjector.injectAnalyticsUtil(
                    instance, appComponentImpl.provideAnalyticsProvider.get());
            BaseActivity_MembersInjector.injectExtrasDao(
                    instance, appComponentImpl.provideExtrasDaoProvider.get());
            BaseActivity_MembersInjector.injectMbSessionId(
                    instance, appComponentImpl.provideMbSessionIdProvider.get());
            BaseActivity_MembersInjector.injectExtraPlayerFactory(
                    instance, appComponentImpl.extraPlayerFactoryProvider.get());
            // Each injection builds its own AutoLoginUseCase through the two-step path in
            // autoLoginUseCase, so screens never share one.
            BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
            BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(
                    instance, phpSessionRemoteDataSource());
            // Both pencil preferences come from the parent's namedIntPreferenceType2 and
            // namedIntPreferenceType3 and are resolved during injection.
            ImageViewerActivity_MembersInjector.injectPencilThickPreference(
                    instance, appComponentImpl.namedIntPreferenceType2());
            ImageViewerActivity_MembersInjector.injectPencilColorPreference(
                    instance, appComponentImpl.namedIntPreferenceType3());
            return instance;
        }
    }

    /**
     * Holds only the application component, and creates one image viewer subcomponent for each
     * non-null activity.
     */
    private static final class LocalImageViewerActivitySubcomponentFactory
            implements ActivityBuilder_BindLocalImageViewerActivity
            .LocalImageViewerActivitySubcomponent.Factory {

        private final AppComponentImpl appComponentImpl;

        private LocalImageViewerActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ActivityBuilder_BindLocalImageViewerActivity
                .LocalImageViewerActivitySubcomponent
                create(LocalImageViewerActivity activity) {
            // Throws NullPointerException for a null activity before any subcomponent is built.
            Preconditions.checkNotNull(activity);
            return new LocalImageViewerActivitySubcomponentImpl(appComponentImpl, activity);
        }
    }
}
