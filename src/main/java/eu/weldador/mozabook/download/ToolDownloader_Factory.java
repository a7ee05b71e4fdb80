/*
 * Builds ToolDownloader objects through Dagger's Factory interface from Providers of an ApiHelper,
 * an OkHttpClient and a FileManager.
 */
package eu.weldador.mozabook.download;

import dagger.internal.Factory;

import eu.weldador.mozabook.managers.FileManager;
import eu.weldador.mozabook.net.ApiHelper;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ToolDownloader_Factory implements Factory<ToolDownloader> {
  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<FileManager> fileManagerProvider;

  public ToolDownloader_Factory(Provider<ApiHelper> apiHelperProvider,
      Provider<OkHttpClient> clientProvider, Provider<FileManager> fileManagerProvider) {
    this.apiHelperProvider = apiHelperProvider;
    this.clientProvider = clientProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public ToolDownloader get() {
    // The three Providers are asked left to right on every call, and each call returns a new
    // ToolDownloader. If one Provider throws, the later ones are not asked.
    return newInstance(apiHelperProvider.get(), clientProvider.get(), fileManagerProvider.get());
  }

  public static ToolDownloader_Factory create(Provider<ApiHelper> apiHelperProvider,
      Provider<OkHttpClient> clientProvider, Provider<FileManager> fileManagerProvider) {
    return new ToolDownloader_Factory(apiHelperProvider, clientProvider, fileManagerProvider);
  }

  public static ToolDownloader newInstance(ApiHelper apiHelper, OkHttpClient client,
      FileManager fileManager) {
    return new ToolDownloader(apiHelper, client, fileManager);
  }
}
