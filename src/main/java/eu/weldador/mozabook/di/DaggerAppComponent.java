/*
 * Wires dependencies into several activities and services. Each nested factory takes one target,
 * rejects null, and returns a subcomponent that keeps only a reference to the shared
 * AppComponentImpl. Calling inject on that subcomponent writes every dependency into the target
 * through the matching MembersInjector helpers. Objects come from providers on AppComponentImpl,
 * while use cases and presenters are built fresh inside the subcomponent on every call. The needed
 * order is factory create, then inject, before the target touches any injected field;
 * AppComponentImpl is the only state the subcomponents share.
 */
package eu.weldador.mozabook.di;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.WorkManager;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.squareup.moshi.Moshi;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import eu.weldador.mozabook.data.BookmarksRepository;
import eu.weldador.mozabook.data.ExtrasRepository;
import eu.weldador.mozabook.data.ExtrasRepository_Factory;
import eu.weldador.mozabook.data.LocalBooksRepository;
import eu.weldador.mozabook.data.UserRepository;
import eu.weldador.mozabook.data.UserRepository_Factory;
import eu.weldador.mozabook.data.VersionInfo;
import eu.weldador.mozabook.data.booklets.BookletsRepository;
import eu.weldador.mozabook.data.booklets.BookletsRepository_Factory;
import eu.weldador.mozabook.data.booklets.LocalBookletsDataSource;
import eu.weldador.mozabook.data.booklets.LocalBookletsDataSource_Factory;
import eu.weldador.mozabook.data.booklets.RemoteBookletsDataSource;
import eu.weldador.mozabook.data.booklets.RemoteBookletsDataSource_Factory;
import eu.weldador.mozabook.data.books.BidGroupsProvider;
import eu.weldador.mozabook.data.books.BidGroupsProvider_Factory;
import eu.weldador.mozabook.data.books.BooksRepository;
import eu.weldador.mozabook.data.books.BooksRepository_Factory;
import eu.weldador.mozabook.data.books.GuidesRepository;
import eu.weldador.mozabook.data.books.LocalBooksDataSource;
import eu.weldador.mozabook.data.books.LocalBooksDataSource_Factory;
import eu.weldador.mozabook.data.books.RemoteBooksDataSource;
import eu.weldador.mozabook.data.books.RemoteBooksDataSource_Factory;
import eu.weldador.mozabook.data.classwork.ClassworkServerPreferences;
import eu.weldador.mozabook.data.classwork.ClassworkServerPreferences_Factory;
import eu.weldador.mozabook.data.demoqrpages.DemoQrCodesRepository;
import eu.weldador.mozabook.data.demoqrpages.DemoQrCodesRepository_Factory;
import eu.weldador.mozabook.data.downloadedbooks.DownloadedBooksRepository;
import eu.weldador.mozabook.data.downloadedbooks.DownloadedBooksRepository_Factory;
import eu.weldador.mozabook.data.downloadedbooks.LocalDownloadedBooksDataSource;
import eu.weldador.mozabook.data.downloadedbooks.LocalDownloadedBooksDataSource_Factory;
import eu.weldador.mozabook.data.filters.FiltersRepository;
import eu.weldador.mozabook.data.filters.LocalFiltersDataSource;
import eu.weldador.mozabook.data.homework.HomeworkRepository;
import eu.weldador.mozabook.data.homework.HomeworkRepository_Factory;
import eu.weldador.mozabook.data.institutes.InstitutesRepository;
import eu.weldador.mozabook.data.institutes.InstitutesRepository_Factory;
import eu.weldador.mozabook.data.layers.ActiveLayersDataSource;
import eu.weldador.mozabook.data.layers.ActiveLayersDataSource_Factory;
import eu.weldador.mozabook.data.layers.LayersRepository;
import eu.weldador.mozabook.data.layers.LocalLayersDataSource;
import eu.weldador.mozabook.data.layers.RemoteLayersDataSource;
import eu.weldador.mozabook.data.licenses.LicensesRepository;
import eu.weldador.mozabook.data.licenses.LicensesRepository_Factory;
import eu.weldador.mozabook.data.licenses.RemoteLicenseDataSource;
import eu.weldador.mozabook.data.licenses.RemoteLicenseDataSource_Factory;
import eu.weldador.mozabook.data.log.LogEndpointsRepository;
import eu.weldador.mozabook.data.log.LogEndpointsRepository_Factory;
import eu.weldador.mozabook.data.login.AuthTokenLocalDataSource;
import eu.weldador.mozabook.data.login.LocalLoginDataSource;
import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.data.login.LoginRepository_Factory;
import eu.weldador.mozabook.data.login.PhpSessionLocalDataSource;
import eu.weldador.mozabook.data.login.PhpSessionRemoteDataSource;
import eu.weldador.mozabook.data.login.RemoteLoginDataSource;
import eu.weldador.mozabook.data.mappers.MbBookWithDownloadAndLicenseDataMapper;
import eu.weldador.mozabook.data.mappers.MbBookWithDownloadAndLicenseDataMapper_Factory;
import eu.weldador.mozabook.data.mappers.MbBookletMapper;
import eu.weldador.mozabook.data.mappers.MwBookToMbBookMapper;
import eu.weldador.mozabook.data.mappers.MwBookToMbBookMapper_Factory;
import eu.weldador.mozabook.data.medialibrary.MediaLibraryRepository;
import eu.weldador.mozabook.data.medialibrary.MediaLibraryRepository_Factory;
import eu.weldador.mozabook.data.preferences.BooleanPreference;
import eu.weldador.mozabook.data.preferences.BooleanPreferenceType;
import eu.weldador.mozabook.data.preferences.IntPreference;
import eu.weldador.mozabook.data.preferences.IntPreferenceType;
import eu.weldador.mozabook.data.preferences.ServerPreferences;
import eu.weldador.mozabook.data.preferences.StringPreference;
import eu.weldador.mozabook.data.preferences.StringPreferenceType;
import eu.weldador.mozabook.data.properties.AppProperties;
import eu.weldador.mozabook.data.publications.PageHelper;
import eu.weldador.mozabook.data.publications.UpdateWarningHelper;
import eu.weldador.mozabook.data.publications.UpdateWarningHelper_Factory;
import eu.weldador.mozabook.data.region.RegionRepository;
import eu.weldador.mozabook.data.region.RegionRepository_Factory;
import eu.weldador.mozabook.data.region.RemoteRegionRepository;
import eu.weldador.mozabook.data.region.RemoteRegionRepository_Factory;
import eu.weldador.mozabook.data.regionadmin.RegionAdminRepository;
import eu.weldador.mozabook.data.regionadmin.RegionAdminRepository_Factory;
import eu.weldador.mozabook.data.registration.RegistrationRepository;
import eu.weldador.mozabook.data.tools.LocalToolsDataSource;
import eu.weldador.mozabook.data.tools.LocalToolsDataSource_Factory;
import eu.weldador.mozabook.data.tools.RemoteToolsDataSource;
import eu.weldador.mozabook.data.tools.RemoteToolsDataSource_Factory;
import eu.weldador.mozabook.data.tools.ToolsRepository;
import eu.weldador.mozabook.data.tools.ToolsRepository_Factory;
import eu.weldador.mozabook.database.ActiveLayersDao;
import eu.weldador.mozabook.database.ActiveLayersDao_Factory;
import eu.weldador.mozabook.database.BookmarksDao;
import eu.weldador.mozabook.database.DocumentDao;
import eu.weldador.mozabook.database.DownloadedBooksDao;
import eu.weldador.mozabook.database.DownloadedBooksDao_Factory;
import eu.weldador.mozabook.database.ExtrasDao;
import eu.weldador.mozabook.database.LastRequestsDao;
import eu.weldador.mozabook.database.LastRequestsDao_Factory;
import eu.weldador.mozabook.database.MozaBookDao;
import eu.weldador.mozabook.database.MozaBookDatabase;
import eu.weldador.mozabook.database.ToolsDao;
import eu.weldador.mozabook.database.daos.HomeworkNotificationsDao;
import eu.weldador.mozabook.database.daos.HomeworkNotificationsDao_Factory;
import eu.weldador.mozabook.database.daos.RecentlyViewedMediaItemsDao;
import eu.weldador.mozabook.database.daos.RecentlyViewedMediaItemsDao_Factory;
import eu.weldador.mozabook.di.modules.AccountComponent;
import eu.weldador.mozabook.di.modules.AccountModule;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindActivateActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindAddInstituteActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindAlertDialogActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindAudioPlayerActivity;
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
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindVideoPlayerActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindVoteActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindWarningActivity;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindWebViewActivity;
import eu.weldador.mozabook.di.modules.AppModule;
import eu.weldador.mozabook.di.modules.AppModule_ProvideAnalyticsFactory;
import eu.weldador.mozabook.di.modules.AppModule_ProvideFirebaseCrashlyticsFactory;
import eu.weldador.mozabook.di.modules.AppModule_ProvideInitStateUseCaseFactory;
import eu.weldador.mozabook.di.modules.AppModule_ProvideTimberTreeFactory;
import eu.weldador.mozabook.di.modules.BookModule;
import eu.weldador.mozabook.di.modules.BookModule_ProvideBookDbFactory;
import eu.weldador.mozabook.di.modules.BookModule_ProvideMsCodeFactory;
import eu.weldador.mozabook.di.modules.ClassworkPreferencesModule;
import eu.weldador.mozabook.di.modules.ClassworkPreferencesModule_ProvideClassworkAddressPreferenceFactory;
import eu.weldador.mozabook.di.modules.ClassworkPreferencesModule_ProvideClassworkIdPreferenceFactory;
import eu.weldador.mozabook.di.modules.ClassworkPreferencesModule_ProvideClassworkNamePreferenceFactory;
import eu.weldador.mozabook.di.modules.ClassworkPreferencesModule_ProvideClassworkPortPreferenceFactory;
import eu.weldador.mozabook.di.modules.ClassworkPreferencesModule_ProvideClassworkVersionPreferenceFactory;
import eu.weldador.mozabook.di.modules.ClassworkPreferencesModule_ProvideConnectedToClassworkPreferenceFactory;
import eu.weldador.mozabook.di.modules.CoreModule;
import eu.weldador.mozabook.di.modules.CoreModule_ProvideAppPropertiesFactory;
import eu.weldador.mozabook.di.modules.CoreModule_ProvideApplicationVersionCodeFactory;
import eu.weldador.mozabook.di.modules.CoreModule_ProvideApplicationVersionFactory;
import eu.weldador.mozabook.di.modules.CoreModule_ProvideContextFactory;
import eu.weldador.mozabook.di.modules.CoreModule_ProvideDataParserFactory;
import eu.weldador.mozabook.di.modules.CoreModule_ProvideDeviceIdFactory;
import eu.weldador.mozabook.di.modules.CoreModule_ProvideEntryParserFactory;
import eu.weldador.mozabook.di.modules.CoreModule_ProvideEventBusFactory;
import eu.weldador.mozabook.di.modules.CoreModule_ProvideFirebaseAnalyticsFactory;
import eu.weldador.mozabook.di.modules.CoreModule_ProvideMbSessionIdFactory;
import eu.weldador.mozabook.di.modules.CoreModule_ProvideNotificationBuilderFactory;
import eu.weldador.mozabook.di.modules.CoreModule_ProvideNotificationItemResolverFactory;
import eu.weldador.mozabook.di.modules.CoreModule_ProvideNotificationManagerFactory;
import eu.weldador.mozabook.di.modules.CoreModule_ProvidePackageManagerFactory;
import eu.weldador.mozabook.di.modules.CoreModule_ProvidePackageNameFactory;
import eu.weldador.mozabook.di.modules.CoreModule_ProvideUuidGeneratorFactory;
import eu.weldador.mozabook.di.modules.CoreModule_ProvideVersionInfoFactory;
import eu.weldador.mozabook.di.modules.CoreModule_ProvideVoteActivityStarterFactory;
import eu.weldador.mozabook.di.modules.CoreModule_ProvidesMbSchedulerProviderFactory;
import eu.weldador.mozabook.di.modules.CurrentUserPreferencesModule;
import eu.weldador.mozabook.di.modules.CurrentUserPreferencesModule_LoginNamePreferenceFactory;
import eu.weldador.mozabook.di.modules.CurrentUserPreferencesModule_LoginTokenPreferenceFactory;
import eu.weldador.mozabook.di.modules.CurrentUserPreferencesModule_PhpSessionDataSourceFactory;
import eu.weldador.mozabook.di.modules.CurrentUserPreferencesModule_PhpSessionPreferenceFactory;
import eu.weldador.mozabook.di.modules.CurrentUserPreferencesModule_TokenDataSourceFactory;
import eu.weldador.mozabook.di.modules.DataModule;
import eu.weldador.mozabook.di.modules.DataModule_LocalLoginDataSourceFactory;
import eu.weldador.mozabook.di.modules.DataModule_ProvideLayersRepositoryFactory;
import eu.weldador.mozabook.di.modules.DataModule_ProvideLoginWithTokenUseCaseFactory;
import eu.weldador.mozabook.di.modules.DataModule_ProvidesRemoteLayerDataSourceFactory;
import eu.weldador.mozabook.di.modules.DataModule_RemoteLoginDataSourceFactory;
import eu.weldador.mozabook.di.modules.DbModule;
import eu.weldador.mozabook.di.modules.DbModule_LocalLayersDataSourceFactory;
import eu.weldador.mozabook.di.modules.DbModule_ProvideBookmarksDaoFactory;
import eu.weldador.mozabook.di.modules.DbModule_ProvideExtrasDaoFactory;
import eu.weldador.mozabook.di.modules.DbModule_ProvideMozaBookDaoFactory;
import eu.weldador.mozabook.di.modules.DbModule_ProvideMozaBookDatabaseFactory;
import eu.weldador.mozabook.di.modules.DbModule_ProvidesToolsDaoFactory;
import eu.weldador.mozabook.di.modules.DomainModule;
import eu.weldador.mozabook.di.modules.DomainModule_ProvideCreateHomeworkNotificationUseCaseFactory;
import eu.weldador.mozabook.di.modules.DomainModule_ProvideDeleteDataAndLogoutUseCaseFactory;
import eu.weldador.mozabook.di.modules.DomainModule_ProvideDeleteHomeworkNotificationUseCaseFactory;
import eu.weldador.mozabook.di.modules.ExtrasModule_ProvideSceneFileHelperFactory;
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
import eu.weldador.mozabook.di.modules.PreferencesModule_ProvideAppVersionCheckTimePrefFactory;
import eu.weldador.mozabook.di.modules.PreferencesModule_ProvideBaseUrlPrefFactory;
import eu.weldador.mozabook.di.modules.PreferencesModule_ProvideCountryCodePrefFactory;
import eu.weldador.mozabook.di.modules.PreferencesModule_ProvideDbInitializedPreferenceFactory;
import eu.weldador.mozabook.di.modules.PreferencesModule_ProvideDisabledWebDomainsPreferenceFactory;
import eu.weldador.mozabook.di.modules.PreferencesModule_ProvideDownloadUrlPrefFactory;
import eu.weldador.mozabook.di.modules.PreferencesModule_ProvideHomeworkNotificationPreferenceFactory;
import eu.weldador.mozabook.di.modules.PreferencesModule_ProvideIsForcedCheckToolTranslatesPreferenceFactory;
import eu.weldador.mozabook.di.modules.PreferencesModule_ProvideIsServerChangedPreferenceFactory;
import eu.weldador.mozabook.di.modules.PreferencesModule_ProvideLastAppVersionCodeFactory;
import eu.weldador.mozabook.di.modules.PreferencesModule_ProvideMainUrlPrefFactory;
import eu.weldador.mozabook.di.modules.PreferencesModule_ProvideMozaBookPreferencesFactory;
import eu.weldador.mozabook.di.modules.PreferencesModule_ProvideOld3DScenesCheckedPreferenceFactory;
import eu.weldador.mozabook.di.modules.PreferencesModule_ProvidePreviousAppVersionPrefFactory;
import eu.weldador.mozabook.di.modules.PreferencesModule_ProvideQrListMd5PreferenceFactory;
import eu.weldador.mozabook.di.modules.PreferencesModule_ProvideServerIdPrefFactory;
import eu.weldador.mozabook.di.modules.PreferencesModule_ProvideServerPreferencesFactory;
import eu.weldador.mozabook.di.modules.PreferencesModule_ProvideSharedPreferencesFactory;
import eu.weldador.mozabook.di.modules.PreferencesModule_ProvideUploadEventLogTimePreferenceFactory;
import eu.weldador.mozabook.di.modules.PreferencesModule_ProvideUploadLogTimePreferenceFactory;
import eu.weldador.mozabook.di.modules.PreferencesModule_ProvideWebshopEnabledPreferenceFactory;
import eu.weldador.mozabook.di.modules.ServiceBuilder_BindClassworkService;
import eu.weldador.mozabook.di.modules.ServiceBuilder_BindDownloadService;
import eu.weldador.mozabook.di.modules.ServiceBuilder_BindToolService;
import eu.weldador.mozabook.di.modules.ServiceBuilder_BindToolUpdateService;
import eu.weldador.mozabook.di.modules.UserPreferencesModule;
import eu.weldador.mozabook.di.modules.UserPreferencesModule_EmailActivationCheckTimePreferenceFactory;
import eu.weldador.mozabook.di.modules.UserPreferencesModule_ProvideDeleteWarningPreferenceFactory;
import eu.weldador.mozabook.di.modules.UserPreferencesModule_ProvideHighlightColorPreferenceFactory;
import eu.weldador.mozabook.di.modules.UserPreferencesModule_ProvideHighlightThickPreferenceFactory;
import eu.weldador.mozabook.di.modules.UserPreferencesModule_ProvideLastOpenBookCodeFactory;
import eu.weldador.mozabook.di.modules.UserPreferencesModule_ProvidePencilColorPreferenceFactory;
import eu.weldador.mozabook.di.modules.UserPreferencesModule_ProvidePencilThickPreferenceFactory;
import eu.weldador.mozabook.di.modules.UserPreferencesModule_ProvideSavedFilterPreferenceFactory;
import eu.weldador.mozabook.di.modules.UserPreferencesModule_ProvideSelectedHamburgerMenuIdPreferenceFactory;
import eu.weldador.mozabook.di.modules.UserPreferencesModule_ProvideStopDownloadWarningPreferenceFactory;
import eu.weldador.mozabook.di.modules.UserPreferencesModule_ProvideUserPreferencesFactory;
import eu.weldador.mozabook.di.modules.WorkerModule;
import eu.weldador.mozabook.di.modules.WorkerModule_ProvideExtrasWorkerFactory;
import eu.weldador.mozabook.di.modules.WorkerModule_ProvideNotificationsWorkerFactory;
import eu.weldador.mozabook.di.modules.WorkerModule_ProvideWorkManagerFactory;
import eu.weldador.mozabook.di.modules.WorkerModule_ProvideWorkerFactoryFactory;
import eu.weldador.mozabook.domain.GetAppVersionAndServerInfoUseCase;
import eu.weldador.mozabook.domain.InitAppUseCase;
import eu.weldador.mozabook.domain.SendFeedbackUseCase;
import eu.weldador.mozabook.domain.activation.ActivationUseCase;
import eu.weldador.mozabook.domain.bookmarks.AddOrRemoveBookmarksUseCase;
import eu.weldador.mozabook.domain.extras.DeleteExpiredExtrasUseCase;
import eu.weldador.mozabook.domain.extras.DeleteExpiredExtrasUseCase_Factory;
import eu.weldador.mozabook.domain.extras.DeleteExtrasUseCase;
import eu.weldador.mozabook.domain.file.GetFileContentUseCase;
import eu.weldador.mozabook.domain.homeworknotifications.CreateHomeworkNotificationUseCase;
import eu.weldador.mozabook.domain.homeworknotifications.DeleteHomeworkNotificationsUseCase;
import eu.weldador.mozabook.domain.license.GetBookLicensesUseCase;
import eu.weldador.mozabook.domain.license.GetBookLicensesUseCase_Factory;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase_Factory;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase_MembersInjector;
import eu.weldador.mozabook.domain.login.LoginUseCase;
import eu.weldador.mozabook.domain.login.LoginWithTokenUseCase;
import eu.weldador.mozabook.domain.login.OAuthLoginUseCase;
import eu.weldador.mozabook.domain.logout.DeleteUserDataUseCase;
import eu.weldador.mozabook.domain.logout.LogoutUseCase;
import eu.weldador.mozabook.domain.logout.LogoutUseCase_Factory;
import eu.weldador.mozabook.domain.publications.DeleteBookUseCase;
import eu.weldador.mozabook.domain.publications.DownloadBookUseCase;
import eu.weldador.mozabook.domain.publications.FilteredPublicationsUseCase;
import eu.weldador.mozabook.domain.publications.GetAllBookUseCase;
import eu.weldador.mozabook.domain.publications.GetBookByQrUseCase;
import eu.weldador.mozabook.domain.publications.GetBookUseCase;
import eu.weldador.mozabook.domain.publications.GetBookUseCase_Factory;
import eu.weldador.mozabook.domain.publications.GetBookletUseCase;
import eu.weldador.mozabook.domain.publications.GetBookletsUseCase;
import eu.weldador.mozabook.domain.publications.GetBooksByIdsUseCase;
import eu.weldador.mozabook.domain.publications.GetBooksFromBidGroupsUseCase;
import eu.weldador.mozabook.domain.publications.GetDemoBooksUseCase;
import eu.weldador.mozabook.domain.publications.GetDownloadedBooksUseCase;
import eu.weldador.mozabook.domain.publications.GetDownloadingBooksUseCase;
import eu.weldador.mozabook.domain.publications.GetGuidesUseCase;
import eu.weldador.mozabook.domain.publications.GetPublicationUseCase;
import eu.weldador.mozabook.domain.publications.GetPurchasedBooksUseCase;
import eu.weldador.mozabook.domain.publications.GetRecentlyOpenedPublicationsUseCase;
import eu.weldador.mozabook.domain.publications.GetUpdatableBooksUseCase;
import eu.weldador.mozabook.domain.publications.LogDownloadedBooksUseCase;
import eu.weldador.mozabook.domain.publications.OpenPublicationUseCase;
import eu.weldador.mozabook.domain.publications.RefreshPublicationsUseCase;
import eu.weldador.mozabook.domain.qr.GetQrCodeListUseCase;
import eu.weldador.mozabook.domain.search.SearchManager;
import eu.weldador.mozabook.domain.search.SearchManager_Factory;
import eu.weldador.mozabook.domain.search.SearchUseCase;
import eu.weldador.mozabook.download.ExtraFileDownloader;
import eu.weldador.mozabook.download.ExtraFileDownloader_Factory;
import eu.weldador.mozabook.download.FileDownloader;
import eu.weldador.mozabook.download.FileDownloader_Factory;
import eu.weldador.mozabook.download.ToolDownloader;
import eu.weldador.mozabook.download.ToolDownloader_Factory;
import eu.weldador.mozabook.managers.DownloadManager;
import eu.weldador.mozabook.managers.DownloadManager_Factory;
import eu.weldador.mozabook.managers.ExtraManager;
import eu.weldador.mozabook.managers.ExtraManager_Factory;
import eu.weldador.mozabook.managers.FileManager;
import eu.weldador.mozabook.managers.FileManager_Factory;
import eu.weldador.mozabook.managers.LayersDownloadManager;
import eu.weldador.mozabook.managers.LayersDownloadManager_Factory;
import eu.weldador.mozabook.managers.ToolDownloadManager;
import eu.weldador.mozabook.managers.ToolDownloadManager_Factory;
import eu.weldador.mozabook.managers.ToolManager;
import eu.weldador.mozabook.managers.ToolManager_Factory;
import eu.weldador.mozabook.net.ApiConfig;
import eu.weldador.mozabook.net.ApiConfig_Factory;
import eu.weldador.mozabook.net.ApiHelper;
import eu.weldador.mozabook.net.ApiHelper_Factory;
import eu.weldador.mozabook.net.BookService;
import eu.weldador.mozabook.net.BookService_Factory;
import eu.weldador.mozabook.net.BookletsService;
import eu.weldador.mozabook.net.BookletsService_Factory;
import eu.weldador.mozabook.net.BooleanTypeAdapter;
import eu.weldador.mozabook.net.HomeworkService;
import eu.weldador.mozabook.net.HomeworkService_Factory;
import eu.weldador.mozabook.net.InstituteService;
import eu.weldador.mozabook.net.InstituteService_Factory;
import eu.weldador.mozabook.net.LogService;
import eu.weldador.mozabook.net.LogService_Factory;
import eu.weldador.mozabook.net.MozaWebApi;
import eu.weldador.mozabook.net.MozaWebApi_Factory;
import eu.weldador.mozabook.net.NetworkConnectivityPublisher;
import eu.weldador.mozabook.net.NetworkConnectivityPublisher_Factory;
import eu.weldador.mozabook.net.SessionCookieJar;
import eu.weldador.mozabook.net.SessionCookieJar_Factory;
import eu.weldador.mozabook.net.UserService;
import eu.weldador.mozabook.net.downloader.LayerDownloader;
import eu.weldador.mozabook.net.downloader.LayerDownloader_Factory;
import eu.weldador.mozabook.net.downloader.QrCodeLinkListDownloader_Factory;
import eu.weldador.mozabook.notifications.MbNotification;
import eu.weldador.mozabook.notifications.MbNotification_Factory;
import eu.weldador.mozabook.notifications.NotificationBuilder;
import eu.weldador.mozabook.notifications.NotificationItemResolver;
import eu.weldador.mozabook.rxbus.RxEventBus;
import eu.weldador.mozabook.services.DownloadService;
import eu.weldador.mozabook.services.DownloadService_MembersInjector;
import eu.weldador.mozabook.services.ToolsService;
import eu.weldador.mozabook.services.ToolsService_MembersInjector;
import eu.weldador.mozabook.services.ToolsUpdateService;
import eu.weldador.mozabook.services.ToolsUpdateService_MembersInjector;
import eu.weldador.mozabook.services.classwork.ClassworkCommandExecutor;
import eu.weldador.mozabook.services.classwork.ClassworkCommandParser;
import eu.weldador.mozabook.services.classwork.ClassworkHelper;
import eu.weldador.mozabook.services.classwork.ClassworkHelper_Factory;
import eu.weldador.mozabook.services.classwork.ClassworkService;
import eu.weldador.mozabook.services.classwork.ClassworkService_MembersInjector;
import eu.weldador.mozabook.services.classwork.CommandReader;
import eu.weldador.mozabook.services.classwork.ExtraDownloader;
import eu.weldador.mozabook.tools.ToolsListActivity;
import eu.weldador.mozabook.tools.ToolsListActivity_MembersInjector;
import eu.weldador.mozabook.ui.AudioPlayerActivity;
import eu.weldador.mozabook.ui.BaseActivity_MembersInjector;
import eu.weldador.mozabook.ui.BaseFragment_MembersInjector;
import eu.weldador.mozabook.ui.BaseNavigationActivity_MembersInjector;
import eu.weldador.mozabook.ui.ChangePasswordActivity;
import eu.weldador.mozabook.ui.ContentViewerActivity;
import eu.weldador.mozabook.ui.ContentViewerActivity_MembersInjector;
import eu.weldador.mozabook.ui.DeviceLicenceActivity;
import eu.weldador.mozabook.ui.DialogFragmentProvider_ProvideBookDownloadDialogFragment;
import eu.weldador.mozabook.ui.DialogFragmentProvider_ProvideLayerDownloadDialogFragment;
import eu.weldador.mozabook.ui.DialogFragmentProvider_ProvideToolDownloadDialogFragment;
import eu.weldador.mozabook.ui.DialogFragmentProvider_ProvideUpdateBookDialogFragment;
import eu.weldador.mozabook.ui.DocumentFragmentProvider_ProvideBookletDetailFragment;
import eu.weldador.mozabook.ui.DocumentFragmentProvider_ProvideDocumentDetailFragment;
import eu.weldador.mozabook.ui.Html5AppActivity;
import eu.weldador.mozabook.ui.MozaBookSettingsActivity;
import eu.weldador.mozabook.ui.MozaBookSettingsActivity_MembersInjector;
import eu.weldador.mozabook.ui.SettingsActivity;
import eu.weldador.mozabook.ui.SettingsActivity_MembersInjector;
import eu.weldador.mozabook.ui.account.AccountActivity;
import eu.weldador.mozabook.ui.account.AccountActivity_MembersInjector;
import eu.weldador.mozabook.ui.account.AccountPresenter;
import eu.weldador.mozabook.ui.activate.ActivateActivity;
import eu.weldador.mozabook.ui.activate.ActivateActivity_MembersInjector;
import eu.weldador.mozabook.ui.activate.ActivatePresenter;
import eu.weldador.mozabook.ui.booklet.BookletActivity;
import eu.weldador.mozabook.ui.booklet.BookletActivity_MembersInjector;
import eu.weldador.mozabook.ui.booklet.BookletInfoActivity;
import eu.weldador.mozabook.ui.booklet.BookletInfoActivity_MembersInjector;
import eu.weldador.mozabook.ui.booklet.BookletInfoFragment;
import eu.weldador.mozabook.ui.booklet.BookletInfoFragment_MembersInjector;
import eu.weldador.mozabook.ui.booklet.BookletInfoModule_ProvideBookletInfoFragment;
import eu.weldador.mozabook.ui.booklet.BookletInfoPresenter;
import eu.weldador.mozabook.ui.booklet.BookletPresenter;
import eu.weldador.mozabook.ui.bookpartviewer.BookPartFragment;
import eu.weldador.mozabook.ui.bookpartviewer.BookPartFragmentProvider_ProvideBookPartFragment;
import eu.weldador.mozabook.ui.bookpartviewer.BookPartViewerPresenter;
import eu.weldador.mozabook.ui.bookviewer.PdfBookActivity;
import eu.weldador.mozabook.ui.bookviewer.PdfBookActivity_MembersInjector;
import eu.weldador.mozabook.ui.bookviewer.PdfBookModule;
import eu.weldador.mozabook.ui.bookviewer.PdfBookModule_DownloadedDocumentRepositoryFactory;
import eu.weldador.mozabook.ui.bookviewer.PdfBookModule_ProvideBookmarkRepositoryFactory;
import eu.weldador.mozabook.ui.bookviewer.PdfBookModule_ProvideMsCodeFactory;
import eu.weldador.mozabook.ui.bookviewer.PdfBookPresenter;
import eu.weldador.mozabook.ui.classwork.ClassworkJoinActivity;
import eu.weldador.mozabook.ui.classwork.ClassworkJoinActivity_MembersInjector;
import eu.weldador.mozabook.ui.common.navigation.NavigationPresenter;
import eu.weldador.mozabook.ui.content.ContentActivity;
import eu.weldador.mozabook.ui.content.ContentActivity_MembersInjector;
import eu.weldador.mozabook.ui.content.ContentFragmentsProvider_ProvideBookInfoFragment;
import eu.weldador.mozabook.ui.content.ContentFragmentsProvider_ProvideExtraListFragment;
import eu.weldador.mozabook.ui.content.ContentFragmentsProvider_ProvideLayersFragment;
import eu.weldador.mozabook.ui.content.ContentFragmentsProvider_ProvideTableOfContentsFragment;
import eu.weldador.mozabook.ui.content.ContentPagerAdapter;
import eu.weldador.mozabook.ui.content.ContentParamsModule;
import eu.weldador.mozabook.ui.content.ContentParamsModule_ProvideFragmentManagerFactory;
import eu.weldador.mozabook.ui.content.ContentParamsModule_ProvideMsCodeFactory;
import eu.weldador.mozabook.ui.content.ExtrasModule;
import eu.weldador.mozabook.ui.content.ExtrasModule_ProvidesDownloadedDocumentRepositoryFactory;
import eu.weldador.mozabook.ui.content.ExtrasModule_ProvidesMsCodeFactory;
import eu.weldador.mozabook.ui.content.LayersModule;
import eu.weldador.mozabook.ui.content.LayersModule_ProvidesDownloadedBooksRepositoryFactory;
import eu.weldador.mozabook.ui.content.TocModule;
import eu.weldador.mozabook.ui.content.TocModule_ProvidesDownloadedDocumentRepositoryFactory;
import eu.weldador.mozabook.ui.content.UniversalFragment_MembersInjector;
import eu.weldador.mozabook.ui.content.extras.ExtraListFragment;
import eu.weldador.mozabook.ui.content.extras.ExtraListFragment_MembersInjector;
import eu.weldador.mozabook.ui.content.info.BookInfoFragment;
import eu.weldador.mozabook.ui.content.info.BookInfoFragment_MembersInjector;
import eu.weldador.mozabook.ui.content.layers.LayersFragment;
import eu.weldador.mozabook.ui.content.layers.LayersFragment_MembersInjector;
import eu.weldador.mozabook.ui.content.toc.TableOfContentsFragment;
import eu.weldador.mozabook.ui.content.toc.TableOfContentsFragment_MembersInjector;
import eu.weldador.mozabook.ui.dialogs.AlertDialogActivity;
import eu.weldador.mozabook.ui.downloaded_extras.DownloadedExtrasActivity;
import eu.weldador.mozabook.ui.downloaded_extras.DownloadedExtrasActivity_MembersInjector;
import eu.weldador.mozabook.ui.downloaded_extras.DownloadedExtrasPresenter;
import eu.weldador.mozabook.ui.extraplayers.audio.MediaPlayerActivity;
import eu.weldador.mozabook.ui.extraplayers.gallery.GalleryPagerActivity;
import eu.weldador.mozabook.ui.extraplayers.gallery.GalleryPagerActivity_MembersInjector;
import eu.weldador.mozabook.ui.extraplayers.gallery.ImageDetailFragment;
import eu.weldador.mozabook.ui.extraplayers.gallery.ImageDetailFragment_MembersInjector;
import eu.weldador.mozabook.ui.extraplayers.gallery.ImageFragmentProvider_ProvideImageDetailFragment;
import eu.weldador.mozabook.ui.extraplayers.gallery.ImageGridActivity;
import eu.weldador.mozabook.ui.extraplayers.gallery.ImageGridActivity_MembersInjector;
import eu.weldador.mozabook.ui.extraplayers.image.ImageViewerActivity;
import eu.weldador.mozabook.ui.extraplayers.image.ImageViewerActivity_MembersInjector;
import eu.weldador.mozabook.ui.extraplayers.image.LocalImageViewerActivity;
import eu.weldador.mozabook.ui.extraplayers.image.OnlineImageViewerActivity;
import eu.weldador.mozabook.ui.extraplayers.video.VideoPlayerActivity;
import eu.weldador.mozabook.ui.extraplayers.video.VideoPlayerActivity_MembersInjector;
import eu.weldador.mozabook.ui.feedback.FeedbackActivity;
import eu.weldador.mozabook.ui.feedback.FeedbackActivity_MembersInjector;
import eu.weldador.mozabook.ui.fragments.BookDownloadDialogFragment;
import eu.weldador.mozabook.ui.fragments.DownloadDialogFragment_MembersInjector;
import eu.weldador.mozabook.ui.fragments.LayerDownloadDialogFragment;
import eu.weldador.mozabook.ui.fragments.ToolDownloadDialogFragment;
import eu.weldador.mozabook.ui.fragments.UpdateBookDialogFragment;
import eu.weldador.mozabook.ui.homework.HomeworkActivity;
import eu.weldador.mozabook.ui.homework.HomeworkActivity_MembersInjector;
import eu.weldador.mozabook.ui.homework.HomeworkExerciseActivity;
import eu.weldador.mozabook.ui.homework.HomeworkExerciseActivity_MembersInjector;
import eu.weldador.mozabook.ui.homework.HomeworkExerciseToExerciseItemMapper;
import eu.weldador.mozabook.ui.homework.HomeworkFragmentProvider_ProvideHomeworkListFragment;
import eu.weldador.mozabook.ui.homework.HomeworkFragmentProvider_ProvideInactiveExerciseFragment;
import eu.weldador.mozabook.ui.homework.HomeworkListFragment;
import eu.weldador.mozabook.ui.homework.HomeworkListFragment_MembersInjector;
import eu.weldador.mozabook.ui.homework.HomeworkListPresenter;
import eu.weldador.mozabook.ui.homework.InactiveExercisesFragment;
import eu.weldador.mozabook.ui.homework.InactiveExercisesFragment_MembersInjector;
import eu.weldador.mozabook.ui.homework.InactiveExercisesPresenter;
import eu.weldador.mozabook.ui.homeworknotifications.HomeworkNotificationsActivity;
import eu.weldador.mozabook.ui.homeworknotifications.HomeworkNotificationsActivity_MembersInjector;
import eu.weldador.mozabook.ui.homeworknotifications.HomeworkNotificationsActivity_SettingsFragment_MembersInjector;
import eu.weldador.mozabook.ui.homeworknotifications.HomeworkNotificationsModule_ProvideNotificationsSettings;
import eu.weldador.mozabook.ui.homeworknotifications.HomeworkNotificationsPresenter;
import eu.weldador.mozabook.ui.institutions.AddInstitutionActivity;
import eu.weldador.mozabook.ui.institutions.AddInstitutionActivity_MembersInjector;
import eu.weldador.mozabook.ui.institutions.AddInstitutionPresenter;
import eu.weldador.mozabook.ui.institutions.SearchInstitutionActivity;
import eu.weldador.mozabook.ui.institutions.SearchInstitutionActivity_MembersInjector;
import eu.weldador.mozabook.ui.institutions.SearchInstitutionPresenter;
import eu.weldador.mozabook.ui.log.ClassworkLogFragmentsModule_ProvideClassworkLogFilesListFragment;
import eu.weldador.mozabook.ui.log.ClassworkLogFragmentsModule_ProvideDisplayClassworkLogFragment;
import eu.weldador.mozabook.ui.log.ClassworkLogPresenter;
import eu.weldador.mozabook.ui.log.DisplayLogFragment;
import eu.weldador.mozabook.ui.log.DisplayLogFragment_MembersInjector;
import eu.weldador.mozabook.ui.log.DisplayLogPresenter;
import eu.weldador.mozabook.ui.log.LogFilesListFragment;
import eu.weldador.mozabook.ui.log.LogFilesListFragment_MembersInjector;
import eu.weldador.mozabook.ui.log.LogsActivity;
import eu.weldador.mozabook.ui.log.LogsActivity_MembersInjector;
import eu.weldador.mozabook.ui.login.LoginActivity;
import eu.weldador.mozabook.ui.login.LoginActivity_MembersInjector;
import eu.weldador.mozabook.ui.login.ProductionLoginPresenter;
import eu.weldador.mozabook.ui.medialibrary.MediaLibraryActivity;
import eu.weldador.mozabook.ui.medialibrary.MediaLibraryActivity_MembersInjector;
import eu.weldador.mozabook.ui.medialibrary.MediaLibraryModule;
import eu.weldador.mozabook.ui.medialibrary.MediaLibraryModule_ProvidesMediaLibraryViewModelFactoryFactory;
import eu.weldador.mozabook.ui.medialibrary.MediaLibraryViewModelProvider;
import eu.weldador.mozabook.ui.pdfviewer.PdfViewerActivity;
import eu.weldador.mozabook.ui.publications.DocumentSelectorActivity;
import eu.weldador.mozabook.ui.publications.DocumentSelectorActivity_MembersInjector;
import eu.weldador.mozabook.ui.publications.DocumentSelectorPresenter;
import eu.weldador.mozabook.ui.publications.PublicationsToListItemMapper;
import eu.weldador.mozabook.ui.publications.book.BookDetailFragment;
import eu.weldador.mozabook.ui.publications.book.BookDetailFragment_MembersInjector;
import eu.weldador.mozabook.ui.publications.book.BookDetailPresenter;
import eu.weldador.mozabook.ui.publications.booklet.BookletDetailFragment;
import eu.weldador.mozabook.ui.publications.booklet.BookletDetailFragment_MembersInjector;
import eu.weldador.mozabook.ui.publications.booklet.BookletDetailPresenter;
import eu.weldador.mozabook.ui.qr.QrReaderActivity;
import eu.weldador.mozabook.ui.qr.QrReaderActivity_MembersInjector;
import eu.weldador.mozabook.ui.qr.QrReaderPresenter;
import eu.weldador.mozabook.ui.search.SearchActivity;
import eu.weldador.mozabook.ui.search.SearchActivity_MembersInjector;
import eu.weldador.mozabook.ui.search.SearchItemAdapter;
import eu.weldador.mozabook.ui.search.SearchPresenter;
import eu.weldador.mozabook.ui.splash.SplashActivity;
import eu.weldador.mozabook.ui.splash.SplashActivity_MembersInjector;
import eu.weldador.mozabook.ui.splash.SplashPresenter;
import eu.weldador.mozabook.ui.toolplayer.ToolActivity;
import eu.weldador.mozabook.ui.toolplayer.ToolActivity_MembersInjector;
import eu.weldador.mozabook.ui.toolplayer.ToolPresenter;
import eu.weldador.mozabook.ui.update.UpdateActivity;
import eu.weldador.mozabook.ui.update.UpdateActivity_MembersInjector;
import eu.weldador.mozabook.ui.vote.VoteActivity;
import eu.weldador.mozabook.ui.vote.VoteActivity_MembersInjector;
import eu.weldador.mozabook.ui.vote.VotePresenter;
import eu.weldador.mozabook.ui.warning.WarningActivity;
import eu.weldador.mozabook.ui.warning.WarningActivity_MembersInjector;
import eu.weldador.mozabook.ui.warning.WarningPresenter;
import eu.weldador.mozabook.ui.webview.WebViewActivity;
import eu.weldador.mozabook.ui.webview.WebViewActivity_MembersInjector;
import eu.weldador.mozabook.ui.webview.WebViewPresenter;
import eu.weldador.mozabook.utils.ContextProvider;
import eu.weldador.mozabook.utils.ContextProvider_MembersInjector;
import eu.weldador.mozabook.utils.DeviceHelper;
import eu.weldador.mozabook.utils.DeviceHelper_Factory;
import eu.weldador.mozabook.utils.EventLogDataParser;
import eu.weldador.mozabook.utils.EventLogEntryParser;
import eu.weldador.mozabook.utils.EventLogParser;
import eu.weldador.mozabook.utils.EventLogParser_Factory;
import eu.weldador.mozabook.utils.FileZipper;
import eu.weldador.mozabook.utils.FileZipper_Factory;
import eu.weldador.mozabook.utils.MozaBookLogger;
import eu.weldador.mozabook.utils.MozaBookLogger_Factory;
import eu.weldador.mozabook.utils.MozaBookRequestBuilder;
import eu.weldador.mozabook.utils.MozaBookRequestBuilder_Factory;
import eu.weldador.mozabook.utils.UuidGenerator;
import eu.weldador.mozabook.utils.analytics.MbAnalytics;
import eu.weldador.mozabook.utils.extra.ExtraPlayerFactory;
import eu.weldador.mozabook.utils.extra.ExtraPlayerFactory_Factory;
import eu.weldador.mozabook.utils.log.EventLogWriter;
import eu.weldador.mozabook.utils.log.EventLogWriter_Factory;
import eu.weldador.mozabook.utils.log.EventLogger;
import eu.weldador.mozabook.utils.log.EventLogger_Factory;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;
import eu.weldador.mozabook.utils.schedulers.MbSchedulerProvider;
import eu.weldador.mozabook.utils.schedulers.MbSchedulerProvider_Factory;
import eu.weldador.mozabook.workers.DeleteExpiredExtrasWorkerFactory;
import eu.weldador.mozabook.workers.HomeworkNotificationWorkerFactory;
import eu.weldador.mozabook.workers.UploadLogWorkerFactory;
import java.util.Map;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import timber.log.Timber;

/**
 * Holds no instance state. Its only entry point is the static builder, and every subcomponent type
 * is nested inside it.
 */
public final class DaggerAppComponent {
  /**
   * Private so the class cannot be instantiated; callers must go through builder().
   */
  private DaggerAppComponent() {
  }

  /**
   * Returns a new Builder on each call. Nothing here caches or reuses a builder.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Per-activity subcomponent for WebViewActivity. Every dependency method below builds new
   * objects on each call, so nothing is cached between injections.
   */
  private static final class WebViewActivitySubcomponentImpl implements ActivityBuilder_BindWebViewActivity.WebViewActivitySubcomponent {
    private final WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private WebViewActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        WebViewActivity webViewActivity) {
      // The parent reference is the only state kept; all providers and parent helper methods are
      // reached through it.
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * Builds a new GetAllBookUseCase with a new mapper every time. The two repositories come from
     * parent providers, and the license use case comes from a parent method rather than a provider
     * field.
     */
    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.getBookLicensesUseCase(), new MbBookWithDownloadAndLicenseDataMapper());
    }

    /**
     * Calls getAllBookUseCase, so each result carries its own freshly built GetAllBookUseCase
     * instead of a shared one.
     */
    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    /**
     * Sits third in the chain GetAllBookUseCase, then GetDownloadedBooksUseCase, then
     * LogDownloadedBooksUseCase. The logger is fetched from the parent provider on each call.
     */
    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
    }

    /**
     * Builds AutoLoginUseCase in two phases: the factory constructor receives the repositories,
     * the last app version code, the log endpoints repository and a new LogDownloadedBooksUseCase
     * chain, and then injectAutoLoginUseCase sets the api field. The licenses repository is
     * wrapped with DoubleCheck.lazy, so its provider is not called until AutoLoginUseCase first
     * calls get on it, and later calls return that same value.
     */
    private AutoLoginUseCase autoLoginUseCase() {
      return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(), logDownloadedBooksUseCase()));
    }

    /**
     * Combines the web api with the PHP session data source; both come from parent providers on
     * each call.
     */
    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
    }

    /**
     * The presenter receives the server preferences and the value of the parent's namedString
     * method. Which string that is gets decided by the parent, not here.
     */
    private WebViewPresenter webViewPresenter() {
      return new WebViewPresenter(appComponentImpl.provideServerPreferencesProvider.get(), appComponentImpl.namedString());
    }

    @Override
    public void inject(WebViewActivity activity) {
      // Delegates to injectWebViewActivity and drops the returned instance, since injection works
      // by setting fields on the object passed in.
      injectWebViewActivity(activity);
    }

    /**
     * Runs after construction, so AutoLoginUseCase must not read its api field inside its
     * constructor; the field is only set here.
     */
    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    /**
     * Fills the BaseActivity fields first and sets the WebViewActivity presenter last. One call
     * asks mozaWebApiProvider for the api three times: once here, once for AutoLoginUseCase and
     * once for PhpSessionRemoteDataSource. It also asks mozaBookLoggerProvider twice. Whether
     * those calls return the same object depends on each provider's scope.
     */
    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      // DoubleCheck.lazy wraps the provider in a new Lazy per injection. The first get on that
      // Lazy calls the provider and caches the result for this activity only.
      BaseActivity_MembersInjector.injectClassworkHelper(instance, DoubleCheck.lazy(appComponentImpl.classworkHelperProvider));
      BaseActivity_MembersInjector.injectLazyClassworkServerPreferences(instance, DoubleCheck.lazy(appComponentImpl.classworkServerPreferencesProvider));
      BaseActivity_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      BaseActivity_MembersInjector.injectMozaBookDao(instance, appComponentImpl.provideMozaBookDaoProvider.get());
      BaseActivity_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      BaseActivity_MembersInjector.injectApiHelper(instance, appComponentImpl.apiHelperProvider.get());
      // Same Lazy wrapping as the classwork fields, so the licenses repository is resolved on
      // first use rather than during injection.
      BaseActivity_MembersInjector.injectLicensesRepository(instance, DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider));
      BaseActivity_MembersInjector.injectUserRepository(instance, appComponentImpl.userRepositoryProvider.get());
      BaseActivity_MembersInjector.injectLoginRepository(instance, appComponentImpl.loginRepositoryProvider.get());
      BaseActivity_MembersInjector.injectEventBus(instance, appComponentImpl.provideEventBusProvider.get());
      BaseActivity_MembersInjector.injectConnectivityPublisher(instance, appComponentImpl.networkConnectivityPublisherProvider.get());
      // A new MbSchedulerProvider is created for every activity injection, unlike the services,
      // which take theirs from providesMbSchedulerProvider.
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, new MbSchedulerProvider());
      BaseActivity_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      BaseActivity_MembersInjector.injectEventLogger(instance, appComponentImpl.eventLoggerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectExtrasDao(instance, appComponentImpl.provideExtrasDaoProvider.get());
      BaseActivity_MembersInjector.injectMbSessionId(instance, appComponentImpl.provideMbSessionIdProvider.get());
      BaseActivity_MembersInjector.injectExtraPlayerFactory(instance, appComponentImpl.extraPlayerFactoryProvider.get());
      // Builds a complete AutoLoginUseCase chain for this one activity, including its own
      // GetAllBookUseCase and GetDownloadedBooksUseCase.
      BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
      BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSource());
      // Set after all base fields, though the presenter itself only depends on server preferences
      // and the named string.
      WebViewActivity_MembersInjector.injectPresenter(instance, webViewPresenter());
      return instance;
    }
  }

  /**
   * One factory per parent component. Every subcomponent it creates shares that same
   * AppComponentImpl.
   */
  private static final class WebViewActivitySubcomponentFactory implements ActivityBuilder_BindWebViewActivity.WebViewActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private WebViewActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindWebViewActivity.WebViewActivitySubcomponent create(WebViewActivity activity) {
      // A null activity makes checkNotNull throw NullPointerException, so no subcomponent is ever
      // built for null.
      Preconditions.checkNotNull(activity);
      return new WebViewActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * A lighter subcomponent than the WebView one. WarningActivity gets the DaggerAppCompatActivity
   * injector plus two fields and its presenter, with no BaseActivity fields.
   */
  private static final class WarningActivitySubcomponentImpl implements ActivityBuilder_BindWarningActivity.WarningActivitySubcomponent {
    private final WarningActivitySubcomponentImpl warningActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private WarningActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        WarningActivity warningActivity) {
      this.appComponentImpl = appComponentImpl;


    }

    private WarningPresenter warningPresenter() {
      return new WarningPresenter(appComponentImpl.provideExtrasDaoProvider.get(), appComponentImpl.fileManagerProvider.get(), new DeleteExtrasUseCase(appComponentImpl.fileManagerProvider.get(), appComponentImpl.extrasRepository()), appComponentImpl.provideOld3DScenesCheckedPreferenceProvider.get(), ExtrasModule_ProvideSceneFileHelperFactory.provideSceneFileHelper(new eu.weldador.mozabook.di.modules.ExtrasModule()), appComponentImpl.providesMbSchedulerProvider.get());
    }

    @Override
    public void inject(WarningActivity activity) {
      // Delegates to injectWarningActivity; the returned instance is not needed.
      injectWarningActivity(activity);
    }

    private WarningActivity injectWarningActivity(WarningActivity instance) {
      // Gives the activity the dispatching injector that DaggerAppCompatActivity hands out to its
      // fragments. The injector is requested from the parent on every injection.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Analytics and logger come straight from parent providers. These two fields, the
      // presenter and the injector are all this activity receives.
      WarningActivity_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      WarningActivity_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      WarningActivity_MembersInjector.injectPresenter(instance, warningPresenter());
      return instance;
    }
  }

  private static final class WarningActivitySubcomponentFactory implements ActivityBuilder_BindWarningActivity.WarningActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private WarningActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindWarningActivity.WarningActivitySubcomponent create(WarningActivity activity) {
      // Throws NullPointerException for a null activity before any subcomponent is created.
      Preconditions.checkNotNull(activity);
      return new WarningActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Matches the WebView subcomponent in its BaseActivity wiring and use-case chain; only the
   * presenter differs.
   */
  private static final class VoteActivitySubcomponentImpl implements ActivityBuilder_BindVoteActivity.VoteActivitySubcomponent {
    private final VoteActivitySubcomponentImpl voteActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private VoteActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        VoteActivity voteActivity) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * An independent copy of the GetAllBookUseCase construction in the WebView and ToolsList
     * subcomponents. Changing that use case's dependencies means editing each copy.
     */
    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.getBookLicensesUseCase(), new MbBookWithDownloadAndLicenseDataMapper());
    }

    /**
     * Like its WebView counterpart, it builds a fresh GetAllBookUseCase on every call.
     */
    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
    }

    private AutoLoginUseCase autoLoginUseCase() {
      // Same two-phase construction as in the WebView subcomponent: constructor arguments first,
      // then the api field through injectAutoLoginUseCase.
      return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(), logDownloadedBooksUseCase()));
    }

    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
    }

    /**
     * The only presenter dependency is the event bus. The same provider also supplies the
     * BaseActivity event bus field during injection.
     */
    private VotePresenter votePresenter() {
      return new VotePresenter(appComponentImpl.provideEventBusProvider.get());
    }

    @Override
    public void inject(VoteActivity activity) {
      injectVoteActivity(activity);
    }

    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      // Sets the api after construction; the use case cannot rely on it before this returns.
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    /**
     * Fills the same BaseActivity fields in the same order as the WebView injector, then sets the
     * VotePresenter.
     */
    private VoteActivity injectVoteActivity(VoteActivity instance) {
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
      // A fresh scheduler provider per VoteActivity injection.
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, new MbSchedulerProvider());
      BaseActivity_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      BaseActivity_MembersInjector.injectEventLogger(instance, appComponentImpl.eventLoggerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectExtrasDao(instance, appComponentImpl.provideExtrasDaoProvider.get());
      BaseActivity_MembersInjector.injectMbSessionId(instance, appComponentImpl.provideMbSessionIdProvider.get());
      BaseActivity_MembersInjector.injectExtraPlayerFactory(instance, appComponentImpl.extraPlayerFactoryProvider.get());
      BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
      BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSource());
      // The presenter is created here per injection, so each VoteActivity gets its own
      // VotePresenter.
      VoteActivity_MembersInjector.injectVotePresenter(instance, votePresenter());
      return instance;
    }
  }

  private static final class VoteActivitySubcomponentFactory implements ActivityBuilder_BindVoteActivity.VoteActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private VoteActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindVoteActivity.VoteActivitySubcomponent create(VoteActivity activity) {
      // A null activity is rejected with NullPointerException before construction.
      Preconditions.checkNotNull(activity);
      return new VoteActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Structured like the Warning subcomponent: the DaggerAppCompatActivity injector plus analytics
   * and logger only.
   */
  private static final class UpdateActivitySubcomponentImpl implements ActivityBuilder_BindUpdateActivity.UpdateActivitySubcomponent {
    private final UpdateActivitySubcomponentImpl updateActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private UpdateActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        UpdateActivity updateActivity) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void inject(UpdateActivity activity) {
      // Delegates to the private injector; the return value is discarded.
      injectUpdateActivity(activity);
    }

    private UpdateActivity injectUpdateActivity(UpdateActivity instance) {
      // Supplies the dispatching injector that DaggerAppCompatActivity uses for its fragments.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      UpdateActivity_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      UpdateActivity_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      return instance;
    }
  }

  private static final class UpdateActivitySubcomponentFactory implements ActivityBuilder_BindUpdateActivity.UpdateActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private UpdateActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindUpdateActivity.UpdateActivitySubcomponent create(UpdateActivity activity) {
      // Throws NullPointerException for a null activity, so create never returns a subcomponent
      // bound to null.
      Preconditions.checkNotNull(activity);
      return new UpdateActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Service subcomponent. It uses no BaseActivity fields and no use cases, only tool-related
   * objects from the parent.
   */
  private static final class ToolsUpdateServiceSubcomponentImpl implements ServiceBuilder_BindToolUpdateService.ToolsUpdateServiceSubcomponent {
    private final ToolsUpdateServiceSubcomponentImpl toolsUpdateServiceSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ToolsUpdateServiceSubcomponentImpl(AppComponentImpl appComponentImpl,
        ToolsUpdateService toolsUpdateService) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void inject(ToolsUpdateService service) {
      // Delegates to injectToolsUpdateService, which sets every field before returning.
      injectToolsUpdateService(service);
    }

    /**
     * Unlike the activities, schedulers here come from providesMbSchedulerProvider rather than a
     * new MbSchedulerProvider. The tools repository comes from a parent method instead of a
     * provider field.
     */
    private ToolsUpdateService injectToolsUpdateService(ToolsUpdateService instance) {
      ToolsUpdateService_MembersInjector.injectToolDownloadManager(instance, appComponentImpl.toolDownloadManagerProvider.get());
      // toolsRepository is a method on the parent, so any reuse of the repository across calls is
      // decided there.
      ToolsUpdateService_MembersInjector.injectToolsRepository(instance, appComponentImpl.toolsRepository());
      ToolsUpdateService_MembersInjector.injectEventBus(instance, appComponentImpl.provideEventBusProvider.get());
      ToolsUpdateService_MembersInjector.injectSchedulers(instance, appComponentImpl.providesMbSchedulerProvider.get());
      ToolsUpdateService_MembersInjector.injectNotifications(instance, appComponentImpl.mbNotificationProvider.get());
      return instance;
    }
  }

  private static final class ToolsUpdateServiceSubcomponentFactory implements ServiceBuilder_BindToolUpdateService.ToolsUpdateServiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ToolsUpdateServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceBuilder_BindToolUpdateService.ToolsUpdateServiceSubcomponent create(ToolsUpdateService service) {
      // A null service raises NullPointerException before a subcomponent is built.
      Preconditions.checkNotNull(service);
      return new ToolsUpdateServiceSubcomponentImpl(appComponentImpl, service);
    }
  }

  /**
   * Wired with exactly the same five fields as ToolsUpdateService. The two injectors are separate
   * copies and must be kept in step by hand.
   */
  private static final class ToolsServiceSubcomponentImpl implements ServiceBuilder_BindToolService.ToolsServiceSubcomponent {
    private final ToolsServiceSubcomponentImpl toolsServiceSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ToolsServiceSubcomponentImpl(AppComponentImpl appComponentImpl,
        ToolsService toolsService) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void inject(ToolsService service) {
      // Delegates to injectToolsService; the service is filled in place.
      injectToolsService(service);
    }

    /**
     * Field order matches the update service: download manager, repository, event bus, schedulers
     * and notifications.
     */
    private ToolsService injectToolsService(ToolsService instance) {
      ToolsService_MembersInjector.injectToolDownloadManager(instance, appComponentImpl.toolDownloadManagerProvider.get());
      ToolsService_MembersInjector.injectToolsRepository(instance, appComponentImpl.toolsRepository());
      ToolsService_MembersInjector.injectEventBus(instance, appComponentImpl.provideEventBusProvider.get());
      ToolsService_MembersInjector.injectSchedulers(instance, appComponentImpl.providesMbSchedulerProvider.get());
      ToolsService_MembersInjector.injectNotifications(instance, appComponentImpl.mbNotificationProvider.get());
      return instance;
    }
  }

  private static final class ToolsServiceSubcomponentFactory implements ServiceBuilder_BindToolService.ToolsServiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ToolsServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceBuilder_BindToolService.ToolsServiceSubcomponent create(ToolsService service) {
      // Rejects a null service with NullPointerException.
      Preconditions.checkNotNull(service);
      return new ToolsServiceSubcomponentImpl(appComponentImpl, service);
    }
  }

  /**
   * Subcomponent for the tools list screen. Besides the base activity fields, it also builds a
   * navigation presenter and supplies a fragment injector.
   */
  private static final class ToolsListActivitySubcomponentImpl implements ActivityBuilder_BindToolsListActivity.ToolsListActivitySubcomponent {
    private final ToolsListActivitySubcomponentImpl toolsListActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ToolsListActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ToolsListActivity toolsListActivity) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * A fresh GetAllBookUseCase and mapper are built per call; the repositories and licenses use
     * case come from the parent.
     */
    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.getBookLicensesUseCase(), new MbBookWithDownloadAndLicenseDataMapper());
    }

    /**
     * Wraps a new GetAllBookUseCase, so two calls yield two unrelated chains.
     */
    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    /**
     * Pairs a new downloaded-books use case with the logger fetched from the parent provider at
     * call time.
     */
    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
    }

    /**
     * Creates a new presenter per call, with a new logout use case inside it. The last argument
     * comes from appComponentImpl.namedIntPreferenceType() rather than from a provider field.
     */
    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(appComponentImpl.apiHelperProvider.get(), appComponentImpl.loginRepositoryProvider.get(), logoutUseCase(), appComponentImpl.provideServerPreferencesProvider.get(), appComponentImpl.namedIntPreferenceType());
    }

    /**
     * Gathers app-wide repositories, helpers, loggers and the scheduler provider into one logout
     * use case. The licenses repository and classwork helper are passed as DoubleCheck Lazy
     * wrappers, so each is resolved on first use and then reused by that wrapper.
     */
    private LogoutUseCase logoutUseCase() {
      return new LogoutUseCase(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), appComponentImpl.bookletsRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.searchManagerProvider.get(), appComponentImpl.deleteHomeworkNotificationsUseCase(), appComponentImpl.mozaWebApiProvider.get(), DoubleCheck.lazy(appComponentImpl.classworkHelperProvider), appComponentImpl.provideEventBusProvider.get(), appComponentImpl.mozaBookLoggerProvider.get(), appComponentImpl.eventLoggerProvider.get(), appComponentImpl.providesMbSchedulerProvider.get());
    }

    /**
     * Built the same way as in the splash subcomponent: factory construction first, then api
     * member injection on the resulting instance.
     */
    private AutoLoginUseCase autoLoginUseCase() {
      return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(), logDownloadedBooksUseCase()));
    }

    /**
     * Mutates the given instance and returns it unchanged otherwise.
     */
    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    /**
     * New object per call, pairing the web api with the php session data source.
     */
    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
    }

    /**
     * Entry point the framework calls per activity instance; it delegates to
     * injectToolsListActivity.
     */
    @Override
    public void inject(ToolsListActivity activity) {
      injectToolsListActivity(activity);
    }

    /**
     * Fills fields from superclass to subclass: BaseActivity members first, then the
     * BaseNavigationActivity presenter, then ToolsListActivity's fragment injector. Each call
     * builds new auto-login, php session and navigation objects for this one activity.
     */
    private ToolsListActivity injectToolsListActivity(ToolsListActivity instance) {
      // The classwork helper arrives as a Lazy, resolved only when the activity first calls get on
      // it; every injection receives its own wrapper.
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
      // Each activity gets a new scheduler provider here, not the instance from
      // providesMbSchedulerProvider that the presenters receive.
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, new MbSchedulerProvider());
      BaseActivity_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      BaseActivity_MembersInjector.injectEventLogger(instance, appComponentImpl.eventLoggerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectExtrasDao(instance, appComponentImpl.provideExtrasDaoProvider.get());
      BaseActivity_MembersInjector.injectMbSessionId(instance, appComponentImpl.provideMbSessionIdProvider.get());
      BaseActivity_MembersInjector.injectExtraPlayerFactory(instance, appComponentImpl.extraPlayerFactoryProvider.get());
      // Builds a full fresh chain here (auto login, downloaded-books logging, all books) for this
      // activity alone.
      BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
      BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSource());
      // The navigation presenter also carries its own newly built logout use case.
      BaseNavigationActivity_MembersInjector.injectNavPresenter(instance, navigationPresenter());
      // Fragments hosted by this activity are injected through the app component's dispatching
      // injector.
      ToolsListActivity_MembersInjector.injectFragmentInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Subcomponent for the splash screen; its constructor accepts the activity but stores only the
   * app component, so every binding comes from that component or is built on demand.
   */
  private static final class SplashActivitySubcomponentImpl implements ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent {
    private final SplashActivitySubcomponentImpl splashActivitySubcomponentImpl = this;

    /**
     * Every provider read in this subcomponent goes through this reference, so splash objects
     * receive whatever instances the app component's providers hand out.
     */
    private final AppComponentImpl appComponentImpl;

    private SplashActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl, SplashActivity splashActivityArg) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * Builds a new presenter on each call. The classwork server preferences are wrapped by
     * DoubleCheck.lazy, so that provider's get() runs at most once and only on the presenter's
     * first access, while every other provider argument is resolved right here during
     * construction.
     */
    private SplashPresenter splashPresenter() {
      return new SplashPresenter(autoLoginUseCase(), appComponentImpl.initAppUseCase(),
          appComponentImpl.provideAppVersionCheckTimePrefProvider.get(),
          appComponentImpl.providePreviousAppVersionPrefProvider.get(),
          appComponentImpl.provideOld3DScenesCheckedPreferenceProvider.get(),
          DoubleCheck.lazy(appComponentImpl.classworkServerPreferencesProvider), appComponentImpl.provideVersionInfoProvider.get(),
          appComponentImpl.loginWithTokenUseCase(), appComponentImpl.provideServerPreferencesProvider.get(),
          appComponentImpl.providesMbSchedulerProvider.get());
    }

    /**
     * Each call wraps the demo QR codes provider's result in a new use case; nothing is cached.
     */
    private GetQrCodeListUseCase getQrCodeListUseCase() {
      return new GetQrCodeListUseCase(appComponentImpl.demoQrCodesRepositoryProvider.get());
    }

    /**
     * Builds the whole chain anew on every call: getDownloadedBooksUseCase creates
     * getAllBookUseCase, which reads the books and downloaded-books repositories and licenses use
     * case from the app component.
     */
    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
    }

    /**
     * The factory creates the instance from constructor arguments first, then
     * injectAutoLoginUseCase sets its api member. That order is required because member injection
     * needs an existing object. The licenses repository is passed as a Lazy, so it is resolved
     * only when the use case first asks for it.
     */
    private AutoLoginUseCase autoLoginUseCase() {
      return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(), logDownloadedBooksUseCase()));
    }

    /**
     * A new mapper is created with each use case, so mapper instances are never shared between two
     * calls.
     */
    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.getBookLicensesUseCase(), new MbBookWithDownloadAndLicenseDataMapper());
    }

    /**
     * Wraps a freshly built all-books use case; two calls produce two independent chains.
     */
    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    /**
     * Sets the api field on an instance the factory already built and returns that same object,
     * which lets autoLoginUseCase do construction and injection in one expression.
     */
    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    /**
     * Combines the web api with the php session data source from the app component's providers
     * into a new object per call.
     */
    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
    }

    /**
     * The framework calls this with the activity; all field setting is delegated to
     * injectSplashActivity.
     */
    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    /**
     * Runs the BaseActivity injectors before the SplashActivity ones, so superclass fields are
     * assigned before subclass fields; the same instance is returned to allow chaining.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // DoubleCheck.lazy defers the provider call until the activity first calls get() on the
      // Lazy, then memoizes that value, so the classwork helper is never created for a screen that
      // never touches it.
      BaseActivity_MembersInjector.injectClassworkHelper(instance, DoubleCheck.lazy(appComponentImpl.classworkHelperProvider));
      BaseActivity_MembersInjector.injectLazyClassworkServerPreferences(instance, DoubleCheck.lazy(appComponentImpl.classworkServerPreferencesProvider));
      // Plain get() calls resolve the dependency right now; whether the activity receives a shared
      // or a fresh object depends on how AppComponentImpl binds that provider.
      BaseActivity_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      BaseActivity_MembersInjector.injectMozaBookDao(instance, appComponentImpl.provideMozaBookDaoProvider.get());
      BaseActivity_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      BaseActivity_MembersInjector.injectApiHelper(instance, appComponentImpl.apiHelperProvider.get());
      BaseActivity_MembersInjector.injectLicensesRepository(instance, DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider));
      BaseActivity_MembersInjector.injectUserRepository(instance, appComponentImpl.userRepositoryProvider.get());
      BaseActivity_MembersInjector.injectLoginRepository(instance, appComponentImpl.loginRepositoryProvider.get());
      BaseActivity_MembersInjector.injectEventBus(instance, appComponentImpl.provideEventBusProvider.get());
      BaseActivity_MembersInjector.injectConnectivityPublisher(instance, appComponentImpl.networkConnectivityPublisherProvider.get());
      // A new MbSchedulerProvider is constructed for every injection here, unlike the
      // injectSchedulers call below, which reads providesMbSchedulerProvider instead.
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, new MbSchedulerProvider());
      BaseActivity_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      BaseActivity_MembersInjector.injectEventLogger(instance, appComponentImpl.eventLoggerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectExtrasDao(instance, appComponentImpl.provideExtrasDaoProvider.get());
      BaseActivity_MembersInjector.injectMbSessionId(instance, appComponentImpl.provideMbSessionIdProvider.get());
      BaseActivity_MembersInjector.injectExtraPlayerFactory(instance, appComponentImpl.extraPlayerFactoryProvider.get());
      // The auto-login use case and its downstream book-logging chain are built fresh for each
      // injected activity.
      BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
      BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSource());
      // Screen-specific members are set only after all BaseActivity members, so the presenter and
      // other splash fields land on an instance whose base fields are already filled.
      SplashActivity_MembersInjector.injectPresenter(instance, splashPresenter());
      SplashActivity_MembersInjector.injectGetQrCodeListUseCase(instance, getQrCodeListUseCase());
      SplashActivity_MembersInjector.injectAppProperties(instance, appComponentImpl.provideAppPropertiesProvider.get());
      SplashActivity_MembersInjector.injectClassworkServerPreferences(instance, appComponentImpl.classworkServerPreferences());
      SplashActivity_MembersInjector.injectSchedulers(instance, appComponentImpl.providesMbSchedulerProvider.get());
      // Returning the instance lets the caller use the injected object directly; the void inject
      // path ignores it.
      return instance;
    }
  }

  /**
   * Factory the framework uses to create one tools-list subcomponent per activity instance.
   */
  private static final class ToolsListActivitySubcomponentFactory implements ActivityBuilder_BindToolsListActivity.ToolsListActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ToolsListActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindToolsListActivity.ToolsListActivitySubcomponent create(ToolsListActivity activity) {
      // A null activity fails here with NullPointerException, before any subcomponent exists.
      Preconditions.checkNotNull(activity);
      return new ToolsListActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Subcomponent for the tool player screen. It repeats the base activity wiring of the tools list
   * screen but ends with a tool presenter instead of navigation.
   */
  private static final class ToolActivitySubcomponentImpl implements ActivityBuilder_BindToolActivity.ToolActivitySubcomponent {
    private final ToolActivitySubcomponentImpl toolActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ToolActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl, ToolActivity toolActivityArg) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * Creates a new presenter per call. The tools repository and the named string come from
     * methods on the app component, not from provider fields.
     */
    private ToolPresenter toolPresenter() {
      return new ToolPresenter(appComponentImpl.toolsRepository(), appComponentImpl.fileManagerProvider.get(), appComponentImpl.provideAppPropertiesProvider.get(), appComponentImpl.provideEventBusProvider.get(), appComponentImpl.namedString(), appComponentImpl.providesMbSchedulerProvider.get());
    }

    /**
     * Same fresh chain as in the splash subcomponent: downloaded books, then all books, then
     * repositories and licenses.
     */
    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
    }

    /**
     * Factory construction followed by api member injection, in that required order.
     */
    private AutoLoginUseCase autoLoginUseCase() {
      return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(), logDownloadedBooksUseCase()));
    }

    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    /**
     * A new mapper accompanies each use case instance.
     */
    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.getBookLicensesUseCase(), new MbBookWithDownloadAndLicenseDataMapper());
    }

    /**
     * Sets the api on the instance and hands the same object back for inline use.
     */
    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    /**
     * Built fresh on each call from the web api and the php session data source.
     */
    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
    }

    /**
     * Entry point the framework calls per tool activity; it delegates to injectToolActivity.
     */
    @Override
    public void inject(ToolActivity activity) {
      injectToolActivity(activity);
    }

    /**
     * Base activity fields are set first and the presenter last, so the presenter is injected only
     * after every BaseActivity member is in place.
     */
    private ToolActivity injectToolActivity(ToolActivity instance) {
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
      // A new scheduler provider per activity, separate from the one given to toolPresenter.
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, new MbSchedulerProvider());
      BaseActivity_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      BaseActivity_MembersInjector.injectEventLogger(instance, appComponentImpl.eventLoggerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectExtrasDao(instance, appComponentImpl.provideExtrasDaoProvider.get());
      BaseActivity_MembersInjector.injectMbSessionId(instance, appComponentImpl.provideMbSessionIdProvider.get());
      BaseActivity_MembersInjector.injectExtraPlayerFactory(instance, appComponentImpl.extraPlayerFactoryProvider.get());
      BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
      BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSource());
      // Each injection creates its own presenter through toolPresenter().
      ToolActivity_MembersInjector.injectPresenter(instance, toolPresenter());
      return instance;
    }
  }

  /**
   * Factory the framework uses to create one tool subcomponent per activity instance.
   */
  private static final class ToolActivitySubcomponentFactory implements ActivityBuilder_BindToolActivity.ToolActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ToolActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindToolActivity.ToolActivitySubcomponent create(ToolActivity activity) {
      // Rejects a null activity with NullPointerException before constructing the subcomponent.
      Preconditions.checkNotNull(activity);
      return new ToolActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Subcomponent for the table-of-contents fragment. It is created under a content activity
   * subcomponent, so it can reach that activity's bindings as well as the app-wide ones.
   */
  private static final class TableOfContentsFragmentSubcomponentImpl implements ContentFragmentsProvider_ProvideTableOfContentsFragment.TableOfContentsFragmentSubcomponent {
    private final TableOfContentsFragmentSubcomponentImpl tableOfContentsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The parent activity subcomponent is the source of this fragment's own dispatching injector.
     */
    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    private TableOfContentsFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl,
        TableOfContentsFragment tableOfContentsFragmentArg) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;

    }

    @Override
    public void inject(TableOfContentsFragment fragment) {
      injectTableOfContentsFragment(fragment);
    }

    /**
     * Sets DaggerFragment fields first, then BaseFragment, then TableOfContentsFragment. The file
     * manager provider is called twice, once for each class's field; whether both fields hold the
     * same object depends on that provider.
     */
    private TableOfContentsFragment injectTableOfContentsFragment(TableOfContentsFragment instance) {
      // Child fragments of this fragment are dispatched through the content activity subcomponent
      // rather than the app component.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, contentActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      BaseFragment_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      TableOfContentsFragment_MembersInjector.injectLoginRepository(instance, appComponentImpl.loginRepositoryProvider.get());
      TableOfContentsFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      // The tools repository comes from an app component method, not a provider field.
      TableOfContentsFragment_MembersInjector.injectToolsRepository(instance, appComponentImpl.toolsRepository());
      // Each fragment receives a new scheduler provider instance.
      TableOfContentsFragment_MembersInjector.injectSchedulers(instance, new MbSchedulerProvider());
      return instance;
    }
  }

  /**
   * Factory that holds both parents, so every fragment subcomponent it creates shares the same app
   * and content activity components.
   */
  private static final class TableOfContentsFragmentSubcomponentFactory implements ContentFragmentsProvider_ProvideTableOfContentsFragment.TableOfContentsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    private TableOfContentsFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl, ContentActivitySubcomponentImpl contentActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
    }

    @Override
    public ContentFragmentsProvider_ProvideTableOfContentsFragment.TableOfContentsFragmentSubcomponent create(TableOfContentsFragment fragment) {
      // A null fragment fails here with NullPointerException, before any subcomponent is built.
      Preconditions.checkNotNull(fragment);
      return new TableOfContentsFragmentSubcomponentImpl(appComponentImpl, contentActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Creates a splash subcomponent per SplashActivity instance, passing along only the shared app
   * component.
   */
  private static final class SplashActivitySubcomponentFactory implements ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SplashActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent create(SplashActivity splashActivity) {
      // Rejects a null activity with a NullPointerException before any subcomponent is
      // constructed.
      Preconditions.checkNotNull(splashActivity);
      return new SplashActivitySubcomponentImpl(appComponentImpl, splashActivity);
    }
  }

  /**
   * Injects the SettingsFragment nested in HomeworkNotificationsActivity, drawing on both the app
   * component and the enclosing activity subcomponent.
   */
  private static final class SettingsFragmentSubcomponentImpl implements HomeworkNotificationsModule_ProvideNotificationsSettings.SettingsFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * Parent activity subcomponent whose dispatching injector is handed to the fragment, so
     * objects the fragment injects resolve through the activity's bindings.
     */
    private final HomeworkNotificationsActivitySubcomponentImpl homeworkNotificationsActivitySubcomponentImpl;

    private final SettingsFragmentSubcomponentImpl settingsFragmentSubcomponentImpl = this;

    /**
     * The fragment argument is accepted to match the factory contract but is not stored; only the
     * two component references are kept.
     */
    private SettingsFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        HomeworkNotificationsActivitySubcomponentImpl homeworkNotificationsActivitySubcomponentImpl,
        HomeworkNotificationsActivity.SettingsFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.homeworkNotificationsActivitySubcomponentImpl = homeworkNotificationsActivitySubcomponentImpl;
    }

    /**
     * Builds a new presenter on every call from the app component's create and delete
     * homework-notification use cases plus its scheduler provider.
     */
    private HomeworkNotificationsPresenter homeworkNotificationsPresenter() {
      return new HomeworkNotificationsPresenter(
          appComponentImpl.createHomeworkNotificationUseCase(),
          appComponentImpl.deleteHomeworkNotificationsUseCase(),
          appComponentImpl.providesMbSchedulerProvider.get());
    }

    /**
     * Entry point the fragment's injector calls; the returned instance from injectSettingsFragment
     * is discarded.
     */
    @Override
    public void inject(HomeworkNotificationsActivity.SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    /**
     * Assigns the android injector before the presenter; both fields are filled on every call, and
     * each call yields a new presenter.
     */
    private HomeworkNotificationsActivity.SettingsFragment injectSettingsFragment(HomeworkNotificationsActivity.SettingsFragment instance) {
      // Uses the activity subcomponent's dispatching injector rather than the app component's, in
      // contrast to SettingsActivity, which receives the app-level one.
      HomeworkNotificationsActivity_SettingsFragment_MembersInjector.injectAndroidInjector(instance, homeworkNotificationsActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      HomeworkNotificationsActivity_SettingsFragment_MembersInjector.injectPresenter(instance, homeworkNotificationsPresenter());
      return instance;
    }
  }

  /**
   * Captures both the app component and the parent activity subcomponent so that every fragment
   * subcomponent it creates shares the same parent.
   */
  private static final class SettingsFragmentSubcomponentFactory implements HomeworkNotificationsModule_ProvideNotificationsSettings.SettingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final HomeworkNotificationsActivitySubcomponentImpl homeworkNotificationsActivitySubcomponentImpl;

    private SettingsFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        HomeworkNotificationsActivitySubcomponentImpl homeworkNotificationsActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.homeworkNotificationsActivitySubcomponentImpl = homeworkNotificationsActivitySubcomponentImpl;
    }

    @Override
    public HomeworkNotificationsModule_ProvideNotificationsSettings.SettingsFragmentSubcomponent create(HomeworkNotificationsActivity.SettingsFragment fragment) {
      // A null fragment throws here, so SettingsFragmentSubcomponentImpl never receives a null
      // fragment argument.
      Preconditions.checkNotNull(fragment);
      return new SettingsFragmentSubcomponentImpl(appComponentImpl, homeworkNotificationsActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Injects SettingsActivity with BaseActivity members, a navigation presenter and the app-level
   * fragment injector, rebuilding the use-case graphs it needs on every call.
   */
  private static final class SettingsActivitySubcomponentImpl implements ActivityBuilder_BindSettingsActivity.SettingsActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl = this;

    /**
     * The activity argument is not kept; the subcomponent depends only on the app component after
     * construction.
     */
    private SettingsActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl, SettingsActivity settingsActivity) {

      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Combines the books repository, the downloaded-books repository, the app's book-license use
     * case and a new mapper into a fresh GetAllBookUseCase on each call.
     */
    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(
          appComponentImpl.booksRepositoryProvider.get(),
          appComponentImpl.downloadedBooksRepositoryProvider.get(),
          appComponentImpl.getBookLicensesUseCase(),
          new MbBookWithDownloadAndLicenseDataMapper());
    }

    /**
     * Each call creates its own GetAllBookUseCase underneath, so two callers never share one.
     */
    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    /**
     * Chain built here is LogDownloadedBooksUseCase over GetDownloadedBooksUseCase over
     * GetAllBookUseCase, paired with the app logger.
     */
    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(
          getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
    }

    /**
     * Sets the api member after construction; the AutoLoginUseCase constructor therefore runs
     * before this field is assigned.
     */
    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    /**
     * Constructs via AutoLoginUseCase_Factory with the login and user repositories, a lazy
     * licenses repository, the last app version code, the log-endpoints repository and a freshly
     * built logging chain, then applies member injection.
     */
    private AutoLoginUseCase autoLoginUseCase() {
      return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(), logDownloadedBooksUseCase()));
    }

    /**
     * Pairs the web API with the app's PHP session data source; a new PhpSessionRemoteDataSource
     * is made for each injection.
     */
    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
    }

    /**
     * Passes the licenses repository and classwork helper as Lazy wrappers, so building a
     * LogoutUseCase does not force them to be created; every other argument is resolved
     * immediately.
     */
    private LogoutUseCase logoutUseCase() {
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
     * Each call builds its own LogoutUseCase for the navigation presenter, along with the api
     * helper, login repository, server preferences and the named int preference from the app
     * component.
     */
    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(appComponentImpl.apiHelperProvider.get(), appComponentImpl.loginRepositoryProvider.get(), logoutUseCase(), appComponentImpl.provideServerPreferencesProvider.get(), appComponentImpl.namedIntPreferenceType());
    }

    /**
     * Order is BaseActivity members, then BaseNavigationActivity's presenter, then
     * SettingsActivity's fragment injector.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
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
      // Rebuilds the auto-login chain for this activity, independent of any chain built for
      // another screen.
      BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
      BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSource());
      // Navigation presenter comes from navigationPresenter(), which creates a new LogoutUseCase
      // each time.
      BaseNavigationActivity_MembersInjector.injectNavPresenter(instance, navigationPresenter());
      // The app component's dispatching injector is passed, so fragments of this activity are
      // resolved against app-level bindings.
      SettingsActivity_MembersInjector.injectFragmentInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }

    /**
     * Public injection entry point; it delegates and discards the returned instance.
     */
    @Override
    public void inject(SettingsActivity settingsActivity) {
      injectSettingsActivity(settingsActivity);
    }
  }

  /**
   * Factory for settings subcomponents; it holds only the app component and creates one
   * subcomponent per call.
   */
  private static final class SettingsActivitySubcomponentFactory implements ActivityBuilder_BindSettingsActivity.SettingsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SettingsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindSettingsActivity.SettingsActivitySubcomponent create(SettingsActivity settingsActivity) {
      // A null activity throws NullPointerException here instead of reaching the subcomponent
      // constructor.
      Preconditions.checkNotNull(settingsActivity);
      return new SettingsActivitySubcomponentImpl(appComponentImpl, settingsActivity);
    }
  }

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

    private final SearchInstitutionActivitySubcomponentImpl searchInstitutionActivitySubcomponentImpl = this;

    /**
     * As with the other activity subcomponents, the activity instance is not stored.
     */
    private SearchInstitutionActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl,
        SearchInstitutionActivity searchInstitutionActivity) {

      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Same construction as in the settings subcomponent, but a separate copy, so instances are
     * never shared between the two screens.
     */
    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(
          appComponentImpl.booksRepositoryProvider.get(),
          appComponentImpl.downloadedBooksRepositoryProvider.get(),
          appComponentImpl.getBookLicensesUseCase(),
          new MbBookWithDownloadAndLicenseDataMapper());
    }

    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(
          getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
    }

    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    /**
     * Each call makes a new AutoLoginUseCase with its own GetDownloadedBooksUseCase, separate from
     * the one the refresh chain below builds.
     */
    private AutoLoginUseCase autoLoginUseCase() {
      return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(), logDownloadedBooksUseCase()));
    }

    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
    }

    /**
     * Wraps a newly built GetDownloadedBooksUseCase; it is the book-listing input for the refresh
     * use case.
     */
    private GetUpdatableBooksUseCase getUpdatableBooksUseCase() {
      return new GetUpdatableBooksUseCase(getDownloadedBooksUseCase());
    }

    /**
     * Mixes app-level repositories, the download manager, the file manager, the event bus and the
     * schedulers with a freshly built updatable-books chain; the licenses repository is resolved
     * eagerly here, while other constructors above receive it as a Lazy wrapper.
     */
    private RefreshPublicationsUseCase refreshPublicationsUseCase() {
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
     * A new presenter, with a new RefreshPublicationsUseCase beneath it, is created for each
     * injection.
     */
    private SearchInstitutionPresenter searchInstitutionPresenter() {
      return new SearchInstitutionPresenter(appComponentImpl.regionRepositoryProvider.get(), appComponentImpl.regionAdminRepositoryProvider.get(), appComponentImpl.institutesRepositoryProvider.get(), appComponentImpl.loginRepositoryProvider.get(), refreshPublicationsUseCase(), appComponentImpl.providesMbSchedulerProvider.get());
    }

    /**
     * Injection entry point called with the activity; the returned instance from the delegate is
     * not used.
     */
    @Override
    public void inject(SearchInstitutionActivity searchInstitutionActivity) {
      injectSearchInstitutionActivity(searchInstitutionActivity);
    }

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
     * Maps each injectable class to the provider of its injector factory, 50 entries in all,
     * matching the expected size given to the builder. The first 46 entries (activities and
     * services) come from appComponentImpl. The last four dialog fragments use this
     * subcomponent's own providers, so those fragments are injected in the search screen's
     * scope. The raw Provider casts bridge the specific factory types to the map's wildcard
     * value type. A repeated key would make build() throw.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(50).put(ContentActivity.class, (Provider) appComponentImpl.contentActivitySubcomponentFactoryProvider).put(BookletInfoActivity.class, (Provider) appComponentImpl.bookletInfoActivitySubcomponentFactoryProvider).put(SplashActivity.class, (Provider) appComponentImpl.splashActivitySubcomponentFactoryProvider).put(UpdateActivity.class, (Provider) appComponentImpl.updateActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) appComponentImpl.loginActivitySubcomponentFactoryProvider).put(ToolsListActivity.class, (Provider) appComponentImpl.toolsListActivitySubcomponentFactoryProvider).put(DocumentSelectorActivity.class, (Provider) appComponentImpl.documentSelectorActivitySubcomponentFactoryProvider).put(PdfBookActivity.class, (Provider) appComponentImpl.pdfBookActivitySubcomponentFactoryProvider).put(BookletActivity.class, (Provider) appComponentImpl.bookletActivitySubcomponentFactoryProvider).put(MozaBookSettingsActivity.class, (Provider) appComponentImpl.mozaBookSettingsActivitySubcomponentFactoryProvider).put(HomeworkActivity.class, (Provider) appComponentImpl.homeworkActivitySubcomponentFactoryProvider).put(HomeworkExerciseActivity.class, (Provider) appComponentImpl.homeworkExerciseActivitySubcomponentFactoryProvider).put(ClassworkJoinActivity.class, (Provider) appComponentImpl.classworkJoinActivitySubcomponentFactoryProvider).put(SettingsActivity.class, (Provider) appComponentImpl.settingsActivitySubcomponentFactoryProvider).put(AlertDialogActivity.class, (Provider) appComponentImpl.alertDialogActivitySubcomponentFactoryProvider).put(ToolActivity.class, (Provider) appComponentImpl.toolActivitySubcomponentFactoryProvider).put(MediaPlayerActivity.class, (Provider) appComponentImpl.mediaPlayerActivitySubcomponentFactoryProvider).put(ActivateActivity.class, (Provider) appComponentImpl.activateActivitySubcomponentFactoryProvider).put(ImageGridActivity.class, (Provider) appComponentImpl.imageGridActivitySubcomponentFactoryProvider).put(GalleryPagerActivity.class, (Provider) appComponentImpl.galleryPagerActivitySubcomponentFactoryProvider).put(ImageViewerActivity.class, (Provider) appComponentImpl.imageViewerActivitySubcomponentFactoryProvider).put(LocalImageViewerActivity.class, (Provider) appComponentImpl.localImageViewerActivitySubcomponentFactoryProvider).put(OnlineImageViewerActivity.class, (Provider) appComponentImpl.onlineImageViewerActivitySubcomponentFactoryProvider).put(ChangePasswordActivity.class, (Provider) appComponentImpl.changePasswordActivitySubcomponentFactoryProvider).put(QrReaderActivity.class, (Provider) appComponentImpl.qrReaderActivitySubcomponentFactoryProvider).put(FeedbackActivity.class, (Provider) appComponentImpl.feedbackActivitySubcomponentFactoryProvider).put(DeviceLicenceActivity.class, (Provider) appComponentImpl.deviceLicenceActivitySubcomponentFactoryProvider).put(WebViewActivity.class, (Provider) appComponentImpl.webViewActivitySubcomponentFactoryProvider).put(Html5AppActivity.class, (Provider) appComponentImpl.html5AppActivitySubcomponentFactoryProvider).put(AudioPlayerActivity.class, (Provider) appComponentImpl.audioPlayerActivitySubcomponentFactoryProvider).put(VideoPlayerActivity.class, (Provider) appComponentImpl.videoPlayerActivitySubcomponentFactoryProvider).put(PdfViewerActivity.class, (Provider) appComponentImpl.pdfViewerActivitySubcomponentFactoryProvider).put(SearchActivity.class, (Provider) appComponentImpl.searchActivitySubcomponentFactoryProvider).put(MediaLibraryActivity.class, (Provider) appComponentImpl.mediaLibraryActivitySubcomponentFactoryProvider).put(VoteActivity.class, (Provider) appComponentImpl.voteActivitySubcomponentFactoryProvider).put(DownloadedExtrasActivity.class, (Provider) appComponentImpl.downloadedExtrasActivitySubcomponentFactoryProvider).put(LogsActivity.class, (Provider) appComponentImpl.logsActivitySubcomponentFactoryProvider).put(SearchInstitutionActivity.class, (Provider) appComponentImpl.searchInstitutionActivitySubcomponentFactoryProvider).put(AddInstitutionActivity.class, (Provider) appComponentImpl.addInstitutionActivitySubcomponentFactoryProvider).put(ContentViewerActivity.class, (Provider) appComponentImpl.contentViewerActivitySubcomponentFactoryProvider).put(WarningActivity.class, (Provider) appComponentImpl.warningActivitySubcomponentFactoryProvider).put(HomeworkNotificationsActivity.class, (Provider) appComponentImpl.homeworkNotificationsActivitySubcomponentFactoryProvider).put(DownloadService.class, (Provider) appComponentImpl.downloadServiceSubcomponentFactoryProvider).put(ToolsService.class, (Provider) appComponentImpl.toolsServiceSubcomponentFactoryProvider).put(ClassworkService.class, (Provider) appComponentImpl.classworkServiceSubcomponentFactoryProvider).put(ToolsUpdateService.class, (Provider) appComponentImpl.toolsUpdateServiceSubcomponentFactoryProvider).put(BookDownloadDialogFragment.class, (Provider) bookDownloadDialogFragmentSubcomponentFactoryProvider).put(LayerDownloadDialogFragment.class, (Provider) layerDownloadDialogFragmentSubcomponentFactoryProvider).put(ToolDownloadDialogFragment.class, (Provider) toolDownloadDialogFragmentSubcomponentFactoryProvider).put(UpdateBookDialogFragment.class, (Provider) updateBookDialogFragmentSubcomponentFactoryProvider).build();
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

    private GetGuidesUseCase getGuidesUseCase() {
      return new GetGuidesUseCase(guidesRepository(), appComponentImpl.bidGroupsProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), new MbBookWithDownloadAndLicenseDataMapper());
    }

    private GetBooksByIdsUseCase getBooksByIdsUseCase() {
      return new GetBooksByIdsUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.getBookLicensesUseCase(), new MbBookWithDownloadAndLicenseDataMapper());
    }

    private GetRecentlyOpenedPublicationsUseCase getRecentlyOpenedPublicationsUseCase() {
      return new GetRecentlyOpenedPublicationsUseCase(getBooksByIdsUseCase(), getBookletsUseCase(), appComponentImpl.loginRepositoryProvider.get());
    }

    private GetPurchasedBooksUseCase getPurchasedBooksUseCase() {
      return new GetPurchasedBooksUseCase(getAllBookUseCase());
    }

    private GetDownloadingBooksUseCase getDownloadingBooksUseCase() {
      return new GetDownloadingBooksUseCase(getBooksByIdsUseCase(), appComponentImpl.downloadManagerProvider.get());
    }

    private FilteredPublicationsUseCase filteredPublicationsUseCase() {
      return new FilteredPublicationsUseCase(getDemoBooksUseCase(), getBookletsUseCase(), getAllBookUseCase(), getBookletsUseCase(), getGuidesUseCase(), getBooksFromBidGroupsUseCase(), getUpdatableBooksUseCase(), getRecentlyOpenedPublicationsUseCase(), getPurchasedBooksUseCase(), getDownloadingBooksUseCase(), getDownloadedBooksUseCase());
    }

    private SearchPresenter searchPresenter() {
      return new SearchPresenter(refreshPublicationsUseCase(), openPublicationUseCase(), downloadBookUseCase(), filtersRepository(), searchUseCase(), deleteBookUseCase(), getDownloadedBooksUseCase(), filteredPublicationsUseCase(), appComponentImpl.provideLastOpenBookCodeProvider.get(), appComponentImpl.provideDeleteWarningPreferenceProvider.get(), appComponentImpl.provideStopDownloadWarningPreferenceProvider.get(), appComponentImpl.downloadManagerProvider.get(), appComponentImpl.apiHelperProvider.get(), appComponentImpl.provideServerPreferencesProvider.get(), appComponentImpl.providesMbSchedulerProvider.get(), appComponentImpl.getBookUseCase(), appComponentImpl.updateWarningHelperProvider.get(), appComponentImpl.provideEventBusProvider.get());
    }

    /**
     * Fills the four dialog-factory providers before anything can ask the injector map for them.
     */
    private void initialize(final SearchActivity activity) {
      this.bookDownloadDialogFragmentSubcomponentFactoryProvider = new Provider<DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent.Factory>() {
        @Override
        public DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent.Factory get() {
          return new DFP_PBDDF6_BookDownloadDialogFragmentSubcomponentFactory(appComponentImpl, searchActivitySubcomponentImpl);
        }
      };
      this.layerDownloadDialogFragmentSubcomponentFactoryProvider = new Provider<DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent.Factory>() {
        @Override
        public DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent.Factory get() {
          return new DFP_PLDDF6_LayerDownloadDialogFragmentSubcomponentFactory(appComponentImpl, searchActivitySubcomponentImpl);
        }
      };
      this.toolDownloadDialogFragmentSubcomponentFactoryProvider = new Provider<DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.Factory>() {
        @Override
        public DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.Factory get() {
          return new DFP_PTDDF6_ToolDownloadDialogFragmentSubcomponentFactory(appComponentImpl, searchActivitySubcomponentImpl);
        }
      };
      this.updateBookDialogFragmentSubcomponentFactoryProvider = new Provider<DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.Factory>() {
        @Override
        public DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.Factory get() {
          return new DFP_PUBDF6_UpdateBookDialogFragmentSubcomponentFactory(appComponentImpl, searchActivitySubcomponentImpl);
        }
      };
    }

    @Override
    public void inject(SearchActivity activity) {
      injectSearchActivity(activity);
    }

    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    private SearchActivity injectSearchActivity(SearchActivity instance) {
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
      SearchActivity_MembersInjector.injectSearchItemAdapter(instance, new SearchItemAdapter(appComponentImpl.downloadManagerProvider.get(), appComponentImpl.fileManagerProvider.get()));
      SearchActivity_MembersInjector.injectSearchPresenter(instance, searchPresenter());
      SearchActivity_MembersInjector.injectDownloadManager(instance, appComponentImpl.downloadManagerProvider.get());
      SearchActivity_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  private static final class SearchActivitySubcomponentFactory implements ActivityBuilder_BindSearchActivity.SearchActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SearchActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindSearchActivity.SearchActivitySubcomponent create(SearchActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SearchActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Injects a QrReaderActivity with the BaseActivity fields and its presenter; its subcomponent
   * lists no modules of its own.
   */
  private static final class QrReaderActivitySubcomponentImpl implements ActivityBuilder_BindQrReaderActivity.QrReaderActivitySubcomponent {
    private final QrReaderActivitySubcomponentImpl qrReaderActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private QrReaderActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        QrReaderActivity qrReaderActivity) {
      this.appComponentImpl = appComponentImpl;

    }

    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.getBookLicensesUseCase(), new MbBookWithDownloadAndLicenseDataMapper());
    }

    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
    }

    private AutoLoginUseCase autoLoginUseCase() {
      return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(), logDownloadedBooksUseCase()));
    }

    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
    }

    private GetQrCodeListUseCase getQrCodeListUseCase() {
      return new GetQrCodeListUseCase(appComponentImpl.demoQrCodesRepositoryProvider.get());
    }

    private QrReaderPresenter qrReaderPresenter() {
      return new QrReaderPresenter(appComponentImpl.loginRepositoryProvider.get(), getQrCodeListUseCase(), appComponentImpl.classworkServerPreferencesProvider.get(), appComponentImpl.providesMbSchedulerProvider.get(), appComponentImpl.mozaBookLoggerProvider.get());
    }

    @Override
    public void inject(QrReaderActivity activity) {
      injectQrReaderActivity(activity);
    }

    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    private QrReaderActivity injectQrReaderActivity(QrReaderActivity instance) {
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
      QrReaderActivity_MembersInjector.injectPresenter(instance, qrReaderPresenter());
      return instance;
    }
  }

  private static final class QrReaderActivitySubcomponentFactory implements ActivityBuilder_BindQrReaderActivity.QrReaderActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private QrReaderActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindQrReaderActivity.QrReaderActivitySubcomponent create(QrReaderActivity activity) {
      Preconditions.checkNotNull(activity);
      return new QrReaderActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Injects a PdfViewerActivity only with the fields set through BaseActivity_MembersInjector; it
   * adds no screen-specific bindings of its own.
   */
  private static final class PdfViewerActivitySubcomponentImpl implements ActivityBuilder_BindPdfViewerActivity.PdfViewerActivitySubcomponent {
    /**
     * Shared app-level graph; every provider read below comes from here, so anything scoped there
     * is the same object across all activities.
     */
    private final PdfViewerActivitySubcomponentImpl pdfViewerActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private PdfViewerActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        PdfViewerActivity pdfViewerActivity) {
      this.appComponentImpl = appComponentImpl;

    }

    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.getBookLicensesUseCase(), new MbBookWithDownloadAndLicenseDataMapper());
    }

    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
    }

    private AutoLoginUseCase autoLoginUseCase() {
      return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(), logDownloadedBooksUseCase()));
    }

    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
    }

    @Override
    public void inject(PdfViewerActivity activity) {
      injectPdfViewerActivity(activity);
    }

    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    /**
     * Fills the base-activity fields in place and returns the same instance. Fields given
     * DoubleCheck.lazy receive a Lazy that calls the provider on its first get() and caches that
     * result, so the classwork helper, classwork server preferences and licenses repository are
     * not built until the activity asks for them. The other fields call get() now, so those
     * objects exist before this method returns.
     */
    private PdfViewerActivity injectPdfViewerActivity(PdfViewerActivity activity) {
      BaseActivity_MembersInjector.injectClassworkHelper(activity, DoubleCheck.lazy(appComponentImpl.classworkHelperProvider));
      BaseActivity_MembersInjector.injectLazyClassworkServerPreferences(activity, DoubleCheck.lazy(appComponentImpl.classworkServerPreferencesProvider));
      BaseActivity_MembersInjector.injectFileManager(activity, appComponentImpl.fileManagerProvider.get());
      BaseActivity_MembersInjector.injectMozaBookDao(activity, appComponentImpl.provideMozaBookDaoProvider.get());
      BaseActivity_MembersInjector.injectApi(activity, appComponentImpl.mozaWebApiProvider.get());
      BaseActivity_MembersInjector.injectApiHelper(activity, appComponentImpl.apiHelperProvider.get());
      BaseActivity_MembersInjector.injectLicensesRepository(activity, DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider));
      BaseActivity_MembersInjector.injectUserRepository(activity, appComponentImpl.userRepositoryProvider.get());
      BaseActivity_MembersInjector.injectLoginRepository(activity, appComponentImpl.loginRepositoryProvider.get());
      BaseActivity_MembersInjector.injectEventBus(activity, appComponentImpl.provideEventBusProvider.get());
      BaseActivity_MembersInjector.injectConnectivityPublisher(activity, appComponentImpl.networkConnectivityPublisherProvider.get());
      // A new MbSchedulerProvider is created for each injection rather than taken from an
      // app-level provider.
      BaseActivity_MembersInjector.injectSchedulerProvider(activity, new MbSchedulerProvider());
      BaseActivity_MembersInjector.injectMozaBookLogger(activity, appComponentImpl.mozaBookLoggerProvider.get());
      BaseActivity_MembersInjector.injectEventLogger(activity, appComponentImpl.eventLoggerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsUtil(activity, appComponentImpl.provideAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectExtrasDao(activity, appComponentImpl.provideExtrasDaoProvider.get());
      BaseActivity_MembersInjector.injectMbSessionId(activity, appComponentImpl.provideMbSessionIdProvider.get());
      BaseActivity_MembersInjector.injectExtraPlayerFactory(activity, appComponentImpl.extraPlayerFactoryProvider.get());
      // Auto-login and the PHP session data source are built for this injection rather than reused
      // from the app graph.
      BaseActivity_MembersInjector.injectAutoLoginUseCase(activity, autoLoginUseCase());
      BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(activity, phpSessionRemoteDataSource());
      return activity;
    }
  }

  /**
   * Holds only the app component, so every subcomponent it creates shares the same app-level
   * objects.
   */
  private static final class PdfViewerActivitySubcomponentFactory implements ActivityBuilder_BindPdfViewerActivity.PdfViewerActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PdfViewerActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindPdfViewerActivity.PdfViewerActivitySubcomponent create(PdfViewerActivity activity) {
      // A null activity throws NullPointerException here, before any subcomponent is created.
      Preconditions.checkNotNull(activity);
      // One new subcomponent per activity instance, so objects built inside it are not shared with
      // other activities.
      return new PdfViewerActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Subcomponent for one PdfBookActivity. Besides the app graph, it holds the PdfBookModule and
   * the activity itself, which the module needs to derive the book's ms code. It also owns
   * factories for the dialog fragments and book-part fragment shown inside that activity.
   */
  private static final class PdfBookActivitySubcomponentImpl implements ActivityBuilder_BindPdfBookActivity.PdfBookActivitySubcomponent {
    /**
     * Parent component that supplies every app-wide provider this subcomponent reads.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Self-reference handed to every child fragment factory, so a fragment subcomponent can reach
     * both this activity's bindings and the app-wide ones.
     */
    private final PdfBookActivitySubcomponentImpl pdfBookActivitySubcomponentImpl = this;

    private final PdfBookModule pdfBookModule;

    private final PdfBookActivity instance;

    /**
     * Wraps the activity passed to initialize so that module factories can take it as a provider
     * like any other dependency.
     */
    private Provider<PdfBookActivity> instanceProvider;

    /**
     * Yields a String that PdfBookModule derives from the activity held in instanceProvider. It is
     * the first argument of the repository provider below.
     */
    private Provider<String> provideMsCodeProvider;

    /**
     * The five fragment factory providers below are the ones placed in the injector map, so
     * fragments hosted here resolve through this subcomponent. They must be assigned before that
     * map is built, because a null map value is rejected.
     */
    private Provider<DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent.Factory> bookDownloadDialogFragmentSubcomponentFactoryProvider;

    private Provider<DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent.Factory> layerDownloadDialogFragmentSubcomponentFactoryProvider;

    private Provider<DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.Factory> toolDownloadDialogFragmentSubcomponentFactoryProvider;

    private Provider<DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.Factory> updateBookDialogFragmentSubcomponentFactoryProvider;

    private Provider<BookPartFragmentProvider_ProvideBookPartFragment.BookPartFragmentSubcomponent.Factory> bookPartFragmentSubcomponentFactoryProvider;

    /**
     * LocalBooksRepository scoped to this activity. PdfBookModule builds it from the string above
     * plus the app-wide context, extras DAO, file manager and tools repository providers.
     */
    private Provider<LocalBooksRepository> downloadedDocumentRepositoryProvider;

    /**
     * The module and activity are stored in fields before initialize runs, so the builder methods
     * below can read them.
     */
    private PdfBookActivitySubcomponentImpl(AppComponentImpl appComponentImpl, PdfBookModule pdfBookModule, PdfBookActivity instance) {
      this.appComponentImpl = appComponentImpl;
      this.pdfBookModule = pdfBookModule;
      this.instance = instance;
      initialize(pdfBookModule, instance);
    }

    /**
     * Combines the remote and downloaded book repositories with book licenses, and maps each book
     * to a form carrying download and license data. A new use case and mapper are created on every
     * call.
     */
    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.getBookLicensesUseCase(), new MbBookWithDownloadAndLicenseDataMapper());
    }

    /**
     * Wraps a freshly built GetAllBookUseCase, so each call also rebuilds that use case.
     */
    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    /**
     * Pairs the downloaded-books query with the app logger; the whole three-level chain down to
     * GetAllBookUseCase is rebuilt each time this runs.
     */
    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
    }

    /**
     * Creates the use case through its factory and then passes it to injectAutoLoginUseCase, so
     * both its constructor arguments and its injected members are set before it is returned. The
     * licenses repository is passed lazily, so creating auto-login does not force that repository
     * to be built.
     */
    private AutoLoginUseCase autoLoginUseCase() {
      return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(), logDownloadedBooksUseCase()));
    }

    /**
     * Pairs the web API with the app-level PHP session data source; a new remote data source is
     * made per call.
     */
    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
    }

    // Maps each injectable activity, service and fragment class to its subcomponent factory.
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Sized for exactly 51 entries: 42 activities and 4 services taken from the app component,
      // plus the 5 fragment factories owned here. The raw Provider casts let each specifically
      // typed factory provider sit under the map's common value type. build() throws if two
      // entries share a class key, and put rejects a null provider. The map is rebuilt on each
      // call.
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(51).put(ContentActivity.class, (Provider) appComponentImpl.contentActivitySubcomponentFactoryProvider).put(BookletInfoActivity.class, (Provider) appComponentImpl.bookletInfoActivitySubcomponentFactoryProvider).put(SplashActivity.class, (Provider) appComponentImpl.splashActivitySubcomponentFactoryProvider).put(UpdateActivity.class, (Provider) appComponentImpl.updateActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) appComponentImpl.loginActivitySubcomponentFactoryProvider).put(ToolsListActivity.class, (Provider) appComponentImpl.toolsListActivitySubcomponentFactoryProvider).put(DocumentSelectorActivity.class, (Provider) appComponentImpl.documentSelectorActivitySubcomponentFactoryProvider).put(PdfBookActivity.class, (Provider) appComponentImpl.pdfBookActivitySubcomponentFactoryProvider).put(BookletActivity.class, (Provider) appComponentImpl.bookletActivitySubcomponentFactoryProvider).put(MozaBookSettingsActivity.class, (Provider) appComponentImpl.mozaBookSettingsActivitySubcomponentFactoryProvider).put(HomeworkActivity.class, (Provider) appComponentImpl.homeworkActivitySubcomponentFactoryProvider).put(HomeworkExerciseActivity.class, (Provider) appComponentImpl.homeworkExerciseActivitySubcomponentFactoryProvider).put(ClassworkJoinActivity.class, (Provider) appComponentImpl.classworkJoinActivitySubcomponentFactoryProvider).put(SettingsActivity.class, (Provider) appComponentImpl.settingsActivitySubcomponentFactoryProvider).put(AlertDialogActivity.class, (Provider) appComponentImpl.alertDialogActivitySubcomponentFactoryProvider).put(ToolActivity.class, (Provider) appComponentImpl.toolActivitySubcomponentFactoryProvider).put(MediaPlayerActivity.class, (Provider) appComponentImpl.mediaPlayerActivitySubcomponentFactoryProvider).put(ActivateActivity.class, (Provider) appComponentImpl.activateActivitySubcomponentFactoryProvider).put(ImageGridActivity.class, (Provider) appComponentImpl.imageGridActivitySubcomponentFactoryProvider).put(GalleryPagerActivity.class, (Provider) appComponentImpl.galleryPagerActivitySubcomponentFactoryProvider).put(ImageViewerActivity.class, (Provider) appComponentImpl.imageViewerActivitySubcomponentFactoryProvider).put(LocalImageViewerActivity.class, (Provider) appComponentImpl.localImageViewerActivitySubcomponentFactoryProvider).put(OnlineImageViewerActivity.class, (Provider) appComponentImpl.onlineImageViewerActivitySubcomponentFactoryProvider).put(ChangePasswordActivity.class, (Provider) appComponentImpl.changePasswordActivitySubcomponentFactoryProvider).put(QrReaderActivity.class, (Provider) appComponentImpl.qrReaderActivitySubcomponentFactoryProvider).put(FeedbackActivity.class, (Provider) appComponentImpl.feedbackActivitySubcomponentFactoryProvider).put(DeviceLicenceActivity.class, (Provider) appComponentImpl.deviceLicenceActivitySubcomponentFactoryProvider).put(WebViewActivity.class, (Provider) appComponentImpl.webViewActivitySubcomponentFactoryProvider).put(Html5AppActivity.class, (Provider) appComponentImpl.html5AppActivitySubcomponentFactoryProvider).put(AudioPlayerActivity.class, (Provider) appComponentImpl.audioPlayerActivitySubcomponentFactoryProvider).put(VideoPlayerActivity.class, (Provider) appComponentImpl.videoPlayerActivitySubcomponentFactoryProvider).put(PdfViewerActivity.class, (Provider) appComponentImpl.pdfViewerActivitySubcomponentFactoryProvider).put(SearchActivity.class, (Provider) appComponentImpl.searchActivitySubcomponentFactoryProvider).put(MediaLibraryActivity.class, (Provider) appComponentImpl.mediaLibraryActivitySubcomponentFactoryProvider).put(VoteActivity.class, (Provider) appComponentImpl.voteActivitySubcomponentFactoryProvider).put(DownloadedExtrasActivity.class, (Provider) appComponentImpl.downloadedExtrasActivitySubcomponentFactoryProvider).put(LogsActivity.class, (Provider) appComponentImpl.logsActivitySubcomponentFactoryProvider).put(SearchInstitutionActivity.class, (Provider) appComponentImpl.searchInstitutionActivitySubcomponentFactoryProvider).put(AddInstitutionActivity.class, (Provider) appComponentImpl.addInstitutionActivitySubcomponentFactoryProvider).put(ContentViewerActivity.class, (Provider) appComponentImpl.contentViewerActivitySubcomponentFactoryProvider).put(WarningActivity.class, (Provider) appComponentImpl.warningActivitySubcomponentFactoryProvider).put(HomeworkNotificationsActivity.class, (Provider) appComponentImpl.homeworkNotificationsActivitySubcomponentFactoryProvider).put(DownloadService.class, (Provider) appComponentImpl.downloadServiceSubcomponentFactoryProvider).put(ToolsService.class, (Provider) appComponentImpl.toolsServiceSubcomponentFactoryProvider).put(ClassworkService.class, (Provider) appComponentImpl.classworkServiceSubcomponentFactoryProvider).put(ToolsUpdateService.class, (Provider) appComponentImpl.toolsUpdateServiceSubcomponentFactoryProvider).put(BookDownloadDialogFragment.class, (Provider) bookDownloadDialogFragmentSubcomponentFactoryProvider).put(LayerDownloadDialogFragment.class, (Provider) layerDownloadDialogFragmentSubcomponentFactoryProvider).put(ToolDownloadDialogFragment.class, (Provider) toolDownloadDialogFragmentSubcomponentFactoryProvider).put(UpdateBookDialogFragment.class, (Provider) updateBookDialogFragmentSubcomponentFactoryProvider).put(BookPartFragment.class, (Provider) bookPartFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Derives the ms code from the module and the current activity every time it is called. The
     * result is not cached, so building the presenter evaluates it twice: once directly and once
     * through bookmarksRepository.
     */
    private String namedString() {
      return PdfBookModule_ProvideMsCodeFactory.provideMsCode(pdfBookModule, instance);
    }

    /**
     * Bookmarks belong to the book identified by that ms code and are stored through the shared
     * bookmarks DAO.
     */
    private BookmarksRepository bookmarksRepository() {
      return PdfBookModule_ProvideBookmarkRepositoryFactory.provideBookmarkRepository(pdfBookModule, namedString(), appComponentImpl.provideBookmarksDaoProvider.get());
    }

    /**
     * Combines this book's bookmarks repository with the shared login repository; both the
     * repository and the use case are new per call.
     */
    private AddOrRemoveBookmarksUseCase addOrRemoveBookmarksUseCase() {
      return new AddOrRemoveBookmarksUseCase(bookmarksRepository(), appComponentImpl.loginRepositoryProvider.get());
    }

    /**
     * Built per call with a new MwBookToMbBookMapper; the book repository, download manager and
     * device helper come from the app graph.
     */
    private DownloadBookUseCase downloadBookUseCase() {
      return new DownloadBookUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadManagerProvider.get(), appComponentImpl.deviceHelperProvider.get(), new MwBookToMbBookMapper());
    }

    /**
     * Constructor arguments are positional. The four namedIntPreferenceType2 to
     * namedIntPreferenceType5 values share a type, so reordering them would still compile but
     * would hand the presenter the wrong preferences. Only the local books repository is deferred;
     * every other dependency is resolved now, and the bookmark and download use cases are fresh
     * instances.
     */
    private PdfBookPresenter pdfBookPresenter() {
      return new PdfBookPresenter(namedString(), DoubleCheck.lazy(downloadedDocumentRepositoryProvider), appComponentImpl.licensesRepositoryProvider.get(), appComponentImpl.provideLayersRepositoryProvider.get(), appComponentImpl.loginRepositoryProvider.get(), addOrRemoveBookmarksUseCase(), appComponentImpl.provideExtrasDaoProvider.get(), new PageHelper(), appComponentImpl.fileManagerProvider.get(), appComponentImpl.downloadManagerProvider.get(), appComponentImpl.extraManagerProvider.get(), downloadBookUseCase(), appComponentImpl.provideEventBusProvider.get(), appComponentImpl.getBookUseCase(), appComponentImpl.namedIntPreferenceType2(), appComponentImpl.namedIntPreferenceType3(), appComponentImpl.namedIntPreferenceType4(), appComponentImpl.namedIntPreferenceType5(), appComponentImpl.providesMbSchedulerProvider.get());
    }

    /**
     * Creates the injector that the hosted fragments use. Lookups go by class through the map
     * above; the second, empty map registers no entries keyed by class name. A class missing from
     * the class map fails when its injection is attempted.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Order matters here. instanceProvider must be set before the string provider is created, and
     * that provider before the repository provider. Each factory receives the current field value,
     * so reordering these steps would pass null providers along. The fragment factory providers
     * depend on nothing set here and could go in any order after them.
     */
    private void initialize(final PdfBookModule pdfBookModule, final PdfBookActivity activity) {
      this.instanceProvider = InstanceFactory.create(activity);
      this.provideMsCodeProvider =
          PdfBookModule_ProvideMsCodeFactory.create(pdfBookModule, instanceProvider);
      this.downloadedDocumentRepositoryProvider =
          PdfBookModule_DownloadedDocumentRepositoryFactory.create(
              pdfBookModule,
              provideMsCodeProvider,
              appComponentImpl.provideContextProvider,
              appComponentImpl.provideExtrasDaoProvider,
              appComponentImpl.fileManagerProvider,
              appComponentImpl.toolsRepositoryProvider);
      // Each get returns a new factory object, with no caching. Every factory carries both the
      // parent component and this activity subcomponent.
      this.bookDownloadDialogFragmentSubcomponentFactoryProvider =
          new Provider<
              DialogFragmentProvider_ProvideBookDownloadDialogFragment
                  .BookDownloadDialogFragmentSubcomponent.Factory>() {
            @Override
            public DialogFragmentProvider_ProvideBookDownloadDialogFragment
                    .BookDownloadDialogFragmentSubcomponent.Factory
                get() {
              return new DFP_PBDDF5_BookDownloadDialogFragmentSubcomponentFactory(
                  appComponentImpl, pdfBookActivitySubcomponentImpl);
            }
      };
      // Follows the same pattern as the book download factory provider: a new layer download
      // factory on every get.
      this.layerDownloadDialogFragmentSubcomponentFactoryProvider =
          new Provider<
              DialogFragmentProvider_ProvideLayerDownloadDialogFragment
                  .LayerDownloadDialogFragmentSubcomponent.Factory>() {
            @Override
            public DialogFragmentProvider_ProvideLayerDownloadDialogFragment
                    .LayerDownloadDialogFragmentSubcomponent.Factory
                get() {
              return new DFP_PLDDF5_LayerDownloadDialogFragmentSubcomponentFactory(
                  appComponentImpl, pdfBookActivitySubcomponentImpl);
            }
      };
      // Creates a new tool download factory on every get, tied to this activity subcomponent.
      this.toolDownloadDialogFragmentSubcomponentFactoryProvider =
          new Provider<
              DialogFragmentProvider_ProvideToolDownloadDialogFragment
                  .ToolDownloadDialogFragmentSubcomponent.Factory>() {
            @Override
            public DialogFragmentProvider_ProvideToolDownloadDialogFragment
                    .ToolDownloadDialogFragmentSubcomponent.Factory
                get() {
              return new DFP_PTDDF5_ToolDownloadDialogFragmentSubcomponentFactory(
                  appComponentImpl, pdfBookActivitySubcomponentImpl);
            }
      };
      // Creates a new update book factory on every get, tied to this activity subcomponent.
      this.updateBookDialogFragmentSubcomponentFactoryProvider =
          new Provider<
              DialogFragmentProvider_ProvideUpdateBookDialogFragment
                  .UpdateBookDialogFragmentSubcomponent.Factory>() {
            @Override
            public DialogFragmentProvider_ProvideUpdateBookDialogFragment
                    .UpdateBookDialogFragmentSubcomponent.Factory
                get() {
              return new DFP_PUBDF5_UpdateBookDialogFragmentSubcomponentFactory(
                  appComponentImpl, pdfBookActivitySubcomponentImpl);
            }
      };
      // Creates a new book part fragment factory on every get. It shares this activity's bindings
      // with the dialog factories above.
      this.bookPartFragmentSubcomponentFactoryProvider =
          new Provider<
              BookPartFragmentProvider_ProvideBookPartFragment.BookPartFragmentSubcomponent
                  .Factory>() {
            @Override
            public BookPartFragmentProvider_ProvideBookPartFragment.BookPartFragmentSubcomponent
                    .Factory
                get() {
              return new BPFP_PBPF_BookPartFragmentSubcomponentFactory(
                  appComponentImpl, pdfBookActivitySubcomponentImpl);
            }
      };
    }

    /**
     * Delegates to the member injection below and discards its return value. The activity given
     * here is filled in place.
     */
    @Override
    public void inject(final PdfBookActivity activity) {
      injectPdfBookActivity(activity);
    }

    /**
     * Runs field injection after construction, so that the API is set on a use case whose
     * constructor does not take it. It returns the same instance so the call can wrap a
     * constructor call directly.
     */
    private AutoLoginUseCase injectAutoLoginUseCase(final AutoLoginUseCase instance) {
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    /**
     * Fills the BaseActivity fields first and then the PdfBookActivity ones. Plain get calls
     * resolve their dependency now, at injection time. Fields given DoubleCheck.lazy handles
     * resolve only when the activity first calls get on them.
     */
    private PdfBookActivity injectPdfBookActivity(final PdfBookActivity instance) {
      // The classwork helper, classwork server preferences and licenses repository are all passed
      // lazily. Creating them is put off until the activity first needs one, and after that the
      // first result is returned every time.
      BaseActivity_MembersInjector.injectClassworkHelper(
          instance, DoubleCheck.lazy(appComponentImpl.classworkHelperProvider));
      BaseActivity_MembersInjector.injectLazyClassworkServerPreferences(
          instance, DoubleCheck.lazy(appComponentImpl.classworkServerPreferencesProvider));
      BaseActivity_MembersInjector.injectFileManager(
          instance, appComponentImpl.fileManagerProvider.get());
      BaseActivity_MembersInjector.injectMozaBookDao(
          instance, appComponentImpl.provideMozaBookDaoProvider.get());
      BaseActivity_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      BaseActivity_MembersInjector.injectApiHelper(instance, appComponentImpl.apiHelperProvider.get());
      BaseActivity_MembersInjector.injectLicensesRepository(
          instance, DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider));
      BaseActivity_MembersInjector.injectUserRepository(
          instance, appComponentImpl.userRepositoryProvider.get());
      BaseActivity_MembersInjector.injectLoginRepository(
          instance, appComponentImpl.loginRepositoryProvider.get());
      BaseActivity_MembersInjector.injectEventBus(
          instance, appComponentImpl.provideEventBusProvider.get());
      BaseActivity_MembersInjector.injectConnectivityPublisher(
          instance, appComponentImpl.networkConnectivityPublisherProvider.get());
      // Each injected activity gets its own new MbSchedulerProvider rather than a shared one.
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, new MbSchedulerProvider());
      BaseActivity_MembersInjector.injectMozaBookLogger(
          instance, appComponentImpl.mozaBookLoggerProvider.get());
      BaseActivity_MembersInjector.injectEventLogger(
          instance, appComponentImpl.eventLoggerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsUtil(
          instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectExtrasDao(
          instance, appComponentImpl.provideExtrasDaoProvider.get());
      BaseActivity_MembersInjector.injectMbSessionId(
          instance, appComponentImpl.provideMbSessionIdProvider.get());
      BaseActivity_MembersInjector.injectExtraPlayerFactory(
          instance, appComponentImpl.extraPlayerFactoryProvider.get());
      // Builds a whole new use case chain for each activity. The same applies to the session data
      // source on the next line.
      BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
      BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(
          instance, phpSessionRemoteDataSource());
      // The presenter and the remaining PdfBookActivity fields are set only after all base fields,
      // so any base dependency is already in place when they are assigned.
      PdfBookActivity_MembersInjector.injectPresenter(instance, pdfBookPresenter());
      PdfBookActivity_MembersInjector.injectToolManager(
          instance, appComponentImpl.toolManagerProvider.get());
      PdfBookActivity_MembersInjector.injectToolsRepository(
          instance, appComponentImpl.toolsRepository());
      PdfBookActivity_MembersInjector.injectFragmentInjector(
          instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Builds one PdfBookActivity subcomponent per activity. Each call creates a new PdfBookModule,
   * so the module's bindings are never shared between two activities.
   */
  private static final class PdfBookActivitySubcomponentFactory
      implements ActivityBuilder_BindPdfBookActivity.PdfBookActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PdfBookActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindPdfBookActivity.PdfBookActivitySubcomponent create(
        final PdfBookActivity activity) {
      // Throws NullPointerException for a null activity, before any module or subcomponent is
      // created.
      Preconditions.checkNotNull(activity);
      return new PdfBookActivitySubcomponentImpl(appComponentImpl, new PdfBookModule(), activity);
    }
  }

  /**
   * Subcomponent for OnlineImageViewerActivity. The activity passed to the constructor is not
   * stored, so the activity is reached only through inject.
   */
  private static final class OnlineImageViewerActivitySubcomponentImpl
      implements ActivityBuilder_BindOnlineImageViewerActivity.OnlineImageViewerActivitySubcomponent {
    /**
     * Self-reference that this class keeps but that none of the methods here read.
     */
    private final OnlineImageViewerActivitySubcomponentImpl
        onlineImageViewerActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Keeps only the parent component. All dependencies are resolved on demand from its providers.
     */
    private OnlineImageViewerActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl, final OnlineImageViewerActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Combines the books and downloaded books repositories with the book licenses use case and a
     * new data mapper. A new use case is created on every call.
     */
    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(
          appComponentImpl.booksRepositoryProvider.get(),
          appComponentImpl.downloadedBooksRepositoryProvider.get(),
          appComponentImpl.getBookLicensesUseCase(),
          new MbBookWithDownloadAndLicenseDataMapper());
    }

    /**
     * Wraps a new GetAllBookUseCase. Each call therefore rebuilds the chain from the repositories
     * upward.
     */
    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    /**
     * Innermost dependency of the auto-login chain: downloaded books use case, then the logger. It
     * is rebuilt for every auto-login use case.
     */
    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(
          getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
    }

    /**
     * Constructs the use case with six collaborators, then passes it through
     * injectAutoLoginUseCase so the API field is set before it is returned. The licenses
     * repository stays lazy here as well, so it is not created just to build this use case.
     */
    private AutoLoginUseCase autoLoginUseCase() {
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
     * Pairs the web API with the PHP session data source from the parent. A new instance is
     * created for each injected activity.
     */
    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(
          appComponentImpl.mozaWebApiProvider.get(),
          appComponentImpl.phpSessionDataSourceProvider.get());
    }

    /**
     * Delegates to the member injection below. Fields are written directly into the passed
     * activity.
     */
    @Override
    public void inject(final OnlineImageViewerActivity activity) {
      injectOnlineImageViewerActivity(activity);
    }

    /**
     * Identical to the PDF book version: it sets the API field on the already constructed use case
     * and returns it.
     */
    private AutoLoginUseCase injectAutoLoginUseCase(final AutoLoginUseCase instance) {
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    /**
     * Sets the same BaseActivity fields as the PDF book injection, in the same order, and then
     * adds the two image viewer preferences.
     */
    private OnlineImageViewerActivity injectOnlineImageViewerActivity(
        final OnlineImageViewerActivity instance) {
      BaseActivity_MembersInjector.injectClassworkHelper(
          instance, DoubleCheck.lazy(appComponentImpl.classworkHelperProvider));
      BaseActivity_MembersInjector.injectLazyClassworkServerPreferences(
          instance, DoubleCheck.lazy(appComponentImpl.classworkServerPreferencesProvider));
      BaseActivity_MembersInjector.injectFileManager(
          instance, appComponentImpl.fileManagerProvider.get());
      BaseActivity_MembersInjector.injectMozaBookDao(
          instance, appComponentImpl.provideMozaBookDaoProvider.get());
      BaseActivity_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      BaseActivity_MembersInjector.injectApiHelper(instance, appComponentImpl.apiHelperProvider.get());
      BaseActivity_MembersInjector.injectLicensesRepository(
          instance, DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider));
      BaseActivity_MembersInjector.injectUserRepository(
          instance, appComponentImpl.userRepositoryProvider.get());
      BaseActivity_MembersInjector.injectLoginRepository(
          instance, appComponentImpl.loginRepositoryProvider.get());
      BaseActivity_MembersInjector.injectEventBus(
          instance, appComponentImpl.provideEventBusProvider.get());
      BaseActivity_MembersInjector.injectConnectivityPublisher(
          instance, appComponentImpl.networkConnectivityPublisherProvider.get());
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, new MbSchedulerProvider());
      BaseActivity_MembersInjector.injectMozaBookLogger(
          instance, appComponentImpl.mozaBookLoggerProvider.get());
      BaseActivity_MembersInjector.injectEventLogger(
          instance, appComponentImpl.eventLoggerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsUtil(
          instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectExtrasDao(
          instance, appComponentImpl.provideExtrasDaoProvider.get());
      BaseActivity_MembersInjector.injectMbSessionId(
          instance, appComponentImpl.provideMbSessionIdProvider.get());
      BaseActivity_MembersInjector.injectExtraPlayerFactory(
          instance, appComponentImpl.extraPlayerFactoryProvider.get());
      BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
      BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(
          instance, phpSessionRemoteDataSource());
      // Thickness and color come from two separate int preference methods on the parent component,
      // so the two settings are stored independently.
      ImageViewerActivity_MembersInjector.injectPencilThickPreference(
          instance, appComponentImpl.namedIntPreferenceType2());
      ImageViewerActivity_MembersInjector.injectPencilColorPreference(
          instance, appComponentImpl.namedIntPreferenceType3());
      return instance;
    }
  }

  /**
   * Factory for the image viewer subcomponent. It holds only the parent component, so many
   * subcomponents can be created from one factory.
   */
  private static final class OnlineImageViewerActivitySubcomponentFactory
      implements ActivityBuilder_BindOnlineImageViewerActivity.OnlineImageViewerActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OnlineImageViewerActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindOnlineImageViewerActivity.OnlineImageViewerActivitySubcomponent create(
        final OnlineImageViewerActivity activity) {
      // A null activity fails here with NullPointerException rather than later, inside inject.
      Preconditions.checkNotNull(activity);
      return new OnlineImageViewerActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Subcomponent for MozaBookSettingsActivity. Its injection sets only MozaBookSettingsActivity
   * fields and none of the BaseActivity ones that the other two activities receive.
   */
  private static final class MozaBookSettingsActivitySubcomponentImpl
      implements ActivityBuilder_BindMozaBookSettingsActivity.MozaBookSettingsActivitySubcomponent {
    /**
     * Self-reference that this class keeps but does not read.
     */
    private final MozaBookSettingsActivitySubcomponentImpl
        mozaBookSettingsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private MozaBookSettingsActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl, final MozaBookSettingsActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Gathers every collaborator that logout touches: login and user state, booklets, licenses,
     * search, homework notifications, API, classwork, event bus, loggers and schedulers. Licenses
     * and the classwork helper are passed lazily, so logout creates them only if it actually uses
     * them. A new use case is built for each settings activity.
     */
    private LogoutUseCase logoutUseCase() {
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
     * Delegates to the member injection below.
     */
    @Override
    public void inject(final MozaBookSettingsActivity activity) {
      injectMozaBookSettingsActivity(activity);
    }

    /**
     * Fills every settings field from the parent component. The logout use case is the only one
     * built through a local method in this subcomponent.
     */
    private MozaBookSettingsActivity injectMozaBookSettingsActivity(
        final MozaBookSettingsActivity instance) {
      MozaBookSettingsActivity_MembersInjector.injectLastRequestsDao(
          instance, appComponentImpl.lastRequestsDao());
      // Unlike the other activities, which get a new MbSchedulerProvider, this one receives the
      // scheduler provider held by the parent.
      MozaBookSettingsActivity_MembersInjector.injectSchedulers(
          instance, appComponentImpl.providesMbSchedulerProvider.get());
      MozaBookSettingsActivity_MembersInjector.injectUploadLogTimePreference(
          instance, appComponentImpl.provideUploadLogTimePreferenceProvider.get());
      MozaBookSettingsActivity_MembersInjector.injectUploadEventLogTimePreference(
          instance, appComponentImpl.provideUploadEventLogTimePreferenceProvider.get());
      MozaBookSettingsActivity_MembersInjector.injectAppUuidPreference(
          instance, appComponentImpl.provideAppUuidPreferenceProvider.get());
      MozaBookSettingsActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
      MozaBookSettingsActivity_MembersInjector.injectServerPreferences(
          instance, appComponentImpl.provideServerPreferencesProvider.get());
      MozaBookSettingsActivity_MembersInjector.injectFileManager(
          instance, appComponentImpl.fileManagerProvider.get());
      MozaBookSettingsActivity_MembersInjector.injectMozaWebApi(
          instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the settings subcomponent. It rejects a null activity before creating anything.
   */
  private static final class MozaBookSettingsActivitySubcomponentFactory
      implements ActivityBuilder_BindMozaBookSettingsActivity.MozaBookSettingsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MozaBookSettingsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindMozaBookSettingsActivity.MozaBookSettingsActivitySubcomponent create(
        final MozaBookSettingsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MozaBookSettingsActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Holds no cached state of its own: every helper method builds a new object graph on each call,
   * and only the providers on appComponentImpl decide whether the leaf dependencies are shared.
   */
  private static final class MediaPlayerActivitySubcomponentImpl implements ActivityBuilder_BindMediaPlayerActivity.MediaPlayerActivitySubcomponent {
    /**
     * Self-reference that this class keeps but does not read.
     */
    private final MediaPlayerActivitySubcomponentImpl mediaPlayerActivitySubcomponentImpl = this;

    /**
     * Source of every app-level provider and helper used below; each graph this scope builds
     * reaches them through this reference.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Keeps the parent component. The activity argument is accepted but not stored.
     */
    private MediaPlayerActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl, final MediaPlayerActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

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
   * Subcomponent for one media library activity; it holds the app component plus four providers of
   * dialog-fragment subcomponent factories, each tied to this activity's subcomponent as its
   * parent.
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

    /**
     * Self-reference passed into every dialog-fragment factory built below, so those child
     * subcomponents reach this subcomponent's bindings as well as the app-wide ones.
     */
    private final MediaLibraryActivitySubcomponentImpl mediaLibraryActivitySubcomponentImpl = this;

    /**
     * Source of every app-wide dependency handed to the activity; shared by all subcomponents
     * built from the same app component.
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
      // The map is sized for exactly 50 entries: 46 activity and service factories taken from
      // appComponentImpl plus the four dialog-fragment factories held by this scope.
      // ImmutableMap's build rejects duplicate keys, so registering the same class twice fails
      // here instead of silently replacing an entry.
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(50).put(ContentActivity.class, (javax.inject.Provider) appComponentImpl.contentActivitySubcomponentFactoryProvider).put(BookletInfoActivity.class, (javax.inject.Provider) appComponentImpl.bookletInfoActivitySubcomponentFactoryProvider).put(SplashActivity.class, (javax.inject.Provider) appComponentImpl.splashActivitySubcomponentFactoryProvider).put(UpdateActivity.class, (javax.inject.Provider) appComponentImpl.updateActivitySubcomponentFactoryProvider).put(LoginActivity.class, (javax.inject.Provider) appComponentImpl.loginActivitySubcomponentFactoryProvider).put(ToolsListActivity.class, (javax.inject.Provider) appComponentImpl.toolsListActivitySubcomponentFactoryProvider).put(DocumentSelectorActivity.class, (javax.inject.Provider) appComponentImpl.documentSelectorActivitySubcomponentFactoryProvider).put(PdfBookActivity.class, (javax.inject.Provider) appComponentImpl.pdfBookActivitySubcomponentFactoryProvider).put(BookletActivity.class, (javax.inject.Provider) appComponentImpl.bookletActivitySubcomponentFactoryProvider).put(MozaBookSettingsActivity.class, (javax.inject.Provider) appComponentImpl.mozaBookSettingsActivitySubcomponentFactoryProvider).put(HomeworkActivity.class, (javax.inject.Provider) appComponentImpl.homeworkActivitySubcomponentFactoryProvider).put(HomeworkExerciseActivity.class, (javax.inject.Provider) appComponentImpl.homeworkExerciseActivitySubcomponentFactoryProvider).put(ClassworkJoinActivity.class, (javax.inject.Provider) appComponentImpl.classworkJoinActivitySubcomponentFactoryProvider).put(SettingsActivity.class, (javax.inject.Provider) appComponentImpl.settingsActivitySubcomponentFactoryProvider).put(AlertDialogActivity.class, (javax.inject.Provider) appComponentImpl.alertDialogActivitySubcomponentFactoryProvider).put(ToolActivity.class, (javax.inject.Provider) appComponentImpl.toolActivitySubcomponentFactoryProvider).put(MediaPlayerActivity.class, (javax.inject.Provider) appComponentImpl.mediaPlayerActivitySubcomponentFactoryProvider).put(ActivateActivity.class, (javax.inject.Provider) appComponentImpl.activateActivitySubcomponentFactoryProvider).put(ImageGridActivity.class, (javax.inject.Provider) appComponentImpl.imageGridActivitySubcomponentFactoryProvider).put(GalleryPagerActivity.class, (javax.inject.Provider) appComponentImpl.galleryPagerActivitySubcomponentFactoryProvider).put(ImageViewerActivity.class, (javax.inject.Provider) appComponentImpl.imageViewerActivitySubcomponentFactoryProvider).put(LocalImageViewerActivity.class, (javax.inject.Provider) appComponentImpl.localImageViewerActivitySubcomponentFactoryProvider).put(OnlineImageViewerActivity.class, (javax.inject.Provider) appComponentImpl.onlineImageViewerActivitySubcomponentFactoryProvider).put(ChangePasswordActivity.class, (javax.inject.Provider) appComponentImpl.changePasswordActivitySubcomponentFactoryProvider).put(QrReaderActivity.class, (javax.inject.Provider) appComponentImpl.qrReaderActivitySubcomponentFactoryProvider).put(FeedbackActivity.class, (javax.inject.Provider) appComponentImpl.feedbackActivitySubcomponentFactoryProvider).put(DeviceLicenceActivity.class, (javax.inject.Provider) appComponentImpl.deviceLicenceActivitySubcomponentFactoryProvider).put(WebViewActivity.class, (javax.inject.Provider) appComponentImpl.webViewActivitySubcomponentFactoryProvider).put(Html5AppActivity.class, (javax.inject.Provider) appComponentImpl.html5AppActivitySubcomponentFactoryProvider).put(AudioPlayerActivity.class, (javax.inject.Provider) appComponentImpl.audioPlayerActivitySubcomponentFactoryProvider).put(VideoPlayerActivity.class, (javax.inject.Provider) appComponentImpl.videoPlayerActivitySubcomponentFactoryProvider).put(PdfViewerActivity.class, (javax.inject.Provider) appComponentImpl.pdfViewerActivitySubcomponentFactoryProvider).put(SearchActivity.class, (javax.inject.Provider) appComponentImpl.searchActivitySubcomponentFactoryProvider).put(MediaLibraryActivity.class, (javax.inject.Provider) appComponentImpl.mediaLibraryActivitySubcomponentFactoryProvider).put(VoteActivity.class, (javax.inject.Provider) appComponentImpl.voteActivitySubcomponentFactoryProvider).put(DownloadedExtrasActivity.class, (javax.inject.Provider) appComponentImpl.downloadedExtrasActivitySubcomponentFactoryProvider).put(LogsActivity.class, (javax.inject.Provider) appComponentImpl.logsActivitySubcomponentFactoryProvider).put(SearchInstitutionActivity.class, (javax.inject.Provider) appComponentImpl.searchInstitutionActivitySubcomponentFactoryProvider).put(AddInstitutionActivity.class, (javax.inject.Provider) appComponentImpl.addInstitutionActivitySubcomponentFactoryProvider).put(ContentViewerActivity.class, (javax.inject.Provider) appComponentImpl.contentViewerActivitySubcomponentFactoryProvider).put(WarningActivity.class, (javax.inject.Provider) appComponentImpl.warningActivitySubcomponentFactoryProvider).put(HomeworkNotificationsActivity.class, (javax.inject.Provider) appComponentImpl.homeworkNotificationsActivitySubcomponentFactoryProvider).put(DownloadService.class, (javax.inject.Provider) appComponentImpl.downloadServiceSubcomponentFactoryProvider).put(ToolsService.class, (javax.inject.Provider) appComponentImpl.toolsServiceSubcomponentFactoryProvider).put(ClassworkService.class, (javax.inject.Provider) appComponentImpl.classworkServiceSubcomponentFactoryProvider).put(ToolsUpdateService.class, (javax.inject.Provider) appComponentImpl.toolsUpdateServiceSubcomponentFactoryProvider).put(BookDownloadDialogFragment.class, (javax.inject.Provider) bookDownloadDialogFragmentSubcomponentFactoryProvider).put(LayerDownloadDialogFragment.class, (javax.inject.Provider) layerDownloadDialogFragmentSubcomponentFactoryProvider).put(ToolDownloadDialogFragment.class, (javax.inject.Provider) toolDownloadDialogFragmentSubcomponentFactoryProvider).put(UpdateBookDialogFragment.class, (javax.inject.Provider) updateBookDialogFragmentSubcomponentFactoryProvider).build();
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

    /**
     * Fills the four dialog-factory providers, so it must run before anything asks them for a
     * factory; the module and activity arguments are not read here.
     */
    private void initialize(final MediaLibraryModule module, final MediaLibraryActivity activity) {
      // Each provider builds its factory on every get() and caches nothing, so two calls give two
      // distinct factory objects. Both are bound to the same app component and this subcomponent.
      this.bookDownloadDialogFragmentSubcomponentFactoryProvider = new Provider<DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent.Factory>() {
        @Override
        public DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent.Factory get() {
          return new DFP_PBDDF7_BookDownloadDialogFragmentSubcomponentFactory(appComponentImpl, mediaLibraryActivitySubcomponentImpl);
        }
      };
      this.layerDownloadDialogFragmentSubcomponentFactoryProvider = new Provider<DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent.Factory>() {
        @Override
        public DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent.Factory get() {
          return new DFP_PLDDF7_LayerDownloadDialogFragmentSubcomponentFactory(appComponentImpl, mediaLibraryActivitySubcomponentImpl);
        }
      };
      this.toolDownloadDialogFragmentSubcomponentFactoryProvider = new Provider<DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.Factory>() {
        @Override
        public DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.Factory get() {
          return new DFP_PTDDF7_ToolDownloadDialogFragmentSubcomponentFactory(appComponentImpl, mediaLibraryActivitySubcomponentImpl);
        }
      };
      this.updateBookDialogFragmentSubcomponentFactoryProvider = new Provider<DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.Factory>() {
        @Override
        public DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.Factory get() {
          return new DFP_PUBDF7_UpdateBookDialogFragmentSubcomponentFactory(appComponentImpl, mediaLibraryActivitySubcomponentImpl);
        }
      };
    }

    /**
     * Entry point the activity's injector calls; all the work is in injectMediaLibraryActivity.
     */
    @Override
    public void inject(MediaLibraryActivity activity) {
      injectMediaLibraryActivity(activity);
    }

    /**
     * Field injection for an already built AutoLoginUseCase. The api field is set only after the
     * constructor has returned, so the constructor itself cannot use it.
     */
    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      // The web API comes from the app component's provider, so scoping decides whether it is
      // shared; it is not built here.
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    /**
     * Sets the activity's fields in three groups, following the members injectors: the
     * base-activity injector first, then the navigation injector, then the media library injector.
     * It returns the same instance it was given.
     */
    private MediaLibraryActivity injectMediaLibraryActivity(MediaLibraryActivity instance) {
      // DoubleCheck.lazy wraps the provider, so no value is fetched during injection; the first
      // Lazy.get() fetches it once and that Lazy returns the same object afterwards.
      BaseActivity_MembersInjector.injectClassworkHelper(instance, DoubleCheck.lazy(appComponentImpl.classworkHelperProvider));
      BaseActivity_MembersInjector.injectLazyClassworkServerPreferences(instance, DoubleCheck.lazy(appComponentImpl.classworkServerPreferencesProvider));
      // Unlike the lazy fields, this and the plain get() calls below resolve during injection, so
      // an exception from one of those providers surfaces here.
      BaseActivity_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      BaseActivity_MembersInjector.injectMozaBookDao(instance, appComponentImpl.provideMozaBookDaoProvider.get());
      BaseActivity_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      BaseActivity_MembersInjector.injectApiHelper(instance, appComponentImpl.apiHelperProvider.get());
      BaseActivity_MembersInjector.injectLicensesRepository(instance, DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider));
      BaseActivity_MembersInjector.injectUserRepository(instance, appComponentImpl.userRepositoryProvider.get());
      BaseActivity_MembersInjector.injectLoginRepository(instance, appComponentImpl.loginRepositoryProvider.get());
      BaseActivity_MembersInjector.injectEventBus(instance, appComponentImpl.provideEventBusProvider.get());
      BaseActivity_MembersInjector.injectConnectivityPublisher(instance, appComponentImpl.networkConnectivityPublisherProvider.get());
      // A new scheduler provider is created for each injected activity instead of coming from the
      // app component.
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, new MbSchedulerProvider());
      BaseActivity_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      BaseActivity_MembersInjector.injectEventLogger(instance, appComponentImpl.eventLoggerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectExtrasDao(instance, appComponentImpl.provideExtrasDaoProvider.get());
      BaseActivity_MembersInjector.injectMbSessionId(instance, appComponentImpl.provideMbSessionIdProvider.get());
      BaseActivity_MembersInjector.injectExtraPlayerFactory(instance, appComponentImpl.extraPlayerFactoryProvider.get());
      // The use case and the PHP session source on the next line come from this subcomponent's own
      // factory methods, called once for each injection.
      BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
      BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSource());
      // Navigation presenter for the base navigation layer; it is set after all base-activity
      // fields.
      BaseNavigationActivity_MembersInjector.injectNavPresenter(instance, navigationPresenter());
      // Gives the activity an injector it can use to inject its child objects, such as the dialog
      // fragments whose factories initialize set up.
      MediaLibraryActivity_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorOfObject());
      MediaLibraryActivity_MembersInjector.injectViewModelFactory(instance, namedViewModelProviderFactory());
      return instance;
    }
  }

  /**
   * Factory the app component uses to build one media library subcomponent for each activity
   * instance it is given.
   */
  private static final class MediaLibraryActivitySubcomponentFactory implements ActivityBuilder_BindMediaLibraryActivity.MediaLibraryActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MediaLibraryActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Builds a fresh subcomponent on every call, so each activity instance gets its own
     * dialog-factory providers.
     */
    @Override
    public ActivityBuilder_BindMediaLibraryActivity.MediaLibraryActivitySubcomponent create(
        MediaLibraryActivity instance) {
      // A null activity fails here with a NullPointerException before any subcomponent is built.
      Preconditions.checkNotNull(instance);
      // A new MediaLibraryModule is created for each subcomponent; no module instance is shared
      // between activities.
      return new MediaLibraryActivitySubcomponentImpl(appComponentImpl, new MediaLibraryModule(), instance);
    }
  }

  /**
   * Lives for one LogsActivity injection. It is also the parent of the log files list fragment
   * subcomponents, which receive this instance through the factories set up in initialize.
   */
  private static final class LogsActivitySubcomponentImpl implements ActivityBuilder_BindClassworkLogActivity.LogsActivitySubcomponent {
    /**
     * Stays null until initialize runs. Its get never caches, so each call returns a new
     * LogFilesListFragmentSubcomponentFactory tied to this activity subcomponent.
     */
    private Provider<ClassworkLogFragmentsModule_ProvideClassworkLogFilesListFragment.LogFilesListFragmentSubcomponent.Factory>
        logFilesListFragmentSubcomponentFactoryProvider;

    /**
     * Works like the list fragment provider but yields DisplayLogFragmentSubcomponentFactory
     * instances, again one new factory per get call.
     */
    private Provider<ClassworkLogFragmentsModule_ProvideDisplayClassworkLogFragment.DisplayLogFragmentSubcomponent.Factory>
        displayLogFragmentSubcomponentFactoryProvider;

    /**
     * Inside the anonymous Provider classes below, this refers to the provider, not the
     * subcomponent. This field lets those providers hand the enclosing subcomponent to the
     * child factories without a qualified this.
     */
    private final LogsActivitySubcomponentImpl logsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Only LogsActivitySubcomponentFactory.create calls this, after it has checked that the
     * activity is not null.
     */
    private LogsActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl, LogsActivity logsActivity) {
      this.appComponentImpl = appComponentImpl;

      // Must run in the constructor so that both fragment factory providers exist before
      // anything asks this subcomponent for fragment injection.
      initialize(logsActivity);
    }

    /**
     * Builds a new use case on each call from the app component's book and downloaded-book
     * repositories, its license use case and a new data mapper; nothing is cached.
     */
    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.getBookLicensesUseCase(), new MbBookWithDownloadAndLicenseDataMapper());
    }

    /**
     * Wraps a newly built GetAllBookUseCase, so every call builds the whole chain again.
     */
    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    /**
     * Top of the book-logging chain: each call builds logging over downloaded books over all
     * books, a fresh instance at every level, and adds the shared logger.
     */
    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
    }

    /**
     * Constructor injection first, then field injection: newInstance builds the use case from its
     * constructor arguments, and injectAutoLoginUseCase sets its remaining fields on the same
     * object.
     */
    private AutoLoginUseCase autoLoginUseCase() {
      // The licenses repository is passed as a lazy value, so it is resolved only if the use case
      // asks for it. The book-logging argument is a freshly built chain.
      return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(), logDownloadedBooksUseCase()));
    }

    /**
     * Builds a new data source on each call from the shared web API and PHP session data source.
     */
    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
    }

    /**
     * Builds the table the dispatching injector uses: for each class that can be injected, a
     * provider of the factory that makes its injector.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Holds 48 entries, which matches the size hint: 42 activities, 4 services and 2 log
      // fragments. Only the last two use this subcomponent's own providers; the rest come from the
      // app component. The raw casts fit the typed providers into the shared value type. Building
      // fails if a key appears twice or a value is null.
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(48).put(ContentActivity.class, (Provider) appComponentImpl.contentActivitySubcomponentFactoryProvider).put(BookletInfoActivity.class, (Provider) appComponentImpl.bookletInfoActivitySubcomponentFactoryProvider).put(SplashActivity.class, (Provider) appComponentImpl.splashActivitySubcomponentFactoryProvider).put(UpdateActivity.class, (Provider) appComponentImpl.updateActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) appComponentImpl.loginActivitySubcomponentFactoryProvider).put(ToolsListActivity.class, (Provider) appComponentImpl.toolsListActivitySubcomponentFactoryProvider).put(DocumentSelectorActivity.class, (Provider) appComponentImpl.documentSelectorActivitySubcomponentFactoryProvider).put(PdfBookActivity.class, (Provider) appComponentImpl.pdfBookActivitySubcomponentFactoryProvider).put(BookletActivity.class, (Provider) appComponentImpl.bookletActivitySubcomponentFactoryProvider).put(MozaBookSettingsActivity.class, (Provider) appComponentImpl.mozaBookSettingsActivitySubcomponentFactoryProvider).put(HomeworkActivity.class, (Provider) appComponentImpl.homeworkActivitySubcomponentFactoryProvider).put(HomeworkExerciseActivity.class, (Provider) appComponentImpl.homeworkExerciseActivitySubcomponentFactoryProvider).put(ClassworkJoinActivity.class, (Provider) appComponentImpl.classworkJoinActivitySubcomponentFactoryProvider).put(SettingsActivity.class, (Provider) appComponentImpl.settingsActivitySubcomponentFactoryProvider).put(AlertDialogActivity.class, (Provider) appComponentImpl.alertDialogActivitySubcomponentFactoryProvider).put(ToolActivity.class, (Provider) appComponentImpl.toolActivitySubcomponentFactoryProvider).put(MediaPlayerActivity.class, (Provider) appComponentImpl.mediaPlayerActivitySubcomponentFactoryProvider).put(ActivateActivity.class, (Provider) appComponentImpl.activateActivitySubcomponentFactoryProvider).put(ImageGridActivity.class, (Provider) appComponentImpl.imageGridActivitySubcomponentFactoryProvider).put(GalleryPagerActivity.class, (Provider) appComponentImpl.galleryPagerActivitySubcomponentFactoryProvider).put(ImageViewerActivity.class, (Provider) appComponentImpl.imageViewerActivitySubcomponentFactoryProvider).put(LocalImageViewerActivity.class, (Provider) appComponentImpl.localImageViewerActivitySubcomponentFactoryProvider).put(OnlineImageViewerActivity.class, (Provider) appComponentImpl.onlineImageViewerActivitySubcomponentFactoryProvider).put(ChangePasswordActivity.class, (Provider) appComponentImpl.changePasswordActivitySubcomponentFactoryProvider).put(QrReaderActivity.class, (Provider) appComponentImpl.qrReaderActivitySubcomponentFactoryProvider).put(FeedbackActivity.class, (Provider) appComponentImpl.feedbackActivitySubcomponentFactoryProvider).put(DeviceLicenceActivity.class, (Provider) appComponentImpl.deviceLicenceActivitySubcomponentFactoryProvider).put(WebViewActivity.class, (Provider) appComponentImpl.webViewActivitySubcomponentFactoryProvider).put(Html5AppActivity.class, (Provider) appComponentImpl.html5AppActivitySubcomponentFactoryProvider).put(AudioPlayerActivity.class, (Provider) appComponentImpl.audioPlayerActivitySubcomponentFactoryProvider).put(VideoPlayerActivity.class, (Provider) appComponentImpl.videoPlayerActivitySubcomponentFactoryProvider).put(PdfViewerActivity.class, (Provider) appComponentImpl.pdfViewerActivitySubcomponentFactoryProvider).put(SearchActivity.class, (Provider) appComponentImpl.searchActivitySubcomponentFactoryProvider).put(MediaLibraryActivity.class, (Provider) appComponentImpl.mediaLibraryActivitySubcomponentFactoryProvider).put(VoteActivity.class, (Provider) appComponentImpl.voteActivitySubcomponentFactoryProvider).put(DownloadedExtrasActivity.class, (Provider) appComponentImpl.downloadedExtrasActivitySubcomponentFactoryProvider).put(LogsActivity.class, (Provider) appComponentImpl.logsActivitySubcomponentFactoryProvider).put(SearchInstitutionActivity.class, (Provider) appComponentImpl.searchInstitutionActivitySubcomponentFactoryProvider).put(AddInstitutionActivity.class, (Provider) appComponentImpl.addInstitutionActivitySubcomponentFactoryProvider).put(ContentViewerActivity.class, (Provider) appComponentImpl.contentViewerActivitySubcomponentFactoryProvider).put(WarningActivity.class, (Provider) appComponentImpl.warningActivitySubcomponentFactoryProvider).put(HomeworkNotificationsActivity.class, (Provider) appComponentImpl.homeworkNotificationsActivitySubcomponentFactoryProvider).put(DownloadService.class, (Provider) appComponentImpl.downloadServiceSubcomponentFactoryProvider).put(ToolsService.class, (Provider) appComponentImpl.toolsServiceSubcomponentFactoryProvider).put(ClassworkService.class, (Provider) appComponentImpl.classworkServiceSubcomponentFactoryProvider).put(ToolsUpdateService.class, (Provider) appComponentImpl.toolsUpdateServiceSubcomponentFactoryProvider).put(LogFilesListFragment.class, (Provider) logFilesListFragmentSubcomponentFactoryProvider).put(DisplayLogFragment.class, (Provider) displayLogFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Builds a new dispatching injector on every call, so the map above is rebuilt each time.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // An instance whose class is a key in the first map is injected through that entry's
      // factory; the second, empty map adds no bindings by name.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private void initialize(final LogsActivity logsActivity) {
      // The provider is written out by hand instead of being a stored factory instance. The
      // factory object is therefore built only when a fragment of this activity actually
      // needs injecting.
      this.logFilesListFragmentSubcomponentFactoryProvider =
          new Provider<
              ClassworkLogFragmentsModule_ProvideClassworkLogFilesListFragment
                  .LogFilesListFragmentSubcomponent.Factory>() {
            @Override
            public ClassworkLogFragmentsModule_ProvideClassworkLogFilesListFragment
                    .LogFilesListFragmentSubcomponent.Factory
                get() {
              return new LogFilesListFragmentSubcomponentFactory(
                  appComponentImpl, logsActivitySubcomponentImpl);
            }
      };
      this.displayLogFragmentSubcomponentFactoryProvider =
          new Provider<
              ClassworkLogFragmentsModule_ProvideDisplayClassworkLogFragment
                  .DisplayLogFragmentSubcomponent.Factory>() {
            @Override
            public ClassworkLogFragmentsModule_ProvideDisplayClassworkLogFragment
                    .DisplayLogFragmentSubcomponent.Factory
                get() {
              return new DisplayLogFragmentSubcomponentFactory(
                  appComponentImpl, logsActivitySubcomponentImpl);
            }
      };
    }

    /**
     * Entry point used for the activity. It delegates to injectLogsActivity and drops the
     * returned instance, because the fields are set on the object that was passed in.
     */
    @Override
    public void inject(LogsActivity logsActivity) {
      injectLogsActivity(logsActivity);
    }

    /**
     * Sets the API field after the use case has been constructed and returns the same
     * instance, so the call can wrap a freshly built use case in one expression.
     */
    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      AutoLoginUseCase_MembersInjector.injectApi(
          instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    /**
     * Fills the BaseActivity fields first and the LogsActivity-specific fragment injector
     * last. The order follows the class hierarchy, so subclass members see the base members
     * already set.
     */
    private LogsActivity injectLogsActivity(LogsActivity instance) {
      // DoubleCheck.lazy wraps the provider in a Lazy that calls get at most once, on first
      // use, and then returns the cached value. The classwork helper is therefore not
      // created until the activity first reads it.
      BaseActivity_MembersInjector.injectClassworkHelper(
          instance, DoubleCheck.lazy(appComponentImpl.classworkHelperProvider));
      BaseActivity_MembersInjector.injectLazyClassworkServerPreferences(
          instance,
          DoubleCheck.lazy(appComponentImpl.classworkServerPreferencesProvider));
      // Plain get calls resolve their dependency right now, during injection, unlike the
      // lazy classwork and license fields above.
      BaseActivity_MembersInjector.injectFileManager(
          instance, appComponentImpl.fileManagerProvider.get());
      BaseActivity_MembersInjector.injectMozaBookDao(
          instance, appComponentImpl.provideMozaBookDaoProvider.get());
      BaseActivity_MembersInjector.injectApi(
          instance, appComponentImpl.mozaWebApiProvider.get());
      BaseActivity_MembersInjector.injectApiHelper(
          instance, appComponentImpl.apiHelperProvider.get());
      BaseActivity_MembersInjector.injectLicensesRepository(
          instance, DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider));
      BaseActivity_MembersInjector.injectUserRepository(
          instance, appComponentImpl.userRepositoryProvider.get());
      BaseActivity_MembersInjector.injectLoginRepository(
          instance, appComponentImpl.loginRepositoryProvider.get());
      BaseActivity_MembersInjector.injectEventBus(
          instance, appComponentImpl.provideEventBusProvider.get());
      BaseActivity_MembersInjector.injectConnectivityPublisher(
          instance, appComponentImpl.networkConnectivityPublisherProvider.get());
      // A new MbSchedulerProvider is built on every injection instead of being taken from an
      // application provider, so two activities never share this object.
      BaseActivity_MembersInjector.injectSchedulerProvider(
          instance, new MbSchedulerProvider());
      BaseActivity_MembersInjector.injectMozaBookLogger(
          instance, appComponentImpl.mozaBookLoggerProvider.get());
      BaseActivity_MembersInjector.injectEventLogger(
          instance, appComponentImpl.eventLoggerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsUtil(
          instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectExtrasDao(
          instance, appComponentImpl.provideExtrasDaoProvider.get());
      BaseActivity_MembersInjector.injectMbSessionId(
          instance, appComponentImpl.provideMbSessionIdProvider.get());
      BaseActivity_MembersInjector.injectExtraPlayerFactory(
          instance, appComponentImpl.extraPlayerFactoryProvider.get());
      BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
      BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(
          instance, phpSessionRemoteDataSource());
      // Gives the activity the dispatching injector that fragments use to find their
      // subcomponent factories. LogFilesListFragment injection later asks this subcomponent
      // for the same kind of injector.
      LogsActivity_MembersInjector.injectFragmentInjector(
          instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Holds only the application component, and creates one LogsActivitySubcomponentImpl for each
   * activity it is given.
   */
  private static final class LogsActivitySubcomponentFactory
      implements ActivityBuilder_BindClassworkLogActivity.LogsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LogsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindClassworkLogActivity.LogsActivitySubcomponent create(
        LogsActivity activity) {
      // Dagger's checkNotNull throws NullPointerException for a null activity, so no
      // subcomponent is built for null input.
      Preconditions.checkNotNull(activity);
      return new LogsActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Subcomponent for one LoginActivity injection. Unlike the log screen it builds a chain of
   * login use cases, and it creates the logout use case only on demand.
   */
  private static final class LoginActivitySubcomponentImpl
      implements ActivityBuilder_BindLoginActivity.LoginActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl = this;

    /**
     * Assigned in initialize from LogoutUseCase_Factory, and used only through a
     * DoubleCheck.lazy wrapper in productionLoginPresenter.
     */
    private Provider<LogoutUseCase> logoutUseCaseProvider;

    /**
     * The constructor stores the parent and runs initialize, so logoutUseCaseProvider is set
     * before inject can reach productionLoginPresenter.
     */
    private LoginActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl, LoginActivity loginActivity) {
      this.appComponentImpl = appComponentImpl;

      initialize(loginActivity);
    }

    /**
     * Builds a new GetAllBookUseCase on every call. It combines the shared book and download
     * repositories with a license use case from the parent and a new
     * MbBookWithDownloadAndLicenseDataMapper.
     */
    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(appComponentImpl.booksRepositoryProvider.get(),
          appComponentImpl.downloadedBooksRepositoryProvider.get(),
          appComponentImpl.getBookLicensesUseCase(),
          new MbBookWithDownloadAndLicenseDataMapper());
    }

    /**
     * Wraps a fresh GetAllBookUseCase, so no two GetDownloadedBooksUseCase instances share a
     * book use case.
     */
    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    /**
     * End of a three-step chain in which each call builds all its links anew. One call creates
     * one GetAllBookUseCase, one GetDownloadedBooksUseCase and one LogDownloadedBooksUseCase.
     */
    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(getDownloadedBooksUseCase(),
          appComponentImpl.mozaBookLoggerProvider.get());
    }

    /**
     * Builds the password login use case. The license repository and event logger are passed
     * as Lazy wrappers, so neither is resolved while the login screen is being injected.
     */
    private LoginUseCase loginUseCase() {
      return new LoginUseCase(appComponentImpl.loginRepositoryProvider.get(),
          appComponentImpl.userRepositoryProvider.get(),
          logDownloadedBooksUseCase(),
          DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider),
          appComponentImpl.logEndpointsRepository(),
          appComponentImpl.mozaBookLoggerProvider.get(),
          DoubleCheck.lazy(appComponentImpl.eventLoggerProvider));
    }

    /**
     * Gathers the application version and server preferences from parent providers into a new
     * use case for each presenter.
     */
    private GetAppVersionAndServerInfoUseCase getAppVersionAndServerInfoUseCase() {
      return new GetAppVersionAndServerInfoUseCase(
          appComponentImpl.provideApplicationVersionProvider.get(),
          appComponentImpl.provideServerPreferencesProvider.get());
    }

    /**
     * Takes the same repositories and logger as loginUseCase but neither the endpoint
     * repository nor the event logger. It calls logDownloadedBooksUseCase itself and so gets
     * its own separate book chain.
     */
    private OAuthLoginUseCase oAuthLoginUseCase() {
      return new OAuthLoginUseCase(appComponentImpl.loginRepositoryProvider.get(),
          appComponentImpl.userRepositoryProvider.get(),
          logDownloadedBooksUseCase(),
          DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider),
          appComponentImpl.mozaBookLoggerProvider.get());
    }

    /**
     * Builds the presenter together with all its per-call use cases. Because loginUseCase and
     * oAuthLoginUseCase each build a chain, one call creates two instances each of
     * GetAllBookUseCase, GetDownloadedBooksUseCase and LogDownloadedBooksUseCase. The logout
     * use case is passed as a Lazy and is built only when the presenter first calls get on it.
     */
    private ProductionLoginPresenter productionLoginPresenter() {
      return new ProductionLoginPresenter(
          loginUseCase(),
          DoubleCheck.lazy(logoutUseCaseProvider),
          appComponentImpl.mozaWebApiProvider.get(),
          getAppVersionAndServerInfoUseCase(),
          appComponentImpl.mozaBookLoggerProvider.get(),
          appComponentImpl.apiHelperProvider.get(),
          appComponentImpl.providesMbSchedulerProvider.get(),
          oAuthLoginUseCase(),
          appComponentImpl.provideGsonProvider.get());
    }

    /**
     * Builds the logout provider from twelve parent providers without calling any of them.
     * Nothing the logout use case depends on is resolved until the Lazy in the presenter is
     * first used.
     */
    private void initialize(final LoginActivity loginActivity) {
      this.logoutUseCaseProvider =
          LogoutUseCase_Factory.create(
              appComponentImpl.loginRepositoryProvider,
              appComponentImpl.userRepositoryProvider,
              appComponentImpl.bookletsRepositoryProvider,
              appComponentImpl.licensesRepositoryProvider,
              appComponentImpl.searchManagerProvider,
              appComponentImpl.provideDeleteHomeworkNotificationUseCaseProvider,
              appComponentImpl.mozaWebApiProvider,
              appComponentImpl.classworkHelperProvider,
              appComponentImpl.provideEventBusProvider,
              appComponentImpl.mozaBookLoggerProvider,
              appComponentImpl.eventLoggerProvider,
              appComponentImpl.providesMbSchedulerProvider);
    }

    /**
     * Runs injectLoginActivity on the given activity. Each call builds a new presenter and a
     * new use case chain.
     */
    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * Sets the LoginActivity fields. The presenter is the only value created here per
     * injection; the other values come from parent providers.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectMozaBookDao(
          instance, appComponentImpl.provideMozaBookDaoProvider.get());
      LoginActivity_MembersInjector.injectMozaWebApi(
          instance, appComponentImpl.mozaWebApiProvider.get());
      // Calls productionLoginPresenter, so every login screen injection gets its own
      // presenter with separate use cases.
      LoginActivity_MembersInjector.injectPresenter(instance, productionLoginPresenter());
      LoginActivity_MembersInjector.injectMozaBookLogger(
          instance, appComponentImpl.mozaBookLoggerProvider.get());
      LoginActivity_MembersInjector.injectAnalyticsUtil(
          instance, appComponentImpl.provideAnalyticsProvider.get());
      LoginActivity_MembersInjector.injectApiHelper(
          instance, appComponentImpl.apiHelperProvider.get());
      LoginActivity_MembersInjector.injectLatestAppVersionCodePreference(
          instance, appComponentImpl.provideLastAppVersionCodeProvider.get());
      LoginActivity_MembersInjector.injectVersionInfo(
          instance, appComponentImpl.provideVersionInfoProvider.get());
      return instance;
    }
  }

  /**
   * Holds only the application component, and returns a new login subcomponent for each non-null
   * activity.
   */
  private static final class LoginActivitySubcomponentFactory
      implements ActivityBuilder_BindLoginActivity.LoginActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LoginActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindLoginActivity.LoginActivitySubcomponent create(
        LoginActivity activity) {
      // Throws NullPointerException before any subcomponent is built if the activity is
      // null.
      Preconditions.checkNotNull(activity);
      return new LoginActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Subcomponent for one LogFilesListFragment. It holds both the application component and the
   * owning log activity subcomponent, so it can reach bindings at both levels.
   */
  private static final class LogFilesListFragmentSubcomponentImpl
      implements ClassworkLogFragmentsModule_ProvideClassworkLogFilesListFragment
          .LogFilesListFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * Gives access to the activity-level dispatching injector that the fragment receives
     * during injection.
     */
    private final LogsActivitySubcomponentImpl logsActivitySubcomponentImpl;

    private final LogFilesListFragmentSubcomponentImpl logFilesListFragmentSubcomponentImpl =
        this;

    /**
     * Stores only the two parent components; the fragment object is not kept in a field.
     */
    private LogFilesListFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        LogsActivitySubcomponentImpl logsActivitySubcomponentImpl,
        LogFilesListFragment logFilesListFragment) {
      this.appComponentImpl = appComponentImpl;
      this.logsActivitySubcomponentImpl = logsActivitySubcomponentImpl;
    }

    /**
     * Builds a new ClassworkLogPresenter for each injection around the application's shared
     * file manager, so fragments never share a presenter.
     */
    private ClassworkLogPresenter classworkLogPresenter() {
      return new ClassworkLogPresenter(appComponentImpl.fileManagerProvider.get());
    }

    /**
     * Delegates to injectLogFilesListFragment and drops the returned instance, since the
     * fields are set on the object passed in.
     */
    @Override
    public void inject(LogFilesListFragment logFilesListFragment) {
      injectLogFilesListFragment(logFilesListFragment);
    }

    /**
     * Fills the fields in class-hierarchy order: the DaggerFragment injector first, then the
     * BaseFragment fields, then the LogFilesListFragment presenter.
     */
    private LogFilesListFragment injectLogFilesListFragment(LogFilesListFragment instance) {
      // Takes its dispatching injector from the parent activity subcomponent, so nested
      // fragment injection resolves through the log activity's bindings.
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, logsActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectAnalyticsUtil(
          instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseFragment_MembersInjector.injectFileManager(
          instance, appComponentImpl.fileManagerProvider.get());
      BaseFragment_MembersInjector.injectMozaBookLogger(
          instance, appComponentImpl.mozaBookLoggerProvider.get());
      LogFilesListFragment_MembersInjector.injectPresenter(instance, classworkLogPresenter());
      return instance;
    }
  }

  /**
   * Created through the provider set up in LogsActivitySubcomponentImpl.initialize, and carries
   * that activity subcomponent into every fragment subcomponent it builds.
   */
  private static final class LogFilesListFragmentSubcomponentFactory
      implements ClassworkLogFragmentsModule_ProvideClassworkLogFilesListFragment
          .LogFilesListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final LogsActivitySubcomponentImpl logsActivitySubcomponentImpl;

    private LogFilesListFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        LogsActivitySubcomponentImpl logsActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.logsActivitySubcomponentImpl = logsActivitySubcomponentImpl;
    }

    @Override
    public ClassworkLogFragmentsModule_ProvideClassworkLogFilesListFragment
            .LogFilesListFragmentSubcomponent
        create(LogFilesListFragment fragment) {
      // A null fragment causes NullPointerException here, so no fragment subcomponent is
      // built for null input.
      Preconditions.checkNotNull(fragment);
      return new LogFilesListFragmentSubcomponentImpl(
          appComponentImpl, logsActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Subcomponent for one LocalImageViewerActivity injection. It repeats the full BaseActivity
   * wiring and builds its own auto-login and PHP session objects.
   */
  private static final class LocalImageViewerActivitySubcomponentImpl
      implements ActivityBuilder_BindLocalImageViewerActivity.LocalImageViewerActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final LocalImageViewerActivitySubcomponentImpl
        localImageViewerActivitySubcomponentImpl = this;

    private LocalImageViewerActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl,
        LocalImageViewerActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Same construction as the login subcomponent's version. It builds a new book use case
     * from parent repositories and a new mapper on every call, without sharing across
     * subcomponents.
     */
    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(
          appComponentImpl.booksRepositoryProvider.get(),
          appComponentImpl.downloadedBooksRepositoryProvider.get(),
          appComponentImpl.getBookLicensesUseCase(),
          new MbBookWithDownloadAndLicenseDataMapper());
    }

    /**
     * Wraps a freshly built GetAllBookUseCase, one per call.
     */
    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    /**
     * Each call builds a whole new chain: a GetAllBookUseCase, a GetDownloadedBooksUseCase and
     * this logging use case, with the shared logger.
     */
    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(
          getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
    }

    /**
     * Construction runs in two steps. newInstance passes the constructor arguments, including
     * a Lazy license repository and a fresh book-logging chain, and injectAutoLoginUseCase
     * then sets the API field. Without the second step the API field would never be assigned.
     */
    private AutoLoginUseCase autoLoginUseCase() {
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
     * Builds a new data source on each injection from the shared web API and the PHP session
     * data source provider.
     */
    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(
          appComponentImpl.mozaWebApiProvider.get(),
          appComponentImpl.phpSessionDataSourceProvider.get());
    }

    /**
     * Delegates to injectLocalImageViewerActivity. Each call builds a new auto-login use case
     * and a new PHP session data source.
     */
    @Override
    public void inject(LocalImageViewerActivity localImageViewerActivity) {
      injectLocalImageViewerActivity(localImageViewerActivity);
    }

    /**
     * Sets the API field after construction and returns the same instance. This lets
     * autoLoginUseCase wrap the newInstance result in one expression.
     */
    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      AutoLoginUseCase_MembersInjector.injectApi(
          instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    /**
     * Runs the same BaseActivity steps as the log screen, then adds the two
     * ImageViewerActivity pencil preferences last.
     */
    private LocalImageViewerActivity injectLocalImageViewerActivity(
        LocalImageViewerActivity instance) {
      BaseActivity_MembersInjector.injectClassworkHelper(
          instance, DoubleCheck.lazy(appComponentImpl.classworkHelperProvider));
      BaseActivity_MembersInjector.injectLazyClassworkServerPreferences(
          instance,
          DoubleCheck.lazy(appComponentImpl.classworkServerPreferencesProvider));
      BaseActivity_MembersInjector.injectFileManager(
          instance, appComponentImpl.fileManagerProvider.get());
      BaseActivity_MembersInjector.injectMozaBookDao(
          instance, appComponentImpl.provideMozaBookDaoProvider.get());
      BaseActivity_MembersInjector.injectApi(
          instance, appComponentImpl.mozaWebApiProvider.get());
      BaseActivity_MembersInjector.injectApiHelper(
          instance, appComponentImpl.apiHelperProvider.get());
      BaseActivity_MembersInjector.injectLicensesRepository(
          instance, DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider));
      BaseActivity_MembersInjector.injectUserRepository(
          instance, appComponentImpl.userRepositoryProvider.get());
      BaseActivity_MembersInjector.injectLoginRepository(
          instance, appComponentImpl.loginRepositoryProvider.get());
      BaseActivity_MembersInjector.injectEventBus(
          instance, appComponentImpl.provideEventBusProvider.get());
      BaseActivity_MembersInjector.injectConnectivityPublisher(
          instance, appComponentImpl.networkConnectivityPublisherProvider.get());
      BaseActivity_MembersInjector.injectSchedulerProvider(
          instance, new MbSchedulerProvider());
      BaseActivity_MembersInjector.injectMozaBookLogger(
          instance, appComponentImpl.mozaBookLoggerProvider.get());
      BaseActivity_MembersInjector.injectEventLogger(
          instance, appComponentImpl.eventLoggerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsUtil(
          instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectExtrasDao(
          instance, appComponentImpl.provideExtrasDaoProvider.get());
      BaseActivity_MembersInjector.injectMbSessionId(
          instance, appComponentImpl.provideMbSessionIdProvider.get());
      BaseActivity_MembersInjector.injectExtraPlayerFactory(
          instance, appComponentImpl.extraPlayerFactoryProvider.get());
      // Each injection builds its own AutoLoginUseCase through the two-step path in
      // autoLoginUseCase, so screens never share one.
      BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
      BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(
          instance, phpSessionRemoteDataSource());
      // Both pencil preferences come from the parent's namedIntPreferenceType2 and
      // namedIntPreferenceType3 and are resolved during injection.
      ImageViewerActivity_MembersInjector.injectPencilThickPreference(
          instance, appComponentImpl.namedIntPreferenceType2());
      ImageViewerActivity_MembersInjector.injectPencilColorPreference(
          instance, appComponentImpl.namedIntPreferenceType3());
      return instance;
    }
  }

  /**
   * Holds only the application component, and creates one image viewer subcomponent for each
   * non-null activity.
   */
  private static final class LocalImageViewerActivitySubcomponentFactory
      implements ActivityBuilder_BindLocalImageViewerActivity
      .LocalImageViewerActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LocalImageViewerActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindLocalImageViewerActivity
        .LocalImageViewerActivitySubcomponent
        create(LocalImageViewerActivity activity) {
      // Throws NullPointerException for a null activity before any subcomponent is built.
      Preconditions.checkNotNull(activity);
      return new LocalImageViewerActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Creates one LayersFragmentSubcomponentImpl per LayersFragment handed to it, passing along
   * the app-level and content-activity-level components it was built with so the new
   * subcomponent can reach their bindings.
   */
  private static final class LayersFragmentSubcomponentFactory implements ContentFragmentsProvider_ProvideLayersFragment.LayersFragmentSubcomponent.Factory {
    private LayersFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                         ContentActivitySubcomponentImpl contentActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
    }

    /**
     * Parent components captured at construction and shared, not copied, with every
     * subcomponent this factory creates.
     */
    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    @Override
    public ContentFragmentsProvider_ProvideLayersFragment.LayersFragmentSubcomponent create(LayersFragment instance) {
      // A null fragment fails here with an exception, before any module or subcomponent is
      // allocated.
      Preconditions.checkNotNull(instance);
      // A new LayersModule is made on every create call, so each LayersFragment gets its own
      // module instance, which localBooksRepository later passes to the module's provider
      // method.
      return new LayersFragmentSubcomponentImpl(appComponentImpl, contentActivitySubcomponentImpl, new LayersModule(), instance);
    }
  }

  /**
   * Holds the bindings for a single LayersFragment: it reaches app-wide and content-activity
   * bindings through the two parent references and adds four dialog-fragment subcomponent
   * factories of its own.
   */
  private static final class LayersFragmentSubcomponentImpl implements ContentFragmentsProvider_ProvideLayersFragment.LayersFragmentSubcomponent {
    private LayersFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                       ContentActivitySubcomponentImpl contentActivitySubcomponentImpl,
                       LayersModule layersModule, LayersFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
      this.layersModule = layersModule;

      // Runs after the three fields above are assigned; the anonymous providers read
      // appComponentImpl and contentActivitySubcomponentImpl when get() is called, so those
      // fields must already be set by then.
      initialize(layersModule, fragment);
    }

    /**
     * Self-reference handed to the dialog subcomponent factories so dialogs opened from this
     * fragment are built beneath this fragment's scope as well as the activity and app scopes.
     */
    private final LayersFragmentSubcomponentImpl layersFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    /**
     * Kept so localBooksRepository can pass the same module instance to its provider method on
     * every call.
     */
    private final LayersModule layersModule;

    /**
     * These four providers stay null until initialize runs; the injector map reads them, so
     * the map must not be built before construction finishes.
     */
    private Provider<DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent.Factory> bookDownloadDialogFragmentSubcomponentFactoryProvider;

    private Provider<DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent.Factory> layerDownloadDialogFragmentSubcomponentFactoryProvider;

    private Provider<DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.Factory> toolDownloadDialogFragmentSubcomponentFactoryProvider;

    private Provider<DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.Factory> updateBookDialogFragmentSubcomponentFactoryProvider;

    /**
     * Each provider below returns a brand new factory on every get(), with no caching, and
     * every factory receives all three enclosing levels: app, content activity and this
     * fragment.
     */
    private void initialize(final LayersModule module, final LayersFragment fragment) {
      this.bookDownloadDialogFragmentSubcomponentFactoryProvider =
          new Provider<DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent.Factory>() {
            @Override
            public DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent.Factory get() {
              return new DFP_PBDDF2_BookDownloadDialogFragmentSubcomponentFactory(appComponentImpl, contentActivitySubcomponentImpl, layersFragmentSubcomponentImpl);
            }
      };
      this.layerDownloadDialogFragmentSubcomponentFactoryProvider =
          new Provider<DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent.Factory>() {
            @Override
            public DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent.Factory get() {
              return new DFP_PLDDF2_LayerDownloadDialogFragmentSubcomponentFactory(appComponentImpl, contentActivitySubcomponentImpl, layersFragmentSubcomponentImpl);
            }
      };
      this.toolDownloadDialogFragmentSubcomponentFactoryProvider =
          new Provider<DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.Factory>() {
            @Override
            public DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.Factory get() {
              return new DFP_PTDDF2_ToolDownloadDialogFragmentSubcomponentFactory(appComponentImpl, contentActivitySubcomponentImpl, layersFragmentSubcomponentImpl);
            }
      };
      this.updateBookDialogFragmentSubcomponentFactoryProvider =
          new Provider<DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.Factory>() {
            @Override
            public DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.Factory get() {
              return new DFP_PUBDF2_UpdateBookDialogFragmentSubcomponentFactory(appComponentImpl, contentActivitySubcomponentImpl, layersFragmentSubcomponentImpl);
            }
      };
    }

    /**
     * Merges injector factories from three levels into one lookup table keyed by the concrete
     * class to inject. Worked count: 42 activities plus 4 services from the app component, 4
     * content fragments from the content activity, and 4 dialog fragments from this
     * subcomponent give 54, the size hint passed to the builder. Guava's builder rejects
     * duplicate keys at build(), so a class registered twice would fail here. The raw Provider
     * casts widen each specifically typed factory provider to the map's
     * AndroidInjector.Factory value type without a compile-time check.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>
    mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return
          ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>
              builderWithExpectedSize(54)
              .put(ContentActivity.class, (Provider) appComponentImpl.contentActivitySubcomponentFactoryProvider)
              .put(BookletInfoActivity.class, (Provider) appComponentImpl.bookletInfoActivitySubcomponentFactoryProvider)
              .put(SplashActivity.class, (Provider) appComponentImpl.splashActivitySubcomponentFactoryProvider)
              .put(UpdateActivity.class, (Provider) appComponentImpl.updateActivitySubcomponentFactoryProvider)
              .put(LoginActivity.class, (Provider) appComponentImpl.loginActivitySubcomponentFactoryProvider)
              .put(ToolsListActivity.class, (Provider) appComponentImpl.toolsListActivitySubcomponentFactoryProvider)
              .put(DocumentSelectorActivity.class, (Provider) appComponentImpl.documentSelectorActivitySubcomponentFactoryProvider)
              .put(PdfBookActivity.class, (Provider) appComponentImpl.pdfBookActivitySubcomponentFactoryProvider)
              .put(BookletActivity.class, (Provider) appComponentImpl.bookletActivitySubcomponentFactoryProvider)
              .put(MozaBookSettingsActivity.class, (Provider) appComponentImpl.mozaBookSettingsActivitySubcomponentFactoryProvider)
              .put(HomeworkActivity.class, (Provider) appComponentImpl.homeworkActivitySubcomponentFactoryProvider)
              .put(HomeworkExerciseActivity.class, (Provider) appComponentImpl.homeworkExerciseActivitySubcomponentFactoryProvider)
              .put(ClassworkJoinActivity.class, (Provider) appComponentImpl.classworkJoinActivitySubcomponentFactoryProvider)
              .put(SettingsActivity.class, (Provider) appComponentImpl.settingsActivitySubcomponentFactoryProvider)
              .put(AlertDialogActivity.class, (Provider) appComponentImpl.alertDialogActivitySubcomponentFactoryProvider)
              .put(ToolActivity.class, (Provider) appComponentImpl.toolActivitySubcomponentFactoryProvider)
              .put(MediaPlayerActivity.class, (Provider) appComponentImpl.mediaPlayerActivitySubcomponentFactoryProvider)
              .put(ActivateActivity.class, (Provider) appComponentImpl.activateActivitySubcomponentFactoryProvider)
              .put(ImageGridActivity.class, (Provider) appComponentImpl.imageGridActivitySubcomponentFactoryProvider)
              .put(GalleryPagerActivity.class, (Provider) appComponentImpl.galleryPagerActivitySubcomponentFactoryProvider)
              .put(ImageViewerActivity.class, (Provider) appComponentImpl.imageViewerActivitySubcomponentFactoryProvider)
              .put(LocalImageViewerActivity.class, (Provider) appComponentImpl.localImageViewerActivitySubcomponentFactoryProvider)
              .put(OnlineImageViewerActivity.class, (Provider) appComponentImpl.onlineImageViewerActivitySubcomponentFactoryProvider)
              .put(ChangePasswordActivity.class, (Provider) appComponentImpl.changePasswordActivitySubcomponentFactoryProvider)
              .put(QrReaderActivity.class, (Provider) appComponentImpl.qrReaderActivitySubcomponentFactoryProvider)
              .put(FeedbackActivity.class, (Provider) appComponentImpl.feedbackActivitySubcomponentFactoryProvider)
              .put(DeviceLicenceActivity.class, (Provider) appComponentImpl.deviceLicenceActivitySubcomponentFactoryProvider)
              .put(WebViewActivity.class, (Provider) appComponentImpl.webViewActivitySubcomponentFactoryProvider)
              .put(Html5AppActivity.class, (Provider) appComponentImpl.html5AppActivitySubcomponentFactoryProvider)
              .put(AudioPlayerActivity.class, (Provider) appComponentImpl.audioPlayerActivitySubcomponentFactoryProvider)
              .put(VideoPlayerActivity.class, (Provider) appComponentImpl.videoPlayerActivitySubcomponentFactoryProvider)
              .put(PdfViewerActivity.class, (Provider) appComponentImpl.pdfViewerActivitySubcomponentFactoryProvider)
              .put(SearchActivity.class, (Provider) appComponentImpl.searchActivitySubcomponentFactoryProvider)
              .put(MediaLibraryActivity.class, (Provider) appComponentImpl.mediaLibraryActivitySubcomponentFactoryProvider)
              .put(VoteActivity.class, (Provider) appComponentImpl.voteActivitySubcomponentFactoryProvider)
              .put(DownloadedExtrasActivity.class, (Provider) appComponentImpl.downloadedExtrasActivitySubcomponentFactoryProvider)
              .put(LogsActivity.class, (Provider) appComponentImpl.logsActivitySubcomponentFactoryProvider)
              .put(SearchInstitutionActivity.class, (Provider) appComponentImpl.searchInstitutionActivitySubcomponentFactoryProvider)
              .put(AddInstitutionActivity.class, (Provider) appComponentImpl.addInstitutionActivitySubcomponentFactoryProvider)
              .put(ContentViewerActivity.class, (Provider) appComponentImpl.contentViewerActivitySubcomponentFactoryProvider)
              .put(WarningActivity.class, (Provider) appComponentImpl.warningActivitySubcomponentFactoryProvider)
              .put(HomeworkNotificationsActivity.class, (Provider) appComponentImpl.homeworkNotificationsActivitySubcomponentFactoryProvider)
              .put(DownloadService.class, (Provider) appComponentImpl.downloadServiceSubcomponentFactoryProvider)
              .put(ToolsService.class, (Provider) appComponentImpl.toolsServiceSubcomponentFactoryProvider)
              .put(ClassworkService.class, (Provider) appComponentImpl.classworkServiceSubcomponentFactoryProvider)
              .put(ToolsUpdateService.class, (Provider) appComponentImpl.toolsUpdateServiceSubcomponentFactoryProvider)
              .put(ExtraListFragment.class, (Provider) contentActivitySubcomponentImpl.extraListFragmentSubcomponentFactoryProvider)
              .put(TableOfContentsFragment.class, (Provider) contentActivitySubcomponentImpl.tableOfContentsFragmentSubcomponentFactoryProvider)
              .put(LayersFragment.class, (Provider) contentActivitySubcomponentImpl.layersFragmentSubcomponentFactoryProvider)
              .put(BookInfoFragment.class, (Provider) contentActivitySubcomponentImpl.bookInfoFragmentSubcomponentFactoryProvider)
              .put(BookDownloadDialogFragment.class, (Provider) bookDownloadDialogFragmentSubcomponentFactoryProvider)
              .put(LayerDownloadDialogFragment.class, (Provider) layerDownloadDialogFragmentSubcomponentFactoryProvider)
              .put(ToolDownloadDialogFragment.class, (Provider) toolDownloadDialogFragmentSubcomponentFactoryProvider)
              .put(UpdateBookDialogFragment.class, (Provider) updateBookDialogFragmentSubcomponentFactoryProvider)
              .build();
    }

    /**
     * Wraps the class-keyed map with an empty second map, so lookups go only by class. The map
     * is rebuilt on every call, and this method runs once per injectLayersFragment.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Builds a new LocalBooksRepository on each call through the module's provider method,
     * combining the app-wide context, extras DAO, file manager and tools repository with the
     * content activity's namedString value; nothing here caches the result.
     */
    private LocalBooksRepository localBooksRepository() {
      return LayersModule_ProvidesDownloadedBooksRepositoryFactory.providesDownloadedBooksRepository(layersModule, appComponentImpl.provideContextProvider.get(), contentActivitySubcomponentImpl.namedString(), appComponentImpl.provideExtrasDaoProvider.get(), appComponentImpl.fileManagerProvider.get(), appComponentImpl.toolsRepository());
    }

    /**
     * Entry point that delegates to injectLayersFragment; the return value of that method is
     * discarded here.
     */
    @Override
    public void inject(LayersFragment fragment) {
      injectLayersFragment(fragment);
    }

    /**
     * Fills fields level by level, in order: the DaggerFragment injector, then BaseFragment
     * fields, then UniversalFragment fields, then LayersFragment fields. Every injector is
     * applied to the same instance, which is then returned.
     */
    private LayersFragment injectLayersFragment(LayersFragment instance) {
      // The injector set here is what the fragment later uses to inject its own children, so
      // the dialog fragments reachable from it are exactly the 54 classes in the map above.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      BaseFragment_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      // Comes from the content-activity component, so the use case is tied to that activity
      // rather than to the whole app.
      UniversalFragment_MembersInjector.injectGetBookUseCase(instance, contentActivitySubcomponentImpl.getBookUseCase());
      // Receives a freshly built repository, so each LayersFragment injection gets its own
      // instance rather than one shared across fragments.
      UniversalFragment_MembersInjector.injectLocalBooksRepository(instance, localBooksRepository());
      UniversalFragment_MembersInjector.injectLoginRepository(instance, appComponentImpl.loginRepositoryProvider.get());
      UniversalFragment_MembersInjector.injectExtraManager(instance, appComponentImpl.extraManagerProvider.get());
      UniversalFragment_MembersInjector.injectEventBus(instance, appComponentImpl.provideEventBusProvider.get());
      // A new MbSchedulerProvider is created per injection instead of taken from the app
      // component's provider.
      UniversalFragment_MembersInjector.injectSchedulers(instance, new MbSchedulerProvider());
      // The last three fields come from app-level providers; whether they return shared or
      // new instances depends on how those providers are scoped in the app component.
      LayersFragment_MembersInjector.injectLayersRepository(instance, appComponentImpl.provideLayersRepositoryProvider.get());
      LayersFragment_MembersInjector.injectLayersDownloadManager(instance, appComponentImpl.layersDownloadManagerProvider.get());
      LayersFragment_MembersInjector.injectBooksRepository(instance, appComponentImpl.booksRepositoryProvider.get());
      return instance;
    }
  }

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
   * Per-fragment subcomponent for an InactiveExercisesFragment. Unlike the layers subcomponent,
   * it defines no dialog factories and no injector map of its own, and relies entirely on the
   * homework activity and app components.
   */
  private static final class InactiveExercisesFragmentSubcomponentImpl implements HomeworkFragmentProvider_ProvideInactiveExerciseFragment.InactiveExercisesFragmentSubcomponent {
    private InactiveExercisesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                             HomeworkActivitySubcomponentImpl homeworkActivitySubcomponentImpl,
                             InactiveExercisesFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.homeworkActivitySubcomponentImpl = homeworkActivitySubcomponentImpl;
    }

    /**
     * Self-reference of this subcomponent, kept in the same form as the one in the layers
     * subcomponent.
     */
    private final InactiveExercisesFragmentSubcomponentImpl inactiveExercisesFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Parent component that supplies this fragment's child injector in place of a map built
     * here.
     */
    private final HomeworkActivitySubcomponentImpl homeworkActivitySubcomponentImpl;

    /**
     * Builds a new presenter on every call from app-level pieces: the homework repository, the
     * login repository, a fresh HomeworkExerciseToExerciseItemMapper, the network connectivity
     * publisher and the scheduler provider.
     */
    private InactiveExercisesPresenter inactiveExercisesPresenter() {
      return new InactiveExercisesPresenter(appComponentImpl.homeworkRepository(), appComponentImpl.loginRepositoryProvider.get(), new HomeworkExerciseToExerciseItemMapper(), appComponentImpl.networkConnectivityPublisherProvider.get(), appComponentImpl.providesMbSchedulerProvider.get());
    }

    @Override
    public void inject(InactiveExercisesFragment fragment) {
      injectInactiveExercisesFragment(fragment);
    }

    /**
     * Injects the DaggerFragment and BaseFragment fields first, then the presenter, and
     * returns the same instance it was given.
     */
    private InactiveExercisesFragment injectInactiveExercisesFragment(InactiveExercisesFragment instance) {
      // Reuses the homework activity's dispatching injector, so children of this fragment
      // can be injected only for classes that activity's map knows about.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, homeworkActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      BaseFragment_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      // Each injection gets a newly built presenter, so a fragment that is injected again,
      // for example after being recreated, never shares presenter state with an earlier
      // instance.
      InactiveExercisesFragment_MembersInjector.injectPresenter(instance, inactiveExercisesPresenter());
      return instance;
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

  /**
   * Factory that Html5AppActivity injection goes through; it keeps no per-activity state, so one
   * factory instance can serve any number of activities.
   */
  private static final class Html5AppActivitySubcomponentFactory implements ActivityBuilder_BindHtml5AppActivity.Html5AppActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private Html5AppActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Rejects a null activity with a NullPointerException before anything is built, then returns a
     * new subcomponent, so two Html5AppActivity instances never share one.
     */
    @Override
    public ActivityBuilder_BindHtml5AppActivity.Html5AppActivitySubcomponent create(
        Html5AppActivity activity) {
      Preconditions.checkNotNull(activity);
      return new Html5AppActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Subcomponent for one VideoPlayerActivity: the base activity fields and its own FileManager
   * field, through the same fresh-per-call helper chain as the other player activities.
   */
  private static final class VideoPlayerActivitySubcomponentImpl implements ActivityBuilder_BindVideoPlayerActivity.VideoPlayerActivitySubcomponent {
    private final VideoPlayerActivitySubcomponentImpl videoPlayerActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private VideoPlayerActivitySubcomponentImpl(AppComponentImpl appComponentImpl, VideoPlayerActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.getBookLicensesUseCase(), new MbBookWithDownloadAndLicenseDataMapper());
    }

    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
    }

    private AutoLoginUseCase autoLoginUseCase() {
      return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(), logDownloadedBooksUseCase()));
    }

    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
    }

    @Override
    public void inject(VideoPlayerActivity activity) {
      injectVideoPlayerActivity(activity);
    }

    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    private VideoPlayerActivity injectVideoPlayerActivity(VideoPlayerActivity instance) {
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
      VideoPlayerActivity_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      return instance;
    }
  }

  /**
   * Creates one subcomponent per VideoPlayerActivity instance.
   */
  private static final class VideoPlayerActivitySubcomponentFactory implements ActivityBuilder_BindVideoPlayerActivity.VideoPlayerActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private VideoPlayerActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindVideoPlayerActivity.VideoPlayerActivitySubcomponent create(
        VideoPlayerActivity activity) {
      Preconditions.checkNotNull(activity);
      return new VideoPlayerActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Subcomponent for one AudioPlayerActivity: the base activity fields, through the same
   * fresh-per-call helper chain as the other player activities.
   */
  private static final class AudioPlayerActivitySubcomponentImpl implements ActivityBuilder_BindAudioPlayerActivity.AudioPlayerActivitySubcomponent {
    private final AudioPlayerActivitySubcomponentImpl audioPlayerActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private AudioPlayerActivitySubcomponentImpl(AppComponentImpl appComponentImpl, AudioPlayerActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.getBookLicensesUseCase(), new MbBookWithDownloadAndLicenseDataMapper());
    }

    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
    }

    private AutoLoginUseCase autoLoginUseCase() {
      return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(), logDownloadedBooksUseCase()));
    }

    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
    }

    @Override
    public void inject(AudioPlayerActivity activity) {
      injectAudioPlayerActivity(activity);
    }

    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    private AudioPlayerActivity injectAudioPlayerActivity(AudioPlayerActivity instance) {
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
      return instance;
    }
  }

  /**
   * Creates one subcomponent per AudioPlayerActivity instance.
   */
  private static final class AudioPlayerActivitySubcomponentFactory implements ActivityBuilder_BindAudioPlayerActivity.AudioPlayerActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AudioPlayerActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindAudioPlayerActivity.AudioPlayerActivitySubcomponent create(
        AudioPlayerActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AudioPlayerActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Per-activity object graph for HomeworkNotificationsActivity: it injects the activity's base
   * and own fields and supplies the factory map that later injects the activity's settings
   * fragment.
   */
  private static final class HomeworkNotificationsActivitySubcomponentImpl implements ActivityBuilder_BindHomeworkNotificationsActivity.HomeworkNotificationsActivitySubcomponent {
    /**
     * Not final because it is assigned in initialize rather than at declaration; it stays null
     * until the constructor has run initialize.
     */
    private Provider<HomeworkNotificationsModule_ProvideNotificationsSettings.SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

    /**
     * Self-reference handed to the settings fragment factory, so that fragment's subcomponent can
     * reach this activity-level graph.
     */
    private final HomeworkNotificationsActivitySubcomponentImpl homeworkNotificationsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The app component must be stored before initialize runs; the map built in
     * mapOfClassOfAndProviderOfAndroidInjectorFactoryOf reads the provider that initialize sets,
     * and Guava's ImmutableMap rejects a null value, so injection before initialize would fail.
     */
    private HomeworkNotificationsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        HomeworkNotificationsActivity activity) {
      this.appComponentImpl = appComponentImpl;
      initialize(activity);
    }

    /**
     * Builds a new GetAllBookUseCase on every call from the shared book and downloaded-book
     * repositories, the app component's licence use case and a fresh data mapper; nothing here is
     * cached.
     */
    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.getBookLicensesUseCase(), new MbBookWithDownloadAndLicenseDataMapper());
    }

    /**
     * Wraps a freshly built GetAllBookUseCase, so each call creates the whole chain again.
     */
    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    /**
     * Bottom of the chain logDownloadedBooksUseCase, then getDownloadedBooksUseCase, then
     * getAllBookUseCase; each injection of the activity gets its own instances of all three.
     */
    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
    }

    /**
     * Creates the use case through its factory and then sets its api field in
     * injectAutoLoginUseCase, so constructor arguments and the injected field are both filled
     * before the activity sees it. The licences repository is passed as a Lazy, resolved only on
     * its first get.
     */
    private AutoLoginUseCase autoLoginUseCase() {
      return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(), logDownloadedBooksUseCase()));
    }

    /**
     * A new data source per call, built from the shared web API and PHP session data source
     * providers.
     */
    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
    }

    // Injector factories of all activities and services, plus this activity's settings fragment.
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Holds 47 entries, matching the expected size: 42 activities, 4 services and the settings
      // fragment. Guava's build throws IllegalArgumentException if a class key were added twice.
      // The raw Provider casts let each typed factory provider be stored under the wildcard value
      // type of the map. Every entry but the last comes from the app component; the fragment entry
      // comes from this subcomponent.
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(47).put(ContentActivity.class, ((Provider) appComponentImpl.contentActivitySubcomponentFactoryProvider)).put(BookletInfoActivity.class, ((Provider) appComponentImpl.bookletInfoActivitySubcomponentFactoryProvider)).put(SplashActivity.class, ((Provider) appComponentImpl.splashActivitySubcomponentFactoryProvider)).put(UpdateActivity.class, ((Provider) appComponentImpl.updateActivitySubcomponentFactoryProvider)).put(LoginActivity.class, ((Provider) appComponentImpl.loginActivitySubcomponentFactoryProvider)).put(ToolsListActivity.class, ((Provider) appComponentImpl.toolsListActivitySubcomponentFactoryProvider)).put(DocumentSelectorActivity.class, ((Provider) appComponentImpl.documentSelectorActivitySubcomponentFactoryProvider)).put(PdfBookActivity.class, ((Provider) appComponentImpl.pdfBookActivitySubcomponentFactoryProvider)).put(BookletActivity.class, ((Provider) appComponentImpl.bookletActivitySubcomponentFactoryProvider)).put(MozaBookSettingsActivity.class, ((Provider) appComponentImpl.mozaBookSettingsActivitySubcomponentFactoryProvider)).put(HomeworkActivity.class, ((Provider) appComponentImpl.homeworkActivitySubcomponentFactoryProvider)).put(HomeworkExerciseActivity.class, ((Provider) appComponentImpl.homeworkExerciseActivitySubcomponentFactoryProvider)).put(ClassworkJoinActivity.class, ((Provider) appComponentImpl.classworkJoinActivitySubcomponentFactoryProvider)).put(SettingsActivity.class, ((Provider) appComponentImpl.settingsActivitySubcomponentFactoryProvider)).put(AlertDialogActivity.class, ((Provider) appComponentImpl.alertDialogActivitySubcomponentFactoryProvider)).put(ToolActivity.class, ((Provider) appComponentImpl.toolActivitySubcomponentFactoryProvider)).put(MediaPlayerActivity.class, ((Provider) appComponentImpl.mediaPlayerActivitySubcomponentFactoryProvider)).put(ActivateActivity.class, ((Provider) appComponentImpl.activateActivitySubcomponentFactoryProvider)).put(ImageGridActivity.class, ((Provider) appComponentImpl.imageGridActivitySubcomponentFactoryProvider)).put(GalleryPagerActivity.class, ((Provider) appComponentImpl.galleryPagerActivitySubcomponentFactoryProvider)).put(ImageViewerActivity.class, ((Provider) appComponentImpl.imageViewerActivitySubcomponentFactoryProvider)).put(LocalImageViewerActivity.class, ((Provider) appComponentImpl.localImageViewerActivitySubcomponentFactoryProvider)).put(OnlineImageViewerActivity.class, ((Provider) appComponentImpl.onlineImageViewerActivitySubcomponentFactoryProvider)).put(ChangePasswordActivity.class, ((Provider) appComponentImpl.changePasswordActivitySubcomponentFactoryProvider)).put(QrReaderActivity.class, ((Provider) appComponentImpl.qrReaderActivitySubcomponentFactoryProvider)).put(FeedbackActivity.class, ((Provider) appComponentImpl.feedbackActivitySubcomponentFactoryProvider)).put(DeviceLicenceActivity.class, ((Provider) appComponentImpl.deviceLicenceActivitySubcomponentFactoryProvider)).put(WebViewActivity.class, ((Provider) appComponentImpl.webViewActivitySubcomponentFactoryProvider)).put(Html5AppActivity.class, ((Provider) appComponentImpl.html5AppActivitySubcomponentFactoryProvider)).put(AudioPlayerActivity.class, ((Provider) appComponentImpl.audioPlayerActivitySubcomponentFactoryProvider)).put(VideoPlayerActivity.class, ((Provider) appComponentImpl.videoPlayerActivitySubcomponentFactoryProvider)).put(PdfViewerActivity.class, ((Provider) appComponentImpl.pdfViewerActivitySubcomponentFactoryProvider)).put(SearchActivity.class, ((Provider) appComponentImpl.searchActivitySubcomponentFactoryProvider)).put(MediaLibraryActivity.class, ((Provider) appComponentImpl.mediaLibraryActivitySubcomponentFactoryProvider)).put(VoteActivity.class, ((Provider) appComponentImpl.voteActivitySubcomponentFactoryProvider)).put(DownloadedExtrasActivity.class, ((Provider) appComponentImpl.downloadedExtrasActivitySubcomponentFactoryProvider)).put(LogsActivity.class, ((Provider) appComponentImpl.logsActivitySubcomponentFactoryProvider)).put(SearchInstitutionActivity.class, ((Provider) appComponentImpl.searchInstitutionActivitySubcomponentFactoryProvider)).put(AddInstitutionActivity.class, ((Provider) appComponentImpl.addInstitutionActivitySubcomponentFactoryProvider)).put(ContentViewerActivity.class, ((Provider) appComponentImpl.contentViewerActivitySubcomponentFactoryProvider)).put(WarningActivity.class, ((Provider) appComponentImpl.warningActivitySubcomponentFactoryProvider)).put(HomeworkNotificationsActivity.class, ((Provider) appComponentImpl.homeworkNotificationsActivitySubcomponentFactoryProvider)).put(DownloadService.class, ((Provider) appComponentImpl.downloadServiceSubcomponentFactoryProvider)).put(ToolsService.class, ((Provider) appComponentImpl.toolsServiceSubcomponentFactoryProvider)).put(ClassworkService.class, ((Provider) appComponentImpl.classworkServiceSubcomponentFactoryProvider)).put(ToolsUpdateService.class, ((Provider) appComponentImpl.toolsUpdateServiceSubcomponentFactoryProvider)).put(HomeworkNotificationsActivity.SettingsFragment.class, ((Provider) settingsFragmentSubcomponentFactoryProvider)).build();
    }

    /**
     * Makes a new injector on each call, keyed by the class map above; the second, empty map is
     * passed as the other map argument that the injector factory takes. The result is what the
     * activity uses to inject its fragments.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Called once, from the constructor; the activity parameter is not used here.
     */
    private void initialize(final HomeworkNotificationsActivity activity) {
      // The provider is not memoized: every get returns a new SettingsFragmentSubcomponentFactory
      // bound to the app component and to this activity subcomponent.
      this.settingsFragmentSubcomponentFactoryProvider = new Provider<HomeworkNotificationsModule_ProvideNotificationsSettings.SettingsFragmentSubcomponent.Factory>() {
        @Override
        public HomeworkNotificationsModule_ProvideNotificationsSettings.SettingsFragmentSubcomponent.Factory get(
            ) {
          return new SettingsFragmentSubcomponentFactory(appComponentImpl, homeworkNotificationsActivitySubcomponentImpl);
        }
      };
    }

    /**
     * Entry point Dagger's Android injection calls with the activity; all work is delegated to
     * injectHomeworkNotificationsActivity.
     */
    @Override
    public void inject(HomeworkNotificationsActivity activity) {
      injectHomeworkNotificationsActivity(activity);
    }

    /**
     * Field injection after construction: the API client is set on the already built use case and
     * the same instance is returned, so the calls can be chained.
     */
    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    /**
     * Fills the BaseActivity fields first and the fragment injector last, returning the same
     * instance. Values from .get() are taken now; the Lazy fields defer their lookup to first use.
     */
    private HomeworkNotificationsActivity injectHomeworkNotificationsActivity(
        HomeworkNotificationsActivity instance) {
      // DoubleCheck.lazy wraps the provider so the classwork helper is fetched on the first get
      // and cached for this activity afterwards.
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
      // A new MbSchedulerProvider is created for each injected activity rather than taken from the
      // app component.
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, new MbSchedulerProvider());
      BaseActivity_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      BaseActivity_MembersInjector.injectEventLogger(instance, appComponentImpl.eventLoggerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectExtrasDao(instance, appComponentImpl.provideExtrasDaoProvider.get());
      BaseActivity_MembersInjector.injectMbSessionId(instance, appComponentImpl.provideMbSessionIdProvider.get());
      BaseActivity_MembersInjector.injectExtraPlayerFactory(instance, appComponentImpl.extraPlayerFactoryProvider.get());
      // The auto-login and PHP session objects are built here, per injection, by this
      // subcomponent's own methods.
      BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
      BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSource());
      // Supplies the fragment injector backed by the 45-entry map, which is what lets
      // HomeworkNotificationsActivity.SettingsFragment find its factory.
      HomeworkNotificationsActivity_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Factory for HomeworkNotificationsActivity subcomponents; it only keeps the app component, so
   * each create call starts a fresh per-activity graph.
   */
  private static final class HomeworkNotificationsActivitySubcomponentFactory implements ActivityBuilder_BindHomeworkNotificationsActivity.HomeworkNotificationsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private HomeworkNotificationsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Throws NullPointerException for a null activity; otherwise returns a new subcomponent whose
     * constructor has already run initialize.
     */
    @Override
    public ActivityBuilder_BindHomeworkNotificationsActivity.HomeworkNotificationsActivitySubcomponent create(
        HomeworkNotificationsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new HomeworkNotificationsActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Fragment-level factory that carries both the app component and the homework activity's
   * subcomponent, so every fragment it creates is tied to that activity graph.
   */
  private static final class HomeworkListFragmentSubcomponentFactory implements HomeworkFragmentProvider_ProvideHomeworkListFragment.HomeworkListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final HomeworkActivitySubcomponentImpl homeworkActivitySubcomponentImpl;

    private HomeworkListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        HomeworkActivitySubcomponentImpl homeworkActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.homeworkActivitySubcomponentImpl = homeworkActivitySubcomponentImpl;
    }

    /**
     * Throws NullPointerException for a null fragment, then builds a new subcomponent under the
     * stored activity subcomponent.
     */
    @Override
    public HomeworkFragmentProvider_ProvideHomeworkListFragment.HomeworkListFragmentSubcomponent create(
        HomeworkListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HomeworkListFragmentSubcomponentImpl(appComponentImpl, homeworkActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Per-fragment graph for HomeworkListFragment; it keeps the parent activity subcomponent to
   * reuse its fragment injector.
   */
  private static final class HomeworkListFragmentSubcomponentImpl implements HomeworkFragmentProvider_ProvideHomeworkListFragment.HomeworkListFragmentSubcomponent {
    private final HomeworkListFragmentSubcomponentImpl homeworkListFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final HomeworkActivitySubcomponentImpl homeworkActivitySubcomponentImpl;

    /**
     * The fragment argument is not kept; only the two component references are stored.
     */
    private HomeworkListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        HomeworkActivitySubcomponentImpl homeworkActivitySubcomponentImpl,
        HomeworkListFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.homeworkActivitySubcomponentImpl = homeworkActivitySubcomponentImpl;
    }

    /**
     * A new presenter per injection, built from app-level repositories, a fresh exercise-to-item
     * mapper, the notification use case, connectivity publisher and the app component's scheduler
     * provider.
     */
    private HomeworkListPresenter homeworkListPresenter() {
      return new HomeworkListPresenter(appComponentImpl.homeworkRepository(), appComponentImpl.loginRepositoryProvider.get(), new HomeworkExerciseToExerciseItemMapper(), appComponentImpl.createHomeworkNotificationUseCase(), appComponentImpl.networkConnectivityPublisherProvider.get(), appComponentImpl.providesMbSchedulerProvider.get());
    }

    @Override
    public void inject(HomeworkListFragment fragment) {
      injectHomeworkListFragment(fragment);
    }

    /**
     * The Android injector comes from the parent activity subcomponent, so any fragments nested in
     * this one are resolved against the homework activity's factory map. The base fragment fields
     * and the presenter follow.
     */
    private HomeworkListFragment injectHomeworkListFragment(HomeworkListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, homeworkActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      BaseFragment_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      HomeworkListFragment_MembersInjector.injectPresenter(instance, homeworkListPresenter());
      return instance;
    }
  }

  /**
   * Injects a HomeworkExerciseActivity. It keeps no per-activity bindings, so apart from the
   * shared AppComponentImpl it holds no state.
   */
  private static final class HomeworkExerciseActivitySubcomponentImpl implements ActivityBuilder_BindHomeworkExerciseActivity.HomeworkExerciseActivitySubcomponent {
    private final HomeworkExerciseActivitySubcomponentImpl homeworkExerciseActivitySubcomponentImpl = this;

    /**
     * The source of every provider and helper this subcomponent uses. Objects cached behind those
     * providers are shared with all other subcomponents.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * The activity argument is accepted but not stored. The instance to fill arrives later through
     * inject.
     */
    private HomeworkExerciseActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        HomeworkExerciseActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Builds a new GetAllBookUseCase on every call. The two repositories come from the app-level
     * providers, license lookup comes from appComponentImpl.getBookLicensesUseCase(), and a fresh
     * mapper is created each time.
     */
    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.getBookLicensesUseCase(), new MbBookWithDownloadAndLicenseDataMapper());
    }

    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    /**
     * This is the deepest object in the auto-login chain. It combines the downloaded-books use
     * case with the shared logger.
     */
    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
    }

    /**
     * Builds the auto-login use case in two steps: the factory fills the constructor arguments,
     * then injectAutoLoginUseCase sets the api member. The licenses repository is passed as a
     * DoubleCheck.lazy wrapper, so it is resolved on the first get() of that Lazy and then cached
     * there. Each call also builds a new LogDownloadedBooksUseCase chain.
     */
    private AutoLoginUseCase autoLoginUseCase() {
      return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(), logDownloadedBooksUseCase()));
    }

    /**
     * Pairs the shared web API with the shared PHP session data source. A new wrapper is built on
     * every call.
     */
    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
    }

    /**
     * Entry point for member injection. The activity must already exist; this method only fills
     * its fields.
     */
    @Override
    public void inject(HomeworkExerciseActivity activity) {
      injectHomeworkExerciseActivity(activity);
    }

    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    /**
     * Fills the fields declared by BaseActivity first and then the one field
     * HomeworkExerciseActivity adds itself. Each provider's get() is evaluated at injection time,
     * so providers that do not cache hand this activity its own instances.
     */
    private HomeworkExerciseActivity injectHomeworkExerciseActivity(HomeworkExerciseActivity instance) {
      // This and the classwork server preferences are injected as Lazy wrappers. The activity only
      // resolves them when it first calls get(), which avoids building them for screens that never
      // touch classwork.
      BaseActivity_MembersInjector.injectClassworkHelper(instance, DoubleCheck.lazy(appComponentImpl.classworkHelperProvider));
      BaseActivity_MembersInjector.injectLazyClassworkServerPreferences(instance, DoubleCheck.lazy(appComponentImpl.classworkServerPreferencesProvider));
      BaseActivity_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      BaseActivity_MembersInjector.injectMozaBookDao(instance, appComponentImpl.provideMozaBookDaoProvider.get());
      BaseActivity_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      BaseActivity_MembersInjector.injectApiHelper(instance, appComponentImpl.apiHelperProvider.get());
      // The licenses repository is also lazy here, the same way autoLoginUseCase receives it. Each
      // DoubleCheck.lazy call creates a separate Lazy, so the activity and the use case do not
      // share one cached lookup.
      BaseActivity_MembersInjector.injectLicensesRepository(instance, DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider));
      BaseActivity_MembersInjector.injectUserRepository(instance, appComponentImpl.userRepositoryProvider.get());
      BaseActivity_MembersInjector.injectLoginRepository(instance, appComponentImpl.loginRepositoryProvider.get());
      BaseActivity_MembersInjector.injectEventBus(instance, appComponentImpl.provideEventBusProvider.get());
      BaseActivity_MembersInjector.injectConnectivityPublisher(instance, appComponentImpl.networkConnectivityPublisherProvider.get());
      // The scheduler provider is constructed directly on every injection instead of being taken
      // from appComponentImpl.
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, new MbSchedulerProvider());
      BaseActivity_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      BaseActivity_MembersInjector.injectEventLogger(instance, appComponentImpl.eventLoggerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectExtrasDao(instance, appComponentImpl.provideExtrasDaoProvider.get());
      BaseActivity_MembersInjector.injectMbSessionId(instance, appComponentImpl.provideMbSessionIdProvider.get());
      BaseActivity_MembersInjector.injectExtraPlayerFactory(instance, appComponentImpl.extraPlayerFactoryProvider.get());
      // Every injected activity receives its own AutoLoginUseCase with its own downloaded-books
      // chain. Nothing is shared with other activities apart from what the app-level providers
      // cache.
      BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
      BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSource());
      // The user agent string comes from appComponentImpl.namedString(). This is the only member
      // specific to HomeworkExerciseActivity.
      HomeworkExerciseActivity_MembersInjector.injectUserAgent(instance, appComponentImpl.namedString());
      return instance;
    }
  }

  /**
   * Creates the exercise subcomponent on request. The app-level map registers a provider for this
   * factory under HomeworkExerciseActivity.class.
   */
  private static final class HomeworkExerciseActivitySubcomponentFactory implements ActivityBuilder_BindHomeworkExerciseActivity.HomeworkExerciseActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private HomeworkExerciseActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindHomeworkExerciseActivity.HomeworkExerciseActivitySubcomponent create(
        HomeworkExerciseActivity activity) {
      // A null activity fails here with a NullPointerException, before any subcomponent exists.
      // This check runs even though the constructor ignores the activity.
      Preconditions.checkNotNull(activity);
      return new HomeworkExerciseActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Injects a HomeworkActivity. Unlike the exercise subcomponent, it owns providers for two
   * fragment subcomponent factories, so fragments hosted by this activity can be injected through
   * a dispatcher that knows about them.
   */
  private static final class HomeworkActivitySubcomponentImpl implements ActivityBuilder_BindHomeworkActivity.HomeworkActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * A self reference is needed because inside the anonymous Provider classes in initialize,
     * `this` means the Provider, not the subcomponent. The fragment factories receive this field
     * instead.
     */
    private final HomeworkActivitySubcomponentImpl homeworkActivitySubcomponentImpl = this;

    /**
     * Assigned only in initialize. It stays null until the constructor has called initialize.
     */
    private Provider<HomeworkFragmentProvider_ProvideHomeworkListFragment.HomeworkListFragmentSubcomponent.Factory> homeworkListFragmentSubcomponentFactoryProvider;

    private Provider<HomeworkFragmentProvider_ProvideInactiveExerciseFragment.InactiveExercisesFragmentSubcomponent.Factory> inactiveExercisesFragmentSubcomponentFactoryProvider;

    private HomeworkActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        HomeworkActivity activity) {
      this.appComponentImpl = appComponentImpl;

      initialize(activity);

    }

    /**
     * Same construction chain as the exercise subcomponent. It is duplicated per subcomponent, and
     * every call builds new objects.
     */
    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.getBookLicensesUseCase(), new MbBookWithDownloadAndLicenseDataMapper());
    }

    /**
     * Each call rebuilds GetAllBookUseCase underneath.
     */
    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    /**
     * Feeds autoLoginUseCase below. No instance is reused between calls.
     */
    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
    }

    private AutoLoginUseCase autoLoginUseCase() {
      return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(), logDownloadedBooksUseCase()));
    }

    /**
     * A new PHP session data source wrapper is built on every call, over the shared API and
     * session store.
     */
    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
    }

    /**
     * Builds a logout use case with twelve dependencies. The licenses repository and classwork
     * helper are passed lazily, so logging out does not force them to be created unless the use
     * case calls get(). Homework notification deletion comes from the app-level helper.
     */
    private LogoutUseCase logoutUseCase() {
      return new LogoutUseCase(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), appComponentImpl.bookletsRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.searchManagerProvider.get(), appComponentImpl.deleteHomeworkNotificationsUseCase(), appComponentImpl.mozaWebApiProvider.get(), DoubleCheck.lazy(appComponentImpl.classworkHelperProvider), appComponentImpl.provideEventBusProvider.get(), appComponentImpl.mozaBookLoggerProvider.get(), appComponentImpl.eventLoggerProvider.get(), appComponentImpl.providesMbSchedulerProvider.get());
    }

    /**
     * Each presenter gets its own new LogoutUseCase. Server preferences and the named int
     * preference type come from appComponentImpl.
     */
    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(appComponentImpl.apiHelperProvider.get(), appComponentImpl.loginRepositoryProvider.get(), logoutUseCase(), appComponentImpl.provideServerPreferencesProvider.get(), appComponentImpl.namedIntPreferenceType());
    }

    /**
     * Builds the class-to-factory-provider map used for dispatching injection. The first 46
     * entries reuse the app-level activity and service factory providers, and the last two are
     * this subcomponent's fragment providers. That gives 48 entries, matching the expected size
     * passed to the builder.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The raw (Provider) casts let each specifically typed factory provider be stored under the
      // map's wildcard value type. Each class appears once, and that matters because build()
      // throws on a duplicate key.
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(48).put(ContentActivity.class, (Provider) appComponentImpl.contentActivitySubcomponentFactoryProvider).put(BookletInfoActivity.class, (Provider) appComponentImpl.bookletInfoActivitySubcomponentFactoryProvider).put(SplashActivity.class, (Provider) appComponentImpl.splashActivitySubcomponentFactoryProvider).put(UpdateActivity.class, (Provider) appComponentImpl.updateActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) appComponentImpl.loginActivitySubcomponentFactoryProvider).put(ToolsListActivity.class, (Provider) appComponentImpl.toolsListActivitySubcomponentFactoryProvider).put(DocumentSelectorActivity.class, (Provider) appComponentImpl.documentSelectorActivitySubcomponentFactoryProvider).put(PdfBookActivity.class, (Provider) appComponentImpl.pdfBookActivitySubcomponentFactoryProvider).put(BookletActivity.class, (Provider) appComponentImpl.bookletActivitySubcomponentFactoryProvider).put(MozaBookSettingsActivity.class, (Provider) appComponentImpl.mozaBookSettingsActivitySubcomponentFactoryProvider).put(HomeworkActivity.class, (Provider) appComponentImpl.homeworkActivitySubcomponentFactoryProvider).put(HomeworkExerciseActivity.class, (Provider) appComponentImpl.homeworkExerciseActivitySubcomponentFactoryProvider).put(ClassworkJoinActivity.class, (Provider) appComponentImpl.classworkJoinActivitySubcomponentFactoryProvider).put(SettingsActivity.class, (Provider) appComponentImpl.settingsActivitySubcomponentFactoryProvider).put(AlertDialogActivity.class, (Provider) appComponentImpl.alertDialogActivitySubcomponentFactoryProvider).put(ToolActivity.class, (Provider) appComponentImpl.toolActivitySubcomponentFactoryProvider).put(MediaPlayerActivity.class, (Provider) appComponentImpl.mediaPlayerActivitySubcomponentFactoryProvider).put(ActivateActivity.class, (Provider) appComponentImpl.activateActivitySubcomponentFactoryProvider).put(ImageGridActivity.class, (Provider) appComponentImpl.imageGridActivitySubcomponentFactoryProvider).put(GalleryPagerActivity.class, (Provider) appComponentImpl.galleryPagerActivitySubcomponentFactoryProvider).put(ImageViewerActivity.class, (Provider) appComponentImpl.imageViewerActivitySubcomponentFactoryProvider).put(LocalImageViewerActivity.class, (Provider) appComponentImpl.localImageViewerActivitySubcomponentFactoryProvider).put(OnlineImageViewerActivity.class, (Provider) appComponentImpl.onlineImageViewerActivitySubcomponentFactoryProvider).put(ChangePasswordActivity.class, (Provider) appComponentImpl.changePasswordActivitySubcomponentFactoryProvider).put(QrReaderActivity.class, (Provider) appComponentImpl.qrReaderActivitySubcomponentFactoryProvider).put(FeedbackActivity.class, (Provider) appComponentImpl.feedbackActivitySubcomponentFactoryProvider).put(DeviceLicenceActivity.class, (Provider) appComponentImpl.deviceLicenceActivitySubcomponentFactoryProvider).put(WebViewActivity.class, (Provider) appComponentImpl.webViewActivitySubcomponentFactoryProvider).put(Html5AppActivity.class, (Provider) appComponentImpl.html5AppActivitySubcomponentFactoryProvider).put(AudioPlayerActivity.class, (Provider) appComponentImpl.audioPlayerActivitySubcomponentFactoryProvider).put(VideoPlayerActivity.class, (Provider) appComponentImpl.videoPlayerActivitySubcomponentFactoryProvider).put(PdfViewerActivity.class, (Provider) appComponentImpl.pdfViewerActivitySubcomponentFactoryProvider).put(SearchActivity.class, (Provider) appComponentImpl.searchActivitySubcomponentFactoryProvider).put(MediaLibraryActivity.class, (Provider) appComponentImpl.mediaLibraryActivitySubcomponentFactoryProvider).put(VoteActivity.class, (Provider) appComponentImpl.voteActivitySubcomponentFactoryProvider).put(DownloadedExtrasActivity.class, (Provider) appComponentImpl.downloadedExtrasActivitySubcomponentFactoryProvider).put(LogsActivity.class, (Provider) appComponentImpl.logsActivitySubcomponentFactoryProvider).put(SearchInstitutionActivity.class, (Provider) appComponentImpl.searchInstitutionActivitySubcomponentFactoryProvider).put(AddInstitutionActivity.class, (Provider) appComponentImpl.addInstitutionActivitySubcomponentFactoryProvider).put(ContentViewerActivity.class, (Provider) appComponentImpl.contentViewerActivitySubcomponentFactoryProvider).put(WarningActivity.class, (Provider) appComponentImpl.warningActivitySubcomponentFactoryProvider).put(HomeworkNotificationsActivity.class, (Provider) appComponentImpl.homeworkNotificationsActivitySubcomponentFactoryProvider).put(DownloadService.class, (Provider) appComponentImpl.downloadServiceSubcomponentFactoryProvider).put(ToolsService.class, (Provider) appComponentImpl.toolsServiceSubcomponentFactoryProvider).put(ClassworkService.class, (Provider) appComponentImpl.classworkServiceSubcomponentFactoryProvider).put(ToolsUpdateService.class, (Provider) appComponentImpl.toolsUpdateServiceSubcomponentFactoryProvider).put(HomeworkListFragment.class, (Provider) homeworkListFragmentSubcomponentFactoryProvider).put(InactiveExercisesFragment.class, (Provider) inactiveExercisesFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Every call builds a new map and a new dispatcher. The second, empty map means no injector
     * factories are registered under string keys, so lookups rely only on the class-keyed map.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Creates anonymous providers that return a new fragment subcomponent factory on each get().
     * Nothing is cached, so two lookups produce two distinct factories.
     */
    private void initialize(final HomeworkActivity activity) {
      this.homeworkListFragmentSubcomponentFactoryProvider = new Provider<HomeworkFragmentProvider_ProvideHomeworkListFragment.HomeworkListFragmentSubcomponent.Factory>() {
        @Override
        public HomeworkFragmentProvider_ProvideHomeworkListFragment.HomeworkListFragmentSubcomponent.Factory get() {
          // The fragment factory receives both the app component and this activity subcomponent,
          // so fragment subcomponents can reach bindings from either level.
          return new HomeworkListFragmentSubcomponentFactory(appComponentImpl, homeworkActivitySubcomponentImpl);
        }
      };
      this.inactiveExercisesFragmentSubcomponentFactoryProvider = new Provider<HomeworkFragmentProvider_ProvideInactiveExerciseFragment.InactiveExercisesFragmentSubcomponent.Factory>() {
        @Override
        public HomeworkFragmentProvider_ProvideInactiveExerciseFragment.InactiveExercisesFragmentSubcomponent.Factory get() {
          return new InactiveExercisesFragmentSubcomponentFactory(appComponentImpl, homeworkActivitySubcomponentImpl);
        }
      };
    }

    /**
     * Entry point for member injection of the homework list screen. The fragment providers set up
     * by initialize must already exist when this runs, and the constructor guarantees that.
     */
    @Override
    public void inject(HomeworkActivity activity) {
      injectHomeworkActivity(activity);
    }

    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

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
      // The builder is sized for 47 entries: 42 activities, 4 services and the image detail
      // fragment. Every value except the last comes from the parent; the last is this scope's own
      // provider, so the image detail fragment can be injected only through this map. The raw
      // casts let each typed subcomponent factory provider sit under the common
      // AndroidInjector.Factory value type, and a duplicate class key would make build throw.
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(47).put(ContentActivity.class, (javax.inject.Provider) appComponentImpl.contentActivitySubcomponentFactoryProvider).put(BookletInfoActivity.class, (javax.inject.Provider) appComponentImpl.bookletInfoActivitySubcomponentFactoryProvider).put(SplashActivity.class, (javax.inject.Provider) appComponentImpl.splashActivitySubcomponentFactoryProvider).put(UpdateActivity.class, (javax.inject.Provider) appComponentImpl.updateActivitySubcomponentFactoryProvider).put(LoginActivity.class, (javax.inject.Provider) appComponentImpl.loginActivitySubcomponentFactoryProvider).put(ToolsListActivity.class, (javax.inject.Provider) appComponentImpl.toolsListActivitySubcomponentFactoryProvider).put(DocumentSelectorActivity.class, (javax.inject.Provider) appComponentImpl.documentSelectorActivitySubcomponentFactoryProvider).put(PdfBookActivity.class, (javax.inject.Provider) appComponentImpl.pdfBookActivitySubcomponentFactoryProvider).put(BookletActivity.class, (javax.inject.Provider) appComponentImpl.bookletActivitySubcomponentFactoryProvider).put(MozaBookSettingsActivity.class, (javax.inject.Provider) appComponentImpl.mozaBookSettingsActivitySubcomponentFactoryProvider).put(HomeworkActivity.class, (javax.inject.Provider) appComponentImpl.homeworkActivitySubcomponentFactoryProvider).put(HomeworkExerciseActivity.class, (javax.inject.Provider) appComponentImpl.homeworkExerciseActivitySubcomponentFactoryProvider).put(ClassworkJoinActivity.class, (javax.inject.Provider) appComponentImpl.classworkJoinActivitySubcomponentFactoryProvider).put(SettingsActivity.class, (javax.inject.Provider) appComponentImpl.settingsActivitySubcomponentFactoryProvider).put(AlertDialogActivity.class, (javax.inject.Provider) appComponentImpl.alertDialogActivitySubcomponentFactoryProvider).put(ToolActivity.class, (javax.inject.Provider) appComponentImpl.toolActivitySubcomponentFactoryProvider).put(MediaPlayerActivity.class, (javax.inject.Provider) appComponentImpl.mediaPlayerActivitySubcomponentFactoryProvider).put(ActivateActivity.class, (javax.inject.Provider) appComponentImpl.activateActivitySubcomponentFactoryProvider).put(ImageGridActivity.class, (javax.inject.Provider) appComponentImpl.imageGridActivitySubcomponentFactoryProvider).put(GalleryPagerActivity.class, (javax.inject.Provider) appComponentImpl.galleryPagerActivitySubcomponentFactoryProvider).put(ImageViewerActivity.class, (javax.inject.Provider) appComponentImpl.imageViewerActivitySubcomponentFactoryProvider).put(LocalImageViewerActivity.class, (javax.inject.Provider) appComponentImpl.localImageViewerActivitySubcomponentFactoryProvider).put(OnlineImageViewerActivity.class, (javax.inject.Provider) appComponentImpl.onlineImageViewerActivitySubcomponentFactoryProvider).put(ChangePasswordActivity.class, (javax.inject.Provider) appComponentImpl.changePasswordActivitySubcomponentFactoryProvider).put(QrReaderActivity.class, (javax.inject.Provider) appComponentImpl.qrReaderActivitySubcomponentFactoryProvider).put(FeedbackActivity.class, (javax.inject.Provider) appComponentImpl.feedbackActivitySubcomponentFactoryProvider).put(DeviceLicenceActivity.class, (javax.inject.Provider) appComponentImpl.deviceLicenceActivitySubcomponentFactoryProvider).put(WebViewActivity.class, (javax.inject.Provider) appComponentImpl.webViewActivitySubcomponentFactoryProvider).put(Html5AppActivity.class, (javax.inject.Provider) appComponentImpl.html5AppActivitySubcomponentFactoryProvider).put(AudioPlayerActivity.class, (javax.inject.Provider) appComponentImpl.audioPlayerActivitySubcomponentFactoryProvider).put(VideoPlayerActivity.class, (javax.inject.Provider) appComponentImpl.videoPlayerActivitySubcomponentFactoryProvider).put(PdfViewerActivity.class, (javax.inject.Provider) appComponentImpl.pdfViewerActivitySubcomponentFactoryProvider).put(SearchActivity.class, (javax.inject.Provider) appComponentImpl.searchActivitySubcomponentFactoryProvider).put(MediaLibraryActivity.class, (javax.inject.Provider) appComponentImpl.mediaLibraryActivitySubcomponentFactoryProvider).put(VoteActivity.class, (javax.inject.Provider) appComponentImpl.voteActivitySubcomponentFactoryProvider).put(DownloadedExtrasActivity.class, (javax.inject.Provider) appComponentImpl.downloadedExtrasActivitySubcomponentFactoryProvider).put(LogsActivity.class, (javax.inject.Provider) appComponentImpl.logsActivitySubcomponentFactoryProvider).put(SearchInstitutionActivity.class, (javax.inject.Provider) appComponentImpl.searchInstitutionActivitySubcomponentFactoryProvider).put(AddInstitutionActivity.class, (javax.inject.Provider) appComponentImpl.addInstitutionActivitySubcomponentFactoryProvider).put(ContentViewerActivity.class, (javax.inject.Provider) appComponentImpl.contentViewerActivitySubcomponentFactoryProvider).put(WarningActivity.class, (javax.inject.Provider) appComponentImpl.warningActivitySubcomponentFactoryProvider).put(HomeworkNotificationsActivity.class, (javax.inject.Provider) appComponentImpl.homeworkNotificationsActivitySubcomponentFactoryProvider).put(DownloadService.class, (javax.inject.Provider) appComponentImpl.downloadServiceSubcomponentFactoryProvider).put(ToolsService.class, (javax.inject.Provider) appComponentImpl.toolsServiceSubcomponentFactoryProvider).put(ClassworkService.class, (javax.inject.Provider) appComponentImpl.classworkServiceSubcomponentFactoryProvider).put(ToolsUpdateService.class, (javax.inject.Provider) appComponentImpl.toolsUpdateServiceSubcomponentFactoryProvider).put(ImageDetailFragment.class, (javax.inject.Provider) imageDetailFragmentSubcomponentFactoryProvider).build();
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
   * Feedback screen graph: every dependency is either fetched from the application component or
   * built new by the helpers below when inject runs.
   */
  private static final class FeedbackActivitySubcomponentImpl implements ActivityBuilder_BindFeedbackActivity.FeedbackActivitySubcomponent {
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

    /**
     * Built new on each call by pairing the web API client with the PHP session data source, both
     * fetched from application-level providers.
     */
    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
    }

    /**
     * A fresh use case per injection, wrapping the shared web API client.
     */
    private SendFeedbackUseCase sendFeedbackUseCase() {
      return new SendFeedbackUseCase(appComponentImpl.mozaWebApiProvider.get());
    }

    /**
     * AutoLoginUseCase receives its API client by field injection after construction. Any instance
     * from AutoLoginUseCase_Factory must pass through here, or that field stays unset.
     */
    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    /**
     * Base-activity members are filled first, then the FeedbackActivity members. The calls are
     * independent of each other, but every call must finish before the activity uses its fields.
     */
    private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
      // DoubleCheck.lazy wraps the provider, so the classwork helper is not created until the
      // activity first calls get(). After that, the same Lazy returns the cached value.
      BaseActivity_MembersInjector.injectClassworkHelper(instance, DoubleCheck.lazy(appComponentImpl.classworkHelperProvider));
      BaseActivity_MembersInjector.injectLazyClassworkServerPreferences(instance, DoubleCheck.lazy(appComponentImpl.classworkServerPreferencesProvider));
      BaseActivity_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      BaseActivity_MembersInjector.injectMozaBookDao(instance, appComponentImpl.provideMozaBookDaoProvider.get());
      BaseActivity_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      BaseActivity_MembersInjector.injectApiHelper(instance, appComponentImpl.apiHelperProvider.get());
      // The licenses repository is also deferred through Lazy, so building the activity does not
      // force it to be created.
      BaseActivity_MembersInjector.injectLicensesRepository(instance, DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider));
      BaseActivity_MembersInjector.injectUserRepository(instance, appComponentImpl.userRepositoryProvider.get());
      BaseActivity_MembersInjector.injectLoginRepository(instance, appComponentImpl.loginRepositoryProvider.get());
      BaseActivity_MembersInjector.injectEventBus(instance, appComponentImpl.provideEventBusProvider.get());
      BaseActivity_MembersInjector.injectConnectivityPublisher(instance, appComponentImpl.networkConnectivityPublisherProvider.get());
      // A new MbSchedulerProvider is built on each injection rather than fetched from an
      // application provider.
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, new MbSchedulerProvider());
      BaseActivity_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      BaseActivity_MembersInjector.injectEventLogger(instance, appComponentImpl.eventLoggerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectExtrasDao(instance, appComponentImpl.provideExtrasDaoProvider.get());
      BaseActivity_MembersInjector.injectMbSessionId(instance, appComponentImpl.provideMbSessionIdProvider.get());
      BaseActivity_MembersInjector.injectExtraPlayerFactory(instance, appComponentImpl.extraPlayerFactoryProvider.get());
      // Each injection builds a whole auto-login chain through autoLoginUseCase(), together with
      // its logging use case.
      BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
      BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSource());
      FeedbackActivity_MembersInjector.injectLatestAppVersionCodePreference(instance, appComponentImpl.provideLastAppVersionCodeProvider.get());
      FeedbackActivity_MembersInjector.injectVersionInfo(instance, appComponentImpl.provideVersionInfoProvider.get());
      FeedbackActivity_MembersInjector.injectDownloadedBooksRepository(instance, appComponentImpl.downloadedBooksRepositoryProvider.get());
      FeedbackActivity_MembersInjector.injectSendFeedbackUseCase(instance, sendFeedbackUseCase());
      // Tools repository taken from the application component's helper method, unlike the extras
      // fragment graph, which assembles its own.
      FeedbackActivity_MembersInjector.injectToolsRepository(instance, appComponentImpl.toolsRepository());
      return instance;
    }

    /**
     * Creates the use case through AutoLoginUseCase_Factory.newInstance with the login repository,
     * the user repository, the lazy licenses repository, the last app version code preference, the
     * log endpoints repository and a downloaded-books logging use case. It then sets the API field
     * through injectAutoLoginUseCase.
     */
    private AutoLoginUseCase autoLoginUseCase() {
      return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(),appComponentImpl.userRepositoryProvider.get(),DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider),appComponentImpl.provideLastAppVersionCodeProvider.get(),appComponentImpl.logEndpointsRepository(),logDownloadedBooksUseCase()
      ));
    }

    /**
     * Public entry point: the activity passed in has its fields filled in place, and nothing is
     * returned.
     */
    @Override
    public void inject(FeedbackActivity activity) {
      injectFeedbackActivity(activity);
    }
  }

  /**
   * Factory for the feedback screen's subcomponent. It holds only the application component,
   * because the feedback graph needs no activity-level parent bindings.
   */
  private static final class FeedbackActivitySubcomponentFactory implements ActivityBuilder_BindFeedbackActivity.FeedbackActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FeedbackActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindFeedbackActivity.FeedbackActivitySubcomponent create(
        FeedbackActivity activity) {
      // Preconditions.checkNotNull throws NullPointerException, so a null activity fails here
      // instead of partway through field injection.
      Preconditions.checkNotNull(activity);
      // Every call returns a new subcomponent, so nothing built for one feedback activity is
      // reused by the next.
      return new FeedbackActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Factory for the extras list fragment. It keeps the enclosing content activity subcomponent as
   * well as the application component, because the fragment takes bindings from both levels: the
   * dispatching injector and the book use case.
   */
  private static final class ExtraListFragmentSubcomponentFactory implements ContentFragmentsProvider_ProvideExtraListFragment.ExtraListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    private ExtraListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
    }

    @Override
    public ContentFragmentsProvider_ProvideExtraListFragment.ExtraListFragmentSubcomponent create(
        ExtraListFragment fragment) {
      // A null fragment throws NullPointerException here, before a module or subcomponent is
      // allocated.
      Preconditions.checkNotNull(fragment);
      // A new ExtrasModule per fragment, so module results derived from the fragment, such as the
      // ms code, belong to this fragment alone.
      return new ExtraListFragmentSubcomponentImpl(appComponentImpl, contentActivitySubcomponentImpl, new ExtrasModule(), fragment);
    }
  }

  /**
   * Factory for the downloaded-extras screen's subcomponent. Like the feedback factory, it needs
   * only the application component.
   */
  private static final class DownloadedExtrasActivitySubcomponentFactory implements ActivityBuilder_BindDownloadedExtrasActivity.DownloadedExtrasActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DownloadedExtrasActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindDownloadedExtrasActivity.DownloadedExtrasActivitySubcomponent create(
        DownloadedExtrasActivity activity) {
      // Rejects a null activity up front with NullPointerException.
      Preconditions.checkNotNull(activity);
      return new DownloadedExtrasActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Extras list fragment graph. It combines application bindings, content-activity bindings and
   * ExtrasModule results tied to the fragment instance it was created for.
   */
  private static final class ExtraListFragmentSubcomponentImpl implements ContentFragmentsProvider_ProvideExtraListFragment.ExtraListFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    private final ExtraListFragmentSubcomponentImpl extraListFragmentSubcomponentImpl = this;

    /**
     * Module instance that the module factory methods need in order to compute the ms code and the
     * local books repository.
     */
    private final ExtrasModule extrasModule;

    /**
     * Fragment captured at creation. namedString() reads it, so module results come from this
     * fragment even if inject is later handed another one.
     */
    private final ExtraListFragment instance;

    private ExtraListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl, ExtrasModule extrasModule,
        ExtraListFragment instance) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
      this.extrasModule = extrasModule;
      this.instance = instance;
    }

    /**
     * Local tools data backed by the tools DAO from the application component.
     */
    private LocalToolsDataSource localToolsDataSource() {
      return new LocalToolsDataSource(appComponentImpl.providesToolsDaoProvider.get());
    }

    /**
     * Remote tools data backed by the shared web API client.
     */
    private RemoteToolsDataSource remoteToolsDataSource() {
      return new RemoteToolsDataSource(appComponentImpl.mozaWebApiProvider.get());
    }

    /**
     * Assembles a tools repository from new local and remote data sources, the file manager and
     * the forced tool-translation check preference. Every call builds a new set.
     */
    private ToolsRepository toolsRepository() {
      return new ToolsRepository(localToolsDataSource(), remoteToolsDataSource(),appComponentImpl.fileManagerProvider.get(),appComponentImpl.provideIsForcedCheckToolTranslatesPreferenceProvider.get()
      );
    }

    /**
     * Asks ExtrasModule for the ms code of the captured fragment. The value is recomputed on each
     * call instead of being stored.
     */
    private String namedString() {
      return ExtrasModule_ProvidesMsCodeFactory.providesMsCode(extrasModule, instance);
    }

    /**
     * Local books repository for the fragment's ms code, built from the context, the extras DAO,
     * the file manager and a new tools repository. Calling it twice creates two separate chains.
     */
    private LocalBooksRepository localBooksRepository() {
      return ExtrasModule_ProvidesDownloadedDocumentRepositoryFactory.providesDownloadedDocumentRepository(extrasModule, appComponentImpl.provideContextProvider.get(), namedString(), appComponentImpl.provideExtrasDaoProvider.get(), appComponentImpl.fileManagerProvider.get(), toolsRepository());
    }

    /**
     * Delete use case built on the file manager and on the result of a separate call to the
     * application's extrasRepository().
     */
    private DeleteExtrasUseCase deleteExtrasUseCase() {
      return new DeleteExtrasUseCase(appComponentImpl.fileManagerProvider.get(), appComponentImpl.extrasRepository());
    }

    /**
     * The Android injector is set first through DaggerFragment_MembersInjector, then the
     * BaseFragment, UniversalFragment and ExtraListFragment members follow, matching the class
     * hierarchy.
     */
    private ExtraListFragment injectExtraListFragment(ExtraListFragment fragment) {
      // The dispatching injector comes from the content activity subcomponent, so objects injected
      // through this fragment resolve against the activity's bindings.
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, contentActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectAnalyticsUtil(fragment, appComponentImpl.provideAnalyticsProvider.get());
      BaseFragment_MembersInjector.injectFileManager(fragment, appComponentImpl.fileManagerProvider.get());
      BaseFragment_MembersInjector.injectMozaBookLogger(fragment, appComponentImpl.mozaBookLoggerProvider.get());
      // Book lookup comes from the activity-level subcomponent, not from the application
      // component.
      UniversalFragment_MembersInjector.injectGetBookUseCase(fragment, contentActivitySubcomponentImpl.getBookUseCase());
      UniversalFragment_MembersInjector.injectLocalBooksRepository(fragment, localBooksRepository());
      UniversalFragment_MembersInjector.injectLoginRepository(fragment, appComponentImpl.loginRepositoryProvider.get());
      UniversalFragment_MembersInjector.injectExtraManager(fragment, appComponentImpl.extraManagerProvider.get());
      UniversalFragment_MembersInjector.injectEventBus(fragment, appComponentImpl.provideEventBusProvider.get());
      // A new MbSchedulerProvider per fragment injection.
      UniversalFragment_MembersInjector.injectSchedulers(fragment, new MbSchedulerProvider());
      ExtraListFragment_MembersInjector.injectApiHelper(fragment, appComponentImpl.apiHelperProvider.get());
      ExtraListFragment_MembersInjector.injectExtraPlayerFactory(fragment, appComponentImpl.extraPlayerFactoryProvider.get());
      ExtraListFragment_MembersInjector.injectApi(fragment, appComponentImpl.mozaWebApiProvider.get());
      // The fragment's extras repository and the one inside the delete use case come from two
      // separate extrasRepository() calls on the application component.
      ExtraListFragment_MembersInjector.injectExtrasRepository(fragment, appComponentImpl.extrasRepository());
      ExtraListFragment_MembersInjector.injectDeleteExtrasUseCase(fragment, deleteExtrasUseCase());
      return fragment;
    }

    /**
     * Fills the given fragment's fields. Module-derived values still come from the fragment
     * captured in the constructor.
     */
    @Override
    public void inject(ExtraListFragment fragment) {
      injectExtraListFragment(fragment);
    }
  }

  /**
   * Downloaded-extras graph. The activity argument is not kept; only the application component is
   * stored.
   */
  private static final class DownloadedExtrasActivitySubcomponentImpl implements ActivityBuilder_BindDownloadedExtrasActivity.DownloadedExtrasActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final DownloadedExtrasActivitySubcomponentImpl downloadedExtrasActivitySubcomponentImpl = this;

    private DownloadedExtrasActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        DownloadedExtrasActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * New PHP session data source per call, pairing the web API client with the session data
     * source provider.
     */
    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
    }

    /**
     * Chain link: GetAllBookUseCase feeds GetDownloadedBooksUseCase, which feeds
     * LogDownloadedBooksUseCase, which feeds the auto-login use case.
     */
    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    /**
     * Logs downloaded books through the shared logger, using a freshly built downloaded-books use
     * case.
     */
    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(getDownloadedBooksUseCase(),appComponentImpl.mozaBookLoggerProvider.get());
    }

    /**
     * Logout use case built with twelve collaborators. The licenses repository and the classwork
     * helper are passed as Lazy, so building it does not create them.
     */
    private LogoutUseCase logoutUseCase() {
      return new LogoutUseCase(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), appComponentImpl.bookletsRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.searchManagerProvider.get(), appComponentImpl.deleteHomeworkNotificationsUseCase(), appComponentImpl.mozaWebApiProvider.get(), DoubleCheck.lazy(appComponentImpl.classworkHelperProvider), appComponentImpl.provideEventBusProvider.get(), appComponentImpl.mozaBookLoggerProvider.get(), appComponentImpl.eventLoggerProvider.get(), appComponentImpl.providesMbSchedulerProvider.get());
    }

    /**
     * Combines the remote and downloaded book repositories with the book licenses use case, plus a
     * new MbBookWithDownloadAndLicenseDataMapper for each instance.
     */
    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(appComponentImpl.booksRepositoryProvider.get(),appComponentImpl.downloadedBooksRepositoryProvider.get(),appComponentImpl.getBookLicensesUseCase(),new MbBookWithDownloadAndLicenseDataMapper()
      );
    }

    /**
     * Navigation presenter that gets its own new logout use case, together with the API helper,
     * the login repository, the server preferences and a named int preference from the application
     * component.
     */
    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(appComponentImpl.apiHelperProvider.get(), appComponentImpl.loginRepositoryProvider.get(), logoutUseCase(), appComponentImpl.provideServerPreferencesProvider.get(), appComponentImpl.namedIntPreferenceType());
    }

    /**
     * Same construction as the extras fragment's delete use case, built again for this graph.
     */
    private DeleteExtrasUseCase deleteExtrasUseCase() {
      return new DeleteExtrasUseCase(appComponentImpl.fileManagerProvider.get(), appComponentImpl.extrasRepository());
    }

    /**
     * Presenter that takes its repositories, managers, event bus and scheduler provider from the
     * application component, plus a new delete use case.
     */
    private DownloadedExtrasPresenter downloadedExtrasPresenter() {
      return new DownloadedExtrasPresenter(appComponentImpl.extrasRepository(), appComponentImpl.toolsRepository(), appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.fileManagerProvider.get(), appComponentImpl.extraManagerProvider.get(), appComponentImpl.toolDownloadManagerProvider.get(), appComponentImpl.provideEventBusProvider.get(), deleteExtrasUseCase(), appComponentImpl.providesMbSchedulerProvider.get());
    }

    /**
     * Sets the API field that the factory-created AutoLoginUseCase does not get through its
     * constructor.
     */
    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    /**
     * Injection runs in the order BaseActivity members, then BaseNavigationActivity's presenter,
     * then DownloadedExtrasActivity's presenter. Each presenter is created during this call.
     */
    private DownloadedExtrasActivity injectDownloadedExtrasActivity(DownloadedExtrasActivity instance) {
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
      // Builds a new auto-login chain that includes GetAllBookUseCase and its mapper.
      BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
      BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSource());
      // Navigation presenter is created per injection, so two activities never share one.
      BaseNavigationActivity_MembersInjector.injectNavPresenter(instance, navigationPresenter());
      DownloadedExtrasActivity_MembersInjector.injectDownloadedExtrasPresenter(instance, downloadedExtrasPresenter());
      return instance;
    }

    /**
     * Same shape as in the feedback graph: newInstance with six collaborators, followed by field
     * injection of the API client.
     */
    private AutoLoginUseCase autoLoginUseCase() {
      return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(),appComponentImpl.userRepositoryProvider.get(),DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider),appComponentImpl.provideLastAppVersionCodeProvider.get(),appComponentImpl.logEndpointsRepository(),logDownloadedBooksUseCase()
      ));
    }

    /**
     * Fills the activity's fields in place.
     */
    @Override
    public void inject(DownloadedExtrasActivity activity) {
      injectDownloadedExtrasActivity(activity);
    }
  }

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

    private final DownloadServiceSubcomponentImpl downloadServiceSubcomponentImpl = this;

    private DownloadServiceSubcomponentImpl(AppComponentImpl appComponentImpl, DownloadService service) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Builds a new feedback use case on the shared web API client every time it is called.
     */
    private SendFeedbackUseCase sendFeedbackUseCase() {
      return new SendFeedbackUseCase(appComponentImpl.mozaWebApiProvider.get());
    }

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
     * Kept as a field so the anonymous providers in initialize can pass this subcomponent to the
     * child factories, which then resolve through this activity's bindings.
     */
    private final DocumentSelectorActivitySubcomponentImpl documentSelectorActivitySubcomponentImpl = this;

    /**
     * The parent is assigned before initialize runs, because the providers built there read
     * appComponentImpl whenever their get() is called.
     */
    private DocumentSelectorActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        DocumentSelectorActivity activity) {
      this.appComponentImpl = appComponentImpl;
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
     * injector factory. There are 46 entries from appComponentImpl (42 activities and 4
     * services) and 6 fragment entries from this subcomponent, 52 in all. That total matches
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
              52)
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
              AudioPlayerActivity.class,
              (javax.inject.Provider) appComponentImpl
                  .audioPlayerActivitySubcomponentFactoryProvider)
          .put(
              VideoPlayerActivity.class,
              (javax.inject.Provider) appComponentImpl
                  .videoPlayerActivitySubcomponentFactoryProvider)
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

    /**
     * Combines the book repository, the downloaded-books repository and the licence use case. The
     * mapper is constructed here, so each use case gets its own mapper.
     */
    private GetBookByQrUseCase getBookByQrUseCase() {
      return new GetBookByQrUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.getBookLicensesUseCase(), new MbBookWithDownloadAndLicenseDataMapper());
    }

    private DownloadBookUseCase downloadBookUseCase() {
      return new DownloadBookUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadManagerProvider.get(), appComponentImpl.deviceHelperProvider.get(), new MwBookToMbBookMapper());
    }

    private LocalFiltersDataSource localFiltersDataSource() {
      // DoubleCheck.lazy wraps the preference provider in a Lazy that calls get() at most once, on
      // first use, and caches the result. The data source therefore does not touch the saved
      // filter preference until it needs it.
      return new LocalFiltersDataSource(DoubleCheck.lazy(appComponentImpl.provideSavedFilterPreferenceProvider));
    }

    private FiltersRepository filtersRepository() {
      // Each call builds a new LocalFiltersDataSource, so repositories from separate calls do not
      // share a Lazy preference holder.
      return new FiltersRepository(localFiltersDataSource(), appComponentImpl.downloadManagerProvider.get());
    }

    private GetBookletsUseCase getBookletsUseCase() {
      // Called by searchUseCase, getRecentlyOpenedPublicationsUseCase and
      // filteredPublicationsUseCase, and each of those calls gets its own instance.
      return new GetBookletsUseCase(appComponentImpl.bookletsRepositoryProvider.get(), mbBookletMapper(), appComponentImpl.loginRepositoryProvider.get());
    }

    private SearchUseCase searchUseCase() {
      return new SearchUseCase(appComponentImpl.searchManagerProvider.get(), appComponentImpl.booksRepositoryProvider.get(), getBookletsUseCase(), appComponentImpl.getBookLicensesUseCase(), appComponentImpl.downloadedBooksRepositoryProvider.get(), new MbBookWithDownloadAndLicenseDataMapper());
    }

    private DeleteBookUseCase deleteBookUseCase() {
      return new DeleteBookUseCase(appComponentImpl.fileManagerProvider.get(), appComponentImpl.mozaBookLoggerProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.provideExtrasDaoProvider.get());
    }

    private GetBooksFromBidGroupsUseCase getBooksFromBidGroupsUseCase() {
      // Also required by getDemoBooksUseCase and filteredPublicationsUseCase. One
      // filteredPublicationsUseCase call therefore builds two of these: one directly and one
      // inside the demo books use case.
      return new GetBooksFromBidGroupsUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.getBookLicensesUseCase(), new MbBookWithDownloadAndLicenseDataMapper());
    }

    private GetDemoBooksUseCase getDemoBooksUseCase() {
      // Chains getAllBookUseCase and getBooksFromBidGroupsUseCase with the login repository.
      return new GetDemoBooksUseCase(getAllBookUseCase(), getBooksFromBidGroupsUseCase(), appComponentImpl.loginRepositoryProvider.get());
    }

    private GuidesRepository guidesRepository() {
      // Repository over the Moza book DAO from the app component, rebuilt on every
      // getGuidesUseCase call.
      return new GuidesRepository(appComponentImpl.provideMozaBookDaoProvider.get());
    }

    private GetGuidesUseCase getGuidesUseCase() {
      return new GetGuidesUseCase(guidesRepository(), appComponentImpl.bidGroupsProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), new MbBookWithDownloadAndLicenseDataMapper());
    }

    private GetBooksByIdsUseCase getBooksByIdsUseCase() {
      // Building block for the recently opened and downloading books use cases, each of which gets
      // a separate instance.
      return new GetBooksByIdsUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.getBookLicensesUseCase(), new MbBookWithDownloadAndLicenseDataMapper());
    }

    private GetRecentlyOpenedPublicationsUseCase getRecentlyOpenedPublicationsUseCase() {
      return new GetRecentlyOpenedPublicationsUseCase(getBooksByIdsUseCase(), getBookletsUseCase(), appComponentImpl.loginRepositoryProvider.get());
    }

    private GetPurchasedBooksUseCase getPurchasedBooksUseCase() {
      return new GetPurchasedBooksUseCase(getAllBookUseCase());
    }

    private GetDownloadingBooksUseCase getDownloadingBooksUseCase() {
      return new GetDownloadingBooksUseCase(getBooksByIdsUseCase(), appComponentImpl.downloadManagerProvider.get());
    }

    private FilteredPublicationsUseCase filteredPublicationsUseCase() {
      // Builds eleven use cases, each one fresh, so a single call creates a large tree. For
      // example, getAllBookUseCase is called three times: once directly, and once more inside each
      // of getDemoBooksUseCase and getPurchasedBooksUseCase.
      return new FilteredPublicationsUseCase(getDemoBooksUseCase(), getBookletsUseCase(), getAllBookUseCase(), getBookletsUseCase(), getGuidesUseCase(), getBooksFromBidGroupsUseCase(), getUpdatableBooksUseCase(), getRecentlyOpenedPublicationsUseCase(), getPurchasedBooksUseCase(), getDownloadingBooksUseCase(), getDownloadedBooksUseCase());
    }

    private DocumentSelectorPresenter documentSelectorPresenter() {
      // Builds the presenter with every dependency the selector screen uses. Most dependencies are
      // resolved at once with get(). The last-open-book code, the delete and stop-download warning
      // preferences and the email activation check time are wrapped in DoubleCheck.lazy, so they
      // resolve only when the presenter first reads them. The db-initialized preference, by
      // contrast, is fetched right away.
      return new DocumentSelectorPresenter(refreshPublicationsUseCase(), openPublicationUseCase(), getPublicationUseCase(), appComponentImpl.getBookUseCase(), getBookByQrUseCase(), getUpdatableBooksUseCase(), downloadBookUseCase(), logoutUseCase(), filtersRepository(), searchUseCase(), deleteBookUseCase(), getDownloadedBooksUseCase(), filteredPublicationsUseCase(), appComponentImpl.loginRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.provideLastOpenBookCodeProvider), DoubleCheck.lazy(appComponentImpl.provideDeleteWarningPreferenceProvider), DoubleCheck.lazy(appComponentImpl.provideStopDownloadWarningPreferenceProvider), appComponentImpl.provideDbInitializedPreferenceProvider.get(), DoubleCheck.lazy(appComponentImpl.emailActivationCheckTimePreferenceProvider), appComponentImpl.namedBoolean(), appComponentImpl.createHomeworkNotificationUseCase(), appComponentImpl.downloadManagerProvider.get(), appComponentImpl.provideServerPreferencesProvider.get(), appComponentImpl.homeworkRepository(), appComponentImpl.updateWarningHelperProvider.get(), new PublicationsToListItemMapper(), appComponentImpl.providesMbSchedulerProvider.get(), appComponentImpl.provideEventBusProvider.get());
    }

    /**
     * Installs one provider per child fragment or dialog subcomponent factory. Each get() returns
     * a new factory bound to the app component and to this activity subcomponent. Nothing is
     * cached, so two calls give two factories.
     */
    private void initialize(final DocumentSelectorActivity activity) {
      this.bookDetailFragmentSubcomponentFactoryProvider = new Provider<DocumentFragmentProvider_ProvideDocumentDetailFragment.BookDetailFragmentSubcomponent.Factory>() {
        @Override
        public DocumentFragmentProvider_ProvideDocumentDetailFragment.BookDetailFragmentSubcomponent.Factory get() {
          return new BookDetailFragmentSubcomponentFactory(appComponentImpl, documentSelectorActivitySubcomponentImpl);
        }
      };
      this.bookletDetailFragmentSubcomponentFactoryProvider = new Provider<DocumentFragmentProvider_ProvideBookletDetailFragment.BookletDetailFragmentSubcomponent.Factory>() {
        @Override
        public DocumentFragmentProvider_ProvideBookletDetailFragment.BookletDetailFragmentSubcomponent.Factory get() {
          return new BookletDetailFragmentSubcomponentFactory(appComponentImpl, documentSelectorActivitySubcomponentImpl);
        }
      };
      this.bookDownloadDialogFragmentSubcomponentFactoryProvider = new Provider<DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent.Factory>() {
        @Override
        public DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent.Factory get() {
          return new DFP_PBDDF4_BookDownloadDialogFragmentSubcomponentFactory(appComponentImpl, documentSelectorActivitySubcomponentImpl);
        }
      };
      this.layerDownloadDialogFragmentSubcomponentFactoryProvider = new Provider<DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent.Factory>() {
        @Override
        public DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent.Factory get() {
          return new DFP_PLDDF4_LayerDownloadDialogFragmentSubcomponentFactory(appComponentImpl, documentSelectorActivitySubcomponentImpl);
        }
      };
      this.toolDownloadDialogFragmentSubcomponentFactoryProvider = new Provider<DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.Factory>() {
        @Override
        public DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.Factory get() {
          return new DFP_PTDDF4_ToolDownloadDialogFragmentSubcomponentFactory(appComponentImpl, documentSelectorActivitySubcomponentImpl);
        }
      };
      this.updateBookDialogFragmentSubcomponentFactoryProvider = new Provider<DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.Factory>() {
        @Override
        public DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.Factory get() {
          return new DFP_PUBDF4_UpdateBookDialogFragmentSubcomponentFactory(appComponentImpl, documentSelectorActivitySubcomponentImpl);
        }
      };
    }

    /**
     * Entry point once the activity exists. It hands off to injectDocumentSelectorActivity and
     * ignores the instance that method returns.
     */
    @Override
    public void inject(DocumentSelectorActivity activity) {
      injectDocumentSelectorActivity(activity);
    }

    /**
     * Sets the web API field on a use case that was constructed without it, and returns the same
     * instance for chaining.
     */
    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    /**
     * Fills fields from base class to subclass: BaseActivity members first, then
     * BaseNavigationActivity, then DocumentSelectorActivity's own. This call also builds
     * documentSelectorPresenter and its whole use-case tree, so the cost of injection grows with
     * that graph.
     */
    private DocumentSelectorActivity injectDocumentSelectorActivity(DocumentSelectorActivity instance) {
      // The classwork helper, its server preferences and the licences repository are injected as
      // Lazy values, so their providers are not called until the activity first reads them.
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
      // The activity gets a newly constructed MbSchedulerProvider. This is a different instance
      // from the one the presenter gets from providesMbSchedulerProvider.
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, new MbSchedulerProvider());
      BaseActivity_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      BaseActivity_MembersInjector.injectEventLogger(instance, appComponentImpl.eventLoggerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectExtrasDao(instance, appComponentImpl.provideExtrasDaoProvider.get());
      BaseActivity_MembersInjector.injectMbSessionId(instance, appComponentImpl.provideMbSessionIdProvider.get());
      BaseActivity_MembersInjector.injectExtraPlayerFactory(instance, appComponentImpl.extraPlayerFactoryProvider.get());
      BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
      BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSource());
      BaseNavigationActivity_MembersInjector.injectNavPresenter(instance, navigationPresenter());
      // The dispatching injector is how fragments hosted in this activity obtain their own
      // injectors.
      DocumentSelectorActivity_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorOfObject());
      DocumentSelectorActivity_MembersInjector.injectLatestAppVersionCodePreference(instance, appComponentImpl.provideLastAppVersionCodeProvider.get());
      DocumentSelectorActivity_MembersInjector.injectPresenter(instance, documentSelectorPresenter());
      DocumentSelectorActivity_MembersInjector.injectVersionInfo(instance, appComponentImpl.provideVersionInfoProvider.get());
      return instance;
    }
  }

  /**
   * Entry factory for the activity graph. It holds only the app component and creates a fresh
   * subcomponent for each activity passed in.
   */
  private static final class DocumentSelectorActivitySubcomponentFactory implements ActivityBuilder_BindDocumentSelectorActivity.DocumentSelectorActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DocumentSelectorActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindDocumentSelectorActivity.DocumentSelectorActivitySubcomponent create(
        DocumentSelectorActivity activity) {
      // A null activity fails here with a NullPointerException before anything is built.
      Preconditions.checkNotNull(activity);
      return new DocumentSelectorActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Object graph for DisplayLogFragment, nested under the logs activity subcomponent and using
   * that parent for the fragment's Android injector.
   */
  private static final class DisplayLogFragmentSubcomponentImpl implements ClassworkLogFragmentsModule_ProvideDisplayClassworkLogFragment.DisplayLogFragmentSubcomponent {
    private final DisplayLogFragmentSubcomponentImpl displayLogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final LogsActivitySubcomponentImpl logsActivitySubcomponentImpl;

    private DisplayLogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        LogsActivitySubcomponentImpl logsActivitySubcomponentImpl,
        DisplayLogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.logsActivitySubcomponentImpl = logsActivitySubcomponentImpl;
    }

    private DisplayLogPresenter displayLogPresenter() {
      // A new GetFileContentUseCase is made for each presenter, while the scheduler provider comes
      // from the app component.
      return new DisplayLogPresenter(new GetFileContentUseCase(), appComponentImpl.providesMbSchedulerProvider.get());
    }

    @Override
    public void inject(DisplayLogFragment fragment) {
      injectDisplayLogFragment(fragment);
    }

    /**
     * Sets DaggerFragment's injector first, then the BaseFragment fields, then the fragment's own
     * presenter, following the class hierarchy from base to subclass.
     */
    private DisplayLogFragment injectDisplayLogFragment(DisplayLogFragment instance) {
      // Takes the dispatching injector from the parent logs activity subcomponent, so this
      // fragment's child fragments resolve through the activity's bindings.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, logsActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      BaseFragment_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      DisplayLogFragment_MembersInjector.injectPresenter(instance, displayLogPresenter());
      return instance;
    }
  }

  /**
   * Keeps both parents, so every subcomponent it creates is tied to the same app graph and logs
   * activity graph.
   */
  private static final class DisplayLogFragmentSubcomponentFactory implements ClassworkLogFragmentsModule_ProvideDisplayClassworkLogFragment.DisplayLogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final LogsActivitySubcomponentImpl logsActivitySubcomponentImpl;

    private DisplayLogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        LogsActivitySubcomponentImpl logsActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.logsActivitySubcomponentImpl = logsActivitySubcomponentImpl;
    }

    @Override
    public ClassworkLogFragmentsModule_ProvideDisplayClassworkLogFragment.DisplayLogFragmentSubcomponent create(DisplayLogFragment fragment) {
      // A null fragment fails here with a NullPointerException instead of producing a
      // subcomponent.
      Preconditions.checkNotNull(fragment);
      return new DisplayLogFragmentSubcomponentImpl(appComponentImpl, logsActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Scope for a single DeviceLicenceActivity; it keeps nothing of its own besides the parent
   * reference, so each inject call rebuilds every non-provider dependency from scratch.
   */
  private static final class DeviceLicenceActivitySubcomponentImpl implements ActivityBuilder_BindDeviceLicenceActivity.DeviceLicenceActivitySubcomponent {
    private final DeviceLicenceActivitySubcomponentImpl deviceLicenceActivitySubcomponentImpl = this;

    /**
     * Source of all shared providers used below; every get() or lazy lookup in this class goes
     * through it.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * The activity argument is accepted to satisfy the factory contract but is not stored.
     */
    private DeviceLicenceActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        DeviceLicenceActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Builds a new AutoLoginUseCase on every call by first constructing it with its constructor
     * arguments and then passing it to injectAutoLoginUseCase to set its api field. The licenses
     * repository is wrapped with DoubleCheck.lazy, so that repository is not resolved until the
     * use case first asks for it, and is then cached for that use case.
     */
    private AutoLoginUseCase autoLoginUseCase() {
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
     * Creates a new GetAllBookUseCase on each call, combining the books and downloaded-books
     * repositories with the license lookup and a fresh mapper instance; nothing here is cached.
     */
    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(appComponentImpl.booksRepositoryProvider.get(),
          appComponentImpl.downloadedBooksRepositoryProvider.get(),
          appComponentImpl.getBookLicensesUseCase(),
          new MbBookWithDownloadAndLicenseDataMapper());
    }

    /**
     * Wraps a freshly built GetAllBookUseCase, so one call here constructs the whole chain beneath
     * it.
     */
    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    /**
     * Last link of the chain autoLoginUseCase depends on: LogDownloadedBooksUseCase, then
     * GetDownloadedBooksUseCase, then GetAllBookUseCase, plus the shared logger from the
     * application component.
     */
    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(getDownloadedBooksUseCase(),
          appComponentImpl.mozaBookLoggerProvider.get());
    }

    /**
     * Pairs the shared web API with the shared PHP session data source; the wrapper itself is new
     * per call.
     */
    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(),
          appComponentImpl.phpSessionDataSourceProvider.get());
    }

    /**
     * Entry point called with the activity; all work is delegated to injectDeviceLicenceActivity.
     */
    @Override
    public void inject(DeviceLicenceActivity activity) {
      injectDeviceLicenceActivity(activity);
    }

    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      // Runs after construction, so the api field is not available to AutoLoginUseCase's
      // constructor and is set only once this returns.
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    /**
     * Fills every BaseActivity-level field of the activity in a fixed order and returns the same
     * instance. Fields set with get() receive whatever the application component's provider
     * returns at that moment, while lazy ones defer the lookup.
     */
    private DeviceLicenceActivity injectDeviceLicenceActivity(DeviceLicenceActivity instance) {
      // Lazy wrappers here and below mean the classwork helper, classwork server preferences and
      // licenses repository are resolved only when the activity first calls get on them, then
      // reused for that activity.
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
      // A new scheduler provider is created for each activity rather than taken from the
      // application component.
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, new MbSchedulerProvider());
      BaseActivity_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      BaseActivity_MembersInjector.injectEventLogger(instance, appComponentImpl.eventLoggerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectExtrasDao(instance, appComponentImpl.provideExtrasDaoProvider.get());
      BaseActivity_MembersInjector.injectMbSessionId(instance, appComponentImpl.provideMbSessionIdProvider.get());
      BaseActivity_MembersInjector.injectExtraPlayerFactory(instance, appComponentImpl.extraPlayerFactoryProvider.get());
      // Triggers a full rebuild of the AutoLoginUseCase chain, so every injected activity receives
      // its own use case objects even though their repositories are shared.
      BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
      // Also new per activity; only the API and session data source inside it are shared.
      BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSource());
      return instance;
    }
  }

  /**
   * Factory for the activity subcomponent; it holds only the application component, so one factory
   * instance can create any number of subcomponents.
   */
  private static final class DeviceLicenceActivitySubcomponentFactory implements ActivityBuilder_BindDeviceLicenceActivity.DeviceLicenceActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DeviceLicenceActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindDeviceLicenceActivity.DeviceLicenceActivitySubcomponent create(
        DeviceLicenceActivity activity) {
      // Dagger's Preconditions.checkNotNull throws a NullPointerException for a null activity, so
      // no subcomponent is ever built without a target.
      Preconditions.checkNotNull(activity);
      return new DeviceLicenceActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Injection scope for an UpdateBookDialogFragment opened under the content activity; its android
   * injector comes from that activity's subcomponent.
   */
  private static final class DFP_PUBDF_UpdateBookDialogFragmentSubcomponentImpl implements DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent {
    private final DFP_PUBDF_UpdateBookDialogFragmentSubcomponentImpl dFP_PUBDF_UpdateBookDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Parent scope whose dispatching injector is handed to the fragment, which is how children of
     * this fragment are later injected.
     */
    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    private DFP_PUBDF_UpdateBookDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl,
        UpdateBookDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
    }

    @Override
    public void inject(UpdateBookDialogFragment fragment) {
      // Delegates to the private injector method; the fragment passed to the constructor is not
      // kept, so the instance passed here is the one filled.
      injectUpdateBookDialogFragment(fragment);
    }

    private UpdateBookDialogFragment injectUpdateBookDialogFragment(
        UpdateBookDialogFragment instance) {
      // The android injector is set first, before the logger, so dispatching for child objects
      // resolves through the parent activity's bindings rather than the application component's.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, contentActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // The logger field is set through DownloadDialogFragment's injector, which only compiles if
      // UpdateBookDialogFragment has that field through DownloadDialogFragment; the value comes
      // from the shared application provider.
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Creates content-activity-scoped fragment subcomponents; both parent references are fixed when
   * the factory is built and passed unchanged to every subcomponent it creates.
   */
  private static final class DFP_PUBDF_UpdateBookDialogFragmentSubcomponentFactory implements DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    private DFP_PUBDF_UpdateBookDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent create(
        UpdateBookDialogFragment fragment) {
      // Same null rule as the activity factory: a null fragment raises NullPointerException before
      // construction.
      Preconditions.checkNotNull(fragment);
      return new DFP_PUBDF_UpdateBookDialogFragmentSubcomponentImpl(appComponentImpl, contentActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Same fragment injection as the content-activity variant, except the dispatching injector comes
   * from the media library activity.
   */
  private static final class DFP_PUBDF7_UpdateBookDialogFragmentSubcomponentImpl implements DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent {
    private final DFP_PUBDF7_UpdateBookDialogFragmentSubcomponentImpl dFP_PUBDF7_UpdateBookDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MediaLibraryActivitySubcomponentImpl mediaLibraryActivitySubcomponentImpl;

    private DFP_PUBDF7_UpdateBookDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MediaLibraryActivitySubcomponentImpl mediaLibraryActivitySubcomponentImpl,
        UpdateBookDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.mediaLibraryActivitySubcomponentImpl = mediaLibraryActivitySubcomponentImpl;
    }

    @Override
    public void inject(UpdateBookDialogFragment fragment) {
      injectUpdateBookDialogFragment(fragment);
    }

    private UpdateBookDialogFragment injectUpdateBookDialogFragment(
        UpdateBookDialogFragment instance) {
      // Choosing the media library activity's injector here is the only difference from the other
      // variants; changing it would switch which bindings child objects of this fragment can see.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, mediaLibraryActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Factory tied to one media library activity subcomponent; every fragment subcomponent it
   * creates shares that parent.
   */
  private static final class DFP_PUBDF7_UpdateBookDialogFragmentSubcomponentFactory implements DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MediaLibraryActivitySubcomponentImpl mediaLibraryActivitySubcomponentImpl;

    private DFP_PUBDF7_UpdateBookDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MediaLibraryActivitySubcomponentImpl mediaLibraryActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mediaLibraryActivitySubcomponentImpl = mediaLibraryActivitySubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent create(
        UpdateBookDialogFragment fragment) {
      // Rejects a null fragment with NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new DFP_PUBDF7_UpdateBookDialogFragmentSubcomponentImpl(appComponentImpl, mediaLibraryActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Variant for fragments opened under the search activity; the injector for child objects comes
   * from that activity's subcomponent.
   */
  private static final class DFP_PUBDF6_UpdateBookDialogFragmentSubcomponentImpl implements DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent {
    private final DFP_PUBDF6_UpdateBookDialogFragmentSubcomponentImpl dFP_PUBDF6_UpdateBookDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SearchActivitySubcomponentImpl searchActivitySubcomponentImpl;

    private DFP_PUBDF6_UpdateBookDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SearchActivitySubcomponentImpl searchActivitySubcomponentImpl,
        UpdateBookDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.searchActivitySubcomponentImpl = searchActivitySubcomponentImpl;
    }

    @Override
    public void inject(UpdateBookDialogFragment fragment) {
      injectUpdateBookDialogFragment(fragment);
    }

    private UpdateBookDialogFragment injectUpdateBookDialogFragment(
        UpdateBookDialogFragment instance) {
      // Search activity bindings become the dispatching source for this fragment's children; the
      // logger is still the application-wide one.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, searchActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Holds the search activity subcomponent so every created fragment scope reuses the same parent.
   */
  private static final class DFP_PUBDF6_UpdateBookDialogFragmentSubcomponentFactory implements DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SearchActivitySubcomponentImpl searchActivitySubcomponentImpl;

    private DFP_PUBDF6_UpdateBookDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SearchActivitySubcomponentImpl searchActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.searchActivitySubcomponentImpl = searchActivitySubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent create(
        UpdateBookDialogFragment fragment) {
      // Null fragments are rejected before any subcomponent is built.
      Preconditions.checkNotNull(fragment);
      return new DFP_PUBDF6_UpdateBookDialogFragmentSubcomponentImpl(appComponentImpl, searchActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Variant for fragments hosted by the PDF book activity, differing from the others only in the
   * parent whose injector is used.
   */
  private static final class DFP_PUBDF5_UpdateBookDialogFragmentSubcomponentImpl implements DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent {
    private final DFP_PUBDF5_UpdateBookDialogFragmentSubcomponentImpl dFP_PUBDF5_UpdateBookDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final PdfBookActivitySubcomponentImpl pdfBookActivitySubcomponentImpl;

    private DFP_PUBDF5_UpdateBookDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PdfBookActivitySubcomponentImpl pdfBookActivitySubcomponentImpl,
        UpdateBookDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.pdfBookActivitySubcomponentImpl = pdfBookActivitySubcomponentImpl;
    }

    @Override
    public void inject(UpdateBookDialogFragment fragment) {
      injectUpdateBookDialogFragment(fragment);
    }

    private UpdateBookDialogFragment injectUpdateBookDialogFragment(
        UpdateBookDialogFragment instance) {
      // The PDF book activity's dispatching injector is installed here, so child objects resolve
      // against that activity's bindings.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, pdfBookActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Factory bound to one PDF book activity subcomponent and the application component.
   */
  private static final class DFP_PUBDF5_UpdateBookDialogFragmentSubcomponentFactory implements DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final PdfBookActivitySubcomponentImpl pdfBookActivitySubcomponentImpl;

    private DFP_PUBDF5_UpdateBookDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        PdfBookActivitySubcomponentImpl pdfBookActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.pdfBookActivitySubcomponentImpl = pdfBookActivitySubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent create(
        UpdateBookDialogFragment fragment) {
      // A null fragment causes NullPointerException here.
      Preconditions.checkNotNull(fragment);
      return new DFP_PUBDF5_UpdateBookDialogFragmentSubcomponentImpl(appComponentImpl, pdfBookActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Variant for fragments opened from the document selector activity.
   */
  private static final class DFP_PUBDF4_UpdateBookDialogFragmentSubcomponentImpl implements DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent {
    private final DFP_PUBDF4_UpdateBookDialogFragmentSubcomponentImpl dFP_PUBDF4_UpdateBookDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final DocumentSelectorActivitySubcomponentImpl documentSelectorActivitySubcomponentImpl;

    private DFP_PUBDF4_UpdateBookDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        DocumentSelectorActivitySubcomponentImpl documentSelectorActivitySubcomponentImpl,
        UpdateBookDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.documentSelectorActivitySubcomponentImpl = documentSelectorActivitySubcomponentImpl;
    }

    @Override
    public void inject(UpdateBookDialogFragment fragment) {
      injectUpdateBookDialogFragment(fragment);
    }

    private UpdateBookDialogFragment injectUpdateBookDialogFragment(
        UpdateBookDialogFragment instance) {
      // Children of this fragment are dispatched through the document selector activity's
      // bindings.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, documentSelectorActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Keeps the document selector subcomponent so created fragment scopes share its bindings.
   */
  private static final class DFP_PUBDF4_UpdateBookDialogFragmentSubcomponentFactory implements DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DocumentSelectorActivitySubcomponentImpl documentSelectorActivitySubcomponentImpl;

    private DFP_PUBDF4_UpdateBookDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        DocumentSelectorActivitySubcomponentImpl documentSelectorActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.documentSelectorActivitySubcomponentImpl = documentSelectorActivitySubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent create(
        UpdateBookDialogFragment fragment) {
      // Same non-null requirement as the other factories.
      Preconditions.checkNotNull(fragment);
      return new DFP_PUBDF4_UpdateBookDialogFragmentSubcomponentImpl(appComponentImpl, documentSelectorActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Nested one level deeper than the other variants: the fragment sits under a BookInfoFragment
   * subcomponent, which itself sits under the content activity.
   */
  private static final class DFP_PUBDF3_UpdateBookDialogFragmentSubcomponentImpl implements DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent {
    private final DFP_PUBDF3_UpdateBookDialogFragmentSubcomponentImpl dFP_PUBDF3_UpdateBookDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Stored but not read by the shown injection method; the dispatching injector is taken from
     * the book info fragment instead.
     */
    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    /**
     * Closest parent scope; its dispatching injector is the one given to the dialog fragment.
     */
    private final BookInfoFragmentSubcomponentImpl bookInfoFragmentSubcomponentImpl;

    private DFP_PUBDF3_UpdateBookDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl,
        BookInfoFragmentSubcomponentImpl bookInfoFragmentSubcomponentImpl,
        UpdateBookDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
      this.bookInfoFragmentSubcomponentImpl = bookInfoFragmentSubcomponentImpl;
    }

    @Override
    public void inject(UpdateBookDialogFragment fragment) {
      injectUpdateBookDialogFragment(fragment);
    }

    private UpdateBookDialogFragment injectUpdateBookDialogFragment(
        UpdateBookDialogFragment instance) {
      // Uses the book info fragment's injector, not the content activity's, so children of this
      // dialog see the innermost scope's bindings, which include whatever that fragment scope adds
      // on top of the activity.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, bookInfoFragmentSubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // Logger comes from the application component as in every other variant, so all dialog
      // fragments share the same provider for it regardless of host.
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for UpdateBookDialogFragment when it is opened inside the BookInfo fragment, which
   * itself lives inside the Content activity. It holds all three enclosing levels so it can hand
   * the whole chain to the impl it builds.
   */
  private static final class DFP_PUBDF3_UpdateBookDialogFragmentSubcomponentFactory implements DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    private final BookInfoFragmentSubcomponentImpl bookInfoFragmentSubcomponentImpl;

    /**
     * Stores the references exactly as given and never copies them, so every impl built here sees
     * the same parent component objects as its siblings.
     */
    private DFP_PUBDF3_UpdateBookDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl,
        BookInfoFragmentSubcomponentImpl bookInfoFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
      this.bookInfoFragmentSubcomponentImpl = bookInfoFragmentSubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent create(UpdateBookDialogFragment fragment) {
      // Dagger's Preconditions.checkNotNull throws NullPointerException on a null fragment, so a
      // missing fragment fails at create time and never reaches inject.
      Preconditions.checkNotNull(fragment);
      // A new impl is built on every call and none is cached. Two dialogs shown one after the
      // other therefore get two separate subcomponents, which share only the parent objects.
      return new DFP_PUBDF3_UpdateBookDialogFragmentSubcomponentImpl(appComponentImpl, contentActivitySubcomponentImpl, bookInfoFragmentSubcomponentImpl, fragment);
    }
  }

  /**
   * Same role as the BookInfo factory above, but for an UpdateBookDialogFragment opened under the
   * Layers fragment inside the Content activity. The only difference is which fragment-level
   * parent is carried through.
   */
  private static final class DFP_PUBDF2_UpdateBookDialogFragmentSubcomponentFactory implements DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    private final LayersFragmentSubcomponentImpl layersFragmentSubcomponentImpl;

    private DFP_PUBDF2_UpdateBookDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl,
        LayersFragmentSubcomponentImpl layersFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
      this.layersFragmentSubcomponentImpl = layersFragmentSubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent create(UpdateBookDialogFragment fragment) {
      // Rejects a null fragment before any impl is built, the same as every other factory in this
      // class.
      Preconditions.checkNotNull(fragment);
      // Passes the Layers parent so the impl can take the android injector from that fragment's
      // scope.
      return new DFP_PUBDF2_UpdateBookDialogFragmentSubcomponentImpl(appComponentImpl, contentActivitySubcomponentImpl, layersFragmentSubcomponentImpl, fragment);
    }
  }

  /**
   * Injector for an UpdateBookDialogFragment hosted under the Layers fragment. It is built only by
   * the matching factory, which has already checked the fragment for null.
   */
  private static final class DFP_PUBDF2_UpdateBookDialogFragmentSubcomponentImpl implements DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    private final LayersFragmentSubcomponentImpl layersFragmentSubcomponentImpl;

    private final DFP_PUBDF2_UpdateBookDialogFragmentSubcomponentImpl dFP_PUBDF2_UpdateBookDialogFragmentSubcomponentImpl = this;

    private DFP_PUBDF2_UpdateBookDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl,
        LayersFragmentSubcomponentImpl layersFragmentSubcomponentImpl,
        UpdateBookDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
      this.layersFragmentSubcomponentImpl = layersFragmentSubcomponentImpl;
    }

    @Override
    public void inject(UpdateBookDialogFragment fragment) {
      injectUpdateBookDialogFragment(fragment);
    }

    /**
     * Sets the members in a fixed order: first the AndroidInjector, then the logger. It returns
     * the fragment it was given.
     */
    private UpdateBookDialogFragment injectUpdateBookDialogFragment(UpdateBookDialogFragment fragment) {
      // The dispatcher comes from the Layers fragment scope, not from the activity. Any child this
      // dialog later injects through its AndroidInjector is resolved by the Layers fragment's
      // dispatcher.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(fragment, layersFragmentSubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // Calls get() on the application-level logger provider once per inject. Whether repeated
      // dialogs get the same logger depends on how that provider is scoped in AppComponentImpl.
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(fragment, appComponentImpl.mozaBookLoggerProvider.get());
      return fragment;
    }
  }

  /**
   * Factory for a ToolDownloadDialogFragment opened directly under the Content activity, with no
   * fragment level in between. It therefore carries only the app and activity references.
   */
  private static final class DFP_PTDDF_ToolDownloadDialogFragmentSubcomponentFactory implements DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    private DFP_PTDDF_ToolDownloadDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent create(ToolDownloadDialogFragment fragment) {
      // Rejects a null fragment up front, so inject is never reached with null.
      Preconditions.checkNotNull(fragment);
      // Builds a new impl on every call, tied to this factory's Content activity subcomponent.
      return new DFP_PTDDF_ToolDownloadDialogFragmentSubcomponentImpl(appComponentImpl, contentActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Injector for a ToolDownloadDialogFragment whose nearest scope is the Content activity itself.
   */
  private static final class DFP_PTDDF_ToolDownloadDialogFragmentSubcomponentImpl implements DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    private final DFP_PTDDF_ToolDownloadDialogFragmentSubcomponentImpl dFP_PTDDF_ToolDownloadDialogFragmentSubcomponentImpl = this;

    private DFP_PTDDF_ToolDownloadDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl,
        ToolDownloadDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
    }

    @Override
    public void inject(ToolDownloadDialogFragment fragment) {
      injectToolDownloadDialogFragment(fragment);
    }

    private ToolDownloadDialogFragment injectToolDownloadDialogFragment(ToolDownloadDialogFragment fragment) {
      // Takes the dispatcher from the Content activity subcomponent, because no fragment scope
      // sits between this dialog and the activity.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(fragment, contentActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // The logger always comes from AppComponentImpl, whatever the host screen, so every dialog
      // in this class takes the same provider.
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(fragment, appComponentImpl.mozaBookLoggerProvider.get());
      return fragment;
    }
  }

  /**
   * Factory for a ToolDownloadDialogFragment hosted by the MediaLibrary activity. It holds that
   * activity's subcomponent in place of the Content one.
   */
  private static final class DFP_PTDDF7_ToolDownloadDialogFragmentSubcomponentFactory implements DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MediaLibraryActivitySubcomponentImpl mediaLibraryActivitySubcomponentImpl;

    private DFP_PTDDF7_ToolDownloadDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MediaLibraryActivitySubcomponentImpl mediaLibraryActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mediaLibraryActivitySubcomponentImpl = mediaLibraryActivitySubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent create(ToolDownloadDialogFragment fragment) {
      // Null check, the same as every other create in this class.
      Preconditions.checkNotNull(fragment);
      // The impl gets the MediaLibrary activity subcomponent, which decides where the dialog's
      // AndroidInjector comes from.
      return new DFP_PTDDF7_ToolDownloadDialogFragmentSubcomponentImpl(appComponentImpl, mediaLibraryActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Injector for a ToolDownloadDialogFragment in the MediaLibrary activity scope.
   */
  private static final class DFP_PTDDF7_ToolDownloadDialogFragmentSubcomponentImpl implements DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MediaLibraryActivitySubcomponentImpl mediaLibraryActivitySubcomponentImpl;

    private final DFP_PTDDF7_ToolDownloadDialogFragmentSubcomponentImpl dFP_PTDDF7_ToolDownloadDialogFragmentSubcomponentImpl = this;

    private DFP_PTDDF7_ToolDownloadDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MediaLibraryActivitySubcomponentImpl mediaLibraryActivitySubcomponentImpl,
        ToolDownloadDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.mediaLibraryActivitySubcomponentImpl = mediaLibraryActivitySubcomponentImpl;
    }

    @Override
    public void inject(ToolDownloadDialogFragment fragment) {
      injectToolDownloadDialogFragment(fragment);
    }

    private ToolDownloadDialogFragment injectToolDownloadDialogFragment(ToolDownloadDialogFragment fragment) {
      // Uses the MediaLibrary activity's dispatcher. Children of this dialog therefore resolve
      // against the MediaLibrary bindings, not against the Content activity's.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(fragment, mediaLibraryActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // The logger is taken from the shared application provider, one get() per inject.
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(fragment, appComponentImpl.mozaBookLoggerProvider.get());
      return fragment;
    }
  }

  /**
   * Factory for a ToolDownloadDialogFragment hosted by the Search activity.
   */
  private static final class DFP_PTDDF6_ToolDownloadDialogFragmentSubcomponentFactory implements DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SearchActivitySubcomponentImpl searchActivitySubcomponentImpl;

    private DFP_PTDDF6_ToolDownloadDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SearchActivitySubcomponentImpl searchActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.searchActivitySubcomponentImpl = searchActivitySubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent create(ToolDownloadDialogFragment fragment) {
      // Throws NullPointerException for a null fragment before any impl exists.
      Preconditions.checkNotNull(fragment);
      // Hands the Search activity subcomponent to the new impl.
      return new DFP_PTDDF6_ToolDownloadDialogFragmentSubcomponentImpl(appComponentImpl, searchActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Injector for a ToolDownloadDialogFragment in the Search activity scope.
   */
  private static final class DFP_PTDDF6_ToolDownloadDialogFragmentSubcomponentImpl implements DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SearchActivitySubcomponentImpl searchActivitySubcomponentImpl;

    private final DFP_PTDDF6_ToolDownloadDialogFragmentSubcomponentImpl dFP_PTDDF6_ToolDownloadDialogFragmentSubcomponentImpl = this;

    private DFP_PTDDF6_ToolDownloadDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SearchActivitySubcomponentImpl searchActivitySubcomponentImpl,
        ToolDownloadDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.searchActivitySubcomponentImpl = searchActivitySubcomponentImpl;
    }

    @Override
    public void inject(ToolDownloadDialogFragment fragment) {
      injectToolDownloadDialogFragment(fragment);
    }

    private ToolDownloadDialogFragment injectToolDownloadDialogFragment(ToolDownloadDialogFragment fragment) {
      // Uses the Search activity's dispatcher as the fragment's AndroidInjector.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(fragment, searchActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // Logger injection happens after the AndroidInjector, the same order as in every impl here.
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(fragment, appComponentImpl.mozaBookLoggerProvider.get());
      return fragment;
    }
  }

  /**
   * Factory for a ToolDownloadDialogFragment hosted by the PdfBook activity.
   */
  private static final class DFP_PTDDF5_ToolDownloadDialogFragmentSubcomponentFactory implements DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final PdfBookActivitySubcomponentImpl pdfBookActivitySubcomponentImpl;

    private DFP_PTDDF5_ToolDownloadDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        PdfBookActivitySubcomponentImpl pdfBookActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.pdfBookActivitySubcomponentImpl = pdfBookActivitySubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent create(ToolDownloadDialogFragment fragment) {
      // Null fragments are rejected here, so the impl never has to handle them.
      Preconditions.checkNotNull(fragment);
      // Builds a fresh impl bound to the PdfBook activity subcomponent.
      return new DFP_PTDDF5_ToolDownloadDialogFragmentSubcomponentImpl(appComponentImpl, pdfBookActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Injector for a ToolDownloadDialogFragment in the PdfBook activity scope.
   */
  private static final class DFP_PTDDF5_ToolDownloadDialogFragmentSubcomponentImpl implements DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PdfBookActivitySubcomponentImpl pdfBookActivitySubcomponentImpl;

    private final DFP_PTDDF5_ToolDownloadDialogFragmentSubcomponentImpl dFP_PTDDF5_ToolDownloadDialogFragmentSubcomponentImpl = this;

    private DFP_PTDDF5_ToolDownloadDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PdfBookActivitySubcomponentImpl pdfBookActivitySubcomponentImpl,
        ToolDownloadDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.pdfBookActivitySubcomponentImpl = pdfBookActivitySubcomponentImpl;
    }

    @Override
    public void inject(ToolDownloadDialogFragment fragment) {
      injectToolDownloadDialogFragment(fragment);
    }

    private ToolDownloadDialogFragment injectToolDownloadDialogFragment(ToolDownloadDialogFragment fragment) {
      // Uses the PdfBook activity's dispatcher, so nested injections follow that activity's
      // bindings.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(fragment, pdfBookActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // Same application-level logger provider as every other host in this class.
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(fragment, appComponentImpl.mozaBookLoggerProvider.get());
      return fragment;
    }
  }

  /**
   * Factory for a ToolDownloadDialogFragment hosted by the DocumentSelector activity.
   */
  private static final class DFP_PTDDF4_ToolDownloadDialogFragmentSubcomponentFactory implements DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DocumentSelectorActivitySubcomponentImpl documentSelectorActivitySubcomponentImpl;

    private DFP_PTDDF4_ToolDownloadDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        DocumentSelectorActivitySubcomponentImpl documentSelectorActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.documentSelectorActivitySubcomponentImpl = documentSelectorActivitySubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent create(ToolDownloadDialogFragment fragment) {
      // Fails fast on a null fragment.
      Preconditions.checkNotNull(fragment);
      // The DocumentSelector activity subcomponent goes to the impl as the source of the
      // dispatcher.
      return new DFP_PTDDF4_ToolDownloadDialogFragmentSubcomponentImpl(appComponentImpl, documentSelectorActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Injector for a ToolDownloadDialogFragment in the DocumentSelector activity scope.
   */
  private static final class DFP_PTDDF4_ToolDownloadDialogFragmentSubcomponentImpl implements DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final DocumentSelectorActivitySubcomponentImpl documentSelectorActivitySubcomponentImpl;

    private final DFP_PTDDF4_ToolDownloadDialogFragmentSubcomponentImpl dFP_PTDDF4_ToolDownloadDialogFragmentSubcomponentImpl = this;

    private DFP_PTDDF4_ToolDownloadDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        DocumentSelectorActivitySubcomponentImpl documentSelectorActivitySubcomponentImpl,
        ToolDownloadDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.documentSelectorActivitySubcomponentImpl = documentSelectorActivitySubcomponentImpl;
    }

    @Override
    public void inject(ToolDownloadDialogFragment fragment) {
      injectToolDownloadDialogFragment(fragment);
    }

    private ToolDownloadDialogFragment injectToolDownloadDialogFragment(ToolDownloadDialogFragment fragment) {
      // Uses the DocumentSelector activity's dispatcher as the AndroidInjector.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(fragment, documentSelectorActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // Logger from the shared application provider, set second.
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(fragment, appComponentImpl.mozaBookLoggerProvider.get());
      return fragment;
    }
  }

  /**
   * Factory for a ToolDownloadDialogFragment opened under the BookInfo fragment inside the Content
   * activity. It mirrors the UpdateBookDialogFragment factory at the top for the same host chain.
   */
  private static final class DFP_PTDDF3_ToolDownloadDialogFragmentSubcomponentFactory implements DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    private final BookInfoFragmentSubcomponentImpl bookInfoFragmentSubcomponentImpl;

    private DFP_PTDDF3_ToolDownloadDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl,
        BookInfoFragmentSubcomponentImpl bookInfoFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
      this.bookInfoFragmentSubcomponentImpl = bookInfoFragmentSubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent create(ToolDownloadDialogFragment fragment) {
      // Null check before construction, the same as in the other factories.
      Preconditions.checkNotNull(fragment);
      // Passes the full Content-to-BookInfo chain so the impl can pick the fragment-level
      // dispatcher.
      return new DFP_PTDDF3_ToolDownloadDialogFragmentSubcomponentImpl(appComponentImpl, contentActivitySubcomponentImpl, bookInfoFragmentSubcomponentImpl, fragment);
    }
  }

  /**
   * Injector for a ToolDownloadDialogFragment nested under the BookInfo fragment.
   */
  private static final class DFP_PTDDF3_ToolDownloadDialogFragmentSubcomponentImpl implements DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    private final BookInfoFragmentSubcomponentImpl bookInfoFragmentSubcomponentImpl;

    private final DFP_PTDDF3_ToolDownloadDialogFragmentSubcomponentImpl dFP_PTDDF3_ToolDownloadDialogFragmentSubcomponentImpl = this;

    private DFP_PTDDF3_ToolDownloadDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl,
        BookInfoFragmentSubcomponentImpl bookInfoFragmentSubcomponentImpl,
        ToolDownloadDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
      this.bookInfoFragmentSubcomponentImpl = bookInfoFragmentSubcomponentImpl;
    }

    @Override
    public void inject(ToolDownloadDialogFragment fragment) {
      injectToolDownloadDialogFragment(fragment);
    }

    private ToolDownloadDialogFragment injectToolDownloadDialogFragment(ToolDownloadDialogFragment fragment) {
      // Although the impl holds both the activity and the BookInfo references, the dispatcher
      // comes from bookInfoFragmentSubcomponentImpl, the nearest scope. Child injections therefore
      // go through the BookInfo fragment first.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(fragment, bookInfoFragmentSubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // The logger is set last, from the application provider, just as for every other dialog
      // host.
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(fragment, appComponentImpl.mozaBookLoggerProvider.get());
      return fragment;
    }
  }

  /**
   * Scope for a tool download dialog opened under a layers fragment inside a content activity.
   * Dialogs injected here get the layers fragment's dispatching injector, so any fragments they
   * inject later are resolved through that fragment's graph.
   */
  private static final class DFP_PTDDF2_ToolDownloadDialogFragmentSubcomponentImpl
      implements
          DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent {
    private final DFP_PTDDF2_ToolDownloadDialogFragmentSubcomponentImpl
        dFP_PTDDF2_ToolDownloadDialogFragmentSubcomponentImpl = this;

    /**
     * Only the three parent references are kept. The fragment argument is not stored, so inject
     * works on whatever fragment it is given later, not necessarily the one passed to create.
     */
    private DFP_PTDDF2_ToolDownloadDialogFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl,
        LayersFragmentSubcomponentImpl layersFragmentSubcomponentImpl,
        ToolDownloadDialogFragment toolDownloadDialogFragment) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
      this.layersFragmentSubcomponentImpl = layersFragmentSubcomponentImpl;
    }

    /**
     * This is the single entry point the dagger.android dispatch calls for this dialog type. It
     * returns nothing, so the filled-in fragment itself is the result.
     */
    @Override
    public void inject(ToolDownloadDialogFragment fragment) {
      injectToolDownloadDialogFragment(fragment);
    }

    /**
     * Sets two fields on the fragment it receives and hands back that same object. No new fragment
     * is built, and a fragment injected twice simply has both fields overwritten.
     */
    private ToolDownloadDialogFragment injectToolDownloadDialogFragment(
        ToolDownloadDialogFragment instance) {
      // Takes the layers fragment's injector rather than the content activity's, so lookups made
      // by the dialog's own children start at the innermost scope that encloses it.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(
          instance, layersFragmentSubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // get() runs on every injection. Whether two dialogs end up with the same logger depends on
      // how mozaBookLoggerProvider is scoped inside AppComponentImpl.
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(
          instance, appComponentImpl.mozaBookLoggerProvider.get());
      return instance;
    }

    /**
     * App-wide graph. This scope reads only its logger provider.
     */
    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    /**
     * Parent scope whose dispatching injector is copied into each dialog this scope injects.
     */
    private final LayersFragmentSubcomponentImpl layersFragmentSubcomponentImpl;
  }

  /**
   * Factory for the tool dialog scope under a layers fragment. It holds nothing but the parent
   * references, so every create call builds a new scope that shares those references.
   */
  private static final class DFP_PTDDF2_ToolDownloadDialogFragmentSubcomponentFactory
      implements
          DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.Factory {
    /**
     * Values are fixed at construction; the parent references given here are the ones every scope
     * from this factory will use.
     */
    private DFP_PTDDF2_ToolDownloadDialogFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl,
        LayersFragmentSubcomponentImpl layersFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
      this.layersFragmentSubcomponentImpl = layersFragmentSubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent create(
        ToolDownloadDialogFragment instance) {
      // A null dialog fails here with a NullPointerException before any scope is built, so inject
      // is never reached with null through this path.
      Preconditions.checkNotNull(instance);
      // The new scope gets exactly the references captured by this factory. For example, a factory
      // built with app A, content C and layers L always yields scopes wired to A, C and L,
      // whatever dialog is passed in.
      return new DFP_PTDDF2_ToolDownloadDialogFragmentSubcomponentImpl(appComponentImpl, contentActivitySubcomponentImpl, layersFragmentSubcomponentImpl, instance);
    }

    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    private final LayersFragmentSubcomponentImpl layersFragmentSubcomponentImpl;
  }

  /**
   * Scope for a layer download dialog opened straight from a content activity, with no fragment in
   * between. That is why it needs only two parent references.
   */
  private static final class DFP_PLDDF_LayerDownloadDialogFragmentSubcomponentImpl
      implements
          DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent {
    private final DFP_PLDDF_LayerDownloadDialogFragmentSubcomponentImpl
        dFP_PLDDF_LayerDownloadDialogFragmentSubcomponentImpl = this;

    /**
     * The dialog argument is accepted but not kept; only the app graph and the content activity
     * scope are stored.
     */
    private DFP_PLDDF_LayerDownloadDialogFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl,
        LayerDownloadDialogFragment layerDownloadDialogFragment) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
    }

    @Override
    public void inject(LayerDownloadDialogFragment fragment) {
      // Delegates to the private helper and drops its return value, since the fragment is changed
      // in place.
      injectLayerDownloadDialogFragment(fragment);
    }

    private LayerDownloadDialogFragment injectLayerDownloadDialogFragment(
        LayerDownloadDialogFragment instance) {
      // Uses the content activity's dispatching injector, so fragments injected from inside this
      // dialog are looked up in the activity-level graph.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(
          instance, contentActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // The logger comes from the same app-level provider used by every other download dialog
      // scope here.
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(
          instance, appComponentImpl.mozaBookLoggerProvider.get());
      return instance;
    }

    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;
  }

  /**
   * Factory for the content-activity layer dialog scope. It captures the two parents once and
   * reuses them for every dialog it is asked to wrap.
   */
  private static final class DFP_PLDDF_LayerDownloadDialogFragmentSubcomponentFactory
      implements
          DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent.Factory {
    private DFP_PLDDF_LayerDownloadDialogFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent create(
        LayerDownloadDialogFragment instance) {
      // Rejects a null dialog with a NullPointerException before a scope is built.
      Preconditions.checkNotNull(instance);
      return new DFP_PLDDF_LayerDownloadDialogFragmentSubcomponentImpl(appComponentImpl, contentActivitySubcomponentImpl, instance);
    }

    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;
  }

  /**
   * Scope for a layer download dialog opened under a media library activity. It has the same
   * two-step injection as the other layer scopes; only the source of the Android injector differs.
   */
  private static final class DFP_PLDDF7_LayerDownloadDialogFragmentSubcomponentImpl
      implements
          DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent {
    private final DFP_PLDDF7_LayerDownloadDialogFragmentSubcomponentImpl
        dFP_PLDDF7_LayerDownloadDialogFragmentSubcomponentImpl = this;

    private DFP_PLDDF7_LayerDownloadDialogFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        MediaLibraryActivitySubcomponentImpl mediaLibraryActivitySubcomponentImpl,
        LayerDownloadDialogFragment layerDownloadDialogFragment) {
      this.appComponentImpl = appComponentImpl;
      this.mediaLibraryActivitySubcomponentImpl = mediaLibraryActivitySubcomponentImpl;
    }

    @Override
    public void inject(LayerDownloadDialogFragment fragment) {
      injectLayerDownloadDialogFragment(fragment);
    }

    private LayerDownloadDialogFragment injectLayerDownloadDialogFragment(
        LayerDownloadDialogFragment instance) {
      // The dialog's injector is the media library activity's, so nested fragment lookups stay
      // within that activity's graph and do not go through a content activity.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(
          instance, mediaLibraryActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(
          instance, appComponentImpl.mozaBookLoggerProvider.get());
      return instance;
    }

    private final AppComponentImpl appComponentImpl;

    private final MediaLibraryActivitySubcomponentImpl mediaLibraryActivitySubcomponentImpl;
  }

  /**
   * Factory pairing the app graph with a media library activity scope. Each create call wraps one
   * non-null dialog.
   */
  private static final class DFP_PLDDF7_LayerDownloadDialogFragmentSubcomponentFactory
      implements
          DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent.Factory {
    private DFP_PLDDF7_LayerDownloadDialogFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        MediaLibraryActivitySubcomponentImpl mediaLibraryActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mediaLibraryActivitySubcomponentImpl = mediaLibraryActivitySubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent create(
        LayerDownloadDialogFragment instance) {
      // A null dialog stops here with a NullPointerException and nothing is built.
      Preconditions.checkNotNull(instance);
      return new DFP_PLDDF7_LayerDownloadDialogFragmentSubcomponentImpl(appComponentImpl, mediaLibraryActivitySubcomponentImpl, instance);
    }

    private final AppComponentImpl appComponentImpl;

    private final MediaLibraryActivitySubcomponentImpl mediaLibraryActivitySubcomponentImpl;
  }

  /**
   * Scope for a layer download dialog opened under a search activity.
   */
  private static final class DFP_PLDDF6_LayerDownloadDialogFragmentSubcomponentImpl
      implements
          DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent {
    private final DFP_PLDDF6_LayerDownloadDialogFragmentSubcomponentImpl
        dFP_PLDDF6_LayerDownloadDialogFragmentSubcomponentImpl = this;

    private DFP_PLDDF6_LayerDownloadDialogFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        SearchActivitySubcomponentImpl searchActivitySubcomponentImpl,
        LayerDownloadDialogFragment layerDownloadDialogFragment) {
      this.appComponentImpl = appComponentImpl;
      this.searchActivitySubcomponentImpl = searchActivitySubcomponentImpl;
    }

    @Override
    public void inject(LayerDownloadDialogFragment fragment) {
      injectLayerDownloadDialogFragment(fragment);
    }

    private LayerDownloadDialogFragment injectLayerDownloadDialogFragment(
        LayerDownloadDialogFragment instance) {
      // Hands the search activity's dispatching injector to the dialog, so the dialog's children
      // resolve in the search graph.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(
          instance, searchActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(
          instance, appComponentImpl.mozaBookLoggerProvider.get());
      return instance;
    }

    private final AppComponentImpl appComponentImpl;

    private final SearchActivitySubcomponentImpl searchActivitySubcomponentImpl;
  }

  /**
   * Factory bound to a search activity scope. Every scope it returns shares that one parent and
   * the app graph.
   */
  private static final class DFP_PLDDF6_LayerDownloadDialogFragmentSubcomponentFactory
      implements
          DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent.Factory {
    private DFP_PLDDF6_LayerDownloadDialogFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        SearchActivitySubcomponentImpl searchActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.searchActivitySubcomponentImpl = searchActivitySubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent create(
        LayerDownloadDialogFragment instance) {
      // Rejects a null dialog with a NullPointerException, then builds the scope from the captured
      // pair.
      Preconditions.checkNotNull(instance);
      return new DFP_PLDDF6_LayerDownloadDialogFragmentSubcomponentImpl(appComponentImpl, searchActivitySubcomponentImpl, instance);
    }

    private final AppComponentImpl appComponentImpl;

    private final SearchActivitySubcomponentImpl searchActivitySubcomponentImpl;
  }

  /**
   * Scope for a layer download dialog opened under a PDF book activity.
   */
  private static final class DFP_PLDDF5_LayerDownloadDialogFragmentSubcomponentImpl
      implements
          DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent {
    private final DFP_PLDDF5_LayerDownloadDialogFragmentSubcomponentImpl
        dFP_PLDDF5_LayerDownloadDialogFragmentSubcomponentImpl = this;

    private DFP_PLDDF5_LayerDownloadDialogFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        PdfBookActivitySubcomponentImpl pdfBookActivitySubcomponentImpl,
        LayerDownloadDialogFragment layerDownloadDialogFragment) {
      this.appComponentImpl = appComponentImpl;
      this.pdfBookActivitySubcomponentImpl = pdfBookActivitySubcomponentImpl;
    }

    @Override
    public void inject(LayerDownloadDialogFragment fragment) {
      injectLayerDownloadDialogFragment(fragment);
    }

    private LayerDownloadDialogFragment injectLayerDownloadDialogFragment(
        LayerDownloadDialogFragment instance) {
      // The injector given to the dialog is the PDF book activity's, so later child injections
      // resolve in that activity's graph.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(
          instance, pdfBookActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(
          instance, appComponentImpl.mozaBookLoggerProvider.get());
      return instance;
    }

    private final AppComponentImpl appComponentImpl;

    private final PdfBookActivitySubcomponentImpl pdfBookActivitySubcomponentImpl;
  }

  /**
   * Factory bound to a PDF book activity scope. It keeps the references only and builds a scope
   * per dialog.
   */
  private static final class DFP_PLDDF5_LayerDownloadDialogFragmentSubcomponentFactory
      implements
          DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent.Factory {
    private DFP_PLDDF5_LayerDownloadDialogFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        PdfBookActivitySubcomponentImpl pdfBookActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.pdfBookActivitySubcomponentImpl = pdfBookActivitySubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent create(
        LayerDownloadDialogFragment instance) {
      // A null dialog fails here with a NullPointerException before construction.
      Preconditions.checkNotNull(instance);
      return new DFP_PLDDF5_LayerDownloadDialogFragmentSubcomponentImpl(appComponentImpl, pdfBookActivitySubcomponentImpl, instance);
    }

    private final AppComponentImpl appComponentImpl;

    private final PdfBookActivitySubcomponentImpl pdfBookActivitySubcomponentImpl;
  }

  /**
   * Scope for a layer download dialog opened under a document selector activity.
   */
  private static final class DFP_PLDDF4_LayerDownloadDialogFragmentSubcomponentImpl
      implements
          DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent {
    private final DFP_PLDDF4_LayerDownloadDialogFragmentSubcomponentImpl
        dFP_PLDDF4_LayerDownloadDialogFragmentSubcomponentImpl = this;

    private DFP_PLDDF4_LayerDownloadDialogFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        DocumentSelectorActivitySubcomponentImpl documentSelectorActivitySubcomponentImpl,
        LayerDownloadDialogFragment layerDownloadDialogFragment) {
      this.appComponentImpl = appComponentImpl;
      this.documentSelectorActivitySubcomponentImpl = documentSelectorActivitySubcomponentImpl;
    }

    @Override
    public void inject(LayerDownloadDialogFragment fragment) {
      injectLayerDownloadDialogFragment(fragment);
    }

    private LayerDownloadDialogFragment injectLayerDownloadDialogFragment(
        LayerDownloadDialogFragment instance) {
      // The document selector activity's injector becomes the dialog's, so the dialog's own
      // fragments are looked up in that activity's graph.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(
          instance, documentSelectorActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(
          instance, appComponentImpl.mozaBookLoggerProvider.get());
      return instance;
    }

    private final AppComponentImpl appComponentImpl;

    private final DocumentSelectorActivitySubcomponentImpl documentSelectorActivitySubcomponentImpl;
  }

  /**
   * Factory bound to a document selector activity scope. Each create call returns a new scope that
   * shares the same parents.
   */
  private static final class DFP_PLDDF4_LayerDownloadDialogFragmentSubcomponentFactory
      implements
          DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent.Factory {
    private DFP_PLDDF4_LayerDownloadDialogFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        DocumentSelectorActivitySubcomponentImpl documentSelectorActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.documentSelectorActivitySubcomponentImpl = documentSelectorActivitySubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent create(
        LayerDownloadDialogFragment instance) {
      // A null dialog fails here with a NullPointerException, so no scope is ever built around
      // null.
      Preconditions.checkNotNull(instance);
      return new DFP_PLDDF4_LayerDownloadDialogFragmentSubcomponentImpl(appComponentImpl, documentSelectorActivitySubcomponentImpl, instance);
    }

    private final AppComponentImpl appComponentImpl;

    private final DocumentSelectorActivitySubcomponentImpl documentSelectorActivitySubcomponentImpl;
  }

  /**
   * Scope for a layer download dialog opened under a book info fragment inside a content activity.
   * Both parents are stored, but the Android injector comes from the fragment.
   */
  private static final class DFP_PLDDF3_LayerDownloadDialogFragmentSubcomponentImpl
      implements
          DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent {
    private final DFP_PLDDF3_LayerDownloadDialogFragmentSubcomponentImpl
        dFP_PLDDF3_LayerDownloadDialogFragmentSubcomponentImpl = this;

    /**
     * Takes three parent references, one more than the activity-only variants, because the dialog
     * sits two levels below the app graph.
     */
    private DFP_PLDDF3_LayerDownloadDialogFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl,
        BookInfoFragmentSubcomponentImpl bookInfoFragmentSubcomponentImpl,
        LayerDownloadDialogFragment layerDownloadDialogFragment) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
      this.bookInfoFragmentSubcomponentImpl = bookInfoFragmentSubcomponentImpl;
    }

    @Override
    public void inject(LayerDownloadDialogFragment fragment) {
      injectLayerDownloadDialogFragment(fragment);
    }

    private LayerDownloadDialogFragment injectLayerDownloadDialogFragment(
        LayerDownloadDialogFragment instance) {
      // Uses the book info fragment's injector, not the content activity's, so the innermost
      // enclosing scope answers lookups from the dialog's children.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(
          instance, bookInfoFragmentSubcomponentImpl.dispatchingAndroidInjectorOfObject());
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(
          instance, appComponentImpl.mozaBookLoggerProvider.get());
      return instance;
    }

    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    private final BookInfoFragmentSubcomponentImpl bookInfoFragmentSubcomponentImpl;
  }

  /**
   * Factory capturing the app graph, a content activity scope and a book info fragment scope.
   * Every scope it creates is wired to all three.
   */
  private static final class DFP_PLDDF3_LayerDownloadDialogFragmentSubcomponentFactory
      implements
          DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent.Factory {
    private DFP_PLDDF3_LayerDownloadDialogFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl,
        BookInfoFragmentSubcomponentImpl bookInfoFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
      this.bookInfoFragmentSubcomponentImpl = bookInfoFragmentSubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent create(
        LayerDownloadDialogFragment instance) {
      // A null dialog stops here with a NullPointerException before the three references are
      // passed on.
      Preconditions.checkNotNull(instance);
      // The order of the arguments matches the scope constructor: app graph, then activity, then
      // fragment.
      return new DFP_PLDDF3_LayerDownloadDialogFragmentSubcomponentImpl(appComponentImpl, contentActivitySubcomponentImpl, bookInfoFragmentSubcomponentImpl, instance);
    }

    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    private final BookInfoFragmentSubcomponentImpl bookInfoFragmentSubcomponentImpl;
  }

  /**
   * Injects a LayerDownloadDialogFragment shown inside the layers fragment of the content
   * activity. Its child injector comes from the layers fragment scope, not from the activity
   * scope.
   */
  private static final class DFP_PLDDF2_LayerDownloadDialogFragmentSubcomponentImpl
      implements DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent {
    private final DFP_PLDDF2_LayerDownloadDialogFragmentSubcomponentImpl
        dFP_PLDDF2_LayerDownloadDialogFragmentSubcomponentImpl = this;

    /**
     * Stores the app graph and both parent scopes; the dialog argument itself is not kept.
     */
    private DFP_PLDDF2_LayerDownloadDialogFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl,
        LayersFragmentSubcomponentImpl layersFragmentSubcomponentImpl,
        LayerDownloadDialogFragment layerDownloadDialogFragment) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
      this.layersFragmentSubcomponentImpl = layersFragmentSubcomponentImpl;
    }

    /**
     * Gives the whole member injection of the given fragment to injectLayerDownloadDialogFragment
     * and returns nothing.
     */
    @Override
    public void inject(LayerDownloadDialogFragment fragment) {
      injectLayerDownloadDialogFragment(fragment);
    }

    /**
     * App-wide component. Injection reads only its mozaBookLoggerProvider, so every dialog in this
     * file shares the same logger binding.
     */
    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    /**
     * The closest enclosing scope. Its dispatching injector is handed to the dialog, so fragments
     * the dialog hosts are resolved against the layers fragment's bindings.
     */
    private final LayersFragmentSubcomponentImpl layersFragmentSubcomponentImpl;

    /**
     * Sets the fragment's members in two independent writes. Each call asks the parent objects
     * again, so a later injection of another dialog sees whatever those parents hold at that
     * moment.
     */
    private LayerDownloadDialogFragment injectLayerDownloadDialogFragment(
        LayerDownloadDialogFragment fragment) {
      // Gives the dialog the dispatching injector of its host scope. Through that injector,
      // DaggerAppCompatDialogFragment lets the dialog's own child fragments be injected using the
      // parent's map of injector factories.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(fragment,
          layersFragmentSubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // Calls get() on every injection. Whether each dialog receives a fresh logger or a shared
      // one is decided by how that provider is bound, not here.
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(fragment,
          appComponentImpl.mozaBookLoggerProvider.get());
      return fragment;
    }
  }

  /**
   * Factory that the layers fragment scope offers for LayerDownloadDialogFragment. It captures the
   * full chain of parents once, so each create call only has to supply the fragment.
   */
  private static final class DFP_PLDDF2_LayerDownloadDialogFragmentSubcomponentFactory
      implements
      DialogFragmentProvider_ProvideLayerDownloadDialogFragment
      .LayerDownloadDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    private final LayersFragmentSubcomponentImpl layersFragmentSubcomponentImpl;

    private DFP_PLDDF2_LayerDownloadDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl,
        LayersFragmentSubcomponentImpl layersFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
      this.layersFragmentSubcomponentImpl = layersFragmentSubcomponentImpl;
    }

    /**
     * Builds a new subcomponent for each fragment instance. Two different dialogs never share an
     * Impl, although they do share the parent objects passed through here.
     */
    @Override
    public DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent create(
        LayerDownloadDialogFragment fragment) {
      // Dagger's Preconditions.checkNotNull throws NullPointerException for a null fragment. A
      // null is therefore stopped before any subcomponent exists, and no injection is attempted.
      Preconditions.checkNotNull(fragment);
      // Passes the same parent references this factory was constructed with. The new subcomponent
      // sits beneath exactly the scopes that created the factory.
      return new DFP_PLDDF2_LayerDownloadDialogFragmentSubcomponentImpl(appComponentImpl,
          contentActivitySubcomponentImpl, layersFragmentSubcomponentImpl, fragment);
    }
  }

  /**
   * Variant for a book download dialog hosted directly by the content activity. Its child injector
   * is the activity's dispatching injector.
   */
  private static final class DFP_PBDDF_BookDownloadDialogFragmentSubcomponentImpl
      implements
      DialogFragmentProvider_ProvideBookDownloadDialogFragment
      .BookDownloadDialogFragmentSubcomponent {
    private final DFP_PBDDF_BookDownloadDialogFragmentSubcomponentImpl
        dFP_PBDDF_BookDownloadDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    /**
     * Keeps only the app component and the content activity subcomponent. The fragment argument is
     * accepted to match the factory's call.
     */
    private DFP_PBDDF_BookDownloadDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl,
        BookDownloadDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
    }

    @Override
    public void inject(BookDownloadDialogFragment fragment) {
      injectBookDownloadDialogFragment(fragment);
    }

    private BookDownloadDialogFragment injectBookDownloadDialogFragment(
        BookDownloadDialogFragment fragment) {
      // Uses the content activity scope, unlike the DFP_PBDDF2 and DFP_PBDDF3 variants, which use
      // a fragment scope nested inside the same activity.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(fragment,
          contentActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(fragment,
          appComponentImpl.mozaBookLoggerProvider.get());
      return fragment;
    }
  }

  /**
   * Factory the content activity scope provides for BookDownloadDialogFragment. It holds only the
   * app component and that activity subcomponent.
   */
  private static final class DFP_PBDDF_BookDownloadDialogFragmentSubcomponentFactory
      implements
      DialogFragmentProvider_ProvideBookDownloadDialogFragment
      .BookDownloadDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    private DFP_PBDDF_BookDownloadDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent create(
        BookDownloadDialogFragment fragment) {
      // Rejects a null fragment in the same way as every factory here, before any Impl is
      // constructed.
      Preconditions.checkNotNull(fragment);
      return new DFP_PBDDF_BookDownloadDialogFragmentSubcomponentImpl(appComponentImpl,
          contentActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Variant for a book download dialog shown by the media library activity. The dialog type and
   * the logger source are the same as in the other book variants; only the parent scope differs.
   */
  private static final class DFP_PBDDF7_BookDownloadDialogFragmentSubcomponentImpl
      implements
      DialogFragmentProvider_ProvideBookDownloadDialogFragment
      .BookDownloadDialogFragmentSubcomponent {
    private final DFP_PBDDF7_BookDownloadDialogFragmentSubcomponentImpl
        dFP_PBDDF7_BookDownloadDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MediaLibraryActivitySubcomponentImpl mediaLibraryActivitySubcomponentImpl;

    private DFP_PBDDF7_BookDownloadDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MediaLibraryActivitySubcomponentImpl mediaLibraryActivitySubcomponentImpl,
        BookDownloadDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.mediaLibraryActivitySubcomponentImpl = mediaLibraryActivitySubcomponentImpl;
    }

    @Override
    public void inject(BookDownloadDialogFragment fragment) {
      injectBookDownloadDialogFragment(fragment);
    }

    /**
     * Same two-step injection as the other variants. The androidInjector comes from the media
     * library activity scope.
     */
    private BookDownloadDialogFragment injectBookDownloadDialogFragment(
        BookDownloadDialogFragment fragment) {
      // A dialog opened in the media library therefore resolves its children through the media
      // library activity's bindings, not the content activity's.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(fragment,
          mediaLibraryActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(fragment,
          appComponentImpl.mozaBookLoggerProvider.get());
      return fragment;
    }
  }

  /**
   * Factory bound under the media library activity scope. Each create call wraps the stored
   * activity subcomponent together with a new fragment.
   */
  private static final class DFP_PBDDF7_BookDownloadDialogFragmentSubcomponentFactory
      implements
      DialogFragmentProvider_ProvideBookDownloadDialogFragment
      .BookDownloadDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MediaLibraryActivitySubcomponentImpl mediaLibraryActivitySubcomponentImpl;

    private DFP_PBDDF7_BookDownloadDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MediaLibraryActivitySubcomponentImpl mediaLibraryActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mediaLibraryActivitySubcomponentImpl = mediaLibraryActivitySubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent create(
        BookDownloadDialogFragment fragment) {
      // Null check before construction. A null fragment produces NullPointerException and never
      // reaches the Impl.
      Preconditions.checkNotNull(fragment);
      return new DFP_PBDDF7_BookDownloadDialogFragmentSubcomponentImpl(appComponentImpl,
          mediaLibraryActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Variant for a book download dialog hosted by the search activity. Its child injector comes
   * from that activity's scope.
   */
  private static final class DFP_PBDDF6_BookDownloadDialogFragmentSubcomponentImpl
      implements
      DialogFragmentProvider_ProvideBookDownloadDialogFragment
      .BookDownloadDialogFragmentSubcomponent {
    private final DFP_PBDDF6_BookDownloadDialogFragmentSubcomponentImpl
        dFP_PBDDF6_BookDownloadDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SearchActivitySubcomponentImpl searchActivitySubcomponentImpl;

    private DFP_PBDDF6_BookDownloadDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SearchActivitySubcomponentImpl searchActivitySubcomponentImpl,
        BookDownloadDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.searchActivitySubcomponentImpl = searchActivitySubcomponentImpl;
    }

    @Override
    public void inject(BookDownloadDialogFragment fragment) {
      injectBookDownloadDialogFragment(fragment);
    }

    private BookDownloadDialogFragment injectBookDownloadDialogFragment(
        BookDownloadDialogFragment fragment) {
      // Hands the search activity's dispatching injector to the dialog, so any nested fragment it
      // shows is looked up in the search scope's bindings.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(fragment,
          searchActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // Logger from the app component, as for every dialog in this file. The source of the logger
      // does not change with the host.
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(fragment,
          appComponentImpl.mozaBookLoggerProvider.get());
      return fragment;
    }
  }

  /**
   * Factory under the search activity scope. It stores only its two parents and builds a new Impl
   * on every create call.
   */
  private static final class DFP_PBDDF6_BookDownloadDialogFragmentSubcomponentFactory
      implements
      DialogFragmentProvider_ProvideBookDownloadDialogFragment
      .BookDownloadDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SearchActivitySubcomponentImpl searchActivitySubcomponentImpl;

    private DFP_PBDDF6_BookDownloadDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SearchActivitySubcomponentImpl searchActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.searchActivitySubcomponentImpl = searchActivitySubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent create(
        BookDownloadDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DFP_PBDDF6_BookDownloadDialogFragmentSubcomponentImpl(appComponentImpl,
          searchActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Variant for a book download dialog hosted by the PDF book activity.
   */
  private static final class DFP_PBDDF5_BookDownloadDialogFragmentSubcomponentImpl
      implements
      DialogFragmentProvider_ProvideBookDownloadDialogFragment
      .BookDownloadDialogFragmentSubcomponent {
    private final DFP_PBDDF5_BookDownloadDialogFragmentSubcomponentImpl
        dFP_PBDDF5_BookDownloadDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final PdfBookActivitySubcomponentImpl pdfBookActivitySubcomponentImpl;

    private DFP_PBDDF5_BookDownloadDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PdfBookActivitySubcomponentImpl pdfBookActivitySubcomponentImpl,
        BookDownloadDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.pdfBookActivitySubcomponentImpl = pdfBookActivitySubcomponentImpl;
    }

    @Override
    public void inject(BookDownloadDialogFragment fragment) {
      injectBookDownloadDialogFragment(fragment);
    }

    private BookDownloadDialogFragment injectBookDownloadDialogFragment(
        BookDownloadDialogFragment fragment) {
      // Child injection for this dialog goes through the PDF book activity scope.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(fragment,
          pdfBookActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(fragment,
          appComponentImpl.mozaBookLoggerProvider.get());
      return fragment;
    }
  }

  /**
   * Factory bound beneath the PDF book activity subcomponent. It keeps no per-fragment state, so
   * the same factory can create subcomponents for successive dialogs.
   */
  private static final class DFP_PBDDF5_BookDownloadDialogFragmentSubcomponentFactory
      implements
      DialogFragmentProvider_ProvideBookDownloadDialogFragment
      .BookDownloadDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final PdfBookActivitySubcomponentImpl pdfBookActivitySubcomponentImpl;

    private DFP_PBDDF5_BookDownloadDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        PdfBookActivitySubcomponentImpl pdfBookActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.pdfBookActivitySubcomponentImpl = pdfBookActivitySubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent create(
        BookDownloadDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DFP_PBDDF5_BookDownloadDialogFragmentSubcomponentImpl(appComponentImpl,
          pdfBookActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Variant for a book download dialog hosted by the document selector activity.
   */
  private static final class DFP_PBDDF4_BookDownloadDialogFragmentSubcomponentImpl
      implements
      DialogFragmentProvider_ProvideBookDownloadDialogFragment
      .BookDownloadDialogFragmentSubcomponent {
    private final DFP_PBDDF4_BookDownloadDialogFragmentSubcomponentImpl
        dFP_PBDDF4_BookDownloadDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final DocumentSelectorActivitySubcomponentImpl documentSelectorActivitySubcomponentImpl;

    private DFP_PBDDF4_BookDownloadDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        DocumentSelectorActivitySubcomponentImpl documentSelectorActivitySubcomponentImpl,
        BookDownloadDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.documentSelectorActivitySubcomponentImpl = documentSelectorActivitySubcomponentImpl;
    }

    @Override
    public void inject(BookDownloadDialogFragment fragment) {
      injectBookDownloadDialogFragment(fragment);
    }

    private BookDownloadDialogFragment injectBookDownloadDialogFragment(
        BookDownloadDialogFragment fragment) {
      // Uses the document selector activity's dispatching injector as the dialog's
      // androidInjector.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(fragment,
          documentSelectorActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(fragment,
          appComponentImpl.mozaBookLoggerProvider.get());
      return fragment;
    }
  }

  /**
   * Factory bound under the document selector activity scope. It has the same create contract as
   * the others: a non-null fragment in, a new Impl out.
   */
  private static final class DFP_PBDDF4_BookDownloadDialogFragmentSubcomponentFactory
      implements
      DialogFragmentProvider_ProvideBookDownloadDialogFragment
      .BookDownloadDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DocumentSelectorActivitySubcomponentImpl documentSelectorActivitySubcomponentImpl;

    private DFP_PBDDF4_BookDownloadDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        DocumentSelectorActivitySubcomponentImpl documentSelectorActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.documentSelectorActivitySubcomponentImpl = documentSelectorActivitySubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent create(
        BookDownloadDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DFP_PBDDF4_BookDownloadDialogFragmentSubcomponentImpl(appComponentImpl,
          documentSelectorActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Variant for a book download dialog opened from the book info fragment inside the content
   * activity. It is nested two levels below the app component.
   */
  private static final class DFP_PBDDF3_BookDownloadDialogFragmentSubcomponentImpl
      implements
      DialogFragmentProvider_ProvideBookDownloadDialogFragment
      .BookDownloadDialogFragmentSubcomponent {
    private final DFP_PBDDF3_BookDownloadDialogFragmentSubcomponentImpl
        dFP_PBDDF3_BookDownloadDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    private final BookInfoFragmentSubcomponentImpl bookInfoFragmentSubcomponentImpl;

    private DFP_PBDDF3_BookDownloadDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl,
        BookInfoFragmentSubcomponentImpl bookInfoFragmentSubcomponentImpl,
        BookDownloadDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
      this.bookInfoFragmentSubcomponentImpl = bookInfoFragmentSubcomponentImpl;
    }

    @Override
    public void inject(BookDownloadDialogFragment fragment) {
      injectBookDownloadDialogFragment(fragment);
    }

    private BookDownloadDialogFragment injectBookDownloadDialogFragment(
        BookDownloadDialogFragment fragment) {
      // Takes the dispatching injector from the book info fragment, the innermost host, rather
      // than from the content activity that also appears in the chain.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(fragment,
          bookInfoFragmentSubcomponentImpl.dispatchingAndroidInjectorOfObject());
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(fragment,
          appComponentImpl.mozaBookLoggerProvider.get());
      return fragment;
    }
  }

  /**
   * Factory that captures the app component, the content activity and the book info fragment
   * subcomponents. All three are passed unchanged to each new Impl.
   */
  private static final class DFP_PBDDF3_BookDownloadDialogFragmentSubcomponentFactory
      implements
      DialogFragmentProvider_ProvideBookDownloadDialogFragment
      .BookDownloadDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    private final BookInfoFragmentSubcomponentImpl bookInfoFragmentSubcomponentImpl;

    private DFP_PBDDF3_BookDownloadDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl,
        BookInfoFragmentSubcomponentImpl bookInfoFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
      this.bookInfoFragmentSubcomponentImpl = bookInfoFragmentSubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent create(
        BookDownloadDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DFP_PBDDF3_BookDownloadDialogFragmentSubcomponentImpl(appComponentImpl,
          contentActivitySubcomponentImpl, bookInfoFragmentSubcomponentImpl, fragment);
    }
  }

  /**
   * Book download dialog opened from the layers fragment inside the content activity. It shares
   * its parent chain with the layer download variant at the top of this class.
   */
  private static final class DFP_PBDDF2_BookDownloadDialogFragmentSubcomponentImpl
      implements
      DialogFragmentProvider_ProvideBookDownloadDialogFragment
      .BookDownloadDialogFragmentSubcomponent {
    private final DFP_PBDDF2_BookDownloadDialogFragmentSubcomponentImpl
        dFP_PBDDF2_BookDownloadDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    private final LayersFragmentSubcomponentImpl layersFragmentSubcomponentImpl;

    private DFP_PBDDF2_BookDownloadDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl,
        LayersFragmentSubcomponentImpl layersFragmentSubcomponentImpl,
        BookDownloadDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
      this.layersFragmentSubcomponentImpl = layersFragmentSubcomponentImpl;
    }

    @Override
    public void inject(BookDownloadDialogFragment fragment) {
      injectBookDownloadDialogFragment(fragment);
    }

    private BookDownloadDialogFragment injectBookDownloadDialogFragment(
        BookDownloadDialogFragment fragment) {
      // Like the layer dialog, this one takes its child injector from the layers fragment scope.
      // Both dialog types opened from layers therefore resolve nested fragments the same way.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(fragment,
          layersFragmentSubcomponentImpl.dispatchingAndroidInjectorOfObject());
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(fragment,
          appComponentImpl.mozaBookLoggerProvider.get());
      return fragment;
    }
  }

  /**
   * Factory for the book download dialog's subcomponent when that dialog is nested under a layers
   * fragment inside a content activity. It keeps all three enclosing scopes so the created
   * subcomponent can draw on bindings from each level.
   */
  private static final class DFP_PBDDF2_BookDownloadDialogFragmentSubcomponentFactory
      implements DialogFragmentProvider_ProvideBookDownloadDialogFragment
          .BookDownloadDialogFragmentSubcomponent.Factory {
    /**
     * App-level graph, shared by every subcomponent in this chain.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Enclosing content activity scope, passed on unchanged to every dialog subcomponent this
     * factory creates.
     */
    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    /**
     * Enclosing layers fragment scope, the direct parent of the dialog subcomponent.
     */
    private final LayersFragmentSubcomponentImpl layersFragmentSubcomponentImpl;

    /**
     * Only code in this file can build the factory. The three scope references must come from the
     * same chain, because the created subcomponent resolves bindings through them.
     */
    private DFP_PBDDF2_BookDownloadDialogFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl,
        LayersFragmentSubcomponentImpl layersFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
      this.layersFragmentSubcomponentImpl = layersFragmentSubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideBookDownloadDialogFragment
            .BookDownloadDialogFragmentSubcomponent
        create(BookDownloadDialogFragment fragment) {
      // Preconditions.checkNotNull throws a NullPointerException on a null fragment, so a null
      // never reaches the subcomponent constructor.
      Preconditions.checkNotNull(fragment);
      // Each call creates a fresh subcomponent. Two dialog fragments therefore never share a
      // subcomponent instance, though both reuse the same parent scopes.
      return new DFP_PBDDF2_BookDownloadDialogFragmentSubcomponentImpl(
          appComponentImpl, contentActivitySubcomponentImpl, layersFragmentSubcomponentImpl,
          fragment);
    }
  }

  /**
   * Subcomponent for one ContentViewerActivity. It wires the book-part fragment injector and a
   * presenter reading from a per-book DocumentDao. It also assembles the login and logging use
   * cases needed by the BaseActivity fields.
   */
  private static final class ContentViewerActivitySubcomponentImpl
      implements ActivityBuilder_BindContentViewerActivity.ContentViewerActivitySubcomponent {
    /**
     * Self-reference so the anonymous provider created in initialize can hand this subcomponent to
     * the fragment factory, without relying on the enclosing-instance syntax of an inner class.
     */
    private final ContentViewerActivitySubcomponentImpl contentViewerActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Module used for the book-specific bindings in namedString and documentDao. A new one comes
     * from ContentViewerActivitySubcomponentFactory for each activity.
     */
    private final BookModule bookModule;

    /**
     * The activity being injected. namedString reads it, so the ms code depends on this particular
     * activity instance.
     */
    private final ContentViewerActivity instance;

    /**
     * Not final because initialize assigns it after the constructor has set the other fields. It
     * must be assigned before mapOfClassOfAndProviderOfAndroidInjectorFactoryOf runs, or the
     * BookPartFragment entry would hold null.
     */
    private Provider<
            BookPartFragmentProvider_ProvideBookPartFragment.BookPartFragmentSubcomponent.Factory>
        bookPartFragmentSubcomponentFactoryProvider;

    private ContentViewerActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl,
        BookModule bookModule,
        ContentViewerActivity instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.bookModule = bookModule;
      this.instance = instanceParam;
      // Runs last so appComponentImpl and contentViewerActivitySubcomponentImpl are already set
      // when the anonymous provider later calls get and passes them on.
      initialize(bookModule, instanceParam);
    }

    /**
     * Builds a new GetAllBookUseCase on every call from the book and downloaded-book repositories,
     * the app's license use case and a fresh data mapper. Nothing is cached here.
     */
    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(
          appComponentImpl.booksRepositoryProvider.get(),
          appComponentImpl.downloadedBooksRepositoryProvider.get(),
          appComponentImpl.getBookLicensesUseCase(),
          new MbBookWithDownloadAndLicenseDataMapper());
    }

    /**
     * Wraps a freshly built GetAllBookUseCase, so each call also rebuilds the whole chain beneath
     * it.
     */
    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    /**
     * Combines a fresh GetDownloadedBooksUseCase with the app logger. autoLoginUseCase calls it
     * once per activity injection.
     */
    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(
          getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
    }

    /**
     * Builds the use case through its factory and then runs field injection on the result. The
     * licenses repository is passed lazily: DoubleCheck.lazy resolves the provider on the first
     * get and returns that same value on later calls, so the repository is not fetched until the
     * use case needs it.
     */
    private AutoLoginUseCase autoLoginUseCase() {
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
     * New remote session source for each call, built from the web API and the session data source.
     */
    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(
          appComponentImpl.mozaWebApiProvider.get(),
          appComponentImpl.phpSessionDataSourceProvider.get());
    }

    /**
     * Maps each injectable Android class to the provider of its injector factory. It holds 47
     * entries: 46 taken from AppComponentImpl and BookPartFragment from this subcomponent, which
     * is why the builder is sized to 47. The raw Provider casts let factories of different generic
     * types share one value type. ImmutableMap.Builder.build throws if a class key appears twice.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return ImmutableMap
          .<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(47)
          .put(ContentActivity.class, (Provider) appComponentImpl.contentActivitySubcomponentFactoryProvider)
          .put(BookletInfoActivity.class, (Provider) appComponentImpl.bookletInfoActivitySubcomponentFactoryProvider)
          .put(SplashActivity.class, (Provider) appComponentImpl.splashActivitySubcomponentFactoryProvider)
          .put(UpdateActivity.class, (Provider) appComponentImpl.updateActivitySubcomponentFactoryProvider)
          .put(LoginActivity.class, (Provider) appComponentImpl.loginActivitySubcomponentFactoryProvider)
          .put(ToolsListActivity.class, (Provider) appComponentImpl.toolsListActivitySubcomponentFactoryProvider)
          .put(DocumentSelectorActivity.class, (Provider) appComponentImpl.documentSelectorActivitySubcomponentFactoryProvider)
          .put(PdfBookActivity.class, (Provider) appComponentImpl.pdfBookActivitySubcomponentFactoryProvider)
          .put(BookletActivity.class, (Provider) appComponentImpl.bookletActivitySubcomponentFactoryProvider)
          .put(MozaBookSettingsActivity.class, (Provider) appComponentImpl.mozaBookSettingsActivitySubcomponentFactoryProvider)
          .put(HomeworkActivity.class, (Provider) appComponentImpl.homeworkActivitySubcomponentFactoryProvider)
          .put(HomeworkExerciseActivity.class, (Provider) appComponentImpl.homeworkExerciseActivitySubcomponentFactoryProvider)
          .put(ClassworkJoinActivity.class, (Provider) appComponentImpl.classworkJoinActivitySubcomponentFactoryProvider)
          .put(SettingsActivity.class, (Provider) appComponentImpl.settingsActivitySubcomponentFactoryProvider)
          .put(AlertDialogActivity.class, (Provider) appComponentImpl.alertDialogActivitySubcomponentFactoryProvider)
          .put(ToolActivity.class, (Provider) appComponentImpl.toolActivitySubcomponentFactoryProvider)
          .put(MediaPlayerActivity.class, (Provider) appComponentImpl.mediaPlayerActivitySubcomponentFactoryProvider)
          .put(ActivateActivity.class, (Provider) appComponentImpl.activateActivitySubcomponentFactoryProvider)
          .put(ImageGridActivity.class, (Provider) appComponentImpl.imageGridActivitySubcomponentFactoryProvider)
          .put(GalleryPagerActivity.class, (Provider) appComponentImpl.galleryPagerActivitySubcomponentFactoryProvider)
          .put(ImageViewerActivity.class, (Provider) appComponentImpl.imageViewerActivitySubcomponentFactoryProvider)
          .put(LocalImageViewerActivity.class, (Provider) appComponentImpl.localImageViewerActivitySubcomponentFactoryProvider)
          .put(OnlineImageViewerActivity.class, (Provider) appComponentImpl.onlineImageViewerActivitySubcomponentFactoryProvider)
          .put(ChangePasswordActivity.class, (Provider) appComponentImpl.changePasswordActivitySubcomponentFactoryProvider)
          .put(QrReaderActivity.class, (Provider) appComponentImpl.qrReaderActivitySubcomponentFactoryProvider)
          .put(FeedbackActivity.class, (Provider) appComponentImpl.feedbackActivitySubcomponentFactoryProvider)
          .put(DeviceLicenceActivity.class, (Provider) appComponentImpl.deviceLicenceActivitySubcomponentFactoryProvider)
          .put(WebViewActivity.class, (Provider) appComponentImpl.webViewActivitySubcomponentFactoryProvider)
          .put(Html5AppActivity.class, (Provider) appComponentImpl.html5AppActivitySubcomponentFactoryProvider)
          .put(AudioPlayerActivity.class, (Provider) appComponentImpl.audioPlayerActivitySubcomponentFactoryProvider)
          .put(VideoPlayerActivity.class, (Provider) appComponentImpl.videoPlayerActivitySubcomponentFactoryProvider)
          .put(PdfViewerActivity.class, (Provider) appComponentImpl.pdfViewerActivitySubcomponentFactoryProvider)
          .put(SearchActivity.class, (Provider) appComponentImpl.searchActivitySubcomponentFactoryProvider)
          .put(MediaLibraryActivity.class, (Provider) appComponentImpl.mediaLibraryActivitySubcomponentFactoryProvider)
          .put(VoteActivity.class, (Provider) appComponentImpl.voteActivitySubcomponentFactoryProvider)
          .put(DownloadedExtrasActivity.class, (Provider) appComponentImpl.downloadedExtrasActivitySubcomponentFactoryProvider)
          .put(LogsActivity.class, (Provider) appComponentImpl.logsActivitySubcomponentFactoryProvider)
          .put(SearchInstitutionActivity.class, (Provider) appComponentImpl.searchInstitutionActivitySubcomponentFactoryProvider)
          .put(AddInstitutionActivity.class, (Provider) appComponentImpl.addInstitutionActivitySubcomponentFactoryProvider)
          .put(ContentViewerActivity.class, (Provider) appComponentImpl.contentViewerActivitySubcomponentFactoryProvider)
          .put(WarningActivity.class, (Provider) appComponentImpl.warningActivitySubcomponentFactoryProvider)
          .put(HomeworkNotificationsActivity.class, (Provider) appComponentImpl.homeworkNotificationsActivitySubcomponentFactoryProvider)
          .put(DownloadService.class, (Provider) appComponentImpl.downloadServiceSubcomponentFactoryProvider)
          .put(ToolsService.class, (Provider) appComponentImpl.toolsServiceSubcomponentFactoryProvider)
          .put(ClassworkService.class, (Provider) appComponentImpl.classworkServiceSubcomponentFactoryProvider)
          .put(ToolsUpdateService.class, (Provider) appComponentImpl.toolsUpdateServiceSubcomponentFactoryProvider)
          .put(BookPartFragment.class, (Provider) bookPartFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * DispatchingAndroidInjector picks the factory by the runtime class of the object to inject,
     * using the class-keyed map. The second map, keyed by class name, is left empty, so only exact
     * class entries from the first map are ever matched.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Asks BookModule for the ms code of this activity. Each call queries the module again instead
     * of caching the string.
     */
    private String namedString() {
      return BookModule_ProvideMsCodeFactory.provideMsCode(bookModule, instance);
    }

    /**
     * Opens the book database through BookModule using the context, the ms code from namedString,
     * the extras DAO, the file manager and the tools repository. Each call fetches the ms code
     * again and builds a new DocumentDao.
     */
    private DocumentDao documentDao() {
      return BookModule_ProvideBookDbFactory.provideBookDb(
          bookModule,
          appComponentImpl.provideContextProvider.get(),
          namedString(),
          appComponentImpl.provideExtrasDaoProvider.get(),
          appComponentImpl.fileManagerProvider.get(),
          appComponentImpl.toolsRepository());
    }

    /**
     * Each presenter gets its own DocumentDao from documentDao, plus the app's scheduler provider.
     */
    private BookPartViewerPresenter bookPartViewerPresenter() {
      return new BookPartViewerPresenter(
          documentDao(), appComponentImpl.providesMbSchedulerProvider.get());
    }

    /**
     * Installs a provider that builds a new BookPartFragment subcomponent factory on each get. The
     * factory receives both the app graph and this subcomponent, so fragment subcomponents can
     * reach activity-level bindings. The parameters are unused in the body; the provider reads the
     * fields instead.
     */
    private void initialize(final BookModule bookModule, final ContentViewerActivity instance) {
      this.bookPartFragmentSubcomponentFactoryProvider =
          new Provider<
              BookPartFragmentProvider_ProvideBookPartFragment.BookPartFragmentSubcomponent
                  .Factory>() {
            @Override
            public BookPartFragmentProvider_ProvideBookPartFragment.BookPartFragmentSubcomponent
                    .Factory
                get() {
              // No caching: two lookups of the BookPartFragment entry produce two separate factory
              // objects.
              return new BPFP_PBPF2_BookPartFragmentSubcomponentFactory(
                  appComponentImpl, contentViewerActivitySubcomponentImpl);
            }
      };
    }

    /**
     * Entry point called for the activity. The passed activity, not the stored instance, is the
     * one that receives the fields.
     */
    @Override
    public void inject(ContentViewerActivity activity) {
      injectContentViewerActivity(activity);
    }

    /**
     * Sets the API field after construction. It must run before the use case is handed to the
     * activity, which autoLoginUseCase ensures by returning the injected instance.
     */
    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    /**
     * Fills BaseActivity fields first and the ContentViewerActivity fields last, then returns the
     * same activity. Fields wrapped with DoubleCheck.lazy get a Lazy that resolves on first use.
     * The others are resolved now through get, and the scheduler provider is a new
     * MbSchedulerProvider for every activity.
     */
    private ContentViewerActivity injectContentViewerActivity(ContentViewerActivity instance) {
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
      // Building this use case also builds the whole book-use-case chain through
      // logDownloadedBooksUseCase, so one activity injection triggers several constructions.
      BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
      BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSource());
      // The fragment injector carries the class map, so BookPartFragment instances attached to
      // this activity are injected through bookPartFragmentSubcomponentFactoryProvider.
      ContentViewerActivity_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorOfObject());
      // The presenter is built per injection and owns its own DocumentDao, opened with the ms code
      // of the stored instance.
      ContentViewerActivity_MembersInjector.injectPresenter(instance, bookPartViewerPresenter());
      return instance;
    }
  }

  /**
   * Factory that creates one ContentViewerActivity subcomponent per activity. It holds only the
   * app graph and supplies the book module itself.
   */
  private static final class ContentViewerActivitySubcomponentFactory
      implements ActivityBuilder_BindContentViewerActivity.ContentViewerActivitySubcomponent
          .Factory {
    private final AppComponentImpl appComponentImpl;

    private ContentViewerActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindContentViewerActivity.ContentViewerActivitySubcomponent create(
        ContentViewerActivity instance) {
      // Throws NullPointerException on a null activity before any module or subcomponent is
      // created.
      Preconditions.checkNotNull(instance);
      // A new BookModule for each activity keeps book-specific bindings apart between two viewer
      // activities, since the module is never shared.
      return new ContentViewerActivitySubcomponentImpl(appComponentImpl, new BookModule(), instance);
    }
  }

  /*
   * Builds the use cases, the content pager and the injector map for the
   * content activity.
   */
  private static final class ContentActivitySubcomponentImpl implements ActivityBuilder_BindContentActivity.ContentActivitySubcomponent {
    /**
     * Reference to this subcomponent that the anonymous providers in initialize pass on. Fragment
     * and dialog subcomponents therefore see the activity's bindings as well as the app's.
     */
    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl = this;

    /**
     * Parent component; supplies the repository, logger, API and download providers, plus the 46
     * activity and service factory providers copied into the injector map.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Source of the activity-scoped values (fragment manager, the code string and the current
     * page); every call passes it the same instance, so these values always come from this one
     * activity.
     */
    private final ContentParamsModule contentParamsModule;

    /**
     * The activity this subcomponent serves; it is the argument to every ContentParamsModule call
     * below, so the pager adapter reflects this activity's state.
     */
    private final ContentActivity instance;

    /**
     * Wraps the activity passed in at creation, so bindings that depend on the activity, such as
     * the ms code, can take it as a Provider.
     */
    private Provider<ContentActivity> instanceProvider;

    /**
     * Derived from the ContentParamsModule and the wrapped activity instance, so its value depends
     * on which activity this subcomponent was built for.
     */
    private Provider<String> provideMsCodeProvider;

    /**
     * Providers for the factories of fragments and dialogs hosted by the content activity. They
     * are not final because initialize assigns them after the constructor has stored the scope
     * fields.
     */
    private Provider<ContentFragmentsProvider_ProvideBookInfoFragment
            .BookInfoFragmentSubcomponent.Factory>
        bookInfoFragmentSubcomponentFactoryProvider;

    private Provider<ContentFragmentsProvider_ProvideTableOfContentsFragment
            .TableOfContentsFragmentSubcomponent.Factory>
        tableOfContentsFragmentSubcomponentFactoryProvider;

    /**
     * Unlike a DoubleCheck-wrapped provider, each of these factory providers returns a new factory
     * object on every get() and caches nothing.
     */
    private Provider<ContentFragmentsProvider_ProvideExtraListFragment.ExtraListFragmentSubcomponent.Factory> extraListFragmentSubcomponentFactoryProvider;

    private Provider<ContentFragmentsProvider_ProvideLayersFragment
            .LayersFragmentSubcomponent.Factory>
        layersFragmentSubcomponentFactoryProvider;

    private Provider<DialogFragmentProvider_ProvideUpdateBookDialogFragment
            .UpdateBookDialogFragmentSubcomponent.Factory>
        updateBookDialogFragmentSubcomponentFactoryProvider;

    private Provider<DialogFragmentProvider_ProvideToolDownloadDialogFragment
            .ToolDownloadDialogFragmentSubcomponent.Factory>
        toolDownloadDialogFragmentSubcomponentFactoryProvider;

    private Provider<DialogFragmentProvider_ProvideLayerDownloadDialogFragment
            .LayerDownloadDialogFragmentSubcomponent.Factory>
        layerDownloadDialogFragmentSubcomponentFactoryProvider;

    /**
     * This and the seven fields after it are the fragment and dialog factory providers owned by
     * this subcomponent rather than the parent; they fill the last eight entries of the injector
     * map.
     */
    private Provider<DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent.Factory> bookDownloadDialogFragmentSubcomponentFactoryProvider;

    /**
     * Stores the app graph, the module and the activity before initialize runs, so providers
     * created there can read these fields.
     */
    private ContentActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl,
        ContentParamsModule contentParamsModule,
        ContentActivity instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.contentParamsModule = contentParamsModule;
      this.instance = instanceParam;
      // Must follow the field assignments, because the providers it sets up work from the stored
      // scope references.
      initialize(contentParamsModule, instanceParam);
    }

    /**
     * Returns a new use case on each call, so every caller higher up the chain gets its own
     * instance. Whether the login and licenses repositories are shared is decided by the parent's
     * providers, not here.
     */
    private GetBookLicensesUseCase getBookLicensesUseCase() {
      return new GetBookLicensesUseCase(appComponentImpl.loginRepositoryProvider.get(),
          appComponentImpl.licensesRepositoryProvider.get());
    }

    /**
     * Each call builds a separate GetBookLicensesUseCase and a new
     * MbBookWithDownloadAndLicenseDataMapper, so two GetAllBookUseCase instances never share a
     * mapper or a licenses use case.
     */
    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(appComponentImpl.booksRepositoryProvider.get(),
          appComponentImpl.downloadedBooksRepositoryProvider.get(), getBookLicensesUseCase(),
          new MbBookWithDownloadAndLicenseDataMapper());
    }

    /**
     * Adds nothing of its own beyond wrapping a fresh GetAllBookUseCase, so building it pulls in
     * the whole books, downloads and licenses chain.
     */
    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    /**
     * The deepest chain here: one call builds LogDownloadedBooksUseCase →
     * GetDownloadedBooksUseCase → GetAllBookUseCase → GetBookLicensesUseCase, plus the logger from
     * the parent.
     */
    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(getDownloadedBooksUseCase(),
          appComponentImpl.mozaBookLoggerProvider.get());
    }

    /**
     * DoubleCheck.lazy wraps the licenses provider, so the licenses repository is not fetched
     * until the use case calls get() on the Lazy; after that the first value is reused. The
     * constructed instance then goes through injectAutoLoginUseCase before it is returned. The
     * log-endpoints repository comes from a method on the parent rather than a provider field.
     * Building this also builds the full downloaded-books logging chain traced above.
     */
    private AutoLoginUseCase autoLoginUseCase() {
      return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(),
          appComponentImpl.userRepositoryProvider.get(),
          DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider),
          appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(),
          logDownloadedBooksUseCase()));
    }

    /**
     * Pairs the web API with the PHP session data source, both taken from the parent; a new
     * wrapper is built on every call.
     */
    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(),
          appComponentImpl.phpSessionDataSourceProvider.get());
    }

    /**
     * Takes the same four dependencies as getAllBookUseCase, each built fresh, so the two use
     * cases share no mapper or licenses use case.
     */
    private GetBookUseCase getBookUseCase() {
      return new GetBookUseCase(appComponentImpl.booksRepositoryProvider.get(),
          appComponentImpl.downloadedBooksRepositoryProvider.get(), getBookLicensesUseCase(),
          new MbBookWithDownloadAndLicenseDataMapper());
    }

    /**
     * The MwBookToMbBookMapper is created inline because it has no dependencies; the books
     * repository, download manager and device helper all come from the parent.
     */
    private DownloadBookUseCase downloadBookUseCase() {
      return new DownloadBookUseCase(appComponentImpl.booksRepositoryProvider.get(),
          appComponentImpl.downloadManagerProvider.get(), appComponentImpl.deviceHelperProvider.get(),
          new MwBookToMbBookMapper());
    }

    /**
     * Needs the extras DAO alongside the downloaded-books repository. Keep both from the same
     * parent component so deletion touches the same stored data that reads see.
     */
    private DeleteBookUseCase deleteBookUseCase() {
      return new DeleteBookUseCase(appComponentImpl.fileManagerProvider.get(),
          appComponentImpl.mozaBookLoggerProvider.get(),
          appComponentImpl.downloadedBooksRepositoryProvider.get(),
          appComponentImpl.provideExtrasDaoProvider.get());
    }

    /**
     * Goes through the static factory method with the module and the activity, rather than a
     * cached field, so the manager is read from the activity on every call.
     */
    private FragmentManager fragmentManager() {
      return ContentParamsModule_ProvideFragmentManagerFactory.provideFragmentManager(contentParamsModule,
          instance);
    }

    /**
     * The string returned here becomes the second ContentPagerAdapter argument. Its value depends
     * entirely on what provideMsCode reads from the activity.
     */
    private String namedString() {
      return ContentParamsModule_ProvideMsCodeFactory.provideMsCode(contentParamsModule, instance);
    }

    /**
     * Called directly on the module, not through a static factory method like the two methods
     * above. The result is a primitive int, so it can never be null.
     */
    private int namedInteger() {
      return contentParamsModule.provideCurrentPage(instance);
    }

    /**
     * Fetches all three arguments again on each call. An adapter built later sees the activity's
     * fragment manager, code and page as they are at that moment.
     */
    private ContentPagerAdapter contentPagerAdapter() {
      return new ContentPagerAdapter(fragmentManager(), namedString(), namedInteger());
    }

    /**
     * Expected size 54 matches the entries exactly: 42 activities and 4 services from the parent,
     * then 4 content fragments and 4 download or update dialogs from this subcomponent.
     * ImmutableMap.Builder rejects a repeated key when build() runs, so each class may appear only
     * once. The raw (Map) cast lets the builder's result be returned under the declared value
     * type; it is unchecked, so a wrongly typed provider would only fail when it is used. The map
     * is rebuilt on every call.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return (Map) ImmutableMap.builderWithExpectedSize(54)
          .put(ContentActivity.class, appComponentImpl.contentActivitySubcomponentFactoryProvider)
          .put(BookletInfoActivity.class, appComponentImpl.bookletInfoActivitySubcomponentFactoryProvider)
          .put(SplashActivity.class, appComponentImpl.splashActivitySubcomponentFactoryProvider)
          .put(UpdateActivity.class, appComponentImpl.updateActivitySubcomponentFactoryProvider)
          .put(LoginActivity.class, appComponentImpl.loginActivitySubcomponentFactoryProvider)
          .put(ToolsListActivity.class, appComponentImpl.toolsListActivitySubcomponentFactoryProvider)
          .put(DocumentSelectorActivity.class,
              appComponentImpl.documentSelectorActivitySubcomponentFactoryProvider)
          .put(PdfBookActivity.class, appComponentImpl.pdfBookActivitySubcomponentFactoryProvider)
          .put(BookletActivity.class, appComponentImpl.bookletActivitySubcomponentFactoryProvider)
          .put(MozaBookSettingsActivity.class,
              appComponentImpl.mozaBookSettingsActivitySubcomponentFactoryProvider)
          .put(HomeworkActivity.class, appComponentImpl.homeworkActivitySubcomponentFactoryProvider)
          .put(HomeworkExerciseActivity.class,
              appComponentImpl.homeworkExerciseActivitySubcomponentFactoryProvider)
          .put(ClassworkJoinActivity.class, appComponentImpl.classworkJoinActivitySubcomponentFactoryProvider)
          .put(SettingsActivity.class, appComponentImpl.settingsActivitySubcomponentFactoryProvider)
          .put(AlertDialogActivity.class, appComponentImpl.alertDialogActivitySubcomponentFactoryProvider)
          .put(ToolActivity.class, appComponentImpl.toolActivitySubcomponentFactoryProvider)
          .put(MediaPlayerActivity.class, appComponentImpl.mediaPlayerActivitySubcomponentFactoryProvider)
          .put(ActivateActivity.class, appComponentImpl.activateActivitySubcomponentFactoryProvider)
          .put(ImageGridActivity.class, appComponentImpl.imageGridActivitySubcomponentFactoryProvider)
          .put(GalleryPagerActivity.class, appComponentImpl.galleryPagerActivitySubcomponentFactoryProvider)
          .put(ImageViewerActivity.class, appComponentImpl.imageViewerActivitySubcomponentFactoryProvider)
          .put(LocalImageViewerActivity.class,
              appComponentImpl.localImageViewerActivitySubcomponentFactoryProvider)
          .put(OnlineImageViewerActivity.class,
              appComponentImpl.onlineImageViewerActivitySubcomponentFactoryProvider)
          .put(ChangePasswordActivity.class,
              appComponentImpl.changePasswordActivitySubcomponentFactoryProvider)
          .put(QrReaderActivity.class, appComponentImpl.qrReaderActivitySubcomponentFactoryProvider)
          .put(FeedbackActivity.class, appComponentImpl.feedbackActivitySubcomponentFactoryProvider)
          .put(DeviceLicenceActivity.class, appComponentImpl.deviceLicenceActivitySubcomponentFactoryProvider)
          .put(WebViewActivity.class, appComponentImpl.webViewActivitySubcomponentFactoryProvider)
          .put(Html5AppActivity.class, appComponentImpl.html5AppActivitySubcomponentFactoryProvider)
          .put(AudioPlayerActivity.class, appComponentImpl.audioPlayerActivitySubcomponentFactoryProvider)
          .put(VideoPlayerActivity.class, appComponentImpl.videoPlayerActivitySubcomponentFactoryProvider)
          .put(PdfViewerActivity.class, appComponentImpl.pdfViewerActivitySubcomponentFactoryProvider)
          .put(SearchActivity.class, appComponentImpl.searchActivitySubcomponentFactoryProvider)
          .put(MediaLibraryActivity.class, appComponentImpl.mediaLibraryActivitySubcomponentFactoryProvider)
          .put(VoteActivity.class, appComponentImpl.voteActivitySubcomponentFactoryProvider)
          .put(DownloadedExtrasActivity.class,
              appComponentImpl.downloadedExtrasActivitySubcomponentFactoryProvider)
          .put(LogsActivity.class, appComponentImpl.logsActivitySubcomponentFactoryProvider)
          .put(SearchInstitutionActivity.class,
              appComponentImpl.searchInstitutionActivitySubcomponentFactoryProvider)
          .put(AddInstitutionActivity.class,
              appComponentImpl.addInstitutionActivitySubcomponentFactoryProvider)
          .put(ContentViewerActivity.class, appComponentImpl.contentViewerActivitySubcomponentFactoryProvider)
          .put(WarningActivity.class, appComponentImpl.warningActivitySubcomponentFactoryProvider)
          .put(HomeworkNotificationsActivity.class,
              appComponentImpl.homeworkNotificationsActivitySubcomponentFactoryProvider)
          .put(DownloadService.class, appComponentImpl.downloadServiceSubcomponentFactoryProvider)
          .put(ToolsService.class, appComponentImpl.toolsServiceSubcomponentFactoryProvider)
          .put(ClassworkService.class, appComponentImpl.classworkServiceSubcomponentFactoryProvider)
          .put(ToolsUpdateService.class, appComponentImpl.toolsUpdateServiceSubcomponentFactoryProvider)
          .put(ExtraListFragment.class, extraListFragmentSubcomponentFactoryProvider)
          .put(TableOfContentsFragment.class, tableOfContentsFragmentSubcomponentFactoryProvider)
          .put(LayersFragment.class, layersFragmentSubcomponentFactoryProvider)
          .put(BookInfoFragment.class, bookInfoFragmentSubcomponentFactoryProvider)
          .put(BookDownloadDialogFragment.class, bookDownloadDialogFragmentSubcomponentFactoryProvider)
          .put(LayerDownloadDialogFragment.class, layerDownloadDialogFragmentSubcomponentFactoryProvider)
          .put(ToolDownloadDialogFragment.class, toolDownloadDialogFragmentSubcomponentFactoryProvider)
          .put(UpdateBookDialogFragment.class, updateBookDialogFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * The class-keyed map comes from the method above, and the string-keyed map passed second is
     * always empty, so lookup works only by class. A target whose class is in neither map cannot
     * be injected through this dispatcher. Each call also builds a new map and a new injector.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          ImmutableMap.of());
    }

    /**
     * Sets up the provider fields once, before any injection. inject and the fragment injector
     * read these fields, so calling them before initialize has run would dereference null
     * providers.
     */
    private void initialize(final ContentParamsModule contentParamsModuleParam,
        final ContentActivity contentActivityParam) {
      // Each anonymous provider defers building a fragment subcomponent factory until a fragment
      // of that type asks for one, and gives it both the parent and this activity subcomponent.
      this.extraListFragmentSubcomponentFactoryProvider = new Provider<ContentFragmentsProvider_ProvideExtraListFragment.ExtraListFragmentSubcomponent.Factory>() {
        @Override
        public ContentFragmentsProvider_ProvideExtraListFragment.ExtraListFragmentSubcomponent.Factory get() {
          return new ExtraListFragmentSubcomponentFactory(appComponentImpl, contentActivitySubcomponentImpl);
        }
      };
      this.tableOfContentsFragmentSubcomponentFactoryProvider = new Provider<ContentFragmentsProvider_ProvideTableOfContentsFragment.TableOfContentsFragmentSubcomponent.Factory>() {
        @Override
        public ContentFragmentsProvider_ProvideTableOfContentsFragment.TableOfContentsFragmentSubcomponent.Factory get() {
          return new TableOfContentsFragmentSubcomponentFactory(appComponentImpl, contentActivitySubcomponentImpl);
        }
      };
      this.layersFragmentSubcomponentFactoryProvider = new Provider<ContentFragmentsProvider_ProvideLayersFragment.LayersFragmentSubcomponent.Factory>() {
        @Override
        public ContentFragmentsProvider_ProvideLayersFragment.LayersFragmentSubcomponent.Factory get(
            ) {
          return new LayersFragmentSubcomponentFactory(appComponentImpl, contentActivitySubcomponentImpl);
        }
      };
      this.bookInfoFragmentSubcomponentFactoryProvider = new Provider<ContentFragmentsProvider_ProvideBookInfoFragment.BookInfoFragmentSubcomponent.Factory>() {
        @Override
        public ContentFragmentsProvider_ProvideBookInfoFragment.BookInfoFragmentSubcomponent.Factory get(
            ) {
          return new BookInfoFragmentSubcomponentFactory(appComponentImpl, contentActivitySubcomponentImpl);
        }
      };
      // The four dialog fragment factories follow the same pattern as the content fragments above
      // and are also scoped under this activity subcomponent.
      this.bookDownloadDialogFragmentSubcomponentFactoryProvider = new Provider<DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent.Factory>() {
        @Override
        public DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent.Factory get(
            ) {
          return new DFP_PBDDF_BookDownloadDialogFragmentSubcomponentFactory(appComponentImpl, contentActivitySubcomponentImpl);
        }
      };
      this.layerDownloadDialogFragmentSubcomponentFactoryProvider = new Provider<DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent.Factory>() {
        @Override
        public DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent.Factory get(
            ) {
          return new DFP_PLDDF_LayerDownloadDialogFragmentSubcomponentFactory(appComponentImpl, contentActivitySubcomponentImpl);
        }
      };
      this.toolDownloadDialogFragmentSubcomponentFactoryProvider = new Provider<DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.Factory>() {
        @Override
        public DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.Factory get(
            ) {
          return new DFP_PTDDF_ToolDownloadDialogFragmentSubcomponentFactory(appComponentImpl, contentActivitySubcomponentImpl);
        }
      };
      this.updateBookDialogFragmentSubcomponentFactoryProvider = new Provider<DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.Factory>() {
        @Override
        public DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.Factory get(
            ) {
          return new DFP_PUBDF_UpdateBookDialogFragmentSubcomponentFactory(appComponentImpl, contentActivitySubcomponentImpl);
        }
      };
      // Must be assigned before provideMsCodeProvider is created on the next line, because that
      // factory captures the current value of instanceProvider. Reversing the two lines would
      // capture null.
      this.instanceProvider = InstanceFactory.create(contentActivityParam);
      this.provideMsCodeProvider = ContentParamsModule_ProvideMsCodeFactory.create(contentParamsModuleParam, instanceProvider);
    }

    /**
     * Entry point used to inject the activity; all the work is delegated to injectContentActivity.
     */
    @Override
    public void inject(ContentActivity activity) {
      injectContentActivity(activity);
    }

    /**
     * Completes an AutoLoginUseCase after construction by setting its api field from the shared
     * provider. It returns the same instance, so a caller can construct and inject in a single
     * expression.
     */
    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    /**
     * Fills the BaseActivity fields first and then the ContentActivity ones on the given instance,
     * then returns it. Each call makes new Lazy wrappers and new use case objects, so two
     * activities never share them, while objects from the parent's providers are shared whenever
     * those providers cache.
     */
    private ContentActivity injectContentActivity(ContentActivity instance) {
      // The classwork helper, the classwork server preferences and the licenses repository are
      // handed over as Lazy values, so they are not built until the activity first calls get() on
      // them.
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
      // The BaseActivity scheduler field gets a freshly constructed MbSchedulerProvider, while the
      // ContentActivity schedulers field below is read from the parent's
      // providesMbSchedulerProvider, so the two fields may hold different objects.
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, new MbSchedulerProvider());
      BaseActivity_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      BaseActivity_MembersInjector.injectEventLogger(instance, appComponentImpl.eventLoggerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectExtrasDao(instance, appComponentImpl.provideExtrasDaoProvider.get());
      BaseActivity_MembersInjector.injectMbSessionId(instance, appComponentImpl.provideMbSessionIdProvider.get());
      BaseActivity_MembersInjector.injectExtraPlayerFactory(instance, appComponentImpl.extraPlayerFactoryProvider.get());
      // Both the auto-login use case and the PHP session data source are built fresh for this
      // injection rather than taken from the parent.
      BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
      BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSource());
      ContentActivity_MembersInjector.injectSchedulers(instance, appComponentImpl.providesMbSchedulerProvider.get());
      ContentActivity_MembersInjector.injectGetBookUseCase(instance, getBookUseCase());
      ContentActivity_MembersInjector.injectDownloadBookUseCase(instance, downloadBookUseCase());
      ContentActivity_MembersInjector.injectDeleteBookUseCase(instance, deleteBookUseCase());
      // The pager adapter and the fragment injector are created for each injection. The fragment
      // injector resolves fragment types through the factory providers set up in initialize.
      ContentActivity_MembersInjector.injectPagerAdapter(instance, contentPagerAdapter());
      ContentActivity_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Creates one ContentActivitySubcomponentImpl per ContentActivity, always tied to the single
   * parent component given at construction.
   */
  private static final class ContentActivitySubcomponentFactory implements ActivityBuilder_BindContentActivity.ContentActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ContentActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindContentActivity.ContentActivitySubcomponent create(
        ContentActivity activity) {
      // A null activity fails here with a NullPointerException, before any module or subcomponent
      // is built.
      Preconditions.checkNotNull(activity);
      // A new ContentParamsModule is made for each activity, so module state is never carried from
      // one activity to the next.
      return new ContentActivitySubcomponentImpl(appComponentImpl, new ContentParamsModule(), activity);
    }
  }

  /**
   * Subcomponent used to inject a ClassworkService; it keeps only the parent component and builds
   * the service's helper objects on demand.
   */
  private static final class ClassworkServiceSubcomponentImpl implements ServiceBuilder_BindClassworkService.ClassworkServiceSubcomponent {
    private final ClassworkServiceSubcomponentImpl classworkServiceSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ClassworkServiceSubcomponentImpl(AppComponentImpl appComponentImpl,
        ClassworkService classworkServiceParam) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Combines the parent's book use case with a booklet use case built here, so a publication can
     * be looked up as either a book or a booklet.
     */
    private GetPublicationUseCase getPublicationUseCase() {
      return new GetPublicationUseCase(appComponentImpl.getBookUseCase(), getBookletUseCase());
    }

    /**
     * Pairs the shared booklets repository with a new MbBookletMapper each time it is called.
     */
    private GetBookletUseCase getBookletUseCase() {
      return new GetBookletUseCase(appComponentImpl.bookletsRepositoryProvider.get(), mbBookletMapper());
    }

    /**
     * The mapper depends only on the shared api helper.
     */
    private MbBookletMapper mbBookletMapper() {
      return new MbBookletMapper(appComponentImpl.apiHelperProvider.get());
    }

    /**
     * Builds a parser around the app's shared Moshi instance.
     */
    private ClassworkCommandParser classworkCommandParser() {
      return new ClassworkCommandParser(appComponentImpl.provideMoshiProvider.get());
    }

    /**
     * The vote activity starter comes from calling the provide method directly on the parent's
     * coreModule, not from a provider field, so that method runs each time an executor is built.
     */
    private ClassworkCommandExecutor classworkCommandExecutor() {
      return new ClassworkCommandExecutor(CoreModule_ProvideVoteActivityStarterFactory.provideVoteActivityStarter(appComponentImpl.coreModule), appComponentImpl.provideEventBusProvider.get());
    }

    /**
     * Gathers six shared app-level objects into a new ExtraDownloader on every call; nothing here
     * caches the downloader.
     */
    private ExtraDownloader extraDownloader() {
      return new ExtraDownloader(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.extraManagerProvider.get(), appComponentImpl.mozaBookLoggerProvider.get(), appComponentImpl.provideExtrasDaoProvider.get(), appComponentImpl.fileManagerProvider.get(), appComponentImpl.providesMbSchedulerProvider.get());
    }

    /**
     * Entry point for the service; the work is delegated to injectClassworkService.
     */
    @Override
    public void inject(ClassworkService service) {
      injectClassworkService(service);
    }

    /**
     * Sets every ClassworkService field and returns the instance. Unlike the content activity, the
     * classwork helper is resolved at once with get() rather than wrapped in Lazy. The tools
     * repository and the classwork server preferences come from method calls on the parent rather
     * than from provider fields.
     */
    private ClassworkService injectClassworkService(ClassworkService instance) {
      ClassworkService_MembersInjector.injectEventBus(instance, appComponentImpl.provideEventBusProvider.get());
      ClassworkService_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      ClassworkService_MembersInjector.injectToolManager(instance, appComponentImpl.toolManagerProvider.get());
      ClassworkService_MembersInjector.injectToolsRepository(instance, appComponentImpl.toolsRepository());
      ClassworkService_MembersInjector.injectApiHelper(instance, appComponentImpl.apiHelperProvider.get());
      ClassworkService_MembersInjector.injectLoginRepository(instance, appComponentImpl.loginRepositoryProvider.get());
      ClassworkService_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      ClassworkService_MembersInjector.injectClassworkHelper(instance, appComponentImpl.classworkHelperProvider.get());
      ClassworkService_MembersInjector.injectGetPublicationUseCase(instance, getPublicationUseCase());
      ClassworkService_MembersInjector.injectClassworkServerPreferences(instance, appComponentImpl.classworkServerPreferences());
      ClassworkService_MembersInjector.injectSchedulers(instance, appComponentImpl.providesMbSchedulerProvider.get());
      ClassworkService_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      ClassworkService_MembersInjector.injectClassworkCommandParser(instance, classworkCommandParser());
      ClassworkService_MembersInjector.injectClassworkCommandExecutor(instance, classworkCommandExecutor());
      ClassworkService_MembersInjector.injectNetworkConnectivityPublisher(instance, appComponentImpl.networkConnectivityPublisherProvider.get());
      // The buffer command reader is a new CommandReader for each injected service, so its state
      // is never shared between services.
      ClassworkService_MembersInjector.injectBufferCommandReader(instance, new CommandReader());
      ClassworkService_MembersInjector.injectExtraDownloader(instance, extraDownloader());
      ClassworkService_MembersInjector.injectExtrasDao(instance, appComponentImpl.provideExtrasDaoProvider.get());
      ClassworkService_MembersInjector.injectMbSessionId(instance, appComponentImpl.provideMbSessionIdProvider.get());
      ClassworkService_MembersInjector.injectExtraPlayerFactory(instance, appComponentImpl.extraPlayerFactoryProvider.get());
      ClassworkService_MembersInjector.injectApiConfig(instance, appComponentImpl.apiConfigProvider.get());
      ClassworkService_MembersInjector.injectFileZipper(instance, appComponentImpl.fileZipperProvider.get());
      return instance;
    }
  }

  /**
   * Creates one ClassworkServiceSubcomponentImpl per service instance, using the single parent
   * component.
   */
  private static final class ClassworkServiceSubcomponentFactory implements ServiceBuilder_BindClassworkService.ClassworkServiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ClassworkServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceBuilder_BindClassworkService.ClassworkServiceSubcomponent create(
        ClassworkService service) {
      // A null service is rejected with a NullPointerException before the subcomponent is created.
      Preconditions.checkNotNull(service);
      return new ClassworkServiceSubcomponentImpl(appComponentImpl, service);
    }
  }

  /**
   * Subcomponent for ClassworkJoinActivity. Its private methods build login, logout and
   * downloaded-books use cases from the parent's shared repositories.
   */
  private static final class ClassworkJoinActivitySubcomponentImpl implements ActivityBuilder_BindClassworkJoinActivity.ClassworkJoinActivitySubcomponent {
    private final ClassworkJoinActivitySubcomponentImpl classworkJoinActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ClassworkJoinActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ClassworkJoinActivity classworkJoinActivityParam) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Forms a chain of new objects: a GetAllBookUseCase inside a GetDownloadedBooksUseCase inside
     * this logging use case, which also gets the shared logger.
     */
    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
    }

    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    /**
     * Merges the books and downloaded-books repositories with book license data, using a new
     * MbBookWithDownloadAndLicenseDataMapper for each call.
     */
    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.getBookLicensesUseCase(), new MbBookWithDownloadAndLicenseDataMapper());
    }

    /**
     * Constructs the use case through AutoLoginUseCase_Factory and then passes it through
     * injectAutoLoginUseCase to set its api field. The licenses repository is passed as a Lazy, so
     * it is created only if the use case asks for it.
     */
    private AutoLoginUseCase autoLoginUseCase() {
      return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(), logDownloadedBooksUseCase()));
    }

    /**
     * Combines the shared web API with the shared PHP session data source; a new remote data
     * source is made on each call.
     */
    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
    }

    /**
     * Collects twelve dependencies. The licenses repository and the classwork helper are wrapped
     * with DoubleCheck.lazy, so logging out does not build them unless the use case calls get() on
     * them.
     */
    private LogoutUseCase logoutUseCase() {
      return new LogoutUseCase(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), appComponentImpl.bookletsRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.searchManagerProvider.get(), appComponentImpl.deleteHomeworkNotificationsUseCase(), appComponentImpl.mozaWebApiProvider.get(), DoubleCheck.lazy(appComponentImpl.classworkHelperProvider), appComponentImpl.provideEventBusProvider.get(), appComponentImpl.mozaBookLoggerProvider.get(), appComponentImpl.eventLoggerProvider.get(), appComponentImpl.providesMbSchedulerProvider.get());
    }

    @Override
    public void inject(ClassworkJoinActivity activity) {
     injectClassworkJoinActivity(activity);
    }

    /**
     * Completes an AutoLoginUseCase by setting its api field from the app component's web API
     * provider.
     */
    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
     AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
     return instance;
    }

    /**
     * A new NavigationPresenter is made for each call. It combines the API helper, the login
     * repository, a logout use case, the server preferences and the app component's named int
     * preference.
     */
    private NavigationPresenter navigationPresenter() {
     return new NavigationPresenter(appComponentImpl.apiHelperProvider.get(), appComponentImpl.loginRepositoryProvider.get(), logoutUseCase(), appComponentImpl.provideServerPreferencesProvider.get(), appComponentImpl.namedIntPreferenceType());
    }

    /**
     * Fields are set from the most general type to the most specific: BaseActivity, then
     * BaseNavigationActivity, then ClassworkJoinActivity.
     */
    private ClassworkJoinActivity injectClassworkJoinActivity(ClassworkJoinActivity instance) {
     // The classwork helper and classwork server preferences are passed as Lazy wrappers and
     // resolved on their first get.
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
     // The navigation presenter is built per injection, so each activity instance has its own.
     BaseNavigationActivity_MembersInjector.injectNavPresenter(instance, navigationPresenter());
     // Classwork server preferences are also set here directly from the app component, in
     // addition to the Lazy wrapper given to BaseActivity above.
     ClassworkJoinActivity_MembersInjector.injectClassworkServerPreferences(instance, appComponentImpl.classworkServerPreferences());
     return instance;
    }
  }

  /**
   * Creates the change-password screen's subcomponent. It keeps no state besides the parent
   * component, so one factory can serve any number of activities.
   */
  private static final class ChangePasswordActivitySubcomponentFactory implements ActivityBuilder_BindChangePasswordActivity.ChangePasswordActivitySubcomponent.Factory {
    /**
     * The shared parent graph; every dependency this factory's subcomponents need is read from
     * its providers.
     */
    private final AppComponentImpl appComponentImpl;

    private ChangePasswordActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
     this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindChangePasswordActivity.ChangePasswordActivitySubcomponent create(ChangePasswordActivity activity) {
     // A null activity throws a NullPointerException here, before any subcomponent is built.
     Preconditions.checkNotNull(activity);
     return new ChangePasswordActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Fills a ChangePasswordActivity with the fields declared on BaseActivity. Apart from the object
   * graph reached through appComponentImpl, it builds nothing ahead of time.
   */
  private static final class ChangePasswordActivitySubcomponentImpl implements ActivityBuilder_BindChangePasswordActivity.ChangePasswordActivitySubcomponent {
    private final ChangePasswordActivitySubcomponentImpl changePasswordActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The activity argument is not stored. inject works on whatever instance it is given, not
     * only on the activity passed to the factory.
     */
    private ChangePasswordActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
      ChangePasswordActivity activity) {
     this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ChangePasswordActivity activity) {
     // Delegates so that injection runs in one place; the returned instance is ignored because
     // the fields are written in place.
     injectChangePasswordActivity(activity);
    }

    /**
     * Builds a new GetAllBookUseCase on every call from the books and downloaded-books
     * repositories, the license use case from the app component and a new mapper; nothing is
     * cached at this level.
     */
    private GetAllBookUseCase getAllBookUseCase() {
     return new GetAllBookUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.getBookLicensesUseCase(), new MbBookWithDownloadAndLicenseDataMapper());
    }

    /**
     * Wraps a new GetAllBookUseCase, so each call produces its own instance.
     */
    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
     return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    /**
     * Combines the downloaded-books chain with the app component's logger.
     */
    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
     return new LogDownloadedBooksUseCase(getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
    }

    /**
     * AutoLoginUseCase also needs field injection after it is constructed. The api field is set
     * here, so an instance from AutoLoginUseCase_Factory alone is incomplete until this returns.
     */
    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
     AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
     return instance;
    }

    private AutoLoginUseCase autoLoginUseCase() {
     // One call builds five new objects: AutoLoginUseCase, LogDownloadedBooksUseCase,
     // GetDownloadedBooksUseCase, GetAllBookUseCase and MbBookWithDownloadAndLicenseDataMapper.
     // The licenses repository is passed as a Lazy, so its provider is not queried until the
     // use case first calls get.
     return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(), logDownloadedBooksUseCase()));
    }

    /**
     * Built with new on each call from the web API and the PHP session data source of the app
     * component.
     */
    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
     return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
    }

    /**
     * Writes every BaseActivity field and returns the same instance. The classwork helper,
     * classwork server preferences and licenses repository are passed as DoubleCheck.lazy
     * wrappers. Each wrapper calls its provider at most once, on its first get, and then returns
     * that value for this activity.
     */
    private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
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
     // A new MbSchedulerProvider is created for each activity rather than read from a provider,
     // so activities do not share this object.
     BaseActivity_MembersInjector.injectSchedulerProvider(instance, new MbSchedulerProvider());
     BaseActivity_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
     BaseActivity_MembersInjector.injectEventLogger(instance, appComponentImpl.eventLoggerProvider.get());
     BaseActivity_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
     BaseActivity_MembersInjector.injectExtrasDao(instance, appComponentImpl.provideExtrasDaoProvider.get());
     BaseActivity_MembersInjector.injectMbSessionId(instance, appComponentImpl.provideMbSessionIdProvider.get());
     BaseActivity_MembersInjector.injectExtraPlayerFactory(instance, appComponentImpl.extraPlayerFactoryProvider.get());
     // Each injection gets a freshly assembled AutoLoginUseCase chain, as traced in
     // autoLoginUseCase.
     BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
     BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSource());
     return instance;
    }
  }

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
     * The same use-case chain as in the change-password subcomponent. Each subcomponent builds
     * its own copies instead of sharing them.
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
     * Assembled in the same way as the change-password version: a new chain per call, with the
     * licenses repository behind a Lazy.
     */
    private AutoLoginUseCase autoLoginUseCase() {
     return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(), logDownloadedBooksUseCase()));
    }

    /**
     * Same construction as in the change-password subcomponent, with both arguments read from
     * the app component.
     */
    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
     return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
    }

    /**
     * Builds the class-to-factory table that the dispatching injector searches by an
     * instance's runtime class. 46 entries come straight from appComponentImpl, and the 47th,
     * BookletInfoFragment, comes from this subcomponent; the expected size of 47 matches that
     * count, so the builder need not grow. A new map is built on every call. Each key must
     * appear once, because ImmutableMap.Builder.build throws on a duplicate key. The raw
     * Provider casts drop each specific factory type so that every entry fits the shared value
     * type.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(47)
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
          .put(AudioPlayerActivity.class, ((Provider) appComponentImpl.audioPlayerActivitySubcomponentFactoryProvider))
          .put(VideoPlayerActivity.class, ((Provider) appComponentImpl.videoPlayerActivitySubcomponentFactoryProvider))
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
   * Creates fragment subcomponents under a booklet info activity. It captures both the app
   * component and the activity subcomponent, so the fragment can reach bindings from either
   * level.
   */
  private static final class BookletInfoFragmentSubcomponentFactory implements BookletInfoModule_ProvideBookletInfoFragment.BookletInfoFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final BookletInfoActivitySubcomponentImpl bookletInfoActivitySubcomponentImpl;

    private BookletInfoFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
      BookletInfoActivitySubcomponentImpl bookletInfoActivitySubcomponentImpl) {
     this.appComponentImpl = appComponentImpl;
     this.bookletInfoActivitySubcomponentImpl = bookletInfoActivitySubcomponentImpl;
    }

    @Override
    public BookletInfoModule_ProvideBookletInfoFragment.BookletInfoFragmentSubcomponent create(BookletInfoFragment fragment) {
     // A null fragment throws a NullPointerException before a subcomponent is created.
     Preconditions.checkNotNull(fragment);
     return new BookletInfoFragmentSubcomponentImpl(appComponentImpl, bookletInfoActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Fills BookletInfoFragment with the DaggerFragment injector, the BaseFragment fields and its
   * presenter.
   */
  private static final class BookletInfoFragmentSubcomponentImpl implements BookletInfoModule_ProvideBookletInfoFragment.BookletInfoFragmentSubcomponent {
    private final BookletInfoFragmentSubcomponentImpl bookletInfoFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final BookletInfoActivitySubcomponentImpl bookletInfoActivitySubcomponentImpl;

    /**
     * The fragment argument is not retained; only the two parent components are kept.
     */
    private BookletInfoFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
      BookletInfoActivitySubcomponentImpl bookletInfoActivitySubcomponentImpl,
      BookletInfoFragment fragment) {
     this.appComponentImpl = appComponentImpl;
     this.bookletInfoActivitySubcomponentImpl = bookletInfoActivitySubcomponentImpl;
    }

    @Override
    public void inject(BookletInfoFragment fragment) {
     injectBookletInfoFragment(fragment);
    }

    /**
     * The mapper depends on the app component's API helper and is rebuilt on every call.
     */
    private MbBookletMapper mbBookletMapper() {
     return new MbBookletMapper(appComponentImpl.apiHelperProvider.get());
    }

    /**
     * Combines the booklets repository with a new mapper; each call returns an independent use
     * case.
     */
    private GetBookletUseCase getBookletUseCase() {
     return new GetBookletUseCase(appComponentImpl.bookletsRepositoryProvider.get(), mbBookletMapper());
    }

    /**
     * Takes the logger, analytics and event logger from the app component; a new instance is
     * made per call.
     */
    private OpenPublicationUseCase openPublicationUseCase() {
     return new OpenPublicationUseCase(appComponentImpl.mozaBookLoggerProvider.get(), appComponentImpl.provideAnalyticsProvider.get(), appComponentImpl.eventLoggerProvider.get());
    }

    /**
     * Each injected fragment gets its own presenter, with new booklet and open-publication use
     * cases. Only the scheduler provider comes from the app component.
     */
    private BookletInfoPresenter bookletInfoPresenter() {
     return new BookletInfoPresenter(getBookletUseCase(), openPublicationUseCase(), appComponentImpl.providesMbSchedulerProvider.get());
    }

    /**
     * Fields are written in order: the Android injector, then the BaseFragment fields, then the
     * presenter.
     */
    private BookletInfoFragment injectBookletInfoFragment(BookletInfoFragment instance) {
     // The fragment's AndroidInjector comes from the parent activity subcomponent, so objects
     // attached to this fragment are injected through that activity's graph.
     DaggerFragment_MembersInjector.injectAndroidInjector(instance, bookletInfoActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
     BaseFragment_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
     BaseFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
     BaseFragment_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
     // The presenter is built last, after the BaseFragment fields have been set.
     BookletInfoFragment_MembersInjector.injectPresenter(instance, bookletInfoPresenter());
     return instance;
    }
  }

  /**
   * Creates ClassworkJoinActivity subcomponents; like the other factories, it holds only the app
   * component.
   */
  private static final class ClassworkJoinActivitySubcomponentFactory implements ActivityBuilder_BindClassworkJoinActivity.ClassworkJoinActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ClassworkJoinActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
     this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindClassworkJoinActivity.ClassworkJoinActivitySubcomponent create(ClassworkJoinActivity activity) {
     // A null activity throws a NullPointerException here.
     Preconditions.checkNotNull(activity);
     return new ClassworkJoinActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Collects the one required input and builds the root component. It is single use only in the
   * sense that build reads whatever was last set.
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * Stays null until application is called; build checks this.
     */
    private ContextProvider application;

    @Override
    public Builder application(ContextProvider provider) {
     // A null provider throws a NullPointerException at once instead of failing later in build.
     this.application = Preconditions.checkNotNull(provider);
     return this;
    }

    @Override
    public AppComponent build() {
     // If application was never called, this throws an IllegalStateException naming
     // ContextProvider.
     Preconditions.checkBuilderRequirement(application, ContextProvider.class);
     // Every build call creates new module instances and a new AppComponentImpl, so two calls
     // produce two independent graphs that share only the ContextProvider.
     return new AppComponentImpl(new AppModule(), new CoreModule(), new CurrentUserPreferencesModule(), new DataModule(), new DbModule(), new DomainModule(), new MozaBookPreferencesModule(), new NetworkModule(), new JsonModule(), new PreferencesModule(), new UserPreferencesModule(), new ClassworkPreferencesModule(), new WorkerModule(), new LogInterceptorModule(), application);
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

    /**
     * Source of every application-wide provider used below; one AppComponentImpl is shared by all
     * subcomponents created from it.
     */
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

    /**
     * Fills the BaseActivity fields first and the BookletActivity-specific fields last, then
     * returns the same instance it was given so callers can chain.
     */
    private BookletActivity injectBookletActivity(BookletActivity instance) {
      // DoubleCheck.lazy wraps the provider in a Lazy that calls get() only on first use and then
      // caches the result, so the classwork helper is not built unless the activity asks for it.
      BaseActivity_MembersInjector.injectClassworkHelper(instance, DoubleCheck.lazy(appComponentImpl.classworkHelperProvider));
      BaseActivity_MembersInjector.injectLazyClassworkServerPreferences(instance, DoubleCheck.lazy(appComponentImpl.classworkServerPreferencesProvider));
      // Unlike the lazy fields above, these call get() right away, so each dependency is resolved,
      // or created if unscoped, during injection.
      BaseActivity_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      BaseActivity_MembersInjector.injectMozaBookDao(instance, appComponentImpl.provideMozaBookDaoProvider.get());
      BaseActivity_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      BaseActivity_MembersInjector.injectApiHelper(instance, appComponentImpl.apiHelperProvider.get());
      BaseActivity_MembersInjector.injectLicensesRepository(instance, DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider));
      BaseActivity_MembersInjector.injectUserRepository(instance, appComponentImpl.userRepositoryProvider.get());
      BaseActivity_MembersInjector.injectLoginRepository(instance, appComponentImpl.loginRepositoryProvider.get());
      BaseActivity_MembersInjector.injectEventBus(instance, appComponentImpl.provideEventBusProvider.get());
      BaseActivity_MembersInjector.injectConnectivityPublisher(instance, appComponentImpl.networkConnectivityPublisherProvider.get());
      // A fresh MbSchedulerProvider is constructed on every injection rather than taken from a
      // shared provider, so two activities never receive the same scheduler-provider instance.
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, new MbSchedulerProvider());
      BaseActivity_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      BaseActivity_MembersInjector.injectEventLogger(instance, appComponentImpl.eventLoggerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectExtrasDao(instance, appComponentImpl.provideExtrasDaoProvider.get());
      BaseActivity_MembersInjector.injectMbSessionId(instance, appComponentImpl.provideMbSessionIdProvider.get());
      BaseActivity_MembersInjector.injectExtraPlayerFactory(instance, appComponentImpl.extraPlayerFactoryProvider.get());
      // These two helpers are methods of this subcomponent rather than app-level providers, so
      // their results are obtained anew each time an activity is injected.
      BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
      BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSource());
      // Subclass members are injected after all base-class members, matching Java's field order
      // from superclass to subclass.
      BookletActivity_MembersInjector.injectBookletPresenter(instance, bookletPresenter());
      // The user agent comes from appComponentImpl.namedString(); it is a plain String resolved
      // once at injection time.
      BookletActivity_MembersInjector.injectUserAgent(instance, appComponentImpl.namedString());
      return instance;
    }
  }

  /**
   * Builds one BookletActivitySubcomponentImpl for each BookletActivity handed to it; the factory
   * itself is stateless apart from the shared appComponentImpl.
   */
  private static final class BookletActivitySubcomponentFactory implements ActivityBuilder_BindBookletActivity.BookletActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BookletActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Called by the dispatching injector when a BookletActivity asks to be injected.
     */
    @Override
    public ActivityBuilder_BindBookletActivity.BookletActivitySubcomponent create(
        BookletActivity activity) {
      // Rejects a null activity with a NullPointerException before any subcomponent is built.
      Preconditions.checkNotNull(activity);
      // A new subcomponent is returned on every call, so two BookletActivity instances never share
      // a subcomponent.
      return new BookletActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Injection scope for a single BookInfoFragment living inside a ContentActivity; it can resolve
   * app-wide bindings, bindings of its parent activity scope, and its own TocModule bindings.
   */
  private static final class BookInfoFragmentSubcomponentImpl implements ContentFragmentsProvider_ProvideBookInfoFragment.BookInfoFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * Parent activity scope, needed for the fragment-level factory providers and the msCode
     * provider used in initialize.
     */
    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    /**
     * Self-reference assigned by the field initializer, which runs before the constructor body;
     * the anonymous providers in initialize use it to pass this subcomponent to the
     * dialog-fragment factories they create.
     */
    private final BookInfoFragmentSubcomponentImpl bookInfoFragmentSubcomponentImpl = this;

    /**
     * The four dialog-fragment factory providers are assigned only in initialize; until then they
     * are null.
     */
    private Provider<DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent.Factory> bookDownloadDialogFragmentSubcomponentFactoryProvider;

    private Provider<DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent.Factory> layerDownloadDialogFragmentSubcomponentFactoryProvider;

    private Provider<DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.Factory> toolDownloadDialogFragmentSubcomponentFactoryProvider;

    private Provider<DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.Factory> updateBookDialogFragmentSubcomponentFactoryProvider;

    /**
     * Repository provider built from TocModule; it is also assigned only in initialize.
     */
    private Provider<LocalBooksRepository> providesDownloadedDocumentRepositoryProvider;

    /**
     * The caller supplies both parent scopes plus the module instance and the fragment being
     * injected.
     */
    private BookInfoFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl,
        TocModule tocModuleParam, BookInfoFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;

      // initialize must run here, before any map or injector method, because
      // mapOfClassOfAndProviderOfAndroidInjectorFactoryOf reads the fields it sets, and Guava's
      // ImmutableMap rejects null values with a NullPointerException.
      initialize(tocModuleParam, fragmentParam);

    }

    /**
     * Builds a new immutable table on every call, mapping each injectable class to the provider of
     * its injector factory, so a lookup by an object's class finds how to build its subcomponent.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The expected size of 54 matches the entries exactly: 42 activities and 4 services from
      // appComponentImpl, 4 content fragments from the activity scope, and 4 dialog fragments from
      // this scope. Repeating a class key would make build() throw IllegalArgumentException, so a
      // new entry needs a class not already listed.
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(54).put(ContentActivity.class, (Provider) appComponentImpl.contentActivitySubcomponentFactoryProvider).put(BookletInfoActivity.class, (Provider) appComponentImpl.bookletInfoActivitySubcomponentFactoryProvider).put(SplashActivity.class, (Provider) appComponentImpl.splashActivitySubcomponentFactoryProvider).put(UpdateActivity.class, (Provider) appComponentImpl.updateActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) appComponentImpl.loginActivitySubcomponentFactoryProvider).put(ToolsListActivity.class, (Provider) appComponentImpl.toolsListActivitySubcomponentFactoryProvider).put(DocumentSelectorActivity.class, (Provider) appComponentImpl.documentSelectorActivitySubcomponentFactoryProvider).put(PdfBookActivity.class, (Provider) appComponentImpl.pdfBookActivitySubcomponentFactoryProvider).put(BookletActivity.class, (Provider) appComponentImpl.bookletActivitySubcomponentFactoryProvider).put(MozaBookSettingsActivity.class, (Provider) appComponentImpl.mozaBookSettingsActivitySubcomponentFactoryProvider).put(HomeworkActivity.class, (Provider) appComponentImpl.homeworkActivitySubcomponentFactoryProvider).put(HomeworkExerciseActivity.class, (Provider) appComponentImpl.homeworkExerciseActivitySubcomponentFactoryProvider).put(ClassworkJoinActivity.class, (Provider) appComponentImpl.classworkJoinActivitySubcomponentFactoryProvider).put(SettingsActivity.class, (Provider) appComponentImpl.settingsActivitySubcomponentFactoryProvider).put(AlertDialogActivity.class, (Provider) appComponentImpl.alertDialogActivitySubcomponentFactoryProvider).put(ToolActivity.class, (Provider) appComponentImpl.toolActivitySubcomponentFactoryProvider).put(MediaPlayerActivity.class, (Provider) appComponentImpl.mediaPlayerActivitySubcomponentFactoryProvider).put(ActivateActivity.class, (Provider) appComponentImpl.activateActivitySubcomponentFactoryProvider).put(ImageGridActivity.class, (Provider) appComponentImpl.imageGridActivitySubcomponentFactoryProvider).put(GalleryPagerActivity.class, (Provider) appComponentImpl.galleryPagerActivitySubcomponentFactoryProvider).put(ImageViewerActivity.class, (Provider) appComponentImpl.imageViewerActivitySubcomponentFactoryProvider).put(LocalImageViewerActivity.class, (Provider) appComponentImpl.localImageViewerActivitySubcomponentFactoryProvider).put(OnlineImageViewerActivity.class, (Provider) appComponentImpl.onlineImageViewerActivitySubcomponentFactoryProvider).put(ChangePasswordActivity.class, (Provider) appComponentImpl.changePasswordActivitySubcomponentFactoryProvider).put(QrReaderActivity.class, (Provider) appComponentImpl.qrReaderActivitySubcomponentFactoryProvider).put(FeedbackActivity.class, (Provider) appComponentImpl.feedbackActivitySubcomponentFactoryProvider).put(DeviceLicenceActivity.class, (Provider) appComponentImpl.deviceLicenceActivitySubcomponentFactoryProvider).put(WebViewActivity.class, (Provider) appComponentImpl.webViewActivitySubcomponentFactoryProvider).put(Html5AppActivity.class, (Provider) appComponentImpl.html5AppActivitySubcomponentFactoryProvider).put(AudioPlayerActivity.class, (Provider) appComponentImpl.audioPlayerActivitySubcomponentFactoryProvider).put(VideoPlayerActivity.class, (Provider) appComponentImpl.videoPlayerActivitySubcomponentFactoryProvider).put(PdfViewerActivity.class, (Provider) appComponentImpl.pdfViewerActivitySubcomponentFactoryProvider).put(SearchActivity.class, (Provider) appComponentImpl.searchActivitySubcomponentFactoryProvider).put(MediaLibraryActivity.class, (Provider) appComponentImpl.mediaLibraryActivitySubcomponentFactoryProvider).put(VoteActivity.class, (Provider) appComponentImpl.voteActivitySubcomponentFactoryProvider).put(DownloadedExtrasActivity.class, (Provider) appComponentImpl.downloadedExtrasActivitySubcomponentFactoryProvider).put(LogsActivity.class, (Provider) appComponentImpl.logsActivitySubcomponentFactoryProvider).put(SearchInstitutionActivity.class, (Provider) appComponentImpl.searchInstitutionActivitySubcomponentFactoryProvider).put(AddInstitutionActivity.class, (Provider) appComponentImpl.addInstitutionActivitySubcomponentFactoryProvider).put(ContentViewerActivity.class, (Provider) appComponentImpl.contentViewerActivitySubcomponentFactoryProvider).put(WarningActivity.class, (Provider) appComponentImpl.warningActivitySubcomponentFactoryProvider).put(HomeworkNotificationsActivity.class, (Provider) appComponentImpl.homeworkNotificationsActivitySubcomponentFactoryProvider).put(DownloadService.class, (Provider) appComponentImpl.downloadServiceSubcomponentFactoryProvider).put(ToolsService.class, (Provider) appComponentImpl.toolsServiceSubcomponentFactoryProvider).put(ClassworkService.class, (Provider) appComponentImpl.classworkServiceSubcomponentFactoryProvider).put(ToolsUpdateService.class, (Provider) appComponentImpl.toolsUpdateServiceSubcomponentFactoryProvider).put(ExtraListFragment.class, (Provider) contentActivitySubcomponentImpl.extraListFragmentSubcomponentFactoryProvider).put(TableOfContentsFragment.class, (Provider) contentActivitySubcomponentImpl.tableOfContentsFragmentSubcomponentFactoryProvider).put(LayersFragment.class, (Provider) contentActivitySubcomponentImpl.layersFragmentSubcomponentFactoryProvider).put(BookInfoFragment.class, (Provider) contentActivitySubcomponentImpl.bookInfoFragmentSubcomponentFactoryProvider).put(BookDownloadDialogFragment.class, (Provider) bookDownloadDialogFragmentSubcomponentFactoryProvider).put(LayerDownloadDialogFragment.class, (Provider) layerDownloadDialogFragmentSubcomponentFactoryProvider).put(ToolDownloadDialogFragment.class, (Provider) toolDownloadDialogFragmentSubcomponentFactoryProvider).put(UpdateBookDialogFragment.class, (Provider) updateBookDialogFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Produces a new DispatchingAndroidInjector over the table above; an object whose class has no
     * entry there cannot be injected through it.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second map passed is empty, so every lookup depends only on the class-keyed entries
      // from the first map.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Builds a new OpenPublicationUseCase on each call, from the logger, analytics and
     * event-logger bindings of the app scope.
     */
    private OpenPublicationUseCase openPublicationUseCase() {
      return new OpenPublicationUseCase(appComponentImpl.mozaBookLoggerProvider.get(), appComponentImpl.provideAnalyticsProvider.get(), appComponentImpl.eventLoggerProvider.get());
    }

    /**
     * Assigns all provider fields; the unchecked suppression covers the generic provider
     * assignments.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final TocModule tocModuleParam,
        final BookInfoFragment fragmentParam) {
      // Each anonymous provider returns a new factory on every get() call instead of caching one.
      // Each factory carries the app scope, the activity scope and this scope, so dialog
      // subcomponents can reach all three.
      this.bookDownloadDialogFragmentSubcomponentFactoryProvider = new Provider<DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent.Factory>() {
        @Override
        public DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent.Factory get() {
          // DFP_PBDDF3_BookDownloadDialogFragmentSubcomponentFactory is used under its own name;
          // its code does not appear here.
          return new DFP_PBDDF3_BookDownloadDialogFragmentSubcomponentFactory(appComponentImpl, contentActivitySubcomponentImpl, bookInfoFragmentSubcomponentImpl);
        }
      };
      this.layerDownloadDialogFragmentSubcomponentFactoryProvider = new Provider<DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent.Factory>() {
        @Override
        public DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent.Factory get() {
          return new DFP_PLDDF3_LayerDownloadDialogFragmentSubcomponentFactory(appComponentImpl, contentActivitySubcomponentImpl, bookInfoFragmentSubcomponentImpl);
        }
      };
      this.toolDownloadDialogFragmentSubcomponentFactoryProvider = new Provider<DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.Factory>() {
        @Override
        public DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.Factory get() {
          return new DFP_PTDDF3_ToolDownloadDialogFragmentSubcomponentFactory(appComponentImpl, contentActivitySubcomponentImpl, bookInfoFragmentSubcomponentImpl);
        }
      };
      this.updateBookDialogFragmentSubcomponentFactoryProvider = new Provider<DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.Factory>() {
        @Override
        public DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.Factory get() {
          return new DFP_PUBDF3_UpdateBookDialogFragmentSubcomponentFactory(appComponentImpl, contentActivitySubcomponentImpl, bookInfoFragmentSubcomponentImpl);
        }
      };
      // Combines the TocModule instance with the app context, the activity-scoped msCode provider,
      // the extras DAO, the file manager and the tools repository. The result is not wrapped in
      // DoubleCheck here, so this subcomponent does not cache the repository between get() calls.
      this.providesDownloadedDocumentRepositoryProvider = TocModule_ProvidesDownloadedDocumentRepositoryFactory.create(tocModuleParam, appComponentImpl.provideContextProvider, contentActivitySubcomponentImpl.provideMsCodeProvider, appComponentImpl.provideExtrasDaoProvider, appComponentImpl.fileManagerProvider, appComponentImpl.toolsRepositoryProvider);
    }

    /**
     * Entry point called by the Android injection machinery; it delegates to the private helper,
     * which returns the fragment so it can be chained, but that return value is dropped here.
     */
    @Override
    public void inject(BookInfoFragment fragment) {
      injectBookInfoFragment(fragment);
    }

    /**
     * The injector calls run in superclass-to-subclass order. Reordering them does not change
     * which values are assigned, but keeping the order makes it clear that each group matches one
     * level of the fragment's class hierarchy.
     */
    private BookInfoFragment injectBookInfoFragment(BookInfoFragment instance) {
      // The child injector comes from this fragment component itself, whereas the book-detail and
      // book-part components below borrow their parent activity's child injector.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // These three base-fragment fields are set the same way in every fragment component in this
      // graph, always from the application component, so every fragment shares the same analytics,
      // file manager and logger sources.
      BaseFragment_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      BaseFragment_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      // The book use case is requested from the content activity component, not the application
      // component; BookDetailPresenter below takes its copy from the application component
      // instead.
      BookInfoFragment_MembersInjector.injectGetBookUseCase(instance, contentActivitySubcomponentImpl.getBookUseCase());
      // Built by a local method on this component, so each injection may receive a freshly
      // assembled use case rather than a shared one.
      BookInfoFragment_MembersInjector.injectOpenPublicationUseCase(instance, openPublicationUseCase());
      BookInfoFragment_MembersInjector.injectLoginRepository(instance, appComponentImpl.loginRepositoryProvider.get());
      BookInfoFragment_MembersInjector.injectEventBus(instance, appComponentImpl.provideEventBusProvider.get());
      BookInfoFragment_MembersInjector.injectSchedulerProvider(instance, appComponentImpl.providesMbSchedulerProvider.get());
      BookInfoFragment_MembersInjector.injectLazyDownloadedBooksRepository(instance, DoubleCheck.lazy(providesDownloadedDocumentRepositoryProvider));
      // Event bus, schedulers, download manager and update-warning helper all come from the
      // application component, so this fragment shares them with every other screen.
      BookInfoFragment_MembersInjector.injectDownloadManager(instance, appComponentImpl.downloadManagerProvider.get());
      BookInfoFragment_MembersInjector.injectUpdateWarningHelper(instance, appComponentImpl.updateWarningHelperProvider.get());
      // Returning the instance only serves the call chain; the fragment passed in is changed in
      // place.
      return instance;
    }
  }

  /**
   * Keeps one Provider per binding; callers reach an instance through get(), and whether that
   * instance is shared or fresh depends only on how the field was assigned in initialize2.
   */
  private static final class AppComponentImpl implements AppComponent {

    /**
     * Wraps the exact ContextProvider passed to initialize. It is the root from which the Android
     * Context, and through it most other bindings here, are derived.
     */
    private Provider<ContextProvider> applicationProvider;

    private Provider<BooksRepository> booksRepositoryProvider;


    /**
     * Its factory takes no dependencies; the DoubleCheck wrapper only makes the DownloadManager a
     * single shared instance.
     */
    private Provider<DownloadManager> downloadManagerProvider;

    /**
     * Exposed as a plain StringPreferenceType, so any code that needs this particular preference
     * depends on this provider rather than building the preference itself.
     */
    private Provider<StringPreferenceType> emailActivationCheckTimePreferenceProvider;

    private Provider<GetBookUseCase> getBookUseCaseProvider;

    private Provider<BookletsService> bookletsServiceProvider;

    private Provider<BookService> bookServiceProvider;

    /**
     * This and the other subcomponent-factory providers have one entry per activity or service
     * type. They hand out factories rather than components, so a new component is only built when
     * one of those Android objects actually needs injecting.
     */
    private Provider<ActivityBuilder_BindAddInstituteActivity.AddInstitutionActivitySubcomponent.Factory> addInstitutionActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindFeedbackActivity.FeedbackActivitySubcomponent.Factory> feedbackActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindHomeworkExerciseActivity.HomeworkExerciseActivitySubcomponent.Factory> homeworkExerciseActivitySubcomponentFactoryProvider;

    private Provider<ServiceBuilder_BindDownloadService.DownloadServiceSubcomponent.Factory> downloadServiceSubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindAlertDialogActivity.AlertDialogActivitySubcomponent.Factory> alertDialogActivitySubcomponentFactoryProvider;

    /**
     * Each factory-provider field is non-final and is not set in the constructor body. It
     * stays null until assigned, and calling get() on it, or putting it into the map below,
     * fails with NullPointerException while it is still unassigned.
     */
    private Provider<ActivityBuilder_BindActivateActivity.ActivateActivitySubcomponent.Factory> activateActivitySubcomponentFactoryProvider;

    /**
     * One of the service entries. Its key in the map is ClassworkService.class rather than an
     * activity class, because the same dispatching injector serves both kinds.
     */
    private Provider<ServiceBuilder_BindClassworkService.ClassworkServiceSubcomponent.Factory> classworkServiceSubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindClassworkJoinActivity.ClassworkJoinActivitySubcomponent.Factory> classworkJoinActivitySubcomponentFactoryProvider;


    /**
     * Passed into more factories in initialize2 than any other field and never assigned there, so
     * it must already hold its provider before that method runs; each factory keeps the reference
     * it is handed.
     */
    private Provider<FileManager> fileManagerProvider;

    private Provider<ExtrasRepository> extrasRepositoryProvider;

    private Provider<ExtraManager> extraManagerProvider;

    private Provider<DownloadedBooksDao> downloadedBooksDaoProvider;

    private Provider<DownloadedBooksRepository> downloadedBooksRepositoryProvider;

    private Provider<ApiHelper> apiHelperProvider;


    /**
     * Memoized, so ApiConfig is built once from the combined server preferences, and the web API,
     * the request path and LogService all share that single instance.
     */
    private Provider<ApiConfig> apiConfigProvider;

    private Provider<ActiveLayersDataSource> activeLayersDataSourceProvider;

    /**
     * Assigned as a DoubleCheck provider, so one ActiveLayersDao exists per component;
     * activeLayersDataSourceProvider below is unscoped and wraps that same DAO in a new data
     * source on each get().
     */
    private Provider<ActiveLayersDao> activeLayersDaoProvider;

    private Provider<ActivityBuilder_BindChangePasswordActivity.ChangePasswordActivitySubcomponent.Factory> changePasswordActivitySubcomponentFactoryProvider;

    private Provider<ClassworkServerPreferences> classworkServerPreferencesProvider;

    private Provider<ExtraFileDownloader> extraFileDownloaderProvider;


    /**
     * Memoized over booksRepositoryProvider, which is memoized too, so the single
     * BidGroupsProvider always works with the single BooksRepository.
     */
    private Provider<BidGroupsProvider> bidGroupsProvider;

    private Provider<ActivityBuilder_BindDeviceLicenceActivity.DeviceLicenceActivitySubcomponent.Factory> deviceLicenceActivitySubcomponentFactoryProvider;


    /**
     * A single DeviceHelper built from the application Context; the user-agent provider, the web
     * API and the logger all receive this same provider.
     */
    private Provider<DeviceHelper> deviceHelperProvider;

    private Provider<ExtraPlayerFactory> extraPlayerFactoryProvider;

    private Provider<BookletsRepository> bookletsRepositoryProvider;

    private Provider<DemoQrCodesRepository> demoQrCodesRepositoryProvider;


    /**
     * Unscoped: the memoized EventLogger takes one writer when it is first built, while any other
     * consumer of this field gets its own writer.
     */
    private Provider<EventLogWriter> eventLogWriterProvider;


    /**
     * Memoized FileZipper with no dependencies, so its first get() needs nothing else from the
     * graph to be ready.
     */
    private Provider<FileZipper> fileZipperProvider;

    private Provider<EventLogger> eventLoggerProvider;

    private Provider<GetBookLicensesUseCase> getBookLicensesUseCaseProvider;


    /**
     * Not memoized: every get() builds a new EventLogParser. Its entry parser and data parser
     * providers are not memoized either, so each parser gets its own pair.
     */
    private Provider<EventLogParser> eventLogParserProvider;

    private Provider<HomeworkService> homeworkServiceProvider;

    private Provider<FileDownloader> fileDownloaderProvider;


    /**
     * Memoized, so the ClassworkHelper built on first get() keeps the ClassworkServerPreferences
     * it received then, even though that binding itself is unscoped.
     */
    private Provider<ClassworkHelper> classworkHelperProvider;

    private Provider<DeleteExpiredExtrasUseCase> deleteExpiredExtrasUseCaseProvider;

    private Provider<HomeworkRepository> homeworkRepositoryProvider;

    private Provider<HomeworkNotificationsDao> homeworkNotificationsDaoProvider;

    private Provider<ActivityBuilder_BindHomeworkNotificationsActivity.HomeworkNotificationsActivitySubcomponent.Factory> homeworkNotificationsActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindDownloadedExtrasActivity.DownloadedExtrasActivitySubcomponent.Factory> downloadedExtrasActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindBookletActivity.BookletActivitySubcomponent.Factory> bookletActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindBookletInfoActivity.BookletInfoActivitySubcomponent.Factory> bookletInfoActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindDocumentSelectorActivity.DocumentSelectorActivitySubcomponent.Factory> documentSelectorActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindContentViewerActivity.ContentViewerActivitySubcomponent.Factory> contentViewerActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindContentActivity.ContentActivitySubcomponent.Factory> contentActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindHomeworkActivity.HomeworkActivitySubcomponent.Factory> homeworkActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindGalleryPagerActivity.GalleryPagerActivitySubcomponent.Factory> galleryPagerActivitySubcomponentFactoryProvider;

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

    /**
     * Only appModule, dataModule, classworkPreferencesModule and userPreferencesModule are
     * read by the methods below. They are passed as the first argument to the static provide
     * helpers, which call the module's provider method on that instance.
     */
    private final AppModule appModule;

    /**
     * A self-reference under the same name the child classes use, so the parent can pass itself to
     * builders exactly as children pass it along.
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
     * Also read by every activity subcomponent for the analytics field, so all screens and the
     * ContextProvider draw analytics from this one provider.
     */
    private Provider<MbAnalytics> provideAnalyticsProvider;

    /**
     * This is one of several Provider<String> fields, along with application version, user agent,
     * session id and device id. The values are told apart only by field, and a mix-up in wiring
     * would still compile.
     */
    private Provider<String> providePackageNameProvider;

    private Provider<PackageManager> providePackageManagerProvider;


    /**
     * Root of most Android-facing bindings: the database, notifications, Firebase, WorkManager,
     * connectivity and user preferences all take this provider.
     */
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


    /**
     * Login name and login token both have the StringPreferenceType type, so the graph tells them
     * apart by their separate CurrentUserPreferencesModule provider methods and separate fields
     * rather than by type alone.
     */
    private Provider<StringPreferenceType> loginNamePreferenceProvider;

    private Provider<AuthTokenLocalDataSource> tokenDataSourceProvider;


    /**
     * Holds a DelegateFactory rather than the real factory, because the repository depends on
     * itself through the logger. The real memoized factory is plugged into this placeholder near
     * the end of initialize.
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

    private Provider<ActivityBuilder_BindAudioPlayerActivity.AudioPlayerActivitySubcomponent.Factory> audioPlayerActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindVideoPlayerActivity.VideoPlayerActivitySubcomponent.Factory> videoPlayerActivitySubcomponentFactoryProvider;

    /**
     * Although the field sits under the ClassworkLog builder module, the map registers it
     * under LogsActivity.class. Renaming one side without the other would leave that activity
     * without a factory.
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


    /**
     * Unscoped: each get() creates a new LogService. All of them share the memoized HTTP client,
     * request builder, ApiConfig, Moshi and web API.
     */
    private Provider<LogService> logServiceProvider;

    private Provider<EventLogDataParser> provideDataParserProvider;


    /**
     * Also a DelegateFactory placeholder. The logger needs the login repository and the HTTP
     * client needs the logger, so this provider must exist, still empty, before either of those
     * factories is created.
     */
    private Provider<MozaBookLogger> mozaBookLoggerProvider;

    private Provider<Interceptor> progressInterceptorProvider;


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


    /**
     * Built from the PreferencesModule shared preferences, the same store that backs the PHP
     * session, login name and login token preferences.
     */
    private Provider<LocalLoginDataSource> localLoginDataSourceProvider;

    private Provider<StringPreferenceType> provideAppUuidPreferenceProvider;


    /**
     * Unscoped over the shared database provider, so each get() yields a new LastRequestsDao over
     * the same database; the licenses, local books and local booklets bindings all capture this
     * provider.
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

    /**
     * In the shown code this is read only by injectContextProvider.
     */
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

    private Provider<StringPreferenceType> provideQrListMd5PreferenceProvider;

    private Provider<StringPreferenceType> provideDisabledWebDomainsPreferenceProvider;

    /**
     * The homework notification deletion use case is provided directly, so its consumers need not
     * build it from the notification and worker bindings above.
     */
    private Provider<DeleteHomeworkNotificationsUseCase> provideDeleteHomeworkNotificationUseCaseProvider;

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
      // Builds a new immutable map on every call with 46 entries, 42 activities followed by
      // 4 services, which matches the size hint. Guava rejects a duplicate key or a null
      // provider when building the map, so registering one class twice, or calling this
      // before a provider field is set, throws instead of silently overwriting. The raw Map
      // cast only changes the generic view of the provider values and performs no check at
      // runtime. Adding a class here means adding its factory provider as well, and the size
      // hint is only a capacity estimate.
      return (Map) ImmutableMap.builderWithExpectedSize(46)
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
          .put(AudioPlayerActivity.class, audioPlayerActivitySubcomponentFactoryProvider)
          .put(VideoPlayerActivity.class, videoPlayerActivitySubcomponentFactoryProvider)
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
     * preference, version info, QR code list downloader, QR code list md5 preference.
     */
    private InitAppUseCase initAppUseCase() {
      return AppModule_ProvideInitStateUseCaseFactory.provideInitStateUseCase(appModule, mozaWebApiProvider.get(),
          provideServerPreferencesProvider.get(), loginRepositoryProvider.get(),
          provideLastAppVersionCodeProvider.get(), provideAppVersionCheckTimePrefProvider.get(),
          provideVersionInfoProvider.get(), QrCodeLinkListDownloader_Factory.newInstance(provideOkHttpClientProvider.get(), fileManagerProvider.get()),
          provideQrListMd5PreferenceProvider.get());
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

    /**
     * Built on every call from the four classwork helpers above; the port and protocol version
     * preferences come from their providers, over the same user SharedPreferences.
     */
    private ClassworkServerPreferences classworkServerPreferences() {
      return new ClassworkServerPreferences(namedBooleanPreference(), namedIntPreference(), namedStringPreference(), namedStringPreference2(), provideClassworkPortPreferenceProvider.get(), provideClassworkVersionPreferenceProvider.get());
    }

    private HomeworkRepository homeworkRepository() {
      return new HomeworkRepository(homeworkServiceProvider.get());
    }

    private CreateHomeworkNotificationUseCase createHomeworkNotificationUseCase() {
      return DomainModule_ProvideCreateHomeworkNotificationUseCaseFactory.provideCreateHomeworkNotificationUseCase(domainModule, provideContextProvider.get(), provideWorkManagerProvider.get(), homeworkRepository(), homeworkNotificationsDaoProvider.get());
    }

    private DeleteHomeworkNotificationsUseCase deleteHomeworkNotificationsUseCase() {
      return DomainModule_ProvideDeleteHomeworkNotificationUseCaseFactory.provideDeleteHomeworkNotificationUseCase(domainModule, provideWorkManagerProvider.get(), homeworkNotificationsDaoProvider.get());
    }

    /**
     * The "user_preferences" file passed in is the current user's, from namedSharedPreferences().
     */
    private DeleteUserDataUseCase deleteUserDataUseCase() {
      return DomainModule_ProvideDeleteDataAndLogoutUseCaseFactory.provideDeleteDataAndLogoutUseCase(domainModule, loginRepositoryProvider.get(), userRepositoryProvider.get(), licensesRepositoryProvider.get(), provideBookmarksDaoProvider.get(), activeLayersDaoProvider.get(), namedSharedPreferences(), fileManagerProvider.get());
    }

    private GetBookUseCase getBookUseCase() {
      return new GetBookUseCase(booksRepositoryProvider.get(), downloadedBooksRepositoryProvider.get(), getBookLicensesUseCase(), new MbBookWithDownloadAndLicenseDataMapper());
    }

    private LastRequestsDao lastRequestsDao() {
      return new LastRequestsDao(provideMozaBookDatabaseProvider.get());
    }

    /**
     * The "homework_notification_settings" flag, read from the default SharedPreferences at the
     * moment of the call.
     */
    private boolean namedBoolean() {
      return PreferencesModule_ProvideHomeworkNotificationPreferenceFactory.provideHomeworkNotificationPreference(preferencesModule, provideSharedPreferencesProvider.get());
    }

    /**
     * The "user-agent" string.
     */
    private String namedString() {
      return NetworkModule_ProvideUserAgentFactory.provideUserAgent(networkModule, provideApplicationVersionProvider.get(), deviceHelperProvider.get());
    }

    /**
     * "selected_hamburger_menu_item_id".
     */
    private IntPreferenceType namedIntPreferenceType() {
      return UserPreferencesModule_ProvideSelectedHamburgerMenuIdPreferenceFactory.provideSelectedHamburgerMenuIdPreference(userPreferencesModule, namedSharedPreferences());
    }

    /**
     * "pencil_thick_preference".
     */
    private IntPreferenceType namedIntPreferenceType2() {
      return UserPreferencesModule_ProvidePencilThickPreferenceFactory.providePencilThickPreference(userPreferencesModule, namedSharedPreferences());
    }

    /**
     * "pencil_color_preference".
     */
    private IntPreferenceType namedIntPreferenceType3() {
      return UserPreferencesModule_ProvidePencilColorPreferenceFactory.providePencilColorPreference(userPreferencesModule, namedSharedPreferences());
    }

    /**
     * "highlight_thick_preference".
     */
    private IntPreferenceType namedIntPreferenceType4() {
      return UserPreferencesModule_ProvideHighlightThickPreferenceFactory.provideHighlightThickPreference(userPreferencesModule, namedSharedPreferences());
    }

    /**
     * "highlight_color_preference".
     */
    private IntPreferenceType namedIntPreferenceType5() {
      return UserPreferencesModule_ProvideHighlightColorPreferenceFactory.provideHighlightColorPreference(userPreferencesModule, namedSharedPreferences());
    }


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
      this.audioPlayerActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindAudioPlayerActivity.AudioPlayerActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindAudioPlayerActivity.AudioPlayerActivitySubcomponent.Factory get() {
          return new AudioPlayerActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.videoPlayerActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindVideoPlayerActivity.VideoPlayerActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindVideoPlayerActivity.VideoPlayerActivitySubcomponent.Factory get() {
          return new VideoPlayerActivitySubcomponentFactory(appComponentImpl);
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
      this.provideQrListMd5PreferenceProvider = DoubleCheck.provider(PreferencesModule_ProvideQrListMd5PreferenceFactory.create(preferencesModuleParam, provideMozaBookPreferencesProvider));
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

    @Override
    public void inject(ContextProvider contextProvider) {
      injectContextProvider(contextProvider);
    }

    @Override
    public AccountComponent.Builder accountComponent() {
      // Each call returns a new builder that holds this parent, so an account component built from
      // it reads the same application providers.
      return new AccountComponentBuilder(appComponentImpl);
    }

    @Override
    public LoginRepository loginRepository() {
      // Calls get() every time, so whether callers share one repository depends on how this
      // provider was created, not on this method.
      return loginRepositoryProvider.get();
    }

    /**
     * Resolves every dependency at the moment of injection, in the order listed; each get() runs
     * once per slot, so the release and debug trees are two separate get() calls on the same
     * provider.
     */
    private ContextProvider injectContextProvider(ContextProvider instance) {
      ContextProvider_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      ContextProvider_MembersInjector.injectUploadLogWorkerFactory(instance, provideWorkerFactoryProvider.get());
      ContextProvider_MembersInjector.injectExtrasWorkerFactory(instance, provideExtrasWorkerProvider.get());
      ContextProvider_MembersInjector.injectHomeworkNotificationWorkerFactory(instance, provideNotificationsWorkerProvider.get());
      ContextProvider_MembersInjector.injectReleaseTree(instance, provideTimberTreeProvider.get());
      ContextProvider_MembersInjector.injectDebugTree(instance, provideTimberTreeProvider.get());
      ContextProvider_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      return instance;
    }
  }

  /**
   * Builds the book-info fragment component. It captures the content activity's component so that
   * the child can reach dependencies scoped to that activity, not just application-wide ones.
   */
  private static final class BookInfoFragmentSubcomponentFactory implements ContentFragmentsProvider_ProvideBookInfoFragment.BookInfoFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    private BookInfoFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
    }

    @Override
    public ContentFragmentsProvider_ProvideBookInfoFragment.BookInfoFragmentSubcomponent create(BookInfoFragment fragment) {
      // Fails with a NullPointerException before any component exists, so a null fragment can
      // never end up inside a half-built graph.
      Preconditions.checkNotNull(fragment);
      // A new TocModule is created for each fragment, so module state is never shared between two
      // book-info fragments, even within the same activity.
      return new BookInfoFragmentSubcomponentImpl(appComponentImpl, contentActivitySubcomponentImpl, new TocModule(), fragment);
    }
  }

  /**
   * Factory for the book-detail fragment component. It binds that component to the
   * document-selector activity component, which supplies the child injector.
   */
  private static final class BookDetailFragmentSubcomponentFactory implements DocumentFragmentProvider_ProvideDocumentDetailFragment.BookDetailFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DocumentSelectorActivitySubcomponentImpl documentSelectorActivitySubcomponentImpl;

    private BookDetailFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        DocumentSelectorActivitySubcomponentImpl documentSelectorActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.documentSelectorActivitySubcomponentImpl = documentSelectorActivitySubcomponentImpl;
    }

    @Override
    public DocumentFragmentProvider_ProvideDocumentDetailFragment.BookDetailFragmentSubcomponent create(BookDetailFragment fragment) {
      // Same fail-fast null check as the other factories: a null fragment throws here instead of
      // producing a component that holds null.
      Preconditions.checkNotNull(fragment);
      // No module instance is passed, unlike the book-info factory; this component needs nothing
      // beyond its two parents and the fragment.
      return new BookDetailFragmentSubcomponentImpl(appComponentImpl, documentSelectorActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Component for one BookDetailFragment. Besides the shared base-fragment fields, its only
   * fragment-specific field is a presenter that it builds on demand.
   */
  private static final class BookDetailFragmentSubcomponentImpl implements DocumentFragmentProvider_ProvideDocumentDetailFragment.BookDetailFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final DocumentSelectorActivitySubcomponentImpl documentSelectorActivitySubcomponentImpl;

    private final BookDetailFragmentSubcomponentImpl bookDetailFragmentSubcomponentImpl = this;

    private BookDetailFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        DocumentSelectorActivitySubcomponentImpl documentSelectorActivitySubcomponentImpl,
        BookDetailFragment bookDetailFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.documentSelectorActivitySubcomponentImpl = documentSelectorActivitySubcomponentImpl;

    }

    @Override
    public void inject(BookDetailFragment fragment) {
      injectBookDetailFragment(fragment);
    }

    /**
     * Only one field belongs to the concrete fragment; everything else is inherited base-fragment
     * wiring shared with the other components here.
     */
    private BookDetailFragment injectBookDetailFragment(BookDetailFragment instance) {
      // The child injector is borrowed from the document-selector activity component, so any
      // fragments nested inside this one resolve against that activity's graph.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, documentSelectorActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      BaseFragment_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      // A new presenter is built each time the fragment is injected, so a recreated fragment never
      // keeps presenter state from an earlier instance.
      BookDetailFragment_MembersInjector.injectPresenter(instance, bookDetailPresenter());
      return instance;
    }

    /**
     * Builds the presenter from five application-level dependencies. The argument order must match
     * the presenter's constructor, since swapping two arguments of the same type would compile but
     * misroute them.
     */
    private BookDetailPresenter bookDetailPresenter() {
      // getBookUseCase() is called as a method on the application component rather than through a
      // provider field, and the remaining four values are pulled from providers at the moment the
      // presenter is built.
      return new BookDetailPresenter(appComponentImpl.getBookUseCase(), appComponentImpl.downloadManagerProvider.get(), appComponentImpl.provideServerPreferencesProvider.get(), appComponentImpl.provideEventBusProvider.get(), appComponentImpl.providesMbSchedulerProvider.get());
    }
  }

  /**
   * Factory for BookPartFragment when it is hosted by the PDF book activity. The same fragment
   * type also has a second factory below for a different host, and which one runs decides which
   * parent graph the fragment sees.
   */
  private static final class BPFP_PBPF_BookPartFragmentSubcomponentFactory implements BookPartFragmentProvider_ProvideBookPartFragment.BookPartFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    /**
     * The parent activity component that supplies this fragment's child injector.
     */
    private final PdfBookActivitySubcomponentImpl pdfBookActivitySubcomponentImpl;

    private BPFP_PBPF_BookPartFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        PdfBookActivitySubcomponentImpl pdfBookActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.pdfBookActivitySubcomponentImpl = pdfBookActivitySubcomponentImpl;
    }

    @Override
    public BookPartFragmentProvider_ProvideBookPartFragment.BookPartFragmentSubcomponent create(BookPartFragment fragment) {
      // Rejects a null fragment with a NullPointerException before the component is built.
      Preconditions.checkNotNull(fragment);
      // The fragment is passed on but never stored, since the component only needs it as the
      // target of inject().
      return new BPFP_PBPF_BookPartFragmentSubcomponentImpl(appComponentImpl, pdfBookActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Component for BookPartFragment under the PDF book activity. It fills only the inherited
   * fields, so this fragment declares no injected fields of its own.
   */
  private static final class BPFP_PBPF_BookPartFragmentSubcomponentImpl implements BookPartFragmentProvider_ProvideBookPartFragment.BookPartFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PdfBookActivitySubcomponentImpl pdfBookActivitySubcomponentImpl;

    private final BPFP_PBPF_BookPartFragmentSubcomponentImpl bPFP_PBPF_BookPartFragmentSubcomponentImpl = this;

    private BPFP_PBPF_BookPartFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PdfBookActivitySubcomponentImpl pdfBookActivitySubcomponentImpl,
        BookPartFragment bookPartFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.pdfBookActivitySubcomponentImpl = pdfBookActivitySubcomponentImpl;

    }

    @Override
    public void inject(BookPartFragment fragment) {
      injectBookPartFragment(fragment);
    }

    /**
     * Apart from the source of the child injector, this body is the same as the content-viewer
     * variant, so a field added to BookPartFragment has to be injected in both places.
     */
    private BookPartFragment injectBookPartFragment(BookPartFragment instance) {
      // The child injector comes from the PDF book activity component, which keeps fragments
      // nested inside this one in that activity's graph.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, pdfBookActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      BaseFragment_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Second factory for BookPartFragment, used when the fragment lives inside the content-viewer
   * activity. It has the same contract as the PDF variant but a different parent component.
   */
  private static final class BPFP_PBPF2_BookPartFragmentSubcomponentFactory implements BookPartFragmentProvider_ProvideBookPartFragment.BookPartFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    /**
     * This parent is the only difference from the PDF variant; it decides which activity graph the
     * fragment's child injector resolves against.
     */
    private final ContentViewerActivitySubcomponentImpl contentViewerActivitySubcomponentImpl;

    private BPFP_PBPF2_BookPartFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        ContentViewerActivitySubcomponentImpl contentViewerActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.contentViewerActivitySubcomponentImpl = contentViewerActivitySubcomponentImpl;
    }

    @Override
    public BookPartFragmentProvider_ProvideBookPartFragment.BookPartFragmentSubcomponent create(BookPartFragment fragment) {
      // Same null check as the other factories: a missing fragment throws before a component is
      // created.
      Preconditions.checkNotNull(fragment);
      return new BPFP_PBPF2_BookPartFragmentSubcomponentImpl(appComponentImpl, contentViewerActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Component for BookPartFragment under the content-viewer activity. It fills the same inherited
   * fields as the PDF variant.
   */
  private static final class BPFP_PBPF2_BookPartFragmentSubcomponentImpl implements BookPartFragmentProvider_ProvideBookPartFragment.BookPartFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ContentViewerActivitySubcomponentImpl contentViewerActivitySubcomponentImpl;

    private final BPFP_PBPF2_BookPartFragmentSubcomponentImpl bPFP_PBPF2_BookPartFragmentSubcomponentImpl = this;

    private BPFP_PBPF2_BookPartFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ContentViewerActivitySubcomponentImpl contentViewerActivitySubcomponentImpl,
        BookPartFragment bookPartFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.contentViewerActivitySubcomponentImpl = contentViewerActivitySubcomponentImpl;

    }

    @Override
    public void inject(BookPartFragment fragment) {
      injectBookPartFragment(fragment);
    }

    /**
     * Sets the same four inherited fields as the PDF variant, with no fields specific to
     * BookPartFragment.
     */
    private BookPartFragment injectBookPartFragment(BookPartFragment instance) {
      // The child injector is taken from the content-viewer activity component, so the same
      // fragment class ends up in a different graph depending on the activity that hosts it.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, contentViewerActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
      BaseFragment_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      // Returned only for chaining; inject() ignores it, because the fragment has already been
      // changed in place.
      return instance;
    }
  }

  /**
   * Holds nothing but the parent reference, so one factory can build any number of alert-dialog
   * subcomponents, each wired to the same application providers.
   */
  private static final class AlertDialogActivitySubcomponentFactory implements ActivityBuilder_BindAlertDialogActivity.AlertDialogActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AlertDialogActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindAlertDialogActivity.AlertDialogActivitySubcomponent create(AlertDialogActivity activity) {
      // Dagger's checkNotNull throws NullPointerException for a null activity, so no subcomponent
      // is ever created without one.
      Preconditions.checkNotNull(activity);
      return new AlertDialogActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Per-activity graph for AlertDialogActivity: everything it builds is created anew on each
   * injection, and everything shared comes from appComponentImpl.
   */
  private static final class AlertDialogActivitySubcomponentImpl implements ActivityBuilder_BindAlertDialogActivity.AlertDialogActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AlertDialogActivitySubcomponentImpl alertDialogActivitySubcomponentImpl = this;

    /**
     * The activity argument is accepted but not stored; only the parent component is kept.
     */
    private AlertDialogActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AlertDialogActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Combines two repositories, a license use case from the parent and a new mapper; every call
     * yields a new use case with a new mapper.
     */
    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), appComponentImpl.getBookLicensesUseCase(), new MbBookWithDownloadAndLicenseDataMapper());
    }

    /**
     * Each call builds a new GetAllBookUseCase underneath, so no book use case is shared between
     * callers.
     */
    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    /**
     * Tops the book chain: GetAllBookUseCase feeds GetDownloadedBooksUseCase, which this wraps
     * together with the parent's logger.
     */
    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
    }

    /**
     * Builds via the constructor first, then fills the api field in injectAutoLoginUseCase; the
     * licenses repository is wrapped with DoubleCheck.lazy, so it is not created until the use
     * case first asks for it, and then that Lazy keeps the same instance.
     */
    private AutoLoginUseCase autoLoginUseCase() {
      return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(), logDownloadedBooksUseCase()));
    }

    /**
     * A new data source per call, combining the shared web API with the shared PHP session store.
     */
    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
    }

    /**
     * Fills every base-activity field from the parent; the classwork helper, classwork server
     * preferences and licenses repository arrive as Lazy wrappers, so reading them is deferred
     * until the activity first calls get() on them.
     */
    private AlertDialogActivity injectAlertDialogActivity(AlertDialogActivity instance) {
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
      // The scheduler provider is constructed here for each activity rather than taken from the
      // parent, so two activities never share this object.
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, new MbSchedulerProvider());
      BaseActivity_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      BaseActivity_MembersInjector.injectEventLogger(instance, appComponentImpl.eventLoggerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectExtrasDao(instance, appComponentImpl.provideExtrasDaoProvider.get());
      BaseActivity_MembersInjector.injectMbSessionId(instance, appComponentImpl.provideMbSessionIdProvider.get());
      BaseActivity_MembersInjector.injectExtraPlayerFactory(instance, appComponentImpl.extraPlayerFactoryProvider.get());
      // Each injection builds a full new chain, auto-login down through the downloaded-books
      // logging to GetAllBookUseCase.
      BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
      BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSource());
      return instance;
    }

    /**
     * The api is set as a field after construction, so until this runs a newly made
     * AutoLoginUseCase has no api; autoLoginUseCase() always calls this before returning.
     */
    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    @Override
    public void inject(AlertDialogActivity activity) {
      injectAlertDialogActivity(activity);
    }
  }

  /**
   * Same shape as the alert-dialog factory: keeps only the parent and builds one subcomponent per
   * create call.
   */
  private static final class AddInstitutionActivitySubcomponentFactory implements ActivityBuilder_BindAddInstituteActivity.AddInstitutionActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AddInstitutionActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindAddInstituteActivity.AddInstitutionActivitySubcomponent create(AddInstitutionActivity activity) {
      // Throws NullPointerException for a null activity before any subcomponent is made.
      Preconditions.checkNotNull(activity);
      return new AddInstitutionActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Repeats the alert-dialog wiring and adds a presenter for AddInstitutionActivity; the book,
   * auto-login and session helpers below behave exactly as in the alert-dialog subcomponent.
   */
  private static final class AddInstitutionActivitySubcomponentImpl implements ActivityBuilder_BindAddInstituteActivity.AddInstitutionActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AddInstitutionActivitySubcomponentImpl addInstitutionActivitySubcomponentImpl = this;

    /**
     * The activity is not stored; only the parent component is kept.
     */
    private AddInstitutionActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AddInstitutionActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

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
     * Constructor injection followed by field injection of the api, with a lazily created licenses
     * repository, giving each activity its own use case.
     */
    private AutoLoginUseCase autoLoginUseCase() {
      return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(), logDownloadedBooksUseCase()));
    }

    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
    }

    /**
     * A new presenter per injection, built from the region and region-admin repositories and the
     * parent's scheduler provider, not the per-activity MbSchedulerProvider set on the base
     * fields.
     */
    private AddInstitutionPresenter addInstitutionPresenter() {
      return new AddInstitutionPresenter(appComponentImpl.regionRepositoryProvider.get(), appComponentImpl.regionAdminRepositoryProvider.get(), appComponentImpl.providesMbSchedulerProvider.get());
    }

    /**
     * Base-activity fields go first, then the screen-specific presenter, so by the time the
     * presenter is set every inherited dependency is already in place.
     */
    private AddInstitutionActivity injectAddInstitutionActivity(AddInstitutionActivity instance) {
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
      // The only field beyond the base-activity set; it is filled last.
      AddInstitutionActivity_MembersInjector.injectPresenter(instance, addInstitutionPresenter());
      return instance;
    }

    /**
     * Sets the api field that the AutoLoginUseCase constructor does not take.
     */
    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    @Override
    public void inject(AddInstitutionActivity activity) {
      injectAddInstitutionActivity(activity);
    }
  }

  /**
   * Keeps only the parent; each create call yields a new ActivateActivity subcomponent.
   */
  private static final class ActivateActivitySubcomponentFactory implements ActivityBuilder_BindActivateActivity.ActivateActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ActivateActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindActivateActivity.ActivateActivitySubcomponent create(ActivateActivity activity) {
      // A null activity throws NullPointerException here, and nothing is built.
      Preconditions.checkNotNull(activity);
      return new ActivateActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Per-activity graph for ActivateActivity: the shared base wiring plus an activation presenter
   * backed by its own ActivationUseCase.
   */
  private static final class ActivateActivitySubcomponentImpl implements ActivityBuilder_BindActivateActivity.ActivateActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivateActivitySubcomponentImpl activateActivitySubcomponentImpl = this;

    /**
     * As in the other subcomponents, the activity is accepted and discarded.
     */
    private ActivateActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ActivateActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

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
     * Repeats the auto-login chain; every injection gets a separate use case and downloaded-books
     * logger chain.
     */
    private AutoLoginUseCase autoLoginUseCase() {
      return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(), logDownloadedBooksUseCase()));
    }

    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
    }

    /**
     * Here the licenses repository is fetched right away with get(), unlike the Lazy wrappers used
     * for the base-activity field and auto-login.
     */
    private ActivationUseCase activationUseCase() {
      return new ActivationUseCase(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.licensesRepositoryProvider.get());
    }

    /**
     * The activation use case is built first as a constructor argument, then combined with shared
     * scheduler, API helper, server preferences and login repository.
     */
    private ActivatePresenter activatePresenter() {
      return new ActivatePresenter(activationUseCase(), appComponentImpl.providesMbSchedulerProvider.get(), appComponentImpl.apiHelperProvider.get(), appComponentImpl.provideServerPreferencesProvider.get(), appComponentImpl.loginRepositoryProvider.get());
    }

    /**
     * Same fixed base-activity order as the other screens, with the activation presenter set last.
     */
    private ActivateActivity injectActivateActivity(ActivateActivity instance) {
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
      // Runs after all base fields, so the presenter's dependencies and the activity's inherited
      // ones all come from one parent.
      ActivateActivity_MembersInjector.injectPresenter(instance, activatePresenter());
      return instance;
    }

    /**
     * Fills the api field that construction leaves unset.
     */
    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    @Override
    public void inject(ActivateActivity activity) {
      injectActivateActivity(activity);
    }
  }

  /**
   * Holds no state of its own beyond the parent reference, so every graph it builds is recomputed
   * per call rather than cached here.
   */
  private static final class AccountComponentImpl implements AccountComponent {
    private final AppComponentImpl appComponentImpl;

    private final AccountComponentImpl accountComponentImpl = this;

    private AccountComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(AccountActivity accountActivity) {
      injectAccountActivity(accountActivity);
    }

    /**
     * AutoLoginUseCase gets its API through field injection after the constructor runs, so the
     * instance must pass through here before it is handed out.
     */
    private AutoLoginUseCase injectAutoLoginUseCase(AutoLoginUseCase instance) {
      AutoLoginUseCase_MembersInjector.injectApi(instance, appComponentImpl.mozaWebApiProvider.get());
      return instance;
    }

    /**
     * Start of a construction chain: logDownloadedBooksUseCase builds getDownloadedBooksUseCase,
     * which builds getAllBookUseCase, which builds this. So one auto-login creates a new instance
     * at every level.
     */
    private GetBookLicensesUseCase getBookLicensesUseCase() {
      return new GetBookLicensesUseCase(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.licensesRepositoryProvider.get());
    }

    /**
     * The mapper is constructed directly with no arguments instead of being taken from a provider,
     * so each GetAllBookUseCase gets its own mapper.
     */
    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(appComponentImpl.booksRepositoryProvider.get(), appComponentImpl.downloadedBooksRepositoryProvider.get(), getBookLicensesUseCase(), new MbBookWithDownloadAndLicenseDataMapper());
    }

    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(getDownloadedBooksUseCase(), appComponentImpl.mozaBookLoggerProvider.get());
    }

    private AutoLoginUseCase autoLoginUseCase() {
      // DoubleCheck.lazy wraps the licenses provider so it is first consulted on the Lazy's first
      // get(), and that Lazy returns the same value on later gets.
      return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(), logDownloadedBooksUseCase()));
    }

    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(), appComponentImpl.phpSessionDataSourceProvider.get());
    }

    private LogoutUseCase logoutUseCase() {
      // Called three times while one activity is injected: by navigationPresenter, by
      // accountPresenter and directly for the activity. That yields three separate LogoutUseCase
      // objects, each with its own lazy wrappers.
      return new LogoutUseCase(appComponentImpl.loginRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), appComponentImpl.bookletsRepositoryProvider.get(), DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider), appComponentImpl.searchManagerProvider.get(), appComponentImpl.deleteHomeworkNotificationsUseCase(), appComponentImpl.mozaWebApiProvider.get(), DoubleCheck.lazy(appComponentImpl.classworkHelperProvider), appComponentImpl.provideEventBusProvider.get(), appComponentImpl.mozaBookLoggerProvider.get(), appComponentImpl.eventLoggerProvider.get(), appComponentImpl.providesMbSchedulerProvider.get());
    }

    private NavigationPresenter navigationPresenter() {
      // The nav presenter receives its own LogoutUseCase built on demand, not the one later
      // injected into the activity.
      return new NavigationPresenter(appComponentImpl.apiHelperProvider.get(), appComponentImpl.loginRepositoryProvider.get(), logoutUseCase(), appComponentImpl.provideServerPreferencesProvider.get(), appComponentImpl.namedIntPreferenceType());
    }

    private AccountPresenter accountPresenter() {
      return new AccountPresenter(logoutUseCase(), appComponentImpl.deleteUserDataUseCase(), appComponentImpl.providesMbSchedulerProvider.get());
    }

    private UserService userService() {
      // A new UserService is built for each registrationRepository() call, from the parent's
      // shared HTTP client, request builder, API config and Moshi.
      return new UserService(appComponentImpl.provideOkHttpClientProvider.get(), appComponentImpl.mozaBookRequestBuilderProvider.get(), appComponentImpl.apiConfigProvider.get(), appComponentImpl.provideMoshiProvider.get());
    }

    private RegistrationRepository registrationRepository() {
      return new RegistrationRepository(userService());
    }

    /**
     * Fields are set in class-hierarchy order: BaseActivity members first, then
     * BaseNavigationActivity, then AccountActivity. Each setter is independent, so the order does
     * not pass values between steps.
     */
    private AccountActivity injectAccountActivity(AccountActivity instance) {
      // Both classwork dependencies are passed as Lazy, so the activity can be injected without
      // creating them.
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
      // The scheduler provider is constructed inline, so this activity gets its own instance
      // rather than the parent's providesMbSchedulerProvider used by the presenters.
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, new MbSchedulerProvider());
      BaseActivity_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
      BaseActivity_MembersInjector.injectEventLogger(instance, appComponentImpl.eventLoggerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectExtrasDao(instance, appComponentImpl.provideExtrasDaoProvider.get());
      BaseActivity_MembersInjector.injectMbSessionId(instance, appComponentImpl.provideMbSessionIdProvider.get());
      BaseActivity_MembersInjector.injectExtraPlayerFactory(instance, appComponentImpl.extraPlayerFactoryProvider.get());
      // Builds the full auto-login graph, including the downloaded-books logging chain, at
      // injection time.
      BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCase());
      BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSource());
      BaseNavigationActivity_MembersInjector.injectNavPresenter(instance, navigationPresenter());
      // The presenter is built with its own LogoutUseCase and the parent's schedulers, separate
      // from the activity's logoutUseCase field set below.
      AccountActivity_MembersInjector.injectPresenter(instance, accountPresenter());
      AccountActivity_MembersInjector.injectVersionInfo(instance, appComponentImpl.provideVersionInfoProvider.get());
      AccountActivity_MembersInjector.injectServerPreferences(instance, appComponentImpl.provideServerPreferencesProvider.get());
      // A new RegistrationRepository and UserService are created per injected activity.
      AccountActivity_MembersInjector.injectRegistrationRepository(instance, registrationRepository());
      AccountActivity_MembersInjector.injectLatestAppVersionCodePreference(instance, appComponentImpl.provideLastAppVersionCodeProvider.get());
      // Another LogoutUseCase, separate from the presenters' instances.
      AccountActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
      return instance;
    }
  }

  /*
   * Account subcomponent: builds use cases, presenters and services from the
   * app component's providers and injects them into the account activity.
   */
  private static final class AccountComponentBuilder implements AccountComponent.Builder {
    /**
     * Parent component whose providers supply every shared dependency; each AccountComponentImpl
     * created by build() gets this same reference.
     */
    private final AppComponentImpl appComponentImpl;

    private AccountComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AccountComponent build() {
      // Each call returns a fresh subcomponent, but all of them read from the same parent
      // providers.
      return new AccountComponentImpl(appComponentImpl);
    }

    /**
     * The module argument is only null-checked and never stored, so calling this has no effect on
     * what build() produces beyond throwing on null.
     */
    @Deprecated
    @Override
    public AccountComponentBuilder accountModule(AccountModule accountModule) {
      Preconditions.checkNotNull(accountModule);
      return this;
    }
  }
}
