/*
 * Builds GetBookLicensesUseCase objects for dependency injection. The factory holds two providers,
 * and each get() pulls one LoginRepository and one LicensesRepository from them and passes both to
 * the constructor through newInstance(). The static create() builds the factory from providers,
 * while newInstance() lets a caller that already holds both repositories construct the use case
 * directly.
 */
package eu.weldador.mozabook.domain.license;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.licenses.LicensesRepository;
import eu.weldador.mozabook.data.login.LoginRepository;

import javax.inject.Provider;

public final class GetBookLicensesUseCase_Factory implements Factory<GetBookLicensesUseCase> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<LicensesRepository> licensesRepositoryProvider;

  public GetBookLicensesUseCase_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<LicensesRepository> licensesRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.licensesRepositoryProvider = licensesRepositoryProvider;
  }

  @Override
  public GetBookLicensesUseCase get() {
    // Both providers are asked on every call, so each get() returns a fresh use case; whether the
    // repositories are shared depends on what the providers return.
    return newInstance(loginRepositoryProvider.get(), licensesRepositoryProvider.get());
  }

  public static GetBookLicensesUseCase_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<LicensesRepository> licensesRepositoryProvider) {
    return new GetBookLicensesUseCase_Factory(loginRepositoryProvider, licensesRepositoryProvider);
  }

  public static GetBookLicensesUseCase newInstance(LoginRepository loginRepository,
      LicensesRepository licensesRepository) {
    return new GetBookLicensesUseCase(loginRepository, licensesRepository);
  }
}
