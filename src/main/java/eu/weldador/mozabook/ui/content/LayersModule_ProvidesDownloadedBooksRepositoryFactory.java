/*
 * Produces a LocalBooksRepository for Dagger through
 * LayersModule.providesDownloadedBooksRepository. The module and five providers are only stored at
 * construction. Each get call pulls one value from every provider, left to right as the arguments
 * are written, and forwards them with the module to the static method. That method calls the
 * module and fails on a null result. No repository is kept between calls, so repeated get calls
 * reach the module each time.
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

public final class LayersModule_ProvidesDownloadedBooksRepositoryFactory implements Factory<LocalBooksRepository> {
  private final LayersModule module;

  private final Provider<Context> contextProvider;

  private final Provider<String> msCodeProvider;

  private final Provider<ExtrasDao> extrasDaoProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<ToolsRepository> toolsRepositoryProvider;

  public LayersModule_ProvidesDownloadedBooksRepositoryFactory(LayersModule module,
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
    // The msCode String comes from whichever binding supplies msCodeProvider; this class neither
    // reads nor checks it before passing it on.
    return providesDownloadedBooksRepository(module, contextProvider.get(), msCodeProvider.get(), extrasDaoProvider.get(), fileManagerProvider.get(), toolsRepositoryProvider.get());
  }

  public static LayersModule_ProvidesDownloadedBooksRepositoryFactory create(LayersModule module,
      Provider<Context> contextProvider, Provider<String> msCodeProvider,
      Provider<ExtrasDao> extrasDaoProvider, Provider<FileManager> fileManagerProvider,
      Provider<ToolsRepository> toolsRepositoryProvider) {
    return new LayersModule_ProvidesDownloadedBooksRepositoryFactory(module, contextProvider, msCodeProvider, extrasDaoProvider, fileManagerProvider, toolsRepositoryProvider);
  }

  /**
   * Usable without providers when all values are at hand. A null from the module raises a
   * NullPointerException here rather than reaching the caller.
   */
  public static LocalBooksRepository providesDownloadedBooksRepository(LayersModule instance,
      Context context, String msCode, ExtrasDao extrasDao, FileManager fileManager,
      ToolsRepository toolsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesDownloadedBooksRepository(context, msCode, extrasDao, fileManager, toolsRepository));
  }
}
