/*
 * Builds BookletInfoPresenter objects from three providers. get() fetches each dependency again
 * and calls newInstance, so every call yields a new presenter built from whatever the providers
 * return at that moment. create is the static way to obtain the factory. newInstance lets a caller
 * that already holds the three dependencies build a presenter without providers.
 */
package eu.weldador.mozabook.ui.booklet;

import dagger.internal.Factory;

import eu.weldador.mozabook.domain.publications.GetBookletUseCase;
import eu.weldador.mozabook.domain.publications.OpenPublicationUseCase;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;

import javax.inject.Provider;

public final class BookletInfoPresenter_Factory implements Factory<BookletInfoPresenter> {
  private final Provider<GetBookletUseCase> getBookletUseCaseProvider;

  private final Provider<OpenPublicationUseCase> openPublicationUseCaseProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public BookletInfoPresenter_Factory(Provider<GetBookletUseCase> getBookletUseCaseProvider,
      Provider<OpenPublicationUseCase> openPublicationUseCaseProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.getBookletUseCaseProvider = getBookletUseCaseProvider;
    this.openPublicationUseCaseProvider = openPublicationUseCaseProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Dependencies are fetched in constructor-argument order, and a provider that throws aborts the
   * call before any presenter is constructed.
   */
  @Override
  public BookletInfoPresenter get() {
    return newInstance(getBookletUseCaseProvider.get(), openPublicationUseCaseProvider.get(), schedulersProvider.get());
  }

  public static BookletInfoPresenter_Factory create(
      Provider<GetBookletUseCase> getBookletUseCaseProvider,
      Provider<OpenPublicationUseCase> openPublicationUseCaseProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new BookletInfoPresenter_Factory(getBookletUseCaseProvider, openPublicationUseCaseProvider, schedulersProvider);
  }

  public static BookletInfoPresenter newInstance(GetBookletUseCase getBookletUseCase,
      OpenPublicationUseCase openPublicationUseCase, BaseSchedulerProvider schedulers) {
    return new BookletInfoPresenter(getBookletUseCase, openPublicationUseCase, schedulers);
  }
}
