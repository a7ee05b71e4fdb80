/*
 * Builds a SearchItemAdapter from a DownloadManager and a FileManager, either through get(), which
 * pulls both from stored providers, or directly through the static newInstance.
 */
package eu.weldador.mozabook.ui.search;

import dagger.internal.Factory;

import eu.weldador.mozabook.managers.DownloadManager;
import eu.weldador.mozabook.managers.FileManager;

import javax.inject.Provider;

public final class SearchItemAdapter_Factory implements Factory<SearchItemAdapter> {
  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<FileManager> fileManagerProvider;

  public SearchItemAdapter_Factory(
      Provider<DownloadManager> downloadManagerProvider,
      Provider<FileManager> fileManagerProvider) {
    this.downloadManagerProvider = downloadManagerProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  /**
   * Every call constructs a new adapter. The download manager's provider is called before the file
   * manager's because Java evaluates arguments from left to right.
   */
  @Override
  public SearchItemAdapter get() {
    return newInstance(downloadManagerProvider.get(), fileManagerProvider.get());
  }

  public static SearchItemAdapter_Factory create(
      Provider<DownloadManager> downloadManagerProvider,
      Provider<FileManager> fileManagerProvider) {
    return new SearchItemAdapter_Factory(downloadManagerProvider, fileManagerProvider);
  }

  public static SearchItemAdapter newInstance(DownloadManager downloadManager,
      FileManager fileManager) {
    return new SearchItemAdapter(downloadManager, fileManager);
  }
}
