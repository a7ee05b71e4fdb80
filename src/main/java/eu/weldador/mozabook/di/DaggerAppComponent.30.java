/*
 * Builds the app's dependency graph for Android injection. AppComponentImpl keeps the module
 * instances it was created with and holds Provider fields for subcomponent factories and shared
 * dependencies. Its private methods assemble objects on request by calling get() on those
 * providers. A class-to-factory map feeds a DispatchingAndroidInjector, which picks the
 * subcomponent factory for an activity or service by its exact class. Objects defined by a module
 * are built through static factory helpers that take the stored module instance. Every builder
 * method reads the Provider fields, so none of them can work before those fields are assigned.
 */
package eu.weldador.mozabook.di;
import android.content.SharedPreferences;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Provider;
import eu.weldador.mozabook.data.ExtrasRepository;
import eu.weldador.mozabook.data.log.LogEndpointsRepository;
import eu.weldador.mozabook.data.preferences.BooleanPreference;
import eu.weldador.mozabook.data.preferences.IntPreference;
import eu.weldador.mozabook.data.preferences.StringPreference;
import eu.weldador.mozabook.data.tools.LocalToolsDataSource;
import eu.weldador.mozabook.data.tools.RemoteToolsDataSource;
import eu.weldador.mozabook.data.tools.ToolsRepository;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindActivateActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindAddInstituteActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindAlertDialogActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindBookletActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindBookletInfoActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindChangePasswordActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindClassworkJoinActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindClassworkLogActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindContentActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindContentViewerActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindDeviceLicenceActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindDocumentSelectorActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindDownloadedExtrasActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindFeedbackActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindGalleryPagerActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindHomeworkActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindHomeworkExerciseActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindHomeworkNotificationsActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindHtml5AppActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindImageGridActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindImageViewerActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindLocalImageViewerActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindLoginActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindMediaLibraryActivity;
import eu.weldador.mozabook.di.modules.AppModule;
import eu.weldador.mozabook.di.modules.AppModule_ProvideInitStateUseCaseFactory;
import eu.weldador.mozabook.di.modules.ClassworkPreferencesModule;
import eu.weldador.mozabook.di.modules.ClassworkPreferencesModule_ProvideClassworkAddressPreferenceFactory;
import eu.weldador.mozabook.di.modules.ClassworkPreferencesModule_ProvideClassworkIdPreferenceFactory;
import eu.weldador.mozabook.di.modules.ClassworkPreferencesModule_ProvideClassworkNamePreferenceFactory;
import eu.weldador.mozabook.di.modules.ClassworkPreferencesModule_ProvideConnectedToClassworkPreferenceFactory;
import eu.weldador.mozabook.di.modules.CoreModule;
import eu.weldador.mozabook.di.modules.CurrentUserPreferencesModule;
import eu.weldador.mozabook.di.modules.DataModule;
import eu.weldador.mozabook.di.modules.DataModule_ProvideLoginWithTokenUseCaseFactory;
import eu.weldador.mozabook.di.modules.DbModule;
import eu.weldador.mozabook.di.modules.DomainModule;
import eu.weldador.mozabook.di.modules.JsonModule;
import eu.weldador.mozabook.di.modules.LogInterceptorModule;
import eu.weldador.mozabook.di.modules.MozaBookPreferencesModule;
import eu.weldador.mozabook.di.modules.NetworkModule;
import eu.weldador.mozabook.di.modules.PreferencesModule;
import eu.weldador.mozabook.di.modules.ServiceBuilder_BindClassworkService;
import eu.weldador.mozabook.di.modules.ServiceBuilder_BindDownloadService;
import eu.weldador.mozabook.di.modules.UserPreferencesModule;
import eu.weldador.mozabook.di.modules.UserPreferencesModule_ProvideUserPreferencesFactory;
import eu.weldador.mozabook.di.modules.WorkerModule;
import eu.weldador.mozabook.domain.InitAppUseCase;
import eu.weldador.mozabook.domain.license.GetBookLicensesUseCase;
import eu.weldador.mozabook.domain.login.LoginWithTokenUseCase;
import eu.weldador.mozabook.net.ApiConfig;
import eu.weldador.mozabook.net.LogService;
import eu.weldador.mozabook.services.DownloadService;
import eu.weldador.mozabook.services.ToolsService;
import eu.weldador.mozabook.services.ToolsUpdateService;
import eu.weldador.mozabook.services.classwork.ClassworkService;
import eu.weldador.mozabook.tools.ToolsListActivity;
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
import eu.weldador.mozabook.utils.ContextProvider;

