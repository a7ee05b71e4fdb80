/*
 * Supplies the named book-code string by taking the current BookmarksFragment from the fragment
 * provider and reading its code through the module.
 */
package eu.weldador.mozabook.ui.content.bookmarks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookmarksModule_ProvidesMsCodeFactory implements Factory<String> {
  private final BookmarksModule module;

  private final Provider<BookmarksFragment> fragmentProvider;

  public BookmarksModule_ProvidesMsCodeFactory(BookmarksModule module,
      Provider<BookmarksFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return providesMsCode(module, fragmentProvider.get());
  }

  public static BookmarksModule_ProvidesMsCodeFactory create(BookmarksModule module,
      Provider<BookmarksFragment> fragmentProvider) {
    return new BookmarksModule_ProvidesMsCodeFactory(module, fragmentProvider);
  }

  public static String providesMsCode(BookmarksModule instance, BookmarksFragment fragment) {
    // getMsCode falls back to an empty string rather than null, so this check passes even when no
    // code was stored.
    return Preconditions.checkNotNull(instance.providesMsCode(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
