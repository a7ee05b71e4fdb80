/*
 * Builds the application-wide dependency graph with Dagger: initialize turns the module instances
 * and the application object into Provider fields, each of which yields one kind of object on
 * get(). Most providers are wrapped in DoubleCheck, so their object is created on first use and
 * then reused for the whole component. A few are left unwrapped and make a fresh object on every
 * call. Screens and services are reached through subcomponent factory providers that hand this
 * component to each new factory. Order inside initialize matters because each factory keeps the
 * providers it is given when it is created, and three DelegateFactory placeholders close the
 * dependency cycles between the HTTP client, the login repository and the logger.
 */
package eu.weldador.mozabook.di;
import android.content.Context;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import eu.weldador.mozabook.data.login.LocalLoginDataSource;
import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.data.login.LoginRepository_Factory;
import eu.weldador.mozabook.data.preferences.StringPreferenceType;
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
import eu.weldador.mozabook.di.modules.CoreModule_ProvideAppPropertiesFactory;
import eu.weldador.mozabook.di.modules.CoreModule_ProvideApplicationVersionFactory;
import eu.weldador.mozabook.di.modules.CoreModule_ProvideContextFactory;
import eu.weldador.mozabook.di.modules.CoreModule_ProvideDataParserFactory;
import eu.weldador.mozabook.di.modules.CoreModule_ProvideDeviceIdFactory;
import eu.weldador.mozabook.di.modules.CoreModule_ProvideEntryParserFactory;
import eu.weldador.mozabook.di.modules.CoreModule_ProvideEventBusFactory;
import eu.weldador.mozabook.di.modules.CoreModule_ProvideMbSessionIdFactory;
import eu.weldador.mozabook.di.modules.CoreModule_ProvidePackageManagerFactory;
import eu.weldador.mozabook.di.modules.CoreModule_ProvidePackageNameFactory;
import eu.weldador.mozabook.di.modules.CoreModule_ProvideUuidGeneratorFactory;
import eu.weldador.mozabook.di.modules.CoreModule_ProvidesMbSchedulerProviderFactory;
import eu.weldador.mozabook.di.modules.CurrentUserPreferencesModule;
import eu.weldador.mozabook.di.modules.CurrentUserPreferencesModule_LoginNamePreferenceFactory;
import eu.weldador.mozabook.di.modules.CurrentUserPreferencesModule_LoginTokenPreferenceFactory;
import eu.weldador.mozabook.di.modules.CurrentUserPreferencesModule_PhpSessionDataSourceFactory;
import eu.weldador.mozabook.di.modules.CurrentUserPreferencesModule_PhpSessionPreferenceFactory;
import eu.weldador.mozabook.di.modules.CurrentUserPreferencesModule_TokenDataSourceFactory;
import eu.weldador.mozabook.di.modules.DataModule;
import eu.weldador.mozabook.di.modules.DataModule_LocalLoginDataSourceFactory;
import eu.weldador.mozabook.di.modules.DataModule_RemoteLoginDataSourceFactory;
import eu.weldador.mozabook.di.modules.DbModule;
import eu.weldador.mozabook.di.modules.DomainModule;
import eu.weldador.mozabook.di.modules.JsonModule;
import eu.weldador.mozabook.di.modules.JsonModule_ProvideMoshiFactory;
import eu.weldador.mozabook.di.modules.LogInterceptorModule;
import eu.weldador.mozabook.di.modules.LogInterceptorModule_ProvideLogInterceptorFactory;
import eu.weldador.mozabook.di.modules.MozaBookPreferencesModule;
import eu.weldador.mozabook.di.modules.MozaBookPreferencesModule_ProvideAppUuidPreferenceFactory;
import eu.weldador.mozabook.di.modules.MozaBookPreferencesModule_ProvideSharedPreferencesFactory;
import eu.weldador.mozabook.di.modules.NetworkModule;
import eu.weldador.mozabook.di.modules.NetworkModule_ProgressInterceptorFactory;
import eu.weldador.mozabook.di.modules.NetworkModule_ProvideAddTokenToQueryParamsInterceptorFactory;
import eu.weldador.mozabook.di.modules.NetworkModule_ProvideGsonFactory;
import eu.weldador.mozabook.di.modules.NetworkModule_ProvideMozaBookIdInterceptorFactory;
import eu.weldador.mozabook.di.modules.NetworkModule_ProvideOkHttpClientFactory;
import eu.weldador.mozabook.di.modules.NetworkModule_ProvideUserAgentFactory;
import eu.weldador.mozabook.di.modules.NetworkModule_ProvidesBooleanTypeAdapterFactory;
import eu.weldador.mozabook.di.modules.PreferencesModule;
import eu.weldador.mozabook.di.modules.PreferencesModule_ProvideBaseUrlPrefFactory;
import eu.weldador.mozabook.di.modules.PreferencesModule_ProvideCountryCodePrefFactory;
import eu.weldador.mozabook.di.modules.PreferencesModule_ProvideDisabledWebDomainsPreferenceFactory;
import eu.weldador.mozabook.di.modules.PreferencesModule_ProvideDownloadUrlPrefFactory;
import eu.weldador.mozabook.di.modules.PreferencesModule_ProvideIsServerChangedPreferenceFactory;
import eu.weldador.mozabook.di.modules.PreferencesModule_ProvideMainUrlPrefFactory;
import eu.weldador.mozabook.di.modules.PreferencesModule_ProvideMozaBookPreferencesFactory;
import eu.weldador.mozabook.di.modules.PreferencesModule_ProvideServerIdPrefFactory;
import eu.weldador.mozabook.di.modules.PreferencesModule_ProvideServerPreferencesFactory;
import eu.weldador.mozabook.di.modules.PreferencesModule_ProvideSharedPreferencesFactory;
import eu.weldador.mozabook.di.modules.PreferencesModule_ProvideWebshopEnabledPreferenceFactory;
import eu.weldador.mozabook.di.modules.ServiceBuilder_BindClassworkService;
import eu.weldador.mozabook.di.modules.ServiceBuilder_BindDownloadService;
import eu.weldador.mozabook.di.modules.ServiceBuilder_BindToolService;
import eu.weldador.mozabook.di.modules.ServiceBuilder_BindToolUpdateService;
import eu.weldador.mozabook.di.modules.UserPreferencesModule;
import eu.weldador.mozabook.di.modules.WorkerModule;
import eu.weldador.mozabook.managers.FileManager;
import eu.weldador.mozabook.managers.FileManager_Factory;
import eu.weldador.mozabook.net.ApiConfig;
import eu.weldador.mozabook.net.ApiConfig_Factory;
import eu.weldador.mozabook.net.LogService;
import eu.weldador.mozabook.net.LogService_Factory;
import eu.weldador.mozabook.net.MozaWebApi_Factory;
import eu.weldador.mozabook.net.SessionCookieJar_Factory;
import eu.weldador.mozabook.utils.ContextProvider;
import eu.weldador.mozabook.utils.DeviceHelper;
import eu.weldador.mozabook.utils.DeviceHelper_Factory;
import eu.weldador.mozabook.utils.EventLogParser;
import eu.weldador.mozabook.utils.EventLogParser_Factory;
import eu.weldador.mozabook.utils.FileZipper;
import eu.weldador.mozabook.utils.FileZipper_Factory;
import eu.weldador.mozabook.utils.MozaBookLogger;
import eu.weldador.mozabook.utils.MozaBookLogger_Factory;
import eu.weldador.mozabook.utils.MozaBookRequestBuilder_Factory;
import eu.weldador.mozabook.utils.schedulers.MbSchedulerProvider_Factory;

