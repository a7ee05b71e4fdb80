/*
 * Wires the application's dependency graph: initialize2 turns module instances and factory classes
 * into Provider objects and stores each one in a field of AppComponentImpl. No object is built
 * while wiring. Each factory only keeps references to the providers it was handed, and objects are
 * constructed on demand when get() is called. Providers wrapped in DoubleCheck.provider build
 * their object once and return that same instance to every later caller, while bare factories
 * build a fresh object on every get(). Because a factory captures provider fields as they are at
 * the moment of create, every field must be assigned before any later statement passes it on,
 * which fixes the statement order in initialize2.
 */
package eu.weldador.mozabook.di;
import android.content.Context;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import eu.weldador.mozabook.data.ExtrasRepository;
import eu.weldador.mozabook.data.ExtrasRepository_Factory;
import eu.weldador.mozabook.data.UserRepository_Factory;
import eu.weldador.mozabook.data.booklets.BookletsRepository;
import eu.weldador.mozabook.data.booklets.BookletsRepository_Factory;
import eu.weldador.mozabook.data.booklets.LocalBookletsDataSource;
import eu.weldador.mozabook.data.booklets.LocalBookletsDataSource_Factory;
import eu.weldador.mozabook.data.booklets.RemoteBookletsDataSource_Factory;
import eu.weldador.mozabook.data.books.BidGroupsProvider;
import eu.weldador.mozabook.data.books.BidGroupsProvider_Factory;
import eu.weldador.mozabook.data.books.BooksRepository;
import eu.weldador.mozabook.data.books.BooksRepository_Factory;
import eu.weldador.mozabook.data.books.LocalBooksDataSource;
import eu.weldador.mozabook.data.books.LocalBooksDataSource_Factory;
import eu.weldador.mozabook.data.books.RemoteBooksDataSource_Factory;
import eu.weldador.mozabook.data.classwork.ClassworkServerPreferences;
import eu.weldador.mozabook.data.classwork.ClassworkServerPreferences_Factory;
import eu.weldador.mozabook.data.demoqrpages.DemoQrCodesRepository;
import eu.weldador.mozabook.data.demoqrpages.DemoQrCodesRepository_Factory;
import eu.weldador.mozabook.data.downloadedbooks.DownloadedBooksRepository;
import eu.weldador.mozabook.data.downloadedbooks.DownloadedBooksRepository_Factory;
import eu.weldador.mozabook.data.downloadedbooks.LocalDownloadedBooksDataSource;
import eu.weldador.mozabook.data.downloadedbooks.LocalDownloadedBooksDataSource_Factory;
import eu.weldador.mozabook.data.homework.HomeworkRepository;
import eu.weldador.mozabook.data.homework.HomeworkRepository_Factory;
import eu.weldador.mozabook.data.institutes.InstitutesRepository;
import eu.weldador.mozabook.data.institutes.InstitutesRepository_Factory;
import eu.weldador.mozabook.data.layers.ActiveLayersDataSource;
import eu.weldador.mozabook.data.layers.ActiveLayersDataSource_Factory;
import eu.weldador.mozabook.data.layers.LocalLayersDataSource;
import eu.weldador.mozabook.data.licenses.LicensesRepository;
import eu.weldador.mozabook.data.licenses.LicensesRepository_Factory;
import eu.weldador.mozabook.data.licenses.RemoteLicenseDataSource_Factory;
import eu.weldador.mozabook.data.log.LogEndpointsRepository;
import eu.weldador.mozabook.data.log.LogEndpointsRepository_Factory;
import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.data.login.PhpSessionLocalDataSource;
import eu.weldador.mozabook.data.mappers.MbBookWithDownloadAndLicenseDataMapper_Factory;
import eu.weldador.mozabook.data.mappers.MwBookToMbBookMapper_Factory;
import eu.weldador.mozabook.data.medialibrary.MediaLibraryRepository;
import eu.weldador.mozabook.data.medialibrary.MediaLibraryRepository_Factory;
import eu.weldador.mozabook.data.preferences.BooleanPreference;
import eu.weldador.mozabook.data.preferences.IntPreference;
import eu.weldador.mozabook.data.preferences.StringPreference;
import eu.weldador.mozabook.data.preferences.StringPreferenceType;
import eu.weldador.mozabook.data.publications.UpdateWarningHelper_Factory;
import eu.weldador.mozabook.data.region.RegionRepository_Factory;
import eu.weldador.mozabook.data.region.RemoteRegionRepository_Factory;
import eu.weldador.mozabook.data.regionadmin.RegionAdminRepository_Factory;
import eu.weldador.mozabook.data.tools.LocalToolsDataSource;
import eu.weldador.mozabook.data.tools.LocalToolsDataSource_Factory;
import eu.weldador.mozabook.data.tools.RemoteToolsDataSource_Factory;
import eu.weldador.mozabook.data.tools.ToolsRepository_Factory;
import eu.weldador.mozabook.database.ActiveLayersDao;
import eu.weldador.mozabook.database.ActiveLayersDao_Factory;
import eu.weldador.mozabook.database.BookmarksDao;
import eu.weldador.mozabook.database.DownloadedBooksDao;
import eu.weldador.mozabook.database.DownloadedBooksDao_Factory;
import eu.weldador.mozabook.database.LastRequestsDao;
import eu.weldador.mozabook.database.LastRequestsDao_Factory;
import eu.weldador.mozabook.database.daos.HomeworkNotificationsDao;
import eu.weldador.mozabook.database.daos.HomeworkNotificationsDao_Factory;
import eu.weldador.mozabook.database.daos.RecentlyViewedMediaItemsDao_Factory;
import eu.weldador.mozabook.di.modules.AppModule;
import eu.weldador.mozabook.di.modules.AppModule_ProvideAnalyticsFactory;
import eu.weldador.mozabook.di.modules.AppModule_ProvideFirebaseCrashlyticsFactory;
import eu.weldador.mozabook.di.modules.AppModule_ProvideTimberTreeFactory;
import eu.weldador.mozabook.di.modules.ClassworkPreferencesModule;
import eu.weldador.mozabook.di.modules.ClassworkPreferencesModule_ProvideClassworkAddressPreferenceFactory;
import eu.weldador.mozabook.di.modules.ClassworkPreferencesModule_ProvideClassworkIdPreferenceFactory;
import eu.weldador.mozabook.di.modules.ClassworkPreferencesModule_ProvideClassworkNamePreferenceFactory;
import eu.weldador.mozabook.di.modules.ClassworkPreferencesModule_ProvideClassworkPortPreferenceFactory;
import eu.weldador.mozabook.di.modules.ClassworkPreferencesModule_ProvideClassworkVersionPreferenceFactory;
import eu.weldador.mozabook.di.modules.ClassworkPreferencesModule_ProvideConnectedToClassworkPreferenceFactory;
import eu.weldador.mozabook.di.modules.CoreModule;
import eu.weldador.mozabook.di.modules.CoreModule_ProvideApplicationVersionCodeFactory;
import eu.weldador.mozabook.di.modules.CoreModule_ProvideFirebaseAnalyticsFactory;
import eu.weldador.mozabook.di.modules.CoreModule_ProvideNotificationBuilderFactory;
import eu.weldador.mozabook.di.modules.CoreModule_ProvideNotificationItemResolverFactory;
import eu.weldador.mozabook.di.modules.CoreModule_ProvideNotificationManagerFactory;
import eu.weldador.mozabook.di.modules.CoreModule_ProvideVersionInfoFactory;
import eu.weldador.mozabook.di.modules.CurrentUserPreferencesModule;
import eu.weldador.mozabook.di.modules.DataModule;
import eu.weldador.mozabook.di.modules.DataModule_ProvideLayersRepositoryFactory;
import eu.weldador.mozabook.di.modules.DataModule_ProvidesRemoteLayerDataSourceFactory;
import eu.weldador.mozabook.di.modules.DbModule;
import eu.weldador.mozabook.di.modules.DbModule_LocalLayersDataSourceFactory;
import eu.weldador.mozabook.di.modules.DbModule_ProvideBookmarksDaoFactory;
import eu.weldador.mozabook.di.modules.DbModule_ProvideExtrasDaoFactory;
import eu.weldador.mozabook.di.modules.DbModule_ProvideMozaBookDaoFactory;
import eu.weldador.mozabook.di.modules.DbModule_ProvideMozaBookDatabaseFactory;
import eu.weldador.mozabook.di.modules.DbModule_ProvidesToolsDaoFactory;
import eu.weldador.mozabook.di.modules.DomainModule;
import eu.weldador.mozabook.di.modules.DomainModule_ProvideDeleteHomeworkNotificationUseCaseFactory;
import eu.weldador.mozabook.di.modules.JsonModule;
import eu.weldador.mozabook.di.modules.LogInterceptorModule;
import eu.weldador.mozabook.di.modules.MozaBookPreferencesModule;
import eu.weldador.mozabook.di.modules.NetworkModule;
import eu.weldador.mozabook.di.modules.PreferencesModule;
import eu.weldador.mozabook.di.modules.PreferencesModule_ProvideAppVersionCheckTimePrefFactory;
import eu.weldador.mozabook.di.modules.PreferencesModule_ProvideDbInitializedPreferenceFactory;
import eu.weldador.mozabook.di.modules.PreferencesModule_ProvideIsForcedCheckToolTranslatesPreferenceFactory;
import eu.weldador.mozabook.di.modules.PreferencesModule_ProvideLastAppVersionCodeFactory;
import eu.weldador.mozabook.di.modules.PreferencesModule_ProvideOld3DScenesCheckedPreferenceFactory;
import eu.weldador.mozabook.di.modules.PreferencesModule_ProvidePreviousAppVersionPrefFactory;
import eu.weldador.mozabook.di.modules.PreferencesModule_ProvideUploadEventLogTimePreferenceFactory;
import eu.weldador.mozabook.di.modules.PreferencesModule_ProvideUploadLogTimePreferenceFactory;
import eu.weldador.mozabook.di.modules.UserPreferencesModule;
import eu.weldador.mozabook.di.modules.UserPreferencesModule_EmailActivationCheckTimePreferenceFactory;
import eu.weldador.mozabook.di.modules.UserPreferencesModule_ProvideDeleteWarningPreferenceFactory;
import eu.weldador.mozabook.di.modules.UserPreferencesModule_ProvideLastOpenBookCodeFactory;
import eu.weldador.mozabook.di.modules.UserPreferencesModule_ProvideSavedFilterPreferenceFactory;
import eu.weldador.mozabook.di.modules.UserPreferencesModule_ProvideStopDownloadWarningPreferenceFactory;
import eu.weldador.mozabook.di.modules.UserPreferencesModule_ProvideUserPreferencesFactory;
import eu.weldador.mozabook.di.modules.WorkerModule;
import eu.weldador.mozabook.di.modules.WorkerModule_ProvideExtrasWorkerFactory;
import eu.weldador.mozabook.di.modules.WorkerModule_ProvideNotificationsWorkerFactory;
import eu.weldador.mozabook.di.modules.WorkerModule_ProvideWorkManagerFactory;
import eu.weldador.mozabook.di.modules.WorkerModule_ProvideWorkerFactoryFactory;
import eu.weldador.mozabook.domain.extras.DeleteExpiredExtrasUseCase;
import eu.weldador.mozabook.domain.extras.DeleteExpiredExtrasUseCase_Factory;
import eu.weldador.mozabook.domain.homeworknotifications.DeleteHomeworkNotificationsUseCase;
import eu.weldador.mozabook.domain.license.GetBookLicensesUseCase;
import eu.weldador.mozabook.domain.license.GetBookLicensesUseCase_Factory;
import eu.weldador.mozabook.domain.publications.GetBookUseCase;
import eu.weldador.mozabook.domain.publications.GetBookUseCase_Factory;
import eu.weldador.mozabook.domain.search.SearchManager_Factory;
import eu.weldador.mozabook.download.ExtraFileDownloader;
import eu.weldador.mozabook.download.ExtraFileDownloader_Factory;
import eu.weldador.mozabook.download.FileDownloader;
import eu.weldador.mozabook.download.FileDownloader_Factory;
import eu.weldador.mozabook.download.ToolDownloader_Factory;
import eu.weldador.mozabook.managers.DownloadManager;
import eu.weldador.mozabook.managers.DownloadManager_Factory;
import eu.weldador.mozabook.managers.ExtraManager;
import eu.weldador.mozabook.managers.ExtraManager_Factory;
import eu.weldador.mozabook.managers.FileManager;
import eu.weldador.mozabook.managers.LayersDownloadManager;
import eu.weldador.mozabook.managers.LayersDownloadManager_Factory;
import eu.weldador.mozabook.managers.ToolDownloadManager_Factory;
import eu.weldador.mozabook.managers.ToolManager_Factory;
import eu.weldador.mozabook.net.ApiConfig;
import eu.weldador.mozabook.net.ApiHelper;
import eu.weldador.mozabook.net.ApiHelper_Factory;
import eu.weldador.mozabook.net.BookService;
import eu.weldador.mozabook.net.BookService_Factory;
import eu.weldador.mozabook.net.BookletsService;
import eu.weldador.mozabook.net.BookletsService_Factory;
import eu.weldador.mozabook.net.HomeworkService;
import eu.weldador.mozabook.net.HomeworkService_Factory;
import eu.weldador.mozabook.net.InstituteService;
import eu.weldador.mozabook.net.InstituteService_Factory;
import eu.weldador.mozabook.net.LogService;
import eu.weldador.mozabook.net.MozaWebApi;
import eu.weldador.mozabook.net.NetworkConnectivityPublisher;
import eu.weldador.mozabook.net.NetworkConnectivityPublisher_Factory;
import eu.weldador.mozabook.net.downloader.LayerDownloader;
import eu.weldador.mozabook.net.downloader.LayerDownloader_Factory;
import eu.weldador.mozabook.notifications.MbNotification;
import eu.weldador.mozabook.notifications.MbNotification_Factory;
import eu.weldador.mozabook.services.classwork.ClassworkHelper;
import eu.weldador.mozabook.services.classwork.ClassworkHelper_Factory;
import eu.weldador.mozabook.utils.ContextProvider;
import eu.weldador.mozabook.utils.DeviceHelper;
import eu.weldador.mozabook.utils.EventLogParser;
import eu.weldador.mozabook.utils.FileZipper;
import eu.weldador.mozabook.utils.MozaBookLogger;
import eu.weldador.mozabook.utils.MozaBookRequestBuilder;
import eu.weldador.mozabook.utils.analytics.MbAnalytics;
import eu.weldador.mozabook.utils.extra.ExtraPlayerFactory;
import eu.weldador.mozabook.utils.extra.ExtraPlayerFactory_Factory;
import eu.weldador.mozabook.utils.log.EventLogWriter;
import eu.weldador.mozabook.utils.log.EventLogWriter_Factory;
import eu.weldador.mozabook.utils.log.EventLogger;
import eu.weldador.mozabook.utils.log.EventLogger_Factory;
import eu.weldador.mozabook.utils.schedulers.MbSchedulerProvider_Factory;

