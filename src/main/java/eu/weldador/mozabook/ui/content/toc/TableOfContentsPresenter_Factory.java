/*
 * Builds TableOfContentsPresenter instances for dependency injection from four providers, one per
 * constructor parameter in the same order. get pulls a fresh value from every provider on each
 * call and passes them to newInstance, which calls the package-private constructor. create only
 * wraps the providers in a factory.
 */
package eu.weldador.mozabook.ui.content.toc;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.LocalBooksRepository;
import eu.weldador.mozabook.domain.publications.GetPublicationUseCase;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;

import javax.inject.Provider;

public final class TableOfContentsPresenter_Factory implements Factory<TableOfContentsPresenter> {
  private final Provider<String> msCodeProvider;

  private final Provider<GetPublicationUseCase> getPublicationUseCaseProvider;

  private final Provider<LocalBooksRepository> localBooksRepositoryProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public TableOfContentsPresenter_Factory(
      Provider<String> msCodeProvider,
      Provider<GetPublicationUseCase> getPublicationUseCaseProvider,
      Provider<LocalBooksRepository> localBooksRepositoryProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.msCodeProvider = msCodeProvider;
    this.getPublicationUseCaseProvider = getPublicationUseCaseProvider;
    this.localBooksRepositoryProvider = localBooksRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public TableOfContentsPresenter get() {
    // Each call yields a new presenter; nothing is cached here.
    return newInstance(
        msCodeProvider.get(),
        getPublicationUseCaseProvider.get(),
        localBooksRepositoryProvider.get(),
        schedulersProvider.get());
  }

  /**
   * Only stores the providers; no value is requested until get runs.
   */
  public static TableOfContentsPresenter_Factory create(
      Provider<String> msCodeProvider,
      Provider<GetPublicationUseCase> getPublicationUseCaseProvider,
      Provider<LocalBooksRepository> localBooksRepositoryProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new TableOfContentsPresenter_Factory(
        msCodeProvider,
        getPublicationUseCaseProvider,
        localBooksRepositoryProvider,
        schedulersProvider);
  }

  /**
   * Lets callers that already hold the dependencies build a presenter without providers. Being in
   * the same package gives it access to the constructor.
   */
  public static TableOfContentsPresenter newInstance(
      String msCode,
      GetPublicationUseCase getPublicationUseCase,
      LocalBooksRepository localBooksRepository,
      BaseSchedulerProvider schedulers) {
    return new TableOfContentsPresenter(
        msCode, getPublicationUseCase, localBooksRepository, schedulers);
  }
}
