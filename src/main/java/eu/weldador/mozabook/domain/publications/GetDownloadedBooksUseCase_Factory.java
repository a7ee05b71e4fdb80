/*
 * Supplies GetDownloadedBooksUseCase objects for dependency injection. get() asks the single
 * stored provider for a GetAllBookUseCase and wraps it in a new use case.
 */
package eu.weldador.mozabook.domain.publications;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDownloadedBooksUseCase_Factory implements Factory<GetDownloadedBooksUseCase> {
  private final Provider<GetAllBookUseCase> getAllBookUseCaseProvider;

  public GetDownloadedBooksUseCase_Factory(
      Provider<GetAllBookUseCase> getAllBookUseCaseProvider) {
    this.getAllBookUseCaseProvider = getAllBookUseCaseProvider;
  }

  @Override
  public GetDownloadedBooksUseCase get() {
    // A new use case is constructed on every call; whether the GetAllBookUseCase inside is shared
    // depends on the provider's binding.
    return newInstance(getAllBookUseCaseProvider.get());
  }

  public static GetDownloadedBooksUseCase_Factory create(
      Provider<GetAllBookUseCase> getAllBookUseCaseProvider) {
    return new GetDownloadedBooksUseCase_Factory(getAllBookUseCaseProvider);
  }

  public static GetDownloadedBooksUseCase newInstance(GetAllBookUseCase getAllBookUseCase) {
    return new GetDownloadedBooksUseCase(getAllBookUseCase);
  }
}
