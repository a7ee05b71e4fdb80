/*
 * Builds the dependency graphs for a set of Android activities and fragments. Each screen has a
 * factory that rejects a null instance and creates a subcomponent around the app-wide component.
 * Calling inject on that subcomponent fills every field the screen needs. Shared services come
 * from the app component's providers, while helper chains such as auto-login are built fresh on
 * each inject call. Fragment subcomponents also hold their parent activity subcomponent so they
 * can reach its injector. A subcomponent must be created through its factory before inject runs,
 * and inject must finish before the screen reads any injected field.
 */
package eu.weldador.mozabook.di;

import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import eu.weldador.mozabook.data.login.PhpSessionRemoteDataSource;
import eu.weldador.mozabook.data.mappers.MbBookWithDownloadAndLicenseDataMapper;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindHtml5AppActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindImageGridActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindImageViewerActivity;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase_Factory;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase_MembersInjector;
import eu.weldador.mozabook.domain.publications.GetAllBookUseCase;
import eu.weldador.mozabook.domain.publications.GetDownloadedBooksUseCase;
import eu.weldador.mozabook.domain.publications.LogDownloadedBooksUseCase;
import eu.weldador.mozabook.ui.BaseActivity_MembersInjector;
import eu.weldador.mozabook.ui.Html5AppActivity;
import eu.weldador.mozabook.ui.extraplayers.gallery.ImageDetailFragment;
import eu.weldador.mozabook.ui.extraplayers.gallery.ImageDetailFragment_MembersInjector;
import eu.weldador.mozabook.ui.extraplayers.gallery.ImageFragmentProvider_ProvideImageDetailFragment;
import eu.weldador.mozabook.ui.extraplayers.gallery.ImageGridActivity;
import eu.weldador.mozabook.ui.extraplayers.gallery.ImageGridActivity_MembersInjector;
import eu.weldador.mozabook.ui.extraplayers.image.ImageViewerActivity;
import eu.weldador.mozabook.ui.extraplayers.image.ImageViewerActivity_MembersInjector;
import eu.weldador.mozabook.ui.homework.HomeworkFragmentProvider_ProvideInactiveExerciseFragment;
import eu.weldador.mozabook.ui.homework.InactiveExercisesFragment;
import eu.weldador.mozabook.utils.schedulers.MbSchedulerProvider;

/**
 * Holds the nested component and subcomponent implementations. All of them are private static
 * types, and they share state only through the AppComponentImpl instance passed into them.
 */
public final class DaggerAppComponent {

    /**
     * Creates the subcomponent for an inactive exercises fragment. It needs both the app component
     * and the enclosing homework activity subcomponent, because the fragment's graph is nested
     * inside that activity's graph.
     */
    private static final class InactiveExercisesFragmentSubcomponentFactory implements HomeworkFragmentProvider_ProvideInactiveExerciseFragment.InactiveExercisesFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private final HomeworkActivitySubcomponentImpl homeworkActivitySubcomponentImpl;

