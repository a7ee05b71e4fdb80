/*
 * Wires dependencies into booklet screens through nested subcomponents, each holding the shared
 * AppComponentImpl and drawing bindings from its providers on demand. A factory's create rejects a
 * null target and builds one subcomponent per activity or fragment instance. The subcomponent's
 * inject then fills that instance's members, resolving each dependency at once with get() or later
 * through DoubleCheck.lazy. The booklet-info activity subcomponent also owns a factory provider
 * for the booklet-info fragment and exposes it, with the application's activity and service
 * factories, through a class-keyed map behind a DispatchingAndroidInjector. The booklet-detail
 * fragment subcomponent sits under a document-selector activity subcomponent and borrows that
 * parent's use case and dispatching injector, while use-case objects throughout are constructed
 * anew on every call rather than kept in fields.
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
import eu.weldador.mozabook.data.mappers.MbBookletMapper;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindBookletActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindBookletInfoActivity;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase_Factory;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase_MembersInjector;
import eu.weldador.mozabook.domain.publications.GetAllBookUseCase;
import eu.weldador.mozabook.domain.publications.GetBookletUseCase;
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
import eu.weldador.mozabook.ui.DocumentFragmentProvider_ProvideBookletDetailFragment;
import eu.weldador.mozabook.ui.Html5AppActivity;
import eu.weldador.mozabook.ui.MozaBookSettingsActivity;
import eu.weldador.mozabook.ui.SettingsActivity;
import eu.weldador.mozabook.ui.activate.ActivateActivity;
import eu.weldador.mozabook.ui.booklet.BookletActivity;
import eu.weldador.mozabook.ui.booklet.BookletInfoActivity;
import eu.weldador.mozabook.ui.booklet.BookletInfoActivity_MembersInjector;
import eu.weldador.mozabook.ui.booklet.BookletInfoFragment;
import eu.weldador.mozabook.ui.booklet.BookletInfoModule_ProvideBookletInfoFragment;
import eu.weldador.mozabook.ui.booklet.BookletPresenter;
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
import eu.weldador.mozabook.ui.log.LogsActivity;
import eu.weldador.mozabook.ui.login.LoginActivity;
import eu.weldador.mozabook.ui.medialibrary.MediaLibraryActivity;
import eu.weldador.mozabook.ui.pdfviewer.PdfViewerActivity;
import eu.weldador.mozabook.ui.publications.DocumentSelectorActivity;
import eu.weldador.mozabook.ui.publications.booklet.BookletDetailFragment;
import eu.weldador.mozabook.ui.publications.booklet.BookletDetailFragment_MembersInjector;
import eu.weldador.mozabook.ui.publications.booklet.BookletDetailPresenter;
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
 * Serves only as a namespace here: each nested class is static and receives the application
 * component explicitly through its constructor, never through an outer instance.
 */
public final class DaggerAppComponent {

    /**
     * Lives for one BookletInfoActivity injection. Besides the application bindings it reaches
     * through appComponentImpl, it adds one binding of its own, the BookletInfoFragment
     * subcomponent factory, which is why it builds its own dispatching injector.
     */
    private static final class BookletInfoActivitySubcomponentImpl implements ActivityBuilder_BindBookletInfoActivity.BookletInfoActivitySubcomponent {
        /**
         * Assigned by initialize from the constructor, so it cannot be final. It must be set
         * before the map below is built, because ImmutableMap rejects null values and the
         * BookletInfoFragment put would throw.
         */
        private Provider<BookletInfoModule_ProvideBookletInfoFragment.BookletInfoFragmentSubcomponent.Factory> bookletInfoFragmentSubcomponentFactoryProvider;

        /**
         * Self-reference captured by the anonymous Provider in initialize, where a plain this
         * would name the Provider rather than this subcomponent.
         */
        private final BookletInfoActivitySubcomponentImpl bookletInfoActivitySubcomponentImpl = this;

        /**
         * Source of every binding this subcomponent does not create itself.
         */
        private final AppComponentImpl appComponentImpl;

        /**
         * The activity argument is only forwarded to initialize, which does not read it, so the
         * subcomponent keeps no reference to the activity.
         */
        private BookletInfoActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
                BookletInfoActivity bookletInfoActivity) {
            this.appComponentImpl = appComponentImpl;
            initialize(bookletInfoActivity);
        }

