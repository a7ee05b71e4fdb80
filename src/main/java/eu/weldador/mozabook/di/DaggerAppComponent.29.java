/*
 * Holds the application's dependency graph: the nested AppComponentImpl implements AppComponent
 * and keeps one final reference per module plus one Dagger Provider field per binding. The
 * bindings run from SharedPreferences, the database and its DAOs, through the HTTP stack,
 * repositories, analytics, notifications, downloads and logging, to per-activity and per-service
 * subcomponent factories. Code outside this type reaches the graph only through the AppComponent
 * interface, because the implementing class is private. Many bindings share a Java type, such as
 * String, Interceptor, SharedPreferences and StringPreferenceType, so each dependency is
 * identified by the field that holds its provider, not by its type.
 */
package eu.weldador.mozabook.di;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import androidx.work.WorkManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.squareup.moshi.Moshi;
import dagger.internal.Provider;
import eu.weldador.mozabook.data.UserRepository;
import eu.weldador.mozabook.data.VersionInfo;
import eu.weldador.mozabook.data.booklets.LocalBookletsDataSource;
import eu.weldador.mozabook.data.booklets.RemoteBookletsDataSource;
import eu.weldador.mozabook.data.books.LocalBooksDataSource;
import eu.weldador.mozabook.data.books.RemoteBooksDataSource;
import eu.weldador.mozabook.data.downloadedbooks.LocalDownloadedBooksDataSource;
import eu.weldador.mozabook.data.institutes.InstitutesRepository;
import eu.weldador.mozabook.data.layers.LayersRepository;
import eu.weldador.mozabook.data.layers.LocalLayersDataSource;
import eu.weldador.mozabook.data.layers.RemoteLayersDataSource;
import eu.weldador.mozabook.data.licenses.LicensesRepository;
import eu.weldador.mozabook.data.licenses.RemoteLicenseDataSource;
import eu.weldador.mozabook.data.log.LogEndpointsRepository;
import eu.weldador.mozabook.data.login.AuthTokenLocalDataSource;
import eu.weldador.mozabook.data.login.LocalLoginDataSource;
import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.data.login.PhpSessionLocalDataSource;
import eu.weldador.mozabook.data.login.RemoteLoginDataSource;
import eu.weldador.mozabook.data.medialibrary.MediaLibraryRepository;
import eu.weldador.mozabook.data.preferences.BooleanPreference;
import eu.weldador.mozabook.data.preferences.BooleanPreferenceType;
import eu.weldador.mozabook.data.preferences.IntPreference;
import eu.weldador.mozabook.data.preferences.IntPreferenceType;
import eu.weldador.mozabook.data.preferences.ServerPreferences;
import eu.weldador.mozabook.data.preferences.StringPreference;
import eu.weldador.mozabook.data.preferences.StringPreferenceType;
import eu.weldador.mozabook.data.properties.AppProperties;
import eu.weldador.mozabook.data.publications.UpdateWarningHelper;
import eu.weldador.mozabook.data.region.RegionRepository;
import eu.weldador.mozabook.data.region.RemoteRegionRepository;
import eu.weldador.mozabook.data.regionadmin.RegionAdminRepository;
import eu.weldador.mozabook.data.tools.LocalToolsDataSource;
import eu.weldador.mozabook.data.tools.RemoteToolsDataSource;
import eu.weldador.mozabook.data.tools.ToolsRepository;
import eu.weldador.mozabook.database.BookmarksDao;
import eu.weldador.mozabook.database.ExtrasDao;
import eu.weldador.mozabook.database.LastRequestsDao;
import eu.weldador.mozabook.database.MozaBookDao;
import eu.weldador.mozabook.database.MozaBookDatabase;
import eu.weldador.mozabook.database.ToolsDao;
import eu.weldador.mozabook.database.daos.RecentlyViewedMediaItemsDao;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindClassworkLogActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindHtml5AppActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindImageGridActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindImageViewerActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindLocalImageViewerActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindLoginActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindMediaLibraryActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindMediaPlayerActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindMozaBookSettingsActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindOnlineImageViewerActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindPdfBookActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindPdfViewerActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindQrReaderActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindSearchActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindSearchInstituteActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindSettingsActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindSplashActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindToolActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindToolsListActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindUpdateActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindVoteActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindWarningActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindWebViewActivity;
import eu.weldador.mozabook.di.modules.AppModule;
import eu.weldador.mozabook.di.modules.ClassworkPreferencesModule;
import eu.weldador.mozabook.di.modules.CoreModule;
import eu.weldador.mozabook.di.modules.DataModule;
import eu.weldador.mozabook.di.modules.DomainModule;
import eu.weldador.mozabook.di.modules.NetworkModule;
import eu.weldador.mozabook.di.modules.PreferencesModule;
import eu.weldador.mozabook.di.modules.ServiceBuilder_BindToolService;
import eu.weldador.mozabook.di.modules.ServiceBuilder_BindToolUpdateService;
import eu.weldador.mozabook.di.modules.UserPreferencesModule;
import eu.weldador.mozabook.di.modules.WorkerModule;
import eu.weldador.mozabook.domain.homeworknotifications.DeleteHomeworkNotificationsUseCase;
import eu.weldador.mozabook.domain.search.SearchManager;
import eu.weldador.mozabook.download.ToolDownloader;
import eu.weldador.mozabook.managers.LayersDownloadManager;
import eu.weldador.mozabook.managers.ToolDownloadManager;
import eu.weldador.mozabook.managers.ToolManager;
import eu.weldador.mozabook.net.BooleanTypeAdapter;
import eu.weldador.mozabook.net.InstituteService;
import eu.weldador.mozabook.net.LogService;
import eu.weldador.mozabook.net.MozaWebApi;
import eu.weldador.mozabook.net.NetworkConnectivityPublisher;
import eu.weldador.mozabook.net.SessionCookieJar;
import eu.weldador.mozabook.net.downloader.LayerDownloader;
import eu.weldador.mozabook.notifications.MbNotification;
import eu.weldador.mozabook.notifications.NotificationBuilder;
import eu.weldador.mozabook.notifications.NotificationItemResolver;
import eu.weldador.mozabook.rxbus.RxEventBus;
import eu.weldador.mozabook.utils.EventLogDataParser;
import eu.weldador.mozabook.utils.EventLogEntryParser;
import eu.weldador.mozabook.utils.MozaBookLogger;
import eu.weldador.mozabook.utils.MozaBookRequestBuilder;
import eu.weldador.mozabook.utils.UuidGenerator;
import eu.weldador.mozabook.utils.analytics.MbAnalytics;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;
import eu.weldador.mozabook.workers.DeleteExpiredExtrasWorkerFactory;
import eu.weldador.mozabook.workers.HomeworkNotificationWorkerFactory;
import eu.weldador.mozabook.workers.UploadLogWorkerFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

