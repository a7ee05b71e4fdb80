/*
 * Builds the object graphs for Android activities, services and fragments through per-screen
 * subcomponents that draw shared bindings from an AppComponentImpl instance. A subcomponent
 * factory null-checks the screen instance and builds a subcomponent that holds the parent. The
 * subcomponent's inject method then fills the screen's fields through the members-injector
 * helpers, base-class fields first. Use cases are rebuilt by chains of private methods on every
 * call, while repositories, APIs and loggers come from the parent's provider fields, some wrapped
 * in DoubleCheck.lazy so they are fetched only on first use. The gallery pager subcomponent also
 * builds a class-keyed map of injector factories so the activity can pass injection on to its
 * fragments.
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
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindFeedbackActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindGalleryPagerActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindHomeworkActivity;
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
import eu.weldador.mozabook.ui.extraplayers.gallery.GalleryPagerActivity_MembersInjector;
import eu.weldador.mozabook.ui.extraplayers.gallery.ImageDetailFragment;
import eu.weldador.mozabook.ui.extraplayers.gallery.ImageFragmentProvider_ProvideImageDetailFragment;
import eu.weldador.mozabook.ui.extraplayers.gallery.ImageGridActivity;
import eu.weldador.mozabook.ui.extraplayers.image.ImageViewerActivity;
import eu.weldador.mozabook.ui.extraplayers.image.LocalImageViewerActivity;
import eu.weldador.mozabook.ui.extraplayers.image.OnlineImageViewerActivity;
import eu.weldador.mozabook.ui.feedback.FeedbackActivity;
import eu.weldador.mozabook.ui.homework.HomeworkActivity;
import eu.weldador.mozabook.ui.homework.HomeworkActivity_MembersInjector;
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
 * Holds the subcomponent implementations and their factories as private static nested classes,
 * each reaching application-wide bindings only through the AppComponentImpl reference it is given.
 */
