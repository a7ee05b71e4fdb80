/*
 * Supplies LocalBooksRepository instances for injection by calling TocModule's provider method
 * with values taken from five providers. get pulls a fresh value from each provider on every call,
 * so every call builds a new repository. The static providesDownloadedDocumentRepository passes
 * the values to the module and rejects a null result.
 */
package eu.weldador.mozabook.ui.content.toc;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.LocalBooksRepository;
import eu.weldador.mozabook.data.tools.ToolsRepository;
import eu.weldador.mozabook.database.ExtrasDao;
import eu.weldador.mozabook.managers.FileManager;

import javax.inject.Provider;

public final class TocModule_ProvidesDownloadedDocumentRepositoryFactory implements Factory<LocalBooksRepository> {
  /**
   * Module instance whose method does the building; it is kept so that the provider method can be
   * called on it.
   */
  private final TocModule module;

  private final Provider<Context> contextProvider;

  /**
   * Its value is passed on as the documentId argument.
   */
  private final Provider<String> msCodeProvider;

  private final Provider<ExtrasDao> extrasDaoProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<ToolsRepository> toolsRepositoryProvider;

  public TocModule_ProvidesDownloadedDocumentRepositoryFactory(
      TocModule module,
      Provider<Context> contextProvider,
      Provider<String> msCodeProvider,
      Provider<ExtrasDao> extrasDaoProvider,
      Provider<FileManager> fileManagerProvider,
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
    // Arguments follow the module method's order: context, id, extras DAO, file manager, tools
    // repository.
    return providesDownloadedDocumentRepository(
        module,
        contextProvider.get(),
        msCodeProvider.get(),
        extrasDaoProvider.get(),
        fileManagerProvider.get(),
        toolsRepositoryProvider.get());
  }

  /**
   * Stores the module and providers only; nothing is built until get runs.
   */
  public static TocModule_ProvidesDownloadedDocumentRepositoryFactory create(
      TocModule module,
      Provider<Context> contextProvider,
      Provider<String> msCodeProvider,
      Provider<ExtrasDao> extrasDaoProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<ToolsRepository> toolsRepositoryProvider) {
    return new TocModule_ProvidesDownloadedDocumentRepositoryFactory(
        module,
        contextProvider,
        msCodeProvider,
        extrasDaoProvider,
        fileManagerProvider,
        toolsRepositoryProvider);
  }

  public static LocalBooksRepository providesDownloadedDocumentRepository(
      TocModule instance,
      Context context,
      String documentId,
      ExtrasDao extrasDao,
      FileManager fileManager,
      ToolsRepository toolsRepository) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // callers never receive null.
    return Preconditions.checkNotNull(
        instance.providesDownloadedDocumentRepository(
            context, documentId, extrasDao, fileManager, toolsRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
