/*
 * Wires app objects into Android activities, services and fragments through Dagger's Android
 * injection. Small factory classes hold the app-wide AppComponentImpl, and their create methods
 * build one subcomponent per activity or fragment instance. A subcomponent's inject method fills
 * the target's fields through the MembersInjector helpers, taking shared objects from
 * AppComponentImpl's providers and building fresh use cases and presenters on every call. The
 * homework notifications subcomponent also builds a DispatchingAndroidInjector from a
 * class-to-factory map so that its settings fragment can be injected later. The homework list
 * fragment's subcomponent hangs off the homework activity's subcomponent and borrows that parent's
 * injector.
 */
package eu.weldador.mozabook.di;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import eu.weldador.mozabook.data.login.PhpSessionRemoteDataSource;
import eu.weldador.mozabook.data.mappers.MbBookWithDownloadAndLicenseDataMapper;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindHomeworkExerciseActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindHomeworkNotificationsActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindHtml5AppActivity;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase_Factory;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase_MembersInjector;
import eu.weldador.mozabook.domain.publications.GetAllBookUseCase;
import eu.weldador.mozabook.domain.publications.GetDownloadedBooksUseCase;
import eu.weldador.mozabook.domain.publications.LogDownloadedBooksUseCase;
import eu.weldador.mozabook.services.DownloadService;
import eu.weldador.mozabook.services.ToolsService;
import eu.weldador.mozabook.services.ToolsUpdateService;
import eu.weldador.mozabook.services.classwork.ClassworkService;
import eu.weldador.mozabook.tools.ToolsListActivity;
import eu.weldador.mozabook.ui.BaseActivity_MembersInjector;
import eu.weldador.mozabook.ui.BaseFragment_MembersInjector;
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
import eu.weldador.mozabook.ui.homework.HomeworkExerciseToExerciseItemMapper;
import eu.weldador.mozabook.ui.homework.HomeworkFragmentProvider_ProvideHomeworkListFragment;
import eu.weldador.mozabook.ui.homework.HomeworkListFragment;
import eu.weldador.mozabook.ui.homework.HomeworkListFragment_MembersInjector;
import eu.weldador.mozabook.ui.homework.HomeworkListPresenter;
import eu.weldador.mozabook.ui.homeworknotifications.HomeworkNotificationsActivity;
import eu.weldador.mozabook.ui.homeworknotifications.HomeworkNotificationsActivity_MembersInjector;
import eu.weldador.mozabook.ui.homeworknotifications.HomeworkNotificationsModule_ProvideNotificationsSettings;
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
 * Holder for the nested factory and subcomponent classes; every nested class is private and static
 * and reaches app-wide state only through the AppComponentImpl reference it is given.
 */
