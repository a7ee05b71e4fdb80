/*
 * Supplies the DocumentDao for a book by passing a Context, the book id String, an ExtrasDao, a
 * FileManager and a ToolsRepository to BookModule.provideBookDb. The providers are stored
 * unresolved. Every get resolves all five and asks the module again, so whether the same DAO comes
 * back depends on the module and on the providers' own scoping.
 */
package eu.weldador.mozabook.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.tools.ToolsRepository;
import eu.weldador.mozabook.database.DocumentDao;
import eu.weldador.mozabook.database.ExtrasDao;
import eu.weldador.mozabook.managers.FileManager;

import javax.inject.Provider;

public final class BookModule_ProvideBookDbFactory implements Factory<DocumentDao> {
  private final BookModule module;

  private final Provider<Context> contextProvider;

  /**
   * A plain String binding; which String arrives here depends on the provider the caller passes,
   * so it must come from the matching source or the DAO is built for the wrong value.
   */
  private final Provider<String> bookIdProvider;

  private final Provider<ExtrasDao> extrasDaoProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<ToolsRepository> toolsRepositoryProvider;

  public BookModule_ProvideBookDbFactory(BookModule module, Provider<Context> contextProvider,
      Provider<String> bookIdProvider, Provider<ExtrasDao> extrasDaoProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<ToolsRepository> toolsRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.bookIdProvider = bookIdProvider;
    this.extrasDaoProvider = extrasDaoProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.toolsRepositoryProvider = toolsRepositoryProvider;
  }

  @Override
  public DocumentDao get() {
    return provideBookDb(module, contextProvider.get(), bookIdProvider.get(), extrasDaoProvider.get(), fileManagerProvider.get(), toolsRepositoryProvider.get());
  }

  public static BookModule_ProvideBookDbFactory create(BookModule module,
      Provider<Context> contextProvider, Provider<String> bookIdProvider,
      Provider<ExtrasDao> extrasDaoProvider, Provider<FileManager> fileManagerProvider,
      Provider<ToolsRepository> toolsRepositoryProvider) {
    return new BookModule_ProvideBookDbFactory(module, contextProvider, bookIdProvider, extrasDaoProvider, fileManagerProvider, toolsRepositoryProvider);
  }

  public static DocumentDao provideBookDb(BookModule instance, Context context, String bookId,
      ExtrasDao extrasDao, FileManager fileManager, ToolsRepository toolsRepository) {
    // Throws NullPointerException when the module returns no DAO, instead of passing null on to
    // injected code.
    return Preconditions.checkNotNullFromProvides(instance.provideBookDb(context, bookId, extrasDao, fileManager, toolsRepository));
  }
}
