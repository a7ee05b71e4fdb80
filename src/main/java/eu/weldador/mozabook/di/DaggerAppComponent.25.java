/*
 * Assembles the app's Dagger dependency graph and the per-screen graphs that fill Android
 * activities and fragments. A Builder takes a ContextProvider and passes it, with new module
 * instances, to the application-wide AppComponentImpl. Every subcomponent keeps a reference to
 * that shared component and resolves its dependencies through its providers. Each factory rejects
 * a null screen and returns a subcomponent; calling inject on that subcomponent writes the
 * screen's fields through the member injectors. Use cases and presenters are rebuilt with new on
 * every call, so each injected screen gets its own copies. A screen's injected fields are only
 * usable after its subcomponent's inject has returned.
 */
package eu.weldador.mozabook.di;

import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import eu.weldador.mozabook.data.login.PhpSessionRemoteDataSource;
import eu.weldador.mozabook.data.mappers.MbBookWithDownloadAndLicenseDataMapper;
import eu.weldador.mozabook.data.mappers.MbBookletMapper;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindBookletInfoActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindChangePasswordActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindClassworkJoinActivity;
import eu.weldador.mozabook.di.modules.AppModule;
import eu.weldador.mozabook.di.modules.ClassworkPreferencesModule;
import eu.weldador.mozabook.di.modules.CoreModule;
import eu.weldador.mozabook.di.modules.CurrentUserPreferencesModule;
import eu.weldador.mozabook.di.modules.DataModule;
import eu.weldador.mozabook.di.modules.DbModule;
import eu.weldador.mozabook.di.modules.DomainModule;
import eu.weldador.mozabook.di.modules.JsonModule;
import eu.weldador.mozabook.di.modules.LogInterceptorModule;
import eu.weldador.mozabook.di.modules.MozaBookPreferencesModule;
import eu.weldador.mozabook.di.modules.NetworkModule;
import eu.weldador.mozabook.di.modules.PreferencesModule;
import eu.weldador.mozabook.di.modules.UserPreferencesModule;
import eu.weldador.mozabook.di.modules.WorkerModule;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase_Factory;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase_MembersInjector;
import eu.weldador.mozabook.domain.publications.GetAllBookUseCase;
import eu.weldador.mozabook.domain.publications.GetBookletUseCase;
import eu.weldador.mozabook.domain.publications.GetDownloadedBooksUseCase;
import eu.weldador.mozabook.domain.publications.LogDownloadedBooksUseCase;
import eu.weldador.mozabook.domain.publications.OpenPublicationUseCase;
import eu.weldador.mozabook.ui.BaseActivity_MembersInjector;
import eu.weldador.mozabook.ui.BaseFragment_MembersInjector;
import eu.weldador.mozabook.ui.BaseNavigationActivity_MembersInjector;
import eu.weldador.mozabook.ui.ChangePasswordActivity;
import eu.weldador.mozabook.ui.booklet.BookletInfoActivity;
import eu.weldador.mozabook.ui.booklet.BookletInfoFragment;
import eu.weldador.mozabook.ui.booklet.BookletInfoFragment_MembersInjector;
import eu.weldador.mozabook.ui.booklet.BookletInfoModule_ProvideBookletInfoFragment;
import eu.weldador.mozabook.ui.booklet.BookletInfoPresenter;
import eu.weldador.mozabook.ui.classwork.ClassworkJoinActivity;
import eu.weldador.mozabook.ui.classwork.ClassworkJoinActivity_MembersInjector;
import eu.weldador.mozabook.ui.common.navigation.NavigationPresenter;
import eu.weldador.mozabook.utils.ContextProvider;
import eu.weldador.mozabook.utils.schedulers.MbSchedulerProvider;

/**
 * Holds the nested factories, subcomponent implementations and the Builder; the Builder is the
 * only way shown here to obtain an AppComponent.
 */
public final class DaggerAppComponent {
    /**
     * Creates the change-password screen's subcomponent. It keeps no state besides the parent
     * component, so one factory can serve any number of activities.
     */
    private static final class ChangePasswordActivitySubcomponentFactory implements ActivityBuilder_BindChangePasswordActivity.ChangePasswordActivitySubcomponent.Factory {
      /**
       * The shared parent graph; every dependency this factory's subcomponents need is read from
       * its providers.
       */
      private final AppComponentImpl appComponentImpl;

