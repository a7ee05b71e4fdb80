/*
 * Builds ProductionLoginPresenter objects from nine Dagger providers. create stores the providers.
 * get() resolves eight of them and wraps the logout use case provider in a DoubleCheck lazy, then
 * passes all nine to newInstance, which calls the presenter's constructor. Each get() call runs
 * the constructor again, so the factory keeps no presenter of its own and returns a new object
 * every time.
 */
package eu.weldador.mozabook.ui.login;

import com.google.gson.Gson;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import eu.weldador.mozabook.domain.GetAppVersionAndServerInfoUseCase;
import eu.weldador.mozabook.domain.login.LoginUseCase;
import eu.weldador.mozabook.domain.login.OAuthLoginUseCase;
import eu.weldador.mozabook.domain.logout.LogoutUseCase;
import eu.weldador.mozabook.net.ApiHelper;
import eu.weldador.mozabook.net.MozaWebApi;
import eu.weldador.mozabook.utils.MozaBookLogger;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;

import javax.inject.Provider;

/**
 * Acts as the Provider for the presenter binding: whoever holds this factory gets a presenter by
 * calling get().
 */
public final class ProductionLoginPresenter_Factory implements Factory<ProductionLoginPresenter> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  /**
   * The only provider not resolved when a presenter is built; it is wrapped lazily in get() so the
   * logout use case is created only when the presenter asks for it.
   */
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<MozaWebApi> mozaWebApiProvider;

  private final Provider<GetAppVersionAndServerInfoUseCase> getAppVersionAndServerInfoUseCaseProvider;

  private final Provider<MozaBookLogger> mozaBookLoggerProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  private final Provider<OAuthLoginUseCase> oAuthLoginUseCaseProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Stores the providers without calling them, so building the factory creates none of the
   * presenter's dependencies.
   */
  public ProductionLoginPresenter_Factory(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<MozaWebApi> mozaWebApiProvider,
      Provider<GetAppVersionAndServerInfoUseCase> getAppVersionAndServerInfoUseCaseProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<OAuthLoginUseCase> oAuthLoginUseCaseProvider, Provider<Gson> gsonProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.mozaWebApiProvider = mozaWebApiProvider;
    this.getAppVersionAndServerInfoUseCaseProvider = getAppVersionAndServerInfoUseCaseProvider;
    this.mozaBookLoggerProvider = mozaBookLoggerProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.schedulersProvider = schedulersProvider;
    this.oAuthLoginUseCaseProvider = oAuthLoginUseCaseProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ProductionLoginPresenter get() {
    // Providers are called in argument order, left to right. DoubleCheck.lazy does not call the
    // logout provider now: the first get() on the returned Lazy calls it once and caches the
    // result for that wrapper. Each presenter therefore has its own Lazy, and two presenters may
    // hold different LogoutUseCase objects if that binding makes new ones.
    return newInstance(loginUseCaseProvider.get(), DoubleCheck.lazy(logoutUseCaseProvider), mozaWebApiProvider.get(), getAppVersionAndServerInfoUseCaseProvider.get(), mozaBookLoggerProvider.get(), apiHelperProvider.get(), schedulersProvider.get(), oAuthLoginUseCaseProvider.get(), gsonProvider.get());
  }

  /**
   * Static entry point that mirrors the constructor's parameter order, so the providers are passed
   * through unchanged.
   */
  public static ProductionLoginPresenter_Factory create(
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<MozaWebApi> mozaWebApiProvider,
      Provider<GetAppVersionAndServerInfoUseCase> getAppVersionAndServerInfoUseCaseProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<OAuthLoginUseCase> oAuthLoginUseCaseProvider, Provider<Gson> gsonProvider) {
    return new ProductionLoginPresenter_Factory(loginUseCaseProvider, logoutUseCaseProvider, mozaWebApiProvider, getAppVersionAndServerInfoUseCaseProvider, mozaBookLoggerProvider, apiHelperProvider, schedulersProvider, oAuthLoginUseCaseProvider, gsonProvider);
  }

  /**
   * Builds a presenter from already resolved values, bypassing the providers. The logout use case
   * must still arrive as a Lazy, because the presenter's constructor takes it in that form.
   */
  public static ProductionLoginPresenter newInstance(LoginUseCase loginUseCase,
      Lazy<LogoutUseCase> logoutUseCaseLazy, MozaWebApi mozaWebApi,
      GetAppVersionAndServerInfoUseCase getAppVersionAndServerInfoUseCase,
      MozaBookLogger mozaBookLogger, ApiHelper apiHelper, BaseSchedulerProvider schedulers,
      OAuthLoginUseCase oAuthLoginUseCase, Gson gson) {
    return new ProductionLoginPresenter(loginUseCase, logoutUseCaseLazy, mozaWebApi, getAppVersionAndServerInfoUseCase, mozaBookLogger, apiHelper, schedulers, oAuthLoginUseCase, gson);
  }
}
