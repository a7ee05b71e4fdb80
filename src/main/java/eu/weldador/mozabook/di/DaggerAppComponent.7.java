/*
 * Dagger wiring for two per-activity injection scopes that both draw their shared dependencies
 * from an enclosing AppComponentImpl. The media-player scope is made by a factory that rejects a
 * null activity. Its inject call fills the activity's inherited BaseActivity fields, building use
 * cases such as AutoLoginUseCase fresh from app-level providers on each call. The media-library
 * scope keeps its module instance and four dialog-fragment factory providers. From these it builds
 * a class-keyed map of every activity, service and fragment injector factory, a
 * DispatchingAndroidInjector over that map, and a ViewModelProvider.Factory for the media library
 * screen.
 */
package eu.weldador.mozabook.di;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import eu.weldador.mozabook.data.login.PhpSessionRemoteDataSource;
import eu.weldador.mozabook.data.mappers.MbBookWithDownloadAndLicenseDataMapper;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindMediaLibraryActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindMediaPlayerActivity;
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
import eu.weldador.mozabook.ui.medialibrary.MediaLibraryModule;
import eu.weldador.mozabook.ui.medialibrary.MediaLibraryModule_ProvidesMediaLibraryViewModelFactoryFactory;
import eu.weldador.mozabook.ui.medialibrary.MediaLibraryViewModelProvider;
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
 * Serves only as the enclosing type for the nested scope implementations, which reach app-wide
 * providers through the AppComponentImpl reference each one holds.
 */
