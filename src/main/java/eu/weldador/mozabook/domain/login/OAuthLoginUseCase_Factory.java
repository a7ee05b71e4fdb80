/*
 * Produces OAuthLoginUseCase objects from five providers. get() takes the login repository, user
 * repository, downloaded-books use case and logger immediately. It wraps the licenses repository
 * provider in a Lazy and passes everything to the constructor through newInstance(), with nothing
 * injected afterwards. create() bundles the providers, and newInstance() builds the use case from
 * ready values.
 */
package eu.weldador.mozabook.domain.login;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import eu.weldador.mozabook.data.UserRepository;
import eu.weldador.mozabook.data.licenses.LicensesRepository;
import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.domain.publications.LogDownloadedBooksUseCase;
import eu.weldador.mozabook.utils.MozaBookLogger;

import javax.inject.Provider;

public final class OAuthLoginUseCase_Factory implements Factory<OAuthLoginUseCase> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LogDownloadedBooksUseCase> logDownloadedBooksUseCaseProvider;

  /**
   * This provider is never called during get(); DoubleCheck.lazy defers the request until the use
   * case first reads the Lazy.
   */
  private final Provider<LicensesRepository> licensesRepositoryProvider;

  private final Provider<MozaBookLogger> loggerProvider;

  public OAuthLoginUseCase_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LogDownloadedBooksUseCase> logDownloadedBooksUseCaseProvider,
      Provider<LicensesRepository> licensesRepositoryProvider,
      Provider<MozaBookLogger> loggerProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.logDownloadedBooksUseCaseProvider = logDownloadedBooksUseCaseProvider;
    this.licensesRepositoryProvider = licensesRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public OAuthLoginUseCase get() {
    // This follows the same pattern as LoginUseCase_Factory but without the log endpoints
    // repository and event logger. The Lazy created here is new for each instance and caches the
    // first LicensesRepository it obtains.
    return newInstance(loginRepositoryProvider.get(), userRepositoryProvider.get(), logDownloadedBooksUseCaseProvider.get(), DoubleCheck.lazy(licensesRepositoryProvider), loggerProvider.get());
  }

  public static OAuthLoginUseCase_Factory create(Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LogDownloadedBooksUseCase> logDownloadedBooksUseCaseProvider,
      Provider<LicensesRepository> licensesRepositoryProvider,
      Provider<MozaBookLogger> loggerProvider) {
    return new OAuthLoginUseCase_Factory(loginRepositoryProvider, userRepositoryProvider, logDownloadedBooksUseCaseProvider, licensesRepositoryProvider, loggerProvider);
  }

  /**
   * The parameter order mirrors the constructor: both repositories, then the downloaded-books use
   * case, then the Lazy licenses repository and the logger.
   */
  public static OAuthLoginUseCase newInstance(LoginRepository loginRepository,
      UserRepository userRepository, LogDownloadedBooksUseCase ldbuc,
      Lazy<LicensesRepository> licensesLazy, MozaBookLogger logger) {
    return new OAuthLoginUseCase(loginRepository, userRepository, ldbuc, licensesLazy, logger);
  }
}
