/*
 * Produces LogEndpointsRepository objects from four dependencies: a LogService, a FileManager, a
 * Moshi instance and a MozaBookLogger. The constructor and create() only keep the providers, and
 * nothing is resolved until get(), which fetches all four and hands them to newInstance, the one
 * place in this factory where the repository constructor runs.
 */
package eu.weldador.mozabook.data.log;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import eu.weldador.mozabook.managers.FileManager;
import eu.weldador.mozabook.net.LogService;
import eu.weldador.mozabook.utils.MozaBookLogger;

import javax.inject.Provider;

public final class LogEndpointsRepository_Factory implements Factory<LogEndpointsRepository> {
  private final Provider<LogService> logServiceProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<MozaBookLogger> mozaBookLoggerProvider;

  public LogEndpointsRepository_Factory(Provider<LogService> logServiceProvider,
      Provider<FileManager> fileManagerProvider, Provider<Moshi> moshiProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider) {
    this.logServiceProvider = logServiceProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.moshiProvider = moshiProvider;
    this.mozaBookLoggerProvider = mozaBookLoggerProvider;
  }

  @Override
  public LogEndpointsRepository get() {
    // Each provider is queried once per call, in the order service, file manager, Moshi, logger,
    // which matches the parameter order of newInstance and the LogEndpointsRepository constructor.
    return newInstance(logServiceProvider.get(), fileManagerProvider.get(), moshiProvider.get(), mozaBookLoggerProvider.get());
  }

  public static LogEndpointsRepository_Factory create(
      Provider<LogService> logServiceProvider, Provider<FileManager> fileManagerProvider,
      Provider<Moshi> moshiProvider, Provider<MozaBookLogger> mozaBookLoggerProvider) {
    return new LogEndpointsRepository_Factory(logServiceProvider, fileManagerProvider, moshiProvider, mozaBookLoggerProvider);
  }

  /**
   * Lets code that already holds all four objects build the repository without any providers.
   */
  public static LogEndpointsRepository newInstance(LogService logService,
      FileManager fileManager, Moshi moshi, MozaBookLogger mozaBookLogger) {
    return new LogEndpointsRepository(logService, fileManager, moshi, mozaBookLogger);
  }
}