public final class DaggerAppComponent {
  /**
   * Holds no cached state of its own: every helper method builds a new object graph on each call,
   * and only the providers on appComponentImpl decide whether the leaf dependencies are shared.
   */
  private static final class MediaPlayerActivitySubcomponentImpl implements ActivityBuilder_BindMediaPlayerActivity.MediaPlayerActivitySubcomponent {
    /**
     * Source of every app-level provider and helper used below; each graph this scope builds
     * reaches them through this reference.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Builds a new GetAllBookUseCase from the books and downloaded-books repositories, the license
     * use case and a new data mapper; repeated calls never return the same instance.
     */
    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.getBookLicensesUseCase(), new MbBookWithDownloadAndLicenseDataMapper());
    }

    /**
     * Wraps a newly built GetAllBookUseCase, so each call creates a whole new chain beneath it.
     */
    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    /**
     * Combines a new GetDownloadedBooksUseCase with the app logger; autoLoginUseCase depends on
     * it, so every auto-login instance gets its own chain.
     */
    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
    }

    /**
     * Builds the use case in two steps: constructor injection through AutoLoginUseCase_Factory,
     * then field injection of the API in injectAutoLoginUseCase. The licenses repository is passed
     * as a DoubleCheck lazy, so it is fetched from its provider only on the first get() and then
     * reused by that Lazy.
     */
    private AutoLoginUseCase autoLoginUseCase() {
      return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(), logDownloadedBooksUseCase()));
    }

    /**
     * Pairs the web API with the PHP session data source; a new instance is made on each call.
     */
    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
    }

    /**
     * Entry point for this scope: it delegates to injectMediaPlayerActivity and discards the
     * returned activity.
     */
    @Override
    public void inject(MediaPlayerActivity activity) {
      injectMediaPlayerActivity(activity);
    }

    /**
     * Runs after the constructor has finished, so the API field is set only once the object
     * exists; a caller that skips this step gets an instance whose API field was never injected.
     */
    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    /**
     * Fills every BaseActivity field the media player inherits and returns the same activity. The
     * calls write separate fields, so their relative order carries no dependency.
     */
    private MediaPlayerActivity injectMediaPlayerActivity(MediaPlayerActivity instance) {
      // Lazy wrappers defer creating the classwork helper and its server preferences until the
      // activity first calls get() on them; each Lazy then keeps returning that first value.
      BaseActivity_MembersInjector.injectClassworkHelper(instance, DoubleCheck.lazy(appComponentImpl.classworkHelperProvider));
      BaseActivity_MembersInjector.injectLazyClassworkServerPreferences(instance, DoubleCheck.lazy(appComponentImpl.classworkServerPreferencesProvider));
      // Unlike the lazy fields above, these providers are resolved right now, during injection.
      BaseActivity_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      BaseActivity_MembersInjector.injectMozaBookDao(instance, appComponentImpl.provideMozaBookDaoProvider.get());
      BaseActivity_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      BaseActivity_MembersInjector.injectApiHelper(instance, appComponentImpl.apiHelperProvider.get());
      BaseActivity_MembersInjector.injectLicensesRepository(instance, DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider));
      BaseActivity_MembersInjector.injectUserRepository(instance, appComponentImpl.userRepositoryProvider.get());
      BaseActivity_MembersInjector.injectLoginRepository(instance, appComponentImpl.loginRepositoryProvider.get());
      BaseActivity_MembersInjector.injectEventBus(instance, appComponentImpl.provideEventBusProvider.get());
      BaseActivity_MembersInjector.injectConnectivityPublisher(instance, appComponentImpl.networkConnectivityPublisherProvider.get());
      // A new MbSchedulerProvider is made on every injection rather than being taken from an
      // app-level provider.
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, new MbSchedulerProvider());
      BaseActivity_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      BaseActivity_MembersInjector.injectEventLogger(instance, appComponentImpl.eventLoggerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectExtrasDao(instance, appComponentImpl.provideExtrasDaoProvider.get());
      BaseActivity_MembersInjector.injectMbSessionId(instance, appComponentImpl.provideMbSessionIdProvider.get());
      BaseActivity_MembersInjector.injectExtraPlayerFactory(instance, appComponentImpl.extraPlayerFactoryProvider.get());
      // Both calls build new instances, so two MediaPlayerActivity objects never share an
      // AutoLoginUseCase or PhpSessionRemoteDataSource made here.
      BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
      BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSource());
      // Returns the activity that was passed in, allowing the call to be chained.
      return instance;
    }
  }

  /**
   * Turns a MediaPlayerActivity into a subcomponent bound to the shared appComponentImpl; it is
   * stateless apart from that reference.
   */
  private static final class MediaPlayerActivitySubcomponentFactory implements ActivityBuilder_BindMediaPlayerActivity.MediaPlayerActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    /**
     * Stores the app-level component so that every subcomponent it creates shares the same
     * providers.
     */
    private MediaPlayerActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Called once per activity instance to be injected; each call yields a new subcomponent.
     */
    @Override
    public ActivityBuilder_BindMediaPlayerActivity.MediaPlayerActivitySubcomponent create(
        MediaPlayerActivity instance) {
      // Throws NullPointerException for a null activity, so no subcomponent is ever created
      // without one.
      Preconditions.checkNotNull(instance);
      return new MediaPlayerActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Adds fragment-level injector factories and a media library view-model factory on top of the
   * same app-level dependencies the media-player scope uses.
   */
  private static final class MediaLibraryActivitySubcomponentImpl implements ActivityBuilder_BindMediaLibraryActivity.MediaLibraryActivitySubcomponent {
    /**
     * These four providers are read only by the map builder, and ImmutableMap rejects null values,
     * so all of them must be assigned before mapOfClassOfAndProviderOfAndroidInjectorFactoryOf
     * runs.
     */
    private Provider<DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent.Factory> bookDownloadDialogFragmentSubcomponentFactoryProvider;

    private Provider<DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent.Factory> layerDownloadDialogFragmentSubcomponentFactoryProvider;

    private Provider<DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.Factory> toolDownloadDialogFragmentSubcomponentFactoryProvider;

    private Provider<DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.Factory> updateBookDialogFragmentSubcomponentFactoryProvider;

    private final MediaLibraryActivitySubcomponentImpl mediaLibraryActivitySubcomponentImpl = this;

    /**
     * Shared app-level component whose providers feed every graph built in this scope.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Kept from construction and handed to the module's static provides method in
     * namedViewModelProviderFactory.
     */
    private final MediaLibraryModule mediaLibraryModule;

    /**
     * Both fields are assigned before initialize runs, so anything initialize builds sees them
     * already set.
     */
    private MediaLibraryActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        MediaLibraryModule mediaLibraryModuleParam, MediaLibraryActivity activity) {
      this.appComponentImpl = appComponentImpl;
      this.mediaLibraryModule = mediaLibraryModuleParam;
      initialize(mediaLibraryModuleParam, activity);
    }

    /**
     * Same construction as in the media-player scope; each call returns a new instance.
     */
    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.getBookLicensesUseCase(), new MbBookWithDownloadAndLicenseDataMapper());
    }

    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    /**
     * Forms part of a new chain under autoLoginUseCase on every call: GetAllBookUseCase, then
     * GetDownloadedBooksUseCase, then this.
     */
    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
    }

    /**
     * Constructor injection is followed by API field injection through injectAutoLoginUseCase, in
     * that order.
     */
    private AutoLoginUseCase autoLoginUseCase() {
      return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(), logDownloadedBooksUseCase()));
    }

    /**
     * Built fresh on each call from the web API and the session data source.
     */
    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
    }

    /**
     * Passes the licenses repository and the classwork helper as DoubleCheck lazies, so neither is
     * created until the logout code first asks for it.
     */
    private LogoutUseCase logoutUseCase() {
      return new LogoutUseCase(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), appComponentImpl.bookletsRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.searchManagerProvider.get(), appComponentImpl.deleteHomeworkNotificationsUseCase(), appComponentImpl.mozaWebApiProvider.get(), DoubleCheck.lazy(appComponentImpl.classworkHelperProvider), appComponentImpl.provideEventBusProvider.get(), appComponentImpl.mozaBookLoggerProvider.get(), appComponentImpl.eventLoggerProvider.get(), appComponentImpl.providesMbSchedulerProvider.get());
    }

    /**
     * Each call builds a new LogoutUseCase for the presenter, alongside the server preferences and
     * the named int preference.
     */
    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(appComponentImpl.apiHelperProvider.get(), appComponentImpl.loginRepositoryProvider.get(), logoutUseCase(), appComponentImpl.provideServerPreferencesProvider.get(), appComponentImpl.namedIntPreferenceType());
    }

    // Raw casts widen each subcomponent factory provider to the map's value type.
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The map is sized for exactly 48 entries: 44 activity and service factories taken from
      // appComponentImpl plus the four dialog-fragment factories held by this scope.
      // ImmutableMap's build rejects duplicate keys, so registering the same class twice fails
      // here instead of silently replacing an entry.
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(48).put(ContentActivity.class, (javax.inject.Provider) appComponentImpl.contentActivitySubcomponentFactoryProvider).put(BookletInfoActivity.class, (javax.inject.Provider) appComponentImpl.bookletInfoActivitySubcomponentFactoryProvider).put(SplashActivity.class, (javax.inject.Provider) appComponentImpl.splashActivitySubcomponentFactoryProvider).put(UpdateActivity.class, (javax.inject.Provider) appComponentImpl.updateActivitySubcomponentFactoryProvider).put(LoginActivity.class, (javax.inject.Provider) appComponentImpl.loginActivitySubcomponentFactoryProvider).put(ToolsListActivity.class, (javax.inject.Provider) appComponentImpl.toolsListActivitySubcomponentFactoryProvider).put(DocumentSelectorActivity.class, (javax.inject.Provider) appComponentImpl.documentSelectorActivitySubcomponentFactoryProvider).put(PdfBookActivity.class, (javax.inject.Provider) appComponentImpl.pdfBookActivitySubcomponentFactoryProvider).put(BookletActivity.class, (javax.inject.Provider) appComponentImpl.bookletActivitySubcomponentFactoryProvider).put(MozaBookSettingsActivity.class, (javax.inject.Provider) appComponentImpl.mozaBookSettingsActivitySubcomponentFactoryProvider).put(HomeworkActivity.class, (javax.inject.Provider) appComponentImpl.homeworkActivitySubcomponentFactoryProvider).put(HomeworkExerciseActivity.class, (javax.inject.Provider) appComponentImpl.homeworkExerciseActivitySubcomponentFactoryProvider).put(ClassworkJoinActivity.class, (javax.inject.Provider) appComponentImpl.classworkJoinActivitySubcomponentFactoryProvider).put(SettingsActivity.class, (javax.inject.Provider) appComponentImpl.settingsActivitySubcomponentFactoryProvider).put(AlertDialogActivity.class, (javax.inject.Provider) appComponentImpl.alertDialogActivitySubcomponentFactoryProvider).put(ToolActivity.class, (javax.inject.Provider) appComponentImpl.toolActivitySubcomponentFactoryProvider).put(MediaPlayerActivity.class, (javax.inject.Provider) appComponentImpl.mediaPlayerActivitySubcomponentFactoryProvider).put(ActivateActivity.class, (javax.inject.Provider) appComponentImpl.activateActivitySubcomponentFactoryProvider).put(ImageGridActivity.class, (javax.inject.Provider) appComponentImpl.imageGridActivitySubcomponentFactoryProvider).put(GalleryPagerActivity.class, (javax.inject.Provider) appComponentImpl.galleryPagerActivitySubcomponentFactoryProvider).put(ImageViewerActivity.class, (javax.inject.Provider) appComponentImpl.imageViewerActivitySubcomponentFactoryProvider).put(LocalImageViewerActivity.class, (javax.inject.Provider) appComponentImpl.localImageViewerActivitySubcomponentFactoryProvider).put(OnlineImageViewerActivity.class, (javax.inject.Provider) appComponentImpl.onlineImageViewerActivitySubcomponentFactoryProvider).put(ChangePasswordActivity.class, (javax.inject.Provider) appComponentImpl.changePasswordActivitySubcomponentFactoryProvider).put(QrReaderActivity.class, (javax.inject.Provider) appComponentImpl.qrReaderActivitySubcomponentFactoryProvider).put(FeedbackActivity.class, (javax.inject.Provider) appComponentImpl.feedbackActivitySubcomponentFactoryProvider).put(DeviceLicenceActivity.class, (javax.inject.Provider) appComponentImpl.deviceLicenceActivitySubcomponentFactoryProvider).put(WebViewActivity.class, (javax.inject.Provider) appComponentImpl.webViewActivitySubcomponentFactoryProvider).put(Html5AppActivity.class, (javax.inject.Provider) appComponentImpl.html5AppActivitySubcomponentFactoryProvider).put(PdfViewerActivity.class, (javax.inject.Provider) appComponentImpl.pdfViewerActivitySubcomponentFactoryProvider).put(SearchActivity.class, (javax.inject.Provider) appComponentImpl.searchActivitySubcomponentFactoryProvider).put(MediaLibraryActivity.class, (javax.inject.Provider) appComponentImpl.mediaLibraryActivitySubcomponentFactoryProvider).put(VoteActivity.class, (javax.inject.Provider) appComponentImpl.voteActivitySubcomponentFactoryProvider).put(DownloadedExtrasActivity.class, (javax.inject.Provider) appComponentImpl.downloadedExtrasActivitySubcomponentFactoryProvider).put(LogsActivity.class, (javax.inject.Provider) appComponentImpl.logsActivitySubcomponentFactoryProvider).put(SearchInstitutionActivity.class, (javax.inject.Provider) appComponentImpl.searchInstitutionActivitySubcomponentFactoryProvider).put(AddInstitutionActivity.class, (javax.inject.Provider) appComponentImpl.addInstitutionActivitySubcomponentFactoryProvider).put(ContentViewerActivity.class, (javax.inject.Provider) appComponentImpl.contentViewerActivitySubcomponentFactoryProvider).put(WarningActivity.class, (javax.inject.Provider) appComponentImpl.warningActivitySubcomponentFactoryProvider).put(HomeworkNotificationsActivity.class, (javax.inject.Provider) appComponentImpl.homeworkNotificationsActivitySubcomponentFactoryProvider).put(DownloadService.class, (javax.inject.Provider) appComponentImpl.downloadServiceSubcomponentFactoryProvider).put(ToolsService.class, (javax.inject.Provider) appComponentImpl.toolsServiceSubcomponentFactoryProvider).put(ClassworkService.class, (javax.inject.Provider) appComponentImpl.classworkServiceSubcomponentFactoryProvider).put(ToolsUpdateService.class, (javax.inject.Provider) appComponentImpl.toolsUpdateServiceSubcomponentFactoryProvider).put(BookDownloadDialogFragment.class, (javax.inject.Provider) bookDownloadDialogFragmentSubcomponentFactoryProvider).put(LayerDownloadDialogFragment.class, (javax.inject.Provider) layerDownloadDialogFragmentSubcomponentFactoryProvider).put(ToolDownloadDialogFragment.class, (javax.inject.Provider) toolDownloadDialogFragmentSubcomponentFactoryProvider).put(UpdateBookDialogFragment.class, (javax.inject.Provider) updateBookDialogFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * The first map resolves injectors by class; the second, empty map means no injectors are
     * registered by class name.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Combines the media library repository, login state, API helper, extras repository,
     * connectivity publisher and schedulers into a new provider on each call.
     */
    private MediaLibraryViewModelProvider mediaLibraryViewModelProvider() {
      return new MediaLibraryViewModelProvider(appComponentImpl.mediaLibraryRepositoryProvider.get(), appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.apiHelperProvider.get(), appComponentImpl.extrasRepository(), appComponentImpl.networkConnectivityPublisherProvider.get(), appComponentImpl.providesMbSchedulerProvider.get());
    }

    /**
     * Hands the stored module and a newly built MediaLibraryViewModelProvider to the module's
     * provides method, so each call yields a factory backed by a new provider.
     */
    private ViewModelProvider.Factory namedViewModelProviderFactory() {
      return MediaLibraryModule_ProvidesMediaLibraryViewModelFactoryFactory.providesMediaLibraryViewModelFactory(mediaLibraryModule, mediaLibraryViewModelProvider());
    }

  }
}
