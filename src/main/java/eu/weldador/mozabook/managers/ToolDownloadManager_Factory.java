/*
 * Builds ToolDownloadManager objects from seven dependencies: the tools repository, tool and file
 * downloaders, FileManager, ApiHelper, the RxEventBus and schedulers. Each get call asks every
 * provider for one value, left to right in constructor order, and passes them to newInstance, so a
 * new manager results each time. FileManager and ApiHelper have their own factories in this
 * package group, and since a Factory is a Provider, those can serve as the providers taken here.
 */
package eu.weldador.mozabook.managers;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.tools.ToolsRepository;
import eu.weldador.mozabook.download.FileDownloader;
import eu.weldador.mozabook.download.ToolDownloader;
import eu.weldador.mozabook.net.ApiHelper;
import eu.weldador.mozabook.rxbus.RxEventBus;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;

import javax.inject.Provider;

public final class ToolDownloadManager_Factory implements Factory<ToolDownloadManager> {
  /**
   * Only Provider handles are stored, so none of the seven dependencies is created when the
   * factory is.
   */
  private final Provider<ToolsRepository> toolsRepositoryProvider;

  private final Provider<ToolDownloader> toolDownloaderProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<FileDownloader> fileDownloaderProvider;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public ToolDownloadManager_Factory(Provider<ToolsRepository> toolsRepositoryProvider,
      Provider<ToolDownloader> toolDownloaderProvider, Provider<FileManager> fileManagerProvider,
      Provider<ApiHelper> apiHelperProvider, Provider<FileDownloader> fileDownloaderProvider,
      Provider<RxEventBus> eventBusProvider, Provider<BaseSchedulerProvider> schedulersProvider) {
    this.toolsRepositoryProvider = toolsRepositoryProvider;
    this.toolDownloaderProvider = toolDownloaderProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
    this.eventBusProvider = eventBusProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * If one provider throws, the later providers are not queried and no manager is built.
   */
  @Override
  public ToolDownloadManager get() {
    return newInstance(toolsRepositoryProvider.get(), toolDownloaderProvider.get(), fileManagerProvider.get(), apiHelperProvider.get(), fileDownloaderProvider.get(), eventBusProvider.get(), schedulersProvider.get());
  }

  /**
   * Returns a new factory on each call; the argument list must match the constructor's order,
   * because all seven slots are positional.
   */
  public static ToolDownloadManager_Factory create(
      Provider<ToolsRepository> toolsRepositoryProvider,
      Provider<ToolDownloader> toolDownloaderProvider, Provider<FileManager> fileManagerProvider,
      Provider<ApiHelper> apiHelperProvider, Provider<FileDownloader> fileDownloaderProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new ToolDownloadManager_Factory(toolsRepositoryProvider, toolDownloaderProvider, fileManagerProvider, apiHelperProvider, fileDownloaderProvider, eventBusProvider, schedulersProvider);
  }

  /**
   * Calls the ToolDownloadManager constructor directly and bypasses providers entirely.
   */
  public static ToolDownloadManager newInstance(ToolsRepository toolsRepository,
      ToolDownloader toolDownloader, FileManager fileManager, ApiHelper apiHelper,
      FileDownloader fileDownloader, RxEventBus eventBus, BaseSchedulerProvider schedulers) {
    return new ToolDownloadManager(toolsRepository, toolDownloader, fileManager, apiHelper, fileDownloader, eventBus, schedulers);
  }
}
