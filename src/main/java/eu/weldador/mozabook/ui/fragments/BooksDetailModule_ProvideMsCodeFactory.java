/*
 * Yields the msCode String for a BookDetailFragment. On each get() it fetches the fragment from
 * its provider and asks the held BooksDetailModule to derive the code from it.
 */
package eu.weldador.mozabook.ui.fragments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.ui.publications.book.BookDetailFragment;

import javax.inject.Provider;

public final class BooksDetailModule_ProvideMsCodeFactory implements Factory<String> {
  private final BooksDetailModule module;

  private final Provider<BookDetailFragment> fragmentProvider;

  public BooksDetailModule_ProvideMsCodeFactory(BooksDetailModule module,
      Provider<BookDetailFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return provideMsCode(module, fragmentProvider.get());
  }

  public static BooksDetailModule_ProvideMsCodeFactory create(BooksDetailModule module,
      Provider<BookDetailFragment> fragmentProvider) {
    return new BooksDetailModule_ProvideMsCodeFactory(module, fragmentProvider);
  }

  /**
   * A null code from the module raises a NullPointerException instead of being returned, so
   * consumers of this String binding can rely on a non-null value.
   */
  public static String provideMsCode(BooksDetailModule instance, BookDetailFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideMsCode(fragment));
  }
}