/**
 * Wraps the private implementation class, so callers work with the graph only as an AppComponent
 * and never name AppComponentImpl directly.
 */
public final class DaggerAppComponent {

  /**
   * The class is static, so it needs no enclosing DaggerAppComponent instance, and private, so
   * only DaggerAppComponent can create one. Each module it keeps is a final field, so a component
   * instance never swaps the module objects it was built with.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Every module reference here is final and set once per component. Any state a module object
     * carries therefore lives exactly as long as this component.
     */
    private final CoreModule coreModule;

    private final ClassworkPreferencesModule classworkPreferencesModule;

    private final DataModule dataModule;

    private final DomainModule domainModule;

    private final NetworkModule networkModule;

    private final PreferencesModule preferencesModule;

    private final WorkerModule workerModule;

    private final UserPreferencesModule userPreferencesModule;

    private final AppModule appModule;

    /**
     * Always refers to this same object. Code that receives it gets the component itself, not a
     * copy or a second graph.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * This is one of four SharedPreferences providers, together with the user, shared and shared2
     * ones. Because they share a type, which store a consumer reads and writes depends entirely on
     * which of these fields feeds it.
     */
    private Provider<SharedPreferences> provideMozaBookPreferencesProvider;

    private Provider<SharedPreferences> provideUserPreferencesProvider;

    /**
     * ServerPreferences is held apart from the raw SharedPreferences providers. Consumers that
     * need server settings take this typed wrapper rather than a preferences file.
     */
    private Provider<ServerPreferences> provideServerPreferencesProvider;