      private ChangePasswordActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public ActivityBuilder_BindChangePasswordActivity.ChangePasswordActivitySubcomponent create(ChangePasswordActivity activity) {
        // A null activity throws a NullPointerException here, before any subcomponent is built.
        Preconditions.checkNotNull(activity);
        return new ChangePasswordActivitySubcomponentImpl(appComponentImpl, activity);
      }
    }

  /**
   * Fills a ChangePasswordActivity with the fields declared on BaseActivity. Apart from the object
   * graph reached through appComponentImpl, it builds nothing ahead of time.
   */
  private static final class ChangePasswordActivitySubcomponentImpl implements ActivityBuilder_BindChangePasswordActivity.ChangePasswordActivitySubcomponent {
      private final ChangePasswordActivitySubcomponentImpl changePasswordActivitySubcomponentImpl = this;

      private final AppComponentImpl appComponentImpl;

      /**
       * The activity argument is not stored. inject works on whatever instance it is given, not
       * only on the activity passed to the factory.
       */
      private ChangePasswordActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
          ChangePasswordActivity activity) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(ChangePasswordActivity activity) {
        // Delegates so that injection runs in one place; the returned instance is ignored because
        // the fields are written in place.
        injectChangePasswordActivity(activity);
      }

      /**
       * Builds a new GetAllBookUseCase on every call from the books and downloaded-books
       * repositories, the license use case from the app component and a new mapper; nothing is
       * cached at this level.
       */
      private GetAllBookUseCase getAllBookUseCase() {
        return new GetAllBookUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.getBookLicensesUseCase(), new MbBookWithDownloadAndLicenseDataMapper());
      }

      /**
       * Wraps a new GetAllBookUseCase, so each call produces its own instance.
       */
      private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
        return new GetDownloadedBooksUseCase(getAllBookUseCase());
      }

      /**
       * Combines the downloaded-books chain with the app component's logger.
       */
      private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
        return new LogDownloadedBooksUseCase(getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
      }

      /**
       * AutoLoginUseCase also needs field injection after it is constructed. The api field is set
       * here, so an instance from AutoLoginUseCase_Factory alone is incomplete until this returns.
       */
      private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
        AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
        return instance;
      }

      private AutoLoginUseCase autoLoginUseCase() {
        // One call builds five new objects: AutoLoginUseCase, LogDownloadedBooksUseCase,
        // GetDownloadedBooksUseCase, GetAllBookUseCase and MbBookWithDownloadAndLicenseDataMapper.
        // The licenses repository is passed as a Lazy, so its provider is not queried until the
        // use case first calls get.
        return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(), logDownloadedBooksUseCase()));
      }

      /**
       * Built with new on each call from the web API and the PHP session data source of the app
       * component.
       */
      private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
        return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
      }

      /**
       * Writes every BaseActivity field and returns the same instance. The classwork helper,
       * classwork server preferences and licenses repository are passed as DoubleCheck.lazy
       * wrappers. Each wrapper calls its provider at most once, on its first get, and then returns
       * that value for this activity.
       */
      private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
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
        // A new MbSchedulerProvider is created for each activity rather than read from a provider,
        // so activities do not share this object.
        BaseActivity_MembersInjector.injectSchedulerProvider(instance, new MbSchedulerProvider());
        BaseActivity_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
        BaseActivity_MembersInjector.injectEventLogger(instance, appComponentImpl.eventLoggerProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
        BaseActivity_MembersInjector.injectExtrasDao(instance, appComponentImpl.provideExtrasDaoProvider.get());
        BaseActivity_MembersInjector.injectMbSessionId(instance, appComponentImpl.provideMbSessionIdProvider.get());
        BaseActivity_MembersInjector.injectExtraPlayerFactory(instance, appComponentImpl.extraPlayerFactoryProvider.get());
        // Each injection gets a freshly assembled AutoLoginUseCase chain, as traced in
        // autoLoginUseCase.
        BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
        BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSource());
        return instance;
      }
    }

  /**
   * Subcomponent for the booklet info activity. It also holds the provider of the booklet info
   * fragment factory, through which that activity's fragments are injected.
   */
  private static final class BookletInfoActivitySubcomponentImpl implements ActivityBuilder_BindBookletInfoActivity.BookletInfoActivitySubcomponent {
      /**
       * Not final, because it is assigned after the constructor body has started rather than in a
       * field initializer.
       */
      private Provider<BookletInfoModule_ProvideBookletInfoFragment.BookletInfoFragmentSubcomponent.Factory> bookletInfoFragmentSubcomponentFactoryProvider;

      private final BookletInfoActivitySubcomponentImpl bookletInfoActivitySubcomponentImpl = this;

      private final AppComponentImpl appComponentImpl;

      private BookletInfoActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
          BookletInfoActivity instance) {
        this.appComponentImpl = appComponentImpl;

        // appComponentImpl is assigned first, so initialize runs with a non-null parent component.
        initialize(instance);
      }

      /**
       * The same use-case chain as in the change-password subcomponent. Each subcomponent builds
       * its own copies instead of sharing them.
       */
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
       * Assembled in the same way as the change-password version: a new chain per call, with the
       * licenses repository behind a Lazy.
       */
      private AutoLoginUseCase autoLoginUseCase() {
        return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(), logDownloadedBooksUseCase()));
      }

      /**
       * Same construction as in the change-password subcomponent, with both arguments read from
       * the app component.
       */
      private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
        return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
      }
    }
    /**
     * Creates fragment subcomponents under a booklet info activity. It captures both the app
     * component and the activity subcomponent, so the fragment can reach bindings from either
     * level.
     */
    private static final class BookletInfoFragmentSubcomponentFactory implements BookletInfoModule_ProvideBookletInfoFragment.BookletInfoFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private final BookletInfoActivitySubcomponentImpl bookletInfoActivitySubcomponentImpl;

      private BookletInfoFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
          BookletInfoActivitySubcomponentImpl bookletInfoActivitySubcomponentImpl) {
        this.appComponentImpl = appComponentImpl;
        this.bookletInfoActivitySubcomponentImpl = bookletInfoActivitySubcomponentImpl;
      }

      @Override
      public BookletInfoModule_ProvideBookletInfoFragment.BookletInfoFragmentSubcomponent create(BookletInfoFragment fragment) {
        // A null fragment throws a NullPointerException before a subcomponent is created.
        Preconditions.checkNotNull(fragment);
        return new BookletInfoFragmentSubcomponentImpl(appComponentImpl, bookletInfoActivitySubcomponentImpl, fragment);
      }
    }
    /**
     * Fills BookletInfoFragment with the DaggerFragment injector, the BaseFragment fields and its
     * presenter.
     */
    private static final class BookletInfoFragmentSubcomponentImpl implements BookletInfoModule_ProvideBookletInfoFragment.BookletInfoFragmentSubcomponent {
      private final BookletInfoFragmentSubcomponentImpl bookletInfoFragmentSubcomponentImpl = this;

      private final AppComponentImpl appComponentImpl;

      private final BookletInfoActivitySubcomponentImpl bookletInfoActivitySubcomponentImpl;

      /**
       * The fragment argument is not retained; only the two parent components are kept.
       */
      private BookletInfoFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
          BookletInfoActivitySubcomponentImpl bookletInfoActivitySubcomponentImpl,
          BookletInfoFragment fragment) {
        this.appComponentImpl = appComponentImpl;
        this.bookletInfoActivitySubcomponentImpl = bookletInfoActivitySubcomponentImpl;
      }

      @Override
      public void inject(BookletInfoFragment fragment) {
        injectBookletInfoFragment(fragment);
      }

      /**
       * The mapper depends on the app component's API helper and is rebuilt on every call.
       */
      private MbBookletMapper mbBookletMapper() {
        return new MbBookletMapper(appComponentImpl.apiHelperProvider.get());
      }

      /**
       * Combines the booklets repository with a new mapper; each call returns an independent use
       * case.
       */
      private GetBookletUseCase getBookletUseCase() {
        return new GetBookletUseCase(appComponentImpl.bookletsRepositoryProvider.get(), mbBookletMapper());
      }

      /**
       * Takes the logger, analytics and event logger from the app component; a new instance is
       * made per call.
       */
      private OpenPublicationUseCase openPublicationUseCase() {
        return new OpenPublicationUseCase(appComponentImpl.mozaBookLoggerProvider.get(), appComponentImpl.provideAnalyticsProvider.get(), appComponentImpl.eventLoggerProvider.get());
      }

      /**
       * Each injected fragment gets its own presenter, with new booklet and open-publication use
       * cases. Only the scheduler provider comes from the app component.
       */
      private BookletInfoPresenter bookletInfoPresenter() {
        return new BookletInfoPresenter(getBookletUseCase(), openPublicationUseCase(), appComponentImpl.providesMbSchedulerProvider.get());
      }

      /**
       * Fields are written in order: the Android injector, then the BaseFragment fields, then the
       * presenter.
       */
      private BookletInfoFragment injectBookletInfoFragment(BookletInfoFragment instance) {
        // The fragment's AndroidInjector comes from the parent activity subcomponent, so objects
        // attached to this fragment are injected through that activity's graph.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, bookletInfoActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
        BaseFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
        BaseFragment_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
        // The presenter is built last, after the BaseFragment fields have been set.
        BookletInfoFragment_MembersInjector.injectPresenter(instance, bookletInfoPresenter());
        return instance;
      }
    }

    /**
     * Creates ClassworkJoinActivity subcomponents; like the other factories, it holds only the app
     * component.
     */
    private static final class ClassworkJoinActivitySubcomponentFactory implements ActivityBuilder_BindClassworkJoinActivity.ClassworkJoinActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private ClassworkJoinActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public ActivityBuilder_BindClassworkJoinActivity.ClassworkJoinActivitySubcomponent create(ClassworkJoinActivity activity) {
        // A null activity throws a NullPointerException here.
        Preconditions.checkNotNull(activity);
        return new ClassworkJoinActivitySubcomponentImpl(appComponentImpl, activity);
      }
    }

    /**
     * Injects ClassworkJoinActivity, which receives the BaseActivity fields plus navigation and
     * classwork-specific fields.
     */
    private static final class ClassworkJoinActivitySubcomponentImpl implements ActivityBuilder_BindClassworkJoinActivity.ClassworkJoinActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      @Override
      public void inject(ClassworkJoinActivity activity) {
        injectClassworkJoinActivity(activity);
      }

      /**
       * Completes an AutoLoginUseCase by setting its api field from the app component's web API
       * provider.
       */
      private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
        AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
        return instance;
      }

      /**
       * A new NavigationPresenter is made for each call. It combines the API helper, the login
       * repository, a logout use case, the server preferences and the app component's named int
       * preference.
       */
      private NavigationPresenter navigationPresenter() {
        return new NavigationPresenter(appComponentImpl.apiHelperProvider.get(), appComponentImpl.loginRepositoryProvider.get(), logoutUseCase(), appComponentImpl.provideServerPreferencesProvider.get(), appComponentImpl.namedIntPreferenceType());
      }

      /**
       * Fields are set from the most general type to the most specific: BaseActivity, then
       * BaseNavigationActivity, then ClassworkJoinActivity.
       */
      private ClassworkJoinActivity injectClassworkJoinActivity(ClassworkJoinActivity instance) {
        // The classwork helper and classwork server preferences are passed as Lazy wrappers and
        // resolved on their first get.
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
        // The navigation presenter is built per injection, so each activity instance has its own.
        BaseNavigationActivity_MembersInjector.injectNavPresenter(instance, navigationPresenter());
        // Classwork server preferences are also set here directly from the app component, in
        // addition to the Lazy wrapper given to BaseActivity above.
        ClassworkJoinActivity_MembersInjector.injectClassworkServerPreferences(instance, appComponentImpl.classworkServerPreferences());
        return instance;
      }
    }

  /**
   * Collects the one required input and builds the root component. It is single use only in the
   * sense that build reads whatever was last set.
   */
  private static final class Builder implements AppComponent.Builder {
      /**
       * Stays null until application is called; build checks this.
       */
      private ContextProvider application;

      @Override
      public Builder application(ContextProvider provider) {
        // A null provider throws a NullPointerException at once instead of failing later in build.
        this.application = Preconditions.checkNotNull(provider);
        return this;
      }

      @Override
      public AppComponent build() {
        // If application was never called, this throws an IllegalStateException naming
        // ContextProvider.
        Preconditions.checkBuilderRequirement(application, ContextProvider.class);
        // Every build call creates new module instances and a new AppComponentImpl, so two calls
        // produce two independent graphs that share only the ContextProvider.
        return new AppComponentImpl(new AppModule(), new CoreModule(), new CurrentUserPreferencesModule(), new DataModule(), new DbModule(), new DomainModule(), new MozaBookPreferencesModule(), new NetworkModule(), new JsonModule(), new PreferencesModule(), new UserPreferencesModule(), new ClassworkPreferencesModule(), new WorkerModule(), new LogInterceptorModule(), application);
      }
    }

}
