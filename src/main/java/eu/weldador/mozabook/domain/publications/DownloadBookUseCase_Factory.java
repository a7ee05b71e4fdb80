/*
 * Produces DownloadBookUseCase instances for dependency injection. The factory stores four
 * providers; every get() resolves each one once and builds the use case through newInstance.
 */
package eu.weldador.mozabook.domain.publications;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.books.BooksRepository;
import eu.weldador.mozabook.data.mappers.MwBookToMbBookMapper;
import eu.weldador.mozabook.managers.DownloadManager;
import eu.weldador.mozabook.utils.DeviceHelper;

import javax.inject.Provider;

public final class DownloadBookUseCase_Factory implements Factory<DownloadBookUseCase> {
  private final Provider<BooksRepository> booksRepositoryProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<MwBookToMbBookMapper> mapperProvider;

  /**
   * Stores providers only. No dependency is created and no argument is checked until get() runs.
   */
  public DownloadBookUseCase_Factory(Provider<BooksRepository> booksRepositoryProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<MwBookToMbBookMapper> mapperProvider) {
    this.booksRepositoryProvider = booksRepositoryProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public DownloadBookUseCase get() {
    // Argument evaluation order fixes the resolution order: books repository, download manager,
    // device helper, mapper. A throwing provider aborts the call before the later ones run. Each
    // call returns a new DownloadBookUseCase.
    return newInstance(booksRepositoryProvider.get(), downloadManagerProvider.get(), deviceHelperProvider.get(), mapperProvider.get());
  }

  public static DownloadBookUseCase_Factory create(
      Provider<BooksRepository> booksRepositoryProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<MwBookToMbBookMapper> mapperProvider) {
    return new DownloadBookUseCase_Factory(booksRepositoryProvider, downloadManagerProvider, deviceHelperProvider, mapperProvider);
  }

  /**
   * Constructs the use case from ready values, bypassing the providers. The parameter order must
   * stay identical to the DownloadBookUseCase constructor.
   */
  public static DownloadBookUseCase newInstance(BooksRepository booksRepository,
      DownloadManager downloadManager, DeviceHelper deviceHelper,
      MwBookToMbBookMapper mapper) {
    return new DownloadBookUseCase(booksRepository, downloadManager, deviceHelper, mapper);
  }
}
