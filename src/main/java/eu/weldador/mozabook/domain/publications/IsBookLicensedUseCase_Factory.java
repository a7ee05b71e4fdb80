/*
 * Supplies IsBookLicensedUseCase to Dagger from a single LoginRepository provider. get resolves
 * that provider and passes the value to newInstance, which calls the constructor.
 */
package eu.weldador.mozabook.domain.publications;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.login.LoginRepository;

import javax.inject.Provider;

public final class IsBookLicensedUseCase_Factory implements Factory<IsBookLicensedUseCase> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  public IsBookLicensedUseCase_Factory(Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public IsBookLicensedUseCase get() {
    // The repository is resolved on every call, so each call returns a new use case instance.
    return newInstance(loginRepositoryProvider.get());
  }

  public static IsBookLicensedUseCase_Factory create(
      Provider<LoginRepository> loginRepositoryProvider) {
    return new IsBookLicensedUseCase_Factory(loginRepositoryProvider);
  }

  public static IsBookLicensedUseCase newInstance(LoginRepository loginRepository) {
    return new IsBookLicensedUseCase(loginRepository);
  }
}
