/*
 * Fills the injectable fields of a PdfBookActivity from twenty-four providers kept since
 * construction. injectMembers first sets twenty base-class dependencies through
 * BaseActivity_MembersInjector's static setters. It then sets the four fields declared on
 * PdfBookActivity through this class's own static methods. Three base dependencies are wrapped
 * with DoubleCheck.lazy, so they are built only when first requested, and all the others are
 * resolved during injection. Because the static inject methods are public, a caller can also set a
 * single field without running the whole sequence.
 */
package eu.weldador.mozabook.ui.bookviewer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;

import eu.weldador.mozabook.data.UserRepository;
import eu.weldador.mozabook.data.classwork.ClassworkServerPreferences;
import eu.weldador.mozabook.data.licenses.LicensesRepository;
import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.data.login.PhpSessionRemoteDataSource;
import eu.weldador.mozabook.data.tools.ToolsRepository;
import eu.weldador.mozabook.database.ExtrasDao;
import eu.weldador.mozabook.database.MozaBookDao;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase;
import eu.weldador.mozabook.managers.FileManager;
import eu.weldador.mozabook.managers.ToolManager;
import eu.weldador.mozabook.net.ApiHelper;
import eu.weldador.mozabook.net.MozaWebApi;
import eu.weldador.mozabook.net.NetworkConnectivityPublisher;
import eu.weldador.mozabook.rxbus.RxEventBus;
import eu.weldador.mozabook.services.classwork.ClassworkHelper;
import eu.weldador.mozabook.ui.BaseActivity_MembersInjector;
import eu.weldador.mozabook.utils.MozaBookLogger;
import eu.weldador.mozabook.utils.analytics.MbAnalytics;
import eu.weldador.mozabook.utils.extra.ExtraPlayerFactory;
import eu.weldador.mozabook.utils.log.EventLogger;
import eu.weldador.mozabook.utils.schedulers.MbSchedulerProvider;

import javax.inject.Provider;

public final class PdfBookActivity_MembersInjector implements MembersInjector<PdfBookActivity> {
    /**
     * Providers are stored unchanged and are only queried inside injectMembers. Each injection can
     * therefore receive new objects unless the binding behind a provider is scoped.
     */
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
     * A plain String binding that is passed straight to injectMbSessionId. Its content is not
     * checked here.
     */
    private final Provider<String> mbSessionIdProvider;

    private final Provider<ExtraPlayerFactory> extraPlayerFactoryProvider;

    private final Provider<AutoLoginUseCase> autoLoginUseCaseProvider;

    private final Provider<PhpSessionRemoteDataSource> phpSessionRemoteDataSourceProvider;

    /**
     * Resolved eagerly in injectMembers, so the presenter is constructed during injection rather
     * than on first use.
     */
    private final Provider<PdfBookPresenter> presenterProvider;

    private final Provider<ToolManager> toolManagerProvider;

    private final Provider<ToolsRepository> toolsRepositoryProvider;

    /**
     * Supplies the dispatcher stored in fragmentInjector. That dispatcher looks up an
     * AndroidInjector.Factory by class in maps such as the BookPartFragment entry registered by
     * BookPartFragmentProvider_ProvideBookPartFragment.
     */
    private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

    /**
     * Keeps the providers in the same parameter order that create uses. No provider is called
     * here, so constructing the injector builds none of the dependencies.
     */
    public PdfBookActivity_MembersInjector(Provider<ClassworkHelper> classworkHelperProvider,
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
                                           Provider<PdfBookPresenter> presenterProvider,
                                           Provider<ToolManager> toolManagerProvider,
                                           Provider<ToolsRepository> toolsRepositoryProvider,
                                           Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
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
        this.presenterProvider = presenterProvider;
        this.toolManagerProvider = toolManagerProvider;
        this.toolsRepositoryProvider = toolsRepositoryProvider;
        this.fragmentInjectorProvider = fragmentInjectorProvider;
    }

