/*
 * Wires the feedback screen, the extras list fragment, the downloaded-extras screen and the
 * download service with Dagger. Each factory checks its Android argument for null and creates a
 * subcomponent that points back to the shared AppComponentImpl. Each subcomponent's inject method
 * then fills the target's fields through the MembersInjector helpers. Long-lived objects come from
 * the Provider fields and helper methods of AppComponentImpl. Use cases, data sources, presenters
 * and scheduler providers are built fresh by small private methods on every call. Injection runs
 * from base-class members to concrete-class members, and values wrapped with DoubleCheck.lazy are
 * resolved only when the target first reads them.
 */
package eu.weldador.mozabook.di;

import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import eu.weldador.mozabook.data.LocalBooksRepository;
import eu.weldador.mozabook.data.login.PhpSessionRemoteDataSource;
import eu.weldador.mozabook.data.mappers.MbBookWithDownloadAndLicenseDataMapper;
import eu.weldador.mozabook.data.tools.LocalToolsDataSource;
import eu.weldador.mozabook.data.tools.RemoteToolsDataSource;
import eu.weldador.mozabook.data.tools.ToolsRepository;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindDownloadedExtrasActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindFeedbackActivity;
import eu.weldador.mozabook.di.modules.ServiceBuilder_BindDownloadService;
import eu.weldador.mozabook.domain.SendFeedbackUseCase;
import eu.weldador.mozabook.domain.extras.DeleteExtrasUseCase;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase_Factory;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase_MembersInjector;
import eu.weldador.mozabook.domain.logout.LogoutUseCase;
import eu.weldador.mozabook.domain.publications.GetAllBookUseCase;
import eu.weldador.mozabook.domain.publications.GetDownloadedBooksUseCase;
import eu.weldador.mozabook.domain.publications.LogDownloadedBooksUseCase;
import eu.weldador.mozabook.services.DownloadService;
import eu.weldador.mozabook.ui.BaseActivity_MembersInjector;
import eu.weldador.mozabook.ui.BaseFragment_MembersInjector;
import eu.weldador.mozabook.ui.BaseNavigationActivity_MembersInjector;
import eu.weldador.mozabook.ui.common.navigation.NavigationPresenter;
import eu.weldador.mozabook.ui.content.ContentFragmentsProvider_ProvideExtraListFragment;
import eu.weldador.mozabook.ui.content.ExtrasModule;
import eu.weldador.mozabook.ui.content.ExtrasModule_ProvidesDownloadedDocumentRepositoryFactory;
import eu.weldador.mozabook.ui.content.ExtrasModule_ProvidesMsCodeFactory;
import eu.weldador.mozabook.ui.content.UniversalFragment_MembersInjector;
import eu.weldador.mozabook.ui.content.extras.ExtraListFragment;
import eu.weldador.mozabook.ui.content.extras.ExtraListFragment_MembersInjector;
import eu.weldador.mozabook.ui.downloaded_extras.DownloadedExtrasActivity;
import eu.weldador.mozabook.ui.downloaded_extras.DownloadedExtrasActivity_MembersInjector;
import eu.weldador.mozabook.ui.downloaded_extras.DownloadedExtrasPresenter;
import eu.weldador.mozabook.ui.feedback.FeedbackActivity;
import eu.weldador.mozabook.ui.feedback.FeedbackActivity_MembersInjector;
import eu.weldador.mozabook.utils.schedulers.MbSchedulerProvider;

/**
 * Entry type whose nested factories and subcomponents all share one AppComponentImpl. Every object
 * graph built here reaches application-wide state only through that reference.
 */
public final class DaggerAppComponent {
  /**
   * Factory for the feedback screen's subcomponent. It holds only the application component,
   * because the feedback graph needs no activity-level parent bindings.
   */
  private static final class FeedbackActivitySubcomponentFactory implements ActivityBuilder_BindFeedbackActivity.FeedbackActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FeedbackActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindFeedbackActivity.FeedbackActivitySubcomponent create(
        FeedbackActivity activity) {
      // Preconditions.checkNotNull throws NullPointerException, so a null activity fails here
      // instead of partway through field injection.
      Preconditions.checkNotNull(activity);
      // Every call returns a new subcomponent, so nothing built for one feedback activity is
      // reused by the next.
      return new FeedbackActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Factory for the extras list fragment. It keeps the enclosing content activity subcomponent as
   * well as the application component, because the fragment takes bindings from both levels: the
   * dispatching injector and the book use case.
   */
  private static final class ExtraListFragmentSubcomponentFactory implements ContentFragmentsProvider_ProvideExtraListFragment.ExtraListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    private ExtraListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
    }

