/*
 * Builds the dependency graph for two screens by turning an activity instance into a ready set of
 * collaborators. A factory receives the activity, rejects null and creates a per-activity
 * subcomponent. The subcomponent then pushes objects into the activity's fields, or assembles use
 * cases and a presenter by chaining small builder methods. Application-wide objects come from
 * providers on the shared appComponentImpl, which every subcomponent reads, while use cases,
 * mappers and presenters are built anew on each call. The PDF book subcomponent also exposes a
 * class-to-factory map, so the fragments it hosts are injected through the same dispatch
 * mechanism.
 */
package eu.weldador.mozabook.di;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import eu.weldador.mozabook.data.BookmarksRepository;
import eu.weldador.mozabook.data.LocalBooksRepository;
import eu.weldador.mozabook.data.login.PhpSessionRemoteDataSource;
import eu.weldador.mozabook.data.mappers.MbBookWithDownloadAndLicenseDataMapper;
import eu.weldador.mozabook.data.mappers.MwBookToMbBookMapper;
import eu.weldador.mozabook.data.publications.PageHelper;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindPdfBookActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindPdfViewerActivity;
import eu.weldador.mozabook.domain.bookmarks.AddOrRemoveBookmarksUseCase;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase_Factory;
import eu.weldador.mozabook.domain.publications.DownloadBookUseCase;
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
import eu.weldador.mozabook.ui.bookpartviewer.BookPartFragment;
import eu.weldador.mozabook.ui.bookpartviewer.BookPartFragmentProvider_ProvideBookPartFragment;
import eu.weldador.mozabook.ui.bookviewer.PdfBookActivity;
import eu.weldador.mozabook.ui.bookviewer.PdfBookModule;
import eu.weldador.mozabook.ui.bookviewer.PdfBookModule_ProvideBookmarkRepositoryFactory;
import eu.weldador.mozabook.ui.bookviewer.PdfBookModule_ProvideMsCodeFactory;
import eu.weldador.mozabook.ui.bookviewer.PdfBookPresenter;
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
import eu.weldador.mozabook.ui.fragments.BookDownloadDialogFragment;
import eu.weldador.mozabook.ui.fragments.LayerDownloadDialogFragment;
import eu.weldador.mozabook.ui.fragments.ToolDownloadDialogFragment;
import eu.weldador.mozabook.ui.fragments.UpdateBookDialogFragment;
import eu.weldador.mozabook.ui.homework.HomeworkActivity;
import eu.weldador.mozabook.ui.homework.HomeworkExerciseActivity;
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
 * Holds the subcomponent implementations as static nested classes; none keeps state beyond
 * references to the app component and, for the PDF book screen, its module and activity instance.
 */
public final class DaggerAppComponent {
  /**
   * Injects a PdfViewerActivity only with the fields set through BaseActivity_MembersInjector; it
   * adds no screen-specific bindings of its own.
   */
  private static final class PdfViewerActivitySubcomponentImpl implements ActivityBuilder_BindPdfViewerActivity.PdfViewerActivitySubcomponent {
    /**
     * Shared app-level graph; every provider read below comes from here, so anything scoped there
     * is the same object across all activities.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Fills the base-activity fields in place and returns the same instance. Fields given
     * DoubleCheck.lazy receive a Lazy that calls the provider on its first get() and caches that
     * result, so the classwork helper, classwork server preferences and licenses repository are
     * not built until the activity asks for them. The other fields call get() now, so those
     * objects exist before this method returns.
     */
    private PdfViewerActivity injectPdfViewerActivity(PdfViewerActivity activity) {
      BaseActivity_MembersInjector.injectClassworkHelper(activity, DoubleCheck.lazy(appComponentImpl.classworkHelperProvider));
      BaseActivity_MembersInjector.injectLazyClassworkServerPreferences(activity, DoubleCheck.lazy(appComponentImpl.classworkServerPreferencesProvider));
      BaseActivity_MembersInjector.injectFileManager(activity, appComponentImpl.fileManagerProvider.get());
      BaseActivity_MembersInjector.injectMozaBookDao(activity, appComponentImpl.provideMozaBookDaoProvider.get());
      BaseActivity_MembersInjector.injectApi(activity, appComponentImpl.mozaWebApiProvider.get());
      BaseActivity_MembersInjector.injectApiHelper(activity, appComponentImpl.apiHelperProvider.get());
      BaseActivity_MembersInjector.injectLicensesRepository(activity, DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider));
      BaseActivity_MembersInjector.injectUserRepository(activity, appComponentImpl.userRepositoryProvider.get());
      BaseActivity_MembersInjector.injectLoginRepository(activity, appComponentImpl.loginRepositoryProvider.get());
      BaseActivity_MembersInjector.injectEventBus(activity, appComponentImpl.provideEventBusProvider.get());
      BaseActivity_MembersInjector.injectConnectivityPublisher(activity, appComponentImpl.networkConnectivityPublisherProvider.get());
      // A new MbSchedulerProvider is created for each injection rather than taken from an
      // app-level provider.
      BaseActivity_MembersInjector.injectSchedulerProvider(activity, new MbSchedulerProvider());
      BaseActivity_MembersInjector.injectMozaBookLogger(activity, appComponentImpl.mozaBookLoggerProvider.get());
      BaseActivity_MembersInjector.injectEventLogger(activity, appComponentImpl.eventLoggerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsUtil(activity, appComponentImpl.provideAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectExtrasDao(activity, appComponentImpl.provideExtrasDaoProvider.get());
      BaseActivity_MembersInjector.injectMbSessionId(activity, appComponentImpl.provideMbSessionIdProvider.get());
      BaseActivity_MembersInjector.injectExtraPlayerFactory(activity, appComponentImpl.extraPlayerFactoryProvider.get());
      // Auto-login and the PHP session data source are built for this injection rather than reused
      // from the app graph.
      BaseActivity_MembersInjector.injectAutoLoginUseCase(activity, autoLoginUseCase());
      BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(activity, phpSessionRemoteDataSource());
      return activity;
    }
  }

