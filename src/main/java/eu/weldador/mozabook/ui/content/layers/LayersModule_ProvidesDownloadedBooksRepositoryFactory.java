/*
 * Dagger factory for LocalBooksRepository. It keeps one provider for each parameter of
 * LayersModule's provider method, and on each get it reads every provider and calls that method
 * with the values. The static create builds the factory. The static
 * providesDownloadedBooksRepository makes the call and turns a null result into a
 * NullPointerException with the message shown.
 */
package eu.weldador.mozabook.ui.content.layers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.LocalBooksRepository;
import eu.weldador.mozabook.data.tools.ToolsRepository;
import eu.weldador.mozabook.database.ExtrasDao;
import eu.weldador.mozabook.managers.FileManager;

import javax.inject.Provider;

public final class LayersModule_ProvidesDownloadedBooksRepositoryFactory implements Factory<LocalBooksRepository> {
  /**
   * Module instance on which the provider method is called.
   */
  private final LayersModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the book code that the module hands to DocumentDao.
   */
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
    // Providers are read on every call, so whether instances are shared is decided by the
    // providers passed in, not by this factory.
    return providesDownloadedBooksRepository(module, contextProvider.get(), msCodeProvider.get(), extrasDaoProvider.get(), fileManagerProvider.get(), toolsRepositoryProvider.get());
  }

  public static LayersModule_ProvidesDownloadedBooksRepositoryFactory create(LayersModule module,
      Provider<Context> contextProvider, Provider<String> msCodeProvider,
      Provider<ExtrasDao> extrasDaoProvider, Provider<FileManager> fileManagerProvider,
      Provider<ToolsRepository> toolsRepositoryProvider) {
    return new LayersModule_ProvidesDownloadedBooksRepositoryFactory(module, contextProvider, msCodeProvider, extrasDaoProvider, fileManagerProvider, toolsRepositoryProvider);
  }

  public static LocalBooksRepository providesDownloadedBooksRepository(LayersModule instance,
      Context context, String msCode, ExtrasDao extrasDao, FileManager fileManager,
      ToolsRepository toolsRepository) {
    // The module method is not marked @Nullable, so a null result counts as an error rather than
    // an allowed value.
    return Preconditions.checkNotNull(instance.providesDownloadedBooksRepository(context, msCode, extrasDao, fileManager, toolsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
