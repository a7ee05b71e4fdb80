/*
 * Supplies a LocalBooksRepository to Dagger via TocModule.providesDownloadedDocumentRepository.
 * Construction just keeps the module and the providers for context, msCode, DAO, file manager and
 * tools repository. On get, each provider is asked once in the order listed, and the results go
 * through the static method to the module, with a null result refused. Because no value is stored,
 * every get call asks the module for a repository again.
 */
package eu.weldador.mozabook.ui.content;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.LocalBooksRepository;
import eu.weldador.mozabook.data.tools.ToolsRepository;
import eu.weldador.mozabook.database.ExtrasDao;
import eu.weldador.mozabook.managers.FileManager;

import javax.inject.Provider;

public final class TocModule_ProvidesDownloadedDocumentRepositoryFactory implements Factory<LocalBooksRepository> {
  private final TocModule module;

  private final Provider<Context> contextProvider;

  private final Provider<String> msCodeProvider;

  private final Provider<ExtrasDao> extrasDaoProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<ToolsRepository> toolsRepositoryProvider;

  public TocModule_ProvidesDownloadedDocumentRepositoryFactory(TocModule module,
      Provider<Context> contextProvider, Provider<String> msCodeProvider,
      Provider<ExtrasDao> extrasDaoProvider, Provider<FileManager> fileManagerProvider,
      Provider<ToolsRepository> toolsRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.msCodeProvider = msCodeProvider;
    this.extrasDaoProvider = extrasDaoProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.toolsRepositoryProvider = toolsRepositoryProvider;
  }

  @Override
  public LocalBooksRepository get() {
    // Values are fetched lazily, at each get, so a provider whose source is not ready yet is not
    // touched while the factory is being built.
    return providesDownloadedDocumentRepository(module, contextProvider.get(), msCodeProvider.get(), extrasDaoProvider.get(), fileManagerProvider.get(), toolsRepositoryProvider.get());
  }

  public static TocModule_ProvidesDownloadedDocumentRepositoryFactory create(TocModule module,
      Provider<Context> contextProvider, Provider<String> msCodeProvider,
      Provider<ExtrasDao> extrasDaoProvider, Provider<FileManager> fileManagerProvider,
      Provider<ToolsRepository> toolsRepositoryProvider) {
    return new TocModule_ProvidesDownloadedDocumentRepositoryFactory(module, contextProvider, msCodeProvider, extrasDaoProvider, fileManagerProvider, toolsRepositoryProvider);
  }

  /**
   * Static entry point taking plain values. It throws a NullPointerException when the module
   * method returns null.
   */
  public static LocalBooksRepository providesDownloadedDocumentRepository(TocModule instance,
      Context context, String msCode, ExtrasDao extrasDao, FileManager fileManager,
      ToolsRepository toolsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesDownloadedDocumentRepository(context, msCode, extrasDao, fileManager, toolsRepository));
  }
}