/**
 * Outer holder for the component; all state and wiring live in the nested AppComponentImpl.
 */
public final class DaggerAppComponent {

  /**
   * Keeps one Provider per binding; callers reach an instance through get(), and whether that
   * instance is shared or fresh depends only on how the field was assigned in initialize2.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Assigned as a DoubleCheck provider, so one ActiveLayersDao exists per component;
     * activeLayersDataSourceProvider below is unscoped and wraps that same DAO in a new data
     * source on each get().
     */
    private Provider<ActiveLayersDao> activeLayersDaoProvider;
    
    private Provider<ActiveLayersDataSource> activeLayersDataSourceProvider;
    
    /**
     * Read by ApiHelper and every HTTP service factory in initialize2 but not assigned there, so
     * it must already be set when that method runs.
     */
    private Provider<ApiConfig> apiConfigProvider;
    
    private Provider<ApiHelper> apiHelperProvider;
    
    /**
     * Memoized over booksRepositoryProvider, which is memoized too, so the single
     * BidGroupsProvider always works with the single BooksRepository.
     */
    private Provider<BidGroupsProvider> bidGroupsProvider;
    
    private Provider<BookService> bookServiceProvider;
    
    private Provider<BookletsRepository> bookletsRepositoryProvider;
    
    private Provider<BookletsService> bookletsServiceProvider;
    
