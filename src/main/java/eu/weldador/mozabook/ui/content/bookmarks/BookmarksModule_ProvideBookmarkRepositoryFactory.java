/*
 * Supplies BookmarksRepository instances to Dagger by calling
 * BookmarksModule.provideBookmarkRepository with the named book code and the DAO. Each get
 * resolves both providers and builds a new repository.
 */
package eu.weldador.mozabook.ui.content.bookmarks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.BookmarksRepository;
import eu.weldador.mozabook.database.BookmarksDao;

import javax.inject.Provider;

public final class BookmarksModule_ProvideBookmarkRepositoryFactory implements Factory<BookmarksRepository> {
  private final BookmarksModule module;

  private final Provider<String> msCodeProvider;

  private final Provider<BookmarksDao> bookmarksDaoProvider;

  public BookmarksModule_ProvideBookmarkRepositoryFactory(BookmarksModule module,
      Provider<String> msCodeProvider, Provider<BookmarksDao> bookmarksDaoProvider) {
    this.module = module;
    this.msCodeProvider = msCodeProvider;
    this.bookmarksDaoProvider = bookmarksDaoProvider;
  }

  @Override
  public BookmarksRepository get() {
    return provideBookmarkRepository(module, msCodeProvider.get(), bookmarksDaoProvider.get());
  }

  public static BookmarksModule_ProvideBookmarkRepositoryFactory create(BookmarksModule module,
      Provider<String> msCodeProvider, Provider<BookmarksDao> bookmarksDaoProvider) {
    return new BookmarksModule_ProvideBookmarkRepositoryFactory(module, msCodeProvider, bookmarksDaoProvider);
  }

  public static BookmarksRepository provideBookmarkRepository(BookmarksModule instance,
      String msCode, BookmarksDao bookmarksDao) {
    // Dagger's checkNotNull throws a NullPointerException with this message if the module method
    // returns null, because that method is not marked nullable.
    return Preconditions.checkNotNull(instance.provideBookmarkRepository(msCode, bookmarksDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
