/*
 * Builds FilteredPublicationsUseCase objects, each wired with eleven publication-query use cases
 * taken from stored providers. The constructor and create only keep the providers; get() resolves
 * them in a fixed order and passes the results positionally to newInstance. GetBookletsUseCase is
 * requested twice, through two separate providers feeding two separate constructor slots. Whether
 * those two slots receive the same object depends on how the providers are bound, not on this
 * factory.
 */
package eu.weldador.mozabook.domain.publications;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilteredPublicationsUseCase_Factory implements Factory<FilteredPublicationsUseCase> {
  private final Provider<GetDemoBooksUseCase> demoBooksUseCaseProvider;

  /**
   * First of the two GetBookletsUseCase providers. It feeds the second constructor argument.
   */
  private final Provider<GetBookletsUseCase> getBookletsUseCaseProvider;

  private final Provider<GetAllBookUseCase> getAllBookUseCaseProvider;

  /**
   * Second GetBookletsUseCase provider, feeding the fourth constructor argument. Its type matches
   * the one above, so the compiler will not catch a swap of the two in the constructor, create,
   * get or newInstance. Keep their positions aligned by hand.
   */
  private final Provider<GetBookletsUseCase> bookletsUseCaseProvider;

  private final Provider<GetGuidesUseCase> getGuidesUseCaseProvider;

  private final Provider<GetBooksFromBidGroupsUseCase> getBooksInBidGroupsUseCaseProvider;

  private final Provider<GetUpdatableBooksUseCase> getUpdatableBooksUseCaseProvider;

  private final Provider<GetRecentlyOpenedPublicationsUseCase> recentlyOpenedPublicationsUseCaseProvider;

  private final Provider<GetPurchasedBooksUseCase> getPurchasedBooksUseCaseProvider;

  private final Provider<GetDownloadingBooksUseCase> getDownloadingBooksUseCaseProvider;

  private final Provider<GetDownloadedBooksUseCase> getDownloadedBooksUseCaseProvider;

  /**
   * Assigns all eleven providers as given, with no null check. A null provider only surfaces as an
   * exception when get() calls it.
   */
  public FilteredPublicationsUseCase_Factory(
      Provider<GetDemoBooksUseCase> demoBooksUseCaseProvider,
      Provider<GetBookletsUseCase> getBookletsUseCaseProvider,
      Provider<GetAllBookUseCase> getAllBookUseCaseProvider,
      Provider<GetBookletsUseCase> bookletsUseCaseProvider,
      Provider<GetGuidesUseCase> getGuidesUseCaseProvider,
      Provider<GetBooksFromBidGroupsUseCase> getBooksInBidGroupsUseCaseProvider,
      Provider<GetUpdatableBooksUseCase> getUpdatableBooksUseCaseProvider,
      Provider<GetRecentlyOpenedPublicationsUseCase> recentlyOpenedPublicationsUseCaseProvider,
      Provider<GetPurchasedBooksUseCase> getPurchasedBooksUseCaseProvider,
      Provider<GetDownloadingBooksUseCase> getDownloadingBooksUseCaseProvider,
      Provider<GetDownloadedBooksUseCase> getDownloadedBooksUseCaseProvider) {
    this.demoBooksUseCaseProvider = demoBooksUseCaseProvider;
    this.getBookletsUseCaseProvider = getBookletsUseCaseProvider;
    this.getAllBookUseCaseProvider = getAllBookUseCaseProvider;
    this.bookletsUseCaseProvider = bookletsUseCaseProvider;
    this.getGuidesUseCaseProvider = getGuidesUseCaseProvider;
    this.getBooksInBidGroupsUseCaseProvider = getBooksInBidGroupsUseCaseProvider;
    this.getUpdatableBooksUseCaseProvider = getUpdatableBooksUseCaseProvider;
    this.recentlyOpenedPublicationsUseCaseProvider = recentlyOpenedPublicationsUseCaseProvider;
    this.getPurchasedBooksUseCaseProvider = getPurchasedBooksUseCaseProvider;
    this.getDownloadingBooksUseCaseProvider = getDownloadingBooksUseCaseProvider;
    this.getDownloadedBooksUseCaseProvider = getDownloadedBooksUseCaseProvider;
  }

  @Override
  public FilteredPublicationsUseCase get() {
    // The providers are called left to right in constructor-argument order, once each per call.
    // For example, if the third provider (all books) throws, the guides, bid-group, updatable,
    // recently-opened, purchased, downloading and downloaded providers are never asked. Every call
    // yields a new FilteredPublicationsUseCase.
    return newInstance(demoBooksUseCaseProvider.get(), getBookletsUseCaseProvider.get(), getAllBookUseCaseProvider.get(), bookletsUseCaseProvider.get(), getGuidesUseCaseProvider.get(), getBooksInBidGroupsUseCaseProvider.get(), getUpdatableBooksUseCaseProvider.get(), recentlyOpenedPublicationsUseCaseProvider.get(), getPurchasedBooksUseCaseProvider.get(), getDownloadingBooksUseCaseProvider.get(), getDownloadedBooksUseCaseProvider.get());
  }

  /**
   * Static way to obtain the factory; it is equivalent to calling the constructor with the same
   * eleven providers.
   */
  public static FilteredPublicationsUseCase_Factory create(
      Provider<GetDemoBooksUseCase> demoBooksUseCaseProvider,
      Provider<GetBookletsUseCase> getBookletsUseCaseProvider,
      Provider<GetAllBookUseCase> getAllBookUseCaseProvider,
      Provider<GetBookletsUseCase> bookletsUseCaseProvider,
      Provider<GetGuidesUseCase> getGuidesUseCaseProvider,
      Provider<GetBooksFromBidGroupsUseCase> getBooksInBidGroupsUseCaseProvider,
      Provider<GetUpdatableBooksUseCase> getUpdatableBooksUseCaseProvider,
      Provider<GetRecentlyOpenedPublicationsUseCase> recentlyOpenedPublicationsUseCaseProvider,
      Provider<GetPurchasedBooksUseCase> getPurchasedBooksUseCaseProvider,
      Provider<GetDownloadingBooksUseCase> getDownloadingBooksUseCaseProvider,
      Provider<GetDownloadedBooksUseCase> getDownloadedBooksUseCaseProvider) {
    return new FilteredPublicationsUseCase_Factory(demoBooksUseCaseProvider, getBookletsUseCaseProvider, getAllBookUseCaseProvider, bookletsUseCaseProvider, getGuidesUseCaseProvider, getBooksInBidGroupsUseCaseProvider, getUpdatableBooksUseCaseProvider, recentlyOpenedPublicationsUseCaseProvider, getPurchasedBooksUseCaseProvider, getDownloadingBooksUseCaseProvider, getDownloadedBooksUseCaseProvider);
  }

  /**
   * Builds the use case from already resolved dependencies. Arguments go straight through in
   * order, so both GetBookletsUseCase parameters must be passed in the slots the constructor
   * expects.
   */
  public static FilteredPublicationsUseCase newInstance(GetDemoBooksUseCase demoBooksUseCase,
      GetBookletsUseCase getBookletsUseCase, GetAllBookUseCase getAllBookUseCase,
      GetBookletsUseCase bookletsUseCase, GetGuidesUseCase getGuidesUseCase,
      GetBooksFromBidGroupsUseCase getBooksInBidGroupsUseCase,
      GetUpdatableBooksUseCase getUpdatableBooksUseCase,
      GetRecentlyOpenedPublicationsUseCase recentlyOpenedPublicationsUseCase,
      GetPurchasedBooksUseCase getPurchasedBooksUseCase,
      GetDownloadingBooksUseCase getDownloadingBooksUseCase,
      GetDownloadedBooksUseCase getDownloadedBooksUseCase) {
    return new FilteredPublicationsUseCase(demoBooksUseCase, getBookletsUseCase, getAllBookUseCase, bookletsUseCase, getGuidesUseCase, getBooksInBidGroupsUseCase, getUpdatableBooksUseCase, recentlyOpenedPublicationsUseCase, getPurchasedBooksUseCase, getDownloadingBooksUseCase, getDownloadedBooksUseCase);
  }
}
