/*
 * Creates an ExtraPlayerFactory from a file manager, a PHP session local data source and a session
 * id string; get() reads all three providers on every call and passes them through newInstance to
 * the constructor, so each call yields a new ExtraPlayerFactory.
 */
package eu.weldador.mozabook.utils.extra;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.login.PhpSessionLocalDataSource;
import eu.weldador.mozabook.managers.FileManager;

import javax.inject.Provider;

public final class ExtraPlayerFactory_Factory implements Factory<ExtraPlayerFactory> {
  private final Provider<FileManager> fileManagerProvider;

  private final Provider<PhpSessionLocalDataSource> phpSessionLocalDataSourceProvider;

  private final Provider<String> mbSessionIdProvider;

  public ExtraPlayerFactory_Factory(Provider<FileManager> fileManagerProvider,
      Provider<PhpSessionLocalDataSource> phpSessionLocalDataSourceProvider,
      Provider<String> mbSessionIdProvider) {
    this.fileManagerProvider = fileManagerProvider;
    this.phpSessionLocalDataSourceProvider = phpSessionLocalDataSourceProvider;
    this.mbSessionIdProvider = mbSessionIdProvider;
  }

  @Override
  public ExtraPlayerFactory get() {
    // Unlike the logger factories, nothing here is wrapped in a Lazy: all three dependencies are
    // requested from their providers before the constructor runs, so a provider that throws stops
    // construction.
    return newInstance(fileManagerProvider.get(), phpSessionLocalDataSourceProvider.get(), mbSessionIdProvider.get());
  }

  public static ExtraPlayerFactory_Factory create(Provider<FileManager> fileManagerProvider,
      Provider<PhpSessionLocalDataSource> phpSessionLocalDataSourceProvider,
      Provider<String> mbSessionIdProvider) {
    return new ExtraPlayerFactory_Factory(fileManagerProvider, phpSessionLocalDataSourceProvider, mbSessionIdProvider);
  }

  public static ExtraPlayerFactory newInstance(FileManager fileManager,
      PhpSessionLocalDataSource phpSessionLocalDataSource, String mbSessionId) {
    return new ExtraPlayerFactory(fileManager, phpSessionLocalDataSource, mbSessionId);
  }
}
