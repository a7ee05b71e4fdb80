/*
 * Builds the object graph for the search screens. Each activity gets a subcomponent that pulls
 * shared singletons from AppComponentImpl providers and builds use cases, mappers and data sources
 * fresh on every call to the matching method. A factory checks the incoming activity and creates
 * the subcomponent. The subcomponent's inject method then fills the inherited base-activity fields
 * first and the screen's own presenter last. The search subcomponent also builds a class-keyed
 * table of injector factories, so the activities, services and dialog fragments it lists can be
 * routed to their own subcomponents.
 */
package eu.weldador.mozabook.di;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import eu.weldador.mozabook.data.books.GuidesRepository;
import eu.weldador.mozabook.data.filters.FiltersRepository;
import eu.weldador.mozabook.data.filters.LocalFiltersDataSource;
import eu.weldador.mozabook.data.login.PhpSessionRemoteDataSource;
import eu.weldador.mozabook.data.mappers.MbBookWithDownloadAndLicenseDataMapper;
import eu.weldador.mozabook.data.mappers.MbBookletMapper;
import eu.weldador.mozabook.data.mappers.MwBookToMbBookMapper;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindSearchActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindSearchInstituteActivity;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase_Factory;
import eu.weldador.mozabook.domain.publications.DeleteBookUseCase;
import eu.weldador.mozabook.domain.publications.DownloadBookUseCase;
import eu.weldador.mozabook.domain.publications.GetAllBookUseCase;
import eu.weldador.mozabook.domain.publications.GetBookletsUseCase;
import eu.weldador.mozabook.domain.publications.GetBooksFromBidGroupsUseCase;
import eu.weldador.mozabook.domain.publications.GetDemoBooksUseCase;
import eu.weldador.mozabook.domain.publications.GetDownloadedBooksUseCase;
import eu.weldador.mozabook.domain.publications.GetUpdatableBooksUseCase;
import eu.weldador.mozabook.domain.publications.LogDownloadedBooksUseCase;
import eu.weldador.mozabook.domain.publications.OpenPublicationUseCase;
import eu.weldador.mozabook.domain.publications.RefreshPublicationsUseCase;
import eu.weldador.mozabook.domain.search.SearchUseCase;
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
import eu.weldador.mozabook.ui.fragments.BookDownloadDialogFragment;
import eu.weldador.mozabook.ui.fragments.LayerDownloadDialogFragment;
import eu.weldador.mozabook.ui.fragments.ToolDownloadDialogFragment;
import eu.weldador.mozabook.ui.fragments.UpdateBookDialogFragment;
import eu.weldador.mozabook.ui.homework.HomeworkActivity;
import eu.weldador.mozabook.ui.homework.HomeworkExerciseActivity;
import eu.weldador.mozabook.ui.homeworknotifications.HomeworkNotificationsActivity;
import eu.weldador.mozabook.ui.institutions.AddInstitutionActivity;
import eu.weldador.mozabook.ui.institutions.SearchInstitutionActivity;
import eu.weldador.mozabook.ui.institutions.SearchInstitutionActivity_MembersInjector;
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
 * Outer holder for the subcomponent classes. Every nested class reaches the application-wide graph
 * through the AppComponentImpl reference it is given, rather than through any static state.
 */
public final class DaggerAppComponent {

