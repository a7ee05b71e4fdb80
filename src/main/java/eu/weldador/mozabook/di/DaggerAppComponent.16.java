/*
 * Wires the app's object graph for dependency injection and hands each Android activity, service
 * or fragment the collaborators it needs. A factory takes a service instance, rejects null, and
 * builds a subcomponent that fills the service's fields one by one from the shared providers held
 * by appComponentImpl. The document-selector subcomponent builds use cases and presenters on
 * demand. It also assembles a class-to-factory map so that a DispatchingAndroidInjector can find
 * the injector for any of fifty classes. Shared objects always come through appComponentImpl's
 * providers or methods. Use cases built here are constructed fresh on every call.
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
import eu.weldador.mozabook.data.mappers.MbBookletMapper;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindDocumentSelectorActivity;
import eu.weldador.mozabook.di.modules.ServiceBuilder_BindDownloadService;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase_Factory;
import eu.weldador.mozabook.domain.logout.LogoutUseCase;
import eu.weldador.mozabook.domain.publications.DeleteBookUseCase;
import eu.weldador.mozabook.domain.publications.GetAllBookUseCase;
import eu.weldador.mozabook.domain.publications.GetBookletUseCase;
import eu.weldador.mozabook.domain.publications.GetDownloadedBooksUseCase;
import eu.weldador.mozabook.domain.publications.GetPublicationUseCase;
import eu.weldador.mozabook.domain.publications.GetUpdatableBooksUseCase;
import eu.weldador.mozabook.domain.publications.LogDownloadedBooksUseCase;
import eu.weldador.mozabook.domain.publications.OpenPublicationUseCase;
import eu.weldador.mozabook.domain.publications.RefreshPublicationsUseCase;
import eu.weldador.mozabook.services.DownloadService;
import eu.weldador.mozabook.services.DownloadService_MembersInjector;
import eu.weldador.mozabook.services.ToolsService;
import eu.weldador.mozabook.services.ToolsUpdateService;
import eu.weldador.mozabook.services.classwork.ClassworkService;
import eu.weldador.mozabook.tools.ToolsListActivity;
import eu.weldador.mozabook.ui.ChangePasswordActivity;
import eu.weldador.mozabook.ui.ContentViewerActivity;
import eu.weldador.mozabook.ui.DeviceLicenceActivity;
import eu.weldador.mozabook.ui.DialogFragmentProvider_ProvideBookDownloadDialogFragment;
import eu.weldador.mozabook.ui.DialogFragmentProvider_ProvideLayerDownloadDialogFragment;
import eu.weldador.mozabook.ui.DialogFragmentProvider_ProvideToolDownloadDialogFragment;
import eu.weldador.mozabook.ui.DialogFragmentProvider_ProvideUpdateBookDialogFragment;
import eu.weldador.mozabook.ui.DocumentFragmentProvider_ProvideBookletDetailFragment;
import eu.weldador.mozabook.ui.DocumentFragmentProvider_ProvideDocumentDetailFragment;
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
import eu.weldador.mozabook.ui.publications.book.BookDetailFragment;
import eu.weldador.mozabook.ui.publications.booklet.BookletDetailFragment;
import eu.weldador.mozabook.ui.qr.QrReaderActivity;
import eu.weldador.mozabook.ui.search.SearchActivity;
import eu.weldador.mozabook.ui.splash.SplashActivity;
import eu.weldador.mozabook.ui.toolplayer.ToolActivity;
import eu.weldador.mozabook.ui.update.UpdateActivity;
import eu.weldador.mozabook.ui.vote.VoteActivity;
import eu.weldador.mozabook.ui.warning.WarningActivity;
import eu.weldador.mozabook.ui.webview.WebViewActivity;

import java.util.Map;

/**
 * Outer holder for the nested subcomponent and factory classes. Every nested class reads its
 * shared dependencies from an AppComponentImpl reference rather than holding its own copies.
 */
public final class DaggerAppComponent {

