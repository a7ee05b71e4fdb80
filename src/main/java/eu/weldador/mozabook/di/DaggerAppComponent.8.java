/*
 * Wires activities, services and fragments to their dependencies by hand-built
 * dependency-injection subcomponents that all draw shared objects from one app-level component. A
 * subcomponent factory checks the activity it gets and builds a subcomponent for it with a new
 * module. That subcomponent's inject call fills the activity's fields from the app component's
 * providers, some resolved at once and some wrapped as lazy values. The Logs subcomponent builds
 * its use-case chains afresh on every call and hands fragment injection to a dispatching injector
 * keyed by class. The provider fields must be set before injection or map building reads them.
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
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindClassworkLogActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindMediaLibraryActivity;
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
import eu.weldador.mozabook.ui.BaseNavigationActivity_MembersInjector;
import eu.weldador.mozabook.ui.ChangePasswordActivity;
import eu.weldador.mozabook.ui.ContentViewerActivity;
import eu.weldador.mozabook.ui.DeviceLicenceActivity;
import eu.weldador.mozabook.ui.DialogFragmentProvider_ProvideBookDownloadDialogFragment;
import eu.weldador.mozabook.ui.DialogFragmentProvider_ProvideLayerDownloadDialogFragment;
import eu.weldador.mozabook.ui.DialogFragmentProvider_ProvideToolDownloadDialogFragment;
import eu.weldador.mozabook.ui.DialogFragmentProvider_ProvideUpdateBookDialogFragment;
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
import eu.weldador.mozabook.ui.homeworknotifications.HomeworkNotificationsActivity;
import eu.weldador.mozabook.ui.institutions.AddInstitutionActivity;
import eu.weldador.mozabook.ui.institutions.SearchInstitutionActivity;
import eu.weldador.mozabook.ui.log.ClassworkLogFragmentsModule_ProvideClassworkLogFilesListFragment;
import eu.weldador.mozabook.ui.log.ClassworkLogFragmentsModule_ProvideDisplayClassworkLogFragment;
import eu.weldador.mozabook.ui.log.DisplayLogFragment;
import eu.weldador.mozabook.ui.log.LogFilesListFragment;
import eu.weldador.mozabook.ui.log.LogsActivity;
import eu.weldador.mozabook.ui.login.LoginActivity;
import eu.weldador.mozabook.ui.medialibrary.MediaLibraryActivity;
import eu.weldador.mozabook.ui.medialibrary.MediaLibraryActivity_MembersInjector;
import eu.weldador.mozabook.ui.medialibrary.MediaLibraryModule;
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

public final class DaggerAppComponent {
  /**
   * Subcomponent for one media library activity; it holds the app component plus four providers of
   * dialog-fragment subcomponent factories, each tied to this activity's subcomponent as its
   * parent.
   */
  private static final class MediaLibraryActivitySubcomponentImpl implements ActivityBuilder_BindMediaLibraryActivity.MediaLibraryActivitySubcomponent {
    /**
     * Stays null until initialize assigns it, like the three provider fields below it.
     */
    private Provider<DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent.Factory> bookDownloadDialogFragmentSubcomponentFactoryProvider;

    private Provider<DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent.Factory> layerDownloadDialogFragmentSubcomponentFactoryProvider;

    private Provider<DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.Factory> toolDownloadDialogFragmentSubcomponentFactoryProvider;

    private Provider<DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.Factory> updateBookDialogFragmentSubcomponentFactoryProvider;

    /**
     * Self-reference passed into every dialog-fragment factory built below, so those child
     * subcomponents reach this subcomponent's bindings as well as the app-wide ones.
     */
    private final MediaLibraryActivitySubcomponentImpl mediaLibraryActivitySubcomponentImpl = this;

    /**
     * Source of every app-wide dependency handed to the activity; shared by all subcomponents
     * built from the same app component.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Fills the four dialog-factory providers, so it must run before anything asks them for a
     * factory; the module and activity arguments are not read here.
     */
    private void initialize(final MediaLibraryModule module, final MediaLibraryActivity activity) {
      // Each provider builds its factory on every get() and caches nothing, so two calls give two
      // distinct factory objects. Both are bound to the same app component and this subcomponent.
      this.bookDownloadDialogFragmentSubcomponentFactoryProvider = new Provider<DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent.Factory>() {
        @Override
        public DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent.Factory get() {
          return new DFP_PBDDF7_BookDownloadDialogFragmentSubcomponentFactory(appComponentImpl, mediaLibraryActivitySubcomponentImpl);
        }
      };
      this.layerDownloadDialogFragmentSubcomponentFactoryProvider = new Provider<DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent.Factory>() {
        @Override
        public DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent.Factory get() {
          return new DFP_PLDDF7_LayerDownloadDialogFragmentSubcomponentFactory(appComponentImpl, mediaLibraryActivitySubcomponentImpl);
        }
      };
      this.toolDownloadDialogFragmentSubcomponentFactoryProvider = new Provider<DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.Factory>() {
        @Override
        public DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.Factory get() {
          return new DFP_PTDDF7_ToolDownloadDialogFragmentSubcomponentFactory(appComponentImpl, mediaLibraryActivitySubcomponentImpl);
        }
      };
      this.updateBookDialogFragmentSubcomponentFactoryProvider = new Provider<DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.Factory>() {
        @Override
        public DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.Factory get() {
          return new DFP_PUBDF7_UpdateBookDialogFragmentSubcomponentFactory(appComponentImpl, mediaLibraryActivitySubcomponentImpl);
        }
      };
    }

    /**
     * Entry point the activity's injector calls; all the work is in injectMediaLibraryActivity.
     */
    @Override
    public void inject(MediaLibraryActivity activity) {
      injectMediaLibraryActivity(activity);
    }

    /**
     * Field injection for an already built AutoLoginUseCase. The api field is set only after the
     * constructor has returned, so the constructor itself cannot use it.
     */
    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      // The web API comes from the app component's provider, so scoping decides whether it is
      // shared; it is not built here.
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    /**
     * Sets the activity's fields in three groups, following the members injectors: the
     * base-activity injector first, then the navigation injector, then the media library injector.
     * It returns the same instance it was given.
     */
    private MediaLibraryActivity injectMediaLibraryActivity(MediaLibraryActivity instance) {
      // DoubleCheck.lazy wraps the provider, so no value is fetched during injection; the first
      // Lazy.get() fetches it once and that Lazy returns the same object afterwards.
      BaseActivity_MembersInjector.injectClassworkHelper(instance, DoubleCheck.lazy(appComponentImpl.classworkHelperProvider));
      BaseActivity_MembersInjector.injectLazyClassworkServerPreferences(instance, DoubleCheck.lazy(appComponentImpl.classworkServerPreferencesProvider));
      // Unlike the lazy fields, this and the plain get() calls below resolve during injection, so
      // an exception from one of those providers surfaces here.
      BaseActivity_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      BaseActivity_MembersInjector.injectMozaBookDao(instance, appComponentImpl.provideMozaBookDaoProvider.get());
      BaseActivity_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      BaseActivity_MembersInjector.injectApiHelper(instance, appComponentImpl.apiHelperProvider.get());
      BaseActivity_MembersInjector.injectLicensesRepository(instance, DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider));
      BaseActivity_MembersInjector.injectUserRepository(instance, appComponentImpl.userRepositoryProvider.get());
      BaseActivity_MembersInjector.injectLoginRepository(instance, appComponentImpl.loginRepositoryProvider.get());
      BaseActivity_MembersInjector.injectEventBus(instance, appComponentImpl.provideEventBusProvider.get());
      BaseActivity_MembersInjector.injectConnectivityPublisher(instance, appComponentImpl.networkConnectivityPublisherProvider.get());
      // A new scheduler provider is created for each injected activity instead of coming from the
      // app component.
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, new MbSchedulerProvider());
      BaseActivity_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      BaseActivity_MembersInjector.injectEventLogger(instance, appComponentImpl.eventLoggerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectExtrasDao(instance, appComponentImpl.provideExtrasDaoProvider.get());
      BaseActivity_MembersInjector.injectMbSessionId(instance, appComponentImpl.provideMbSessionIdProvider.get());
      BaseActivity_MembersInjector.injectExtraPlayerFactory(instance, appComponentImpl.extraPlayerFactoryProvider.get());
      // The use case and the PHP session source on the next line come from this subcomponent's own
      // factory methods, called once for each injection.
      BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
      BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSource());
      // Navigation presenter for the base navigation layer; it is set after all base-activity
      // fields.
      BaseNavigationActivity_MembersInjector.injectNavPresenter(instance, navigationPresenter());
      // Gives the activity an injector it can use to inject its child objects, such as the dialog
      // fragments whose factories initialize set up.
      MediaLibraryActivity_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorOfObject());
      MediaLibraryActivity_MembersInjector.injectViewModelFactory(instance, namedViewModelProviderFactory());
      return instance;
    }
  }

  /**
   * Factory the app component uses to build one media library subcomponent for each activity
   * instance it is given.
   */
  private static final class MediaLibraryActivitySubcomponentFactory implements ActivityBuilder_BindMediaLibraryActivity.MediaLibraryActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MediaLibraryActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Builds a fresh subcomponent on every call, so each activity instance gets its own
     * dialog-factory providers.
     */
    @Override
    public ActivityBuilder_BindMediaLibraryActivity.MediaLibraryActivitySubcomponent create(
        MediaLibraryActivity instance) {
      // A null activity fails here with a NullPointerException before any subcomponent is built.
      Preconditions.checkNotNull(instance);
      // A new MediaLibraryModule is created for each subcomponent; no module instance is shared
      // between activities.
      return new MediaLibraryActivitySubcomponentImpl(appComponentImpl, new MediaLibraryModule(), instance);
    }
  }

  /**
   * Subcomponent for the logs activity; besides the app-wide bindings it adds factories for the
   * log file list and log display fragments.
   */
  private static final class LogsActivitySubcomponentImpl implements ActivityBuilder_BindClassworkLogActivity.LogsActivitySubcomponent {
    /**
     * This provider and the one below are read when the dispatching map is built, so they must be
     * assigned by then.
     */
    private Provider<ClassworkLogFragmentsModule_ProvideClassworkLogFilesListFragment.LogFilesListFragmentSubcomponent.Factory> logFilesListFragmentSubcomponentFactoryProvider;

    private Provider<ClassworkLogFragmentsModule_ProvideDisplayClassworkLogFragment.DisplayLogFragmentSubcomponent.Factory> displayLogFragmentSubcomponentFactoryProvider;

    /**
     * Self-reference available to the child fragment subcomponents, in the same way as in the
     * media library subcomponent.
     */
    private final LogsActivitySubcomponentImpl logsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Stores the app component before initialize runs, so anything initialize sets up already sees
     * a non-null app component.
     */
    private LogsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        LogsActivity instance) {
      this.appComponentImpl = appComponentImpl;
      initialize(instance);
    }

    /**
     * Builds a new use case on each call from the app component's book and downloaded-book
     * repositories, its license use case and a new data mapper; nothing is cached.
     */
    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.getBookLicensesUseCase(), new MbBookWithDownloadAndLicenseDataMapper());
    }

    /**
     * Wraps a newly built GetAllBookUseCase, so every call builds the whole chain again.
     */
    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    /**
     * Top of the book-logging chain: each call builds logging over downloaded books over all
     * books, a fresh instance at every level, and adds the shared logger.
     */
    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
    }

    /**
     * Constructor injection first, then field injection: newInstance builds the use case from its
     * constructor arguments, and injectAutoLoginUseCase sets its remaining fields on the same
     * object.
     */
    private AutoLoginUseCase autoLoginUseCase() {
      // The licenses repository is passed as a lazy value, so it is resolved only if the use case
      // asks for it. The book-logging argument is a freshly built chain.
      return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(), logDownloadedBooksUseCase()));
    }

    /**
     * Builds a new data source on each call from the shared web API and PHP session data source.
     */
    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
    }

    /**
     * Builds the table the dispatching injector uses: for each class that can be injected, a
     * provider of the factory that makes its injector.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Holds 46 entries, which matches the size hint: 40 activities, 4 services and 2 log
      // fragments. Only the last two use this subcomponent's own providers; the rest come from the
      // app component. The raw casts fit the typed providers into the shared value type. Building
      // fails if a key appears twice or a value is null.
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(46).put(ContentActivity.class, (Provider) appComponentImpl.contentActivitySubcomponentFactoryProvider).put(BookletInfoActivity.class, (Provider) appComponentImpl.bookletInfoActivitySubcomponentFactoryProvider).put(SplashActivity.class, (Provider) appComponentImpl.splashActivitySubcomponentFactoryProvider).put(UpdateActivity.class, (Provider) appComponentImpl.updateActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) appComponentImpl.loginActivitySubcomponentFactoryProvider).put(ToolsListActivity.class, (Provider) appComponentImpl.toolsListActivitySubcomponentFactoryProvider).put(DocumentSelectorActivity.class, (Provider) appComponentImpl.documentSelectorActivitySubcomponentFactoryProvider).put(PdfBookActivity.class, (Provider) appComponentImpl.pdfBookActivitySubcomponentFactoryProvider).put(BookletActivity.class, (Provider) appComponentImpl.bookletActivitySubcomponentFactoryProvider).put(MozaBookSettingsActivity.class, (Provider) appComponentImpl.mozaBookSettingsActivitySubcomponentFactoryProvider).put(HomeworkActivity.class, (Provider) appComponentImpl.homeworkActivitySubcomponentFactoryProvider).put(HomeworkExerciseActivity.class, (Provider) appComponentImpl.homeworkExerciseActivitySubcomponentFactoryProvider).put(ClassworkJoinActivity.class, (Provider) appComponentImpl.classworkJoinActivitySubcomponentFactoryProvider).put(SettingsActivity.class, (Provider) appComponentImpl.settingsActivitySubcomponentFactoryProvider).put(AlertDialogActivity.class, (Provider) appComponentImpl.alertDialogActivitySubcomponentFactoryProvider).put(ToolActivity.class, (Provider) appComponentImpl.toolActivitySubcomponentFactoryProvider).put(MediaPlayerActivity.class, (Provider) appComponentImpl.mediaPlayerActivitySubcomponentFactoryProvider).put(ActivateActivity.class, (Provider) appComponentImpl.activateActivitySubcomponentFactoryProvider).put(ImageGridActivity.class, (Provider) appComponentImpl.imageGridActivitySubcomponentFactoryProvider).put(GalleryPagerActivity.class, (Provider) appComponentImpl.galleryPagerActivitySubcomponentFactoryProvider).put(ImageViewerActivity.class, (Provider) appComponentImpl.imageViewerActivitySubcomponentFactoryProvider).put(LocalImageViewerActivity.class, (Provider) appComponentImpl.localImageViewerActivitySubcomponentFactoryProvider).put(OnlineImageViewerActivity.class, (Provider) appComponentImpl.onlineImageViewerActivitySubcomponentFactoryProvider).put(ChangePasswordActivity.class, (Provider) appComponentImpl.changePasswordActivitySubcomponentFactoryProvider).put(QrReaderActivity.class, (Provider) appComponentImpl.qrReaderActivitySubcomponentFactoryProvider).put(FeedbackActivity.class, (Provider) appComponentImpl.feedbackActivitySubcomponentFactoryProvider).put(DeviceLicenceActivity.class, (Provider) appComponentImpl.deviceLicenceActivitySubcomponentFactoryProvider).put(WebViewActivity.class, (Provider) appComponentImpl.webViewActivitySubcomponentFactoryProvider).put(Html5AppActivity.class, (Provider) appComponentImpl.html5AppActivitySubcomponentFactoryProvider).put(PdfViewerActivity.class, (Provider) appComponentImpl.pdfViewerActivitySubcomponentFactoryProvider).put(SearchActivity.class, (Provider) appComponentImpl.searchActivitySubcomponentFactoryProvider).put(MediaLibraryActivity.class, (Provider) appComponentImpl.mediaLibraryActivitySubcomponentFactoryProvider).put(VoteActivity.class, (Provider) appComponentImpl.voteActivitySubcomponentFactoryProvider).put(DownloadedExtrasActivity.class, (Provider) appComponentImpl.downloadedExtrasActivitySubcomponentFactoryProvider).put(LogsActivity.class, (Provider) appComponentImpl.logsActivitySubcomponentFactoryProvider).put(SearchInstitutionActivity.class, (Provider) appComponentImpl.searchInstitutionActivitySubcomponentFactoryProvider).put(AddInstitutionActivity.class, (Provider) appComponentImpl.addInstitutionActivitySubcomponentFactoryProvider).put(ContentViewerActivity.class, (Provider) appComponentImpl.contentViewerActivitySubcomponentFactoryProvider).put(WarningActivity.class, (Provider) appComponentImpl.warningActivitySubcomponentFactoryProvider).put(HomeworkNotificationsActivity.class, (Provider) appComponentImpl.homeworkNotificationsActivitySubcomponentFactoryProvider).put(DownloadService.class, (Provider) appComponentImpl.downloadServiceSubcomponentFactoryProvider).put(ToolsService.class, (Provider) appComponentImpl.toolsServiceSubcomponentFactoryProvider).put(ClassworkService.class, (Provider) appComponentImpl.classworkServiceSubcomponentFactoryProvider).put(ToolsUpdateService.class, (Provider) appComponentImpl.toolsUpdateServiceSubcomponentFactoryProvider).put(LogFilesListFragment.class, (Provider) logFilesListFragmentSubcomponentFactoryProvider).put(DisplayLogFragment.class, (Provider) displayLogFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Builds a new dispatching injector on every call, so the map above is rebuilt each time.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // An instance whose class is a key in the first map is injected through that entry's
      // factory; the second, empty map adds no bindings by name.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }
  }
}
