/*
 * Supplies DisplayLogPresenter by pairing a GetFileContentUseCase with a scheduler provider. Each
 * get reads both providers again and passes the values to newInstance, which calls the presenter
 * constructor. create wraps the two providers in a new factory.
 */
package eu.weldador.mozabook.ui.log;

import dagger.internal.Factory;

import eu.weldador.mozabook.domain.file.GetFileContentUseCase;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;

import javax.inject.Provider;

public final class DisplayLogPresenter_Factory implements Factory<DisplayLogPresenter> {
  private final Provider<GetFileContentUseCase> getFileContentUseCaseProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  /**
   * The providers are kept unresolved. Neither one is called until get runs.
   */
  public DisplayLogPresenter_Factory(Provider<GetFileContentUseCase> getFileContentUseCaseProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.getFileContentUseCaseProvider = getFileContentUseCaseProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public DisplayLogPresenter get() {
    return newInstance(getFileContentUseCaseProvider.get(), schedulersProvider.get());
  }

  public static DisplayLogPresenter_Factory create(
      Provider<GetFileContentUseCase> getFileContentUseCaseProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new DisplayLogPresenter_Factory(getFileContentUseCaseProvider, schedulersProvider);
  }

  /**
   * Both values go straight to the constructor in this order, with no null checks.
   */
  public static DisplayLogPresenter newInstance(GetFileContentUseCase getFileContentUseCase,
      BaseSchedulerProvider schedulers) {
    return new DisplayLogPresenter(getFileContentUseCase, schedulers);
  }
}
