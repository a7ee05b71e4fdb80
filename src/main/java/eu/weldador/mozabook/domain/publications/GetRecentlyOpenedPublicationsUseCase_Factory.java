/*
 * Supplies GetRecentlyOpenedPublicationsUseCase objects for dependency injection. It is composed
 * from GetBooksByIdsUseCase, GetBookletsUseCase and a login repository. get() resolves the three
 * providers and forwards them to newInstance.
 */
package eu.weldador.mozabook.domain.publications;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.login.LoginRepository;

import javax.inject.Provider;

public final class GetRecentlyOpenedPublicationsUseCase_Factory implements Factory<GetRecentlyOpenedPublicationsUseCase> {
  private final Provider<GetBooksByIdsUseCase> getBooksByIdsUseCaseProvider;

  /**
   * Provider of GetBookletsUseCase. If it is bound to the factory shown first, each resolution
   * builds that use case with its own repositories and mapper.
   */
  private final Provider<GetBookletsUseCase> bookletsUseCaseProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public GetRecentlyOpenedPublicationsUseCase_Factory(
      Provider<GetBooksByIdsUseCase> getBooksByIdsUseCaseProvider,
      Provider<GetBookletsUseCase> bookletsUseCaseProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.getBooksByIdsUseCaseProvider = getBooksByIdsUseCaseProvider;
    this.bookletsUseCaseProvider = bookletsUseCaseProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public GetRecentlyOpenedPublicationsUseCase get() {
    // Resolution order is books-by-ids, then booklets, then login repository. A fresh use case is
    // constructed each call, so nested use cases are rebuilt unless their providers cache them.
    return newInstance(getBooksByIdsUseCaseProvider.get(), bookletsUseCaseProvider.get(), loginRepositoryProvider.get());
  }

  public static GetRecentlyOpenedPublicationsUseCase_Factory create(
      Provider<GetBooksByIdsUseCase> getBooksByIdsUseCaseProvider,
      Provider<GetBookletsUseCase> bookletsUseCaseProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    // Same as the constructor, with no validation of the providers.
    return new GetRecentlyOpenedPublicationsUseCase_Factory(getBooksByIdsUseCaseProvider, bookletsUseCaseProvider, loginRepositoryProvider);
  }

  public static GetRecentlyOpenedPublicationsUseCase newInstance(
      GetBooksByIdsUseCase getBooksByIdsUseCase, GetBookletsUseCase bookletsUseCase,
      LoginRepository loginRepository) {
    return new GetRecentlyOpenedPublicationsUseCase(getBooksByIdsUseCase, bookletsUseCase, loginRepository);
  }
}
