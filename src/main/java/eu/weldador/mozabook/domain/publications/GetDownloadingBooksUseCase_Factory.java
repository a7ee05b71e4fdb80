/*
 * Supplies GetDownloadingBooksUseCase objects for dependency injection. The use case is built from
 * a GetBooksByIdsUseCase and a DownloadManager. get() resolves both providers and hands them to
 * newInstance; newInstance skips the providers when the objects already exist.
 */
package eu.weldador.mozabook.domain.publications;

import dagger.internal.Factory;

import eu.weldador.mozabook.managers.DownloadManager;

import javax.inject.Provider;

public final class GetDownloadingBooksUseCase_Factory implements Factory<GetDownloadingBooksUseCase> {
  /**
   * Provider of a use case whose factory appears above, so resolving it can in turn build that use
   * case's four dependencies.
   */
  private final Provider<GetBooksByIdsUseCase> getBooksByIdsUseCaseProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  public GetDownloadingBooksUseCase_Factory(
      Provider<GetBooksByIdsUseCase> getBooksByIdsUseCaseProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    this.getBooksByIdsUseCaseProvider = getBooksByIdsUseCaseProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public GetDownloadingBooksUseCase get() {
    // The books use case is resolved before the download manager, and a fresh use case is
    // constructed per call.
    return newInstance(getBooksByIdsUseCaseProvider.get(), downloadManagerProvider.get());
  }

  public static GetDownloadingBooksUseCase_Factory create(
      Provider<GetBooksByIdsUseCase> getBooksByIdsUseCaseProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    // Equivalent to the constructor and does no null checks.
    return new GetDownloadingBooksUseCase_Factory(getBooksByIdsUseCaseProvider, downloadManagerProvider);
  }

  public static GetDownloadingBooksUseCase newInstance(GetBooksByIdsUseCase getBooksByIdsUseCase,
      DownloadManager downloadManager) {
    return new GetDownloadingBooksUseCase(getBooksByIdsUseCase, downloadManager);
  }
}
