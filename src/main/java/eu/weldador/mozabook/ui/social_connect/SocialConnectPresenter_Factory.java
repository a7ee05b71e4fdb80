/*
 * Builds SocialConnectPresenter instances for Dagger from six providers, one for each constructor
 * argument. create only stores the providers, and nothing is resolved at that point. get asks
 * every provider for a value at call time and passes the values in a fixed order to newInstance,
 * which calls the presenter constructor directly. Whether two presenters share a dependency
 * depends on how the matching provider is scoped, not on this class.
 */
package eu.weldador.mozabook.ui.social_connect;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.region.RegionRepository;
import eu.weldador.mozabook.data.registration.RegistrationRepository;
import eu.weldador.mozabook.domain.login.LoginUseCase;
import eu.weldador.mozabook.domain.logout.LogoutUseCase;
import eu.weldador.mozabook.utils.MozaBookLogger;
import eu.weldador.mozabook.utils.schedulers.MbSchedulerProvider;

import javax.inject.Provider;

public final class SocialConnectPresenter_Factory implements Factory<SocialConnectPresenter> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<RegistrationRepository> registrationRepositoryProvider;

  private final Provider<RegionRepository> regionRepositoryProvider;

  private final Provider<MozaBookLogger> mozaBookLoggerProvider;

  private final Provider<MbSchedulerProvider> schedulerProvider;

  public SocialConnectPresenter_Factory(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<RegionRepository> regionRepositoryProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider,
      Provider<MbSchedulerProvider> schedulerProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.registrationRepositoryProvider = registrationRepositoryProvider;
    this.regionRepositoryProvider = regionRepositoryProvider;
    this.mozaBookLoggerProvider = mozaBookLoggerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SocialConnectPresenter get() {
    // Each call builds a new presenter, because newInstance always uses new. The six argument
    // types all differ, so passing them in the wrong order here would fail to compile rather than
    // silently swap dependencies.
    return newInstance(loginUseCaseProvider.get(), logoutUseCaseProvider.get(), registrationRepositoryProvider.get(), regionRepositoryProvider.get(), mozaBookLoggerProvider.get(), schedulerProvider.get());
  }

  /**
   * Static entry point used in place of the constructor. The providers are kept as given, and none
   * of them is invoked until get runs.
   */
  public static SocialConnectPresenter_Factory create(
      Provider<LoginUseCase> loginUseCaseProvider, Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<RegionRepository> regionRepositoryProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider,
      Provider<MbSchedulerProvider> schedulerProvider) {
    return new SocialConnectPresenter_Factory(loginUseCaseProvider, logoutUseCaseProvider, registrationRepositoryProvider, regionRepositoryProvider, mozaBookLoggerProvider, schedulerProvider);
  }

  /**
   * Can be called on its own to build a presenter from ready objects, for example in a test, with
   * no providers involved.
   */
  public static SocialConnectPresenter newInstance(LoginUseCase loginUseCase,
      LogoutUseCase logoutUseCase, RegistrationRepository registrationRepository,
      RegionRepository regionRepository, MozaBookLogger mozaBookLogger,
      MbSchedulerProvider scheduler) {
    return new SocialConnectPresenter(loginUseCase, logoutUseCase, registrationRepository, regionRepository, mozaBookLogger, scheduler);
  }
}
