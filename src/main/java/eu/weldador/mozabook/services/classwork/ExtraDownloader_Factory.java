/*
 * Builds ExtraDownloader objects from six collaborators. The constructor stores one provider for
 * each, and get() calls all six before passing the results to newInstance. Nothing is cached, so
 * every get() yields a new downloader, and a provider that throws aborts the build before the
 * constructor runs. Because a Factory is a Provider, an instance of this class fits the
 * ExtraDownloader provider that ClassworkService_MembersInjector takes.
 */
package eu.weldador.mozabook.services.classwork;

import dagger.internal.Factory;

import eu.weldador.mozabook.database.ExtrasDao;
import eu.weldador.mozabook.managers.ExtraManager;
import eu.weldador.mozabook.managers.FileManager;
import eu.weldador.mozabook.net.MozaWebApi;
import eu.weldador.mozabook.utils.MozaBookLogger;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;

import javax.inject.Provider;

public final class ExtraDownloader_Factory implements Factory<ExtraDownloader> {
  private final Provider<MozaWebApi> mozaWebApiProvider;

  private final Provider<ExtraManager> extraManagerProvider;

  private final Provider<MozaBookLogger> mozaBookLoggerProvider;

  private final Provider<ExtrasDao> extrasDaoProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public ExtraDownloader_Factory(Provider<MozaWebApi> mozaWebApiProvider,
      Provider<ExtraManager> extraManagerProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider, Provider<ExtrasDao> extrasDaoProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.mozaWebApiProvider = mozaWebApiProvider;
    this.extraManagerProvider = extraManagerProvider;
    this.mozaBookLoggerProvider = mozaBookLoggerProvider;
    this.extrasDaoProvider = extrasDaoProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ExtraDownloader get() {
    // The six get() calls run left to right as arguments. Their order must match the
    // ExtraDownloader constructor, which takes MozaWebApi first and the schedulers last.
    return newInstance(mozaWebApiProvider.get(), extraManagerProvider.get(), mozaBookLoggerProvider.get(), extrasDaoProvider.get(), fileManagerProvider.get(), schedulersProvider.get());
  }

  public static ExtraDownloader_Factory create(Provider<MozaWebApi> mozaWebApiProvider,
      Provider<ExtraManager> extraManagerProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider, Provider<ExtrasDao> extrasDaoProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new ExtraDownloader_Factory(mozaWebApiProvider, extraManagerProvider, mozaBookLoggerProvider, extrasDaoProvider, fileManagerProvider, schedulersProvider);
  }

  /**
   * Lets a caller that already holds the six values build a downloader without any providers.
   */
  public static ExtraDownloader newInstance(MozaWebApi mozaWebApi, ExtraManager extraManager,
      MozaBookLogger mozaBookLogger, ExtrasDao extrasDao, FileManager fileManager,
      BaseSchedulerProvider schedulers) {
    return new ExtraDownloader(mozaWebApi, extraManager, mozaBookLogger, extrasDao, fileManager, schedulers);
  }
}