    /**
     * Subcomponent bound to a single SearchInstitutionActivity. It owns no singletons of its own:
     * everything it injects is either taken from appComponentImpl providers or built fresh by its
     * helper methods.
     */
    private static final class SearchInstitutionActivitySubcomponentImpl
      implements ActivityBuilder_BindSearchInstituteActivity.SearchInstitutionActivitySubcomponent {

        /**
         * Shared graph. Providers read through it return the same scoped objects to every
         * subcomponent that uses them.
         */
        private final AppComponentImpl appComponentImpl;

        /**
         * Injects in a fixed order: all BaseActivity members through BaseActivity_MembersInjector
         * first, then the screen presenter. The instance passed in is returned unchanged in
         * identity. Fields wrapped in DoubleCheck.lazy (classwork helper, classwork server
         * preferences, licenses repository) are not resolved here. They are resolved on their
         * first get() and cached after that. Every other field is resolved right away with
         * provider.get().
         */
        private SearchInstitutionActivity injectSearchInstitutionActivity(SearchInstitutionActivity instance) {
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
            // A new MbSchedulerProvider is created for each injection instead of being taken from
            // a provider. Two activities therefore never share this instance.
            BaseActivity_MembersInjector.injectSchedulerProvider(instance, new MbSchedulerProvider());
            BaseActivity_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
            BaseActivity_MembersInjector.injectEventLogger(instance, appComponentImpl.eventLoggerProvider.get());
            BaseActivity_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
            BaseActivity_MembersInjector.injectExtrasDao(instance, appComponentImpl.provideExtrasDaoProvider.get());
            BaseActivity_MembersInjector.injectMbSessionId(instance, appComponentImpl.provideMbSessionIdProvider.get());
            BaseActivity_MembersInjector.injectExtraPlayerFactory(instance, appComponentImpl.extraPlayerFactoryProvider.get());
            // The auto-login use case and the PHP session data source come from helper methods.
            // That means each injected activity gets its own freshly assembled objects, while
            // their inner repositories stay shared.
            BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
            BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSource());
            // The presenter is injected after the base members, so the whole injection is finished
            // before this method returns.
            SearchInstitutionActivity_MembersInjector.injectPresenter(instance, searchInstitutionPresenter());
            return instance;
          }
      }

    /**
     * Factory that the dispatching injector looks up by activity class. It creates one
     * subcomponent per activity instance it is given.
     */
    private static final class SearchInstitutionActivitySubcomponentFactory
      implements ActivityBuilder_BindSearchInstituteActivity.SearchInstitutionActivitySubcomponent.Factory {

        private final AppComponentImpl appComponentImpl;

        private SearchInstitutionActivitySubcomponentFactory(final AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
          }

        @Override
        public ActivityBuilder_BindSearchInstituteActivity.SearchInstitutionActivitySubcomponent create(SearchInstitutionActivity activity) {
            // Fails fast with a NullPointerException on a null activity, before any subcomponent
            // exists.
            Preconditions.checkNotNull(activity);
            // Returns a new subcomponent on every call, so subcomponents are never reused across
            // activity instances.
            return new SearchInstitutionActivitySubcomponentImpl(appComponentImpl, activity);
          }
      }

    /**
     * Subcomponent for SearchActivity. Besides its use-case helpers, it holds the factories for
     * the four download and update dialog fragments. Because of that, those fragments get
     * injectors scoped to this screen.
     */
    private static final class SearchActivitySubcomponentImpl
      implements ActivityBuilder_BindSearchActivity.SearchActivitySubcomponent {

        /**
         * Fragment subcomponent factory providers are the only non-final state here. They are read
         * when the injector map is built, so they must be set before
         * dispatchingAndroidInjectorOfObject is called.
         */
        private Provider<DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent.Factory> bookDownloadDialogFragmentSubcomponentFactoryProvider;

        private Provider<DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent.Factory> layerDownloadDialogFragmentSubcomponentFactoryProvider;

        private Provider<DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.Factory> toolDownloadDialogFragmentSubcomponentFactoryProvider;

        private Provider<DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.Factory> updateBookDialogFragmentSubcomponentFactoryProvider;

        /**
         * Builds a chain on every call: GetAllBookUseCase feeds GetDownloadedBooksUseCase, which
         * feeds LogDownloadedBooksUseCase, which goes into AutoLoginUseCase. The licenses
         * repository is passed lazily, and the new instance is run through injectAutoLoginUseCase
         * before it is returned.
         */
        private AutoLoginUseCase autoLoginUseCase() {
            return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(), logDownloadedBooksUseCase()));
          }

        /**
         * Pairs the downloaded-books query with the shared logger. A new query chain is built each
         * time.
         */
        private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
            return new LogDownloadedBooksUseCase(getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
          }

        /**
         * Wraps a new GetAllBookUseCase. Every caller of this method, including the
         * updatable-books path, gets its own copy.
         */
        private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
            return new GetDownloadedBooksUseCase(getAllBookUseCase());
          }

        /**
         * Combines catalogue books, downloaded-book records and book licences through a mapper.
         * The repositories are shared, but the mapper is new on each call.
         */
        private GetAllBookUseCase getAllBookUseCase() {
            return new GetAllBookUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.getBookLicensesUseCase(), new MbBookWithDownloadAndLicenseDataMapper());
          }

        /**
         * Set once in the constructor, before initialize runs. All helper methods depend on it.
         */
        private final AppComponentImpl appComponentImpl;

        /**
         * Creates a new remote data source on each call. It wraps the shared web API and the
         * shared PHP session data source.
         */
        private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
            return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
          }

        /**
         * Maps each injectable class to the provider of its injector factory, 48 entries in all,
         * matching the expected size given to the builder. The first 44 entries (activities and
         * services) come from appComponentImpl. The last four dialog fragments use this
         * subcomponent's own providers, so those fragments are injected in the search screen's
         * scope. The raw Provider casts bridge the specific factory types to the map's wildcard
         * value type. A repeated key would make build() throw.
         */
        private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(48).put(ContentActivity.class, (Provider) appComponentImpl.contentActivitySubcomponentFactoryProvider).put(BookletInfoActivity.class, (Provider) appComponentImpl.bookletInfoActivitySubcomponentFactoryProvider).put(SplashActivity.class, (Provider) appComponentImpl.splashActivitySubcomponentFactoryProvider).put(UpdateActivity.class, (Provider) appComponentImpl.updateActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) appComponentImpl.loginActivitySubcomponentFactoryProvider).put(ToolsListActivity.class, (Provider) appComponentImpl.toolsListActivitySubcomponentFactoryProvider).put(DocumentSelectorActivity.class, (Provider) appComponentImpl.documentSelectorActivitySubcomponentFactoryProvider).put(PdfBookActivity.class, (Provider) appComponentImpl.pdfBookActivitySubcomponentFactoryProvider).put(BookletActivity.class, (Provider) appComponentImpl.bookletActivitySubcomponentFactoryProvider).put(MozaBookSettingsActivity.class, (Provider) appComponentImpl.mozaBookSettingsActivitySubcomponentFactoryProvider).put(HomeworkActivity.class, (Provider) appComponentImpl.homeworkActivitySubcomponentFactoryProvider).put(HomeworkExerciseActivity.class, (Provider) appComponentImpl.homeworkExerciseActivitySubcomponentFactoryProvider).put(ClassworkJoinActivity.class, (Provider) appComponentImpl.classworkJoinActivitySubcomponentFactoryProvider).put(SettingsActivity.class, (Provider) appComponentImpl.settingsActivitySubcomponentFactoryProvider).put(AlertDialogActivity.class, (Provider) appComponentImpl.alertDialogActivitySubcomponentFactoryProvider).put(ToolActivity.class, (Provider) appComponentImpl.toolActivitySubcomponentFactoryProvider).put(MediaPlayerActivity.class, (Provider) appComponentImpl.mediaPlayerActivitySubcomponentFactoryProvider).put(ActivateActivity.class, (Provider) appComponentImpl.activateActivitySubcomponentFactoryProvider).put(ImageGridActivity.class, (Provider) appComponentImpl.imageGridActivitySubcomponentFactoryProvider).put(GalleryPagerActivity.class, (Provider) appComponentImpl.galleryPagerActivitySubcomponentFactoryProvider).put(ImageViewerActivity.class, (Provider) appComponentImpl.imageViewerActivitySubcomponentFactoryProvider).put(LocalImageViewerActivity.class, (Provider) appComponentImpl.localImageViewerActivitySubcomponentFactoryProvider).put(OnlineImageViewerActivity.class, (Provider) appComponentImpl.onlineImageViewerActivitySubcomponentFactoryProvider).put(ChangePasswordActivity.class, (Provider) appComponentImpl.changePasswordActivitySubcomponentFactoryProvider).put(QrReaderActivity.class, (Provider) appComponentImpl.qrReaderActivitySubcomponentFactoryProvider).put(FeedbackActivity.class, (Provider) appComponentImpl.feedbackActivitySubcomponentFactoryProvider).put(DeviceLicenceActivity.class, (Provider) appComponentImpl.deviceLicenceActivitySubcomponentFactoryProvider).put(WebViewActivity.class, (Provider) appComponentImpl.webViewActivitySubcomponentFactoryProvider).put(Html5AppActivity.class, (Provider) appComponentImpl.html5AppActivitySubcomponentFactoryProvider).put(PdfViewerActivity.class, (Provider) appComponentImpl.pdfViewerActivitySubcomponentFactoryProvider).put(SearchActivity.class, (Provider) appComponentImpl.searchActivitySubcomponentFactoryProvider).put(MediaLibraryActivity.class, (Provider) appComponentImpl.mediaLibraryActivitySubcomponentFactoryProvider).put(VoteActivity.class, (Provider) appComponentImpl.voteActivitySubcomponentFactoryProvider).put(DownloadedExtrasActivity.class, (Provider) appComponentImpl.downloadedExtrasActivitySubcomponentFactoryProvider).put(LogsActivity.class, (Provider) appComponentImpl.logsActivitySubcomponentFactoryProvider).put(SearchInstitutionActivity.class, (Provider) appComponentImpl.searchInstitutionActivitySubcomponentFactoryProvider).put(AddInstitutionActivity.class, (Provider) appComponentImpl.addInstitutionActivitySubcomponentFactoryProvider).put(ContentViewerActivity.class, (Provider) appComponentImpl.contentViewerActivitySubcomponentFactoryProvider).put(WarningActivity.class, (Provider) appComponentImpl.warningActivitySubcomponentFactoryProvider).put(HomeworkNotificationsActivity.class, (Provider) appComponentImpl.homeworkNotificationsActivitySubcomponentFactoryProvider).put(DownloadService.class, (Provider) appComponentImpl.downloadServiceSubcomponentFactoryProvider).put(ToolsService.class, (Provider) appComponentImpl.toolsServiceSubcomponentFactoryProvider).put(ClassworkService.class, (Provider) appComponentImpl.classworkServiceSubcomponentFactoryProvider).put(ToolsUpdateService.class, (Provider) appComponentImpl.toolsUpdateServiceSubcomponentFactoryProvider).put(BookDownloadDialogFragment.class, (Provider) bookDownloadDialogFragmentSubcomponentFactoryProvider).put(LayerDownloadDialogFragment.class, (Provider) layerDownloadDialogFragmentSubcomponentFactoryProvider).put(ToolDownloadDialogFragment.class, (Provider) toolDownloadDialogFragmentSubcomponentFactoryProvider).put(UpdateBookDialogFragment.class, (Provider) updateBookDialogFragmentSubcomponentFactoryProvider).build();
          }

        private final SearchActivitySubcomponentImpl searchActivitySubcomponentImpl = this;

        /**
         * Builds a new map and a new dispatching injector on every call. The second argument is an
         * empty map, so lookups rely only on the class keys.
         */
        private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
            return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
          }

        /**
         * Uses a fresh downloaded-books chain (GetDownloadedBooksUseCase over GetAllBookUseCase)
         * to decide which books can be updated.
         */
        private GetUpdatableBooksUseCase getUpdatableBooksUseCase() {
            return new GetUpdatableBooksUseCase(getDownloadedBooksUseCase());
          }

        /**
         * Passes ten dependencies to the constructor. All of them are shared singletons except the
         * updatable-books use case, which is rebuilt, together with its inner chain, on each call.
         */
        private RefreshPublicationsUseCase refreshPublicationsUseCase() {
            return new RefreshPublicationsUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.licensesRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.downloadManagerProvider.get(), getUpdatableBooksUseCase(), appComponentImpl.bookletsRepositoryProvider.get(), appComponentImpl.fileManagerProvider.get(), appComponentImpl.provideEventBusProvider.get(), appComponentImpl.providesMbSchedulerProvider.get());
          }

        /**
         * Built only from shared logging and analytics objects, so each call returns a new wrapper
         * around the same collaborators.
         */
        private OpenPublicationUseCase openPublicationUseCase() {
            return new OpenPublicationUseCase(appComponentImpl.mozaBookLoggerProvider.get(), appComponentImpl.provideAnalyticsProvider.get(), appComponentImpl.eventLoggerProvider.get());
          }

        /**
         * Creates a new MwBookToMbBookMapper for each call. The books repository, download manager
         * and device helper are shared.
         */
        private DownloadBookUseCase downloadBookUseCase() {
            return new DownloadBookUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadManagerProvider.get(), appComponentImpl.deviceHelperProvider.get(), new MwBookToMbBookMapper());
          }

        /**
         * Passes the saved-filter preference as a Lazy, so that preference is resolved only the
         * first time the data source reads it.
         */
        private LocalFiltersDataSource localFiltersDataSource() {
            return new LocalFiltersDataSource(DoubleCheck.lazy(appComponentImpl.provideSavedFilterPreferenceProvider));
          }

        /**
         * Combines locally stored filters with the shared download manager. A new local filter
         * source is created on each call.
         */
        private FiltersRepository filtersRepository() {
            return new FiltersRepository(localFiltersDataSource(), appComponentImpl.downloadManagerProvider.get());
          }

        /**
         * The mapper depends on the shared API helper, and a new mapper is created every time.
         */
        private MbBookletMapper mbBookletMapper() {
            return new MbBookletMapper(appComponentImpl.apiHelperProvider.get());
          }

        /**
         * Builds booklet loading from the shared booklets and login repositories and a new booklet
         * mapper.
         */
        private GetBookletsUseCase getBookletsUseCase() {
            return new GetBookletsUseCase(appComponentImpl.bookletsRepositoryProvider.get(), mbBookletMapper(), appComponentImpl.loginRepositoryProvider.get());
          }

        /**
         * Search combines the search manager's results with books, booklets, licences and download
         * state. Each call creates a new booklet use case and a new data mapper.
         */
        private SearchUseCase searchUseCase() {
            return new SearchUseCase(appComponentImpl.searchManagerProvider.get(), appComponentImpl.booksRepositoryProvider.get(), getBookletsUseCase(), appComponentImpl.getBookLicensesUseCase(), appComponentImpl.downloadedBooksRepositoryProvider.get(), new MbBookWithDownloadAndLicenseDataMapper());
          }

        /**
         * Deletion touches files, logs, downloaded-book records and the extras DAO, all taken as
         * shared instances.
         */
        private DeleteBookUseCase deleteBookUseCase() {
            return new DeleteBookUseCase(appComponentImpl.fileManagerProvider.get(), appComponentImpl.mozaBookLoggerProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.provideExtrasDaoProvider.get());
          }

        /**
         * Uses the same inputs as GetAllBookUseCase: shared repositories, the license use case,
         * and a new mapper.
         */
        private GetBooksFromBidGroupsUseCase getBooksFromBidGroupsUseCase() {
            return new GetBooksFromBidGroupsUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.getBookLicensesUseCase(), new MbBookWithDownloadAndLicenseDataMapper());
          }

        /**
         * The activity is passed only to initialize and is not kept in a field here.
         * appComponentImpl is assigned first, so it is already available while initialize runs.
         */
        private SearchActivitySubcomponentImpl(final AppComponentImpl appComponentImpl, SearchActivity activity) {
            this.appComponentImpl = appComponentImpl;

            initialize(activity);
          }

        /**
         * Combines a fresh all-books use case with a fresh bid-group use case and the shared login
         * repository. This means it builds two separate book pipelines per call.
         */
        private GetDemoBooksUseCase getDemoBooksUseCase() {
            return new GetDemoBooksUseCase(getAllBookUseCase(), getBooksFromBidGroupsUseCase(), appComponentImpl.loginRepositoryProvider.get());
          }

        /**
         * Wraps the shared MozaBook DAO. A new repository object is created on each call.
         */
        private GuidesRepository guidesRepository() {
            return new GuidesRepository(appComponentImpl.provideMozaBookDaoProvider.get());
          }

    }
}