public final class DaggerAppComponent {
  /**
   * Entry point for homework screen injection: create is called with the activity being injected
   * and returns a new subcomponent each time, so no subcomponent is shared between two activity
   * instances.
   */
  private static final class HomeworkActivitySubcomponentFactory
      implements ActivityBuilder_BindHomeworkActivity.HomeworkActivitySubcomponent.Factory {
    /**
     * Parent component handed on to every subcomponent this factory builds; all application-wide
     * providers are read from it.
     */
    private final AppComponentImpl appComponentImpl;

    private HomeworkActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindHomeworkActivity.HomeworkActivitySubcomponent create(
        HomeworkActivity instance) {
      // Fails fast with a NullPointerException on a null activity, before any subcomponent is
      // built.
      Preconditions.checkNotNull(instance);
      return new HomeworkActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Injection scope for one gallery pager activity; besides the base activity fields it supplies a
   * fragment injector whose map includes the image detail fragment factory that only this scope
   * provides.
   */
  private static final class GalleryPagerActivitySubcomponentImpl
      implements ActivityBuilder_BindGalleryPagerActivity.GalleryPagerActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * Self reference handed to child fragment factories so they can reach this scope's members; it
     * is the same object as this.
     */
    private final GalleryPagerActivitySubcomponentImpl galleryPagerActivitySubcomponentImpl = this;

    /**
     * Assigned once by initialize during construction and read when the injector map is built; it
     * is null until initialize has run.
     */
    private Provider<ImageFragmentProvider_ProvideImageDetailFragment.ImageDetailFragmentSubcomponent.Factory> imageDetailFragmentSubcomponentFactoryProvider;

    private GalleryPagerActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        GalleryPagerActivity galleryPagerActivity) {
      this.appComponentImpl = appComponentImpl;

      // Must run inside the constructor, before inject can be called, because the fragment factory
      // provider it sets is put into the injector map during injection, and the immutable map
      // builder rejects a null value.
      initialize(galleryPagerActivity);
    }

    /**
     * Builds a new use case on every call from the parent's book and downloaded-book repositories,
     * its license use case and a new mapper; nothing here is cached, so each caller gets its own
     * instance.
     */
    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.getBookLicensesUseCase(), new MbBookWithDownloadAndLicenseDataMapper());
    }

    /**
     * Wraps a freshly built GetAllBookUseCase, so each call creates the whole chain anew.
     */
    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    /**
     * Pairs the downloaded-books query with the parent's logger; autoLoginUseCase calls this, so
     * every auto-login instance gets its own chain of all-books, downloaded-books and logging use
     * cases.
     */
    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
    }

    /**
     * Constructs through the factory, then sets the api field in injectAutoLoginUseCase, so the
     * constructor itself cannot rely on that field. The licenses repository is passed as a
     * DoubleCheck lazy, so its provider is asked only on the first get and that result is reused
     * afterwards.
     */
    private AutoLoginUseCase autoLoginUseCase() {
      return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(), logDownloadedBooksUseCase()));
    }

    /**
     * Builds a new data source on every call from the parent's web API and its PHP session data
     * source.
     */
    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
    }

    // Maps each injectable activity, service and fragment class to its subcomponent factory provider.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The builder is sized for 45 entries: 40 activities, 4 services and the image detail
      // fragment. Every value except the last comes from the parent; the last is this scope's own
      // provider, so the image detail fragment can be injected only through this map. The raw
      // casts let each typed subcomponent factory provider sit under the common
      // AndroidInjector.Factory value type, and a duplicate class key would make build throw.
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(45).put(ContentActivity.class, (javax.inject.Provider) appComponentImpl.contentActivitySubcomponentFactoryProvider).put(BookletInfoActivity.class, (javax.inject.Provider) appComponentImpl.bookletInfoActivitySubcomponentFactoryProvider).put(SplashActivity.class, (javax.inject.Provider) appComponentImpl.splashActivitySubcomponentFactoryProvider).put(UpdateActivity.class, (javax.inject.Provider) appComponentImpl.updateActivitySubcomponentFactoryProvider).put(LoginActivity.class, (javax.inject.Provider) appComponentImpl.loginActivitySubcomponentFactoryProvider).put(ToolsListActivity.class, (javax.inject.Provider) appComponentImpl.toolsListActivitySubcomponentFactoryProvider).put(DocumentSelectorActivity.class, (javax.inject.Provider) appComponentImpl.documentSelectorActivitySubcomponentFactoryProvider).put(PdfBookActivity.class, (javax.inject.Provider) appComponentImpl.pdfBookActivitySubcomponentFactoryProvider).put(BookletActivity.class, (javax.inject.Provider) appComponentImpl.bookletActivitySubcomponentFactoryProvider).put(MozaBookSettingsActivity.class, (javax.inject.Provider) appComponentImpl.mozaBookSettingsActivitySubcomponentFactoryProvider).put(HomeworkActivity.class, (javax.inject.Provider) appComponentImpl.homeworkActivitySubcomponentFactoryProvider).put(HomeworkExerciseActivity.class, (javax.inject.Provider) appComponentImpl.homeworkExerciseActivitySubcomponentFactoryProvider).put(ClassworkJoinActivity.class, (javax.inject.Provider) appComponentImpl.classworkJoinActivitySubcomponentFactoryProvider).put(SettingsActivity.class, (javax.inject.Provider) appComponentImpl.settingsActivitySubcomponentFactoryProvider).put(AlertDialogActivity.class, (javax.inject.Provider) appComponentImpl.alertDialogActivitySubcomponentFactoryProvider).put(ToolActivity.class, (javax.inject.Provider) appComponentImpl.toolActivitySubcomponentFactoryProvider).put(MediaPlayerActivity.class, (javax.inject.Provider) appComponentImpl.mediaPlayerActivitySubcomponentFactoryProvider).put(ActivateActivity.class, (javax.inject.Provider) appComponentImpl.activateActivitySubcomponentFactoryProvider).put(ImageGridActivity.class, (javax.inject.Provider) appComponentImpl.imageGridActivitySubcomponentFactoryProvider).put(GalleryPagerActivity.class, (javax.inject.Provider) appComponentImpl.galleryPagerActivitySubcomponentFactoryProvider).put(ImageViewerActivity.class, (javax.inject.Provider) appComponentImpl.imageViewerActivitySubcomponentFactoryProvider).put(LocalImageViewerActivity.class, (javax.inject.Provider) appComponentImpl.localImageViewerActivitySubcomponentFactoryProvider).put(OnlineImageViewerActivity.class, (javax.inject.Provider) appComponentImpl.onlineImageViewerActivitySubcomponentFactoryProvider).put(ChangePasswordActivity.class, (javax.inject.Provider) appComponentImpl.changePasswordActivitySubcomponentFactoryProvider).put(QrReaderActivity.class, (javax.inject.Provider) appComponentImpl.qrReaderActivitySubcomponentFactoryProvider).put(FeedbackActivity.class, (javax.inject.Provider) appComponentImpl.feedbackActivitySubcomponentFactoryProvider).put(DeviceLicenceActivity.class, (javax.inject.Provider) appComponentImpl.deviceLicenceActivitySubcomponentFactoryProvider).put(WebViewActivity.class, (javax.inject.Provider) appComponentImpl.webViewActivitySubcomponentFactoryProvider).put(Html5AppActivity.class, (javax.inject.Provider) appComponentImpl.html5AppActivitySubcomponentFactoryProvider).put(PdfViewerActivity.class, (javax.inject.Provider) appComponentImpl.pdfViewerActivitySubcomponentFactoryProvider).put(SearchActivity.class, (javax.inject.Provider) appComponentImpl.searchActivitySubcomponentFactoryProvider).put(MediaLibraryActivity.class, (javax.inject.Provider) appComponentImpl.mediaLibraryActivitySubcomponentFactoryProvider).put(VoteActivity.class, (javax.inject.Provider) appComponentImpl.voteActivitySubcomponentFactoryProvider).put(DownloadedExtrasActivity.class, (javax.inject.Provider) appComponentImpl.downloadedExtrasActivitySubcomponentFactoryProvider).put(LogsActivity.class, (javax.inject.Provider) appComponentImpl.logsActivitySubcomponentFactoryProvider).put(SearchInstitutionActivity.class, (javax.inject.Provider) appComponentImpl.searchInstitutionActivitySubcomponentFactoryProvider).put(AddInstitutionActivity.class, (javax.inject.Provider) appComponentImpl.addInstitutionActivitySubcomponentFactoryProvider).put(ContentViewerActivity.class, (javax.inject.Provider) appComponentImpl.contentViewerActivitySubcomponentFactoryProvider).put(WarningActivity.class, (javax.inject.Provider) appComponentImpl.warningActivitySubcomponentFactoryProvider).put(HomeworkNotificationsActivity.class, (javax.inject.Provider) appComponentImpl.homeworkNotificationsActivitySubcomponentFactoryProvider).put(DownloadService.class, (javax.inject.Provider) appComponentImpl.downloadServiceSubcomponentFactoryProvider).put(ToolsService.class, (javax.inject.Provider) appComponentImpl.toolsServiceSubcomponentFactoryProvider).put(ClassworkService.class, (javax.inject.Provider) appComponentImpl.classworkServiceSubcomponentFactoryProvider).put(ToolsUpdateService.class, (javax.inject.Provider) appComponentImpl.toolsUpdateServiceSubcomponentFactoryProvider).put(ImageDetailFragment.class, (javax.inject.Provider) imageDetailFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second, empty map means there are no entries keyed by class name, so dispatch relies
      // only on the class keys above; a new map and injector are built on every call.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private void initialize(final GalleryPagerActivity galleryPagerActivity) {
      // The anonymous provider does not cache: each get returns a new
      // ImageDetailFragmentSubcomponentFactory tied to the parent and to this subcomponent.
      this.imageDetailFragmentSubcomponentFactoryProvider = new Provider<ImageFragmentProvider_ProvideImageDetailFragment.ImageDetailFragmentSubcomponent.Factory>() {
        @Override
        public ImageFragmentProvider_ProvideImageDetailFragment.ImageDetailFragmentSubcomponent.Factory get() {
          return new ImageDetailFragmentSubcomponentFactory(appComponentImpl, galleryPagerActivitySubcomponentImpl);
        }
      };
    }

    /**
     * Hands off to the private helper, which sets every field on the given activity in a fixed
     * order.
     */
    @Override
    public void inject(GalleryPagerActivity galleryPagerActivity) {
      injectGalleryPagerActivity(galleryPagerActivity);
    }

    /**
     * Sets the api field on an already constructed instance and returns that same instance, so the
     * call can wrap the factory call inline.
     */
    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    private GalleryPagerActivity injectGalleryPagerActivity(GalleryPagerActivity instance) {
      // Fields declared by BaseActivity are injected first. The classwork helper, classwork server
      // preferences and licenses repository are wrapped in DoubleCheck lazies, so their providers
      // are consulted only when the activity first reads them, while the other providers are
      // called right away.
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
      // A new scheduler provider is created for each injected activity rather than taken from the
      // parent.
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, new MbSchedulerProvider());
      BaseActivity_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      BaseActivity_MembersInjector.injectEventLogger(instance, appComponentImpl.eventLoggerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectExtrasDao(instance, appComponentImpl.provideExtrasDaoProvider.get());
      BaseActivity_MembersInjector.injectMbSessionId(instance, appComponentImpl.provideMbSessionIdProvider.get());
      BaseActivity_MembersInjector.injectExtraPlayerFactory(instance, appComponentImpl.extraPlayerFactoryProvider.get());
      // Each injection builds a new auto-login use case with its own downloaded-books chain, and
      // the next line builds a new PHP session data source.
      BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
      BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSource());
      // Last step, after the base fields: supplies the injector the activity uses for its
      // fragments, backed by a freshly built map that includes the image detail fragment factory.
      GalleryPagerActivity_MembersInjector.injectFrameworkFragmentInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Works like the homework factory: one new gallery subcomponent per create call, sharing only
   * the parent.
   */
  private static final class GalleryPagerActivitySubcomponentFactory
      implements ActivityBuilder_BindGalleryPagerActivity.GalleryPagerActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GalleryPagerActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindGalleryPagerActivity.GalleryPagerActivitySubcomponent create(
        GalleryPagerActivity instance) {
      // A null activity throws here, before any provider is touched.
      Preconditions.checkNotNull(instance);
      return new GalleryPagerActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Injection scope for the homework screen; it fills the same base activity fields as the gallery
   * scope, then the navigation and fragment-injector fields.
   */
  private static final class HomeworkActivitySubcomponentImpl
      implements ActivityBuilder_BindHomeworkActivity.HomeworkActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * The order follows the class hierarchy: BaseActivity fields, then the navigation presenter
     * from BaseNavigationActivity, then the fragment injector from HomeworkActivity. The lazy
     * wrappers and the fresh scheduler provider behave as in the gallery scope.
     */
    private HomeworkActivity injectHomeworkActivity(HomeworkActivity instance) {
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
      // Adds the field declared by the navigation base class; the gallery injection above has no
      // such step.
      BaseNavigationActivity_MembersInjector.injectNavPresenter(instance, navigationPresenter());
      // Injector the homework activity uses to inject its fragments, set only after the base and
      // navigation fields.
      HomeworkActivity_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Scope for the feedback screen; it holds the parent reference and the book use-case chain
   * below.
   */
  private static final class FeedbackActivitySubcomponentImpl
      implements ActivityBuilder_BindFeedbackActivity.FeedbackActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final FeedbackActivitySubcomponentImpl feedbackActivitySubcomponentImpl = this;

    private FeedbackActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        FeedbackActivity feedbackActivity) {
      // Only the parent is stored; every binding is drawn from it on demand.
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * As in the gallery scope, a new use case with a new mapper is built on every call from the
     * parent's repositories and license use case.
     */
    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.getBookLicensesUseCase(), new MbBookWithDownloadAndLicenseDataMapper());
    }

    /**
     * Wraps a freshly built GetAllBookUseCase, so nothing in the chain is shared between callers.
     */
    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    /**
     * Combines a new downloaded-books query with the parent's logger on every call.
     */
    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
    }
  }
}
