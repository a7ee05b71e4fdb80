/*
 * Fills a DownloadedExtrasActivity's dependency fields from twenty-two Providers, all stored at
 * construction. injectMembers sets the BaseActivity fields first, then the BaseNavigationActivity
 * navigation presenter, and last the activity's own presenter through the one static setter here.
 * Three BaseActivity dependencies are handed over wrapped by DoubleCheck.lazy, so they are built
 * on first use: the classwork helper, the classwork server preferences and the licenses
 * repository. The other nineteen are fetched with get() during injection itself.
 */
package eu.weldador.mozabook.ui.downloaded_extras;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import eu.weldador.mozabook.data.UserRepository;
import eu.weldador.mozabook.data.classwork.ClassworkServerPreferences;
import eu.weldador.mozabook.data.licenses.LicensesRepository;
import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.data.login.PhpSessionRemoteDataSource;
import eu.weldador.mozabook.database.ExtrasDao;
import eu.weldador.mozabook.database.MozaBookDao;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase;
import eu.weldador.mozabook.managers.FileManager;
import eu.weldador.mozabook.net.ApiHelper;
import eu.weldador.mozabook.net.MozaWebApi;
import eu.weldador.mozabook.net.NetworkConnectivityPublisher;
import eu.weldador.mozabook.rxbus.RxEventBus;
import eu.weldador.mozabook.services.classwork.ClassworkHelper;
import eu.weldador.mozabook.ui.BaseActivity_MembersInjector;
import eu.weldador.mozabook.ui.BaseNavigationActivity_MembersInjector;
import eu.weldador.mozabook.ui.common.navigation.NavigationPresenter;
import eu.weldador.mozabook.utils.MozaBookLogger;
import eu.weldador.mozabook.utils.analytics.MbAnalytics;
import eu.weldador.mozabook.utils.extra.ExtraPlayerFactory;
import eu.weldador.mozabook.utils.log.EventLogger;
import eu.weldador.mozabook.utils.schedulers.MbSchedulerProvider;

import javax.inject.Provider;

/**
 * Keeps only Providers, so one instance can be reused for many activities. Each injection fetches
 * values again, and whether they are new objects depends on how each Provider is bound.
 */
public final class DownloadedExtrasActivity_MembersInjector implements MembersInjector<DownloadedExtrasActivity> {
	private final Provider<ClassworkHelper> classworkHelperProvider;
	private final Provider<ClassworkServerPreferences> classworkServerPreferencesProvider;
	private final Provider<FileManager> fileManagerProvider;
	private final Provider<MozaBookDao> mozaBookDaoProvider;
	private final Provider<MozaWebApi> apiProvider;
	private final Provider<ApiHelper> apiHelperProvider;
	private final Provider<LicensesRepository> licensesRepositoryProvider;
	private final Provider<UserRepository> userRepositoryProvider;
	private final Provider<LoginRepository> loginRepositoryProvider;
	private final Provider<RxEventBus> eventBusProvider;
	private final Provider<NetworkConnectivityPublisher> connectivityPublisherProvider;
	private final Provider<MbSchedulerProvider> schedulerProvider;
	private final Provider<MozaBookLogger> mozaBookLoggerProvider;
	private final Provider<EventLogger> eventLoggerProvider;
	private final Provider<MbAnalytics> analyticsUtilProvider;
	private final Provider<ExtrasDao> extrasDaoProvider;
	/**
	 * Its type is Provider<String>, so any String Provider fits this slot. Only the argument
	 * position ties it to the session id the activity receives.
	 */
	private final Provider<String> mbSessionIdProvider;
	private final Provider<ExtraPlayerFactory> extraPlayerFactoryProvider;
	private final Provider<AutoLoginUseCase> autoLoginUseCaseProvider;
	private final Provider<PhpSessionRemoteDataSource> phpSessionRemoteDataSourceProvider;
	private final Provider<NavigationPresenter> navPresenterProvider;
	private final Provider<DownloadedExtrasPresenter> downloadedExtrasPresenterProvider;

