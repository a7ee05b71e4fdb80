/*
 * Wires app-wide dependencies into individual screens through per-screen subcomponents that hold
 * only a reference to the shared AppComponentImpl. A factory checks the screen instance for null
 * and builds the matching subcomponent. The subcomponent's inject call then assigns fields in a
 * fixed order: BaseActivity members first, then navigation or screen-specific members. Values come
 * either from app-level providers read at injection time or from use-case graphs that the
 * subcomponent rebuilds on every call. Fragment subcomponents keep a reference to their parent
 * activity subcomponent, so the parent's dispatching injector serves nested fragments.
 */
package eu.weldador.mozabook.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import eu.weldador.mozabook.data.login.PhpSessionRemoteDataSource;
import eu.weldador.mozabook.data.mappers.MbBookWithDownloadAndLicenseDataMapper;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindSearchInstituteActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindSettingsActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindSplashActivity;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase_Factory;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase_MembersInjector;
import eu.weldador.mozabook.domain.logout.LogoutUseCase;
import eu.weldador.mozabook.domain.publications.GetAllBookUseCase;
import eu.weldador.mozabook.domain.publications.GetDownloadedBooksUseCase;
import eu.weldador.mozabook.domain.publications.GetUpdatableBooksUseCase;
import eu.weldador.mozabook.domain.publications.LogDownloadedBooksUseCase;
import eu.weldador.mozabook.domain.publications.RefreshPublicationsUseCase;
import eu.weldador.mozabook.ui.BaseActivity_MembersInjector;
import eu.weldador.mozabook.ui.BaseNavigationActivity_MembersInjector;
import eu.weldador.mozabook.ui.SettingsActivity;
import eu.weldador.mozabook.ui.SettingsActivity_MembersInjector;
import eu.weldador.mozabook.ui.common.navigation.NavigationPresenter;
import eu.weldador.mozabook.ui.homeworknotifications.HomeworkNotificationsActivity;
import eu.weldador.mozabook.ui.homeworknotifications.HomeworkNotificationsActivity_SettingsFragment_MembersInjector;
import eu.weldador.mozabook.ui.homeworknotifications.HomeworkNotificationsModule_ProvideNotificationsSettings;
import eu.weldador.mozabook.ui.homeworknotifications.HomeworkNotificationsPresenter;
import eu.weldador.mozabook.ui.institutions.SearchInstitutionActivity;
import eu.weldador.mozabook.ui.institutions.SearchInstitutionPresenter;
import eu.weldador.mozabook.ui.splash.SplashActivity;
import eu.weldador.mozabook.ui.splash.SplashActivity_MembersInjector;
import eu.weldador.mozabook.utils.schedulers.MbSchedulerProvider;

/**
 * Outer holder for the per-screen subcomponent and factory classes; each nested class takes an
 * AppComponentImpl and reads its providers directly rather than copying them.
 */
