/*
 * Supplies ActivationUseCase from three providers: the web API, the login repository and the
 * licenses repository. create builds the factory around them. get resolves all three in
 * declaration order and hands them to newInstance, which only forwards them to the constructor.
 * Nothing is checked or kept between calls.
 */
package eu.weldador.mozabook.domain.activation;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.licenses.LicensesRepository;
import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.net.MozaWebApi;

import javax.inject.Provider;

public final class ActivationUseCase_Factory implements Factory<ActivationUseCase> {
  private final Provider<MozaWebApi> mozaWebApiProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<LicensesRepository> licensesRepositoryProvider;

  public ActivationUseCase_Factory(Provider<MozaWebApi> mozaWebApiProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<LicensesRepository> licensesRepositoryProvider) {
    this.mozaWebApiProvider = mozaWebApiProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.licensesRepositoryProvider = licensesRepositoryProvider;
  }

  @Override
  public ActivationUseCase get() {
    // All three providers are called on every get. If one of them throws, the use case is not
    // created and the providers after it are not called.
    return newInstance(mozaWebApiProvider.get(), loginRepositoryProvider.get(), licensesRepositoryProvider.get());
  }

  public static ActivationUseCase_Factory create(Provider<MozaWebApi> mozaWebApiProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<LicensesRepository> licensesRepositoryProvider) {
    return new ActivationUseCase_Factory(mozaWebApiProvider, loginRepositoryProvider, licensesRepositoryProvider);
  }

  /**
   * Direct construction path; the order of the three arguments must match the ActivationUseCase
   * constructor.
   */
  public static ActivationUseCase newInstance(MozaWebApi mozaWebApi,
      LoginRepository loginRepository, LicensesRepository licensesRepository) {
    return new ActivationUseCase(mozaWebApi, loginRepository, licensesRepository);
  }
}
