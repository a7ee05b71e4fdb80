/*
 * Dagger factory that builds a BookmarksPresenter from three providers. get() pulls a value from
 * each provider on every call and passes them to newInstance, so each call constructs a new
 * presenter. create() assembles the factory from the providers, and newInstance can be called
 * directly when the dependencies are already at hand.
 */
package eu.weldador.mozabook.ui.content.bookmarks;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.BookmarksRepository;
import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;

import javax.inject.Provider;

public final class BookmarksPresenter_Factory implements Factory<BookmarksPresenter> {
  private final Provider<BookmarksRepository> bookmarksRepositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public BookmarksPresenter_Factory(
      Provider<BookmarksRepository> bookmarksRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.bookmarksRepositoryProvider = bookmarksRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public BookmarksPresenter get() {
    // The arguments follow the presenter constructor's order: bookmarks repository, login
    // repository, then schedulers.
    return newInstance(bookmarksRepositoryProvider.get(), loginRepositoryProvider.get(), schedulersProvider.get());
  }

  public static BookmarksPresenter_Factory create(
      Provider<BookmarksRepository> bookmarksRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new BookmarksPresenter_Factory(bookmarksRepositoryProvider, loginRepositoryProvider, schedulersProvider);
  }

  public static BookmarksPresenter newInstance(BookmarksRepository bookmarksRepository, LoginRepository loginRepository, BaseSchedulerProvider schedulers) {
    return new BookmarksPresenter(bookmarksRepository, loginRepository, schedulers);
  }
}