import java.util.Map;

/**
 * Outer holder for AppComponentImpl, the private nested class that carries the component's wiring
 * and state.
 */
public final class DaggerAppComponent {

    /**
     * Implements AppComponent. Its constructor is private, so only code inside DaggerAppComponent
     * can create an instance. Nothing here caches built objects, so repeated calls to the builder
     * methods below return fresh instances unless the underlying provider shares one.
     */
    private static final class AppComponentImpl implements AppComponent {
        /**
         * Each factory-provider field is non-final and is not set in the constructor body. It
         * stays null until assigned, and calling get() on it, or putting it into the map below,
         * fails with NullPointerException while it is still unassigned.
         */
        private Provider<ActivityBuilder_BindActivateActivity.ActivateActivitySubcomponent.Factory> activateActivitySubcomponentFactoryProvider;
        private Provider<ActivityBuilder_BindAddInstituteActivity.AddInstitutionActivitySubcomponent.Factory> addInstitutionActivitySubcomponentFactoryProvider;
        private Provider<ActivityBuilder_BindAlertDialogActivity.AlertDialogActivitySubcomponent.Factory> alertDialogActivitySubcomponentFactoryProvider;
        /**
         * Read only through get() in logService(), so every LogService picks up whatever ApiConfig
         * this provider yields at that moment.
         */
        private Provider<ApiConfig> apiConfigProvider;
        private Provider<ActivityBuilder_BindBookletActivity.BookletActivitySubcomponent.Factory> bookletActivitySubcomponentFactoryProvider;
        private Provider<ActivityBuilder_BindBookletInfoActivity.BookletInfoActivitySubcomponent.Factory> bookletInfoActivitySubcomponentFactoryProvider;
        private Provider<ActivityBuilder_BindChangePasswordActivity.ChangePasswordActivitySubcomponent.Factory> changePasswordActivitySubcomponentFactoryProvider;
        private Provider<ActivityBuilder_BindClassworkJoinActivity.ClassworkJoinActivitySubcomponent.Factory> classworkJoinActivitySubcomponentFactoryProvider;
        /**
         * One of the service entries. Its key in the map is ClassworkService.class rather than an
         * activity class, because the same dispatching injector serves both kinds.
         */
        private Provider<ServiceBuilder_BindClassworkService.ClassworkServiceSubcomponent.Factory> classworkServiceSubcomponentFactoryProvider;
        private Provider<ActivityBuilder_BindContentActivity.ContentActivitySubcomponent.Factory> contentActivitySubcomponentFactoryProvider;
        private Provider<ActivityBuilder_BindContentViewerActivity.ContentViewerActivitySubcomponent.Factory> contentViewerActivitySubcomponentFactoryProvider;
        private Provider<ActivityBuilder_BindDeviceLicenceActivity.DeviceLicenceActivitySubcomponent.Factory> deviceLicenceActivitySubcomponentFactoryProvider;
        private Provider<ActivityBuilder_BindDocumentSelectorActivity.DocumentSelectorActivitySubcomponent.Factory> documentSelectorActivitySubcomponentFactoryProvider;
        private Provider<ServiceBuilder_BindDownloadService.DownloadServiceSubcomponent.Factory> downloadServiceSubcomponentFactoryProvider;
        private Provider<ActivityBuilder_BindDownloadedExtrasActivity.DownloadedExtrasActivitySubcomponent.Factory> downloadedExtrasActivitySubcomponentFactoryProvider;
        private Provider<ActivityBuilder_BindFeedbackActivity.FeedbackActivitySubcomponent.Factory> feedbackActivitySubcomponentFactoryProvider;
        private Provider<ActivityBuilder_BindGalleryPagerActivity.GalleryPagerActivitySubcomponent.Factory> galleryPagerActivitySubcomponentFactoryProvider;
        private Provider<ActivityBuilder_BindHomeworkActivity.HomeworkActivitySubcomponent.Factory> homeworkActivitySubcomponentFactoryProvider;
        private Provider<ActivityBuilder_BindHomeworkExerciseActivity.HomeworkExerciseActivitySubcomponent.Factory> homeworkExerciseActivitySubcomponentFactoryProvider;
        private Provider<ActivityBuilder_BindHomeworkNotificationsActivity.HomeworkNotificationsActivitySubcomponent.Factory> homeworkNotificationsActivitySubcomponentFactoryProvider;
        private Provider<ActivityBuilder_BindHtml5AppActivity.Html5AppActivitySubcomponent.Factory> html5AppActivitySubcomponentFactoryProvider;
        private Provider<ActivityBuilder_BindImageGridActivity.ImageGridActivitySubcomponent.Factory> imageGridActivitySubcomponentFactoryProvider;
        private Provider<ActivityBuilder_BindImageViewerActivity.ImageViewerActivitySubcomponent.Factory> imageViewerActivitySubcomponentFactoryProvider;
        private Provider<ActivityBuilder_BindLocalImageViewerActivity.LocalImageViewerActivitySubcomponent.Factory> localImageViewerActivitySubcomponentFactoryProvider;
        private Provider<ActivityBuilder_BindLoginActivity.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;
        /**
         * Although the field sits under the ClassworkLog builder module, the map registers it
         * under LogsActivity.class. Renaming one side without the other would leave that activity
         * without a factory.
         */
        private Provider<ActivityBuilder_BindClassworkLogActivity.LogsActivitySubcomponent.Factory> logsActivitySubcomponentFactoryProvider;
        private Provider<ActivityBuilder_BindMediaLibraryActivity.MediaLibraryActivitySubcomponent.Factory> mediaLibraryActivitySubcomponentFactoryProvider;
        /**
         * Only appModule, dataModule, classworkPreferencesModule and userPreferencesModule are
         * read by the methods below. They are passed as the first argument to the static provide
         * helpers, which call the module's provider method on that instance.
         */
        private final AppModule appModule;
        private final DataModule dataModule;
        private final ClassworkPreferencesModule classworkPreferencesModule;
        private final UserPreferencesModule userPreferencesModule;
        private final DomainModule domainModule;
        private final WorkerModule workerModule;
        private final PreferencesModule preferencesModule;
        private final NetworkModule networkModule;
        private final CoreModule coreModule;