  /**
   * Holds only the app component, so every subcomponent it creates shares the same app-level
   * objects.
   */
  private static final class PdfViewerActivitySubcomponentFactory implements ActivityBuilder_BindPdfViewerActivity.PdfViewerActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PdfViewerActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindPdfViewerActivity.PdfViewerActivitySubcomponent create(PdfViewerActivity activity) {
      // A null activity throws NullPointerException here, before any subcomponent is created.
      Preconditions.checkNotNull(activity);
      // One new subcomponent per activity instance, so objects built inside it are not shared with
      // other activities.
      return new PdfViewerActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Subcomponent for one PdfBookActivity. Besides the app graph, it holds the PdfBookModule and
   * the activity itself, which the module needs to derive the book's ms code. It also owns
   * factories for the dialog fragments and book-part fragment shown inside that activity.
   */
  private static final class PdfBookActivitySubcomponentImpl implements ActivityBuilder_BindPdfBookActivity.PdfBookActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PdfBookActivitySubcomponentImpl pdfBookActivitySubcomponentImpl = this;

    private final PdfBookModule pdfBookModule;

    private final PdfBookActivity instance;

    private Provider<PdfBookActivity> instanceProvider;

    private Provider<String> provideMsCodeProvider;

    /**
     * The five fragment factory providers below are the ones placed in the injector map, so
     * fragments hosted here resolve through this subcomponent. They must be assigned before that
     * map is built, because a null map value is rejected.
     */
    private Provider<DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent.Factory> bookDownloadDialogFragmentSubcomponentFactoryProvider;

    private Provider<DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent.Factory> layerDownloadDialogFragmentSubcomponentFactoryProvider;

    private Provider<DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.Factory> toolDownloadDialogFragmentSubcomponentFactoryProvider;

    private Provider<DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.Factory> updateBookDialogFragmentSubcomponentFactoryProvider;

    private Provider<BookPartFragmentProvider_ProvideBookPartFragment.BookPartFragmentSubcomponent.Factory> bookPartFragmentSubcomponentFactoryProvider;

    /**
     * Handed to the presenter wrapped in DoubleCheck.lazy, so the local books repository is
     * fetched only when the presenter first uses it.
     */
    private Provider<LocalBooksRepository> downloadedDocumentRepositoryProvider;

    /**
     * The module and activity are stored in fields before initialize runs, so the builder methods
     * below can read them.
     */
    private PdfBookActivitySubcomponentImpl(AppComponentImpl appComponentImpl, PdfBookModule pdfBookModule, PdfBookActivity instance) {
      this.appComponentImpl = appComponentImpl;
      this.pdfBookModule = pdfBookModule;
      this.instance = instance;
      initialize(pdfBookModule, instance);
    }

    /**
     * Combines the remote and downloaded book repositories with book licenses, and maps each book
     * to a form carrying download and license data. A new use case and mapper are created on every
     * call.
     */
    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.getBookLicensesUseCase(), new MbBookWithDownloadAndLicenseDataMapper());
    }