public final class DaggerAppComponent {
  /**
   * Factory that Html5AppActivity injection goes through; it keeps no per-activity state, so one
   * factory instance can serve any number of activities.
   */
  private static final class Html5AppActivitySubcomponentFactory implements ActivityBuilder_BindHtml5AppActivity.Html5AppActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private Html5AppActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Rejects a null activity with a NullPointerException before anything is built, then returns a
     * new subcomponent, so two Html5AppActivity instances never share one.
     */
    @Override
    public ActivityBuilder_BindHtml5AppActivity.Html5AppActivitySubcomponent create(
        Html5AppActivity activity) {
      Preconditions.checkNotNull(activity);
      return new Html5AppActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Per-activity object graph for HomeworkNotificationsActivity: it injects the activity's base
   * and own fields and supplies the factory map that later injects the activity's settings
   * fragment.
   */
  private static final class HomeworkNotificationsActivitySubcomponentImpl implements ActivityBuilder_BindHomeworkNotificationsActivity.HomeworkNotificationsActivitySubcomponent {
    /**
     * Not final because it is assigned in initialize rather than at declaration; it stays null
     * until the constructor has run initialize.
     */
    private Provider<HomeworkNotificationsModule_ProvideNotificationsSettings.SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

    /**
     * Self-reference handed to the settings fragment factory, so that fragment's subcomponent can
     * reach this activity-level graph.
     */
    private final HomeworkNotificationsActivitySubcomponentImpl homeworkNotificationsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The app component must be stored before initialize runs; the map built in
     * mapOfClassOfAndProviderOfAndroidInjectorFactoryOf reads the provider that initialize sets,
     * and Guava's ImmutableMap rejects a null value, so injection before initialize would fail.
     */
    private HomeworkNotificationsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        HomeworkNotificationsActivity activity) {
      this.appComponentImpl = appComponentImpl;
      initialize(activity);
    }

    /**
     * Builds a new GetAllBookUseCase on every call from the shared book and downloaded-book
     * repositories, the app component's licence use case and a fresh data mapper; nothing here is
     * cached.
     */
    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.getBookLicensesUseCase(), new MbBookWithDownloadAndLicenseDataMapper());
    }

    /**
     * Wraps a freshly built GetAllBookUseCase, so each call creates the whole chain again.
     */
    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    /**
     * Bottom of the chain logDownloadedBooksUseCase, then getDownloadedBooksUseCase, then
     * getAllBookUseCase; each injection of the activity gets its own instances of all three.
     */
    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
    }

    /**
     * Creates the use case through its factory and then sets its api field in
     * injectAutoLoginUseCase, so constructor arguments and the injected field are both filled
     * before the activity sees it. The licences repository is passed as a Lazy, resolved only on
     * its first get.
     */
    private AutoLoginUseCase autoLoginUseCase() {
      return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(), logDownloadedBooksUseCase()));
    }

    /**
     * A new data source per call, built from the shared web API and PHP session data source
     * providers.
     */
    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
    }

    // Injector factories of all activities and services, plus this activity's settings fragment.
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Holds 45 entries, matching the expected size: 40 activities, 4 services and the settings
      // fragment. Guava's build throws IllegalArgumentException if a class key were added twice.
      // The raw Provider casts let each typed factory provider be stored under the wildcard value
      // type of the map. Every entry but the last comes from the app component; the fragment entry
      // comes from this subcomponent.
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(45).put(ContentActivity.class, ((Provider) appComponentImpl.contentActivitySubcomponentFactoryProvider)).put(BookletInfoActivity.class, ((Provider) appComponentImpl.bookletInfoActivitySubcomponentFactoryProvider)).put(SplashActivity.class, ((Provider) appComponentImpl.splashActivitySubcomponentFactoryProvider)).put(UpdateActivity.class, ((Provider) appComponentImpl.updateActivitySubcomponentFactoryProvider)).put(LoginActivity.class, ((Provider) appComponentImpl.loginActivitySubcomponentFactoryProvider)).put(ToolsListActivity.class, ((Provider) appComponentImpl.toolsListActivitySubcomponentFactoryProvider)).put(DocumentSelectorActivity.class, ((Provider) appComponentImpl.documentSelectorActivitySubcomponentFactoryProvider)).put(PdfBookActivity.class, ((Provider) appComponentImpl.pdfBookActivitySubcomponentFactoryProvider)).put(BookletActivity.class, ((Provider) appComponentImpl.bookletActivitySubcomponentFactoryProvider)).put(MozaBookSettingsActivity.class, ((Provider) appComponentImpl.mozaBookSettingsActivitySubcomponentFactoryProvider)).put(HomeworkActivity.class, ((Provider) appComponentImpl.homeworkActivitySubcomponentFactoryProvider)).put(HomeworkExerciseActivity.class, ((Provider) appComponentImpl.homeworkExerciseActivitySubcomponentFactoryProvider)).put(ClassworkJoinActivity.class, ((Provider) appComponentImpl.classworkJoinActivitySubcomponentFactoryProvider)).put(SettingsActivity.class, ((Provider) appComponentImpl.settingsActivitySubcomponentFactoryProvider)).put(AlertDialogActivity.class, ((Provider) appComponentImpl.alertDialogActivitySubcomponentFactoryProvider)).put(ToolActivity.class, ((Provider) appComponentImpl.toolActivitySubcomponentFactoryProvider)).put(MediaPlayerActivity.class, ((Provider) appComponentImpl.mediaPlayerActivitySubcomponentFactoryProvider)).put(ActivateActivity.class, ((Provider) appComponentImpl.activateActivitySubcomponentFactoryProvider)).put(ImageGridActivity.class, ((Provider) appComponentImpl.imageGridActivitySubcomponentFactoryProvider)).put(GalleryPagerActivity.class, ((Provider) appComponentImpl.galleryPagerActivitySubcomponentFactoryProvider)).put(ImageViewerActivity.class, ((Provider) appComponentImpl.imageViewerActivitySubcomponentFactoryProvider)).put(LocalImageViewerActivity.class, ((Provider) appComponentImpl.localImageViewerActivitySubcomponentFactoryProvider)).put(OnlineImageViewerActivity.class, ((Provider) appComponentImpl.onlineImageViewerActivitySubcomponentFactoryProvider)).put(ChangePasswordActivity.class, ((Provider) appComponentImpl.changePasswordActivitySubcomponentFactoryProvider)).put(QrReaderActivity.class, ((Provider) appComponentImpl.qrReaderActivitySubcomponentFactoryProvider)).put(FeedbackActivity.class, ((Provider) appComponentImpl.feedbackActivitySubcomponentFactoryProvider)).put(DeviceLicenceActivity.class, ((Provider) appComponentImpl.deviceLicenceActivitySubcomponentFactoryProvider)).put(WebViewActivity.class, ((Provider) appComponentImpl.webViewActivitySubcomponentFactoryProvider)).put(Html5AppActivity.class, ((Provider) appComponentImpl.html5AppActivitySubcomponentFactoryProvider)).put(PdfViewerActivity.class, ((Provider) appComponentImpl.pdfViewerActivitySubcomponentFactoryProvider)).put(SearchActivity.class, ((Provider) appComponentImpl.searchActivitySubcomponentFactoryProvider)).put(MediaLibraryActivity.class, ((Provider) appComponentImpl.mediaLibraryActivitySubcomponentFactoryProvider)).put(VoteActivity.class, ((Provider) appComponentImpl.voteActivitySubcomponentFactoryProvider)).put(DownloadedExtrasActivity.class, ((Provider) appComponentImpl.downloadedExtrasActivitySubcomponentFactoryProvider)).put(LogsActivity.class, ((Provider) appComponentImpl.logsActivitySubcomponentFactoryProvider)).put(SearchInstitutionActivity.class, ((Provider) appComponentImpl.searchInstitutionActivitySubcomponentFactoryProvider)).put(AddInstitutionActivity.class, ((Provider) appComponentImpl.addInstitutionActivitySubcomponentFactoryProvider)).put(ContentViewerActivity.class, ((Provider) appComponentImpl.contentViewerActivitySubcomponentFactoryProvider)).put(WarningActivity.class, ((Provider) appComponentImpl.warningActivitySubcomponentFactoryProvider)).put(HomeworkNotificationsActivity.class, ((Provider) appComponentImpl.homeworkNotificationsActivitySubcomponentFactoryProvider)).put(DownloadService.class, ((Provider) appComponentImpl.downloadServiceSubcomponentFactoryProvider)).put(ToolsService.class, ((Provider) appComponentImpl.toolsServiceSubcomponentFactoryProvider)).put(ClassworkService.class, ((Provider) appComponentImpl.classworkServiceSubcomponentFactoryProvider)).put(ToolsUpdateService.class, ((Provider) appComponentImpl.toolsUpdateServiceSubcomponentFactoryProvider)).put(HomeworkNotificationsActivity.SettingsFragment.class, ((Provider) settingsFragmentSubcomponentFactoryProvider)).build();
    }

    /**
     * Makes a new injector on each call, keyed by the class map above; the second, empty map is
     * passed as the other map argument that the injector factory takes. The result is what the
     * activity uses to inject its fragments.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Called once, from the constructor; the activity parameter is not used here.
     */
    private void initialize(final HomeworkNotificationsActivity activity) {
      // The provider is not memoized: every get returns a new SettingsFragmentSubcomponentFactory
      // bound to the app component and to this activity subcomponent.
      this.settingsFragmentSubcomponentFactoryProvider = new Provider<HomeworkNotificationsModule_ProvideNotificationsSettings.SettingsFragmentSubcomponent.Factory>() {
        @Override
        public HomeworkNotificationsModule_ProvideNotificationsSettings.SettingsFragmentSubcomponent.Factory get(
            ) {
          return new SettingsFragmentSubcomponentFactory(appComponentImpl, homeworkNotificationsActivitySubcomponentImpl);
        }
      };
    }

    /**
     * Entry point Dagger's Android injection calls with the activity; all work is delegated to
     * injectHomeworkNotificationsActivity.
     */
    @Override
    public void inject(HomeworkNotificationsActivity activity) {
      injectHomeworkNotificationsActivity(activity);
    }

    /**
     * Field injection after construction: the API client is set on the already built use case and
     * the same instance is returned, so the calls can be chained.
     */
    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    /**
     * Fills the BaseActivity fields first and the fragment injector last, returning the same
     * instance. Values from .get() are taken now; the Lazy fields defer their lookup to first use.
     */
    private HomeworkNotificationsActivity injectHomeworkNotificationsActivity(
        HomeworkNotificationsActivity instance) {
      // DoubleCheck.lazy wraps the provider so the classwork helper is fetched on the first get
      // and cached for this activity afterwards.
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
      // A new MbSchedulerProvider is created for each injected activity rather than taken from the
      // app component.
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, new MbSchedulerProvider());
      BaseActivity_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      BaseActivity_MembersInjector.injectEventLogger(instance, appComponentImpl.eventLoggerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectExtrasDao(instance, appComponentImpl.provideExtrasDaoProvider.get());
      BaseActivity_MembersInjector.injectMbSessionId(instance, appComponentImpl.provideMbSessionIdProvider.get());
      BaseActivity_MembersInjector.injectExtraPlayerFactory(instance, appComponentImpl.extraPlayerFactoryProvider.get());
      // The auto-login and PHP session objects are built here, per injection, by this
      // subcomponent's own methods.
      BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
      BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSource());
      // Supplies the fragment injector backed by the 45-entry map, which is what lets
      // HomeworkNotificationsActivity.SettingsFragment find its factory.
      HomeworkNotificationsActivity_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Factory for HomeworkNotificationsActivity subcomponents; it only keeps the app component, so
   * each create call starts a fresh per-activity graph.
   */
  private static final class HomeworkNotificationsActivitySubcomponentFactory implements ActivityBuilder_BindHomeworkNotificationsActivity.HomeworkNotificationsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private HomeworkNotificationsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Throws NullPointerException for a null activity; otherwise returns a new subcomponent whose
     * constructor has already run initialize.
     */
    @Override
    public ActivityBuilder_BindHomeworkNotificationsActivity.HomeworkNotificationsActivitySubcomponent create(
        HomeworkNotificationsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new HomeworkNotificationsActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Fragment-level factory that carries both the app component and the homework activity's
   * subcomponent, so every fragment it creates is tied to that activity graph.
   */
  private static final class HomeworkListFragmentSubcomponentFactory implements HomeworkFragmentProvider_ProvideHomeworkListFragment.HomeworkListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final HomeworkActivitySubcomponentImpl homeworkActivitySubcomponentImpl;

    private HomeworkListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        HomeworkActivitySubcomponentImpl homeworkActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.homeworkActivitySubcomponentImpl = homeworkActivitySubcomponentImpl;
    }

    /**
     * Throws NullPointerException for a null fragment, then builds a new subcomponent under the
     * stored activity subcomponent.
     */
    @Override
    public HomeworkFragmentProvider_ProvideHomeworkListFragment.HomeworkListFragmentSubcomponent create(
        HomeworkListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HomeworkListFragmentSubcomponentImpl(appComponentImpl, homeworkActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Per-fragment graph for HomeworkListFragment; it keeps the parent activity subcomponent to
   * reuse its fragment injector.
   */
  private static final class HomeworkListFragmentSubcomponentImpl implements HomeworkFragmentProvider_ProvideHomeworkListFragment.HomeworkListFragmentSubcomponent {
    private final HomeworkListFragmentSubcomponentImpl homeworkListFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final HomeworkActivitySubcomponentImpl homeworkActivitySubcomponentImpl;

    /**
     * The fragment argument is not kept; only the two component references are stored.
     */
    private HomeworkListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        HomeworkActivitySubcomponentImpl homeworkActivitySubcomponentImpl,
        HomeworkListFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.homeworkActivitySubcomponentImpl = homeworkActivitySubcomponentImpl;
    }

    /**
     * A new presenter per injection, built from app-level repositories, a fresh exercise-to-item
     * mapper, the notification use case, connectivity publisher and the app component's scheduler
     * provider.
     */
    private HomeworkListPresenter homeworkListPresenter() {
      return new HomeworkListPresenter(appComponentImpl.homeworkRepository(), appComponentImpl.loginRepositoryProvider.get(), new HomeworkExerciseToExerciseItemMapper(), appComponentImpl.createHomeworkNotificationUseCase(), appComponentImpl.networkConnectivityPublisherProvider.get(), appComponentImpl.providesMbSchedulerProvider.get());
    }

    @Override
    public void inject(HomeworkListFragment fragment) {
      injectHomeworkListFragment(fragment);
    }

    /**
     * The Android injector comes from the parent activity subcomponent, so any fragments nested in
     * this one are resolved against the homework activity's factory map. The base fragment fields
     * and the presenter follow.
     */
    private HomeworkListFragment injectHomeworkListFragment(HomeworkListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, homeworkActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      BaseFragment_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      HomeworkListFragment_MembersInjector.injectPresenter(instance, homeworkListPresenter());
      return instance;
    }
  }

  /**
   * Per-activity graph for HomeworkExerciseActivity; it keeps the app component and a
   * self-reference, and the constructor stores only the app component while the activity argument
   * is not kept.
   */
  private static final class HomeworkExerciseActivitySubcomponentImpl implements ActivityBuilder_BindHomeworkExerciseActivity.HomeworkExerciseActivitySubcomponent {
    private final HomeworkExerciseActivitySubcomponentImpl homeworkExerciseActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private HomeworkExerciseActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        HomeworkExerciseActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }
  }
}