    /**
     * Injects a single DownloadService. inject delegates to injectDownloadService, which sets each
     * dependency through the matching DownloadService_MembersInjector method.
     */
    private static final class DownloadServiceSubcomponentImpl
            implements ServiceBuilder_BindDownloadService.DownloadServiceSubcomponent {
        /**
         * Source of all shared providers and helper methods this subcomponent draws on. Nothing
         * here replaces it after it is set.
         */
        private final AppComponentImpl appComponentImpl;

        /**
         * Builds a new DeleteBookUseCase on each call from four shared collaborators. The extras
         * DAO and the downloaded-books repository come from the same providers that
         * injectDownloadService uses for the service's own fields.
         */
        private DeleteBookUseCase deleteBookUseCase() {
            // Arguments are passed positionally, so their order must match the DeleteBookUseCase
            // constructor: file manager, logger, downloaded-books repository, extras DAO.
            return new DeleteBookUseCase(
                    appComponentImpl.fileManagerProvider.get(),
                    appComponentImpl.mozaBookLoggerProvider.get(),
                    appComponentImpl.downloadedBooksRepositoryProvider.get(),
                    appComponentImpl.provideExtrasDaoProvider.get());
        }

        /**
         * Entry point used through the injector. The service is filled in place, so the returned
         * instance from injectDownloadService is not needed here.
         */
        @Override
        public void inject(DownloadService service) {
            // Mutates the passed service directly; the caller keeps its own reference.
            injectDownloadService(service);
        }

        /**
         * Sets every injectable member of the given service and returns that same instance. Each
         * value is fetched at the moment of injection, so a provider that builds a new object per
         * get() gives this service its own copy.
         */
        private DownloadService injectDownloadService(DownloadService instance) {
            // Each injectX call assigns one member. Removing a line leaves that member unset on
            // the service.
            DownloadService_MembersInjector.injectLoginRepository(
                    instance, appComponentImpl.loginRepositoryProvider.get());
            // The same extras DAO provider also feeds deleteBookUseCase below, so both read from
            // one provider.
            DownloadService_MembersInjector.injectExtrasDao(
                    instance, appComponentImpl.provideExtrasDaoProvider.get());
            // The event bus comes from the shared provider, so the service and other components
            // asking that provider can be handed the same bus.
            DownloadService_MembersInjector.injectEventBus(
                    instance, appComponentImpl.provideEventBusProvider.get());
            // The book download manager and the layers download manager come from separate
            // providers and are injected as separate members.
            DownloadService_MembersInjector.injectDownloadManager(
                    instance, appComponentImpl.downloadManagerProvider.get());
            // The layer download manager is injected separately from layerDownloader further down;
            // both are set.
            DownloadService_MembersInjector.injectLayersDownloadManager(
                    instance, appComponentImpl.layersDownloadManagerProvider.get());
            // The extra manager is fetched here, at injection time, not when the service later
            // uses it.
            DownloadService_MembersInjector.injectExtraManager(
                    instance, appComponentImpl.extraManagerProvider.get());
            // The notification helper comes from mbNotificationProvider.
            DownloadService_MembersInjector.injectNotification(
                    instance, appComponentImpl.mbNotificationProvider.get());
            // The request builder is fetched from the shared provider and stored on the service.
            DownloadService_MembersInjector.injectMbRequestBuilder(
                    instance, appComponentImpl.mozaBookRequestBuilderProvider.get());
            // toolsRepository() is a method on appComponentImpl rather than a provider field. It
            // is called once per injection.
            DownloadService_MembersInjector.injectToolsRepository(
                    instance, appComponentImpl.toolsRepository());
            // The file manager provider is also used by deleteBookUseCase, so both draw from the
            // same source.
            DownloadService_MembersInjector.injectFileManager(
                    instance, appComponentImpl.fileManagerProvider.get());
            // The logger is injected directly and is also passed into the DeleteBookUseCase built
            // below.
            DownloadService_MembersInjector.injectMozaBookLogger(
                    instance, appComponentImpl.mozaBookLoggerProvider.get());
            // The event logger is a separate member from the book logger above.
            DownloadService_MembersInjector.injectEventLogger(
                    instance, appComponentImpl.eventLoggerProvider.get());
            // The OkHttp client is injected as httpClient, alongside the mozaWebApi member set
            // last.
            DownloadService_MembersInjector.injectHttpClient(
                    instance, appComponentImpl.provideOkHttpClientProvider.get());
            // The layers repository is obtained here at injection time.
            DownloadService_MembersInjector.injectLayersRepository(
                    instance, appComponentImpl.provideLayersRepositoryProvider.get());
            // The layer downloader is distinct from the layers download manager set earlier.
            DownloadService_MembersInjector.injectLayerDownloader(
                    instance, appComponentImpl.layerDownloaderProvider.get());
            // The schedulers object is injected as one member.
            DownloadService_MembersInjector.injectSchedulers(
                    instance, appComponentImpl.providesMbSchedulerProvider.get());
            // The API configuration is read from apiConfigProvider.
            DownloadService_MembersInjector.injectApiConfig(
                    instance, appComponentImpl.apiConfigProvider.get());
            // The downloaded-books repository is injected directly and also given to the
            // DeleteBookUseCase below.
            DownloadService_MembersInjector.injectDownloadedBooksRepository(
                    instance, appComponentImpl.downloadedBooksRepositoryProvider.get());
            // getBookUseCase() is a method call on appComponentImpl, not a provider lookup.
            DownloadService_MembersInjector.injectGetBookUseCase(
                    instance, appComponentImpl.getBookUseCase());
            // sendFeedbackUseCase() is this subcomponent's own method, not one on
            // appComponentImpl.
            DownloadService_MembersInjector.injectSendFeedbackUseCase(
                    instance, sendFeedbackUseCase());
            // deleteBookUseCase() constructs a new instance each time, so every injected service
            // gets its own use case object.
            DownloadService_MembersInjector.injectDeleteBookUseCase(instance, deleteBookUseCase());
            // The user-agent value is a String taken from appComponentImpl.namedString().
            DownloadService_MembersInjector.injectUserAgent(instance, appComponentImpl.namedString());
            // This is the last member set. Once it runs, all listed dependencies are in place
            // before the instance is returned.
            DownloadService_MembersInjector.injectMozaWebApi(
                    instance, appComponentImpl.mozaWebApiProvider.get());
            // Returns the same object it received; nothing is copied or wrapped.
            return instance;
        }
    }

