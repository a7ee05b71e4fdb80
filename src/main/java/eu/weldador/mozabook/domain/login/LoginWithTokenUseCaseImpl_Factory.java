/*
 * Constructs LoginWithTokenUseCaseImpl from a LoginRepository and a UserRepository. The factory
 * stores one provider for each, and get() resolves both and hands them to newInstance(), which
 * calls the constructor. Unlike the other login factories here, nothing is wrapped in Lazy and no
 * field is set after construction, so both repositories are obtained every time a new use case is
 * built.
 */
package eu.weldador.mozabook.domain.login;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.UserRepository;
import eu.weldador.mozabook.data.login.LoginRepository;

import javax.inject.Provider;

public final class LoginWithTokenUseCaseImpl_Factory implements Factory<LoginWithTokenUseCaseImpl> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public LoginWithTokenUseCaseImpl_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LoginWithTokenUseCaseImpl get() {
    return newInstance(loginRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static LoginWithTokenUseCaseImpl_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new LoginWithTokenUseCaseImpl_Factory(loginRepositoryProvider, userRepositoryProvider);
  }

  public static LoginWithTokenUseCaseImpl newInstance(LoginRepository loginRepository,
      UserRepository userRepository) {
    return new LoginWithTokenUseCaseImpl(loginRepository, userRepository);
  }
}
