/*
 * Supplies GetUpdatableBooksUseCase objects for dependency injection. It wraps a
 * GetDownloadedBooksUseCase, which itself is built from a GetAllBookUseCase. So resolving this use
 * case can trigger a chain of three constructions.
 */
package eu.weldador.mozabook.domain.publications;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUpdatableBooksUseCase_Factory implements Factory<GetUpdatableBooksUseCase> {
  private final Provider<GetDownloadedBooksUseCase> getDownloadedBooksUseCaseProvider;

  public GetUpdatableBooksUseCase_Factory(
      Provider<GetDownloadedBooksUseCase> getDownloadedBooksUseCaseProvider) {
    this.getDownloadedBooksUseCaseProvider = getDownloadedBooksUseCaseProvider;
  }

  @Override
  public GetUpdatableBooksUseCase get() {
    // Calls the single provider and constructs a new use case each time.
    return newInstance(getDownloadedBooksUseCaseProvider.get());
  }

  public static GetUpdatableBooksUseCase_Factory create(
      Provider<GetDownloadedBooksUseCase> getDownloadedBooksUseCaseProvider) {
    return new GetUpdatableBooksUseCase_Factory(getDownloadedBooksUseCaseProvider);
  }

  public static GetUpdatableBooksUseCase newInstance(
      GetDownloadedBooksUseCase getDownloadedBooksUseCase) {
    // Takes an already built GetDownloadedBooksUseCase, bypassing any provider.
    return new GetUpdatableBooksUseCase(getDownloadedBooksUseCase);
  }
}