	/**
	 * Only stores the Providers. get() is not called here, so nothing is built, and a null
	 * Provider would fail only when injectMembers reaches it.
	 */
	public DownloadedExtrasActivity_MembersInjector(Provider<ClassworkHelper> classworkHelperProvider,
			Provider<ClassworkServerPreferences> classworkServerPreferencesProvider,
			Provider<FileManager> fileManagerProvider, Provider<MozaBookDao> mozaBookDaoProvider,
			Provider<MozaWebApi> apiProvider, Provider<ApiHelper> apiHelperProvider,
			Provider<LicensesRepository> licensesRepositoryProvider, Provider<UserRepository> userRepositoryProvider,
			Provider<LoginRepository> loginRepositoryProvider, Provider<RxEventBus> eventBusProvider,
			Provider<NetworkConnectivityPublisher> connectivityPublisherProvider,
			Provider<MbSchedulerProvider> schedulerProvider, Provider<MozaBookLogger> mozaBookLoggerProvider,
			Provider<EventLogger> eventLoggerProvider, Provider<MbAnalytics> analyticsUtilProvider,
			Provider<ExtrasDao> extrasDaoProvider, Provider<String> mbSessionIdProvider,
			Provider<ExtraPlayerFactory> extraPlayerFactoryProvider, Provider<AutoLoginUseCase> autoLoginUseCaseProvider,
			Provider<PhpSessionRemoteDataSource> phpSessionRemoteDataSourceProvider,
			Provider<NavigationPresenter> navPresenterProvider,
			Provider<DownloadedExtrasPresenter> downloadedExtrasPresenterProvider) {
		this.classworkHelperProvider = classworkHelperProvider;
		this.classworkServerPreferencesProvider = classworkServerPreferencesProvider;
		this.fileManagerProvider = fileManagerProvider;
		this.mozaBookDaoProvider = mozaBookDaoProvider;
		this.apiProvider = apiProvider;
		this.apiHelperProvider = apiHelperProvider;
		this.licensesRepositoryProvider = licensesRepositoryProvider;
		this.userRepositoryProvider = userRepositoryProvider;
		this.loginRepositoryProvider = loginRepositoryProvider;
		this.eventBusProvider = eventBusProvider;
		this.connectivityPublisherProvider = connectivityPublisherProvider;
		this.schedulerProvider = schedulerProvider;
		this.mozaBookLoggerProvider = mozaBookLoggerProvider;
		this.eventLoggerProvider = eventLoggerProvider;
		this.analyticsUtilProvider = analyticsUtilProvider;
		this.extrasDaoProvider = extrasDaoProvider;
		this.mbSessionIdProvider = mbSessionIdProvider;
		this.extraPlayerFactoryProvider = extraPlayerFactoryProvider;
		this.autoLoginUseCaseProvider = autoLoginUseCaseProvider;
		this.phpSessionRemoteDataSourceProvider = phpSessionRemoteDataSourceProvider;
		this.navPresenterProvider = navPresenterProvider;
		this.downloadedExtrasPresenterProvider = downloadedExtrasPresenterProvider;
	}

	/**
	 * Forwards all twenty-two arguments to the constructor unchanged and in the same order, and
	 * returns the MembersInjector interface.
	 */
	public static MembersInjector<DownloadedExtrasActivity> create(Provider<ClassworkHelper> classworkHelperProvider, Provider<ClassworkServerPreferences> classworkServerPreferencesProvider, Provider<FileManager> fileManagerProvider, Provider<MozaBookDao> mozaBookDaoProvider, Provider<MozaWebApi> apiProvider, Provider<ApiHelper> apiHelperProvider, Provider<LicensesRepository> licensesRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<LoginRepository> loginRepositoryProvider, Provider<RxEventBus> eventBusProvider, Provider<NetworkConnectivityPublisher> connectivityPublisherProvider, Provider<MbSchedulerProvider> schedulerProvider, Provider<MozaBookLogger> mozaBookLoggerProvider, Provider<EventLogger> eventLoggerProvider, Provider<MbAnalytics> analyticsUtilProvider, Provider<ExtrasDao> extrasDaoProvider, Provider<String> mbSessionIdProvider, Provider<ExtraPlayerFactory> extraPlayerFactoryProvider, Provider<AutoLoginUseCase> autoLoginUseCaseProvider, Provider<PhpSessionRemoteDataSource> phpSessionRemoteDataSourceProvider, Provider<NavigationPresenter> navPresenterProvider, Provider<DownloadedExtrasPresenter> downloadedExtrasPresenterProvider) {
		return new DownloadedExtrasActivity_MembersInjector(classworkHelperProvider, classworkServerPreferencesProvider, fileManagerProvider, mozaBookDaoProvider, apiProvider, apiHelperProvider, licensesRepositoryProvider, userRepositoryProvider, loginRepositoryProvider, eventBusProvider, connectivityPublisherProvider, schedulerProvider, mozaBookLoggerProvider, eventLoggerProvider, analyticsUtilProvider, extrasDaoProvider, mbSessionIdProvider, extraPlayerFactoryProvider, autoLoginUseCaseProvider, phpSessionRemoteDataSourceProvider, navPresenterProvider, downloadedExtrasPresenterProvider);
	}