    private Provider<AppProperties> provideAppPropertiesProvider;

    /**
     * The classwork name and id use the StringPreference and IntPreference classes. Most later
     * preferences use the separate StringPreferenceType, IntPreferenceType and
     * BooleanPreferenceType family, so the two families are not interchangeable when a field is
     * retyped.
     */
    private Provider<StringPreference> provideClassworkNamePreferenceProvider;

    private Provider<IntPreference> provideClassworkIdPreferenceProvider;

    /**
     * Moshi is provided next to Gson (provideGsonProvider). They are two independent JSON
     * libraries with their own configuration, so each reader has to be checked against the one it
     * receives.
     */
    private Provider<Moshi> provideMoshiProvider;

    /**
     * The BooleanTypeAdapter has its own provider. This keeps it apart from the Moshi and Gson
     * instances it may be registered with.
     */
    private Provider<BooleanTypeAdapter> providesBooleanTypeAdapterProvider;

    private Provider<StringPreference> provideClassworkVersionPreferenceProvider;

    /**
     * This flag is a BooleanPreference, not a BooleanPreferenceType, so it follows the same class
     * family as the classwork preferences.
     */
    private Provider<BooleanPreference> provideDbInitializedPreferenceProvider;

    private Provider<StringPreference> provideClassworkAddressPreferenceProvider;

    private Provider<StringPreference> provideSavedFilterPreferenceProvider;

    private Provider<StringPreference> provideLastOpenBookCodeProvider;

    /**
     * The database provider sits apart from the DAO providers that follow it. A consumer can
     * therefore be given one DAO without holding the whole database.
     */
    private Provider<MozaBookDatabase> provideMozaBookDatabaseProvider;

    private Provider<ToolsDao> providesToolsDaoProvider;

    private Provider<MozaBookDao> provideMozaBookDaoProvider;

    private Provider<BookmarksDao> provideBookmarksDaoProvider;

    private Provider<Gson> provideGsonProvider;

    /**
     * Two more SharedPreferences providers, distinguished only by the suffix 2. Renaming or
     * reordering them can silently change which store a consumer uses.
     */
    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider2;

    private Provider<ToolsRepository> toolsRepositoryProvider;

    private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

    private Provider<FirebaseCrashlytics> provideFirebaseCrashlyticsProvider;

    /**
     * MbAnalytics is listed next to the FirebaseAnalytics and FirebaseCrashlytics providers, so it
     * has its own binding separate from both.
     */
    private Provider<MbAnalytics> provideAnalyticsProvider;

    /**
     * This is one of several Provider<String> fields, along with application version, user agent,
     * session id and device id. The values are told apart only by field, and a mix-up in wiring
     * would still compile.
     */
    private Provider<String> providePackageNameProvider;

    private Provider<PackageManager> providePackageManagerProvider;

    private Provider<Context> provideContextProvider;

    private Provider<WorkManager> provideWorkManagerProvider;

    private Provider<ExtrasDao> provideExtrasDaoProvider;

    /**
     * This is the first of three WorkManager-related factories, with
     * HomeworkNotificationWorkerFactory and UploadLogWorkerFactory. They share
     * provideWorkManagerProvider and provideContextProvider as neighbouring bindings.
     */
    private Provider<DeleteExpiredExtrasWorkerFactory> provideExtrasWorkerProvider;

    private Provider<PhpSessionLocalDataSource> phpSessionDataSourceProvider;

    /**
     * The PHP session, login token and login name preferences are all StringPreferenceType. They
     * are distinguished by field, and tokenDataSourceProvider and phpSessionDataSourceProvider sit
     * beside them.
     */
    private Provider<StringPreferenceType> phpSessionPreferenceProvider;

    private Provider<StringPreferenceType> loginTokenPreferenceProvider;

    private Provider<StringPreferenceType> loginNamePreferenceProvider;

    private Provider<AuthTokenLocalDataSource> tokenDataSourceProvider;

    /**
     * LoginRepository and UserRepository are held right after the session and token sources. A
     * consumer of either can get them without reaching into the data sources directly.
     */
    private Provider<LoginRepository> loginRepositoryProvider;