    private Provider<BooksRepository> booksRepositoryProvider;
    
    /**
     * Memoized, so the ClassworkHelper built on first get() keeps the ClassworkServerPreferences
     * it received then, even though that binding itself is unscoped.
     */
    private Provider<ClassworkHelper> classworkHelperProvider;
    
    private Provider<ClassworkServerPreferences> classworkServerPreferencesProvider;
    
    private Provider<DeleteExpiredExtrasUseCase> deleteExpiredExtrasUseCaseProvider;
    
    private Provider<DemoQrCodesRepository> demoQrCodesRepositoryProvider;
    
    private Provider<DeviceHelper> deviceHelperProvider;
    
    /**
     * Its factory takes no dependencies; the DoubleCheck wrapper only makes the DownloadManager a
     * single shared instance.
     */
    private Provider<DownloadManager> downloadManagerProvider;
    
    private Provider<DownloadedBooksDao> downloadedBooksDaoProvider;
    
    private Provider<DownloadedBooksRepository> downloadedBooksRepositoryProvider;
    
    /**
     * Unscoped, so each get() calls the module again with the unscoped user-preferences provider.
     */
    private Provider<StringPreferenceType> emailActivationCheckTimePreferenceProvider;
    
    private Provider<EventLogParser> eventLogParserProvider;
    
    /**
     * Unscoped: the memoized EventLogger takes one writer when it is first built, while any other
     * consumer of this field gets its own writer.
     */
    private Provider<EventLogWriter> eventLogWriterProvider;
    
    private Provider<EventLogger> eventLoggerProvider;
    
