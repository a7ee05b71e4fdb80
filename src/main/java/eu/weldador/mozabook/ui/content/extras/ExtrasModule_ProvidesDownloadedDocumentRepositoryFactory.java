/*
 * Dagger factory for ExtrasModule.providesDownloadedDocumentRepository. It holds the module
 * instance and one provider for each of the method's parameters. On every get() it resolves all
 * five providers and delegates to the static helper. The helper calls the module method and
 * rejects a null result through Preconditions.checkNotNull, so callers either receive a repository
 * or get an exception.
 */
package eu.weldador.mozabook.ui.content.extras;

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
    // The argument order must match the module method's parameters: context, msCode, extrasDao,
    // fileManager, then toolsRepository.
    return providesDownloadedDocumentRepository(module, contextProvider.get(), msCodeProvider.get(), extrasDaoProvider.get(), fileManagerProvider.get(), toolsRepositoryProvider.get());
  }

  public static ExtrasModule_ProvidesDownloadedDocumentRepositoryFactory create(ExtrasModule module,
      Provider<Context> contextProvider, Provider<String> msCodeProvider,
      Provider<ExtrasDao> extrasDaoProvider, Provider<FileManager> fileManagerProvider,
      Provider<ToolsRepository> toolsRepositoryProvider) {
    return new ExtrasModule_ProvidesDownloadedDocumentRepositoryFactory(module, contextProvider, msCodeProvider, extrasDaoProvider, fileManagerProvider, toolsRepositoryProvider);
  }

  public static LocalBooksRepository providesDownloadedDocumentRepository(ExtrasModule instance,
      Context context, String msCode, ExtrasDao extrasDao, FileManager fileManager,
      ToolsRepository toolsRepository) {
    // A @Provides method that is not marked @Nullable may not yield null, so a null repository
    // fails here instead of being injected.
    return Preconditions.checkNotNull(instance.providesDownloadedDocumentRepository(context, msCode, extrasDao, fileManager, toolsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
