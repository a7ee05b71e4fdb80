/*
 * Builds a LocalBooksRepository for Dagger through
 * ExtrasModule.providesDownloadedDocumentRepository. The constructor only stores the module and
 * five providers, and nothing is fetched until get runs. get asks each provider once, in argument
 * order, and passes the values to the static method, which calls the module and rejects a null
 * result. Nothing is cached here, so each get call asks the module again.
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

public final class ExtrasModule_ProvidesDownloadedDocumentRepositoryFactory implements Factory<LocalBooksRepository> {
  private final ExtrasModule module;

  private final Provider<Context> contextProvider;

  private final Provider<String> msCodeProvider;

  private final Provider<ExtrasDao> extrasDaoProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<ToolsRepository> toolsRepositoryProvider;

  public ExtrasModule_ProvidesDownloadedDocumentRepositoryFactory(ExtrasModule module,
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
    // Provider.get is called here rather than in the constructor, so the Context, DAO, file
    // manager and tools repository are resolved only when a repository is requested.
    return providesDownloadedDocumentRepository(module, contextProvider.get(), msCodeProvider.get(), extrasDaoProvider.get(), fileManagerProvider.get(), toolsRepositoryProvider.get());
  }

  /**
   * Takes exactly the constructor's arguments in the same order and returns a new factory each
   * time it is called.
   */
  public static ExtrasModule_ProvidesDownloadedDocumentRepositoryFactory create(ExtrasModule module,
      Provider<Context> contextProvider, Provider<String> msCodeProvider,
      Provider<ExtrasDao> extrasDaoProvider, Provider<FileManager> fileManagerProvider,
      Provider<ToolsRepository> toolsRepositoryProvider) {
    return new ExtrasModule_ProvidesDownloadedDocumentRepositoryFactory(module, contextProvider, msCodeProvider, extrasDaoProvider, fileManagerProvider, toolsRepositoryProvider);
  }

  /**
   * Callable directly with ready values. It throws a NullPointerException instead of returning
   * null when the module method yields null.
   */
  public static LocalBooksRepository providesDownloadedDocumentRepository(ExtrasModule instance,
      Context context, String msCode, ExtrasDao extrasDao, FileManager fileManager,
      ToolsRepository toolsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesDownloadedDocumentRepository(context, msCode, extrasDao, fileManager, toolsRepository));
  }
}
