/*
 * Supplies a LocalBooksRepository by resolving five providers and passing their values, together
 * with a fixed BooksDetailModule, to that module's provideDownloadedDocumentsRepository. get()
 * does this on every call and keeps no result, so this class does not decide whether repositories
 * are reused.
 */
package eu.weldador.mozabook.ui.fragments;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.LocalBooksRepository;
import eu.weldador.mozabook.data.tools.ToolsRepository;
import eu.weldador.mozabook.database.ExtrasDao;
import eu.weldador.mozabook.managers.FileManager;

import javax.inject.Provider;

public final class BooksDetailModule_ProvideDownloadedDocumentsRepositoryFactory implements Factory<LocalBooksRepository> {
  /**
   * The module is held as an object, not as a provider, because the provide method is an instance
   * method and needs this exact object.
   */
  private final BooksDetailModule module;

  private final Provider<Context> contextProvider;

  private final Provider<String> msCodeProvider;

  private final Provider<ExtrasDao> extrasDaoProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<ToolsRepository> toolsRepositoryProvider;

  public BooksDetailModule_ProvideDownloadedDocumentsRepositoryFactory(BooksDetailModule module,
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
    // The providers are read in parameter order, from context through tools repository, before the
    // module method runs. If any of them throws, the module is never called.
    return provideDownloadedDocumentsRepository(module, contextProvider.get(), msCodeProvider.get(), extrasDaoProvider.get(), fileManagerProvider.get(), toolsRepositoryProvider.get());
  }

  public static BooksDetailModule_ProvideDownloadedDocumentsRepositoryFactory create(
      BooksDetailModule module, Provider<Context> contextProvider, Provider<String> msCodeProvider,
      Provider<ExtrasDao> extrasDaoProvider, Provider<FileManager> fileManagerProvider,
      Provider<ToolsRepository> toolsRepositoryProvider) {
    return new BooksDetailModule_ProvideDownloadedDocumentsRepositoryFactory(module, contextProvider, msCodeProvider, extrasDaoProvider, fileManagerProvider, toolsRepositoryProvider);
  }

  /**
   * A null returned by the module is rejected with a NullPointerException through
   * checkNotNullFromProvides, so get() never hands out null.
   */
  public static LocalBooksRepository provideDownloadedDocumentsRepository(BooksDetailModule instance,
      Context context, String msCode, ExtrasDao extrasDao, FileManager fileManager,
      ToolsRepository toolsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadedDocumentsRepository(context, msCode, extrasDao, fileManager, toolsRepository));
  }
}
