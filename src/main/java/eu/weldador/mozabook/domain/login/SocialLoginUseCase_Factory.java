/*
 * Dagger factory for SocialLoginUseCase that holds one provider per constructor argument. get()
 * resolves the login repository, user repository, downloaded-books logging use case and logger at
 * once. It passes the licenses repository as a Lazy instead, so that repository is created only
 * when the use case first reads it. create() stores the providers without resolving any, and
 * newInstance() builds the use case from values that are already resolved.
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

public final class SocialLoginUseCase_Factory implements Factory<SocialLoginUseCase> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * This stays a Provider and is not resolved in get(), because the use case takes it as
   * Lazy<LicensesRepository>.
   */
  private final Provider<LicensesRepository> licensesRepositoryProvider;

  private final Provider<LogDownloadedBooksUseCase> logDownloadedBooksUseCaseProvider;

  private final Provider<MozaBookLogger> mozaBookLoggerProvider;

  public SocialLoginUseCase_Factory(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LicensesRepository> licensesRepositoryProvider,
      Provider<LogDownloadedBooksUseCase> logDownloadedBooksUseCaseProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.licensesRepositoryProvider = licensesRepositoryProvider;
    this.logDownloadedBooksUseCaseProvider = logDownloadedBooksUseCaseProvider;
    this.mozaBookLoggerProvider = mozaBookLoggerProvider;
  }

  @Override
  public SocialLoginUseCase get() {
    // DoubleCheck.lazy resolves the provider on the Lazy's first get() and returns that same
    // instance afterwards. Each call here still makes a new Lazy and a new use case.
    return newInstance(
        loginRepositoryProvider.get(),
        userRepositoryProvider.get(),
        DoubleCheck.lazy(licensesRepositoryProvider),
        logDownloadedBooksUseCaseProvider.get(),
        mozaBookLoggerProvider.get());
  }

  public static SocialLoginUseCase_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LicensesRepository> licensesRepositoryProvider,
      Provider<LogDownloadedBooksUseCase> logDownloadedBooksUseCaseProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider) {
    return new SocialLoginUseCase_Factory(loginRepositoryProvider, userRepositoryProvider,
        licensesRepositoryProvider, logDownloadedBooksUseCaseProvider, mozaBookLoggerProvider);
  }

  /**
   * Direct callers must supply the Lazy themselves. The arguments reach the constructor in the
   * same order.
   */
  public static SocialLoginUseCase newInstance(LoginRepository loginRepository,
      UserRepository userRepository, Lazy<LicensesRepository> licensesRepository,
      LogDownloadedBooksUseCase logDownloadedBooksUseCase, MozaBookLogger mozaBookLogger) {
    return new SocialLoginUseCase(loginRepository, userRepository, licensesRepository, logDownloadedBooksUseCase, mozaBookLogger);
  }
}
