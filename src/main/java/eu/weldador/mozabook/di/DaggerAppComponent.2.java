/*
 * Wires the splash, tools list and tool player activities and the table-of-contents fragment to
 * their dependencies, using one subcomponent per screen attached to a shared AppComponentImpl. A
 * factory receives the screen instance, checks that it is non-null and builds a subcomponent
 * holding the app component; the framework then calls inject, which fills the screen's fields.
 * Long-lived collaborators are read from the app component's providers, while use cases and
 * presenters are rebuilt on every call by private methods that chain together. For example,
 * autoLoginUseCase needs logDownloadedBooksUseCase, which needs getDownloadedBooksUseCase, which
 * needs getAllBookUseCase.
 */
package eu.weldador.mozabook.di;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import eu.weldador.mozabook.data.login.PhpSessionRemoteDataSource;
import eu.weldador.mozabook.data.mappers.MbBookWithDownloadAndLicenseDataMapper;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindSplashActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindToolActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindToolsListActivity;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase_Factory;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase_MembersInjector;
import eu.weldador.mozabook.domain.logout.LogoutUseCase;
import eu.weldador.mozabook.domain.publications.GetAllBookUseCase;
import eu.weldador.mozabook.domain.publications.GetDownloadedBooksUseCase;
import eu.weldador.mozabook.domain.publications.LogDownloadedBooksUseCase;
import eu.weldador.mozabook.domain.qr.GetQrCodeListUseCase;
import eu.weldador.mozabook.tools.ToolsListActivity;
import eu.weldador.mozabook.tools.ToolsListActivity_MembersInjector;
import eu.weldador.mozabook.ui.BaseActivity_MembersInjector;
import eu.weldador.mozabook.ui.BaseFragment_MembersInjector;
import eu.weldador.mozabook.ui.BaseNavigationActivity_MembersInjector;
import eu.weldador.mozabook.ui.common.navigation.NavigationPresenter;
import eu.weldador.mozabook.ui.content.ContentFragmentsProvider_ProvideTableOfContentsFragment;
import eu.weldador.mozabook.ui.content.toc.TableOfContentsFragment;
import eu.weldador.mozabook.ui.content.toc.TableOfContentsFragment_MembersInjector;
import eu.weldador.mozabook.ui.splash.SplashActivity;
import eu.weldador.mozabook.ui.splash.SplashPresenter;
import eu.weldador.mozabook.ui.toolplayer.ToolActivity;
import eu.weldador.mozabook.ui.toolplayer.ToolActivity_MembersInjector;
import eu.weldador.mozabook.ui.toolplayer.ToolPresenter;
import eu.weldador.mozabook.utils.schedulers.MbSchedulerProvider;

/**
 * Holds the subcomponent and factory types, each of which receives its AppComponentImpl at
 * construction and keeps it in a final field.
 */
public final class DaggerAppComponent {

  /**
   * Subcomponent for the splash screen; its constructor accepts the activity but stores only the
   * app component, so every binding comes from that component or is built on demand.
   */
  private static final class SplashActivitySubcomponentImpl implements ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent {
    private final SplashActivitySubcomponentImpl splashActivitySubcomponentImpl = this;

    /**
     * Every provider read in this subcomponent goes through this reference, so splash objects
     * receive whatever instances the app component's providers hand out.
     */
    private final AppComponentImpl appComponentImpl;

    private SplashActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl, SplashActivity splashActivityArg) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * Builds a new presenter on each call. The classwork server preferences are wrapped by
     * DoubleCheck.lazy, so that provider's get() runs at most once and only on the presenter's
     * first access, while every other provider argument is resolved right here during
     * construction.
     */
    private SplashPresenter splashPresenter() {
      return new SplashPresenter(autoLoginUseCase(), appComponentImpl.initAppUseCase(),
          appComponentImpl.provideAppVersionCheckTimePrefProvider.get(),
          appComponentImpl.providePreviousAppVersionPrefProvider.get(),
          appComponentImpl.provideOld3DScenesCheckedPreferenceProvider.get(),
          DoubleCheck.lazy(appComponentImpl.classworkServerPreferencesProvider), appComponentImpl.provideVersionInfoProvider.get(),
          appComponentImpl.loginWithTokenUseCase(), appComponentImpl.provideServerPreferencesProvider.get(),
          appComponentImpl.providesMbSchedulerProvider.get());
    }

