/*
 * Builds ExtraFileDownloader objects through Dagger's Factory interface. It holds Providers for a
 * DAO, API configuration, login repository, file manager, logger and a FileDownloader. get() asks
 * each Provider once and forwards the six objects to newInstance(), which calls the
 * ExtraFileDownloader constructor.
 */
package eu.weldador.mozabook.download;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.database.ExtrasDao;
import eu.weldador.mozabook.managers.FileManager;
import eu.weldador.mozabook.net.ApiConfig;
import eu.weldador.mozabook.utils.MozaBookLogger;

import javax.inject.Provider;

public final class ExtraFileDownloader_Factory implements Factory<ExtraFileDownloader> {
  private final Provider<ExtrasDao> extrasDaoProvider;

  private final Provider<ApiConfig> apiConfigProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<MozaBookLogger> mozaBookLoggerProvider;

  /**
   * The FileDownloader is itself supplied by a Provider, so FileDownloader_Factory can serve here.
   */
  private final Provider<FileDownloader> fileDownloaderProvider;

  public ExtraFileDownloader_Factory(Provider<ExtrasDao> extrasDaoProvider,
      Provider<ApiConfig> apiConfigProvider, Provider<LoginRepository> loginRepositoryProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider,
      Provider<FileDownloader> fileDownloaderProvider) {
    this.extrasDaoProvider = extrasDaoProvider;
    this.apiConfigProvider = apiConfigProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.mozaBookLoggerProvider = mozaBookLoggerProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
  }

  @Override
  public ExtraFileDownloader get() {
    // The Providers are called in argument order. An exception from any of them leaves the later
    // ones unasked and creates no downloader. Each successful call yields a new
    // ExtraFileDownloader.
    return newInstance(extrasDaoProvider.get(), apiConfigProvider.get(), loginRepositoryProvider.get(), fileManagerProvider.get(), mozaBookLoggerProvider.get(), fileDownloaderProvider.get());
  }

  public static ExtraFileDownloader_Factory create(Provider<ExtrasDao> extrasDaoProvider,
      Provider<ApiConfig> apiConfigProvider, Provider<LoginRepository> loginRepositoryProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider,
      Provider<FileDownloader> fileDownloaderProvider) {
    return new ExtraFileDownloader_Factory(extrasDaoProvider, apiConfigProvider, loginRepositoryProvider, fileManagerProvider, mozaBookLoggerProvider, fileDownloaderProvider);
  }

  public static ExtraFileDownloader newInstance(ExtrasDao extrasDao, ApiConfig apiConfig,
      LoginRepository loginRepository, FileManager fileManager, MozaBookLogger mozaBookLogger,
      FileDownloader fileDownloader) {
    // Parameter types are all distinct, so a change to the ExtraFileDownloader constructor's order
    // or types shows up here as a compile error.
    return new ExtraFileDownloader(extrasDao, apiConfig, loginRepository, fileManager, mozaBookLogger, fileDownloader);
  }
}
