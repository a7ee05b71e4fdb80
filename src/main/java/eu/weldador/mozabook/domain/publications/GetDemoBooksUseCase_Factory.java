/*
 * Supplies GetDemoBooksUseCase objects for dependency injection. The use case is composed from two
 * other use cases, GetAllBookUseCase and GetBooksFromBidGroupsUseCase, plus a login repository.
 * get() resolves all three providers and forwards them to newInstance.
 */
package eu.weldador.mozabook.domain.publications;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.login.LoginRepository;

import javax.inject.Provider;

public final class GetDemoBooksUseCase_Factory implements Factory<GetDemoBooksUseCase> {
  private final Provider<GetAllBookUseCase> getAllBookUseCaseProvider;

  /**
   * Despite the field name, this holds a provider of GetBooksFromBidGroupsUseCase, whose own
   * factory appears above.
   */
  private final Provider<GetBooksFromBidGroupsUseCase> getBooksInBidGroupsUseCaseProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public GetDemoBooksUseCase_Factory(Provider<GetAllBookUseCase> getAllBookUseCaseProvider,
      Provider<GetBooksFromBidGroupsUseCase> getBooksInBidGroupsUseCaseProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.getAllBookUseCaseProvider = getAllBookUseCaseProvider;
    this.getBooksInBidGroupsUseCaseProvider = getBooksInBidGroupsUseCaseProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public GetDemoBooksUseCase get() {
    // Each call queries the three providers in declared order and constructs a new use case. If
    // the bid-groups provider is that factory, it builds its own four dependencies as well.
    return newInstance(getAllBookUseCaseProvider.get(), getBooksInBidGroupsUseCaseProvider.get(), loginRepositoryProvider.get());
  }

  public static GetDemoBooksUseCase_Factory create(
      Provider<GetAllBookUseCase> getAllBookUseCaseProvider,
      Provider<GetBooksFromBidGroupsUseCase> getBooksInBidGroupsUseCaseProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    // Wraps the constructor without checks; a null provider surfaces only as a
    // NullPointerException in get().
    return new GetDemoBooksUseCase_Factory(getAllBookUseCaseProvider, getBooksInBidGroupsUseCaseProvider, loginRepositoryProvider);
  }

  public static GetDemoBooksUseCase newInstance(GetAllBookUseCase getAllBookUseCase,
      GetBooksFromBidGroupsUseCase getBooksInBidGroupsUseCase,
      LoginRepository loginRepository) {
    return new GetDemoBooksUseCase(getAllBookUseCase, getBooksInBidGroupsUseCase, loginRepository);
  }
}