        /**
         * Takes fifteen collaborators. Only nine are kept in fields, and the rest, such as
         * dbModule, jsonModule and contextProvider, are handed straight to the two initialize
         * calls.
         */
        private AppComponentImpl(AppModule appModule, CoreModule coreModule,
                CurrentUserPreferencesModule currentUserPreferencesModule, DataModule dataModule, DbModule dbModule,
                DomainModule domainModule, MozaBookPreferencesModule mozaBookPreferencesModule,
                NetworkModule networkModule, JsonModule jsonModule, PreferencesModule preferencesModule,
                UserPreferencesModule userPreferencesModule, ClassworkPreferencesModule classworkPreferencesModule,
                WorkerModule workerModule, LogInterceptorModule logInterceptorModule,
                ContextProvider contextProvider) {
            // The module fields are assigned before either initialize call. Any builder method
            // reached during initialization that reads appModule, dataModule or the preference
            // modules therefore sees the real instances rather than null.
            this.appModule = appModule;
            this.dataModule = dataModule;
            this.classworkPreferencesModule = classworkPreferencesModule;
            this.userPreferencesModule = userPreferencesModule;
            this.domainModule = domainModule;
            this.workerModule = workerModule;
            this.preferencesModule = preferencesModule;
            this.networkModule = networkModule;
            this.coreModule = coreModule;
            // Both initialize methods receive the same fifteen arguments in the same order, and
            // they run in this fixed sequence. Work done by initialize is already in place when
            // initialize2 starts.
            initialize(appModule, coreModule, currentUserPreferencesModule, dataModule, dbModule, domainModule,
                    mozaBookPreferencesModule, networkModule, jsonModule, preferencesModule, userPreferencesModule,
                    classworkPreferencesModule, workerModule, logInterceptorModule, contextProvider);
            initialize2(appModule, coreModule, currentUserPreferencesModule, dataModule, dbModule, domainModule,
                    mozaBookPreferencesModule, networkModule, jsonModule, preferencesModule, userPreferencesModule,
                    classworkPreferencesModule, workerModule, logInterceptorModule, contextProvider);
        }

