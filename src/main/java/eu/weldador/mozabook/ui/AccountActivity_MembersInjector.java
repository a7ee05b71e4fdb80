/*
 * Fills the dependency fields of an AccountActivity from a fixed set of providers it holds from
 * construction. injectMembers first sets every field the activity inherits from BaseActivity,
 * using that class's static inject helpers. It then sets the six fields AccountActivity declares,
 * using the static helpers at the bottom of this class. Most dependencies are fetched eagerly with
 * get() at injection time, while three are handed over as lazy wrappers that call their provider
 * only on first use. The injector keeps no state besides the providers, so one instance can inject
 * any number of activities.
 */
package eu.weldador.mozabook.ui;

import com.squareup.moshi.Moshi;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import eu.weldador.mozabook.data.UserRepository;
import eu.weldador.mozabook.data.classwork.ClassworkServerPreferences;
import eu.weldador.mozabook.data.licenses.LicensesRepository;
import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.data.preferences.ServerPreferences;
import eu.weldador.mozabook.data.registration.RegistrationRepository;
import eu.weldador.mozabook.database.ExtrasDao;
import eu.weldador.mozabook.database.MozaBookDao;
import eu.weldador.mozabook.domain.logout.LogoutUseCase;
import eu.weldador.mozabook.managers.FileManager;
import eu.weldador.mozabook.net.ApiHelper;
import eu.weldador.mozabook.net.MozaWebApi;
import eu.weldador.mozabook.net.NetworkConnectivityPublisher;
import eu.weldador.mozabook.observables.NetworkConnectivity;
import eu.weldador.mozabook.rxbus.RxEventBus;
import eu.weldador.mozabook.services.classwork.ClassworkHelper;
import eu.weldador.mozabook.utils.MozaBookLogger;
import eu.weldador.mozabook.utils.analytics.MbAnalytics;
import eu.weldador.mozabook.utils.schedulers.MbSchedulerProvider;

import javax.inject.Provider;

/**
 * Each field keeps a provider rather than an instance, so every injectMembers call asks the
 * providers anew; whether two activities end up sharing an object depends on each provider's own
 * scoping.
 */
public final class AccountActivity_MembersInjector implements MembersInjector<AccountActivity> {
  /**
   * Used only through DoubleCheck.lazy, like classworkServerPreferencesProvider and
   * licensesRepositoryProvider, so no classwork helper is built while the activity is being
   * injected.
   */
  private final Provider<ClassworkHelper> classworkHelperProvider;

  private final Provider<ClassworkServerPreferences> classworkServerPreferencesProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<MozaBookDao> mozaBookDaoProvider;

  private final Provider<MozaWebApi> apiProvider;

  /**
   * Read twice per injection: once for the BaseActivity field and once for the apiHelper field
   * AccountActivity declares itself.
   */
  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<LicensesRepository> licensesRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Also read twice per injection, for the inherited field and for AccountActivity's own
   * loginRepository field.
   */
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<NetworkConnectivity> networkConnectivityProvider;

  private final Provider<NetworkConnectivityPublisher> connectivityPublisherProvider;

  private final Provider<MbSchedulerProvider> schedulerProvider;

  private final Provider<MozaBookLogger> mozaBookLoggerProvider;

  private final Provider<MbAnalytics> analyticsUtilProvider;

  private final Provider<ExtrasDao> extrasDaoProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ServerPreferences> serverPreferencesProvider;

  private final Provider<RegistrationRepository> registrationRepositoryProvider;

