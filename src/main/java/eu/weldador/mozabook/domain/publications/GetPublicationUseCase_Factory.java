/*
 * Supplies GetPublicationUseCase objects for dependency injection. It combines a GetBookUseCase
 * and a GetBookletUseCase taken from two stored providers. get() resolves them and forwards to
 * newInstance.
 */
package eu.weldador.mozabook.domain.publications;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPublicationUseCase_Factory implements Factory<GetPublicationUseCase> {
  private final Provider<GetBookUseCase> getBookUseCaseProvider;

  private final Provider<GetBookletUseCase> getBookletUseCaseProvider;

  public GetPublicationUseCase_Factory(Provider<GetBookUseCase> getBookUseCaseProvider,
      Provider<GetBookletUseCase> getBookletUseCaseProvider) {
    this.getBookUseCaseProvider = getBookUseCaseProvider;
    this.getBookletUseCaseProvider = getBookletUseCaseProvider;
  }

  @Override
  public GetPublicationUseCase get() {
    // The book use case is resolved before the booklet one, and a new publication use case is
    // constructed on every call.
    return newInstance(getBookUseCaseProvider.get(), getBookletUseCaseProvider.get());
  }

  public static GetPublicationUseCase_Factory create(
      Provider<GetBookUseCase> getBookUseCaseProvider,
      Provider<GetBookletUseCase> getBookletUseCaseProvider) {
    return new GetPublicationUseCase_Factory(getBookUseCaseProvider, getBookletUseCaseProvider);
  }

  public static GetPublicationUseCase newInstance(GetBookUseCase getBookUseCase,
      GetBookletUseCase getBookletUseCase) {
    // Arguments are positional: book use case first, booklet use case second.
    return new GetPublicationUseCase(getBookUseCase, getBookletUseCase);
  }
}