/**
 * Acts as the outer holder for AppComponentImpl; the inner class is private, so outside code can
 * only use the graph through the AppComponent interface.
 */
public final class DaggerAppComponent {
  /**
   * Each Provider field is written by initialize and starts out null until then. Later factories
   * keep references to the providers they were given, so initialize must run before any field is
   * read, and running it again would leave those factories pointing at the earlier providers.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Every get() yields a new ActivateActivitySubcomponentFactory. The other subcomponent factory
     * fields follow the same pattern, one per screen or service, and none of them is wrapped in
     * DoubleCheck.
     */
    private Provider<ActivityBuilder_BindActivateActivity.ActivateActivitySubcomponent.Factory> activateActivitySubcomponentFactoryProvider;
    
    private Provider<ActivityBuilder_BindAddInstituteActivity.AddInstitutionActivitySubcomponent.Factory> addInstitutionActivitySubcomponentFactoryProvider;
    
    private Provider<ActivityBuilder_BindAlertDialogActivity.AlertDialogActivitySubcomponent.Factory> alertDialogActivitySubcomponentFactoryProvider;
    
    /**
     * Memoized, so ApiConfig is built once from the combined server preferences, and the web API,
     * the request path and LogService all share that single instance.
     */
    private Provider<ApiConfig> apiConfigProvider;
    
    /**
     * Wraps the exact ContextProvider passed to initialize. It is the root from which the Android
     * Context, and through it most other bindings here, are derived.
     */
    private Provider<ContextProvider> applicationProvider;
    
    private Provider<ActivityBuilder_BindBookletActivity.BookletActivitySubcomponent.Factory> bookletActivitySubcomponentFactoryProvider;
    
    private Provider<ActivityBuilder_BindBookletInfoActivity.BookletInfoActivitySubcomponent.Factory> bookletInfoActivitySubcomponentFactoryProvider;
    
    private Provider<ActivityBuilder_BindChangePasswordActivity.ChangePasswordActivitySubcomponent.Factory> changePasswordActivitySubcomponentFactoryProvider;
    
    private Provider<ActivityBuilder_BindClassworkJoinActivity.ClassworkJoinActivitySubcomponent.Factory> classworkJoinActivitySubcomponentFactoryProvider;
    
    /**
     * Service subcomponent factory. Services get their factory type from a ServiceBuilder module
     * rather than an ActivityBuilder one, but are created the same way as screens.
     */
    private Provider<ServiceBuilder_BindClassworkService.ClassworkServiceSubcomponent.Factory> classworkServiceSubcomponentFactoryProvider;
    
    private Provider<ActivityBuilder_BindContentActivity.ContentActivitySubcomponent.Factory> contentActivitySubcomponentFactoryProvider;
    