        // Maps each injectable activity and service class to its subcomponent factory.
        @SuppressWarnings({"unchecked", "rawtypes"})
        private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            // Builds a new immutable map on every call with 44 entries, 40 activities followed by
            // 4 services, which matches the size hint. Guava rejects a duplicate key or a null
            // provider when building the map, so registering one class twice, or calling this
            // before a provider field is set, throws instead of silently overwriting. The raw Map
            // cast only changes the generic view of the provider values and performs no check at
            // runtime. Adding a class here means adding its factory provider as well, and the size
            // hint is only a capacity estimate.
            return (Map) ImmutableMap.builderWithExpectedSize(44)
                    .put(ContentActivity.class, contentActivitySubcomponentFactoryProvider)
                    .put(BookletInfoActivity.class, bookletInfoActivitySubcomponentFactoryProvider)
                    .put(SplashActivity.class, splashActivitySubcomponentFactoryProvider)
                    .put(UpdateActivity.class, updateActivitySubcomponentFactoryProvider)
                    .put(LoginActivity.class, loginActivitySubcomponentFactoryProvider)
                    .put(ToolsListActivity.class, toolsListActivitySubcomponentFactoryProvider)
                    .put(DocumentSelectorActivity.class, documentSelectorActivitySubcomponentFactoryProvider)
                    .put(PdfBookActivity.class, pdfBookActivitySubcomponentFactoryProvider)
                    .put(BookletActivity.class, bookletActivitySubcomponentFactoryProvider)
                    .put(MozaBookSettingsActivity.class, mozaBookSettingsActivitySubcomponentFactoryProvider)
                    .put(HomeworkActivity.class, homeworkActivitySubcomponentFactoryProvider)
                    .put(HomeworkExerciseActivity.class, homeworkExerciseActivitySubcomponentFactoryProvider)
                    .put(ClassworkJoinActivity.class, classworkJoinActivitySubcomponentFactoryProvider)
                    .put(SettingsActivity.class, settingsActivitySubcomponentFactoryProvider)
                    .put(AlertDialogActivity.class, alertDialogActivitySubcomponentFactoryProvider)
                    .put(ToolActivity.class, toolActivitySubcomponentFactoryProvider)
                    .put(MediaPlayerActivity.class, mediaPlayerActivitySubcomponentFactoryProvider)
                    .put(ActivateActivity.class, activateActivitySubcomponentFactoryProvider)
                    .put(ImageGridActivity.class, imageGridActivitySubcomponentFactoryProvider)
                    .put(GalleryPagerActivity.class, galleryPagerActivitySubcomponentFactoryProvider)
                    .put(ImageViewerActivity.class, imageViewerActivitySubcomponentFactoryProvider)
                    .put(LocalImageViewerActivity.class, localImageViewerActivitySubcomponentFactoryProvider)
                    .put(OnlineImageViewerActivity.class, onlineImageViewerActivitySubcomponentFactoryProvider)
                    .put(ChangePasswordActivity.class, changePasswordActivitySubcomponentFactoryProvider)
                    .put(QrReaderActivity.class, qrReaderActivitySubcomponentFactoryProvider)
                    .put(FeedbackActivity.class, feedbackActivitySubcomponentFactoryProvider)
                    .put(DeviceLicenceActivity.class, deviceLicenceActivitySubcomponentFactoryProvider)
                    .put(WebViewActivity.class, webViewActivitySubcomponentFactoryProvider)
                    .put(Html5AppActivity.class, html5AppActivitySubcomponentFactoryProvider)
                    .put(PdfViewerActivity.class, pdfViewerActivitySubcomponentFactoryProvider)
                    .put(SearchActivity.class, searchActivitySubcomponentFactoryProvider)
                    .put(MediaLibraryActivity.class, mediaLibraryActivitySubcomponentFactoryProvider)
                    .put(VoteActivity.class, voteActivitySubcomponentFactoryProvider)
                    .put(DownloadedExtrasActivity.class, downloadedExtrasActivitySubcomponentFactoryProvider)
                    .put(LogsActivity.class, logsActivitySubcomponentFactoryProvider)
                    .put(SearchInstitutionActivity.class, searchInstitutionActivitySubcomponentFactoryProvider)
                    .put(AddInstitutionActivity.class, addInstitutionActivitySubcomponentFactoryProvider)
                    .put(ContentViewerActivity.class, contentViewerActivitySubcomponentFactoryProvider)
                    .put(WarningActivity.class, warningActivitySubcomponentFactoryProvider)
                    .put(HomeworkNotificationsActivity.class, homeworkNotificationsActivitySubcomponentFactoryProvider)
                    .put(DownloadService.class, downloadServiceSubcomponentFactoryProvider)
                    .put(ToolsService.class, toolsServiceSubcomponentFactoryProvider)
                    .put(ClassworkService.class, classworkServiceSubcomponentFactoryProvider)
                    .put(ToolsUpdateService.class, toolsUpdateServiceSubcomponentFactoryProvider).build();
        }

