/*
 * Builds FilteredPublicationsPresenter objects from three providers: the demo books use case, the
 * booklets use case and a scheduler provider. get resolves all three and passes them to
 * newInstance, which calls the constructor. newInstance can also be called directly with ready
 * values. The type parameter V is only passed through to the presenter type.
 */
package eu.weldador.mozabook.ui;

import dagger.internal.Factory;

import eu.weldador.mozabook.domain.publications.GetBookletsUseCase;
import eu.weldador.mozabook.domain.publications.GetDemoBooksUseCase;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;

import javax.inject.Provider;

public final class FilteredPublicationsPresenter_Factory<V> implements Factory<FilteredPublicationsPresenter<V>> {
  private final Provider<GetDemoBooksUseCase> demoBooksUseCaseProvider;

  private final Provider<GetBookletsUseCase> getBookletsUseCaseProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public FilteredPublicationsPresenter_Factory(
      Provider<GetDemoBooksUseCase> demoBooksUseCaseProvider,
      Provider<GetBookletsUseCase> getBookletsUseCaseProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.demoBooksUseCaseProvider = demoBooksUseCaseProvider;
    this.getBookletsUseCaseProvider = getBookletsUseCaseProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Nothing is cached here: each call asks every provider again and returns a new presenter, so
   * two calls give two distinct objects.
   */
  @Override
  public FilteredPublicationsPresenter<V> get() {
    return newInstance(demoBooksUseCaseProvider.get(), getBookletsUseCaseProvider.get(), schedulersProvider.get());
  }

  /**
   * V is inferred from the caller's target type, since none of the arguments mentions it.
   */
  public static <V> FilteredPublicationsPresenter_Factory<V> create(
      Provider<GetDemoBooksUseCase> demoBooksUseCaseProvider,
      Provider<GetBookletsUseCase> getBookletsUseCaseProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new FilteredPublicationsPresenter_Factory<V>(demoBooksUseCaseProvider, getBookletsUseCaseProvider, schedulersProvider);
  }

  public static <V> FilteredPublicationsPresenter<V> newInstance(
      GetDemoBooksUseCase demoBooksUseCase, GetBookletsUseCase getBookletsUseCase,
      BaseSchedulerProvider schedulers) {
    return new FilteredPublicationsPresenter<V>(demoBooksUseCase, getBookletsUseCase, schedulers);
  }
}
