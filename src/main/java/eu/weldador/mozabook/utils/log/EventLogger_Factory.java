/*
 * Builds EventLogger objects from seven dependencies: login repository, server preferences,
 * version info, an EventLogWriter, file manager, Moshi and the log endpoints repository. get()
 * reads every provider in that order and passes the values to newInstance, which calls the logger
 * constructor, so each call produces a new logger. create and the public constructor are
 * interchangeable ways to wrap the same seven providers.
 */
package eu.weldador.mozabook.utils.log;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.VersionInfo;
import eu.weldador.mozabook.data.log.LogEndpointsRepository;
import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.data.preferences.ServerPreferences;
import eu.weldador.mozabook.managers.FileManager;

import javax.inject.Provider;

public final class EventLogger_Factory implements Factory<EventLogger> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<ServerPreferences> serverPreferencesProvider;

  private final Provider<VersionInfo> versionInfoProvider;

  /**
   * The writer comes from its own provider rather than being built here, so the logger receives
   * whatever EventLogWriter the binding behind this provider supplies.
   */
  private final Provider<EventLogWriter> logWriterProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<LogEndpointsRepository> logEndpointsRepositoryProvider;

  public EventLogger_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<ServerPreferences> serverPreferencesProvider,
      Provider<VersionInfo> versionInfoProvider, Provider<EventLogWriter> logWriterProvider,
      Provider<FileManager> fileManagerProvider, Provider<Moshi> moshiProvider,
      Provider<LogEndpointsRepository> logEndpointsRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.serverPreferencesProvider = serverPreferencesProvider;
    this.versionInfoProvider = versionInfoProvider;
    this.logWriterProvider = logWriterProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.moshiProvider = moshiProvider;
    this.logEndpointsRepositoryProvider = logEndpointsRepositoryProvider;
  }

  @Override
  public EventLogger get() {
    // All seven providers are called eagerly, left to right; none is wrapped in a Lazy, so any
    // dependency that cannot be supplied fails this get() before the EventLogger constructor is
    // reached.
    return newInstance(loginRepositoryProvider.get(), serverPreferencesProvider.get(), versionInfoProvider.get(), logWriterProvider.get(), fileManagerProvider.get(), moshiProvider.get(), logEndpointsRepositoryProvider.get());
  }

  public static EventLogger_Factory create(Provider<LoginRepository> loginRepositoryProvider,
      Provider<ServerPreferences> serverPreferencesProvider,
      Provider<VersionInfo> versionInfoProvider, Provider<EventLogWriter> logWriterProvider,
      Provider<FileManager> fileManagerProvider, Provider<Moshi> moshiProvider,
      Provider<LogEndpointsRepository> logEndpointsRepositoryProvider) {
    return new EventLogger_Factory(loginRepositoryProvider, serverPreferencesProvider, versionInfoProvider, logWriterProvider, fileManagerProvider, moshiProvider, logEndpointsRepositoryProvider);
  }

  /**
   * newInstance skips the providers entirely; callers that already hold the seven objects can
   * build a logger directly, and must pass them in this parameter order.
   */
  public static EventLogger newInstance(LoginRepository loginRepository,
      ServerPreferences serverPreferences, VersionInfo versionInfo, EventLogWriter logWriter,
      FileManager fileManager, Moshi moshi, LogEndpointsRepository logEndpointsRepository) {
    return new EventLogger(loginRepository, serverPreferences, versionInfo, logWriter, fileManager, moshi, logEndpointsRepository);
  }
}