	@Override
	public void injectMembers(DownloadedExtrasActivity instance) {
		// DoubleCheck.lazy wraps the Provider in a Lazy. That Lazy calls get() at most once, on
		// its first Lazy.get(), and returns the same value afterwards. The first call is guarded
		// by a lock, so concurrent callers share one value. The activity therefore receives a Lazy
		// rather than a ClassworkHelper, and nothing is built during injection.
		BaseActivity_MembersInjector.injectClassworkHelper(instance, DoubleCheck.lazy(classworkHelperProvider));
		// Wrapped the same way. Unlike the eager fields around it, any failure while building the
		// preferences surfaces at the first Lazy.get() inside the activity, not during injection.
		BaseActivity_MembersInjector.injectLazyClassworkServerPreferences(instance, DoubleCheck.lazy(classworkServerPreferencesProvider));
		// From here get() runs immediately. If any of these Providers throws, the exception leaves
		// injectMembers; fields after that point stay unset while those before it keep their
		// values.
		BaseActivity_MembersInjector.injectFileManager(instance, fileManagerProvider.get());
		BaseActivity_MembersInjector.injectMozaBookDao(instance, mozaBookDaoProvider.get());
		BaseActivity_MembersInjector.injectApi(instance, apiProvider.get());
		BaseActivity_MembersInjector.injectApiHelper(instance, apiHelperProvider.get());
		// The third and last lazily wrapped dependency, placed between eager ones. The target
		// field must accept a Lazy rather than a LicensesRepository.
		BaseActivity_MembersInjector.injectLicensesRepository(instance, DoubleCheck.lazy(licensesRepositoryProvider));
		BaseActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
		BaseActivity_MembersInjector.injectLoginRepository(instance, loginRepositoryProvider.get());
		BaseActivity_MembersInjector.injectEventBus(instance, eventBusProvider.get());
		BaseActivity_MembersInjector.injectConnectivityPublisher(instance, connectivityPublisherProvider.get());
		BaseActivity_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
		BaseActivity_MembersInjector.injectMozaBookLogger(instance, mozaBookLoggerProvider.get());
		BaseActivity_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
		BaseActivity_MembersInjector.injectAnalyticsUtil(instance, analyticsUtilProvider.get());
		BaseActivity_MembersInjector.injectExtrasDao(instance, extrasDaoProvider.get());
		// The session id is an immutable String taken once at injection. Whatever the Provider
		// would return later is not seen by this activity unless it is injected again.
		BaseActivity_MembersInjector.injectMbSessionId(instance, mbSessionIdProvider.get());
		BaseActivity_MembersInjector.injectExtraPlayerFactory(instance, extraPlayerFactoryProvider.get());
		BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCaseProvider.get());
		BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSourceProvider.get());
		// The navigation presenter comes after all BaseActivity fields, following the class chain
		// from the top.
		BaseNavigationActivity_MembersInjector.injectNavPresenter(instance, navPresenterProvider.get());
		// The activity's own presenter is set last, so every inherited field is already assigned
		// when it is stored.
		injectDownloadedExtrasPresenter(instance, downloadedExtrasPresenterProvider.get());
	}

	/**
	 * Direct field write with no null check. A null presenter is stored as it is, and a null
	 * instance throws NullPointerException. The field must stay visible to this package for the
	 * assignment to compile.
	 */
	public static void injectDownloadedExtrasPresenter(DownloadedExtrasActivity instance,
			DownloadedExtrasPresenter downloadedExtrasPresenter) {
		instance.downloadedExtrasPresenter = downloadedExtrasPresenter;
	}
}
