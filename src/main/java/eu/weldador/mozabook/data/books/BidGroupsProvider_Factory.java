/*
 * Supplies BidGroupsProvider instances, each built from a BooksRepository pulled from the stored
 * provider when get() runs.
 */
package eu.weldador.mozabook.data.books;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BidGroupsProvider_Factory implements Factory<BidGroupsProvider> {
  private final Provider<BooksRepository> booksRepositoryProvider;

  public BidGroupsProvider_Factory(Provider<BooksRepository> booksRepositoryProvider) {
    this.booksRepositoryProvider = booksRepositoryProvider;
  }

  @Override
  public BidGroupsProvider get() {
    // A new BidGroupsProvider is constructed per call, so whether the repository is shared depends
    // on its provider.
    return newInstance(booksRepositoryProvider.get());
  }

  public static BidGroupsProvider_Factory create(
      Provider<BooksRepository> booksRepositoryProvider) {
    return new BidGroupsProvider_Factory(booksRepositoryProvider);
  }

  public static BidGroupsProvider newInstance(BooksRepository booksRepository) {
    return new BidGroupsProvider(booksRepository);
  }
}
