/*
 * Constructs EventLogWriter objects from a login repository, a Moshi instance and a file manager;
 * the factory keeps the three providers, and every get() reads each one and builds a new writer
 * through newInstance.
 */
package eu.weldador.mozabook.utils.log;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.managers.FileManager;

import javax.inject.Provider;

public final class EventLogWriter_Factory implements Factory<EventLogWriter> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<FileManager> fileManagerProvider;

  public EventLogWriter_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<Moshi> moshiProvider, Provider<FileManager> fileManagerProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.moshiProvider = moshiProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public EventLogWriter get() {
    // The login repository is requested eagerly here, not through a Lazy as in
    // MozaBookLogger_Factory, so it is obtained before the writer's constructor runs each time a
    // writer is built.
    return newInstance(loginRepositoryProvider.get(), moshiProvider.get(), fileManagerProvider.get());
  }

  public static EventLogWriter_Factory create(Provider<LoginRepository> loginRepositoryProvider,
      Provider<Moshi> moshiProvider, Provider<FileManager> fileManagerProvider) {
    return new EventLogWriter_Factory(loginRepositoryProvider, moshiProvider, fileManagerProvider);
  }

  public static EventLogWriter newInstance(LoginRepository loginRepository, Moshi moshi,
      FileManager fileManager) {
    return new EventLogWriter(loginRepository, moshi, fileManager);
  }
}
