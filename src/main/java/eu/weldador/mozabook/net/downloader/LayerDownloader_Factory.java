/*
 * Supplies LayerDownloader objects to Dagger, each wired to a layers repository, a file manager, a
 * file downloader and a logger. The four providers are stored at construction and read only when
 * get() is called, so building this factory fetches nothing. The static create and newInstance
 * offer the same two steps to callers that hold no factory instance.
 */
package eu.weldador.mozabook.net.downloader;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.layers.LayersRepository;
import eu.weldador.mozabook.download.FileDownloader;
import eu.weldador.mozabook.managers.FileManager;
import eu.weldador.mozabook.utils.MozaBookLogger;

import javax.inject.Provider;

public final class LayerDownloader_Factory implements Factory<LayerDownloader> {
  private final Provider<LayersRepository> layersRepositoryProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<FileDownloader> fileDownloaderProvider;

  private final Provider<MozaBookLogger> mozaBookLoggerProvider;

  public LayerDownloader_Factory(
      Provider<LayersRepository> layersRepositoryProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<FileDownloader> fileDownloaderProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider) {
    this.layersRepositoryProvider = layersRepositoryProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
    this.mozaBookLoggerProvider = mozaBookLoggerProvider;
  }

  @Override
  public LayerDownloader get() {
    // Each call reads all four providers in constructor order and returns a new LayerDownloader.
    // No value is checked for null before it is passed on.
    return newInstance(layersRepositoryProvider.get(), fileManagerProvider.get(), fileDownloaderProvider.get(), mozaBookLoggerProvider.get());
  }

  public static LayerDownloader_Factory create(
      Provider<LayersRepository> layersRepositoryProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<FileDownloader> fileDownloaderProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider) {
    return new LayerDownloader_Factory(layersRepositoryProvider, fileManagerProvider, fileDownloaderProvider, mozaBookLoggerProvider);
  }

  /**
   * The four parameter types all differ, so if the LayerDownloader constructor's parameters are
   * reordered, this call fails to compile rather than silently swapping values.
   */
  public static LayerDownloader newInstance(LayersRepository layersRepository,
      FileManager fileManager, FileDownloader fileDownloader, MozaBookLogger mozaBookLogger) {
    return new LayerDownloader(layersRepository, fileManager, fileDownloader, mozaBookLogger);
  }
}
