/*
 * Builds GetBookletUseCase objects from a booklets repository and a booklet mapper. Both providers
 * are resolved on every get(), giving a new use case each time.
 */
package eu.weldador.mozabook.domain.publications;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.booklets.BookletsRepository;
import eu.weldador.mozabook.data.mappers.MbBookletMapper;

import javax.inject.Provider;

public final class GetBookletUseCase_Factory implements Factory<GetBookletUseCase> {
  private final Provider<BookletsRepository> bookletsRepositoryProvider;

  private final Provider<MbBookletMapper> bookletMapperProvider;

  /**
   * Stores the two providers unchecked. They are first called in get().
   */
  public GetBookletUseCase_Factory(Provider<BookletsRepository> bookletsRepositoryProvider,
      Provider<MbBookletMapper> bookletMapperProvider) {
    this.bookletsRepositoryProvider = bookletsRepositoryProvider;
    this.bookletMapperProvider = bookletMapperProvider;
  }

  @Override
  public GetBookletUseCase get() {
    // The repository is resolved before the mapper. If the repository provider throws, the mapper
    // provider is never called.
    return newInstance(bookletsRepositoryProvider.get(), bookletMapperProvider.get());
  }

  public static GetBookletUseCase_Factory create(
      Provider<BookletsRepository> bookletsRepositoryProvider,
      Provider<MbBookletMapper> bookletMapperProvider) {
    return new GetBookletUseCase_Factory(bookletsRepositoryProvider, bookletMapperProvider);
  }

  /**
   * The first parameter is named bookletRepository here but bookletsRepository elsewhere. Either
   * way, it is passed to the constructor in first position.
   */
  public static GetBookletUseCase newInstance(BookletsRepository bookletRepository,
      MbBookletMapper bookletMapper) {
    return new GetBookletUseCase(bookletRepository, bookletMapper);
  }
}