    private Provider<ExtraFileDownloader> extraFileDownloaderProvider;
    
    private Provider<ExtraManager> extraManagerProvider;
    
    private Provider<ExtraPlayerFactory> extraPlayerFactoryProvider;
    
    private Provider<ExtrasRepository> extrasRepositoryProvider;
    
    private Provider<FileDownloader> fileDownloaderProvider;
    
    /**
     * Passed into more factories in initialize2 than any other field and never assigned there, so
     * it must already hold its provider before that method runs; each factory keeps the reference
     * it is handed.
     */
    private Provider<FileManager> fileManagerProvider;
    
    private Provider<FileZipper> fileZipperProvider;
    
    private Provider<GetBookLicensesUseCase> getBookLicensesUseCaseProvider;
    
    private Provider<GetBookUseCase> getBookUseCaseProvider;
    
    private Provider<HomeworkNotificationsDao> homeworkNotificationsDaoProvider;
    
    private Provider<HomeworkRepository> homeworkRepositoryProvider;
    
    private Provider<HomeworkService> homeworkServiceProvider;
    
    private Provider<InstituteService> instituteServiceProvider;
    
    private Provider<InstitutesRepository> institutesRepositoryProvider;
    
    /**
     * Unscoped over the shared database provider, so each get() yields a new LastRequestsDao over
     * the same database; the licenses, local books and local booklets bindings all capture this
     * provider.
     */
    private Provider<LastRequestsDao> lastRequestsDaoProvider;
    
    private Provider<LayerDownloader> layerDownloaderProvider;
    
    private Provider<LayersDownloadManager> layersDownloadManagerProvider;
    
    private Provider<LicensesRepository> licensesRepositoryProvider;
    
    private Provider<LocalBookletsDataSource> localBookletsDataSourceProvider;
    
    private Provider<LocalBooksDataSource> localBooksDataSourceProvider;
    
    private Provider<LocalDownloadedBooksDataSource> localDownloadedBooksDataSourceProvider;
    
    private Provider<LocalLayersDataSource> localLayersDataSourceProvider;
    
    private Provider<LocalToolsDataSource> localToolsDataSourceProvider;
    
    private Provider<LogEndpointsRepository> logEndpointsRepositoryProvider;
    
    private Provider<LogService> logServiceProvider;
    
    /**
     * Read by the event logging, user preferences, licenses, layers, extras and media library
     * bindings in initialize2 but not assigned there, so it must be set first.
     */
    private Provider<LoginRepository> loginRepositoryProvider;
    
    private Provider<MbNotification> mbNotificationProvider;
    
    private Provider<MediaLibraryRepository> mediaLibraryRepositoryProvider;
    
    private Provider<MozaBookLogger> mozaBookLoggerProvider;
    
    private Provider<MozaBookRequestBuilder> mozaBookRequestBuilderProvider;
    
    private Provider<MozaWebApi> mozaWebApiProvider;
    
    private Provider<NetworkConnectivityPublisher> networkConnectivityPublisherProvider;
    
    private Provider<PhpSessionLocalDataSource> phpSessionDataSourceProvider;
    
    private Provider<MbAnalytics> provideAnalyticsProvider;
    
    private Provider<StringPreferenceType> provideAppVersionCheckTimePrefProvider;
    
    /**
     * Memoized, so the package manager is consulted once for the version code and every later
     * get() returns the same Integer.
     */
    private Provider<Integer> provideApplicationVersionCodeProvider;
    
    /**
     * Read by the version-info binding but not assigned in initialize2, so it must already be set
     * when that method runs.
     */
    private Provider<String> provideApplicationVersionProvider;
    
    private Provider<BookmarksDao> provideBookmarksDaoProvider;
    
    private Provider<StringPreference> provideClassworkAddressPreferenceProvider;
    
    private Provider<IntPreference> provideClassworkIdPreferenceProvider;
    
    private Provider<StringPreference> provideClassworkNamePreferenceProvider;
    
    private Provider<IntPreference> provideClassworkPortPreferenceProvider;
    
    private Provider<StringPreference> provideClassworkVersionPreferenceProvider;
    
    private Provider<BooleanPreference> provideConnectedToClassworkPreferenceProvider;
    
    /**
     * Root of most Android-facing bindings: the database, notifications, Firebase, WorkManager,
     * connectivity and user preferences all take this provider.
     */
    private Provider<Context> provideContextProvider;
    
    private Provider<BooleanPreference> provideDbInitializedPreferenceProvider;
    
    /**
     * Unscoped; each get() produces a new use case built from the WorkManager provider and the
     * homework notifications DAO.
     */
    private Provider<DeleteHomeworkNotificationsUseCase> provideDeleteHomeworkNotificationUseCaseProvider;

