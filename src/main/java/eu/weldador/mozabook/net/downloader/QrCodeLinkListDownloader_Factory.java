/*
 * Supplies QrCodeLinkListDownloader objects to Dagger from an OkHttp client provider and a
 * FileManager provider.
 */
package eu.weldador.mozabook.net.downloader;

import dagger.internal.Factory;

import eu.weldador.mozabook.managers.FileManager;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class QrCodeLinkListDownloader_Factory implements Factory<QrCodeLinkListDownloader> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<FileManager> fileManagerProvider;

  public QrCodeLinkListDownloader_Factory(Provider<OkHttpClient> clientProvider,
      Provider<FileManager> fileManagerProvider) {
    this.clientProvider = clientProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public QrCodeLinkListDownloader get() {
    // Both providers are read on every call, so each downloader gets whatever client and file
    // manager the bindings yield at that moment.
    return newInstance(clientProvider.get(), fileManagerProvider.get());
  }

  public static QrCodeLinkListDownloader_Factory create(Provider<OkHttpClient> clientProvider,
      Provider<FileManager> fileManagerProvider) {
    return new QrCodeLinkListDownloader_Factory(clientProvider, fileManagerProvider);
  }

  /**
   * Builds the downloader directly from ready values, the same way get() does after reading its
   * providers.
   */
  public static QrCodeLinkListDownloader newInstance(OkHttpClient client, FileManager fileManager) {
    return new QrCodeLinkListDownloader(client, fileManager);
  }
}