        /**
         * Builds the class-to-factory table that the dispatching injector searches by an
         * instance's runtime class. 44 entries come straight from appComponentImpl, and the 45th,
         * BookletInfoFragment, comes from this subcomponent; the expected size of 45 matches that
         * count, so the builder need not grow. A new map is built on every call. Each key must
         * appear once, because ImmutableMap.Builder.build throws on a duplicate key. The raw
         * Provider casts drop each specific factory type so that every entry fits the shared value
         * type.
         */
        private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(45)
                    .put(ContentActivity.class, ((Provider) appComponentImpl.contentActivitySubcomponentFactoryProvider))
                    .put(BookletInfoActivity.class, ((Provider) appComponentImpl.bookletInfoActivitySubcomponentFactoryProvider))
                    .put(SplashActivity.class, ((Provider) appComponentImpl.splashActivitySubcomponentFactoryProvider))
                    .put(UpdateActivity.class, ((Provider) appComponentImpl.updateActivitySubcomponentFactoryProvider))
                    .put(LoginActivity.class, ((Provider) appComponentImpl.loginActivitySubcomponentFactoryProvider))
                    .put(ToolsListActivity.class, ((Provider) appComponentImpl.toolsListActivitySubcomponentFactoryProvider))
                    .put(DocumentSelectorActivity.class, ((Provider) appComponentImpl.documentSelectorActivitySubcomponentFactoryProvider))
                    .put(PdfBookActivity.class, ((Provider) appComponentImpl.pdfBookActivitySubcomponentFactoryProvider))
                    .put(BookletActivity.class, ((Provider) appComponentImpl.bookletActivitySubcomponentFactoryProvider))
                    .put(MozaBookSettingsActivity.class, ((Provider) appComponentImpl.mozaBookSettingsActivitySubcomponentFactoryProvider))
                    .put(HomeworkActivity.class, ((Provider) appComponentImpl.homeworkActivitySubcomponentFactoryProvider))
                    .put(HomeworkExerciseActivity.class, ((Provider) appComponentImpl.homeworkExerciseActivitySubcomponentFactoryProvider))
                    .put(ClassworkJoinActivity.class, ((Provider) appComponentImpl.classworkJoinActivitySubcomponentFactoryProvider))
                    .put(SettingsActivity.class, ((Provider) appComponentImpl.settingsActivitySubcomponentFactoryProvider))
                    .put(AlertDialogActivity.class, ((Provider) appComponentImpl.alertDialogActivitySubcomponentFactoryProvider))
                    .put(ToolActivity.class, ((Provider) appComponentImpl.toolActivitySubcomponentFactoryProvider))
                    .put(MediaPlayerActivity.class, ((Provider) appComponentImpl.mediaPlayerActivitySubcomponentFactoryProvider))
                    .put(ActivateActivity.class, ((Provider) appComponentImpl.activateActivitySubcomponentFactoryProvider))
                    .put(ImageGridActivity.class, ((Provider) appComponentImpl.imageGridActivitySubcomponentFactoryProvider))
                    .put(GalleryPagerActivity.class, ((Provider) appComponentImpl.galleryPagerActivitySubcomponentFactoryProvider))
                    .put(ImageViewerActivity.class, ((Provider) appComponentImpl.imageViewerActivitySubcomponentFactoryProvider))
                    .put(LocalImageViewerActivity.class, ((Provider) appComponentImpl.localImageViewerActivitySubcomponentFactoryProvider))
                    .put(OnlineImageViewerActivity.class, ((Provider) appComponentImpl.onlineImageViewerActivitySubcomponentFactoryProvider))
                    .put(ChangePasswordActivity.class, ((Provider) appComponentImpl.changePasswordActivitySubcomponentFactoryProvider))
                    .put(QrReaderActivity.class, ((Provider) appComponentImpl.qrReaderActivitySubcomponentFactoryProvider))
                    .put(FeedbackActivity.class, ((Provider) appComponentImpl.feedbackActivitySubcomponentFactoryProvider))
                    .put(DeviceLicenceActivity.class, ((Provider) appComponentImpl.deviceLicenceActivitySubcomponentFactoryProvider))
                    .put(WebViewActivity.class, ((Provider) appComponentImpl.webViewActivitySubcomponentFactoryProvider))
                    .put(Html5AppActivity.class, ((Provider) appComponentImpl.html5AppActivitySubcomponentFactoryProvider))
                    .put(PdfViewerActivity.class, ((Provider) appComponentImpl.pdfViewerActivitySubcomponentFactoryProvider))
                    .put(SearchActivity.class, ((Provider) appComponentImpl.searchActivitySubcomponentFactoryProvider))
                    .put(MediaLibraryActivity.class, ((Provider) appComponentImpl.mediaLibraryActivitySubcomponentFactoryProvider))
                    .put(VoteActivity.class, ((Provider) appComponentImpl.voteActivitySubcomponentFactoryProvider))
                    .put(DownloadedExtrasActivity.class, ((Provider) appComponentImpl.downloadedExtrasActivitySubcomponentFactoryProvider))
                    .put(LogsActivity.class, ((Provider) appComponentImpl.logsActivitySubcomponentFactoryProvider))
                    .put(SearchInstitutionActivity.class, ((Provider) appComponentImpl.searchInstitutionActivitySubcomponentFactoryProvider))
                    .put(AddInstitutionActivity.class, ((Provider) appComponentImpl.addInstitutionActivitySubcomponentFactoryProvider))
                    .put(ContentViewerActivity.class, ((Provider) appComponentImpl.contentViewerActivitySubcomponentFactoryProvider))
                    .put(WarningActivity.class, ((Provider) appComponentImpl.warningActivitySubcomponentFactoryProvider))
                    .put(HomeworkNotificationsActivity.class, ((Provider) appComponentImpl.homeworkNotificationsActivitySubcomponentFactoryProvider))
                    .put(DownloadService.class, ((Provider) appComponentImpl.downloadServiceSubcomponentFactoryProvider))
                    .put(ToolsService.class, ((Provider) appComponentImpl.toolsServiceSubcomponentFactoryProvider))
                    .put(ClassworkService.class, ((Provider) appComponentImpl.classworkServiceSubcomponentFactoryProvider))
                    .put(ToolsUpdateService.class, ((Provider) appComponentImpl.toolsUpdateServiceSubcomponentFactoryProvider))
                    .put(BookletInfoFragment.class, ((Provider) bookletInfoFragmentSubcomponentFactoryProvider))
                    .build();
        }

        /**
         * Wraps the table in a DispatchingAndroidInjector. The empty second map registers no
         * factories by class-name string, so a type absent from the class map, such as
         * BookletDetailFragment, makes this injector's inject throw.
         */
        private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
            return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
        }

        /**
         * Installs a provider that hands out a new BookletInfoFragmentSubcomponentFactory on every
         * get(), each bound to this activity subcomponent. Fragment subcomponents can therefore
         * reach this activity's bindings as well as the application's.
         */
        private void initialize(BookletInfoActivity bookletInfoActivity) {
            this.bookletInfoFragmentSubcomponentFactoryProvider = new Provider<BookletInfoModule_ProvideBookletInfoFragment.BookletInfoFragmentSubcomponent.Factory>() {
                @Override
                public BookletInfoModule_ProvideBookletInfoFragment.BookletInfoFragmentSubcomponent.Factory get() {
                    // Both parents are passed so the fragment subcomponent can resolve from either
                    // graph.
                    return new BookletInfoFragmentSubcomponentFactory(appComponentImpl, bookletInfoActivitySubcomponentImpl);
                }
            };
        }

        /**
         * Injection entry point reached after create; all the work happens in
         * injectBookletInfoActivity.
         */
        @Override
        public void inject(BookletInfoActivity bookletInfoActivity) {
            injectBookletInfoActivity(bookletInfoActivity);
        }

        /**
         * Completes an AutoLoginUseCase by setting its API field after construction. The same
         * reference is returned, so a caller can wrap this around a constructor or factory call.
         */
        private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
            AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
            return instance;
        }

        /**
         * Fills every injected member of the activity: the BaseActivity fields first, the fragment
         * injector last. Each BaseActivity value is resolved independently from appComponentImpl,
         * so these calls do not depend on one another's order. Values fetched with plain get()
         * have their providers run during inject itself.
         */
        private BookletInfoActivity injectBookletInfoActivity(BookletInfoActivity instance) {
            // DoubleCheck.lazy wrappers defer the classwork helper, classwork server preferences
            // and licenses repository until the activity first calls get(), then reuse that result
            // for the same Lazy.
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
            // A new MbSchedulerProvider is constructed for each injected activity rather than
            // taken from a provider.
            BaseActivity_MembersInjector.injectSchedulerProvider(instance, new MbSchedulerProvider());
            BaseActivity_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
            BaseActivity_MembersInjector.injectEventLogger(instance, appComponentImpl.eventLoggerProvider.get());
            BaseActivity_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
            BaseActivity_MembersInjector.injectExtrasDao(instance, appComponentImpl.provideExtrasDaoProvider.get());
            BaseActivity_MembersInjector.injectMbSessionId(instance, appComponentImpl.provideMbSessionIdProvider.get());
            BaseActivity_MembersInjector.injectExtraPlayerFactory(instance, appComponentImpl.extraPlayerFactoryProvider.get());
            BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
            BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSource());
            // The map and dispatching injector are assembled on this very call. Each
            // BookletInfoActivity instance therefore holds its own injector, and that injector
            // resolves BookletInfoFragment through this subcomponent.
            BookletInfoActivity_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorOfObject());
            return instance;
        }
    }

    /**
     * Creates a separate BookletInfoActivitySubcomponentImpl for each activity instance, all
     * sharing the same appComponentImpl.
     */
    private static final class BookletInfoActivitySubcomponentFactory implements ActivityBuilder_BindBookletInfoActivity.BookletInfoActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private BookletInfoActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ActivityBuilder_BindBookletInfoActivity.BookletInfoActivitySubcomponent create(BookletInfoActivity bookletInfoActivity) {
            // A null activity fails here with NullPointerException before any subcomponent state
            // is built.
            Preconditions.checkNotNull(bookletInfoActivity);
            return new BookletInfoActivitySubcomponentImpl(appComponentImpl, bookletInfoActivity);
        }
    }

    /**
     * Child of a DocumentSelectorActivitySubcomponentImpl. It takes its booklet use case and
     * dispatching injector from that parent, and its scheduler, analytics, file manager and logger
     * from the application component.
     */
    private static final class BookletDetailFragmentSubcomponentImpl implements DocumentFragmentProvider_ProvideBookletDetailFragment.BookletDetailFragmentSubcomponent {
        private final BookletDetailFragmentSubcomponentImpl bookletDetailFragmentSubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        /**
         * Parent activity subcomponent, fixed at construction, which ties this fragment's graph to
         * the activity whose factory created it.
         */
        private final DocumentSelectorActivitySubcomponentImpl documentSelectorActivitySubcomponentImpl;

        /**
         * The fragment argument is accepted but not stored; inject receives the fragment again.
         */
        private BookletDetailFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                DocumentSelectorActivitySubcomponentImpl documentSelectorActivitySubcomponentImpl,
                BookletDetailFragment bookletDetailFragment) {
            this.appComponentImpl = appComponentImpl;
            this.documentSelectorActivitySubcomponentImpl = documentSelectorActivitySubcomponentImpl;
        }

        /**
         * Builds a new presenter for every injection from the parent activity's GetBookletUseCase
         * and the application scheduler provider. Whether that use case is shared depends on the
         * parent's method.
         */
        private BookletDetailPresenter bookletDetailPresenter() {
            return new BookletDetailPresenter(documentSelectorActivitySubcomponentImpl.getBookletUseCase(), appComponentImpl.providesMbSchedulerProvider.get());
        }

        @Override
        public void inject(BookletDetailFragment bookletDetailFragment) {
            injectBookletDetailFragment(bookletDetailFragment);
        }

        /**
         * Sets the AndroidInjector first, then the BaseFragment fields, then the presenter. The
         * injector is the parent activity's dispatching injector, so fragments nested under this
         * one are looked up in the activity's class map rather than a map of this fragment's own.
         */
        private BookletDetailFragment injectBookletDetailFragment(BookletDetailFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, documentSelectorActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            BaseFragment_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
            BaseFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
            BaseFragment_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
            BookletDetailFragment_MembersInjector.injectPresenter(instance, bookletDetailPresenter());
            return instance;
        }
    }

    /**
     * Captures both the application component and the parent activity subcomponent, so every
     * fragment subcomponent it creates shares the same parent.
     */
    private static final class BookletDetailFragmentSubcomponentFactory implements DocumentFragmentProvider_ProvideBookletDetailFragment.BookletDetailFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private final DocumentSelectorActivitySubcomponentImpl documentSelectorActivitySubcomponentImpl;

        private BookletDetailFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                DocumentSelectorActivitySubcomponentImpl documentSelectorActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.documentSelectorActivitySubcomponentImpl = documentSelectorActivitySubcomponentImpl;
        }

        @Override
        public DocumentFragmentProvider_ProvideBookletDetailFragment.BookletDetailFragmentSubcomponent create(
                BookletDetailFragment bookletDetailFragment) {
            // A null fragment is rejected with NullPointerException before construction.
            Preconditions.checkNotNull(bookletDetailFragment);
            return new BookletDetailFragmentSubcomponentImpl(appComponentImpl, documentSelectorActivitySubcomponentImpl, bookletDetailFragment);
        }
    }

    /**
     * Subcomponent for BookletActivity. It keeps no provider fields, so every use case, mapper and
     * presenter below is assembled on demand from appComponentImpl providers.
     */
    private static final class BookletActivitySubcomponentImpl implements ActivityBuilder_BindBookletActivity.BookletActivitySubcomponent {
        private final BookletActivitySubcomponentImpl bookletActivitySubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        /**
         * The activity argument is neither stored nor read.
         */
        private BookletActivitySubcomponentImpl(AppComponentImpl appComponentImpl, BookletActivity bookletActivity) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Combines the book and downloaded-book repositories, the application's book-license use
         * case and a fresh MbBookWithDownloadAndLicenseDataMapper into the base query that the
         * downloaded-books and logging use cases wrap.
         */
        private GetAllBookUseCase getAllBookUseCase() {
            return new GetAllBookUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.getBookLicensesUseCase(), new MbBookWithDownloadAndLicenseDataMapper());
        }

        /**
         * Wraps a freshly built GetAllBookUseCase, so two calls yield two independent chains.
         */
        private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
            return new GetDownloadedBooksUseCase(getAllBookUseCase());
        }

        /**
         * Adds the logger on top of the downloaded-books chain. The result becomes the last
         * constructor argument of the auto-login use case below.
         */
        private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
            return new LogDownloadedBooksUseCase(getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
        }

        /**
         * Builds the auto-login use case in two steps. First the factory call supplies constructor
         * dependencies, with the licenses repository wrapped in DoubleCheck.lazy so it is resolved
         * only on first use. Then injectAutoLoginUseCase sets the API field. One call constructs a
         * complete new chain of GetAllBookUseCase, GetDownloadedBooksUseCase and
         * LogDownloadedBooksUseCase.
         */
        private AutoLoginUseCase autoLoginUseCase() {
            return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(), logDownloadedBooksUseCase()));
        }

        /**
         * Pairs the web API with the PHP session data source from the application component in a
         * new remote data source per call.
         */
        private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
            return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
        }

        /**
         * Fresh mapper per call, given the application's API helper.
         */
        private MbBookletMapper mbBookletMapper() {
            return new MbBookletMapper(appComponentImpl.apiHelperProvider.get());
        }

        /**
         * Booklet use case joining the booklets repository with a new MbBookletMapper.
         */
        private GetBookletUseCase getBookletUseCase() {
            return new GetBookletUseCase(appComponentImpl.bookletsRepositoryProvider.get(), mbBookletMapper());
        }

        /**
         * Presenter built from a new booklet use case plus the login repository, API helper and
         * scheduler provider from the application component.
         */
        private BookletPresenter bookletPresenter() {
            return new BookletPresenter(getBookletUseCase(), appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.apiHelperProvider.get(), appComponentImpl.providesMbSchedulerProvider.get());
        }

        @Override
        public void inject(BookletActivity bookletActivity) {
            injectBookletActivity(bookletActivity);
        }

        /**
         * Same post-construction API injection as in BookletInfoActivitySubcomponentImpl, repeated
         * here because each nested class reaches the application graph only through its own
         * appComponentImpl field.
         */
        private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
            AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
            return instance;
        }
    }

}