    /**
     * Assigns the second group of provider fields. Precondition: every field it reads but does not
     * assign, such as fileManagerProvider, provideMoshiProvider, loginRepositoryProvider and
     * provideOkHttpClientProvider, already holds its provider. Inside the method, a field must be
     * assigned above the first statement that passes it on. For example, moving
     * provideMozaBookDatabaseProvider below homeworkNotificationsDaoProvider would hand that DAO
     * factory whatever the field held before.
     */
    private void initialize2(final AppModule appModuleParam, final CoreModule coreModuleParam,
        final CurrentUserPreferencesModule currentUserPreferencesModuleParam,
        final DataModule dataModuleParam, final DbModule dbModuleParam,
        final DomainModule domainModuleParam,
        final MozaBookPreferencesModule mozaBookPreferencesModuleParam,
        final NetworkModule networkModuleParam, final JsonModule jsonModuleParam,
        final PreferencesModule preferencesModuleParam,
        final UserPreferencesModule userPreferencesModuleParam,
        final ClassworkPreferencesModule classworkPreferencesModuleParam,
        final WorkerModule workerModuleParam, final LogInterceptorModule logInterceptorModuleParam,
        final ContextProvider contextProviderParam) {
      // The version code comes from the package manager and package name providers; with
      // DoubleCheck, concurrent first calls still run the module method once and share the
      // resulting Integer.
      this.provideApplicationVersionCodeProvider = DoubleCheck.provider(CoreModule_ProvideApplicationVersionCodeFactory.create(coreModuleParam, providePackageManagerProvider, providePackageNameProvider));
      // Must follow the version-code assignment because it captures that field; it pairs the code
      // with the version-name provider into one shared version-info object.
      this.provideVersionInfoProvider = DoubleCheck.provider(CoreModule_ProvideVersionInfoFactory.create(coreModuleParam, provideApplicationVersionCodeProvider, provideApplicationVersionProvider));
      // Unscoped event-log writer over login state, Moshi and the file manager; it is assigned
      // before eventLoggerProvider, which captures it.
      this.eventLogWriterProvider = EventLogWriter_Factory.create(loginRepositoryProvider, provideMoshiProvider, fileManagerProvider);
      // Unscoped; combines the log service with file access, JSON and the logger, and is captured
      // by the event logger on the next statement.
      this.logEndpointsRepositoryProvider = LogEndpointsRepository_Factory.create(logServiceProvider, fileManagerProvider, provideMoshiProvider, mozaBookLoggerProvider);
      // Memoized, so one EventLogger serves the whole component; it needs the writer, endpoints
      // and version info assigned above, plus the server preferences set before this method.
      this.eventLoggerProvider = DoubleCheck.provider(EventLogger_Factory.create(loginRepositoryProvider, provideServerPreferencesProvider, provideVersionInfoProvider, eventLogWriterProvider, fileManagerProvider, provideMoshiProvider, logEndpointsRepositoryProvider));
      // Both upload-time preferences come from the MozaBook preferences provider and are memoized;
      // they are assigned here because the worker factory captures them next.
      this.provideUploadLogTimePreferenceProvider = DoubleCheck.provider(PreferencesModule_ProvideUploadLogTimePreferenceFactory.create(preferencesModuleParam, provideMozaBookPreferencesProvider));
      this.provideUploadEventLogTimePreferenceProvider = DoubleCheck.provider(PreferencesModule_ProvideUploadEventLogTimePreferenceFactory.create(preferencesModuleParam, provideMozaBookPreferencesProvider));
      // One shared worker factory takes the file manager, log service, zipper, event-log parser,
      // event logger and both upload-time preferences, so its assignment has to stay below all of
      // them.
      this.provideWorkerFactoryProvider = DoubleCheck.provider(WorkerModule_ProvideWorkerFactoryFactory.create(workerModuleParam, fileManagerProvider, logServiceProvider, fileZipperProvider, eventLogParserProvider, eventLoggerProvider, provideUploadLogTimePreferenceProvider, provideUploadEventLogTimePreferenceProvider));
      // Memoized extras DAO built from context and the file manager; the layers repository, extra
      // file downloader and extra manager later capture it, so all of them share one DAO.
      this.provideExtrasDaoProvider = DoubleCheck.provider(DbModule_ProvideExtrasDaoFactory.create(dbModuleParam, provideContextProvider, fileManagerProvider));
      // Unscoped repository; each get() wraps the same shared extras DAO.
      this.extrasRepositoryProvider = ExtrasRepository_Factory.create(provideExtrasDaoProvider);
      // The chain runs from extras DAO to repository to this use case to the extras worker; each
      // step captures the one before it, so this order is fixed.
      this.deleteExpiredExtrasUseCaseProvider = DeleteExpiredExtrasUseCase_Factory.create(fileManagerProvider, extrasRepositoryProvider);
      this.provideExtrasWorkerProvider = DoubleCheck.provider(WorkerModule_ProvideExtrasWorkerFactory.create(workerModuleParam, deleteExpiredExtrasUseCaseProvider));
      // Memoized homework HTTP service; each unscoped HomeworkRepository from the next statement
      // wraps this one service.
      this.homeworkServiceProvider = DoubleCheck.provider(HomeworkService_Factory.create(provideOkHttpClientProvider, mozaBookRequestBuilderProvider, apiConfigProvider, provideMoshiProvider, mozaWebApiProvider));
      this.homeworkRepositoryProvider = HomeworkRepository_Factory.create(homeworkServiceProvider);
      // Memoized database: every DAO binding below takes this provider, so they all work on the
      // same database instance. It must come before homeworkNotificationsDaoProvider, its first
      // consumer.
      this.provideMozaBookDatabaseProvider = DoubleCheck.provider(DbModule_ProvideMozaBookDatabaseFactory.create(dbModuleParam, provideContextProvider));
      // Unscoped; also reused by the delete-homework-notification use case further down.
      this.homeworkNotificationsDaoProvider = HomeworkNotificationsDao_Factory.create(provideMozaBookDatabaseProvider);
      // The notification manager, item resolver and builder are each memoized, so the memoized
      // MbNotification is assembled from single instances.
      this.provideNotificationManagerProvider = DoubleCheck.provider(CoreModule_ProvideNotificationManagerFactory.create(coreModuleParam, provideContextProvider));
      this.provideNotificationItemResolverProvider = DoubleCheck.provider(CoreModule_ProvideNotificationItemResolverFactory.create(coreModuleParam));
      this.provideNotificationBuilderProvider = DoubleCheck.provider(CoreModule_ProvideNotificationBuilderFactory.create(coreModuleParam));
      this.mbNotificationProvider = DoubleCheck.provider(MbNotification_Factory.create(provideNotificationManagerProvider, provideNotificationItemResolverProvider, provideNotificationBuilderProvider));
      // Takes the homework repository, notifications DAO and MbNotification, all assigned above,
      // so it must stay below them.
      this.provideNotificationsWorkerProvider = DoubleCheck.provider(WorkerModule_ProvideNotificationsWorkerFactory.create(workerModuleParam, homeworkRepositoryProvider, homeworkNotificationsDaoProvider, mbNotificationProvider));
      // Unscoped: each get() calls the module again, and both the Timber tree and analytics
      // bindings below capture this same provider.
      this.provideFirebaseCrashlyticsProvider = AppModule_ProvideFirebaseCrashlyticsFactory.create(appModuleParam, provideContextProvider);
      // Memoized logging tree combining the MozaBook logger with Crashlytics.
      this.provideTimberTreeProvider = DoubleCheck.provider(AppModule_ProvideTimberTreeFactory.create(appModuleParam, mozaBookLoggerProvider, provideFirebaseCrashlyticsProvider));
      // Unscoped Firebase Analytics provider; within this method it is read only by the analytics
      // binding on the next statement.
      this.provideFirebaseAnalyticsProvider = CoreModule_ProvideFirebaseAnalyticsFactory.create(coreModuleParam, provideContextProvider);
      // Memoized MbAnalytics; needs version info from the top of this method and
      // deviceHelperProvider set beforehand.
      this.provideAnalyticsProvider = DoubleCheck.provider(AppModule_ProvideAnalyticsFactory.create(appModuleParam, provideFirebaseAnalyticsProvider, provideFirebaseCrashlyticsProvider, provideVersionInfoProvider, deviceHelperProvider));
      // Unscoped user preferences depend on the login repository; every classwork, filter,
      // last-book and warning preference below is built from this provider.
      this.provideUserPreferencesProvider = UserPreferencesModule_ProvideUserPreferencesFactory.create(userPreferencesModuleParam, provideContextProvider, loginRepositoryProvider);
      // The six classwork preferences are unscoped and all come from the user-preferences
      // provider; they feed ClassworkServerPreferences in the order connected, id, name, address,
      // port, version.
      this.provideConnectedToClassworkPreferenceProvider = ClassworkPreferencesModule_ProvideConnectedToClassworkPreferenceFactory.create(classworkPreferencesModuleParam, provideUserPreferencesProvider);
      this.provideClassworkIdPreferenceProvider = ClassworkPreferencesModule_ProvideClassworkIdPreferenceFactory.create(classworkPreferencesModuleParam, provideUserPreferencesProvider);
      this.provideClassworkNamePreferenceProvider = ClassworkPreferencesModule_ProvideClassworkNamePreferenceFactory.create(classworkPreferencesModuleParam, provideUserPreferencesProvider);
      this.provideClassworkAddressPreferenceProvider = ClassworkPreferencesModule_ProvideClassworkAddressPreferenceFactory.create(classworkPreferencesModuleParam, provideUserPreferencesProvider);
      this.provideClassworkPortPreferenceProvider = ClassworkPreferencesModule_ProvideClassworkPortPreferenceFactory.create(classworkPreferencesModuleParam, provideUserPreferencesProvider);
      this.provideClassworkVersionPreferenceProvider = ClassworkPreferencesModule_ProvideClassworkVersionPreferenceFactory.create(classworkPreferencesModuleParam, provideUserPreferencesProvider);
      // Argument order must match the factory's parameter list. Id and port are both
      // IntPreference, and name, address and version are all StringPreference, so swapping two
      // entries of the same type would still compile and mix up their values.
      this.classworkServerPreferencesProvider = ClassworkServerPreferences_Factory.create(provideConnectedToClassworkPreferenceProvider, provideClassworkIdPreferenceProvider, provideClassworkNamePreferenceProvider, provideClassworkAddressPreferenceProvider, provideClassworkPortPreferenceProvider, provideClassworkVersionPreferenceProvider);
      this.classworkHelperProvider = DoubleCheck.provider(ClassworkHelper_Factory.create(classworkServerPreferencesProvider));
      // Memoized main DAO over the shared database; the licenses, user and local books bindings
      // use it.
      this.provideMozaBookDaoProvider = DoubleCheck.provider(DbModule_ProvideMozaBookDaoFactory.create(dbModuleParam, provideMozaBookDatabaseProvider));
      // Memoized ApiHelper over ApiConfig; the tool downloader and tool download manager capture
      // it later.
      this.apiHelperProvider = DoubleCheck.provider(ApiHelper_Factory.create(apiConfigProvider));
      // Memoized remote license source on top of the web API.
      this.remoteLicenseDataSourceProvider = DoubleCheck.provider(RemoteLicenseDataSource_Factory.create(mozaWebApiProvider));
      this.lastRequestsDaoProvider = LastRequestsDao_Factory.create(provideMozaBookDatabaseProvider);
      // Memoized licenses repository combining remote data, the main DAO and last-request records;
      // getBookLicensesUseCaseProvider below reads it.
      this.licensesRepositoryProvider = DoubleCheck.provider(LicensesRepository_Factory.create(remoteLicenseDataSourceProvider, provideMozaBookDaoProvider, lastRequestsDaoProvider));
      this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(provideMozaBookDaoProvider));
      // Memoized connectivity publisher; needs the context and scheduler providers set before this
      // method.
      this.networkConnectivityPublisherProvider = DoubleCheck.provider(NetworkConnectivityPublisher_Factory.create(provideContextProvider, providesMbSchedulerProvider));
      // Memoized; depends on phpSessionDataSourceProvider and provideMbSessionIdProvider, neither
      // of which is assigned here.
      this.extraPlayerFactoryProvider = DoubleCheck.provider(ExtraPlayerFactory_Factory.create(fileManagerProvider, phpSessionDataSourceProvider, provideMbSessionIdProvider));
      // Reads the shared-preferences provider directly, unlike the other PreferencesModule
      // bindings here, which use the MozaBook preferences provider.
      this.provideLastAppVersionCodeProvider = DoubleCheck.provider(PreferencesModule_ProvideLastAppVersionCodeFactory.create(preferencesModuleParam, provideSharedPreferencesProvider));
      // Books path: a local source and a remote source over an unscoped BookService feed a
      // memoized BooksRepository, with a mapper created inline because the mapper factory needs no
      // inputs.
      this.localBooksDataSourceProvider = LocalBooksDataSource_Factory.create(provideMozaBookDaoProvider, lastRequestsDaoProvider);
      this.bookServiceProvider = BookService_Factory.create(provideOkHttpClientProvider, apiConfigProvider, mozaBookRequestBuilderProvider, provideMoshiProvider, mozaWebApiProvider);
      this.remoteBooksDataSourceProvider = RemoteBooksDataSource_Factory.create(bookServiceProvider);
      this.booksRepositoryProvider = DoubleCheck.provider(BooksRepository_Factory.create(localBooksDataSourceProvider, remoteBooksDataSourceProvider, MwBookToMbBookMapper_Factory.create()));
      // Only the DAO and the repository are memoized, so each get() on the local source builds a
      // new source around the single DAO.
      this.downloadedBooksDaoProvider = DoubleCheck.provider(DownloadedBooksDao_Factory.create(provideMozaBookDatabaseProvider));
      this.localDownloadedBooksDataSourceProvider = LocalDownloadedBooksDataSource_Factory.create(downloadedBooksDaoProvider);
      this.downloadedBooksRepositoryProvider = DoubleCheck.provider(DownloadedBooksRepository_Factory.create(localDownloadedBooksDataSourceProvider));
      this.downloadManagerProvider = DoubleCheck.provider(DownloadManager_Factory.create());
      // The tools DAO and the forced-translation-check flag must exist before the tools repository
      // is assembled below.
      this.providesToolsDaoProvider = DoubleCheck.provider(DbModule_ProvidesToolsDaoFactory.create(dbModuleParam, provideMozaBookDatabaseProvider));
      this.provideIsForcedCheckToolTranslatesPreferenceProvider = DoubleCheck.provider(PreferencesModule_ProvideIsForcedCheckToolTranslatesPreferenceFactory.create(preferencesModuleParam, provideMozaBookPreferencesProvider));
      this.localToolsDataSourceProvider = LocalToolsDataSource_Factory.create(providesToolsDaoProvider);
      this.remoteToolsDataSourceProvider = RemoteToolsDataSource_Factory.create(mozaWebApiProvider);
      // Unscoped ToolsRepository: the extra manager, media library and tool download manager each
      // capture this provider and build their own repository over the shared DAO and flag.
      this.toolsRepositoryProvider = ToolsRepository_Factory.create(localToolsDataSourceProvider, remoteToolsDataSourceProvider, fileManagerProvider, provideIsForcedCheckToolTranslatesPreferenceProvider);
      // Layers: local and remote sources plus the active-layers source feed the memoized layers
      // repository, which also takes the extras DAO assigned near the top.
      this.localLayersDataSourceProvider = DoubleCheck.provider(DbModule_LocalLayersDataSourceFactory.create(dbModuleParam, provideMozaBookDatabaseProvider));
      this.providesRemoteLayerDataSourceProvider = DoubleCheck.provider(DataModule_ProvidesRemoteLayerDataSourceFactory.create(dataModuleParam, mozaWebApiProvider));
      this.activeLayersDaoProvider = DoubleCheck.provider(ActiveLayersDao_Factory.create(provideMozaBookDatabaseProvider));
      this.activeLayersDataSourceProvider = ActiveLayersDataSource_Factory.create(activeLayersDaoProvider);
      // The layer sources, active-layers source and extras DAO are all assigned earlier in this
      // method, so this statement must stay below them.
      this.provideLayersRepositoryProvider = DoubleCheck.provider(DataModule_ProvideLayersRepositoryFactory.create(dataModuleParam, provideContextProvider, localLayersDataSourceProvider, providesRemoteLayerDataSourceProvider, activeLayersDataSourceProvider, loginRepositoryProvider, provideExtrasDaoProvider, fileManagerProvider));
      // Unscoped downloader over the OkHttp client; the layer, extra and tool download bindings
      // each get new FileDownloader instances from this provider.
      this.fileDownloaderProvider = FileDownloader_Factory.create(provideOkHttpClientProvider);
      this.layerDownloaderProvider = DoubleCheck.provider(LayerDownloader_Factory.create(provideLayersRepositoryProvider, fileManagerProvider, fileDownloaderProvider, mozaBookLoggerProvider));
      // Receives a scheduler provider made by MbSchedulerProvider_Factory inline, not
      // providesMbSchedulerProvider as the extra manager and tool download manager do.
      this.layersDownloadManagerProvider = DoubleCheck.provider(LayersDownloadManager_Factory.create(layerDownloaderProvider, provideEventBusProvider, MbSchedulerProvider_Factory.create()));
      this.getBookLicensesUseCaseProvider = GetBookLicensesUseCase_Factory.create(loginRepositoryProvider, licensesRepositoryProvider);
      // Joins book data, downloaded-book data and licenses through an inline mapper, so it must
      // follow all three of those bindings.
      this.getBookUseCaseProvider = GetBookUseCase_Factory.create(booksRepositoryProvider, downloadedBooksRepositoryProvider, getBookLicensesUseCaseProvider, MbBookWithDownloadAndLicenseDataMapper_Factory.create());
      // Unscoped extra downloader; reuses the shared extras DAO and the FileDownloader provider.
      this.extraFileDownloaderProvider = ExtraFileDownloader_Factory.create(provideExtrasDaoProvider, apiConfigProvider, loginRepositoryProvider, fileManagerProvider, mozaBookLoggerProvider, fileDownloaderProvider);
      // The memoized ExtraManager takes eleven providers, so it sits after the tools, layers,
      // layers-download, book use case and extra downloader bindings.
      this.extraManagerProvider = DoubleCheck.provider(ExtraManager_Factory.create(provideContextProvider, provideExtrasDaoProvider, fileManagerProvider, toolsRepositoryProvider, provideLayersRepositoryProvider, layersDownloadManagerProvider, getBookUseCaseProvider, mozaBookLoggerProvider, provideEventBusProvider, providesMbSchedulerProvider, extraFileDownloaderProvider));
      // Like SearchManager and ToolManager below, this factory takes no inputs, and DoubleCheck
      // makes the result a single instance.
      this.updateWarningHelperProvider = DoubleCheck.provider(UpdateWarningHelper_Factory.create());
      // The local booklets source uses only last-request records; together with the remote source
      // over the booklets service, it feeds the memoized booklets repository.
      this.localBookletsDataSourceProvider = LocalBookletsDataSource_Factory.create(lastRequestsDaoProvider);
      this.bookletsServiceProvider = BookletsService_Factory.create(provideOkHttpClientProvider, apiConfigProvider, mozaBookRequestBuilderProvider, provideMoshiProvider, mozaWebApiProvider);
      this.remoteBookletsDataSourceProvider = DoubleCheck.provider(RemoteBookletsDataSource_Factory.create(bookletsServiceProvider));
      this.bookletsRepositoryProvider = DoubleCheck.provider(BookletsRepository_Factory.create(localBookletsDataSourceProvider, remoteBookletsDataSourceProvider, mozaBookLoggerProvider));
      // The app version check time, previous version and old 3D scenes flag all read the MozaBook
      // preferences provider and are memoized, so each preference object is created once.
      this.provideAppVersionCheckTimePrefProvider = DoubleCheck.provider(PreferencesModule_ProvideAppVersionCheckTimePrefFactory.create(preferencesModuleParam, provideMozaBookPreferencesProvider));
      this.providePreviousAppVersionPrefProvider = DoubleCheck.provider(PreferencesModule_ProvidePreviousAppVersionPrefFactory.create(preferencesModuleParam, provideMozaBookPreferencesProvider));
      this.provideOld3DScenesCheckedPreferenceProvider = DoubleCheck.provider(PreferencesModule_ProvideOld3DScenesCheckedPreferenceFactory.create(preferencesModuleParam, provideMozaBookPreferencesProvider));
      this.demoQrCodesRepositoryProvider = DoubleCheck.provider(DemoQrCodesRepository_Factory.create(fileManagerProvider));
      this.searchManagerProvider = DoubleCheck.provider(SearchManager_Factory.create());
      // Unscoped WorkManager provider, captured only by the delete-homework-notification use case
      // on the next statement.
      this.provideWorkManagerProvider = WorkerModule_ProvideWorkManagerFactory.create(workerModuleParam, provideContextProvider);
      this.provideDeleteHomeworkNotificationUseCaseProvider = DomainModule_ProvideDeleteHomeworkNotificationUseCaseFactory.create(domainModuleParam, provideWorkManagerProvider, homeworkNotificationsDaoProvider);
      // The saved filter, last open book code, delete and stop-download warnings and email
      // activation check time are unscoped and built from the user-preferences provider.
      this.provideSavedFilterPreferenceProvider = UserPreferencesModule_ProvideSavedFilterPreferenceFactory.create(userPreferencesModuleParam, provideUserPreferencesProvider);
      // Assigned after booksRepositoryProvider, so it captures the memoized repository rather than
      // an earlier value of that field.
      this.bidGroupsProvider = DoubleCheck.provider(BidGroupsProvider_Factory.create(booksRepositoryProvider));
      this.provideLastOpenBookCodeProvider = UserPreferencesModule_ProvideLastOpenBookCodeFactory.create(userPreferencesModuleParam, provideUserPreferencesProvider);
      this.provideDeleteWarningPreferenceProvider = UserPreferencesModule_ProvideDeleteWarningPreferenceFactory.create(userPreferencesModuleParam, provideUserPreferencesProvider);
      this.provideStopDownloadWarningPreferenceProvider = UserPreferencesModule_ProvideStopDownloadWarningPreferenceFactory.create(userPreferencesModuleParam, provideUserPreferencesProvider);
      // Unlike the user preferences nearby, the db-initialized flag comes from MozaBook
      // preferences and is memoized.
      this.provideDbInitializedPreferenceProvider = DoubleCheck.provider(PreferencesModule_ProvideDbInitializedPreferenceFactory.create(preferencesModuleParam, provideMozaBookPreferencesProvider));
      this.emailActivationCheckTimePreferenceProvider = UserPreferencesModule_EmailActivationCheckTimePreferenceFactory.create(userPreferencesModuleParam, provideUserPreferencesProvider);
      this.provideBookmarksDaoProvider = DoubleCheck.provider(DbModule_ProvideBookmarksDaoFactory.create(dbModuleParam, provideMozaBookDatabaseProvider));
      this.toolManagerProvider = DoubleCheck.provider(ToolManager_Factory.create());
      // Unscoped recently-viewed DAO over the shared database, captured only by the media library
      // repository.
      this.recentlyViewedMediaItemsDaoProvider = RecentlyViewedMediaItemsDao_Factory.create(provideMozaBookDatabaseProvider);
      // Memoized media library repository combining the web API, recently viewed items, login
      // state, tools repository and file manager.
      this.mediaLibraryRepositoryProvider = DoubleCheck.provider(MediaLibraryRepository_Factory.create(mozaWebApiProvider, recentlyViewedMediaItemsDaoProvider, loginRepositoryProvider, toolsRepositoryProvider, fileManagerProvider));
      // Unscoped tool downloader over ApiHelper and OkHttp; the tool download manager captures
      // both it and the separate FileDownloader provider.
      this.toolDownloaderProvider = ToolDownloader_Factory.create(apiHelperProvider, provideOkHttpClientProvider, fileManagerProvider);
      this.toolDownloadManagerProvider = DoubleCheck.provider(ToolDownloadManager_Factory.create(toolsRepositoryProvider, toolDownloaderProvider, fileManagerProvider, apiHelperProvider, fileDownloaderProvider, provideEventBusProvider, providesMbSchedulerProvider));
      // Region data: an unscoped remote source behind a memoized repository.
      this.remoteRegionRepositoryProvider = RemoteRegionRepository_Factory.create(mozaWebApiProvider);
      this.regionRepositoryProvider = DoubleCheck.provider(RegionRepository_Factory.create(remoteRegionRepositoryProvider));
      // One unscoped InstituteService provider is captured by both the region admin and institutes
      // repositories; since both are memoized, each builds its own service instance once.
      this.instituteServiceProvider = InstituteService_Factory.create(provideOkHttpClientProvider, mozaBookRequestBuilderProvider, apiConfigProvider, provideMoshiProvider, mozaWebApiProvider);
      this.regionAdminRepositoryProvider = DoubleCheck.provider(RegionAdminRepository_Factory.create(instituteServiceProvider));
      this.institutesRepositoryProvider = DoubleCheck.provider(InstitutesRepository_Factory.create(instituteServiceProvider));
    }
  }
}
