/*
 * Builds ActivatePresenter instances for Dagger from five providers. create only stores the
 * providers; get() resolves each of them and passes the results to newInstance, which calls the
 * constructor with the arguments in the same order. Nothing is cached here, so each get() call
 * constructs a new presenter.
 */
package eu.weldador.mozabook.ui.activate;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.data.preferences.ServerPreferences;
import eu.weldador.mozabook.domain.activation.ActivationUseCase;
import eu.weldador.mozabook.net.ApiHelper;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;

import javax.inject.Provider;

/**
 * Keeps one Provider per constructor parameter, in constructor order.
 */
public final class ActivatePresenter_Factory implements Factory<ActivatePresenter> {
  private final Provider<ActivationUseCase> activationUseCaseProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<ServerPreferences> serverPreferencesProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public ActivatePresenter_Factory(Provider<ActivationUseCase> activationUseCaseProvider,
      Provider<BaseSchedulerProvider> schedulersProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<ServerPreferences> serverPreferencesProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.activationUseCaseProvider = activationUseCaseProvider;
    this.schedulersProvider = schedulersProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.serverPreferencesProvider = serverPreferencesProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  /**
   * Dependencies are resolved left to right; if one provider throws, the later ones are not called
   * and no presenter is built.
   */
  @Override
  public ActivatePresenter get() {
    return newInstance(activationUseCaseProvider.get(), schedulersProvider.get(), apiHelperProvider.get(), serverPreferencesProvider.get(), loginRepositoryProvider.get());
  }

  public static ActivatePresenter_Factory create(
      Provider<ActivationUseCase> activationUseCaseProvider,
      Provider<BaseSchedulerProvider> schedulersProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<ServerPreferences> serverPreferencesProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new ActivatePresenter_Factory(activationUseCaseProvider, schedulersProvider, apiHelperProvider, serverPreferencesProvider, loginRepositoryProvider);
  }

  /**
   * Constructs without providers; arguments pass by position into ActivatePresenter's constructor,
   * so their order must track it.
   */
  public static ActivatePresenter newInstance(ActivationUseCase activationUseCase,
      BaseSchedulerProvider schedulers, ApiHelper apiHelper,
      ServerPreferences serverPreferences, LoginRepository loginRepository) {
    return new ActivatePresenter(activationUseCase, schedulers, apiHelper, serverPreferences, loginRepository);
  }
}
