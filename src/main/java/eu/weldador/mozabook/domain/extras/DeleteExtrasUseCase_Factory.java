/*
 * Supplies DeleteExtrasUseCase by resolving a FileManager provider and an ExtrasRepository
 * provider on each get and passing both to the constructor.
 */
package eu.weldador.mozabook.domain.extras;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.ExtrasRepository;
import eu.weldador.mozabook.managers.FileManager;

import javax.inject.Provider;

public final class DeleteExtrasUseCase_Factory implements Factory<DeleteExtrasUseCase> {
  private final Provider<FileManager> fileManagerProvider;

  private final Provider<ExtrasRepository> extrasRepositoryProvider;

  public DeleteExtrasUseCase_Factory(Provider<FileManager> fileManagerProvider,
      Provider<ExtrasRepository> extrasRepositoryProvider) {
    this.fileManagerProvider = fileManagerProvider;
    this.extrasRepositoryProvider = extrasRepositoryProvider;
  }

  @Override
  public DeleteExtrasUseCase get() {
    // The file manager is fetched first, then the repository; nothing is cached between calls.
    return newInstance(fileManagerProvider.get(), extrasRepositoryProvider.get());
  }

  public static DeleteExtrasUseCase_Factory create(Provider<FileManager> fileManagerProvider,
      Provider<ExtrasRepository> extrasRepositoryProvider) {
    return new DeleteExtrasUseCase_Factory(fileManagerProvider, extrasRepositoryProvider);
  }

  public static DeleteExtrasUseCase newInstance(FileManager fileManager,
      ExtrasRepository extrasRepository) {
    // Forwards both arguments unchanged, in the order the DeleteExtrasUseCase constructor takes
    // them.
    return new DeleteExtrasUseCase(fileManager, extrasRepository);
  }
}
