/*
 * Builds the object graph for the account screen on top of a parent app component and fills the
 * fields of an AccountActivity. AccountComponentBuilder captures the parent AppComponentImpl, and
 * build() wraps it in an AccountComponentImpl. Its inject method creates use cases, presenters and
 * services by reading the parent's providers. Objects created by the private factory methods are
 * new on every call, while values from the parent's providers are shared according to how those
 * providers are set up. Lazy wrappers put off resolving some repositories until the activity first
 * asks for them.
 */
package eu.weldador.mozabook.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import eu.weldador.mozabook.data.login.PhpSessionRemoteDataSource;
import eu.weldador.mozabook.data.mappers.MbBookWithDownloadAndLicenseDataMapper;
import eu.weldador.mozabook.data.registration.RegistrationRepository;
import eu.weldador.mozabook.di.modules.AccountComponent;
import eu.weldador.mozabook.di.modules.AccountModule;
import eu.weldador.mozabook.domain.license.GetBookLicensesUseCase;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase_Factory;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase_MembersInjector;
import eu.weldador.mozabook.domain.logout.LogoutUseCase;
import eu.weldador.mozabook.domain.publications.GetAllBookUseCase;
import eu.weldador.mozabook.domain.publications.GetDownloadedBooksUseCase;
import eu.weldador.mozabook.domain.publications.LogDownloadedBooksUseCase;
import eu.weldador.mozabook.net.UserService;
import eu.weldador.mozabook.ui.BaseActivity_MembersInjector;
import eu.weldador.mozabook.ui.BaseNavigationActivity_MembersInjector;
import eu.weldador.mozabook.ui.account.AccountActivity;
import eu.weldador.mozabook.ui.account.AccountActivity_MembersInjector;
import eu.weldador.mozabook.ui.account.AccountPresenter;
import eu.weldador.mozabook.ui.common.navigation.NavigationPresenter;
import eu.weldador.mozabook.utils.schedulers.MbSchedulerProvider;

public final class DaggerAppComponent {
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

  /**
   * Holds no state of its own beyond the parent reference, so every graph it builds is recomputed
   * per call rather than cached here.
   */
  private static final class AccountComponentImpl implements AccountComponent {
    private final AppComponentImpl appComponentImpl;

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
}
