/*
 * Wires dependencies into the two homework screens. Each nested subcomponent keeps only a
 * reference to the shared AppComponentImpl and reads its providers and helper methods from it. Use
 * cases, data sources and presenters are rebuilt on every call rather than cached. A factory
 * checks the activity for null before building the subcomponent for it, and inject then fills the
 * activity's fields. The HomeworkActivity subcomponent also creates providers for two fragment
 * factories and merges them with the app-level factory providers into a class-keyed map that backs
 * a DispatchingAndroidInjector.
 */
package eu.weldador.mozabook.di;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import eu.weldador.mozabook.data.login.PhpSessionRemoteDataSource;
import eu.weldador.mozabook.data.mappers.MbBookWithDownloadAndLicenseDataMapper;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindHomeworkActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindHomeworkExerciseActivity;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase_Factory;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase_MembersInjector;
import eu.weldador.mozabook.domain.logout.LogoutUseCase;
import eu.weldador.mozabook.domain.publications.GetAllBookUseCase;
import eu.weldador.mozabook.domain.publications.GetDownloadedBooksUseCase;
import eu.weldador.mozabook.domain.publications.LogDownloadedBooksUseCase;
import eu.weldador.mozabook.services.DownloadService;
import eu.weldador.mozabook.services.ToolsService;
import eu.weldador.mozabook.services.ToolsUpdateService;
import eu.weldador.mozabook.services.classwork.ClassworkService;
import eu.weldador.mozabook.tools.ToolsListActivity;
import eu.weldador.mozabook.ui.BaseActivity_MembersInjector;
import eu.weldador.mozabook.ui.ChangePasswordActivity;
import eu.weldador.mozabook.ui.ContentViewerActivity;
import eu.weldador.mozabook.ui.DeviceLicenceActivity;
import eu.weldador.mozabook.ui.Html5AppActivity;
import eu.weldador.mozabook.ui.MozaBookSettingsActivity;
import eu.weldador.mozabook.ui.SettingsActivity;
import eu.weldador.mozabook.ui.activate.ActivateActivity;
import eu.weldador.mozabook.ui.booklet.BookletActivity;
import eu.weldador.mozabook.ui.booklet.BookletInfoActivity;
import eu.weldador.mozabook.ui.bookviewer.PdfBookActivity;
import eu.weldador.mozabook.ui.classwork.ClassworkJoinActivity;
import eu.weldador.mozabook.ui.common.navigation.NavigationPresenter;
import eu.weldador.mozabook.ui.content.ContentActivity;
import eu.weldador.mozabook.ui.dialogs.AlertDialogActivity;
import eu.weldador.mozabook.ui.downloaded_extras.DownloadedExtrasActivity;
import eu.weldador.mozabook.ui.extraplayers.audio.MediaPlayerActivity;
import eu.weldador.mozabook.ui.extraplayers.gallery.GalleryPagerActivity;
import eu.weldador.mozabook.ui.extraplayers.gallery.ImageGridActivity;
import eu.weldador.mozabook.ui.extraplayers.image.ImageViewerActivity;
import eu.weldador.mozabook.ui.extraplayers.image.LocalImageViewerActivity;
import eu.weldador.mozabook.ui.extraplayers.image.OnlineImageViewerActivity;
import eu.weldador.mozabook.ui.feedback.FeedbackActivity;
import eu.weldador.mozabook.ui.homework.HomeworkActivity;
import eu.weldador.mozabook.ui.homework.HomeworkExerciseActivity;
import eu.weldador.mozabook.ui.homework.HomeworkExerciseActivity_MembersInjector;
import eu.weldador.mozabook.ui.homework.HomeworkFragmentProvider_ProvideHomeworkListFragment;
import eu.weldador.mozabook.ui.homework.HomeworkFragmentProvider_ProvideInactiveExerciseFragment;
import eu.weldador.mozabook.ui.homework.HomeworkListFragment;
import eu.weldador.mozabook.ui.homework.InactiveExercisesFragment;
import eu.weldador.mozabook.ui.homeworknotifications.HomeworkNotificationsActivity;
import eu.weldador.mozabook.ui.institutions.AddInstitutionActivity;
import eu.weldador.mozabook.ui.institutions.SearchInstitutionActivity;
import eu.weldador.mozabook.ui.log.LogsActivity;
import eu.weldador.mozabook.ui.login.LoginActivity;
import eu.weldador.mozabook.ui.medialibrary.MediaLibraryActivity;
import eu.weldador.mozabook.ui.pdfviewer.PdfViewerActivity;
import eu.weldador.mozabook.ui.publications.DocumentSelectorActivity;
import eu.weldador.mozabook.ui.qr.QrReaderActivity;
import eu.weldador.mozabook.ui.search.SearchActivity;
import eu.weldador.mozabook.ui.splash.SplashActivity;
import eu.weldador.mozabook.ui.toolplayer.ToolActivity;
import eu.weldador.mozabook.ui.update.UpdateActivity;
import eu.weldador.mozabook.ui.vote.VoteActivity;
import eu.weldador.mozabook.ui.warning.WarningActivity;
import eu.weldador.mozabook.ui.webview.WebViewActivity;
import eu.weldador.mozabook.utils.schedulers.MbSchedulerProvider;