  private final Provider<ViewContainer> viewContainerProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * Only stores each provider; nothing is fetched here, so building the injector creates none of
   * the dependencies.
   */
  public AccountActivity_MembersInjector(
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
      Provider<NetworkConnectivity> networkConnectivityProvider,
      Provider<NetworkConnectivityPublisher> connectivityPublisherProvider,
      Provider<MbSchedulerProvider> schedulerProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider,
      Provider<MbAnalytics> analyticsUtilProvider,
      Provider<ExtrasDao> extrasDaoProvider,
      Provider<Moshi> moshiProvider,
      Provider<ServerPreferences> serverPreferencesProvider,
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<ViewContainer> viewContainerProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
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
    this.networkConnectivityProvider = networkConnectivityProvider;
    this.connectivityPublisherProvider = connectivityPublisherProvider;
    this.schedulerProvider = schedulerProvider;
    this.mozaBookLoggerProvider = mozaBookLoggerProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.extrasDaoProvider = extrasDaoProvider;
    this.moshiProvider = moshiProvider;
    this.serverPreferencesProvider = serverPreferencesProvider;
    this.registrationRepositoryProvider = registrationRepositoryProvider;
    this.viewContainerProvider = viewContainerProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  /**
   * Static factory taking the same 21 providers in the same order as the constructor; it adds no
   * logic and returns the injector typed as the MembersInjector interface.
   */
  public static MembersInjector<AccountActivity> create(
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
      Provider<NetworkConnectivity> networkConnectivityProvider,
      Provider<NetworkConnectivityPublisher> connectivityPublisherProvider,
      Provider<MbSchedulerProvider> schedulerProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider,
      Provider<MbAnalytics> analyticsUtilProvider,
      Provider<ExtrasDao> extrasDaoProvider,
      Provider<Moshi> moshiProvider,
      Provider<ServerPreferences> serverPreferencesProvider,
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<ViewContainer> viewContainerProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new AccountActivity_MembersInjector(classworkHelperProvider, classworkServerPreferencesProvider, fileManagerProvider, mozaBookDaoProvider, apiProvider, apiHelperProvider, licensesRepositoryProvider, userRepositoryProvider, loginRepositoryProvider, eventBusProvider, networkConnectivityProvider, connectivityPublisherProvider, schedulerProvider, mozaBookLoggerProvider, analyticsUtilProvider, extrasDaoProvider, moshiProvider, serverPreferencesProvider, registrationRepositoryProvider, viewContainerProvider, logoutUseCaseProvider);
  }

  /**
   * Every assignment happens here, so the activity must be injected before it uses any of these
   * dependencies. Inherited fields are written first, then the fields declared by AccountActivity.
   */
  @Override
  public void injectMembers(AccountActivity instance) {
    // DoubleCheck.lazy wraps the provider in a Lazy that calls get() on first access and returns
    // that same object afterwards, so the activity keeps one helper for its lifetime but pays for
    // it only if it is used.
    BaseActivity_MembersInjector.injectClassworkHelper(instance, DoubleCheck.lazy(classworkHelperProvider));
    BaseActivity_MembersInjector.injectLazyClassworkServerPreferences(instance, DoubleCheck.lazy(classworkServerPreferencesProvider));
    // From here on get() is called immediately, so an error while building any of these
    // dependencies surfaces during injection rather than at first use.
    BaseActivity_MembersInjector.injectFileManager(instance, fileManagerProvider.get());
    BaseActivity_MembersInjector.injectMozaBookDao(instance, mozaBookDaoProvider.get());
    BaseActivity_MembersInjector.injectApi(instance, apiProvider.get());
    BaseActivity_MembersInjector.injectApiHelper(instance, apiHelperProvider.get());
    // Lazy again: the licenses repository is created on the activity's first access and reused
    // afterwards.
    BaseActivity_MembersInjector.injectLicensesRepository(instance, DoubleCheck.lazy(licensesRepositoryProvider));
    BaseActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    BaseActivity_MembersInjector.injectLoginRepository(instance, loginRepositoryProvider.get());
    BaseActivity_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseActivity_MembersInjector.injectNetworkConnectivity(instance, networkConnectivityProvider.get());
    BaseActivity_MembersInjector.injectConnectivityPublisher(instance, connectivityPublisherProvider.get());
    BaseActivity_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BaseActivity_MembersInjector.injectMozaBookLogger(instance, mozaBookLoggerProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsUtil(instance, analyticsUtilProvider.get());
    BaseActivity_MembersInjector.injectExtrasDao(instance, extrasDaoProvider.get());
    BaseActivity_MembersInjector.injectMoshi(instance, moshiProvider.get());
    // Second write of a login repository, this time to the field AccountActivity declares; because
    // get() is called again, it matches the inherited value only if the provider returns the same
    // instance each time.
    injectLoginRepository(instance, loginRepositoryProvider.get());
    injectServerPreferences(instance, serverPreferencesProvider.get());
    // Same double fetch as for the login repository: the apiHelper field declared here gets its
    // own get() result.
    injectApiHelper(instance, apiHelperProvider.get());
    injectRegistrationRepository(instance, registrationRepositoryProvider.get());
    injectViewContainer(instance, viewContainerProvider.get());
    injectLogoutUseCase(instance, logoutUseCaseProvider.get());
  }

  /**
   * Writes the field directly, so AccountActivity must keep it visible to this package. Being
   * public and static, it can be called without an injector instance, as this class does with
   * BaseActivity's helpers.
   */
  public static void injectLoginRepository(AccountActivity instance,
      LoginRepository loginRepository) {
    instance.loginRepository = loginRepository;
  }

  public static void injectServerPreferences(AccountActivity instance,
      ServerPreferences serverPreferences) {
    instance.serverPreferences = serverPreferences;
  }

  public static void injectApiHelper(AccountActivity instance, ApiHelper apiHelper) {
    instance.apiHelper = apiHelper;
  }

  public static void injectRegistrationRepository(AccountActivity instance,
      RegistrationRepository registrationRepository) {
    instance.registrationRepository = registrationRepository;
  }

  public static void injectViewContainer(AccountActivity instance, ViewContainer viewContainer) {
    instance.viewContainer = viewContainer;
  }

  public static void injectLogoutUseCase(AccountActivity instance, LogoutUseCase logoutUseCase) {
    instance.logoutUseCase = logoutUseCase;
  }
}