public final class DaggerAppComponent {
  /**
   * Builds and injects a SplashActivity, combining the BaseActivity field set with the splash
   * screen's own presenter, QR-code use case, properties and schedulers.
   */
  private static final class SplashActivitySubcomponentImpl implements ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent {
    /**
     * Source of every app-level provider used below; calls into this subcomponent read it on each
     * injection rather than caching values here.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Runs the BaseActivity injectors before the SplashActivity ones, so superclass fields are
     * assigned before subclass fields; the same instance is returned to allow chaining.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // DoubleCheck.lazy defers the provider call until the activity first calls get() on the
      // Lazy, then memoizes that value, so the classwork helper is never created for a screen that
      // never touches it.
      BaseActivity_MembersInjector.injectClassworkHelper(instance, DoubleCheck.lazy(appComponentImpl.classworkHelperProvider));
      BaseActivity_MembersInjector.injectLazyClassworkServerPreferences(instance, DoubleCheck.lazy(appComponentImpl.classworkServerPreferencesProvider));
      // Plain get() calls resolve the dependency right now; whether the activity receives a shared
      // or a fresh object depends on how AppComponentImpl binds that provider.
      BaseActivity_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      BaseActivity_MembersInjector.injectMozaBookDao(instance, appComponentImpl.provideMozaBookDaoProvider.get());
      BaseActivity_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      BaseActivity_MembersInjector.injectApiHelper(instance, appComponentImpl.apiHelperProvider.get());
      BaseActivity_MembersInjector.injectLicensesRepository(instance, DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider));
      BaseActivity_MembersInjector.injectUserRepository(instance, appComponentImpl.userRepositoryProvider.get());
      BaseActivity_MembersInjector.injectLoginRepository(instance, appComponentImpl.loginRepositoryProvider.get());
      BaseActivity_MembersInjector.injectEventBus(instance, appComponentImpl.provideEventBusProvider.get());
      BaseActivity_MembersInjector.injectConnectivityPublisher(instance, appComponentImpl.networkConnectivityPublisherProvider.get());
      // A new MbSchedulerProvider is constructed for every injection here, unlike the
      // injectSchedulers call below, which reads providesMbSchedulerProvider instead.
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, new MbSchedulerProvider());
      BaseActivity_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      BaseActivity_MembersInjector.injectEventLogger(instance, appComponentImpl.eventLoggerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectExtrasDao(instance, appComponentImpl.provideExtrasDaoProvider.get());
      BaseActivity_MembersInjector.injectMbSessionId(instance, appComponentImpl.provideMbSessionIdProvider.get());
      BaseActivity_MembersInjector.injectExtraPlayerFactory(instance, appComponentImpl.extraPlayerFactoryProvider.get());
      // The auto-login use case and its downstream book-logging chain are built fresh for each
      // injected activity.
      BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
      BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSource());
      // Screen-specific members are set only after all BaseActivity members, so the presenter and
      // other splash fields land on an instance whose base fields are already filled.
      SplashActivity_MembersInjector.injectPresenter(instance, splashPresenter());
      SplashActivity_MembersInjector.injectGetQrCodeListUseCase(instance, getQrCodeListUseCase());
      SplashActivity_MembersInjector.injectAppProperties(instance, appComponentImpl.provideAppPropertiesProvider.get());
      SplashActivity_MembersInjector.injectClassworkServerPreferences(instance, appComponentImpl.classworkServerPreferences());
      SplashActivity_MembersInjector.injectSchedulers(instance, appComponentImpl.providesMbSchedulerProvider.get());
      // Returning the instance lets the caller use the injected object directly; the void inject
      // path ignores it.
      return instance;
    }
  }

  /**
   * Creates a splash subcomponent per SplashActivity instance, passing along only the shared app
   * component.
   */
  private static final class SplashActivitySubcomponentFactory implements ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SplashActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent create(SplashActivity splashActivity) {
      // Rejects a null activity with a NullPointerException before any subcomponent is
      // constructed.
      Preconditions.checkNotNull(splashActivity);
      return new SplashActivitySubcomponentImpl(appComponentImpl, splashActivity);
    }
  }

  /**
   * Injects the SettingsFragment nested in HomeworkNotificationsActivity, drawing on both the app
   * component and the enclosing activity subcomponent.
   */
  private static final class SettingsFragmentSubcomponentImpl implements HomeworkNotificationsModule_ProvideNotificationsSettings.SettingsFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * Parent activity subcomponent whose dispatching injector is handed to the fragment, so
     * objects the fragment injects resolve through the activity's bindings.
     */
    private final HomeworkNotificationsActivitySubcomponentImpl homeworkNotificationsActivitySubcomponentImpl;

    private final SettingsFragmentSubcomponentImpl settingsFragmentSubcomponentImpl = this;