import java.util.Map;

/**
 * The subcomponent classes are static nested classes with no enclosing instance, so each one is
 * handed the AppComponentImpl explicitly and reaches every shared binding through it.
 */
public final class DaggerAppComponent {
  /**
   * Injects a HomeworkExerciseActivity. It keeps no per-activity bindings, so apart from the
   * shared AppComponentImpl it holds no state.
   */
  private static final class HomeworkExerciseActivitySubcomponentImpl implements ActivityBuilder_BindHomeworkExerciseActivity.HomeworkExerciseActivitySubcomponent {
    /**
     * The source of every provider and helper this subcomponent uses. Objects cached behind those
     * providers are shared with all other subcomponents.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * The activity argument is accepted but not stored. The instance to fill arrives later through
     * inject.
     */
    private HomeworkExerciseActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        HomeworkExerciseActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Builds a new GetAllBookUseCase on every call. The two repositories come from the app-level
     * providers, license lookup comes from appComponentImpl.getBookLicensesUseCase(), and a fresh
     * mapper is created each time.
     */
    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.getBookLicensesUseCase(), new MbBookWithDownloadAndLicenseDataMapper());
    }

    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    /**
     * This is the deepest object in the auto-login chain. It combines the downloaded-books use
     * case with the shared logger.
     */
    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
    }

    /**
     * Builds the auto-login use case in two steps: the factory fills the constructor arguments,
     * then injectAutoLoginUseCase sets the api member. The licenses repository is passed as a
     * DoubleCheck.lazy wrapper, so it is resolved on the first get() of that Lazy and then cached
     * there. Each call also builds a new LogDownloadedBooksUseCase chain.
     */
    private AutoLoginUseCase autoLoginUseCase() {
      return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(), logDownloadedBooksUseCase()));
    }

    /**
     * Pairs the shared web API with the shared PHP session data source. A new wrapper is built on
     * every call.
     */
    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
    }

    /**
     * Entry point for member injection. The activity must already exist; this method only fills
     * its fields.
     */
    @Override
    public void inject(HomeworkExerciseActivity activity) {
      injectHomeworkExerciseActivity(activity);
    }

    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    /**
     * Fills the fields declared by BaseActivity first and then the one field
     * HomeworkExerciseActivity adds itself. Each provider's get() is evaluated at injection time,
     * so providers that do not cache hand this activity its own instances.
     */
    private HomeworkExerciseActivity injectHomeworkExerciseActivity(HomeworkExerciseActivity instance) {
      // This and the classwork server preferences are injected as Lazy wrappers. The activity only
      // resolves them when it first calls get(), which avoids building them for screens that never
      // touch classwork.
      BaseActivity_MembersInjector.injectClassworkHelper(instance, DoubleCheck.lazy(appComponentImpl.classworkHelperProvider));
      BaseActivity_MembersInjector.injectLazyClassworkServerPreferences(instance, DoubleCheck.lazy(appComponentImpl.classworkServerPreferencesProvider));
      BaseActivity_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      BaseActivity_MembersInjector.injectMozaBookDao(instance, appComponentImpl.provideMozaBookDaoProvider.get());
      BaseActivity_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      BaseActivity_MembersInjector.injectApiHelper(instance, appComponentImpl.apiHelperProvider.get());
      // The licenses repository is also lazy here, the same way autoLoginUseCase receives it. Each
      // DoubleCheck.lazy call creates a separate Lazy, so the activity and the use case do not
      // share one cached lookup.
      BaseActivity_MembersInjector.injectLicensesRepository(instance, DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider));
      BaseActivity_MembersInjector.injectUserRepository(instance, appComponentImpl.userRepositoryProvider.get());
      BaseActivity_MembersInjector.injectLoginRepository(instance, appComponentImpl.loginRepositoryProvider.get());
      BaseActivity_MembersInjector.injectEventBus(instance, appComponentImpl.provideEventBusProvider.get());
      BaseActivity_MembersInjector.injectConnectivityPublisher(instance, appComponentImpl.networkConnectivityPublisherProvider.get());
      // The scheduler provider is constructed directly on every injection instead of being taken
      // from appComponentImpl.
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, new MbSchedulerProvider());
      BaseActivity_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      BaseActivity_MembersInjector.injectEventLogger(instance, appComponentImpl.eventLoggerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectExtrasDao(instance, appComponentImpl.provideExtrasDaoProvider.get());
      BaseActivity_MembersInjector.injectMbSessionId(instance, appComponentImpl.provideMbSessionIdProvider.get());
      BaseActivity_MembersInjector.injectExtraPlayerFactory(instance, appComponentImpl.extraPlayerFactoryProvider.get());
      // Every injected activity receives its own AutoLoginUseCase with its own downloaded-books
      // chain. Nothing is shared with other activities apart from what the app-level providers
      // cache.
      BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
      BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSource());
      // The user agent string comes from appComponentImpl.namedString(). This is the only member
      // specific to HomeworkExerciseActivity.
      HomeworkExerciseActivity_MembersInjector.injectUserAgent(instance, appComponentImpl.namedString());
      return instance;
    }
  }

  /**
   * Creates the exercise subcomponent on request. The app-level map registers a provider for this
   * factory under HomeworkExerciseActivity.class.
   */
  private static final class HomeworkExerciseActivitySubcomponentFactory implements ActivityBuilder_BindHomeworkExerciseActivity.HomeworkExerciseActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private HomeworkExerciseActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindHomeworkExerciseActivity.HomeworkExerciseActivitySubcomponent create(
        HomeworkExerciseActivity activity) {
      // A null activity fails here with a NullPointerException, before any subcomponent exists.
      // This check runs even though the constructor ignores the activity.
      Preconditions.checkNotNull(activity);
      return new HomeworkExerciseActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Injects a HomeworkActivity. Unlike the exercise subcomponent, it owns providers for two
   * fragment subcomponent factories, so fragments hosted by this activity can be injected through
   * a dispatcher that knows about them.
   */
  private static final class HomeworkActivitySubcomponentImpl implements ActivityBuilder_BindHomeworkActivity.HomeworkActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * A self reference is needed because inside the anonymous Provider classes in initialize,
     * `this` means the Provider, not the subcomponent. The fragment factories receive this field
     * instead.
     */
    private final HomeworkActivitySubcomponentImpl homeworkActivitySubcomponentImpl = this;

    /**
     * Assigned only in initialize. It stays null until the constructor has called initialize.
     */
    private Provider<HomeworkFragmentProvider_ProvideHomeworkListFragment.HomeworkListFragmentSubcomponent.Factory> homeworkListFragmentSubcomponentFactoryProvider;

    private Provider<HomeworkFragmentProvider_ProvideInactiveExerciseFragment.InactiveExercisesFragmentSubcomponent.Factory> inactiveExercisesFragmentSubcomponentFactoryProvider;

    private HomeworkActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        HomeworkActivity activity) {
      this.appComponentImpl = appComponentImpl;

      initialize(activity);

    }

    /**
     * Same construction chain as the exercise subcomponent. It is duplicated per subcomponent, and
     * every call builds new objects.
     */
    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.getBookLicensesUseCase(), new MbBookWithDownloadAndLicenseDataMapper());
    }

    /**
     * Each call rebuilds GetAllBookUseCase underneath.
     */
    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    /**
     * Feeds autoLoginUseCase below. No instance is reused between calls.
     */
    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
    }

    private AutoLoginUseCase autoLoginUseCase() {
      return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(), logDownloadedBooksUseCase()));
    }

    /**
     * A new PHP session data source wrapper is built on every call, over the shared API and
     * session store.
     */
    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
    }

    /**
     * Builds a logout use case with twelve dependencies. The licenses repository and classwork
     * helper are passed lazily, so logging out does not force them to be created unless the use
     * case calls get(). Homework notification deletion comes from the app-level helper.
     */
    private LogoutUseCase logoutUseCase() {
      return new LogoutUseCase(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), appComponentImpl.bookletsRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.searchManagerProvider.get(), appComponentImpl.deleteHomeworkNotificationsUseCase(), appComponentImpl.mozaWebApiProvider.get(), DoubleCheck.lazy(appComponentImpl.classworkHelperProvider), appComponentImpl.provideEventBusProvider.get(), appComponentImpl.mozaBookLoggerProvider.get(), appComponentImpl.eventLoggerProvider.get(), appComponentImpl.providesMbSchedulerProvider.get());
    }

    /**
     * Each presenter gets its own new LogoutUseCase. Server preferences and the named int
     * preference type come from appComponentImpl.
     */
    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(appComponentImpl.apiHelperProvider.get(), appComponentImpl.loginRepositoryProvider.get(), logoutUseCase(), appComponentImpl.provideServerPreferencesProvider.get(), appComponentImpl.namedIntPreferenceType());
    }

    /**
     * Builds the class-to-factory-provider map used for dispatching injection. The first 44
     * entries reuse the app-level activity and service factory providers, and the last two are
     * this subcomponent's fragment providers. That gives 46 entries, matching the expected size
     * passed to the builder.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The raw (Provider) casts let each specifically typed factory provider be stored under the
      // map's wildcard value type. Each class appears once, and that matters because build()
      // throws on a duplicate key.
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(46).put(ContentActivity.class, (Provider) appComponentImpl.contentActivitySubcomponentFactoryProvider).put(BookletInfoActivity.class, (Provider) appComponentImpl.bookletInfoActivitySubcomponentFactoryProvider).put(SplashActivity.class, (Provider) appComponentImpl.splashActivitySubcomponentFactoryProvider).put(UpdateActivity.class, (Provider) appComponentImpl.updateActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) appComponentImpl.loginActivitySubcomponentFactoryProvider).put(ToolsListActivity.class, (Provider) appComponentImpl.toolsListActivitySubcomponentFactoryProvider).put(DocumentSelectorActivity.class, (Provider) appComponentImpl.documentSelectorActivitySubcomponentFactoryProvider).put(PdfBookActivity.class, (Provider) appComponentImpl.pdfBookActivitySubcomponentFactoryProvider).put(BookletActivity.class, (Provider) appComponentImpl.bookletActivitySubcomponentFactoryProvider).put(MozaBookSettingsActivity.class, (Provider) appComponentImpl.mozaBookSettingsActivitySubcomponentFactoryProvider).put(HomeworkActivity.class, (Provider) appComponentImpl.homeworkActivitySubcomponentFactoryProvider).put(HomeworkExerciseActivity.class, (Provider) appComponentImpl.homeworkExerciseActivitySubcomponentFactoryProvider).put(ClassworkJoinActivity.class, (Provider) appComponentImpl.classworkJoinActivitySubcomponentFactoryProvider).put(SettingsActivity.class, (Provider) appComponentImpl.settingsActivitySubcomponentFactoryProvider).put(AlertDialogActivity.class, (Provider) appComponentImpl.alertDialogActivitySubcomponentFactoryProvider).put(ToolActivity.class, (Provider) appComponentImpl.toolActivitySubcomponentFactoryProvider).put(MediaPlayerActivity.class, (Provider) appComponentImpl.mediaPlayerActivitySubcomponentFactoryProvider).put(ActivateActivity.class, (Provider) appComponentImpl.activateActivitySubcomponentFactoryProvider).put(ImageGridActivity.class, (Provider) appComponentImpl.imageGridActivitySubcomponentFactoryProvider).put(GalleryPagerActivity.class, (Provider) appComponentImpl.galleryPagerActivitySubcomponentFactoryProvider).put(ImageViewerActivity.class, (Provider) appComponentImpl.imageViewerActivitySubcomponentFactoryProvider).put(LocalImageViewerActivity.class, (Provider) appComponentImpl.localImageViewerActivitySubcomponentFactoryProvider).put(OnlineImageViewerActivity.class, (Provider) appComponentImpl.onlineImageViewerActivitySubcomponentFactoryProvider).put(ChangePasswordActivity.class, (Provider) appComponentImpl.changePasswordActivitySubcomponentFactoryProvider).put(QrReaderActivity.class, (Provider) appComponentImpl.qrReaderActivitySubcomponentFactoryProvider).put(FeedbackActivity.class, (Provider) appComponentImpl.feedbackActivitySubcomponentFactoryProvider).put(DeviceLicenceActivity.class, (Provider) appComponentImpl.deviceLicenceActivitySubcomponentFactoryProvider).put(WebViewActivity.class, (Provider) appComponentImpl.webViewActivitySubcomponentFactoryProvider).put(Html5AppActivity.class, (Provider) appComponentImpl.html5AppActivitySubcomponentFactoryProvider).put(PdfViewerActivity.class, (Provider) appComponentImpl.pdfViewerActivitySubcomponentFactoryProvider).put(SearchActivity.class, (Provider) appComponentImpl.searchActivitySubcomponentFactoryProvider).put(MediaLibraryActivity.class, (Provider) appComponentImpl.mediaLibraryActivitySubcomponentFactoryProvider).put(VoteActivity.class, (Provider) appComponentImpl.voteActivitySubcomponentFactoryProvider).put(DownloadedExtrasActivity.class, (Provider) appComponentImpl.downloadedExtrasActivitySubcomponentFactoryProvider).put(LogsActivity.class, (Provider) appComponentImpl.logsActivitySubcomponentFactoryProvider).put(SearchInstitutionActivity.class, (Provider) appComponentImpl.searchInstitutionActivitySubcomponentFactoryProvider).put(AddInstitutionActivity.class, (Provider) appComponentImpl.addInstitutionActivitySubcomponentFactoryProvider).put(ContentViewerActivity.class, (Provider) appComponentImpl.contentViewerActivitySubcomponentFactoryProvider).put(WarningActivity.class, (Provider) appComponentImpl.warningActivitySubcomponentFactoryProvider).put(HomeworkNotificationsActivity.class, (Provider) appComponentImpl.homeworkNotificationsActivitySubcomponentFactoryProvider).put(DownloadService.class, (Provider) appComponentImpl.downloadServiceSubcomponentFactoryProvider).put(ToolsService.class, (Provider) appComponentImpl.toolsServiceSubcomponentFactoryProvider).put(ClassworkService.class, (Provider) appComponentImpl.classworkServiceSubcomponentFactoryProvider).put(ToolsUpdateService.class, (Provider) appComponentImpl.toolsUpdateServiceSubcomponentFactoryProvider).put(HomeworkListFragment.class, (Provider) homeworkListFragmentSubcomponentFactoryProvider).put(InactiveExercisesFragment.class, (Provider) inactiveExercisesFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Every call builds a new map and a new dispatcher. The second, empty map means no injector
     * factories are registered under string keys, so lookups rely only on the class-keyed map.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Creates anonymous providers that return a new fragment subcomponent factory on each get().
     * Nothing is cached, so two lookups produce two distinct factories.
     */
    private void initialize(final HomeworkActivity activity) {
      this.homeworkListFragmentSubcomponentFactoryProvider = new Provider<HomeworkFragmentProvider_ProvideHomeworkListFragment.HomeworkListFragmentSubcomponent.Factory>() {
        @Override
        public HomeworkFragmentProvider_ProvideHomeworkListFragment.HomeworkListFragmentSubcomponent.Factory get() {
          // The fragment factory receives both the app component and this activity subcomponent,
          // so fragment subcomponents can reach bindings from either level.
          return new HomeworkListFragmentSubcomponentFactory(appComponentImpl, homeworkActivitySubcomponentImpl);
        }
      };
      this.inactiveExercisesFragmentSubcomponentFactoryProvider = new Provider<HomeworkFragmentProvider_ProvideInactiveExerciseFragment.InactiveExercisesFragmentSubcomponent.Factory>() {
        @Override
        public HomeworkFragmentProvider_ProvideInactiveExerciseFragment.InactiveExercisesFragmentSubcomponent.Factory get() {
          return new InactiveExercisesFragmentSubcomponentFactory(appComponentImpl, homeworkActivitySubcomponentImpl);
        }
      };
    }

    /**
     * Entry point for member injection of the homework list screen. The fragment providers set up
     * by initialize must already exist when this runs, and the constructor guarantees that.
     */
    @Override
    public void inject(HomeworkActivity activity) {
      injectHomeworkActivity(activity);
    }

    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }
  }
}
