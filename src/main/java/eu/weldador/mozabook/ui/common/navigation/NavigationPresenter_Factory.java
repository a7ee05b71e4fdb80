/*
 * Builds NavigationPresenter objects for Dagger. The factory holds one Provider per constructor
 * argument. Each get() pulls a value from all five providers and passes them, in a fixed order, to
 * newInstance, which calls the presenter constructor. create() is the static way to wire the
 * providers together, and newInstance builds a presenter directly from values that are already
 * resolved.
 */
package eu.weldador.mozabook.ui.common.navigation;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.data.preferences.IntPreferenceType;
import eu.weldador.mozabook.data.preferences.ServerPreferences;
import eu.weldador.mozabook.domain.logout.LogoutUseCase;
import eu.weldador.mozabook.net.ApiHelper;

import javax.inject.Provider;

public final class NavigationPresenter_Factory implements Factory<NavigationPresenter> {
  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<ServerPreferences> serverPreferencesProvider;

  /**
   * Supplies the IntPreferenceType that reaches the presenter as its selectedMenuPreference
   * argument.
   */
  private final Provider<IntPreferenceType> selectedMenuPreferenceProvider;

  public NavigationPresenter_Factory(
      Provider<ApiHelper> apiHelperProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<ServerPreferences> serverPreferencesProvider,
      Provider<IntPreferenceType> selectedMenuPreferenceProvider) {
    this.apiHelperProvider = apiHelperProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.serverPreferencesProvider = serverPreferencesProvider;
    this.selectedMenuPreferenceProvider = selectedMenuPreferenceProvider;
  }

  /**
   * Each call resolves every provider again and constructs a new presenter. Whether two presenters
   * share the same dependencies depends on how the supplied providers are scoped.
   */
  @Override
  public NavigationPresenter get() {
    return newInstance(apiHelperProvider.get(), loginRepositoryProvider.get(), logoutUseCaseProvider.get(), serverPreferencesProvider.get(), selectedMenuPreferenceProvider.get());
  }

  public static NavigationPresenter_Factory create(
      Provider<ApiHelper> apiHelperProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<ServerPreferences> serverPreferencesProvider,
      Provider<IntPreferenceType> selectedMenuPreferenceProvider) {
    return new NavigationPresenter_Factory(apiHelperProvider, loginRepositoryProvider, logoutUseCaseProvider, serverPreferencesProvider, selectedMenuPreferenceProvider);
  }

  /**
   * Argument order must match the NavigationPresenter constructor. Values are passed straight
   * through with no null checks, so a null argument reaches the presenter as null.
   */
  public static NavigationPresenter newInstance(ApiHelper apiHelper,
      LoginRepository loginRepository, LogoutUseCase logoutUseCase,
      ServerPreferences serverPreferences, IntPreferenceType selectedMenuPreference) {
    return new NavigationPresenter(apiHelper, loginRepository, logoutUseCase, serverPreferences, selectedMenuPreference);
  }
}
