/*
 * Builds LoginUseCase objects from seven providers. get() resolves five dependencies at once and
 * passes the licenses repository and the event logger as Lazy wrappers, so those two are only
 * obtained when the use case first asks for them. Everything goes to the constructor in one
 * newInstance() call, with no field injection afterwards. create() packs the providers into a
 * factory, and newInstance() lets a caller build the use case from values it already holds.
 */
package eu.weldador.mozabook.domain.login;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import eu.weldador.mozabook.data.UserRepository;
import eu.weldador.mozabook.data.licenses.LicensesRepository;
import eu.weldador.mozabook.data.log.LogEndpointsRepository;
import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.domain.publications.LogDownloadedBooksUseCase;
import eu.weldador.mozabook.utils.MozaBookLogger;
import eu.weldador.mozabook.utils.log.EventLogger;

import javax.inject.Provider;

public final class LoginUseCase_Factory implements Factory<LoginUseCase> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LogDownloadedBooksUseCase> logDownloadedBooksUseCaseProvider;

  private final Provider<LicensesRepository> licensesRepositoryProvider;

  private final Provider<LogEndpointsRepository> logEndpointsRepositoryProvider;

  /**
   * This logger is taken eagerly, unlike eventLoggerProvider, which get() wraps lazily.
   */
  private final Provider<MozaBookLogger> loggerProvider;

  /**
   * This provider is only read through DoubleCheck.lazy, so creating a LoginUseCase never calls it
   * by itself.
   */
  private final Provider<EventLogger> eventLoggerProvider;

  public LoginUseCase_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LogDownloadedBooksUseCase> logDownloadedBooksUseCaseProvider,
      Provider<LicensesRepository> licensesRepositoryProvider,
      Provider<LogEndpointsRepository> logEndpointsRepositoryProvider,
      Provider<MozaBookLogger> loggerProvider, Provider<EventLogger> eventLoggerProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.logDownloadedBooksUseCaseProvider = logDownloadedBooksUseCaseProvider;
    this.licensesRepositoryProvider = licensesRepositoryProvider;
    this.logEndpointsRepositoryProvider = logEndpointsRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public LoginUseCase get() {
    // Each get() makes two new Lazy wrappers. Each wrapper calls its provider at most once, on its
    // first get(), and caches that result. As a result, two LoginUseCase instances share a
    // LicensesRepository or EventLogger only if the providers themselves return shared objects.
    return newInstance(loginRepositoryProvider.get(), userRepositoryProvider.get(), logDownloadedBooksUseCaseProvider.get(), DoubleCheck.lazy(licensesRepositoryProvider), logEndpointsRepositoryProvider.get(), loggerProvider.get(), DoubleCheck.lazy(eventLoggerProvider));
  }

  public static LoginUseCase_Factory create(Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LogDownloadedBooksUseCase> logDownloadedBooksUseCaseProvider,
      Provider<LicensesRepository> licensesRepositoryProvider,
      Provider<LogEndpointsRepository> logEndpointsRepositoryProvider,
      Provider<MozaBookLogger> loggerProvider, Provider<EventLogger> eventLoggerProvider) {
    return new LoginUseCase_Factory(loginRepositoryProvider, userRepositoryProvider, logDownloadedBooksUseCaseProvider, licensesRepositoryProvider, logEndpointsRepositoryProvider, loggerProvider, eventLoggerProvider);
  }

  /**
   * The argument order differs from AutoLoginUseCase_Factory: here the downloaded-books use case
   * comes third, before the Lazy licenses repository.
   */
  public static LoginUseCase newInstance(LoginRepository loginRepository,
      UserRepository userRepository, LogDownloadedBooksUseCase ldbuc,
      Lazy<LicensesRepository> licensesLazy, LogEndpointsRepository logEndpointsRepository,
      MozaBookLogger logger, Lazy<EventLogger> eventLoggerLazy) {
    return new LoginUseCase(loginRepository, userRepository, ldbuc, licensesLazy, logEndpointsRepository, logger, eventLoggerLazy);
  }
}