    private Provider<ActivityBuilder_BindContentViewerActivity.ContentViewerActivitySubcomponent.Factory> contentViewerActivitySubcomponentFactoryProvider;
    
    /**
     * A single DeviceHelper built from the application Context; the user-agent provider, the web
     * API and the logger all receive this same provider.
     */
    private Provider<DeviceHelper> deviceHelperProvider;
    
    private Provider<ActivityBuilder_BindDeviceLicenceActivity.DeviceLicenceActivitySubcomponent.Factory> deviceLicenceActivitySubcomponentFactoryProvider;
    
    private Provider<ActivityBuilder_BindDocumentSelectorActivity.DocumentSelectorActivitySubcomponent.Factory> documentSelectorActivitySubcomponentFactoryProvider;
    
    private Provider<ServiceBuilder_BindDownloadService.DownloadServiceSubcomponent.Factory> downloadServiceSubcomponentFactoryProvider;
    
    private Provider<ActivityBuilder_BindDownloadedExtrasActivity.DownloadedExtrasActivitySubcomponent.Factory> downloadedExtrasActivitySubcomponentFactoryProvider;
    
    /**
     * Not memoized: every get() builds a new EventLogParser. Its entry parser and data parser
     * providers are not memoized either, so each parser gets its own pair.
     */
    private Provider<EventLogParser> eventLogParserProvider;
    
    private Provider<ActivityBuilder_BindFeedbackActivity.FeedbackActivitySubcomponent.Factory> feedbackActivitySubcomponentFactoryProvider;
    
    /**
     * A single FileManager built from the Context and the app properties; the logger receives this
     * same provider, so it works with the same instance as any other holder.
     */
    private Provider<FileManager> fileManagerProvider;
    
    /**
     * Memoized FileZipper with no dependencies, so its first get() needs nothing else from the
     * graph to be ready.
     */
    private Provider<FileZipper> fileZipperProvider;
    
    private Provider<ActivityBuilder_BindGalleryPagerActivity.GalleryPagerActivitySubcomponent.Factory> galleryPagerActivitySubcomponentFactoryProvider;
    
    private Provider<ActivityBuilder_BindHomeworkActivity.HomeworkActivitySubcomponent.Factory> homeworkActivitySubcomponentFactoryProvider;
    
    private Provider<ActivityBuilder_BindHomeworkExerciseActivity.HomeworkExerciseActivitySubcomponent.Factory> homeworkExerciseActivitySubcomponentFactoryProvider;
    
    private Provider<ActivityBuilder_BindHomeworkNotificationsActivity.HomeworkNotificationsActivitySubcomponent.Factory> homeworkNotificationsActivitySubcomponentFactoryProvider;
    
    private Provider<ActivityBuilder_BindHtml5AppActivity.Html5AppActivitySubcomponent.Factory> html5AppActivitySubcomponentFactoryProvider;
    
    private Provider<ActivityBuilder_BindImageGridActivity.ImageGridActivitySubcomponent.Factory> imageGridActivitySubcomponentFactoryProvider;
    
    private Provider<ActivityBuilder_BindImageViewerActivity.ImageViewerActivitySubcomponent.Factory> imageViewerActivitySubcomponentFactoryProvider;
    
    private Provider<ActivityBuilder_BindLocalImageViewerActivity.LocalImageViewerActivitySubcomponent.Factory> localImageViewerActivitySubcomponentFactoryProvider;
    
    /**
     * Built from the PreferencesModule shared preferences, the same store that backs the PHP
     * session, login name and login token preferences.
     */
    private Provider<LocalLoginDataSource> localLoginDataSourceProvider;
    
    /**
     * Unscoped: each get() creates a new LogService. All of them share the memoized HTTP client,
     * request builder, ApiConfig, Moshi and web API.
     */
    private Provider<LogService> logServiceProvider;
    
    private Provider<ActivityBuilder_BindLoginActivity.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;
    
    /**
     * Login name and login token both have the StringPreferenceType type, so the graph tells them
     * apart by their separate CurrentUserPreferencesModule provider methods and separate fields
     * rather than by type alone.
     */
    private Provider<StringPreferenceType> loginNamePreferenceProvider;
    
    /**
     * Holds a DelegateFactory rather than the real factory, because the repository depends on
     * itself through the logger. The real memoized factory is plugged into this placeholder near
     * the end of initialize.
     */
    private Provider<LoginRepository> loginRepositoryProvider;
    
    private Provider<StringPreferenceType> loginTokenPreferenceProvider;
    
    /**
     * Also a DelegateFactory placeholder. The logger needs the login repository and the HTTP
     * client needs the logger, so this provider must exist, still empty, before either of those
     * factories is created.
     */
    private Provider<MozaBookLogger> mozaBookLoggerProvider;
    
    /**
     * Memoized Context obtained from CoreModule and the application; nearly every Android-facing
     * binding in initialize reads from this one provider.
     */
    private Provider<Context> provideContextProvider;
    