    private Provider<UserRepository> userRepositoryProvider;

    /**
     * Each activity has its own provider of a subcomponent Factory. The Factory type is nested in
     * the matching ActivityBuilder_Bind module, so adding an activity means adding both the module
     * type and one field like this.
     */
    private Provider<ActivityBuilder_BindSearchActivity.SearchActivitySubcomponent.Factory> searchActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindPdfViewerActivity.PdfViewerActivitySubcomponent.Factory> pdfViewerActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindToolActivity.ToolActivitySubcomponent.Factory> toolActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindImageGridActivity.ImageGridActivitySubcomponent.Factory> imageGridActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindImageViewerActivity.ImageViewerActivitySubcomponent.Factory> imageViewerActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindWebViewActivity.WebViewActivitySubcomponent.Factory> webViewActivitySubcomponentFactoryProvider;

    /**
     * The module is named BindSearchInstituteActivity, but its nested type is
     * SearchInstitutionActivitySubcomponent. Both spellings are needed when referring to it.
     */
    private Provider<ActivityBuilder_BindSearchInstituteActivity.SearchInstitutionActivitySubcomponent.Factory> searchInstitutionActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindLoginActivity.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindWarningActivity.WarningActivitySubcomponent.Factory> warningActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindLocalImageViewerActivity.LocalImageViewerActivitySubcomponent.Factory> localImageViewerActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindVoteActivity.VoteActivitySubcomponent.Factory> voteActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindOnlineImageViewerActivity.OnlineImageViewerActivitySubcomponent.Factory> onlineImageViewerActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindPdfBookActivity.PdfBookActivitySubcomponent.Factory> pdfBookActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindToolsListActivity.ToolsListActivitySubcomponent.Factory> toolsListActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindUpdateActivity.UpdateActivitySubcomponent.Factory> updateActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindMediaLibraryActivity.MediaLibraryActivitySubcomponent.Factory> mediaLibraryActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindMediaPlayerActivity.MediaPlayerActivitySubcomponent.Factory> mediaPlayerActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindHtml5AppActivity.Html5AppActivitySubcomponent.Factory> html5AppActivitySubcomponentFactoryProvider;

    /**
     * The module is BindClassworkLogActivity, while the subcomponent type is
     * LogsActivitySubcomponent. The names do not match, so searches need both.
     */
    private Provider<ActivityBuilder_BindClassworkLogActivity.LogsActivitySubcomponent.Factory> logsActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindQrReaderActivity.QrReaderActivitySubcomponent.Factory> qrReaderActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindSettingsActivity.SettingsActivitySubcomponent.Factory> settingsActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindMozaBookSettingsActivity.MozaBookSettingsActivitySubcomponent.Factory> mozaBookSettingsActivitySubcomponentFactoryProvider;

    /**
     * The local data sources for tools, books and booklets come first, then their remote
     * counterparts. Each source type has exactly one provider field here.
     */
    private Provider<LocalToolsDataSource> localToolsDataSourceProvider;

    private Provider<LocalBooksDataSource> localBooksDataSourceProvider;

    private Provider<LocalBookletsDataSource> localBookletsDataSourceProvider;

    private Provider<RemoteToolsDataSource> remoteToolsDataSourceProvider;

    private Provider<RemoteBooksDataSource> remoteBooksDataSourceProvider;

    private Provider<RemoteBookletsDataSource> remoteBookletsDataSourceProvider;

    private Provider<RemoteLoginDataSource> remoteLoginDataSourceProvider;

    /**
     * The OkHttpClient provider sits among the three Provider<Interceptor> fields (progress,
     * MozaBook id and token-to-query-params) and the separately typed HttpLoggingInterceptor.
     * Because the interceptors share a type, each must be referenced by its field.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<MozaWebApi> mozaWebApiProvider;

    private Provider<NetworkConnectivityPublisher> networkConnectivityPublisherProvider;

    private Provider<RxEventBus> provideEventBusProvider;

    /**
     * The last app version code is stored as an IntPreferenceType. The current version code is a
     * plain Provider<Integer> (provideApplicationVersionCodeProvider), so one is a persisted value
     * and the other a direct value.
     */
    private Provider<IntPreferenceType> provideLastAppVersionCodeProvider;

