/*
 * Produces LayersDownloadManager objects wired with a layer downloader, the RxEventBus and
 * schedulers. get resolves the three providers in constructor order and passes them to
 * newInstance, so every call yields a new manager.
 */
package eu.weldador.mozabook.managers;

import dagger.internal.Factory;

import eu.weldador.mozabook.net.downloader.LayerDownloader;
import eu.weldador.mozabook.rxbus.RxEventBus;
import eu.weldador.mozabook.utils.schedulers.MbSchedulerProvider;

import javax.inject.Provider;

public final class LayersDownloadManager_Factory implements Factory<LayersDownloadManager> {
  private final Provider<LayerDownloader> layerDownloaderProvider;

  private final Provider<RxEventBus> eventBusProvider;

  /**
   * Typed as the concrete MbSchedulerProvider, whereas the tool and extra factories here take
   * BaseSchedulerProvider, so a binding for this exact type must be available.
   */
  private final Provider<MbSchedulerProvider> schedulersProvider;

  public LayersDownloadManager_Factory(Provider<LayerDownloader> layerDownloaderProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<MbSchedulerProvider> schedulersProvider) {
    this.layerDownloaderProvider = layerDownloaderProvider;
    this.eventBusProvider = eventBusProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public LayersDownloadManager get() {
    return newInstance(layerDownloaderProvider.get(), eventBusProvider.get(), schedulersProvider.get());
  }

  /**
   * Static builder for the factory, mirroring the constructor's parameter order.
   */
  public static LayersDownloadManager_Factory create(
      Provider<LayerDownloader> layerDownloaderProvider, Provider<RxEventBus> eventBusProvider,
      Provider<MbSchedulerProvider> schedulersProvider) {
    return new LayersDownloadManager_Factory(layerDownloaderProvider, eventBusProvider, schedulersProvider);
  }

  /**
   * Usable without providers when the three dependencies are already at hand.
   */
  public static LayersDownloadManager newInstance(LayerDownloader layerDownloader,
      RxEventBus eventBus, MbSchedulerProvider schedulers) {
    return new LayersDownloadManager(layerDownloader, eventBus, schedulers);
  }
}
