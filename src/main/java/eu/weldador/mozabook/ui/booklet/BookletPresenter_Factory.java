/*
 * Builds BookletPresenter objects from four providers. get() pulls a fresh value from each and
 * passes them to newInstance, so each call constructs a new presenter and nothing is cached
 * between calls. The factory holds only the provider references, so it can be shared and called
 * repeatedly.
 */
package eu.weldador.mozabook.ui.booklet;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.domain.publications.GetBookletUseCase;
import eu.weldador.mozabook.net.ApiHelper;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;

import javax.inject.Provider;

public final class BookletPresenter_Factory implements Factory<BookletPresenter> {
  private final Provider<GetBookletUseCase> getBookletUseCaseProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public BookletPresenter_Factory(Provider<GetBookletUseCase> getBookletUseCaseProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.getBookletUseCaseProvider = getBookletUseCaseProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Unlike the BookletInfoPresenter factory, this one also supplies a LoginRepository and an
   * ApiHelper. The four get() calls run left to right before the constructor, and if one throws,
   * no presenter is built.
   */
  @Override
  public BookletPresenter get() {
    return newInstance(getBookletUseCaseProvider.get(), loginRepositoryProvider.get(), apiHelperProvider.get(), schedulersProvider.get());
  }

  public static BookletPresenter_Factory create(
      Provider<GetBookletUseCase> getBookletUseCaseProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new BookletPresenter_Factory(getBookletUseCaseProvider, loginRepositoryProvider, apiHelperProvider, schedulersProvider);
  }

  /**
   * Static path for callers that already hold the dependencies; no provider is involved.
   */
  public static BookletPresenter newInstance(GetBookletUseCase getBookletUseCase,
      LoginRepository loginRepository, ApiHelper apiHelper, BaseSchedulerProvider schedulers) {
    return new BookletPresenter(getBookletUseCase, loginRepository, apiHelper, schedulers);
  }
}