    /**
     * Each call wraps the demo QR codes provider's result in a new use case; nothing is cached.
     */
    private GetQrCodeListUseCase getQrCodeListUseCase() {
      return new GetQrCodeListUseCase(appComponentImpl.demoQrCodesRepositoryProvider.get());
    }

    /**
     * Builds the whole chain anew on every call: getDownloadedBooksUseCase creates
     * getAllBookUseCase, which reads the books and downloaded-books repositories and licenses use
     * case from the app component.
     */
    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
    }

    /**
     * The factory creates the instance from constructor arguments first, then
     * injectAutoLoginUseCase sets its api member. That order is required because member injection
     * needs an existing object. The licenses repository is passed as a Lazy, so it is resolved
     * only when the use case first asks for it.
     */
    private AutoLoginUseCase autoLoginUseCase() {
      return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(), logDownloadedBooksUseCase()));
    }

    /**
     * A new mapper is created with each use case, so mapper instances are never shared between two
     * calls.
     */
    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.getBookLicensesUseCase(), new MbBookWithDownloadAndLicenseDataMapper());
    }

    /**
     * Wraps a freshly built all-books use case; two calls produce two independent chains.
     */
    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    /**
     * Sets the api field on an instance the factory already built and returns that same object,
     * which lets autoLoginUseCase do construction and injection in one expression.
     */
    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    /**
     * Combines the web api with the php session data source from the app component's providers
     * into a new object per call.
     */
    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
    }

    /**
     * The framework calls this with the activity; all field setting is delegated to
     * injectSplashActivity.
     */
    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }
  }

  /**
   * Subcomponent for the tools list screen. Besides the base activity fields, it also builds a
   * navigation presenter and supplies a fragment injector.
   */
  private static final class ToolsListActivitySubcomponentImpl implements ActivityBuilder_BindToolsListActivity.ToolsListActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * Creates a new presenter per call, with a new logout use case inside it. The last argument
     * comes from appComponentImpl.namedIntPreferenceType() rather than from a provider field.
     */
    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(appComponentImpl.apiHelperProvider.get(), appComponentImpl.loginRepositoryProvider.get(), logoutUseCase(), appComponentImpl.provideServerPreferencesProvider.get(), appComponentImpl.namedIntPreferenceType());
    }

    /**
     * Gathers app-wide repositories, helpers, loggers and the scheduler provider into one logout
     * use case. The licenses repository and classwork helper are passed as DoubleCheck Lazy
     * wrappers, so each is resolved on first use and then reused by that wrapper.
     */
    private LogoutUseCase logoutUseCase() {
      return new LogoutUseCase(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), appComponentImpl.bookletsRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.searchManagerProvider.get(), appComponentImpl.deleteHomeworkNotificationsUseCase(), appComponentImpl.mozaWebApiProvider.get(), DoubleCheck.lazy(appComponentImpl.classworkHelperProvider), appComponentImpl.provideEventBusProvider.get(), appComponentImpl.mozaBookLoggerProvider.get(), appComponentImpl.eventLoggerProvider.get(), appComponentImpl.providesMbSchedulerProvider.get());
    }

    /**
     * Built the same way as in the splash subcomponent: factory construction first, then api
     * member injection on the resulting instance.
     */
    private AutoLoginUseCase autoLoginUseCase() {
      return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(), logDownloadedBooksUseCase()));
    }

    /**
     * Mutates the given instance and returns it unchanged otherwise.
     */
    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    /**
     * New object per call, pairing the web api with the php session data source.
     */
    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
    }

    /**
     * Entry point the framework calls per activity instance; it delegates to
     * injectToolsListActivity.
     */
    @Override
    public void inject(ToolsListActivity activity) {
      injectToolsListActivity(activity);
    }

    /**
     * Fills fields from superclass to subclass: BaseActivity members first, then the
     * BaseNavigationActivity presenter, then ToolsListActivity's fragment injector. Each call
     * builds new auto-login, php session and navigation objects for this one activity.
     */
    private ToolsListActivity injectToolsListActivity(ToolsListActivity instance) {
      // The classwork helper arrives as a Lazy, resolved only when the activity first calls get on
      // it; every injection receives its own wrapper.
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
      // Each activity gets a new scheduler provider here, not the instance from
      // providesMbSchedulerProvider that the presenters receive.
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, new MbSchedulerProvider());
      BaseActivity_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      BaseActivity_MembersInjector.injectEventLogger(instance, appComponentImpl.eventLoggerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectExtrasDao(instance, appComponentImpl.provideExtrasDaoProvider.get());
      BaseActivity_MembersInjector.injectMbSessionId(instance, appComponentImpl.provideMbSessionIdProvider.get());
      BaseActivity_MembersInjector.injectExtraPlayerFactory(instance, appComponentImpl.extraPlayerFactoryProvider.get());
      // Builds a full fresh chain here (auto login, downloaded-books logging, all books) for this
      // activity alone.
      BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
      BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSource());
      // The navigation presenter also carries its own newly built logout use case.
      BaseNavigationActivity_MembersInjector.injectNavPresenter(instance, navigationPresenter());
      // Fragments hosted by this activity are injected through the app component's dispatching
      // injector.
      ToolsListActivity_MembersInjector.injectFragmentInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Factory the framework uses to create one tools-list subcomponent per activity instance.
   */
  private static final class ToolsListActivitySubcomponentFactory implements ActivityBuilder_BindToolsListActivity.ToolsListActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ToolsListActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindToolsListActivity.ToolsListActivitySubcomponent create(ToolsListActivity activity) {
      // A null activity fails here with NullPointerException, before any subcomponent exists.
      Preconditions.checkNotNull(activity);
      return new ToolsListActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Subcomponent for the tool player screen. It repeats the base activity wiring of the tools list
   * screen but ends with a tool presenter instead of navigation.
   */
  private static final class ToolActivitySubcomponentImpl implements ActivityBuilder_BindToolActivity.ToolActivitySubcomponent {
    private final ToolActivitySubcomponentImpl toolActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ToolActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl, ToolActivity toolActivityArg) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * Creates a new presenter per call. The tools repository and the named string come from
     * methods on the app component, not from provider fields.
     */
    private ToolPresenter toolPresenter() {
      return new ToolPresenter(appComponentImpl.toolsRepository(), appComponentImpl.fileManagerProvider.get(), appComponentImpl.provideAppPropertiesProvider.get(), appComponentImpl.provideEventBusProvider.get(), appComponentImpl.namedString(), appComponentImpl.providesMbSchedulerProvider.get());
    }

    /**
     * Same fresh chain as in the splash subcomponent: downloaded books, then all books, then
     * repositories and licenses.
     */
    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
    }

    /**
     * Factory construction followed by api member injection, in that required order.
     */
    private AutoLoginUseCase autoLoginUseCase() {
      return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(), logDownloadedBooksUseCase()));
    }

    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    /**
     * A new mapper accompanies each use case instance.
     */
    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.getBookLicensesUseCase(), new MbBookWithDownloadAndLicenseDataMapper());
    }

    /**
     * Sets the api on the instance and hands the same object back for inline use.
     */
    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    /**
     * Built fresh on each call from the web api and the php session data source.
     */
    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
    }

    /**
     * Entry point the framework calls per tool activity; it delegates to injectToolActivity.
     */
    @Override
    public void inject(ToolActivity activity) {
      injectToolActivity(activity);
    }

    /**
     * Base activity fields are set first and the presenter last, so the presenter is injected only
     * after every BaseActivity member is in place.
     */
    private ToolActivity injectToolActivity(ToolActivity instance) {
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
      // A new scheduler provider per activity, separate from the one given to toolPresenter.
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, new MbSchedulerProvider());
      BaseActivity_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      BaseActivity_MembersInjector.injectEventLogger(instance, appComponentImpl.eventLoggerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectExtrasDao(instance, appComponentImpl.provideExtrasDaoProvider.get());
      BaseActivity_MembersInjector.injectMbSessionId(instance, appComponentImpl.provideMbSessionIdProvider.get());
      BaseActivity_MembersInjector.injectExtraPlayerFactory(instance, appComponentImpl.extraPlayerFactoryProvider.get());
      BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
      BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSource());
      // Each injection creates its own presenter through toolPresenter().
      ToolActivity_MembersInjector.injectPresenter(instance, toolPresenter());
      return instance;
    }
  }

  /**
   * Factory the framework uses to create one tool subcomponent per activity instance.
   */
  private static final class ToolActivitySubcomponentFactory implements ActivityBuilder_BindToolActivity.ToolActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ToolActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindToolActivity.ToolActivitySubcomponent create(ToolActivity activity) {
      // Rejects a null activity with NullPointerException before constructing the subcomponent.
      Preconditions.checkNotNull(activity);
      return new ToolActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Subcomponent for the table-of-contents fragment. It is created under a content activity
   * subcomponent, so it can reach that activity's bindings as well as the app-wide ones.
   */
  private static final class TableOfContentsFragmentSubcomponentImpl implements ContentFragmentsProvider_ProvideTableOfContentsFragment.TableOfContentsFragmentSubcomponent {
    private final TableOfContentsFragmentSubcomponentImpl tableOfContentsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The parent activity subcomponent is the source of this fragment's own dispatching injector.
     */
    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    private TableOfContentsFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl,
        TableOfContentsFragment tableOfContentsFragmentArg) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;

    }

    @Override
    public void inject(TableOfContentsFragment fragment) {
      injectTableOfContentsFragment(fragment);
    }

    /**
     * Sets DaggerFragment fields first, then BaseFragment, then TableOfContentsFragment. The file
     * manager provider is called twice, once for each class's field; whether both fields hold the
     * same object depends on that provider.
     */
    private TableOfContentsFragment injectTableOfContentsFragment(TableOfContentsFragment instance) {
      // Child fragments of this fragment are dispatched through the content activity subcomponent
      // rather than the app component.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, contentActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      BaseFragment_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      TableOfContentsFragment_MembersInjector.injectLoginRepository(instance, appComponentImpl.loginRepositoryProvider.get());
      TableOfContentsFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      // The tools repository comes from an app component method, not a provider field.
      TableOfContentsFragment_MembersInjector.injectToolsRepository(instance, appComponentImpl.toolsRepository());
      // Each fragment receives a new scheduler provider instance.
      TableOfContentsFragment_MembersInjector.injectSchedulers(instance, new MbSchedulerProvider());
      return instance;
    }
  }

  /**
   * Factory that holds both parents, so every fragment subcomponent it creates shares the same app
   * and content activity components.
   */
  private static final class TableOfContentsFragmentSubcomponentFactory implements ContentFragmentsProvider_ProvideTableOfContentsFragment.TableOfContentsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    private TableOfContentsFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl, ContentActivitySubcomponentImpl contentActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
    }

    @Override
    public ContentFragmentsProvider_ProvideTableOfContentsFragment.TableOfContentsFragmentSubcomponent create(TableOfContentsFragment fragment) {
      // A null fragment fails here with NullPointerException, before any subcomponent is built.
      Preconditions.checkNotNull(fragment);
      return new TableOfContentsFragmentSubcomponentImpl(appComponentImpl, contentActivitySubcomponentImpl, fragment);
    }
  }
}