    /**
     * Wraps a freshly built GetAllBookUseCase, so each call also rebuilds that use case.
     */
    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    /**
     * Pairs the downloaded-books query with the app logger; the whole three-level chain down to
     * GetAllBookUseCase is rebuilt each time this runs.
     */
    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
    }

    /**
     * Creates the use case through its factory and then passes it to injectAutoLoginUseCase, so
     * both its constructor arguments and its injected members are set before it is returned. The
     * licenses repository is passed lazily, so creating auto-login does not force that repository
     * to be built.
     */
    private AutoLoginUseCase autoLoginUseCase() {
      return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(), logDownloadedBooksUseCase()));
    }

    /**
     * Pairs the web API with the app-level PHP session data source; a new remote data source is
     * made per call.
     */
    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
    }

    // Maps each injectable activity, service and fragment class to its subcomponent factory.
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Sized for exactly 49 entries: 40 activities and 4 services taken from the app component,
      // plus the 5 fragment factories owned here. The raw Provider casts let each specifically
      // typed factory provider sit under the map's common value type. build() throws if two
      // entries share a class key, and put rejects a null provider. The map is rebuilt on each
      // call.
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(49).put(ContentActivity.class, (Provider) appComponentImpl.contentActivitySubcomponentFactoryProvider).put(BookletInfoActivity.class, (Provider) appComponentImpl.bookletInfoActivitySubcomponentFactoryProvider).put(SplashActivity.class, (Provider) appComponentImpl.splashActivitySubcomponentFactoryProvider).put(UpdateActivity.class, (Provider) appComponentImpl.updateActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) appComponentImpl.loginActivitySubcomponentFactoryProvider).put(ToolsListActivity.class, (Provider) appComponentImpl.toolsListActivitySubcomponentFactoryProvider).put(DocumentSelectorActivity.class, (Provider) appComponentImpl.documentSelectorActivitySubcomponentFactoryProvider).put(PdfBookActivity.class, (Provider) appComponentImpl.pdfBookActivitySubcomponentFactoryProvider).put(BookletActivity.class, (Provider) appComponentImpl.bookletActivitySubcomponentFactoryProvider).put(MozaBookSettingsActivity.class, (Provider) appComponentImpl.mozaBookSettingsActivitySubcomponentFactoryProvider).put(HomeworkActivity.class, (Provider) appComponentImpl.homeworkActivitySubcomponentFactoryProvider).put(HomeworkExerciseActivity.class, (Provider) appComponentImpl.homeworkExerciseActivitySubcomponentFactoryProvider).put(ClassworkJoinActivity.class, (Provider) appComponentImpl.classworkJoinActivitySubcomponentFactoryProvider).put(SettingsActivity.class, (Provider) appComponentImpl.settingsActivitySubcomponentFactoryProvider).put(AlertDialogActivity.class, (Provider) appComponentImpl.alertDialogActivitySubcomponentFactoryProvider).put(ToolActivity.class, (Provider) appComponentImpl.toolActivitySubcomponentFactoryProvider).put(MediaPlayerActivity.class, (Provider) appComponentImpl.mediaPlayerActivitySubcomponentFactoryProvider).put(ActivateActivity.class, (Provider) appComponentImpl.activateActivitySubcomponentFactoryProvider).put(ImageGridActivity.class, (Provider) appComponentImpl.imageGridActivitySubcomponentFactoryProvider).put(GalleryPagerActivity.class, (Provider) appComponentImpl.galleryPagerActivitySubcomponentFactoryProvider).put(ImageViewerActivity.class, (Provider) appComponentImpl.imageViewerActivitySubcomponentFactoryProvider).put(LocalImageViewerActivity.class, (Provider) appComponentImpl.localImageViewerActivitySubcomponentFactoryProvider).put(OnlineImageViewerActivity.class, (Provider) appComponentImpl.onlineImageViewerActivitySubcomponentFactoryProvider).put(ChangePasswordActivity.class, (Provider) appComponentImpl.changePasswordActivitySubcomponentFactoryProvider).put(QrReaderActivity.class, (Provider) appComponentImpl.qrReaderActivitySubcomponentFactoryProvider).put(FeedbackActivity.class, (Provider) appComponentImpl.feedbackActivitySubcomponentFactoryProvider).put(DeviceLicenceActivity.class, (Provider) appComponentImpl.deviceLicenceActivitySubcomponentFactoryProvider).put(WebViewActivity.class, (Provider) appComponentImpl.webViewActivitySubcomponentFactoryProvider).put(Html5AppActivity.class, (Provider) appComponentImpl.html5AppActivitySubcomponentFactoryProvider).put(PdfViewerActivity.class, (Provider) appComponentImpl.pdfViewerActivitySubcomponentFactoryProvider).put(SearchActivity.class, (Provider) appComponentImpl.searchActivitySubcomponentFactoryProvider).put(MediaLibraryActivity.class, (Provider) appComponentImpl.mediaLibraryActivitySubcomponentFactoryProvider).put(VoteActivity.class, (Provider) appComponentImpl.voteActivitySubcomponentFactoryProvider).put(DownloadedExtrasActivity.class, (Provider) appComponentImpl.downloadedExtrasActivitySubcomponentFactoryProvider).put(LogsActivity.class, (Provider) appComponentImpl.logsActivitySubcomponentFactoryProvider).put(SearchInstitutionActivity.class, (Provider) appComponentImpl.searchInstitutionActivitySubcomponentFactoryProvider).put(AddInstitutionActivity.class, (Provider) appComponentImpl.addInstitutionActivitySubcomponentFactoryProvider).put(ContentViewerActivity.class, (Provider) appComponentImpl.contentViewerActivitySubcomponentFactoryProvider).put(WarningActivity.class, (Provider) appComponentImpl.warningActivitySubcomponentFactoryProvider).put(HomeworkNotificationsActivity.class, (Provider) appComponentImpl.homeworkNotificationsActivitySubcomponentFactoryProvider).put(DownloadService.class, (Provider) appComponentImpl.downloadServiceSubcomponentFactoryProvider).put(ToolsService.class, (Provider) appComponentImpl.toolsServiceSubcomponentFactoryProvider).put(ClassworkService.class, (Provider) appComponentImpl.classworkServiceSubcomponentFactoryProvider).put(ToolsUpdateService.class, (Provider) appComponentImpl.toolsUpdateServiceSubcomponentFactoryProvider).put(BookDownloadDialogFragment.class, (Provider) bookDownloadDialogFragmentSubcomponentFactoryProvider).put(LayerDownloadDialogFragment.class, (Provider) layerDownloadDialogFragmentSubcomponentFactoryProvider).put(ToolDownloadDialogFragment.class, (Provider) toolDownloadDialogFragmentSubcomponentFactoryProvider).put(UpdateBookDialogFragment.class, (Provider) updateBookDialogFragmentSubcomponentFactoryProvider).put(BookPartFragment.class, (Provider) bookPartFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Derives the ms code from the module and the current activity every time it is called. The
     * result is not cached, so building the presenter evaluates it twice: once directly and once
     * through bookmarksRepository.
     */
    private String namedString() {
      return PdfBookModule_ProvideMsCodeFactory.provideMsCode(pdfBookModule, instance);
    }

    /**
     * Bookmarks belong to the book identified by that ms code and are stored through the shared
     * bookmarks DAO.
     */
    private BookmarksRepository bookmarksRepository() {
      return PdfBookModule_ProvideBookmarkRepositoryFactory.provideBookmarkRepository(pdfBookModule, namedString(), appComponentImpl.provideBookmarksDaoProvider.get());
    }

    /**
     * Combines this book's bookmarks repository with the shared login repository; both the
     * repository and the use case are new per call.
     */
    private AddOrRemoveBookmarksUseCase addOrRemoveBookmarksUseCase() {
      return new AddOrRemoveBookmarksUseCase(bookmarksRepository(), appComponentImpl.loginRepositoryProvider.get());
    }

    /**
     * Built per call with a new MwBookToMbBookMapper; the book repository, download manager and
     * device helper come from the app graph.
     */
    private DownloadBookUseCase downloadBookUseCase() {
      return new DownloadBookUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadManagerProvider.get(), appComponentImpl.deviceHelperProvider.get(), new MwBookToMbBookMapper());
    }

    /**
     * Constructor arguments are positional. The four namedIntPreferenceType2 to
     * namedIntPreferenceType5 values share a type, so reordering them would still compile but
     * would hand the presenter the wrong preferences. Only the local books repository is deferred;
     * every other dependency is resolved now, and the bookmark and download use cases are fresh
     * instances.
     */
    private PdfBookPresenter pdfBookPresenter() {
      return new PdfBookPresenter(namedString(), DoubleCheck.lazy(downloadedDocumentRepositoryProvider), appComponentImpl.licensesRepositoryProvider.get(), appComponentImpl.provideLayersRepositoryProvider.get(), appComponentImpl.loginRepositoryProvider.get(), addOrRemoveBookmarksUseCase(), appComponentImpl.provideExtrasDaoProvider.get(), new PageHelper(), appComponentImpl.fileManagerProvider.get(), appComponentImpl.downloadManagerProvider.get(), appComponentImpl.extraManagerProvider.get(), downloadBookUseCase(), appComponentImpl.provideEventBusProvider.get(), appComponentImpl.getBookUseCase(), appComponentImpl.namedIntPreferenceType2(), appComponentImpl.namedIntPreferenceType3(), appComponentImpl.namedIntPreferenceType4(), appComponentImpl.namedIntPreferenceType5(), appComponentImpl.providesMbSchedulerProvider.get());
    }

    /**
     * Creates the injector that the hosted fragments use. Lookups go by class through the map
     * above; the second, empty map registers no entries keyed by class name. A class missing from
     * the class map fails when its injection is attempted.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }
  }
}
