/*
 * Builds ExtrasPresenter instances for dependency injection from ten providers, one for each
 * constructor argument. The constructor only stores the providers. get() asks each one for a value
 * at call time and passes the values on in the presenter constructor's order. create() wraps
 * providers into a factory, while newInstance() skips providers and takes ready values, so a
 * caller that already holds the dependencies can build a presenter directly. Whether two
 * presenters share a dependency depends only on what each provider returns.
 */
package eu.weldador.mozabook.ui.content.extras;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.ExtrasRepository;
import eu.weldador.mozabook.data.LocalBooksRepository;
import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.domain.extras.DeleteExtrasUseCase;
import eu.weldador.mozabook.domain.publications.GetBookUseCase;
import eu.weldador.mozabook.managers.ExtraManager;
import eu.weldador.mozabook.managers.FileManager;
import eu.weldador.mozabook.rxbus.RxEventBus;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;

import javax.inject.Provider;

public final class ExtrasPresenter_Factory implements Factory<ExtrasPresenter> {
  /**
   * Supplies the String code that is passed as the presenter's first argument; like the other
   * providers, it is read afresh on every get().
   */
  private final Provider<String> msCodeProvider;

  private final Provider<GetBookUseCase> getBookUseCaseProvider;

  private final Provider<LocalBooksRepository> localBooksRepositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<ExtraManager> extraManagerProvider;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<ExtrasRepository> extrasRepositoryProvider;

  private final Provider<DeleteExtrasUseCase> deleteExtrasUseCaseProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get() runs.
   */
  public ExtrasPresenter_Factory(Provider<String> msCodeProvider,
      Provider<GetBookUseCase> getBookUseCaseProvider,
      Provider<LocalBooksRepository> localBooksRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider, Provider<FileManager> fileManagerProvider,
      Provider<ExtraManager> extraManagerProvider, Provider<RxEventBus> eventBusProvider,
      Provider<ExtrasRepository> extrasRepositoryProvider,
      Provider<DeleteExtrasUseCase> deleteExtrasUseCaseProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.msCodeProvider = msCodeProvider;
    this.getBookUseCaseProvider = getBookUseCaseProvider;
    this.localBooksRepositoryProvider = localBooksRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.extraManagerProvider = extraManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.extrasRepositoryProvider = extrasRepositoryProvider;
    this.deleteExtrasUseCaseProvider = deleteExtrasUseCaseProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Each call pulls one value from every provider, in constructor order, and returns a new
   * presenter. Nothing is cached here, so any reuse of instances must come from the providers
   * themselves.
   */
  @Override
  public ExtrasPresenter get() {
    return new ExtrasPresenter(msCodeProvider.get(), getBookUseCaseProvider.get(), localBooksRepositoryProvider.get(), loginRepositoryProvider.get(), fileManagerProvider.get(), extraManagerProvider.get(), eventBusProvider.get(), extrasRepositoryProvider.get(), deleteExtrasUseCaseProvider.get(), schedulersProvider.get());
  }

  /**
   * Static equivalent of the constructor, for places that need a Factory object rather than a
   * presenter.
   */
  public static ExtrasPresenter_Factory create(Provider<String> msCodeProvider,
      Provider<GetBookUseCase> getBookUseCaseProvider,
      Provider<LocalBooksRepository> localBooksRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider, Provider<FileManager> fileManagerProvider,
      Provider<ExtraManager> extraManagerProvider, Provider<RxEventBus> eventBusProvider,
      Provider<ExtrasRepository> extrasRepositoryProvider,
      Provider<DeleteExtrasUseCase> deleteExtrasUseCaseProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new ExtrasPresenter_Factory(msCodeProvider, getBookUseCaseProvider, localBooksRepositoryProvider, loginRepositoryProvider, fileManagerProvider, extraManagerProvider, eventBusProvider, extrasRepositoryProvider, deleteExtrasUseCaseProvider, schedulersProvider);
  }

  /**
   * Builds a presenter from values already in hand and bypasses the providers entirely, so a
   * caller holding stub dependencies can construct one directly.
   */
  public static ExtrasPresenter newInstance(String msCode, GetBookUseCase getBookUseCase,
      LocalBooksRepository localBooksRepository, LoginRepository loginRepository,
      FileManager fileManager, ExtraManager extraManager, RxEventBus eventBus,
      ExtrasRepository extrasRepository, DeleteExtrasUseCase deleteExtrasUseCase,
      BaseSchedulerProvider schedulers) {
    return new ExtrasPresenter(msCode, getBookUseCase, localBooksRepository, loginRepository, fileManager, extraManager, eventBus, extrasRepository, deleteExtrasUseCase, schedulers);
  }
}