    /**
     * Creates a DownloadServiceSubcomponentImpl for a given service. It shares its
     * appComponentImpl with every subcomponent it produces.
     */
    private static final class DownloadServiceSubcomponentFactory
            implements ServiceBuilder_BindDownloadService.DownloadServiceSubcomponent.Factory {
        /**
         * Handed unchanged to each subcomponent built by create.
         */
        private final AppComponentImpl appComponentImpl;

        /**
         * Private constructor; the factory captures appComponentImpl once and reuses it for every
         * create call.
         */
        private DownloadServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
            // Stored so that later create calls can pass it to each new subcomponent.
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Builds a new subcomponent for each call, even for the same service.
         */
        @Override
        public ServiceBuilder_BindDownloadService.DownloadServiceSubcomponent create(
                DownloadService service) {
            // Preconditions.checkNotNull throws NullPointerException on a null service, so no
            // subcomponent is ever built for null.
            Preconditions.checkNotNull(service);
            // The subcomponent receives both the shared appComponentImpl and the service that was
            // checked.
            return new DownloadServiceSubcomponentImpl(appComponentImpl, service);
        }
    }

    /**
     * Scope for DocumentSelectorActivity and the fragments it hosts. It holds six fragment-factory
     * providers and supplies use cases built from appComponentImpl's shared providers.
     */
    private static final class DocumentSelectorActivitySubcomponentImpl
            implements ActivityBuilder_BindDocumentSelectorActivity.
            DocumentSelectorActivitySubcomponent {
        /**
         * Provider of the factory for BookDetailFragment. It is not assigned in the constructor
         * body and is only read when the injector map is built.
         */
        private Provider<DocumentFragmentProvider_ProvideDocumentDetailFragment.
                BookDetailFragmentSubcomponent.Factory>
                bookDetailFragmentSubcomponentFactoryProvider;

        /**
         * Provider of the factory for BookletDetailFragment; its map entry is keyed by
         * BookletDetailFragment.class.
         */
        private Provider<DocumentFragmentProvider_ProvideBookletDetailFragment.
                BookletDetailFragmentSubcomponent.Factory>
                bookletDetailFragmentSubcomponentFactoryProvider;

        /**
         * Provider of the factory for BookDownloadDialogFragment, used as a map value so that
         * fragment type can be injected.
         */
        private Provider<DialogFragmentProvider_ProvideBookDownloadDialogFragment.
                BookDownloadDialogFragmentSubcomponent.Factory>
                bookDownloadDialogFragmentSubcomponentFactoryProvider;

        /**
         * Provider of the factory for LayerDownloadDialogFragment.
         */
        private Provider<DialogFragmentProvider_ProvideLayerDownloadDialogFragment.
                LayerDownloadDialogFragmentSubcomponent.Factory>
                layerDownloadDialogFragmentSubcomponentFactoryProvider;

        /**
         * Provider of the factory for ToolDownloadDialogFragment.
         */
        private Provider<DialogFragmentProvider_ProvideToolDownloadDialogFragment.
                ToolDownloadDialogFragmentSubcomponent.Factory>
                toolDownloadDialogFragmentSubcomponentFactoryProvider;

        /**
         * Provider of the factory for UpdateBookDialogFragment, the last of the six fragment
         * entries added to the map.
         */
        private Provider<DialogFragmentProvider_ProvideUpdateBookDialogFragment.
                UpdateBookDialogFragmentSubcomponent.Factory>
                updateBookDialogFragmentSubcomponentFactoryProvider;

        /**
         * The single source of app-wide providers for every method in this subcomponent.
         */
        private final AppComponentImpl appComponentImpl;

        /**
         * Holds a reference to this very instance; it is assigned first in the constructor.
         */
        private final DocumentSelectorActivitySubcomponentImpl
                documentSelectorActivitySubcomponentImpl;

        /**
         * Takes the activity only to pass it to initialize.
         */
        private DocumentSelectorActivitySubcomponentImpl(
                AppComponentImpl appComponentImpl, DocumentSelectorActivity activity) {
            // The self reference is set before initialize runs, so it is already non-null during
            // initialize.
            this.documentSelectorActivitySubcomponentImpl = this;
            // appComponentImpl is assigned before initialize(activity), so it is already set when
            // initialize runs.
            this.appComponentImpl = appComponentImpl;
            // Called last, after both final fields are assigned.
            initialize(activity);
        }

        /**
         * Builds a new GetAllBookUseCase on each call. It combines the books repository, the
         * downloaded-books repository and the license lookup, and adds a freshly built data
         * mapper.
         */
        private GetAllBookUseCase getAllBookUseCase() {
            // A new MbBookWithDownloadAndLicenseDataMapper is created per call rather than shared.
            return new GetAllBookUseCase(
                    appComponentImpl.booksRepositoryProvider.get(),
                    appComponentImpl.downloadedBooksRepositoryProvider.get(),
                    appComponentImpl.getBookLicensesUseCase(),
                    new MbBookWithDownloadAndLicenseDataMapper());
        }

        /**
         * Wraps a newly built GetAllBookUseCase, so each call creates a whole new chain of two
         * objects.
         */
        private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
            // Calls getAllBookUseCase() again rather than reusing an earlier instance.
            return new GetDownloadedBooksUseCase(getAllBookUseCase());
        }

