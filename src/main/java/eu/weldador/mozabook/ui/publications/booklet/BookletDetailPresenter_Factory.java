/*
 * Supplies BookletDetailPresenter instances to Dagger from two providers, a booklet use case and a
 * scheduler provider. get resolves both on each call and hands them to newInstance, which calls
 * the presenter constructor.
 */
package eu.weldador.mozabook.ui.publications.booklet;

import dagger.internal.Factory;

import eu.weldador.mozabook.domain.publications.GetBookletUseCase;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookletDetailPresenter_Factory implements Factory<BookletDetailPresenter> {
  private final Provider<GetBookletUseCase> getBookletUseCaseProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public BookletDetailPresenter_Factory(Provider<GetBookletUseCase> getBookletUseCaseProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.getBookletUseCaseProvider = getBookletUseCaseProvider;
    this.schedulersProvider = schedulersProvider;
  }

  // Nothing is cached here, so two get() calls give two presenters, each built from what the
  // providers return at that moment.
  @Override
  public BookletDetailPresenter get() {
    return newInstance(getBookletUseCaseProvider.get(), schedulersProvider.get());
  }

  public static BookletDetailPresenter_Factory create(
      Provider<GetBookletUseCase> getBookletUseCaseProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new BookletDetailPresenter_Factory(getBookletUseCaseProvider, schedulersProvider);
  }

  // Usable without providers when both dependencies are already at hand.
  public static BookletDetailPresenter newInstance(GetBookletUseCase getBookletUseCase,
      BaseSchedulerProvider schedulers) {
    return new BookletDetailPresenter(getBookletUseCase, schedulers);
  }
}