        /**
         * Creates a new injector around the class-keyed map from the method above. The second,
         * string-keyed map is empty, so lookup depends only on the exact class of the object being
         * injected. Injecting an instance whose class has no entry, such as a subclass of a
         * registered activity, finds no factory.
         */
        private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
            return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
                    ImmutableMap.of());
        }

        /**
         * Builds a new LogService on each call from five provider-supplied parts: HTTP client,
         * request builder, API config, Moshi and the web API. Whether those parts are shared
         * between calls depends on each provider, not on this method.
         */
        private LogService logService() {
            return new LogService(provideOkHttpClientProvider.get(), mozaBookRequestBuilderProvider.get(),
                    apiConfigProvider.get(), provideMoshiProvider.get(), mozaWebApiProvider.get());
        }

        /**
         * Calls logService() instead of reusing an instance, so each repository gets its own
         * LogService. The file manager, Moshi and logger still come from their providers.
         */
        private LogEndpointsRepository logEndpointsRepository() {
            return new LogEndpointsRepository(logService(), fileManagerProvider.get(), provideMoshiProvider.get(),
                    mozaBookLoggerProvider.get());
        }

        /**
         * Wraps the extras DAO from its provider, and a new repository object is returned on every
         * call.
         */
        private ExtrasRepository extrasRepository() {
            return new ExtrasRepository(provideExtrasDaoProvider.get());
        }

        /**
         * Local half of the tools data. It reads through the tools DAO and is created anew for
         * each toolsRepository() call.
         */
        private LocalToolsDataSource localToolsDataSource() {
            return new LocalToolsDataSource(providesToolsDaoProvider.get());
        }

        /**
         * Remote half of the tools data. It is built on the same web API provider that
         * logService() and initAppUseCase() use.
         */
        private RemoteToolsDataSource remoteToolsDataSource() {
            return new RemoteToolsDataSource(mozaWebApiProvider.get());
        }

        /**
         * Combines a fresh local source and a fresh remote source with the shared file manager and
         * the IsForcedCheckToolTranslates preference. Two calls give two repositories that do not
         * share data-source objects.
         */
        private ToolsRepository toolsRepository() {
            return new ToolsRepository(localToolsDataSource(), remoteToolsDataSource(), fileManagerProvider.get(),
                    provideIsForcedCheckToolTranslatesPreferenceProvider.get());
        }

        /**
         * Needs both the login and the licenses repository. Each is obtained through get() at the
         * moment the use case is created.
         */
        private GetBookLicensesUseCase getBookLicensesUseCase() {
            return new GetBookLicensesUseCase(loginRepositoryProvider.get(), licensesRepositoryProvider.get());
        }

        /**
         * Goes through AppModule's static helper with the stored appModule, so the module decides
         * how the use case is assembled. The argument order must match the helper's parameters:
         * web API, server preferences, login repository, last app version code, version check time
         * preference, version info.
         */
        private InitAppUseCase initAppUseCase() {
            return AppModule_ProvideInitStateUseCaseFactory.provideInitStateUseCase(appModule, mozaWebApiProvider.get(),
                    provideServerPreferencesProvider.get(), loginRepositoryProvider.get(),
                    provideLastAppVersionCodeProvider.get(), provideAppVersionCheckTimePrefProvider.get(),
                    provideVersionInfoProvider.get());
        }

        /**
         * Goes through DataModule's static helper with the stored dataModule and passes the login
         * and user repositories. A null dataModule would reach the helper unchanged.
         */
        private LoginWithTokenUseCase loginWithTokenUseCase() {
            return DataModule_ProvideLoginWithTokenUseCaseFactory.provideLoginWithTokenUseCase(dataModule,
                    loginRepositoryProvider.get(), userRepositoryProvider.get());
        }

        /**
         * Asks UserPreferencesModule for the SharedPreferences, using the context and the login
         * repository. It is resolved again on every call, so each classwork preference below is
         * tied to the value returned at the moment it is built, not to a cached one.
         */
        private SharedPreferences namedSharedPreferences() {
            return UserPreferencesModule_ProvideUserPreferencesFactory.provideUserPreferences(userPreferencesModule,
                    provideContextProvider.get(), loginRepositoryProvider.get());
        }

        /**
         * Wraps the SharedPreferences from namedSharedPreferences() as the connected-to-classwork
         * flag. Because that lookup is repeated, the flag is always built over preferences
         * resolved at that time.
         */
        private BooleanPreference namedBooleanPreference() {
            return ClassworkPreferencesModule_ProvideConnectedToClassworkPreferenceFactory.provideConnectedToClassworkPreference(classworkPreferencesModule,
                    namedSharedPreferences());
        }

        /**
         * Builds the classwork id preference over newly resolved SharedPreferences from the same
         * source as the flag above.
         */
        private IntPreference namedIntPreference() {
            return ClassworkPreferencesModule_ProvideClassworkIdPreferenceFactory.provideClassworkIdPreference(classworkPreferencesModule,
                    namedSharedPreferences());
        }

        /**
         * This method and namedStringPreference2 both return StringPreference and differ only in
         * the helper they call. This one yields the classwork name, and swapping their call sites
         * would still compile while mixing up name and address.
         */
        private StringPreference namedStringPreference() {
            return ClassworkPreferencesModule_ProvideClassworkNamePreferenceFactory.provideClassworkNamePreference(classworkPreferencesModule,
                    namedSharedPreferences());
        }

        /**
         * Yields the classwork address preference over the same user SharedPreferences, resolved
         * again on this call rather than shared with namedStringPreference.
         */
        private StringPreference namedStringPreference2() {
            return ClassworkPreferencesModule_ProvideClassworkAddressPreferenceFactory.provideClassworkAddressPreference(classworkPreferencesModule,
                    namedSharedPreferences());
        }
    }
}