    private Provider<UuidGenerator> provideUuidGeneratorProvider;

    private Provider<EventLogEntryParser> provideEntryParserProvider;

    private Provider<LogService> logServiceProvider;

    private Provider<EventLogDataParser> provideDataParserProvider;

    /**
     * MozaBookLogger is held after the UUID generator, entry and data parsers and LogService it
     * sits beside. All of these are separate bindings, not fields of the logger.
     */
    private Provider<MozaBookLogger> mozaBookLoggerProvider;

    private Provider<Interceptor> progressInterceptorProvider;

    private Provider<Integer> provideApplicationVersionCodeProvider;

    private Provider<String> provideApplicationVersionProvider;

    private Provider<MozaBookRequestBuilder> mozaBookRequestBuilderProvider;

    /**
     * BaseSchedulerProvider has a single provider, so all consumers wired to it draw from the same
     * binding.
     */
    private Provider<BaseSchedulerProvider> providesMbSchedulerProvider;

    private Provider<String> provideUserAgentProvider;

    private Provider<String> provideMbSessionIdProvider;

    private Provider<String> provideDeviceIdProvider;

    /**
     * The classwork connection flag is a BooleanPreference, matching the other classwork
     * preferences rather than the BooleanPreferenceType family.
     */
    private Provider<BooleanPreference> provideConnectedToClassworkPreferenceProvider;

    private Provider<HttpLoggingInterceptor> provideLogInterceptorProvider;

    /**
     * SessionCookieJar is bound under its own class type rather than as a general cookie jar
     * interface, so consumers depend on this exact class.
     */
    private Provider<SessionCookieJar> sessionCookieJarProvider;

    private Provider<Interceptor> provideMozaBookIdInterceptorProvider;

    /**
     * The server-changed flag is a BooleanPreferenceType, unlike the BooleanPreference classwork
     * flags above it.
     */
    private Provider<BooleanPreferenceType> provideIsServerChangedPreferenceProvider;

    private Provider<VersionInfo> provideVersionInfoProvider;

    /**
     * The classwork port is an IntPreference, completing the classwork group of name, id, version,
     * address, port and connected flag.
     */
    private Provider<IntPreference> provideClassworkPortPreferenceProvider;

    private Provider<Interceptor> provideAddTokenToQueryParamsInterceptorProvider;

    /**
     * The main, download and base URLs are three StringPreferenceType providers of the same type.
     * Which address a consumer uses depends on which of these fields is passed to it.
     */
    private Provider<StringPreferenceType> provideMainUrlPrefProvider;

    private Provider<StringPreferenceType> provideDownloadUrlPrefProvider;

    private Provider<StringPreferenceType> provideBaseUrlPrefProvider;

    private Provider<InstituteService> instituteServiceProvider;

    private Provider<LocalLoginDataSource> localLoginDataSourceProvider;

    private Provider<StringPreferenceType> provideAppUuidPreferenceProvider;

    /**
     * LastRequestsDao is held near the institutes, licenses, region and region-admin repositories,
     * as a separate binding rather than one owned by any repository.
     */
    private Provider<LastRequestsDao> lastRequestsDaoProvider;

    private Provider<InstitutesRepository> institutesRepositoryProvider;

    private Provider<LicensesRepository> licensesRepositoryProvider;

    private Provider<RegionRepository> regionRepositoryProvider;

    private Provider<RegionAdminRepository> regionAdminRepositoryProvider;

    private Provider<UpdateWarningHelper> updateWarningHelperProvider;

    /**
     * The server id and country code are both StringPreferenceType and are told apart only by
     * field. RemoteRegionRepository is bound separately from RegionRepository.
     */
    private Provider<StringPreferenceType> provideServerIdPrefProvider;

    private Provider<StringPreferenceType> provideCountryCodePrefProvider;

    private Provider<RemoteRegionRepository> remoteRegionRepositoryProvider;

    private Provider<LocalDownloadedBooksDataSource> localDownloadedBooksDataSourceProvider;

    private Provider<SearchManager> searchManagerProvider;

    private Provider<ToolManager> toolManagerProvider;

