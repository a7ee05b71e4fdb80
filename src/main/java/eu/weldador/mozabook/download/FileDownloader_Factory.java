/*
 * Builds a new FileDownloader around an OkHttpClient taken from a Provider on each get().
 */
package eu.weldador.mozabook.download;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class FileDownloader_Factory implements Factory<FileDownloader> {
  private final Provider<OkHttpClient> clientProvider;

  public FileDownloader_Factory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public FileDownloader get() {
    return newInstance(clientProvider.get());
  }

  public static FileDownloader_Factory create(Provider<OkHttpClient> clientProvider) {
    return new FileDownloader_Factory(clientProvider);
  }

  /**
   * The client is passed through unchanged. Whether it is shared depends on the Provider.
   */
  public static FileDownloader newInstance(OkHttpClient client) {
    return new FileDownloader(client);
  }
}
