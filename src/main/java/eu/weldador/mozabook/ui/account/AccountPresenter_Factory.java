/*
 * Builds AccountPresenter instances from three providers, implementing Dagger's Factory contract:
 * a logout use case, a user-data deletion use case and a scheduler provider.
 */
package eu.weldador.mozabook.ui.account;

import dagger.internal.Factory;

import eu.weldador.mozabook.domain.logout.DeleteUserDataUseCase;
import eu.weldador.mozabook.domain.logout.LogoutUseCase;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;

import javax.inject.Provider;

public final class AccountPresenter_Factory implements Factory<AccountPresenter> {
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<DeleteUserDataUseCase> deleteUserDataAndLogoutUseCaseProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public AccountPresenter_Factory(Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<DeleteUserDataUseCase> deleteUserDataAndLogoutUseCaseProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.deleteUserDataAndLogoutUseCaseProvider = deleteUserDataAndLogoutUseCaseProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Asks all three providers on every call and constructs a new presenter each time, so presenters
   * are shared only if a caller caches one.
   */
  @Override
  public AccountPresenter get() {
    return newInstance(logoutUseCaseProvider.get(), deleteUserDataAndLogoutUseCaseProvider.get(), schedulersProvider.get());
  }

  public static AccountPresenter_Factory create(Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<DeleteUserDataUseCase> deleteUserDataAndLogoutUseCaseProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new AccountPresenter_Factory(logoutUseCaseProvider, deleteUserDataAndLogoutUseCaseProvider, schedulersProvider);
  }

  /**
   * Lets a caller that already holds the dependencies build a presenter without providers. The
   * field deleteUserDataAndLogoutUseCaseProvider feeds this method's DeleteUserDataUseCase
   * parameter.
   */
  public static AccountPresenter newInstance(LogoutUseCase logoutUseCase,
      DeleteUserDataUseCase deleteUserDataUseCase, BaseSchedulerProvider schedulersProvider) {
    return new AccountPresenter(logoutUseCase, deleteUserDataUseCase, schedulersProvider);
  }
}
