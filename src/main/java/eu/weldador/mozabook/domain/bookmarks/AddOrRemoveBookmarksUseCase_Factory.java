/*
 * Supplies AddOrRemoveBookmarksUseCase by combining a bookmarks repository and a login repository.
 * get resolves both providers and forwards the results to newInstance, so every call yields a
 * freshly constructed use case.
 */
package eu.weldador.mozabook.domain.bookmarks;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.BookmarksRepository;
import eu.weldador.mozabook.data.login.LoginRepository;

import javax.inject.Provider;

public final class AddOrRemoveBookmarksUseCase_Factory implements Factory<AddOrRemoveBookmarksUseCase> {
  private final Provider<BookmarksRepository> bookmarksRepositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public AddOrRemoveBookmarksUseCase_Factory(
      Provider<BookmarksRepository> bookmarksRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.bookmarksRepositoryProvider = bookmarksRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public AddOrRemoveBookmarksUseCase get() {
    // The bookmarks repository is fetched first and the login repository second; each provider is
    // asked again on every call.
    return newInstance(bookmarksRepositoryProvider.get(), loginRepositoryProvider.get());
  }

  public static AddOrRemoveBookmarksUseCase_Factory create(
      Provider<BookmarksRepository> bookmarksRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new AddOrRemoveBookmarksUseCase_Factory(bookmarksRepositoryProvider, loginRepositoryProvider);
  }

  /**
   * Callers that already hold both repositories can build the use case here without going through
   * providers.
   */
  public static AddOrRemoveBookmarksUseCase newInstance(BookmarksRepository bookmarksRepository,
      LoginRepository loginRepository) {
    return new AddOrRemoveBookmarksUseCase(bookmarksRepository, loginRepository);
  }
}