        /**
         * Both references are stored as given, so one factory serves every fragment created under
         * the same homework activity subcomponent.
         */
        private InactiveExercisesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, HomeworkActivitySubcomponentImpl homeworkActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.homeworkActivitySubcomponentImpl = homeworkActivitySubcomponentImpl;
        }

        @Override
        public HomeworkFragmentProvider_ProvideInactiveExerciseFragment.InactiveExercisesFragmentSubcomponent create(InactiveExercisesFragment fragment) {
            // A null fragment throws NullPointerException here, so a subcomponent is never built
            // around a missing screen.
            Preconditions.checkNotNull(fragment);
            return new InactiveExercisesFragmentSubcomponentImpl(appComponentImpl, homeworkActivitySubcomponentImpl, fragment);
        }
    }

    /**
     * Creates one subcomponent per image viewer activity, and all of them share the single app
     * component passed to this factory.
     */
    private static final class ImageViewerActivitySubcomponentFactory implements ActivityBuilder_BindImageViewerActivity.ImageViewerActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private ImageViewerActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ActivityBuilder_BindImageViewerActivity.ImageViewerActivitySubcomponent create(ImageViewerActivity activity) {
            // As in the other factories, a null activity fails here rather than later inside
            // inject.
            Preconditions.checkNotNull(activity);
            return new ImageViewerActivitySubcomponentImpl(appComponentImpl, activity);
        }
    }

    /**
     * Injects an image viewer activity with the base activity fields plus two pencil preferences.
     * Its only state is the app component reference, so every helper object below is rebuilt on
     * each call rather than cached.
     */
    private static final class ImageViewerActivitySubcomponentImpl implements ActivityBuilder_BindImageViewerActivity.ImageViewerActivitySubcomponent {
        private final ImageViewerActivitySubcomponentImpl imageViewerActivitySubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        /**
         * Only the app component is kept, and every dependency is resolved through it.
         */
        private ImageViewerActivitySubcomponentImpl(AppComponentImpl appComponentImpl, ImageViewerActivity activity) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Builds a new use case on every call from the books and downloaded-books repositories,
         * the app component's license use case and a new mapper instance. Nothing is cached, so
         * two calls return two distinct objects.
         */
        private GetAllBookUseCase getAllBookUseCase() {
            return new GetAllBookUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.getBookLicensesUseCase(), new MbBookWithDownloadAndLicenseDataMapper());
        }

        /**
         * Wraps a newly built all-books use case, forming the second link of the chain that ends
         * in autoLoginUseCase.
         */
        private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
            return new GetDownloadedBooksUseCase(getAllBookUseCase());
        }

        /**
         * Pairs the downloaded-books use case with the app component's logger. This object is used
         * only as the last constructor argument of the auto-login use case.
         */
        private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
            return new LogDownloadedBooksUseCase(getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
        }

        /**
         * Builds the use case through its factory, then runs field injection on it. The licenses
         * repository is passed as a DoubleCheck Lazy, so its provider runs on the first get() and
         * the result is cached afterwards, not at construction. Each call builds the whole chain:
         * all-books, then downloaded, then logging, then auto-login.
         */
        private AutoLoginUseCase autoLoginUseCase() {
            return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(), logDownloadedBooksUseCase()));
        }

        /**
         * Returns a new remote data source on every call, built from the web API and the session
         * data source taken from the app component.
         */
        private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
            return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
        }

        /**
         * Called after the factory has created this subcomponent; all of the work is done by the
         * private member injector below.
         */
        @Override
        public void inject(ImageViewerActivity activity) {
            injectImageViewerActivity(activity);
        }

        /**
         * Constructor arguments come from the factory call, but the api field is set only here. An
         * instance that skipped this step would lack that field, which is why autoLoginUseCase
         * always routes through it.
         */
        private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
            AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
            return instance;
        }

        /**
         * Sets every base activity field first, then the two fields specific to the image viewer,
         * and returns the same instance it received.
         */
        private ImageViewerActivity injectImageViewerActivity(ImageViewerActivity instance) {
            // The classwork helper and server preferences are passed as Lazy wrappers, so their
            // providers are not called until the activity first reads them.
            BaseActivity_MembersInjector.injectClassworkHelper(instance, DoubleCheck.lazy(appComponentImpl.classworkHelperProvider));
            BaseActivity_MembersInjector.injectLazyClassworkServerPreferences(instance, DoubleCheck.lazy(appComponentImpl.classworkServerPreferencesProvider));
            // The remaining base fields are resolved eagerly with get() during injection. Whether
            // two activities receive the same object depends on how the app component scopes each
            // provider.
            BaseActivity_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
            BaseActivity_MembersInjector.injectMozaBookDao(instance, appComponentImpl.provideMozaBookDaoProvider.get());
            BaseActivity_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
            BaseActivity_MembersInjector.injectApiHelper(instance, appComponentImpl.apiHelperProvider.get());
            BaseActivity_MembersInjector.injectLicensesRepository(instance, DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider));
            BaseActivity_MembersInjector.injectUserRepository(instance, appComponentImpl.userRepositoryProvider.get());
            BaseActivity_MembersInjector.injectLoginRepository(instance, appComponentImpl.loginRepositoryProvider.get());
            BaseActivity_MembersInjector.injectEventBus(instance, appComponentImpl.provideEventBusProvider.get());
            BaseActivity_MembersInjector.injectConnectivityPublisher(instance, appComponentImpl.networkConnectivityPublisherProvider.get());
            // Each injected activity gets a newly created scheduler provider instead of one taken
            // from the app component.
            BaseActivity_MembersInjector.injectSchedulerProvider(instance, new MbSchedulerProvider());
            BaseActivity_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
            BaseActivity_MembersInjector.injectEventLogger(instance, appComponentImpl.eventLoggerProvider.get());
            BaseActivity_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
            BaseActivity_MembersInjector.injectExtrasDao(instance, appComponentImpl.provideExtrasDaoProvider.get());
            BaseActivity_MembersInjector.injectMbSessionId(instance, appComponentImpl.provideMbSessionIdProvider.get());
            BaseActivity_MembersInjector.injectExtraPlayerFactory(instance, appComponentImpl.extraPlayerFactoryProvider.get());
            // Each injection builds its own auto-login use case and session data source through
            // the helpers above, so activities never share these two objects.
            BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
            BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSource());
            // Two different named int preferences from the app component feed the thickness and
            // colour fields. Swapping namedIntPreferenceType2 and namedIntPreferenceType3 would
            // swap which preference each field receives.
            ImageViewerActivity_MembersInjector.injectPencilThickPreference(instance, appComponentImpl.namedIntPreferenceType2());
            ImageViewerActivity_MembersInjector.injectPencilColorPreference(instance, appComponentImpl.namedIntPreferenceType3());
            return instance;
        }
    }

    /**
     * Works like the image viewer factory and holds only the app component.
     */
    private static final class ImageGridActivitySubcomponentFactory implements ActivityBuilder_BindImageGridActivity.ImageGridActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private ImageGridActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ActivityBuilder_BindImageGridActivity.ImageGridActivitySubcomponent create(ImageGridActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ImageGridActivitySubcomponentImpl(appComponentImpl, activity);
        }
    }

    /**
     * Injects an image grid activity with the same base wiring as the other activity
     * subcomponents, plus a book use case and a scheduler provider for the grid itself.
     */
    private static final class ImageGridActivitySubcomponentImpl implements ActivityBuilder_BindImageGridActivity.ImageGridActivitySubcomponent {
        private final ImageGridActivitySubcomponentImpl imageGridActivitySubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private ImageGridActivitySubcomponentImpl(AppComponentImpl appComponentImpl, ImageGridActivity activity) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Built fresh on every call in the same way as the image viewer copy. Any change to this
         * wiring has to be repeated in each subcomponent that defines the method.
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
         * This is the same chain as in the image viewer subcomponent, and the licenses repository
         * stays lazy here as well.
         */
        private AutoLoginUseCase autoLoginUseCase() {
            return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(), logDownloadedBooksUseCase()));
        }

        private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
            return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
        }

        @Override
        public void inject(ImageGridActivity activity) {
            injectImageGridActivity(activity);
        }

        private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
            AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
            return instance;
        }

        /**
         * Base activity fields are set first and the two grid fields last, all on the instance
         * passed in.
         */
        private ImageGridActivity injectImageGridActivity(ImageGridActivity instance) {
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
            // The book use case comes straight from the app component, unlike the auto-login
            // chain, which this subcomponent builds itself.
            ImageGridActivity_MembersInjector.injectGetBookUseCase(instance, appComponentImpl.getBookUseCase());
            // Filled from the app component's provider, so this can never be the same object as
            // the MbSchedulerProvider created with new for the base field above.
            ImageGridActivity_MembersInjector.injectSchedulers(instance, appComponentImpl.providesMbSchedulerProvider.get());
            return instance;
        }
    }

    /**
     * Keeps the gallery pager activity subcomponent alongside the app component so that each image
     * detail fragment subcomponent can reach that activity's injector.
     */
    private static final class ImageDetailFragmentSubcomponentFactory implements ImageFragmentProvider_ProvideImageDetailFragment.ImageDetailFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private final GalleryPagerActivitySubcomponentImpl galleryPagerActivitySubcomponentImpl;

        private ImageDetailFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, GalleryPagerActivitySubcomponentImpl galleryPagerActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.galleryPagerActivitySubcomponentImpl = galleryPagerActivitySubcomponentImpl;
        }

        @Override
        public ImageFragmentProvider_ProvideImageDetailFragment.ImageDetailFragmentSubcomponent create(ImageDetailFragment fragment) {
            // Throws NullPointerException for a null fragment before any subcomponent is created.
            Preconditions.checkNotNull(fragment);
            return new ImageDetailFragmentSubcomponentImpl(appComponentImpl, galleryPagerActivitySubcomponentImpl, fragment);
        }
    }

    /**
     * Gives an image detail fragment the injector it needs as a DaggerFragment, plus a login
     * repository, an API helper and a file manager. Unlike the activity subcomponents, it builds
     * no helper chain of its own.
     */
    private static final class ImageDetailFragmentSubcomponentImpl implements ImageFragmentProvider_ProvideImageDetailFragment.ImageDetailFragmentSubcomponent {
        private final ImageDetailFragmentSubcomponentImpl imageDetailFragmentSubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private final GalleryPagerActivitySubcomponentImpl galleryPagerActivitySubcomponentImpl;

        /**
         * Only the two parent components are kept; the fragment is supplied again when inject is
         * called.
         */
        private ImageDetailFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, GalleryPagerActivitySubcomponentImpl galleryPagerActivitySubcomponentImpl, ImageDetailFragment fragment) {
            this.appComponentImpl = appComponentImpl;
            this.galleryPagerActivitySubcomponentImpl = galleryPagerActivitySubcomponentImpl;
        }

        @Override
        public void inject(ImageDetailFragment fragment) {
            injectImageDetailFragment(fragment);
        }

        /**
         * The Android injector is set first and the fragment's own three fields after it; the same
         * instance is returned.
         */
        private ImageDetailFragment injectImageDetailFragment(ImageDetailFragment instance) {
            // The dispatching injector comes from the gallery pager activity subcomponent, so
            // anything this fragment injects in turn resolves through that activity's bindings.
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, galleryPagerActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            // These three are taken from the app component with get() at injection time, so
            // scoping in the app component decides whether they are shared.
            ImageDetailFragment_MembersInjector.injectLoginRepository(instance, appComponentImpl.loginRepositoryProvider.get());
            ImageDetailFragment_MembersInjector.injectApiHelper(instance, appComponentImpl.apiHelperProvider.get());
            ImageDetailFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
            return instance;
        }
    }

    /**
     * Injects an HTML5 app activity with exactly the base activity fields, using the same
     * fresh-per-call helper chain as the image subcomponents.
     */
    private static final class Html5AppActivitySubcomponentImpl implements ActivityBuilder_BindHtml5AppActivity.Html5AppActivitySubcomponent {
        private final Html5AppActivitySubcomponentImpl html5AppActivitySubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private Html5AppActivitySubcomponentImpl(AppComponentImpl appComponentImpl, Html5AppActivity activity) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * As in the other subcomponents, this builds a new use case and a new mapper on every
         * call.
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
         * Rebuilds the whole auto-login chain on each call and keeps the licenses repository lazy.
         */
        private AutoLoginUseCase autoLoginUseCase() {
            return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(), logDownloadedBooksUseCase()));
        }

        private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
            return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
        }

        @Override
        public void inject(Html5AppActivity activity) {
            injectHtml5AppActivity(activity);
        }

        private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
            AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
            return instance;
        }

        /**
         * Runs the same base sequence as the image activities and adds nothing after the session
         * data source.
         */
        private Html5AppActivity injectHtml5AppActivity(Html5AppActivity instance) {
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
            // Each HTML5 activity injection gets its own newly built auto-login use case.
            BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
            BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSource());
            return instance;
        }
    }
}