    @Override
    public ContentFragmentsProvider_ProvideExtraListFragment.ExtraListFragmentSubcomponent create(
        ExtraListFragment fragment) {
      // A null fragment throws NullPointerException here, before a module or subcomponent is
      // allocated.
      Preconditions.checkNotNull(fragment);
      // A new ExtrasModule per fragment, so module results derived from the fragment, such as the
      // ms code, belong to this fragment alone.
      return new ExtraListFragmentSubcomponentImpl(appComponentImpl, contentActivitySubcomponentImpl, new ExtrasModule(), fragment);
    }
  }

  /**
   * Factory for the downloaded-extras screen's subcomponent. Like the feedback factory, it needs
   * only the application component.
   */
  private static final class DownloadedExtrasActivitySubcomponentFactory implements ActivityBuilder_BindDownloadedExtrasActivity.DownloadedExtrasActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DownloadedExtrasActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindDownloadedExtrasActivity.DownloadedExtrasActivitySubcomponent create(
        DownloadedExtrasActivity activity) {
      // Rejects a null activity up front with NullPointerException.
      Preconditions.checkNotNull(activity);
      return new DownloadedExtrasActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Feedback screen graph: every dependency is either fetched from the application component or
   * built new by the helpers below when inject runs.
   */
  private static final class FeedbackActivitySubcomponentImpl implements ActivityBuilder_BindFeedbackActivity.FeedbackActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * Built new on each call by pairing the web API client with the PHP session data source, both
     * fetched from application-level providers.
     */
    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
    }

    /**
     * A fresh use case per injection, wrapping the shared web API client.
     */
    private SendFeedbackUseCase sendFeedbackUseCase() {
      return new SendFeedbackUseCase(appComponentImpl.mozaWebApiProvider.get());
    }

    /**
     * AutoLoginUseCase receives its API client by field injection after construction. Any instance
     * from AutoLoginUseCase_Factory must pass through here, or that field stays unset.
     */
    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    /**
     * Base-activity members are filled first, then the FeedbackActivity members. The calls are
     * independent of each other, but every call must finish before the activity uses its fields.
     */
    private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
      // DoubleCheck.lazy wraps the provider, so the classwork helper is not created until the
      // activity first calls get(). After that, the same Lazy returns the cached value.
      BaseActivity_MembersInjector.injectClassworkHelper(instance, DoubleCheck.lazy(appComponentImpl.classworkHelperProvider));
      BaseActivity_MembersInjector.injectLazyClassworkServerPreferences(instance, DoubleCheck.lazy(appComponentImpl.classworkServerPreferencesProvider));
      BaseActivity_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      BaseActivity_MembersInjector.injectMozaBookDao(instance, appComponentImpl.provideMozaBookDaoProvider.get());
      BaseActivity_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      BaseActivity_MembersInjector.injectApiHelper(instance, appComponentImpl.apiHelperProvider.get());
      // The licenses repository is also deferred through Lazy, so building the activity does not
      // force it to be created.
      BaseActivity_MembersInjector.injectLicensesRepository(instance, DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider));
      BaseActivity_MembersInjector.injectUserRepository(instance, appComponentImpl.userRepositoryProvider.get());
      BaseActivity_MembersInjector.injectLoginRepository(instance, appComponentImpl.loginRepositoryProvider.get());
      BaseActivity_MembersInjector.injectEventBus(instance, appComponentImpl.provideEventBusProvider.get());
      BaseActivity_MembersInjector.injectConnectivityPublisher(instance, appComponentImpl.networkConnectivityPublisherProvider.get());
      // A new MbSchedulerProvider is built on each injection rather than fetched from an
      // application provider.
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, new MbSchedulerProvider());
      BaseActivity_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      BaseActivity_MembersInjector.injectEventLogger(instance, appComponentImpl.eventLoggerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectExtrasDao(instance, appComponentImpl.provideExtrasDaoProvider.get());
      BaseActivity_MembersInjector.injectMbSessionId(instance, appComponentImpl.provideMbSessionIdProvider.get());
      BaseActivity_MembersInjector.injectExtraPlayerFactory(instance, appComponentImpl.extraPlayerFactoryProvider.get());
      // Each injection builds a whole auto-login chain through autoLoginUseCase(), together with
      // its logging use case.
      BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
      BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSource());
      FeedbackActivity_MembersInjector.injectLatestAppVersionCodePreference(instance, appComponentImpl.provideLastAppVersionCodeProvider.get());
      FeedbackActivity_MembersInjector.injectVersionInfo(instance, appComponentImpl.provideVersionInfoProvider.get());
      FeedbackActivity_MembersInjector.injectDownloadedBooksRepository(instance, appComponentImpl.downloadedBooksRepositoryProvider.get());
      FeedbackActivity_MembersInjector.injectSendFeedbackUseCase(instance, sendFeedbackUseCase());
      // Tools repository taken from the application component's helper method, unlike the extras
      // fragment graph, which assembles its own.
      FeedbackActivity_MembersInjector.injectToolsRepository(instance, appComponentImpl.toolsRepository());
      return instance;
    }

    /**
     * Creates the use case through AutoLoginUseCase_Factory.newInstance with the login repository,
     * the user repository, the lazy licenses repository, the last app version code preference, the
     * log endpoints repository and a downloaded-books logging use case. It then sets the API field
     * through injectAutoLoginUseCase.
     */
    private AutoLoginUseCase autoLoginUseCase() {
      return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(),appComponentImpl.userRepositoryProvider.get(),DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider),appComponentImpl.provideLastAppVersionCodeProvider.get(),appComponentImpl.logEndpointsRepository(),logDownloadedBooksUseCase()
      ));
    }

    /**
     * Public entry point: the activity passed in has its fields filled in place, and nothing is
     * returned.
     */
    @Override
    public void inject(FeedbackActivity activity) {
      injectFeedbackActivity(activity);
    }
  }

  /**
   * Extras list fragment graph. It combines application bindings, content-activity bindings and
   * ExtrasModule results tied to the fragment instance it was created for.
   */
  private static final class ExtraListFragmentSubcomponentImpl implements ContentFragmentsProvider_ProvideExtraListFragment.ExtraListFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    private final ExtraListFragmentSubcomponentImpl extraListFragmentSubcomponentImpl = this;

    /**
     * Module instance that the module factory methods need in order to compute the ms code and the
     * local books repository.
     */
    private final ExtrasModule extrasModule;

    /**
     * Fragment captured at creation. namedString() reads it, so module results come from this
     * fragment even if inject is later handed another one.
     */
    private final ExtraListFragment instance;

    private ExtraListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl, ExtrasModule extrasModule,
        ExtraListFragment instance) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
      this.extrasModule = extrasModule;
      this.instance = instance;
    }

    /**
     * Local tools data backed by the tools DAO from the application component.
     */
    private LocalToolsDataSource localToolsDataSource() {
      return new LocalToolsDataSource(appComponentImpl.providesToolsDaoProvider.get());
    }

    /**
     * Remote tools data backed by the shared web API client.
     */
    private RemoteToolsDataSource remoteToolsDataSource() {
      return new RemoteToolsDataSource(appComponentImpl.mozaWebApiProvider.get());
    }

    /**
     * Assembles a tools repository from new local and remote data sources, the file manager and
     * the forced tool-translation check preference. Every call builds a new set.
     */
    private ToolsRepository toolsRepository() {
      return new ToolsRepository(localToolsDataSource(), remoteToolsDataSource(),appComponentImpl.fileManagerProvider.get(),appComponentImpl.provideIsForcedCheckToolTranslatesPreferenceProvider.get()
      );
    }

    /**
     * Asks ExtrasModule for the ms code of the captured fragment. The value is recomputed on each
     * call instead of being stored.
     */
    private String namedString() {
      return ExtrasModule_ProvidesMsCodeFactory.providesMsCode(extrasModule, instance);
    }

    /**
     * Local books repository for the fragment's ms code, built from the context, the extras DAO,
     * the file manager and a new tools repository. Calling it twice creates two separate chains.
     */
    private LocalBooksRepository localBooksRepository() {
      return ExtrasModule_ProvidesDownloadedDocumentRepositoryFactory.providesDownloadedDocumentRepository(extrasModule, appComponentImpl.provideContextProvider.get(), namedString(), appComponentImpl.provideExtrasDaoProvider.get(), appComponentImpl.fileManagerProvider.get(), toolsRepository());
    }

    /**
     * Delete use case built on the file manager and on the result of a separate call to the
     * application's extrasRepository().
     */
    private DeleteExtrasUseCase deleteExtrasUseCase() {
      return new DeleteExtrasUseCase(appComponentImpl.fileManagerProvider.get(), appComponentImpl.extrasRepository());
    }

    /**
     * The Android injector is set first through DaggerFragment_MembersInjector, then the
     * BaseFragment, UniversalFragment and ExtraListFragment members follow, matching the class
     * hierarchy.
     */
    private ExtraListFragment injectExtraListFragment(ExtraListFragment fragment) {
      // The dispatching injector comes from the content activity subcomponent, so objects injected
      // through this fragment resolve against the activity's bindings.
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, contentActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectAnalyticsUtil(fragment, appComponentImpl.provideAnalyticsProvider.get());
      BaseFragment_MembersInjector.injectFileManager(fragment, appComponentImpl.fileManagerProvider.get());
      BaseFragment_MembersInjector.injectMozaBookLogger(fragment, appComponentImpl.mozaBookLoggerProvider.get());
      // Book lookup comes from the activity-level subcomponent, not from the application
      // component.
      UniversalFragment_MembersInjector.injectGetBookUseCase(fragment, contentActivitySubcomponentImpl.getBookUseCase());
      UniversalFragment_MembersInjector.injectLocalBooksRepository(fragment, localBooksRepository());
      UniversalFragment_MembersInjector.injectLoginRepository(fragment, appComponentImpl.loginRepositoryProvider.get());
      UniversalFragment_MembersInjector.injectExtraManager(fragment, appComponentImpl.extraManagerProvider.get());
      UniversalFragment_MembersInjector.injectEventBus(fragment, appComponentImpl.provideEventBusProvider.get());
      // A new MbSchedulerProvider per fragment injection.
      UniversalFragment_MembersInjector.injectSchedulers(fragment, new MbSchedulerProvider());
      ExtraListFragment_MembersInjector.injectApiHelper(fragment, appComponentImpl.apiHelperProvider.get());
      ExtraListFragment_MembersInjector.injectExtraPlayerFactory(fragment, appComponentImpl.extraPlayerFactoryProvider.get());
      ExtraListFragment_MembersInjector.injectApi(fragment, appComponentImpl.mozaWebApiProvider.get());
      // The fragment's extras repository and the one inside the delete use case come from two
      // separate extrasRepository() calls on the application component.
      ExtraListFragment_MembersInjector.injectExtrasRepository(fragment, appComponentImpl.extrasRepository());
      ExtraListFragment_MembersInjector.injectDeleteExtrasUseCase(fragment, deleteExtrasUseCase());
      return fragment;
    }

    /**
     * Fills the given fragment's fields. Module-derived values still come from the fragment
     * captured in the constructor.
     */
    @Override
    public void inject(ExtraListFragment fragment) {
      injectExtraListFragment(fragment);
    }
  }

  /**
   * Downloaded-extras graph. The activity argument is not kept; only the application component is
   * stored.
   */
  private static final class DownloadedExtrasActivitySubcomponentImpl implements ActivityBuilder_BindDownloadedExtrasActivity.DownloadedExtrasActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final DownloadedExtrasActivitySubcomponentImpl downloadedExtrasActivitySubcomponentImpl = this;

    private DownloadedExtrasActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        DownloadedExtrasActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * New PHP session data source per call, pairing the web API client with the session data
     * source provider.
     */
    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
    }

    /**
     * Chain link: GetAllBookUseCase feeds GetDownloadedBooksUseCase, which feeds
     * LogDownloadedBooksUseCase, which feeds the auto-login use case.
     */
    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    /**
     * Logs downloaded books through the shared logger, using a freshly built downloaded-books use
     * case.
     */
    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(getDownloadedBooksUseCase(),appComponentImpl.mozaBookLoggerProvider.get());
    }

    /**
     * Logout use case built with twelve collaborators. The licenses repository and the classwork
     * helper are passed as Lazy, so building it does not create them.
     */
    private LogoutUseCase logoutUseCase() {
      return new LogoutUseCase(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), appComponentImpl.bookletsRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.searchManagerProvider.get(), appComponentImpl.deleteHomeworkNotificationsUseCase(), appComponentImpl.mozaWebApiProvider.get(), DoubleCheck.lazy(appComponentImpl.classworkHelperProvider), appComponentImpl.provideEventBusProvider.get(), appComponentImpl.mozaBookLoggerProvider.get(), appComponentImpl.eventLoggerProvider.get(), appComponentImpl.providesMbSchedulerProvider.get());
    }

    /**
     * Combines the remote and downloaded book repositories with the book licenses use case, plus a
     * new MbBookWithDownloadAndLicenseDataMapper for each instance.
     */
    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(appComponentImpl.booksRepositoryProvider.get(),appComponentImpl.downloadedBooksRepositoryProvider.get(),appComponentImpl.getBookLicensesUseCase(),new MbBookWithDownloadAndLicenseDataMapper()
      );
    }

    /**
     * Navigation presenter that gets its own new logout use case, together with the API helper,
     * the login repository, the server preferences and a named int preference from the application
     * component.
     */
    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(appComponentImpl.apiHelperProvider.get(), appComponentImpl.loginRepositoryProvider.get(), logoutUseCase(), appComponentImpl.provideServerPreferencesProvider.get(), appComponentImpl.namedIntPreferenceType());
    }

    /**
     * Same construction as the extras fragment's delete use case, built again for this graph.
     */
    private DeleteExtrasUseCase deleteExtrasUseCase() {
      return new DeleteExtrasUseCase(appComponentImpl.fileManagerProvider.get(), appComponentImpl.extrasRepository());
    }

    /**
     * Presenter that takes its repositories, managers, event bus and scheduler provider from the
     * application component, plus a new delete use case.
     */
    private DownloadedExtrasPresenter downloadedExtrasPresenter() {
      return new DownloadedExtrasPresenter(appComponentImpl.extrasRepository(), appComponentImpl.toolsRepository(), appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.fileManagerProvider.get(), appComponentImpl.extraManagerProvider.get(), appComponentImpl.toolDownloadManagerProvider.get(), appComponentImpl.provideEventBusProvider.get(), deleteExtrasUseCase(), appComponentImpl.providesMbSchedulerProvider.get());
    }

    /**
     * Sets the API field that the factory-created AutoLoginUseCase does not get through its
     * constructor.
     */
    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    /**
     * Injection runs in the order BaseActivity members, then BaseNavigationActivity's presenter,
     * then DownloadedExtrasActivity's presenter. Each presenter is created during this call.
     */
    private DownloadedExtrasActivity injectDownloadedExtrasActivity(DownloadedExtrasActivity instance) {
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
      // Builds a new auto-login chain that includes GetAllBookUseCase and its mapper.
      BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
      BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSource());
      // Navigation presenter is created per injection, so two activities never share one.
      BaseNavigationActivity_MembersInjector.injectNavPresenter(instance, navigationPresenter());
      DownloadedExtrasActivity_MembersInjector.injectDownloadedExtrasPresenter(instance, downloadedExtrasPresenter());
      return instance;
    }

    /**
     * Same shape as in the feedback graph: newInstance with six collaborators, followed by field
     * injection of the API client.
     */
    private AutoLoginUseCase autoLoginUseCase() {
      return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(),appComponentImpl.userRepositoryProvider.get(),DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider),appComponentImpl.provideLastAppVersionCodeProvider.get(),appComponentImpl.logEndpointsRepository(),logDownloadedBooksUseCase()
      ));
    }

    /**
     * Fills the activity's fields in place.
     */
    @Override
    public void inject(DownloadedExtrasActivity activity) {
      injectDownloadedExtrasActivity(activity);
    }
  }

  /**
   * Download service graph. It keeps only the application component, and the service passed to the
   * constructor is not stored.
   */
  private static final class DownloadServiceSubcomponentImpl implements ServiceBuilder_BindDownloadService.DownloadServiceSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final DownloadServiceSubcomponentImpl downloadServiceSubcomponentImpl = this;

    private DownloadServiceSubcomponentImpl(AppComponentImpl appComponentImpl, DownloadService service) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Builds a new feedback use case on the shared web API client every time it is called.
     */
    private SendFeedbackUseCase sendFeedbackUseCase() {
      return new SendFeedbackUseCase(appComponentImpl.mozaWebApiProvider.get());
    }
  }
}
