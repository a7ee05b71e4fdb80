/*
 * Assembles an ExtraManager from eleven injected dependencies: storage, tool and layer
 * repositories, downloads, logging, an event bus and schedulers. The factory stores only Provider
 * handles, and nothing is resolved until get. get asks every provider for a value and hands the
 * results to newInstance, which calls the ExtraManager constructor. Each get therefore creates a
 * new ExtraManager, and create offers a static way to build the factory itself.
 */
package eu.weldador.mozabook.managers;

import android.content.Context;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.layers.LayersRepository;
import eu.weldador.mozabook.data.tools.ToolsRepository;
import eu.weldador.mozabook.database.ExtrasDao;
import eu.weldador.mozabook.domain.publications.GetBookUseCase;
import eu.weldador.mozabook.download.ExtraFileDownloader;
import eu.weldador.mozabook.rxbus.RxEventBus;
import eu.weldador.mozabook.utils.MozaBookLogger;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;

import javax.inject.Provider;

public final class ExtraManager_Factory implements Factory<ExtraManager> {
  /**
   * Providers are held instead of values so the factory can exist before its dependencies are
   * built; each one is queried once per get call.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ExtrasDao> extrasDaoProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<ToolsRepository> toolsRepositoryProvider;

  private final Provider<LayersRepository> layersRepositoryProvider;

  private final Provider<LayersDownloadManager> layersDownloadManagerProvider;

  private final Provider<GetBookUseCase> getBookUseCaseProvider;

  private final Provider<MozaBookLogger> mozaBookLoggerProvider;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  private final Provider<ExtraFileDownloader> extraFileDownloaderProvider;

  public ExtraManager_Factory(Provider<Context> contextProvider,
      Provider<ExtrasDao> extrasDaoProvider, Provider<FileManager> fileManagerProvider,
      Provider<ToolsRepository> toolsRepositoryProvider,
      Provider<LayersRepository> layersRepositoryProvider,
      Provider<LayersDownloadManager> layersDownloadManagerProvider,
      Provider<GetBookUseCase> getBookUseCaseProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider, Provider<RxEventBus> eventBusProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<ExtraFileDownloader> extraFileDownloaderProvider) {
    // Only stores the handles; no provider is called here, so a provider that fails first shows up
    // inside get.
    this.contextProvider = contextProvider;
    this.extrasDaoProvider = extrasDaoProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.toolsRepositoryProvider = toolsRepositoryProvider;
    this.layersRepositoryProvider = layersRepositoryProvider;
    this.layersDownloadManagerProvider = layersDownloadManagerProvider;
    this.getBookUseCaseProvider = getBookUseCaseProvider;
    this.mozaBookLoggerProvider = mozaBookLoggerProvider;
    this.eventBusProvider = eventBusProvider;
    this.schedulersProvider = schedulersProvider;
    this.extraFileDownloaderProvider = extraFileDownloaderProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are queried in constructor order;
   * if any one throws, no ExtraManager is built and the values already obtained go unused.
   */
  @Override
  public ExtraManager get() {
    return newInstance(contextProvider.get(), extrasDaoProvider.get(), fileManagerProvider.get(), toolsRepositoryProvider.get(), layersRepositoryProvider.get(), layersDownloadManagerProvider.get(), getBookUseCaseProvider.get(), mozaBookLoggerProvider.get(), eventBusProvider.get(), schedulersProvider.get(), extraFileDownloaderProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order; unlike the
   * no-dependency factories, it returns a new factory on each call.
   */
  public static ExtraManager_Factory create(Provider<Context> contextProvider,
      Provider<ExtrasDao> extrasDaoProvider, Provider<FileManager> fileManagerProvider,
      Provider<ToolsRepository> toolsRepositoryProvider,
      Provider<LayersRepository> layersRepositoryProvider,
      Provider<LayersDownloadManager> layersDownloadManagerProvider,
      Provider<GetBookUseCase> getBookUseCaseProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider, Provider<RxEventBus> eventBusProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<ExtraFileDownloader> extraFileDownloaderProvider) {
    return new ExtraManager_Factory(contextProvider, extrasDaoProvider, fileManagerProvider, toolsRepositoryProvider, layersRepositoryProvider, layersDownloadManagerProvider, getBookUseCaseProvider, mozaBookLoggerProvider, eventBusProvider, schedulersProvider, extraFileDownloaderProvider);
  }

  /**
   * Lets code that already holds concrete dependencies build an ExtraManager directly; the
   * argument order here must stay in step with the ExtraManager constructor and with the order
   * used in get.
   */
  public static ExtraManager newInstance(Context context, ExtrasDao extrasDao,
      FileManager fileManager, ToolsRepository toolsRepository, LayersRepository layersRepository,
      LayersDownloadManager layersDownloadManager, GetBookUseCase getBookUseCase,
      MozaBookLogger mozaBookLogger, RxEventBus eventBus, BaseSchedulerProvider schedulers,
      ExtraFileDownloader extraFileDownloader) {
    return new ExtraManager(context, extrasDao, fileManager, toolsRepository, layersRepository, layersDownloadManager, getBookUseCase, mozaBookLogger, eventBus, schedulers, extraFileDownloader);
  }
}
