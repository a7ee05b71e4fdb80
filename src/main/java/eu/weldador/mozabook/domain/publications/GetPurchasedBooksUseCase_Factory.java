/*
 * Supplies GetPurchasedBooksUseCase objects for dependency injection. get() wraps whatever
 * GetAllBookUseCase its single provider returns in a new use case.
 */
package eu.weldador.mozabook.domain.publications;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPurchasedBooksUseCase_Factory implements Factory<GetPurchasedBooksUseCase> {
  private final Provider<GetAllBookUseCase> getAllBookUseCaseProvider;

  public GetPurchasedBooksUseCase_Factory(Provider<GetAllBookUseCase> getAllBookUseCaseProvider) {
    this.getAllBookUseCaseProvider = getAllBookUseCaseProvider;
  }

  @Override
  public GetPurchasedBooksUseCase get() {
    // Constructs a new use case per call; whether the wrapped GetAllBookUseCase is shared is
    // decided by the provider.
    return newInstance(getAllBookUseCaseProvider.get());
  }

  public static GetPurchasedBooksUseCase_Factory create(
      Provider<GetAllBookUseCase> getAllBookUseCaseProvider) {
    return new GetPurchasedBooksUseCase_Factory(getAllBookUseCaseProvider);
  }

  public static GetPurchasedBooksUseCase newInstance(GetAllBookUseCase getAllBookUseCase) {
    return new GetPurchasedBooksUseCase(getAllBookUseCase);
  }
}