        /**
         * Builds the downloaded-books chain (GetAllBookUseCase, then GetDownloadedBooksUseCase)
         * and pairs it with the shared logger.
         */
        private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
            // The chain built here is separate from the one built by getUpdatableBooksUseCase; the
            // two never share instances.
            return new LogDownloadedBooksUseCase(
                    getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
        }

        /**
         * Constructs an AutoLoginUseCase through AutoLoginUseCase_Factory.newInstance, then passes
         * it to injectAutoLoginUseCase before returning it.
         */
        private AutoLoginUseCase autoLoginUseCase() {
            // The licenses repository is wrapped with DoubleCheck.lazy. It is not fetched until
            // the use case first calls get() on the Lazy, and later calls return that same value.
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
         * Builds a PhpSessionRemoteDataSource from the web API and the PHP session data source. A
         * new instance is made on each call.
         */
        private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
            // Argument order follows the constructor: the web API first, then the session data
            // source.
            return new PhpSessionRemoteDataSource(
                    appComponentImpl.mozaWebApiProvider.get(),
                    appComponentImpl.phpSessionDataSourceProvider.get());
        }

        /**
         * Builds a new LogoutUseCase with twelve collaborators. Two of them, the licenses
         * repository and the classwork helper, are passed as Lazy, so neither is obtained until
         * the use case asks for it.
         */
        private LogoutUseCase logoutUseCase() {
            // The order must match the LogoutUseCase constructor. Swapping two arguments of the
            // same type would still compile and pass the wrong object.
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
         * Builds a NavigationPresenter. Each call also builds a new LogoutUseCase through
         * logoutUseCase().
         */
        private NavigationPresenter navigationPresenter() {
            // The last argument comes from namedIntPreferenceType(), a method on appComponentImpl
            // rather than a provider field.
            return new NavigationPresenter(
                    appComponentImpl.apiHelperProvider.get(),
                    appComponentImpl.loginRepositoryProvider.get(),
                    logoutUseCase(),
                    appComponentImpl.provideServerPreferencesProvider.get(),
                    appComponentImpl.namedIntPreferenceType());
        }

        /**
         * Builds the class-to-provider map that DispatchingAndroidInjector uses to find an
         * injector factory. There are 44 entries from appComponentImpl (40 activities and 4
         * services) and 6 fragment entries from this subcomponent, 50 in all. That total matches
         * the expected size given to the builder. A duplicate key would make ImmutableMap.build()
         * throw IllegalArgumentException.
         */
        private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>
                mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            // The raw javax.inject.Provider casts are needed because each field is typed with its
            // own Factory subtype. A generic Provider of a subtype is not assignable to
            // Provider<AndroidInjector.Factory<?>>, so the value goes in unchecked.
            return ImmutableMap
                    .<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(
                            50)
                    .put(
                            ContentActivity.class,
                            (javax.inject.Provider) appComponentImpl
                                    .contentActivitySubcomponentFactoryProvider)
                    .put(
                            BookletInfoActivity.class,
                            (javax.inject.Provider) appComponentImpl
                                    .bookletInfoActivitySubcomponentFactoryProvider)
                    .put(
                            SplashActivity.class,
                            (javax.inject.Provider) appComponentImpl
                                    .splashActivitySubcomponentFactoryProvider)
                    .put(
                            UpdateActivity.class,
                            (javax.inject.Provider) appComponentImpl
                                    .updateActivitySubcomponentFactoryProvider)
                    .put(
                            LoginActivity.class,
                            (javax.inject.Provider) appComponentImpl
                                    .loginActivitySubcomponentFactoryProvider)
                    .put(
                            ToolsListActivity.class,
                            (javax.inject.Provider) appComponentImpl
                                    .toolsListActivitySubcomponentFactoryProvider)
                    .put(
                            DocumentSelectorActivity.class,
                            (javax.inject.Provider) appComponentImpl
                                    .documentSelectorActivitySubcomponentFactoryProvider)
                    .put(
                            PdfBookActivity.class,
                            (javax.inject.Provider) appComponentImpl
                                    .pdfBookActivitySubcomponentFactoryProvider)
                    .put(
                            BookletActivity.class,
                            (javax.inject.Provider) appComponentImpl
                                    .bookletActivitySubcomponentFactoryProvider)
                    .put(
                            MozaBookSettingsActivity.class,
                            (javax.inject.Provider) appComponentImpl
                                    .mozaBookSettingsActivitySubcomponentFactoryProvider)
                    .put(
                            HomeworkActivity.class,
                            (javax.inject.Provider) appComponentImpl
                                    .homeworkActivitySubcomponentFactoryProvider)
                    .put(
                            HomeworkExerciseActivity.class,
                            (javax.inject.Provider) appComponentImpl
                                    .homeworkExerciseActivitySubcomponentFactoryProvider)
                    .put(
                            ClassworkJoinActivity.class,
                            (javax.inject.Provider) appComponentImpl
                                    .classworkJoinActivitySubcomponentFactoryProvider)
                    .put(
                            SettingsActivity.class,
                            (javax.inject.Provider) appComponentImpl
                                    .settingsActivitySubcomponentFactoryProvider)
                    .put(
                            AlertDialogActivity.class,
                            (javax.inject.Provider) appComponentImpl
                                    .alertDialogActivitySubcomponentFactoryProvider)
                    .put(
                            ToolActivity.class,
                            (javax.inject.Provider) appComponentImpl
                                    .toolActivitySubcomponentFactoryProvider)
                    .put(
                            MediaPlayerActivity.class,
                            (javax.inject.Provider) appComponentImpl
                                    .mediaPlayerActivitySubcomponentFactoryProvider)
                    .put(
                            ActivateActivity.class,
                            (javax.inject.Provider) appComponentImpl
                                    .activateActivitySubcomponentFactoryProvider)
                    .put(
                            ImageGridActivity.class,
                            (javax.inject.Provider) appComponentImpl
                                    .imageGridActivitySubcomponentFactoryProvider)
                    .put(
                            GalleryPagerActivity.class,
                            (javax.inject.Provider) appComponentImpl
                                    .galleryPagerActivitySubcomponentFactoryProvider)
                    .put(
                            ImageViewerActivity.class,
                            (javax.inject.Provider) appComponentImpl
                                    .imageViewerActivitySubcomponentFactoryProvider)
                    .put(
                            LocalImageViewerActivity.class,
                            (javax.inject.Provider) appComponentImpl
                                    .localImageViewerActivitySubcomponentFactoryProvider)
                    .put(
                            OnlineImageViewerActivity.class,
                            (javax.inject.Provider) appComponentImpl
                                    .onlineImageViewerActivitySubcomponentFactoryProvider)
                    .put(
                            ChangePasswordActivity.class,
                            (javax.inject.Provider) appComponentImpl
                                    .changePasswordActivitySubcomponentFactoryProvider)
                    .put(
                            QrReaderActivity.class,
                            (javax.inject.Provider) appComponentImpl
                                    .qrReaderActivitySubcomponentFactoryProvider)
                    .put(
                            FeedbackActivity.class,
                            (javax.inject.Provider) appComponentImpl
                                    .feedbackActivitySubcomponentFactoryProvider)
                    .put(
                            DeviceLicenceActivity.class,
                            (javax.inject.Provider) appComponentImpl
                                    .deviceLicenceActivitySubcomponentFactoryProvider)
                    .put(
                            WebViewActivity.class,
                            (javax.inject.Provider) appComponentImpl
                                    .webViewActivitySubcomponentFactoryProvider)
                    .put(
                            Html5AppActivity.class,
                            (javax.inject.Provider) appComponentImpl
                                    .html5AppActivitySubcomponentFactoryProvider)
                    .put(
                            PdfViewerActivity.class,
                            (javax.inject.Provider) appComponentImpl
                                    .pdfViewerActivitySubcomponentFactoryProvider)
                    .put(
                            SearchActivity.class,
                            (javax.inject.Provider) appComponentImpl
                                    .searchActivitySubcomponentFactoryProvider)
                    .put(
                            MediaLibraryActivity.class,
                            (javax.inject.Provider) appComponentImpl
                                    .mediaLibraryActivitySubcomponentFactoryProvider)
                    .put(
                            VoteActivity.class,
                            (javax.inject.Provider) appComponentImpl
                                    .voteActivitySubcomponentFactoryProvider)
                    .put(
                            DownloadedExtrasActivity.class,
                            (javax.inject.Provider) appComponentImpl
                                    .downloadedExtrasActivitySubcomponentFactoryProvider)
                    .put(
                            LogsActivity.class,
                            (javax.inject.Provider) appComponentImpl
                                    .logsActivitySubcomponentFactoryProvider)
                    .put(
                            SearchInstitutionActivity.class,
                            (javax.inject.Provider) appComponentImpl
                                    .searchInstitutionActivitySubcomponentFactoryProvider)
                    .put(
                            AddInstitutionActivity.class,
                            (javax.inject.Provider) appComponentImpl
                                    .addInstitutionActivitySubcomponentFactoryProvider)
                    .put(
                            ContentViewerActivity.class,
                            (javax.inject.Provider) appComponentImpl
                                    .contentViewerActivitySubcomponentFactoryProvider)
                    .put(
                            WarningActivity.class,
                            (javax.inject.Provider) appComponentImpl
                                    .warningActivitySubcomponentFactoryProvider)
                    .put(
                            HomeworkNotificationsActivity.class,
                            (javax.inject.Provider) appComponentImpl
                                    .homeworkNotificationsActivitySubcomponentFactoryProvider)
                    .put(
                            DownloadService.class,
                            (javax.inject.Provider) appComponentImpl
                                    .downloadServiceSubcomponentFactoryProvider)
                    .put(
                            ToolsService.class,
                            (javax.inject.Provider) appComponentImpl
                                    .toolsServiceSubcomponentFactoryProvider)
                    .put(
                            ClassworkService.class,
                            (javax.inject.Provider) appComponentImpl
                                    .classworkServiceSubcomponentFactoryProvider)
                    .put(
                            ToolsUpdateService.class,
                            (javax.inject.Provider) appComponentImpl
                                    .toolsUpdateServiceSubcomponentFactoryProvider)
                    .put(BookDetailFragment.class,
                            (javax.inject.Provider) bookDetailFragmentSubcomponentFactoryProvider)
                    .put(BookletDetailFragment.class,
                            (javax.inject.Provider) bookletDetailFragmentSubcomponentFactoryProvider)
                    .put(
                            BookDownloadDialogFragment.class,
                            (javax.inject.Provider) bookDownloadDialogFragmentSubcomponentFactoryProvider)
                    .put(
                            LayerDownloadDialogFragment.class,
                            (javax.inject.Provider) layerDownloadDialogFragmentSubcomponentFactoryProvider)
                    .put(
                            ToolDownloadDialogFragment.class,
                            (javax.inject.Provider) toolDownloadDialogFragmentSubcomponentFactoryProvider)
                    .put(
                            UpdateBookDialogFragment.class,
                            (javax.inject.Provider) updateBookDialogFragmentSubcomponentFactoryProvider)
                    .build();
        }

