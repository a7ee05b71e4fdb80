/*
 * Supplies GetBookletsUseCase objects for dependency injection. It pulls a booklets repository, a
 * booklet mapper and a login repository from three stored providers and passes them to the use
 * case constructor. Instance use goes through create or the constructor and then get(); the static
 * newInstance takes dependencies already in hand and skips the providers.
 */
package eu.weldador.mozabook.domain.publications;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.booklets.BookletsRepository;
import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.data.mappers.MbBookletMapper;

import javax.inject.Provider;

public final class GetBookletsUseCase_Factory implements Factory<GetBookletsUseCase> {
  private final Provider<BookletsRepository> bookletsRepositoryProvider;

  private final Provider<MbBookletMapper> bookletMapperProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public GetBookletsUseCase_Factory(Provider<BookletsRepository> bookletsRepositoryProvider,
      Provider<MbBookletMapper> bookletMapperProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.bookletsRepositoryProvider = bookletsRepositoryProvider;
    this.bookletMapperProvider = bookletMapperProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public GetBookletsUseCase get() {
    // Each call queries the three providers in argument order and constructs a new use case, so
    // whether the repositories are shared between calls depends only on how those providers are
    // bound.
    return newInstance(bookletsRepositoryProvider.get(), bookletMapperProvider.get(), loginRepositoryProvider.get());
  }

  public static GetBookletsUseCase_Factory create(
      Provider<BookletsRepository> bookletsRepositoryProvider,
      Provider<MbBookletMapper> bookletMapperProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    // Equivalent to the constructor; nothing is checked here, so a null provider only fails later,
    // when get() dereferences it.
    return new GetBookletsUseCase_Factory(bookletsRepositoryProvider, bookletMapperProvider, loginRepositoryProvider);
  }

  public static GetBookletsUseCase newInstance(BookletsRepository bookletsRepository,
      MbBookletMapper bookletMapper, LoginRepository loginRepository) {
    // Arguments are positional and must stay in the use case constructor's order.
    return new GetBookletsUseCase(bookletsRepository, bookletMapper, loginRepository);
  }
}
