/*
 * Produces a LoginWithTokenUseCase by resolving a LoginRepository and a UserRepository from their
 * providers and passing both, in that order, to DataModule.provideLoginWithTokenUseCase.
 */
package eu.weldador.mozabook.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.UserRepository;
import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.domain.login.LoginWithTokenUseCase;

import javax.inject.Provider;

public final class DataModule_ProvideLoginWithTokenUseCaseFactory implements Factory<LoginWithTokenUseCase> {
  private final DataModule module;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public DataModule_ProvideLoginWithTokenUseCaseFactory(DataModule module,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LoginWithTokenUseCase get() {
    // Each call resolves both repositories again and calls the module method again. This factory
    // holds no instance, so whether the use case or its repositories are shared is decided by the
    // providers passed in.
    return provideLoginWithTokenUseCase(module, loginRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static DataModule_ProvideLoginWithTokenUseCaseFactory create(DataModule module,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new DataModule_ProvideLoginWithTokenUseCaseFactory(module, loginRepositoryProvider, userRepositoryProvider);
  }

  public static LoginWithTokenUseCase provideLoginWithTokenUseCase(DataModule instance,
      LoginRepository loginRepository, UserRepository userRepository) {
    // A null from the module method is turned into a NullPointerException here rather than handed
    // back to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginWithTokenUseCase(loginRepository, userRepository));
  }
}
