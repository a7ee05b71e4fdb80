/*
 * Supplies a DeleteExpiredExtrasWorkerFactory through Dagger. get() obtains the
 * DeleteExpiredExtrasUseCase from its provider, hands it to the module's provideExtrasWorker and
 * rejects a null return. The static create and provideExtrasWorker methods give the same wiring to
 * callers that hold the module directly.
 */
package eu.weldador.mozabook.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.domain.extras.DeleteExpiredExtrasUseCase;
import eu.weldador.mozabook.workers.DeleteExpiredExtrasWorkerFactory;

import javax.inject.Provider;

public final class WorkerModule_ProvideExtrasWorkerFactory implements Factory<DeleteExpiredExtrasWorkerFactory> {
  private final WorkerModule module;

  /**
   * Held as a provider, so the use case is resolved only when get() runs and not when the factory
   * is created.
   */
  private final Provider<DeleteExpiredExtrasUseCase> deleteExpiredExtrasUseCaseProvider;

  public WorkerModule_ProvideExtrasWorkerFactory(WorkerModule module,
      Provider<DeleteExpiredExtrasUseCase> deleteExpiredExtrasUseCaseProvider) {
    this.module = module;
    this.deleteExpiredExtrasUseCaseProvider = deleteExpiredExtrasUseCaseProvider;
  }

  @Override
  public DeleteExpiredExtrasWorkerFactory get() {
    return provideExtrasWorker(module, deleteExpiredExtrasUseCaseProvider.get());
  }

  public static WorkerModule_ProvideExtrasWorkerFactory create(WorkerModule module,
      Provider<DeleteExpiredExtrasUseCase> deleteExpiredExtrasUseCaseProvider) {
    return new WorkerModule_ProvideExtrasWorkerFactory(module, deleteExpiredExtrasUseCaseProvider);
  }

  public static DeleteExpiredExtrasWorkerFactory provideExtrasWorker(WorkerModule instance,
      DeleteExpiredExtrasUseCase deleteExpiredExtrasUseCase) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideExtrasWorker(deleteExpiredExtrasUseCase));
  }
}