    /**
     * The fragment argument is accepted to match the factory contract but is not stored; only the
     * two component references are kept.
     */
    private SettingsFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        HomeworkNotificationsActivitySubcomponentImpl homeworkNotificationsActivitySubcomponentImpl,
        HomeworkNotificationsActivity.SettingsFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.homeworkNotificationsActivitySubcomponentImpl = homeworkNotificationsActivitySubcomponentImpl;
    }

    /**
     * Builds a new presenter on every call from the app component's create and delete
     * homework-notification use cases plus its scheduler provider.
     */
    private HomeworkNotificationsPresenter homeworkNotificationsPresenter() {
      return new HomeworkNotificationsPresenter(
          appComponentImpl.createHomeworkNotificationUseCase(),
          appComponentImpl.deleteHomeworkNotificationsUseCase(),
          appComponentImpl.providesMbSchedulerProvider.get());
    }

    /**
     * Entry point the fragment's injector calls; the returned instance from injectSettingsFragment
     * is discarded.
     */
    @Override
    public void inject(HomeworkNotificationsActivity.SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    /**
     * Assigns the android injector before the presenter; both fields are filled on every call, and
     * each call yields a new presenter.
     */
    private HomeworkNotificationsActivity.SettingsFragment injectSettingsFragment(HomeworkNotificationsActivity.SettingsFragment instance) {
      // Uses the activity subcomponent's dispatching injector rather than the app component's, in
      // contrast to SettingsActivity, which receives the app-level one.
      HomeworkNotificationsActivity_SettingsFragment_MembersInjector.injectAndroidInjector(instance, homeworkNotificationsActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      HomeworkNotificationsActivity_SettingsFragment_MembersInjector.injectPresenter(instance, homeworkNotificationsPresenter());
      return instance;
    }
  }

  /**
   * Captures both the app component and the parent activity subcomponent so that every fragment
   * subcomponent it creates shares the same parent.
   */
  private static final class SettingsFragmentSubcomponentFactory implements HomeworkNotificationsModule_ProvideNotificationsSettings.SettingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final HomeworkNotificationsActivitySubcomponentImpl homeworkNotificationsActivitySubcomponentImpl;

    private SettingsFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        HomeworkNotificationsActivitySubcomponentImpl homeworkNotificationsActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.homeworkNotificationsActivitySubcomponentImpl = homeworkNotificationsActivitySubcomponentImpl;
    }

    @Override
    public HomeworkNotificationsModule_ProvideNotificationsSettings.SettingsFragmentSubcomponent create(HomeworkNotificationsActivity.SettingsFragment fragment) {
      // A null fragment throws here, so SettingsFragmentSubcomponentImpl never receives a null
      // fragment argument.
      Preconditions.checkNotNull(fragment);
      return new SettingsFragmentSubcomponentImpl(appComponentImpl, homeworkNotificationsActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Injects SettingsActivity with BaseActivity members, a navigation presenter and the app-level
   * fragment injector, rebuilding the use-case graphs it needs on every call.
   */
  private static final class SettingsActivitySubcomponentImpl implements ActivityBuilder_BindSettingsActivity.SettingsActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl = this;

    /**
     * The activity argument is not kept; the subcomponent depends only on the app component after
     * construction.
     */
    private SettingsActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl, SettingsActivity settingsActivity) {

      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Combines the books repository, the downloaded-books repository, the app's book-license use
     * case and a new mapper into a fresh GetAllBookUseCase on each call.
     */
    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(
          appComponentImpl.booksRepositoryProvider.get(),
          appComponentImpl.downloadedBooksRepositoryProvider.get(),
          appComponentImpl.getBookLicensesUseCase(),
          new MbBookWithDownloadAndLicenseDataMapper());
    }

    /**
     * Each call creates its own GetAllBookUseCase underneath, so two callers never share one.
     */
    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    /**
     * Chain built here is LogDownloadedBooksUseCase over GetDownloadedBooksUseCase over
     * GetAllBookUseCase, paired with the app logger.
     */
    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(
          getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
    }

    /**
     * Sets the api member after construction; the AutoLoginUseCase constructor therefore runs
     * before this field is assigned.
     */
    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    /**
     * Constructs via AutoLoginUseCase_Factory with the login and user repositories, a lazy
     * licenses repository, the last app version code, the log-endpoints repository and a freshly
     * built logging chain, then applies member injection.
     */
    private AutoLoginUseCase autoLoginUseCase() {
      return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(), logDownloadedBooksUseCase()));
    }

    /**
     * Pairs the web API with the app's PHP session data source; a new PhpSessionRemoteDataSource
     * is made for each injection.
     */
    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
    }

    /**
     * Passes the licenses repository and classwork helper as Lazy wrappers, so building a
     * LogoutUseCase does not force them to be created; every other argument is resolved
     * immediately.
     */
    private LogoutUseCase logoutUseCase() {
      return new LogoutUseCase(
          appComponentImpl.loginRepositoryProvider.get(),
          appComponentImpl.userRepositoryProvider.get(),
          appComponentImpl.bookletsRepositoryProvider.get(),
          DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider),
          appComponentImpl.searchManagerProvider.get(),
          appComponentImpl.deleteHomeworkNotificationsUseCase(),
          appComponentImpl.mozaWebApiProvider.get(),
          DoubleCheck.lazy(appComponentImpl.classworkHelperProvider),
          appComponentImpl.provideEventBusProvider.get(),
          appComponentImpl.mozaBookLoggerProvider.get(),
          appComponentImpl.eventLoggerProvider.get(),
          appComponentImpl.providesMbSchedulerProvider.get());
    }

    /**
     * Each call builds its own LogoutUseCase for the navigation presenter, along with the api
     * helper, login repository, server preferences and the named int preference from the app
     * component.
     */
    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(appComponentImpl.apiHelperProvider.get(), appComponentImpl.loginRepositoryProvider.get(), logoutUseCase(), appComponentImpl.provideServerPreferencesProvider.get(), appComponentImpl.namedIntPreferenceType());
    }

    /**
     * Order is BaseActivity members, then BaseNavigationActivity's presenter, then
     * SettingsActivity's fragment injector.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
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
      // Rebuilds the auto-login chain for this activity, independent of any chain built for
      // another screen.
      BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
      BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSource());
      // Navigation presenter comes from navigationPresenter(), which creates a new LogoutUseCase
      // each time.
      BaseNavigationActivity_MembersInjector.injectNavPresenter(instance, navigationPresenter());
      // The app component's dispatching injector is passed, so fragments of this activity are
      // resolved against app-level bindings.
      SettingsActivity_MembersInjector.injectFragmentInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }

    /**
     * Public injection entry point; it delegates and discards the returned instance.
     */
    @Override
    public void inject(SettingsActivity settingsActivity) {
      injectSettingsActivity(settingsActivity);
    }
  }

  /**
   * Factory for settings subcomponents; it holds only the app component and creates one
   * subcomponent per call.
   */
  private static final class SettingsActivitySubcomponentFactory implements ActivityBuilder_BindSettingsActivity.SettingsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SettingsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindSettingsActivity.SettingsActivitySubcomponent create(SettingsActivity settingsActivity) {
      // A null activity throws NullPointerException here instead of reaching the subcomponent
      // constructor.
      Preconditions.checkNotNull(settingsActivity);
      return new SettingsActivitySubcomponentImpl(appComponentImpl, settingsActivity);
    }
  }

  /**
   * Injects SearchInstitutionActivity, building its presenter from region, admin, institute and
   * login repositories plus a publication-refresh use case.
   */
  private static final class SearchInstitutionActivitySubcomponentImpl implements ActivityBuilder_BindSearchInstituteActivity.SearchInstitutionActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SearchInstitutionActivitySubcomponentImpl searchInstitutionActivitySubcomponentImpl = this;

    /**
     * As with the other activity subcomponents, the activity instance is not stored.
     */
    private SearchInstitutionActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl,
        SearchInstitutionActivity searchInstitutionActivity) {

      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Same construction as in the settings subcomponent, but a separate copy, so instances are
     * never shared between the two screens.
     */
    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(
          appComponentImpl.booksRepositoryProvider.get(),
          appComponentImpl.downloadedBooksRepositoryProvider.get(),
          appComponentImpl.getBookLicensesUseCase(),
          new MbBookWithDownloadAndLicenseDataMapper());
    }

    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(
          getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
    }

    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    /**
     * Each call makes a new AutoLoginUseCase with its own GetDownloadedBooksUseCase, separate from
     * the one the refresh chain below builds.
     */
    private AutoLoginUseCase autoLoginUseCase() {
      return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(), logDownloadedBooksUseCase()));
    }

    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
    }

    /**
     * Wraps a newly built GetDownloadedBooksUseCase; it is the book-listing input for the refresh
     * use case.
     */
    private GetUpdatableBooksUseCase getUpdatableBooksUseCase() {
      return new GetUpdatableBooksUseCase(getDownloadedBooksUseCase());
    }

    /**
     * Mixes app-level repositories, the download manager, the file manager, the event bus and the
     * schedulers with a freshly built updatable-books chain; the licenses repository is resolved
     * eagerly here, while other constructors above receive it as a Lazy wrapper.
     */
    private RefreshPublicationsUseCase refreshPublicationsUseCase() {
      return new RefreshPublicationsUseCase(
          appComponentImpl.booksRepositoryProvider.get(),
          appComponentImpl.licensesRepositoryProvider.get(),
          appComponentImpl.downloadedBooksRepositoryProvider.get(),
          appComponentImpl.loginRepositoryProvider.get(),
          appComponentImpl.downloadManagerProvider.get(),
          getUpdatableBooksUseCase(),
          appComponentImpl.bookletsRepositoryProvider.get(),
          appComponentImpl.fileManagerProvider.get(),
          appComponentImpl.provideEventBusProvider.get(),
          appComponentImpl.providesMbSchedulerProvider.get());
    }

    /**
     * A new presenter, with a new RefreshPublicationsUseCase beneath it, is created for each
     * injection.
     */
    private SearchInstitutionPresenter searchInstitutionPresenter() {
      return new SearchInstitutionPresenter(appComponentImpl.regionRepositoryProvider.get(), appComponentImpl.regionAdminRepositoryProvider.get(), appComponentImpl.institutesRepositoryProvider.get(), appComponentImpl.loginRepositoryProvider.get(), refreshPublicationsUseCase(), appComponentImpl.providesMbSchedulerProvider.get());
    }

    /**
     * Injection entry point called with the activity; the returned instance from the delegate is
     * not used.
     */
    @Override
    public void inject(SearchInstitutionActivity searchInstitutionActivity) {
      injectSearchInstitutionActivity(searchInstitutionActivity);
    }
  }
}
