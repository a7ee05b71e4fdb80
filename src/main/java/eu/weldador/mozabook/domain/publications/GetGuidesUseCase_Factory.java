/*
 * Supplies GetGuidesUseCase objects for dependency injection. It takes four dependencies from
 * stored providers: a guides repository, a BidGroupsProvider, the downloaded-books repository and
 * a book mapper. Unlike the book use cases above, it gets no license use case. get() resolves all
 * four and forwards them to newInstance, which can also be called directly.
 */
package eu.weldador.mozabook.domain.publications;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.books.BidGroupsProvider;
import eu.weldador.mozabook.data.books.GuidesRepository;
import eu.weldador.mozabook.data.downloadedbooks.DownloadedBooksRepository;
import eu.weldador.mozabook.data.mappers.MbBookWithDownloadAndLicenseDataMapper;

import javax.inject.Provider;

public final class GetGuidesUseCase_Factory implements Factory<GetGuidesUseCase> {
  private final Provider<GuidesRepository> guidesRepositoryProvider;

  /**
   * Holds a provider of a BidGroupsProvider object. The field name drops the usual Provider
   * suffix, so bidGroupsProvider.get() returns that object rather than bid groups themselves.
   */
  private final Provider<BidGroupsProvider> bidGroupsProvider;

  private final Provider<DownloadedBooksRepository> downloadedBooksRepositoryProvider;

  private final Provider<MbBookWithDownloadAndLicenseDataMapper> bookMapperProvider;

  public GetGuidesUseCase_Factory(Provider<GuidesRepository> guidesRepositoryProvider,
      Provider<BidGroupsProvider> bidGroupsProvider,
      Provider<DownloadedBooksRepository> downloadedBooksRepositoryProvider,
      Provider<MbBookWithDownloadAndLicenseDataMapper> bookMapperProvider) {
    this.guidesRepositoryProvider = guidesRepositoryProvider;
    this.bidGroupsProvider = bidGroupsProvider;
    this.downloadedBooksRepositoryProvider = downloadedBooksRepositoryProvider;
    this.bookMapperProvider = bookMapperProvider;
  }

  @Override
  public GetGuidesUseCase get() {
    // Providers are read in declared order and a new GetGuidesUseCase is constructed each call.
    // The BidGroupsProvider instance passed in is whatever its binding returns.
    return newInstance(guidesRepositoryProvider.get(), bidGroupsProvider.get(), downloadedBooksRepositoryProvider.get(), bookMapperProvider.get());
  }

  public static GetGuidesUseCase_Factory create(
      Provider<GuidesRepository> guidesRepositoryProvider,
      Provider<BidGroupsProvider> bidGroupsProvider,
      Provider<DownloadedBooksRepository> downloadedBooksRepositoryProvider,
      Provider<MbBookWithDownloadAndLicenseDataMapper> bookMapperProvider) {
    // Only wraps the constructor; a null provider fails later in get(), not here.
    return new GetGuidesUseCase_Factory(guidesRepositoryProvider, bidGroupsProvider, downloadedBooksRepositoryProvider, bookMapperProvider);
  }

  public static GetGuidesUseCase newInstance(GuidesRepository guidesRepository,
      BidGroupsProvider bidGroupsProvider,
      DownloadedBooksRepository downloadedBooksRepository,
      MbBookWithDownloadAndLicenseDataMapper bookMapper) {
    // Positional hand-off; the parameter order must match the use case constructor, with the
    // BidGroupsProvider second.
    return new GetGuidesUseCase(guidesRepository, bidGroupsProvider, downloadedBooksRepository, bookMapper);
  }
}