    /**
     * Must run once, before any provider field is read, since every field starts null until this
     * method assigns it. The module parameters are the objects whose provide methods the factories
     * call, and the order of the assignments below follows the dependencies between bindings.
     */
    private void initialize(final AppModule appModuleParam, final CoreModule coreModuleParam,
        final CurrentUserPreferencesModule currentUserPreferencesModuleParam,
        final DataModule dataModuleParam, final DbModule dbModuleParam,
        final DomainModule domainModuleParam,
        final MozaBookPreferencesModule mozaBookPreferencesModuleParam,
        final NetworkModule networkModuleParam, final JsonModule jsonModuleParam,
        final PreferencesModule preferencesModuleParam,
        final UserPreferencesModule userPreferencesModuleParam,
        final ClassworkPreferencesModule classworkPreferencesModuleParam,
        final WorkerModule workerModuleParam,
        final LogInterceptorModule logInterceptorModuleParam,
        final ContextProvider applicationParam) {
      // The screen and service providers come first because they depend on nothing but this
      // component. Each get() returns a new factory bound to appComponentImpl, so no subcomponent
      // is built until a factory is actually requested.
      this.contentActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindContentActivity.ContentActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindContentActivity.ContentActivitySubcomponent.Factory get() {
          // Passing the enclosing component is what lets the new subcomponent draw on the bindings
          // declared in this class instead of constructing its own copies.
          return new ContentActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.bookletInfoActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindBookletInfoActivity.BookletInfoActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindBookletInfoActivity.BookletInfoActivitySubcomponent.Factory get(
            ) {
          return new BookletInfoActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.splashActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.Factory get() {
          return new SplashActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.updateActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindUpdateActivity.UpdateActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindUpdateActivity.UpdateActivitySubcomponent.Factory get() {
          return new UpdateActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Like every entry in this block, the login-screen factory is created lazily, only when this
      // provider's get() is called.
      this.loginActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindLoginActivity.LoginActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindLoginActivity.LoginActivitySubcomponent.Factory get() {
          return new LoginActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.toolsListActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindToolsListActivity.ToolsListActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindToolsListActivity.ToolsListActivitySubcomponent.Factory get(
            ) {
          return new ToolsListActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.documentSelectorActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindDocumentSelectorActivity.DocumentSelectorActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindDocumentSelectorActivity.DocumentSelectorActivitySubcomponent.Factory get(
            ) {
          return new DocumentSelectorActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.pdfBookActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindPdfBookActivity.PdfBookActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindPdfBookActivity.PdfBookActivitySubcomponent.Factory get() {
          return new PdfBookActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.bookletActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindBookletActivity.BookletActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindBookletActivity.BookletActivitySubcomponent.Factory get() {
          return new BookletActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.mozaBookSettingsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindMozaBookSettingsActivity.MozaBookSettingsActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindMozaBookSettingsActivity.MozaBookSettingsActivitySubcomponent.Factory get(
            ) {
          return new MozaBookSettingsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.homeworkActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindHomeworkActivity.HomeworkActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindHomeworkActivity.HomeworkActivitySubcomponent.Factory get(
            ) {
          return new HomeworkActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.homeworkExerciseActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindHomeworkExerciseActivity.HomeworkExerciseActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindHomeworkExerciseActivity.HomeworkExerciseActivitySubcomponent.Factory get(
            ) {
          return new HomeworkExerciseActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.classworkJoinActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindClassworkJoinActivity.ClassworkJoinActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindClassworkJoinActivity.ClassworkJoinActivitySubcomponent.Factory get(
            ) {
          return new ClassworkJoinActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.settingsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindSettingsActivity.SettingsActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindSettingsActivity.SettingsActivitySubcomponent.Factory get() {
          return new SettingsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.alertDialogActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindAlertDialogActivity.AlertDialogActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindAlertDialogActivity.AlertDialogActivitySubcomponent.Factory get(
            ) {
          return new AlertDialogActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.toolActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindToolActivity.ToolActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindToolActivity.ToolActivitySubcomponent.Factory get() {
          return new ToolActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.mediaPlayerActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindMediaPlayerActivity.MediaPlayerActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindMediaPlayerActivity.MediaPlayerActivitySubcomponent.Factory get(
            ) {
          return new MediaPlayerActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.activateActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindActivateActivity.ActivateActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindActivateActivity.ActivateActivitySubcomponent.Factory get() {
          return new ActivateActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.imageGridActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindImageGridActivity.ImageGridActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindImageGridActivity.ImageGridActivitySubcomponent.Factory get(
            ) {
          return new ImageGridActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.galleryPagerActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindGalleryPagerActivity.GalleryPagerActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindGalleryPagerActivity.GalleryPagerActivitySubcomponent.Factory get(
            ) {
          return new GalleryPagerActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.imageViewerActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindImageViewerActivity.ImageViewerActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindImageViewerActivity.ImageViewerActivitySubcomponent.Factory get(
            ) {
          return new ImageViewerActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.localImageViewerActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindLocalImageViewerActivity.LocalImageViewerActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindLocalImageViewerActivity.LocalImageViewerActivitySubcomponent.Factory get(
            ) {
          return new LocalImageViewerActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.onlineImageViewerActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindOnlineImageViewerActivity.OnlineImageViewerActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindOnlineImageViewerActivity.OnlineImageViewerActivitySubcomponent.Factory get(
            ) {
          return new OnlineImageViewerActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.changePasswordActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindChangePasswordActivity.ChangePasswordActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindChangePasswordActivity.ChangePasswordActivitySubcomponent.Factory get(
            ) {
          return new ChangePasswordActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.qrReaderActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindQrReaderActivity.QrReaderActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindQrReaderActivity.QrReaderActivitySubcomponent.Factory get() {
          return new QrReaderActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.feedbackActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindFeedbackActivity.FeedbackActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindFeedbackActivity.FeedbackActivitySubcomponent.Factory get() {
          return new FeedbackActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.deviceLicenceActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindDeviceLicenceActivity.DeviceLicenceActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindDeviceLicenceActivity.DeviceLicenceActivitySubcomponent.Factory get(
            ) {
          return new DeviceLicenceActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.webViewActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindWebViewActivity.WebViewActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindWebViewActivity.WebViewActivitySubcomponent.Factory get() {
          return new WebViewActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.html5AppActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindHtml5AppActivity.Html5AppActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindHtml5AppActivity.Html5AppActivitySubcomponent.Factory get() {
          return new Html5AppActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.pdfViewerActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindPdfViewerActivity.PdfViewerActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindPdfViewerActivity.PdfViewerActivitySubcomponent.Factory get() {
          return new PdfViewerActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.searchActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindSearchActivity.SearchActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindSearchActivity.SearchActivitySubcomponent.Factory get() {
          return new SearchActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.mediaLibraryActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindMediaLibraryActivity.MediaLibraryActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindMediaLibraryActivity.MediaLibraryActivitySubcomponent.Factory get(
            ) {
          return new MediaLibraryActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.voteActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindVoteActivity.VoteActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindVoteActivity.VoteActivitySubcomponent.Factory get() {
          return new VoteActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.downloadedExtrasActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindDownloadedExtrasActivity.DownloadedExtrasActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindDownloadedExtrasActivity.DownloadedExtrasActivitySubcomponent.Factory get(
            ) {
          return new DownloadedExtrasActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // The subcomponent is named LogsActivitySubcomponent although its module is
      // ActivityBuilder_BindClassworkLogActivity, so search by either name when changing how this
      // screen is injected.
      this.logsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindClassworkLogActivity.LogsActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindClassworkLogActivity.LogsActivitySubcomponent.Factory get(
            ) {
          return new LogsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.searchInstitutionActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindSearchInstituteActivity.SearchInstitutionActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindSearchInstituteActivity.SearchInstitutionActivitySubcomponent.Factory get(
            ) {
          return new SearchInstitutionActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.addInstitutionActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindAddInstituteActivity.AddInstitutionActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindAddInstituteActivity.AddInstitutionActivitySubcomponent.Factory get(
            ) {
          return new AddInstitutionActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.contentViewerActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindContentViewerActivity.ContentViewerActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindContentViewerActivity.ContentViewerActivitySubcomponent.Factory get(
            ) {
          return new ContentViewerActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.warningActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindWarningActivity.WarningActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindWarningActivity.WarningActivitySubcomponent.Factory get() {
          return new WarningActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.homeworkNotificationsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindHomeworkNotificationsActivity.HomeworkNotificationsActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindHomeworkNotificationsActivity.HomeworkNotificationsActivitySubcomponent.Factory get(
            ) {
          return new HomeworkNotificationsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Service subcomponent factories start here. They mirror the screen entries above, so a new
      // service needs its own entry in this block and its own field.
      this.downloadServiceSubcomponentFactoryProvider = new Provider<ServiceBuilder_BindDownloadService.DownloadServiceSubcomponent.Factory>() {
        @Override
        public ServiceBuilder_BindDownloadService.DownloadServiceSubcomponent.Factory get() {
          return new DownloadServiceSubcomponentFactory(appComponentImpl);
        }
      };
      this.toolsServiceSubcomponentFactoryProvider = new Provider<ServiceBuilder_BindToolService.ToolsServiceSubcomponent.Factory>() {
        @Override
        public ServiceBuilder_BindToolService.ToolsServiceSubcomponent.Factory get() {
          return new ToolsServiceSubcomponentFactory(appComponentImpl);
        }
      };
      this.classworkServiceSubcomponentFactoryProvider = new Provider<ServiceBuilder_BindClassworkService.ClassworkServiceSubcomponent.Factory>() {
        @Override
        public ServiceBuilder_BindClassworkService.ClassworkServiceSubcomponent.Factory get() {
          return new ClassworkServiceSubcomponentFactory(appComponentImpl);
        }
      };
      // Last of the subcomponent factory providers; everything after this builds the shared
      // singleton graph that those subcomponents rely on.
      this.toolsUpdateServiceSubcomponentFactoryProvider = new Provider<ServiceBuilder_BindToolUpdateService.ToolsUpdateServiceSubcomponent.Factory>() {
        @Override
        public ServiceBuilder_BindToolUpdateService.ToolsUpdateServiceSubcomponent.Factory get(
            ) {
          return new ToolsUpdateServiceSubcomponentFactory(appComponentImpl);
        }
      };
      // InstanceFactory wraps the already-built application object, so get() always returns that
      // same instance and needs no DoubleCheck around it.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      // DoubleCheck memoizes with double-checked locking. The first get() from any thread calls
      // the module once, and every later call returns the cached Context. The same wrapper is used
      // on most of the lines below.
      this.provideContextProvider = DoubleCheck.provider(CoreModule_ProvideContextFactory.create(coreModuleParam, applicationProvider));
      // App properties need the Context, which is why this line must follow the Context provider.
      // A factory given a field that is still null would keep that null provider.
      this.provideAppPropertiesProvider = DoubleCheck.provider(CoreModule_ProvideAppPropertiesFactory.create(coreModuleParam, provideContextProvider));
      // FileManager is one of the logger's inputs, so it must exist before the logger's real
      // factory is set near the end of this method.
      this.fileManagerProvider = DoubleCheck.provider(FileManager_Factory.create(provideContextProvider, provideAppPropertiesProvider));
      this.providePackageManagerProvider = DoubleCheck.provider(CoreModule_ProvidePackageManagerFactory.create(coreModuleParam, provideContextProvider));
      this.providePackageNameProvider = DoubleCheck.provider(CoreModule_ProvidePackageNameFactory.create(coreModuleParam, provideContextProvider));
      // The version is derived from the package manager and package name, both memoized, so the
      // lookup happens at most once per component. The user agent, the request builder and the
      // logger all receive this one provider.
      this.provideApplicationVersionProvider = DoubleCheck.provider(CoreModule_ProvideApplicationVersionFactory.create(coreModuleParam, providePackageManagerProvider, providePackageNameProvider));
      this.deviceHelperProvider = DoubleCheck.provider(DeviceHelper_Factory.create(provideContextProvider));
      // The user agent is not memoized: each get() asks NetworkModule to rebuild it from the
      // cached version and DeviceHelper. Its consumer here is the memoized HTTP client, so it is
      // read when that client is first built.
      this.provideUserAgentProvider = NetworkModule_ProvideUserAgentFactory.create(networkModuleParam, provideApplicationVersionProvider, deviceHelperProvider);
      // This SharedPreferences comes from PreferencesModule and backs the session, login name,
      // login token and local login data. It is a separate binding from
      // provideSharedPreferencesProvider2 and provideMozaBookPreferencesProvider.
      this.provideSharedPreferencesProvider = DoubleCheck.provider(PreferencesModule_ProvideSharedPreferencesFactory.create(preferencesModuleParam, provideContextProvider));
      // The PHP session preference feeds the session data source on the next line. That data
      // source has three consumers: the token-to-query interceptor, the session cookie jar and the
      // remote login data source.
      this.phpSessionPreferenceProvider = DoubleCheck.provider(CurrentUserPreferencesModule_PhpSessionPreferenceFactory.create(currentUserPreferencesModuleParam, provideSharedPreferencesProvider));
      this.phpSessionDataSourceProvider = DoubleCheck.provider(CurrentUserPreferencesModule_PhpSessionDataSourceFactory.create(currentUserPreferencesModuleParam, phpSessionPreferenceProvider));
      // The interceptor depends only on the session data source, so it can be built before the
      // HTTP client that receives it.
      this.provideAddTokenToQueryParamsInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideAddTokenToQueryParamsInterceptorFactory.create(networkModuleParam, phpSessionDataSourceProvider));
      // Second SharedPreferences binding, from MozaBookPreferencesModule. The numeric suffix only
      // keeps this field apart from the one built from PreferencesModule.
      this.provideSharedPreferencesProvider2 = DoubleCheck.provider(MozaBookPreferencesModule_ProvideSharedPreferencesFactory.create(mozaBookPreferencesModuleParam, provideContextProvider));
      // One UUID generator per component. It feeds both the app UUID preference and the session id
      // below.
      this.provideUuidGeneratorProvider = DoubleCheck.provider(CoreModule_ProvideUuidGeneratorFactory.create(coreModuleParam));
      // The app UUID preference is backed by the second preferences store and receives the
      // generator alongside it. The id interceptor, the request builder and the logger all share
      // this single memoized preference.
      this.provideAppUuidPreferenceProvider = DoubleCheck.provider(MozaBookPreferencesModule_ProvideAppUuidPreferenceFactory.create(mozaBookPreferencesModuleParam, provideSharedPreferencesProvider2, provideUuidGeneratorProvider));
      this.provideMozaBookIdInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideMozaBookIdInterceptorFactory.create(networkModuleParam, provideAppUuidPreferenceProvider));
      // The log interceptor needs nothing from the graph besides its module, so its position only
      // has to precede the HTTP client's delegate.
      this.provideLogInterceptorProvider = DoubleCheck.provider(LogInterceptorModule_ProvideLogInterceptorFactory.create(logInterceptorModuleParam));
      // The event bus is a per-component singleton, so the progress interceptor and any other
      // holder of this provider share the same bus object.
      this.provideEventBusProvider = DoubleCheck.provider(CoreModule_ProvideEventBusFactory.create(coreModuleParam));
      this.progressInterceptorProvider = DoubleCheck.provider(NetworkModule_ProgressInterceptorFactory.create(networkModuleParam, provideEventBusProvider));
      // Third preferences binding, also from PreferencesModule. The eight server-related
      // preferences on the next lines all read from it.
      this.provideMozaBookPreferencesProvider = DoubleCheck.provider(PreferencesModule_ProvideMozaBookPreferencesFactory.create(preferencesModuleParam, provideContextProvider));
      this.provideServerIdPrefProvider = DoubleCheck.provider(PreferencesModule_ProvideServerIdPrefFactory.create(preferencesModuleParam, provideMozaBookPreferencesProvider));
      this.provideBaseUrlPrefProvider = DoubleCheck.provider(PreferencesModule_ProvideBaseUrlPrefFactory.create(preferencesModuleParam, provideMozaBookPreferencesProvider));
      this.provideMainUrlPrefProvider = DoubleCheck.provider(PreferencesModule_ProvideMainUrlPrefFactory.create(preferencesModuleParam, provideMozaBookPreferencesProvider));
      this.provideDownloadUrlPrefProvider = DoubleCheck.provider(PreferencesModule_ProvideDownloadUrlPrefFactory.create(preferencesModuleParam, provideMozaBookPreferencesProvider));
      this.provideCountryCodePrefProvider = DoubleCheck.provider(PreferencesModule_ProvideCountryCodePrefFactory.create(preferencesModuleParam, provideMozaBookPreferencesProvider));
      this.provideWebshopEnabledPreferenceProvider = DoubleCheck.provider(PreferencesModule_ProvideWebshopEnabledPreferenceFactory.create(preferencesModuleParam, provideMozaBookPreferencesProvider));
      this.provideDisabledWebDomainsPreferenceProvider = DoubleCheck.provider(PreferencesModule_ProvideDisabledWebDomainsPreferenceFactory.create(preferencesModuleParam, provideMozaBookPreferencesProvider));
      this.provideIsServerChangedPreferenceProvider = DoubleCheck.provider(PreferencesModule_ProvideIsServerChangedPreferenceFactory.create(preferencesModuleParam, provideMozaBookPreferencesProvider));
      // Combines the eight preferences above into one server preferences object. ApiConfig and the
      // HTTP client both take this provider, so all nine providers must be assigned first.
      this.provideServerPreferencesProvider = DoubleCheck.provider(PreferencesModule_ProvideServerPreferencesFactory.create(preferencesModuleParam, provideServerIdPrefProvider, provideBaseUrlPrefProvider, provideMainUrlPrefProvider, provideDownloadUrlPrefProvider, provideCountryCodePrefProvider, provideWebshopEnabledPreferenceProvider, provideDisabledWebDomainsPreferenceProvider, provideIsServerChangedPreferenceProvider));
      // Unscoped, so a new cookie jar is built each time its get() is called; every such jar
      // receives the same memoized session data source.
      this.sessionCookieJarProvider = SessionCookieJar_Factory.create(phpSessionDataSourceProvider);
      // The device id is derived once from the Context and then reused by the request builder and
      // the logger.
      this.provideDeviceIdProvider = DoubleCheck.provider(CoreModule_ProvideDeviceIdFactory.create(coreModuleParam, provideContextProvider));
      // The session id is memoized, so every consumer within this component sees one value until a
      // new component is built.
      this.provideMbSessionIdProvider = DoubleCheck.provider(CoreModule_ProvideMbSessionIdFactory.create(coreModuleParam, provideUuidGeneratorProvider));
      // Built on the first preferences store. It is the local half of the login repository
      // assembled further down.
      this.localLoginDataSourceProvider = DoubleCheck.provider(DataModule_LocalLoginDataSourceFactory.create(dataModuleParam, provideSharedPreferencesProvider));
      // Placeholder for the HTTP client. The web API must be built with the client's provider
      // before the client's real factory exists, because the client needs the logger, the logger
      // needs the login repository, and the repository needs the remote data source built on the
      // web API.
      this.provideOkHttpClientProvider = new DelegateFactory<>();
      this.providesBooleanTypeAdapterProvider = DoubleCheck.provider(NetworkModule_ProvidesBooleanTypeAdapterFactory.create(networkModuleParam));
      // Gson is configured with the boolean type adapter, which is why the adapter provider is
      // created on the line before.
      this.provideGsonProvider = DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(networkModuleParam, providesBooleanTypeAdapterProvider));
      // Second placeholder, kept in a local as well as the field, so the request builder on the
      // next lines and the later setDelegate call refer to the same DelegateFactory object.
      DelegateFactory<LoginRepository> builder2 = new DelegateFactory<>();
      this.loginRepositoryProvider = builder2;
      // The request builder takes the still-empty repository placeholder. This works only as long
      // as it calls get() after setDelegate runs below, since reading a DelegateFactory with no
      // delegate fails.
      this.mozaBookRequestBuilderProvider = DoubleCheck.provider(MozaBookRequestBuilder_Factory.create(builder2, provideDeviceIdProvider, provideMbSessionIdProvider, provideAppUuidPreferenceProvider, provideApplicationVersionProvider));
      this.apiConfigProvider = DoubleCheck.provider(ApiConfig_Factory.create(provideServerPreferencesProvider));
      // Moshi is built independently of Gson. The web API and LogService receive both parsers.
      this.provideMoshiProvider = DoubleCheck.provider(JsonModule_ProvideMoshiFactory.create(jsonModuleParam));
      // The web API receives the HTTP client placeholder, not a client, so constructing the API
      // does not force the client. The placeholder resolves once its delegate is set at the end of
      // the cycle.
      this.mozaWebApiProvider = DoubleCheck.provider(MozaWebApi_Factory.create(provideOkHttpClientProvider, provideGsonProvider, mozaBookRequestBuilderProvider, apiConfigProvider, deviceHelperProvider, provideMoshiProvider));
      this.loginNamePreferenceProvider = DoubleCheck.provider(CurrentUserPreferencesModule_LoginNamePreferenceFactory.create(currentUserPreferencesModuleParam, provideSharedPreferencesProvider));
      this.loginTokenPreferenceProvider = DoubleCheck.provider(CurrentUserPreferencesModule_LoginTokenPreferenceFactory.create(currentUserPreferencesModuleParam, provideSharedPreferencesProvider));
      // Login name and login token are separate preferences in the same store, combined here into
      // one token data source.
      this.tokenDataSourceProvider = DoubleCheck.provider(CurrentUserPreferencesModule_TokenDataSourceFactory.create(currentUserPreferencesModuleParam, loginNamePreferenceProvider, loginTokenPreferenceProvider));
      // The remote login data source needs the web API, the token data and the PHP session, which
      // is why it sits after all three and before the repository delegate is set.
      this.remoteLoginDataSourceProvider = DoubleCheck.provider(DataModule_RemoteLoginDataSourceFactory.create(dataModuleParam, mozaWebApiProvider, tokenDataSourceProvider, phpSessionDataSourceProvider));
      // Third placeholder. The logger and the repository need each other, so the logger's provider
      // must exist, empty, before the repository factory is created.
      DelegateFactory<MozaBookLogger> builder3 = new DelegateFactory<>();
      this.mozaBookLoggerProvider = builder3;
      // Closes the repository cycle. The real factory is memoized with DoubleCheck and installed
      // in the placeholder, so the request builder, the logger and any other holder of
      // loginRepositoryProvider all get one repository. A DelegateFactory accepts its delegate
      // only once.
      DelegateFactory.setDelegate(loginRepositoryProvider, DoubleCheck.provider(LoginRepository_Factory.create(localLoginDataSourceProvider, remoteLoginDataSourceProvider, builder3)));
      // The scheduler provider wraps a fresh MbSchedulerProvider factory through CoreModule. The
      // logger receives it, so it must be assigned before the logger's delegate is set.
      this.providesMbSchedulerProvider = DoubleCheck.provider(CoreModule_ProvidesMbSchedulerProviderFactory.create(coreModuleParam, MbSchedulerProvider_Factory.create()));
      // Closes the logger cycle. The logger receives loginRepositoryProvider, which is filled by
      // now, and all its other inputs are already memoized.
      DelegateFactory.setDelegate(mozaBookLoggerProvider, DoubleCheck.provider(MozaBookLogger_Factory.create(fileManagerProvider, provideAppUuidPreferenceProvider, provideDeviceIdProvider, provideMbSessionIdProvider, provideApplicationVersionProvider, deviceHelperProvider, loginRepositoryProvider, providesMbSchedulerProvider)));
      // Closes the HTTP client cycle last, because it needs the logger placeholder and every
      // interceptor. From here on every placeholder has a delegate. For example, a get() on
      // mozaWebApiProvider builds the API with this placeholder, and a later get() on the client
      // pulls the logger, then the repository, then the already cached API.
      DelegateFactory.setDelegate(provideOkHttpClientProvider, DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, provideUserAgentProvider, provideAddTokenToQueryParamsInterceptorProvider, provideMozaBookIdInterceptorProvider, provideLogInterceptorProvider, progressInterceptorProvider, provideServerPreferencesProvider, sessionCookieJarProvider, mozaBookLoggerProvider)));
      // Unscoped LogService factory, placed after the client delegate so every input it holds is
      // already usable.
      this.logServiceProvider = LogService_Factory.create(provideOkHttpClientProvider, mozaBookRequestBuilderProvider, apiConfigProvider, provideMoshiProvider, mozaWebApiProvider);
      // FileZipper has no inputs, so its position here is free of ordering constraints.
      this.fileZipperProvider = DoubleCheck.provider(FileZipper_Factory.create());
      // The entry and data parsers are unscoped, so each EventLogParser built by the next line
      // receives new instances of both.
      this.provideEntryParserProvider = CoreModule_ProvideEntryParserFactory.create(coreModuleParam);
      this.provideDataParserProvider = CoreModule_ProvideDataParserFactory.create(coreModuleParam);
      // Last binding in initialize. Nothing else here depends on it, so it can follow everything
      // else.
      this.eventLogParserProvider = EventLogParser_Factory.create(provideEntryParserProvider, provideDataParserProvider);
    }
  }
}