    /**
     * Forwards its arguments to the constructor by position. Each of the twenty-four parameters
     * has a distinct Provider type, so a swapped order fails to compile instead of wiring a
     * dependency into the wrong slot.
     */
    public static MembersInjector<PdfBookActivity> create(
            Provider<ClassworkHelper> classworkHelperProvider,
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
            Provider<PdfBookPresenter> presenterProvider,
            Provider<ToolManager> toolManagerProvider,
            Provider<ToolsRepository> toolsRepositoryProvider,
            Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
        return new PdfBookActivity_MembersInjector(classworkHelperProvider, classworkServerPreferencesProvider, fileManagerProvider, mozaBookDaoProvider, apiProvider, apiHelperProvider, licensesRepositoryProvider, userRepositoryProvider, loginRepositoryProvider, eventBusProvider, connectivityPublisherProvider, schedulerProvider, mozaBookLoggerProvider, eventLoggerProvider, analyticsUtilProvider, extrasDaoProvider, mbSessionIdProvider, extraPlayerFactoryProvider, autoLoginUseCaseProvider, phpSessionRemoteDataSourceProvider, presenterProvider, toolManagerProvider, toolsRepositoryProvider, fragmentInjectorProvider);
    }

    /**
     * Base-class fields are set before the PdfBookActivity fields, and each group runs in the
     * order written. Every eager provider.get() happens inside this method, so a provider that
     * throws leaves the earlier assignments in place and the activity only partly injected.
     */
    @Override
    public void injectMembers(PdfBookActivity instance) {
        // DoubleCheck.lazy wraps the provider in a Lazy that calls get() once, on the first
        // Lazy.get(), and returns the cached value afterwards. The same wrapping is used for the
        // classwork server preferences and the licenses repository.
        BaseActivity_MembersInjector.injectClassworkHelper(instance, DoubleCheck.lazy(classworkHelperProvider));
        BaseActivity_MembersInjector.injectLazyClassworkServerPreferences(instance, DoubleCheck.lazy(classworkServerPreferencesProvider));
        // From here on, every dependency except the licenses repository is obtained at once, so
        // its construction cost is paid during injection.
        BaseActivity_MembersInjector.injectFileManager(instance, fileManagerProvider.get());
        BaseActivity_MembersInjector.injectMozaBookDao(instance, mozaBookDaoProvider.get());
        BaseActivity_MembersInjector.injectApi(instance, apiProvider.get());
        BaseActivity_MembersInjector.injectApiHelper(instance, apiHelperProvider.get());
        // This is the third lazily wrapped dependency. If the activity never calls get() on it,
        // this injector never builds the repository.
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
        // The session id is read once, as a String, at injection time. A later change in what the
        // provider returns does not reach this activity.
        BaseActivity_MembersInjector.injectMbSessionId(instance, mbSessionIdProvider.get());
        BaseActivity_MembersInjector.injectExtraPlayerFactory(instance, extraPlayerFactoryProvider.get());
        BaseActivity_MembersInjector.injectAutoLoginUseCase(instance, autoLoginUseCaseProvider.get());
        BaseActivity_MembersInjector.injectPhpSessionRemoteDataSource(instance, phpSessionRemoteDataSourceProvider.get());
        // These four fields belong to PdfBookActivity itself, so they go through this class's own
        // setters rather than the base-class injector.
        injectPresenter(instance, presenterProvider.get());
        injectToolManager(instance, toolManagerProvider.get());
        injectToolsRepository(instance, toolsRepositoryProvider.get());
        injectFragmentInjector(instance, fragmentInjectorProvider.get());
    }

    /**
     * Assigns the field directly, so presenter must be visible from this package. No null check is
     * made.
     */
    public static void injectPresenter(PdfBookActivity instance, PdfBookPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * Public and static, so callers can set this one field on an existing activity without running
     * the full injectMembers sequence.
     */
    public static void injectToolManager(PdfBookActivity instance, ToolManager toolManager) {
        instance.toolManager = toolManager;
    }

    /**
     * Overwrites any value already in toolsRepository. Calling it twice keeps only the last
     * repository passed.
     */
    public static void injectToolsRepository(PdfBookActivity instance,
                                             ToolsRepository toolsRepository) {
        instance.toolsRepository = toolsRepository;
    }

    /**
     * Stores the dispatcher as given. Its Object type parameter matches the
     * DispatchingAndroidInjector<Object> that fragmentInjectorProvider supplies.
     */
    public static void injectFragmentInjector(PdfBookActivity instance,
                                              DispatchingAndroidInjector<Object> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }
}