        /**
         * Creates a DispatchingAndroidInjector whose lookup covers all fifty classes in the map.
         * The second map, keyed by class name, is empty. Each call builds the map again.
         */
        private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
            // With the name-keyed map empty, only entries keyed by Class objects can be matched.
            // An instance of a class missing from the first map has no factory to dispatch to.
            return DispatchingAndroidInjector_Factory.newInstance(
                    mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
        }

        /**
         * Builds GetUpdatableBooksUseCase over its own new GetDownloadedBooksUseCase, which in
         * turn wraps a new GetAllBookUseCase.
         */
        private GetUpdatableBooksUseCase getUpdatableBooksUseCase() {
            // Each call creates three objects: GetAllBookUseCase, GetDownloadedBooksUseCase and
            // GetUpdatableBooksUseCase.
            return new GetUpdatableBooksUseCase(getDownloadedBooksUseCase());
        }

        /**
         * Builds RefreshPublicationsUseCase from ten collaborators. One of them is a freshly built
         * GetUpdatableBooksUseCase chain.
         */
        private RefreshPublicationsUseCase refreshPublicationsUseCase() {
            // Unlike autoLoginUseCase and logoutUseCase, this call fetches the licenses repository
            // eagerly with get() rather than wrapping it in a Lazy.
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
         * Builds OpenPublicationUseCase from the book logger, the analytics object and the event
         * logger.
         */
        private OpenPublicationUseCase openPublicationUseCase() {
            // Each call returns a new use case, while the three collaborators come from the shared
            // providers.
            return new OpenPublicationUseCase(
                    appComponentImpl.mozaBookLoggerProvider.get(),
                    appComponentImpl.provideAnalyticsProvider.get(),
                    appComponentImpl.eventLoggerProvider.get());
        }

        /**
         * Builds a new MbBookletMapper around the API helper. getBookletUseCase calls it once for
         * each use case it creates.
         */
        private MbBookletMapper mbBookletMapper() {
            // The API helper is fetched from apiHelperProvider each time a mapper is built.
            return new MbBookletMapper(appComponentImpl.apiHelperProvider.get());
        }

        /**
         * Pairs the booklets repository with a new MbBookletMapper to make a GetBookletUseCase.
         */
        private GetBookletUseCase getBookletUseCase() {
            // The repository comes from the shared provider, while the mapper is always new.
            return new GetBookletUseCase(
                    appComponentImpl.bookletsRepositoryProvider.get(), mbBookletMapper());
        }

        /**
         * Combines the book lookup from appComponentImpl with this subcomponent's booklet lookup
         * into one GetPublicationUseCase.
         */
        private GetPublicationUseCase getPublicationUseCase() {
            // getBookUseCase() comes from appComponentImpl, while getBookletUseCase() builds a new
            // booklet use case and mapper on each call.
            return new GetPublicationUseCase(
                    appComponentImpl.getBookUseCase(), getBookletUseCase());
        }

    }
}
