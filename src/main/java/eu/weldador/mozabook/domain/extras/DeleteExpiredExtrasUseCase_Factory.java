/*
 * Supplies DeleteExpiredExtrasUseCase from a FileManager and an ExtrasRepository. get resolves
 * both providers on each call and passes them to newInstance. It takes the same two dependencies
 * in the same order as DeleteExtrasUseCase_Factory; the two differ only in which constructor they
 * call.
 */
package eu.weldador.mozabook.domain.extras;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.ExtrasRepository;
import eu.weldador.mozabook.managers.FileManager;

import javax.inject.Provider;

public final class DeleteExpiredExtrasUseCase_Factory implements Factory<DeleteExpiredExtrasUseCase> {
  private final Provider<FileManager> fileManagerProvider;

  private final Provider<ExtrasRepository> extrasRepositoryProvider;

  public DeleteExpiredExtrasUseCase_Factory(Provider<FileManager> fileManagerProvider,
      Provider<ExtrasRepository> extrasRepositoryProvider) {
    this.fileManagerProvider = fileManagerProvider;
    this.extrasRepositoryProvider = extrasRepositoryProvider;
  }

  @Override
  public DeleteExpiredExtrasUseCase get() {
    // Both providers are resolved here, so a failure in either one surfaces from get.
    return newInstance(fileManagerProvider.get(), extrasRepositoryProvider.get());
  }

  public static DeleteExpiredExtrasUseCase_Factory create(
      Provider<FileManager> fileManagerProvider, Provider<ExtrasRepository> extrasRepositoryProvider) {
    return new DeleteExpiredExtrasUseCase_Factory(fileManagerProvider, extrasRepositoryProvider);
  }

  public static DeleteExpiredExtrasUseCase newInstance(FileManager fileManager,
      ExtrasRepository extrasRepository) {
    // Forwards the file manager and the repository unchanged, in constructor order.
    return new DeleteExpiredExtrasUseCase(fileManager, extrasRepository);
  }
}
