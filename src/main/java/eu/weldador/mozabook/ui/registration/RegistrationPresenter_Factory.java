/*
 * Supplies registration presenters for Dagger from seven dependency providers. get() resolves
 * every provider in constructor order and passes the results to newInstance(), which calls the
 * presenter's constructor. create() only wraps the providers. The static newInstance() is also
 * usable directly when the dependencies are already resolved.
 */
package eu.weldador.mozabook.ui.registration;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.preferences.ServerPreferences;
import eu.weldador.mozabook.data.region.RegionRepository;
import eu.weldador.mozabook.data.registration.RegistrationRepository;
import eu.weldador.mozabook.domain.login.LoginUseCase;
import eu.weldador.mozabook.net.ApiConfig;
import eu.weldador.mozabook.net.MozaWebApi;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;

import javax.inject.Provider;

public final class RegistrationPresenter_Factory implements Factory<RegistrationPresenter> {
  /**
   * The seven providers are held in the same order as the presenter's constructor parameters.
   */
  private final Provider<RegistrationRepository> registrationRepositoryProvider;

  private final Provider<RegionRepository> regionRepositoryProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<MozaWebApi> mozaWebApiProvider;

  private final Provider<ApiConfig> apiConfigProvider;

  private final Provider<ServerPreferences> serverPreferencesProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public RegistrationPresenter_Factory(
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<RegionRepository> regionRepositoryProvider,
      Provider<LoginUseCase> loginUseCaseProvider, Provider<MozaWebApi> mozaWebApiProvider,
      Provider<ApiConfig> apiConfigProvider,
      Provider<ServerPreferences> serverPreferencesProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.registrationRepositoryProvider = registrationRepositoryProvider;
    this.regionRepositoryProvider = regionRepositoryProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.mozaWebApiProvider = mozaWebApiProvider;
    this.apiConfigProvider = apiConfigProvider;
    this.serverPreferencesProvider = serverPreferencesProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public RegistrationPresenter get() {
    // Every call builds a new presenter and calls get() on all seven providers. Whether those
    // dependencies are shared depends on the providers' own scoping. This factory caches nothing.
    return newInstance(registrationRepositoryProvider.get(), regionRepositoryProvider.get(), loginUseCaseProvider.get(), mozaWebApiProvider.get(), apiConfigProvider.get(), serverPreferencesProvider.get(), schedulersProvider.get());
  }

  /**
   * Does not touch the providers. A faulty provider shows up only when get() is called.
   */
  public static RegistrationPresenter_Factory create(
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<RegionRepository> regionRepositoryProvider,
      Provider<LoginUseCase> loginUseCaseProvider, Provider<MozaWebApi> mozaWebApiProvider,
      Provider<ApiConfig> apiConfigProvider,
      Provider<ServerPreferences> serverPreferencesProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new RegistrationPresenter_Factory(registrationRepositoryProvider, regionRepositoryProvider, loginUseCaseProvider, mozaWebApiProvider, apiConfigProvider, serverPreferencesProvider, schedulersProvider);
  }

  /**
   * The arguments are passed straight through in constructor order. Changing the presenter's
   * parameter list needs the same change here, in get() and in create().
   */
  public static RegistrationPresenter newInstance(
      RegistrationRepository registrationRepository, RegionRepository regionRepository,
      LoginUseCase loginUseCase, MozaWebApi mozaWebApi, ApiConfig apiConfig,
      ServerPreferences serverPreferences, BaseSchedulerProvider schedulers) {
    return new RegistrationPresenter(registrationRepository, regionRepository, loginUseCase, mozaWebApi, apiConfig, serverPreferences, schedulers);
  }
}
