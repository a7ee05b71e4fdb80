/*
 * Produces DeleteBookUseCase instances for dependency injection. It holds four providers, and on
 * each get() it resolves all of them and passes the values to newInstance, which calls the use
 * case constructor.
 */
package eu.weldador.mozabook.domain.publications;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.downloadedbooks.DownloadedBooksRepository;
import eu.weldador.mozabook.database.ExtrasDao;
import eu.weldador.mozabook.managers.FileManager;
import eu.weldador.mozabook.utils.MozaBookLogger;

import javax.inject.Provider;

public final class DeleteBookUseCase_Factory implements Factory<DeleteBookUseCase> {
  private final Provider<FileManager> fileManagerProvider;

  private final Provider<MozaBookLogger> mozaBookLoggerProvider;

  private final Provider<DownloadedBooksRepository> downloadedBooksRepositoryProvider;

  private final Provider<ExtrasDao> extrasDaoProvider;

  /**
   * Only keeps the providers. A null provider is not rejected here and fails only when get() calls
   * it.
   */
  public DeleteBookUseCase_Factory(Provider<FileManager> fileManagerProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider,
      Provider<DownloadedBooksRepository> downloadedBooksRepositoryProvider,
      Provider<ExtrasDao> extrasDaoProvider) {
    this.fileManagerProvider = fileManagerProvider;
    this.mozaBookLoggerProvider = mozaBookLoggerProvider;
    this.downloadedBooksRepositoryProvider = downloadedBooksRepositoryProvider;
    this.extrasDaoProvider = extrasDaoProvider;
  }

  @Override
  public DeleteBookUseCase get() {
    // Providers are asked left to right: file manager, logger, downloaded-books repository, DAO.
    // An exception from one stops the rest and no use case is returned. Each call builds a new
    // DeleteBookUseCase.
    return newInstance(fileManagerProvider.get(), mozaBookLoggerProvider.get(), downloadedBooksRepositoryProvider.get(), extrasDaoProvider.get());
  }

  public static DeleteBookUseCase_Factory create(Provider<FileManager> fileManagerProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider,
      Provider<DownloadedBooksRepository> downloadedBooksRepositoryProvider,
      Provider<ExtrasDao> extrasDaoProvider) {
    return new DeleteBookUseCase_Factory(fileManagerProvider, mozaBookLoggerProvider, downloadedBooksRepositoryProvider, extrasDaoProvider);
  }

  /**
   * Direct construction from resolved dependencies. get() funnels through here, so a change to the
   * use case constructor only needs this method and get() kept in step.
   */
  public static DeleteBookUseCase newInstance(FileManager fileManager,
      MozaBookLogger mozaBookLogger, DownloadedBooksRepository downloadedBooksRepository,
      ExtrasDao extrasDao) {
    return new DeleteBookUseCase(fileManager, mozaBookLogger, downloadedBooksRepository, extrasDao);
  }
}