    /**
     * The homework notification worker factory is the second worker factory, and
     * provideDeleteHomeworkNotificationUseCaseProvider at the end of the list is a separate
     * binding.
     */
    private Provider<HomeworkNotificationWorkerFactory> provideNotificationsWorkerProvider;

    private Provider<RemoteLicenseDataSource> remoteLicenseDataSourceProvider;

    /**
     * NotificationManager, NotificationItemResolver, MbNotification and NotificationBuilder each
     * have their own provider. A change to one notification piece does not alter the binding of
     * the others.
     */
    private Provider<NotificationManager> provideNotificationManagerProvider;

    private Provider<NotificationItemResolver> provideNotificationItemResolverProvider;

    private Provider<MbNotification> mbNotificationProvider;

    private Provider<NotificationBuilder> provideNotificationBuilderProvider;

    /**
     * Remote and local layer sources are listed before LayersRepository and LayerDownloader.
     * ToolDownloader and the two download managers follow, each with its own binding.
     */
    private Provider<RemoteLayersDataSource> providesRemoteLayerDataSourceProvider;

    private Provider<LocalLayersDataSource> localLayersDataSourceProvider;

    private Provider<LayersRepository> provideLayersRepositoryProvider;

    private Provider<LayerDownloader> layerDownloaderProvider;

    private Provider<ToolDownloader> toolDownloaderProvider;

    private Provider<LayersDownloadManager> layersDownloadManagerProvider;

    private Provider<ToolDownloadManager> toolDownloadManagerProvider;

    private Provider<RecentlyViewedMediaItemsDao> recentlyViewedMediaItemsDaoProvider;

    private Provider<MediaLibraryRepository> mediaLibraryRepositoryProvider;

    /**
     * Services get subcomponent Factory providers just as activities do. Here the types are nested
     * in the ServiceBuilder_Bind modules.
     */
    private Provider<ServiceBuilder_BindToolUpdateService.ToolsUpdateServiceSubcomponent.Factory> toolsUpdateServiceSubcomponentFactoryProvider;

    private Provider<ServiceBuilder_BindToolService.ToolsServiceSubcomponent.Factory> toolsServiceSubcomponentFactoryProvider;

    /**
     * This previous app version preference is a StringPreferenceType, while the last app version
     * code is an IntPreferenceType, so the two version records use different value types.
     */
    private Provider<StringPreferenceType> providePreviousAppVersionPrefProvider;

    /**
     * Timber.Tree is provided as a binding of its own. Any tree a consumer plants comes from this
     * field.
     */
    private Provider<Timber.Tree> provideTimberTreeProvider;

    private Provider<LogEndpointsRepository> logEndpointsRepositoryProvider;

    private Provider<UploadLogWorkerFactory> provideWorkerFactoryProvider;

    /**
     * The upload log time and upload event log time are separate StringPreferenceType fields, so
     * the two upload schedules are stored independently.
     */
    private Provider<StringPreferenceType> provideUploadLogTimePreferenceProvider;

    private Provider<StringPreferenceType> provideUploadEventLogTimePreferenceProvider;

    private Provider<BooleanPreferenceType> provideOld3DScenesCheckedPreferenceProvider;

    private Provider<BooleanPreferenceType> provideWebshopEnabledPreferenceProvider;

    private Provider<BooleanPreferenceType> provideIsForcedCheckToolTranslatesPreferenceProvider;

    private Provider<BooleanPreferenceType> provideDeleteWarningPreferenceProvider;

    /**
     * The stop-download warning flag is a BooleanPreference, while its neighbours, including the
     * delete warning, are BooleanPreferenceType. Code that treats these flags alike must allow for
     * the two classes.
     */
    private Provider<BooleanPreference> provideStopDownloadWarningPreferenceProvider;

    private Provider<StringPreferenceType> provideAppVersionCheckTimePrefProvider;

    private Provider<StringPreferenceType> provideDisabledWebDomainsPreferenceProvider;

    /**
     * The homework notification deletion use case is provided directly, so its consumers need not
     * build it from the notification and worker bindings above.
     */
    private Provider<DeleteHomeworkNotificationsUseCase> provideDeleteHomeworkNotificationUseCaseProvider;
  }
}
