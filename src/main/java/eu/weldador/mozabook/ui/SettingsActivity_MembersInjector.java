/*
 * Injects a SettingsActivity with twenty-two dependencies taken from providers stored at
 * construction. In injectMembers, the classwork helper, the classwork server preferences and the
 * licenses repository are wrapped in DoubleCheck.lazy and are obtained only on first use; every
 * other provider is called right away. Twenty assignments go through static methods of
 * BaseActivity_MembersInjector and one goes through BaseNavigationActivity_MembersInjector; only
 * fragmentInjector is written by this class. That field holds a DispatchingAndroidInjector, which
 * picks fragment injectors by class key, the kind of factory binding the provider modules
 * contribute.
 */
package eu.weldador.mozabook.ui;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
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
import eu.weldador.mozabook.ui.common.navigation.NavigationPresenter;
import eu.weldador.mozabook.utils.MozaBookLogger;
import eu.weldador.mozabook.utils.analytics.MbAnalytics;
import eu.weldador.mozabook.utils.extra.ExtraPlayerFactory;
import eu.weldador.mozabook.utils.log.EventLogger;
import eu.weldador.mozabook.utils.schedulers.MbSchedulerProvider;

import javax.inject.Provider;

/**
 * Stateless apart from its providers, so one instance serves every SettingsActivity; each call to
 * injectMembers builds fresh Lazy wrappers for that activity.
 */
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
    /**
     * Never called directly here and only wrapped by DoubleCheck.lazy, so building the classwork
     * helper, or any failure in doing so, is put off until the activity first asks for it.
     */
    private final Provider<ClassworkHelper> classworkHelperProvider;

    /**
     * Deferred the same way as the classwork helper, for the lazy classwork server preferences
     * field.
     */
    private final Provider<ClassworkServerPreferences> classworkServerPreferencesProvider;

    private final Provider<FileManager> fileManagerProvider;

    private final Provider<MozaBookDao> mozaBookDaoProvider;

    private final Provider<MozaWebApi> apiProvider;

    private final Provider<ApiHelper> apiHelperProvider;

    /**
     * Third and last deferred dependency; every other provider is called eagerly in injectMembers.
     */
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
     * A plain String with no qualifier in this class; which String binding fills this position is
     * decided by whoever calls the constructor or create.
     */
    private final Provider<String> mbSessionIdProvider;

    private final Provider<ExtraPlayerFactory> extraPlayerFactoryProvider;

    private final Provider<AutoLoginUseCase> autoLoginUseCaseProvider;

    private final Provider<PhpSessionRemoteDataSource> phpSessionRemoteDataSourceProvider;

    private final Provider<NavigationPresenter> navPresenterProvider;

    /**
     * Supplies the DispatchingAndroidInjector<Object> stored in fragmentInjector; it is called
     * once for each injected activity.
     */
    private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

    /**
     * Only stores the twenty-two providers; no dependency is created until injectMembers runs.
     */
    public SettingsActivity_MembersInjector(Provider<ClassworkHelper> classworkHelperProvider,
                                            Provider<ClassworkServerPreferences> classworkServerPreferencesProvider,
                                            Provider<FileManager> fileManagerProvider,
                                            Provider<MozaBookDao> mozaBookDaoProvider,
                                            Provider<MozaWebApi> apiProvider,
                                            Provider<ApiHelper> apiHelperProvider,
                                            Provider<LicensesRepository> licensesRepositoryProvider,
                                            Provider<UserRepository> userRepositoryProvider,
                                            Provider<LoginRepository> loginRepositoryProvider,
                                            Provider<RxEventBus> eventBusProvider,
                                            Provider<NetworkConnectivityPublisher> connectivityPublisherProvider,
                                            Provider<MbSchedulerProvider> schedulerProvider,
                                            Provider<MozaBookLogger> mozaBookLoggerProvider,
                                            Provider<EventLogger> eventLoggerProvider,
                                            Provider<MbAnalytics> analyticsUtilProvider,
                                            Provider<ExtrasDao> extrasDaoProvider,
                                            Provider<String> mbSessionIdProvider,
                                            Provider<ExtraPlayerFactory> extraPlayerFactoryProvider,
                                            Provider<AutoLoginUseCase> autoLoginUseCaseProvider,
                                            Provider<PhpSessionRemoteDataSource> phpSessionRemoteDataSourceProvider,
                                            Provider<NavigationPresenter> navPresenterProvider,
                                            Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
        // The order of these assignments has no effect; only the calls in injectMembers create or
        // fetch objects.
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
        this.fragmentInjectorProvider = fragmentInjectorProvider;
    }

    /**
     * Equivalent to the constructor with the same argument order; every parameter is a Provider of
     * a different type, and Provider is invariant, so a misplaced argument fails to compile.
     */
    public static MembersInjector<SettingsActivity> create(Provider<ClassworkHelper> classworkHelperProvider,
                                                           Provider<ClassworkServerPreferences> classworkServerPreferencesProvider,
                                                           Provider<FileManager> fileManagerProvider,
                                                           Provider<MozaBookDao> mozaBookDaoProvider,
                                                           Provider<MozaWebApi> apiProvider,
                                                           Provider<ApiHelper> apiHelperProvider,
                                                           Provider<LicensesRepository> licensesRepositoryProvider,
                                                           Provider<UserRepository> userRepositoryProvider,
                                                           Provider<LoginRepository> loginRepositoryProvider,
                                                           Provider<RxEventBus> eventBusProvider,
                                                           Provider<NetworkConnectivityPublisher> connectivityPublisherProvider,
                                                           Provider<MbSchedulerProvider> schedulerProvider,
                                                           Provider<MozaBookLogger> mozaBookLoggerProvider,
                                                           Provider<EventLogger> eventLoggerProvider,
                                                           Provider<MbAnalytics> analyticsUtilProvider,
                                                           Provider<ExtrasDao> extrasDaoProvider,
                                                           Provider<String> mbSessionIdProvider,
                                                           Provider<ExtraPlayerFactory> extraPlayerFactoryProvider,
                                                           Provider<AutoLoginUseCase> autoLoginUseCaseProvider,
                                                           Provider<PhpSessionRemoteDataSource> phpSessionRemoteDataSourceProvider,
                                                           Provider<NavigationPresenter> navPresenterProvider,
                                                           Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
        return new SettingsActivity_MembersInjector(classworkHelperProvider,
                classworkServerPreferencesProvider,
                fileManagerProvider,
                mozaBookDaoProvider,
                apiProvider,
                apiHelperProvider,
                licensesRepositoryProvider,
                userRepositoryProvider,
                loginRepositoryProvider,
                eventBusProvider,
                connectivityPublisherProvider,
                schedulerProvider,
                mozaBookLoggerProvider,
                eventLoggerProvider,
                analyticsUtilProvider,
                extrasDaoProvider,
                mbSessionIdProvider,
                extraPlayerFactoryProvider,
                autoLoginUseCaseProvider,
                phpSessionRemoteDataSourceProvider,
                navPresenterProvider,
                fragmentInjectorProvider);
    }

    @Override
    public void injectMembers(SettingsActivity instance) {
        // DoubleCheck.lazy returns a new Lazy on each call, so the helper is fetched at most once
        // per activity, on that Lazy's first get(), and then cached; whether two activities share
        // one helper depends on the provider's scope.
        BaseActivity_MembersInjector.injectClassworkHelper(instance, DoubleCheck.lazy(classworkHelperProvider));
        BaseActivity_MembersInjector.injectLazyClassworkServerPreferences(instance, DoubleCheck.lazy(classworkServerPreferencesProvider));
        // From here on each provider is called during injection, so these dependencies exist
        // before injectMembers returns.
        BaseActivity_MembersInjector.injectFileManager(instance, fileManagerProvider.get());
        BaseActivity_MembersInjector.injectMozaBookDao(instance, mozaBookDaoProvider.get());
        BaseActivity_MembersInjector.injectApi(instance, apiProvider.get());
        BaseActivity_MembersInjector.injectApiHelper(instance, apiHelperProvider.get());
        // The licenses repository is deferred like the two classwork dependencies above it.
        BaseActivity_MembersInjector.injectLicensesRepository(instance, DoubleCheck.lazy(licensesRepositoryProvider));
        BaseActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
        BaseActivity_MembersInjector.injectLoginRepository(instance, loginRepositoryProvider.get());
        // The event bus and connectivity publisher are fetched now, so the activity holds the
        // instances current at injection unless the fields are later reassigned.
        BaseActivity_MembersInjector.injectEventBus(instance, eventBusProvider.get());
        BaseActivity_MembersInjector.injectConnectivityPublisher(instance, connectivityPublisherProvider.get());
        BaseActivity_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
        // The logger, event logger and analytics are also fetched eagerly, so a failure to create
        // any of them surfaces during injection rather than at first use.
        BaseActivity_MembersInjector.injectMozaBookLogger(instance, mozaBookLoggerProvider.get());
        BaseActivity_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsUtil(instance, analyticsUtilProvider.get());
        BaseActivity_MembersInjector.injectExtrasDao(instance, extrasDaoProvider.get());
        // The session id is read once here; the activity keeps the string current at injection and
        // does not see later values from the provider.
        BaseActivity_MembersInjector.injectMbSessionId(instance, mbSessionIdProvider.get());
        BaseActivity_MembersInjector.injectExtraPlayerFactory(instance, extraPlayerFactoryProvider.get());
        // If the provider is unscoped, each get() here may build a new object for every injected
        // activity.
        BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCaseProvider.get());
        BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSourceProvider.get());
        // The navigation presenter is the only dependency set through
        // BaseNavigationActivity_MembersInjector.
        BaseNavigationActivity_MembersInjector.injectNavPresenter(instance, navPresenterProvider.get());
        // Written last: if any earlier provider throws, fragmentInjector stays unset along with
        // the other fields that come after the failing one.
        injectFragmentInjector(instance, fragmentInjectorProvider.get());
    }

    /**
     * Public and static so the field can be set without an injector instance; a plain assignment
     * with no null check, overwriting any earlier value.
     */
    public static void injectFragmentInjector(SettingsActivity instance,
                                              DispatchingAndroidInjector<Object> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }
}
