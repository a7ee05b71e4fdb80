/*
 * Assembles AutoLoginUseCase in two steps. get() first calls the constructor with five
 * dependencies drawn eagerly from their providers, plus the licenses repository wrapped as a Lazy.
 * It then hands the new object to AutoLoginUseCase_MembersInjector, which sets its api field.
 * Because the API client is supplied after construction, the constructor itself cannot rely on it.
 * create() wires the seven providers into a factory, and newInstance() covers only the constructor
 * step and leaves api unset.
 */
package eu.weldador.mozabook.domain.login;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import eu.weldador.mozabook.data.UserRepository;
import eu.weldador.mozabook.data.licenses.LicensesRepository;
import eu.weldador.mozabook.data.log.LogEndpointsRepository;
import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.data.preferences.IntPreferenceType;
import eu.weldador.mozabook.domain.publications.LogDownloadedBooksUseCase;
import eu.weldador.mozabook.net.MozaWebApi;

import javax.inject.Provider;

public final class AutoLoginUseCase_Factory implements Factory<AutoLoginUseCase> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LicensesRepository> licensesRepositoryProvider;

  private final Provider<IntPreferenceType> prefCurrentVersionProvider;

  private final Provider<LogEndpointsRepository> logEndpointsRepositoryProvider;

  private final Provider<LogDownloadedBooksUseCase> logDownloadedBooksUseCaseProvider;

  /**
   * This is not part of the constructor call; its value is written into the finished instance by
   * field injection.
   */
  private final Provider<MozaWebApi> apiProvider;

  public AutoLoginUseCase_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LicensesRepository> licensesRepositoryProvider,
      Provider<IntPreferenceType> prefCurrentVersionProvider,
      Provider<LogEndpointsRepository> logEndpointsRepositoryProvider,
      Provider<LogDownloadedBooksUseCase> logDownloadedBooksUseCaseProvider,
      Provider<MozaWebApi> apiProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.licensesRepositoryProvider = licensesRepositoryProvider;
    this.prefCurrentVersionProvider = prefCurrentVersionProvider;
    this.logEndpointsRepositoryProvider = logEndpointsRepositoryProvider;
    this.logDownloadedBooksUseCaseProvider = logDownloadedBooksUseCaseProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public AutoLoginUseCase get() {
    // DoubleCheck.lazy wraps the licenses provider, so LicensesRepository is not requested until
    // the use case first calls get() on the Lazy. After that, the same value is returned for that
    // Lazy. Every other dependency is fetched right away.
    AutoLoginUseCase instance = newInstance(loginRepositoryProvider.get(), userRepositoryProvider.get(), DoubleCheck.lazy(licensesRepositoryProvider), prefCurrentVersionProvider.get(), logEndpointsRepositoryProvider.get(), logDownloadedBooksUseCaseProvider.get());
    // This must come after construction, because the field write needs an existing instance;
    // skipping it would leave api unset on the returned object.
    AutoLoginUseCase_MembersInjector.injectApi(instance, apiProvider.get());
    return instance;
  }

  public static AutoLoginUseCase_Factory create(Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LicensesRepository> licensesRepositoryProvider,
      Provider<IntPreferenceType> prefCurrentVersionProvider,
      Provider<LogEndpointsRepository> logEndpointsRepositoryProvider,
      Provider<LogDownloadedBooksUseCase> logDownloadedBooksUseCaseProvider,
      Provider<MozaWebApi> apiProvider) {
    return new AutoLoginUseCase_Factory(loginRepositoryProvider, userRepositoryProvider, licensesRepositoryProvider, prefCurrentVersionProvider, logEndpointsRepositoryProvider, logDownloadedBooksUseCaseProvider, apiProvider);
  }

  /**
   * Callers using this directly must set api themselves, for example with
   * AutoLoginUseCase_MembersInjector.injectApi, since only get() assigns it.
   */
  public static AutoLoginUseCase newInstance(LoginRepository loginRepository,
      UserRepository userRepository, Lazy<LicensesRepository> licensesLazy,
      IntPreferenceType prefCurrentVersion, LogEndpointsRepository logEndpointsRepository,
      LogDownloadedBooksUseCase ldbuc) {
    return new AutoLoginUseCase(loginRepository, userRepository, licensesLazy, prefCurrentVersion, logEndpointsRepository, ldbuc);
  }
}
