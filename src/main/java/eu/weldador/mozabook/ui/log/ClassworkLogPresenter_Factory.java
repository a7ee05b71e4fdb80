/*
 * Supplies ClassworkLogPresenter from a FileManager provider. get pulls a FileManager on every
 * call and passes it to newInstance, so each get returns a new presenter.
 */
package eu.weldador.mozabook.ui.log;

import dagger.internal.Factory;

import eu.weldador.mozabook.managers.FileManager;

import javax.inject.Provider;

public final class ClassworkLogPresenter_Factory implements Factory<ClassworkLogPresenter> {
  private final Provider<FileManager> fileManagerProvider;

  public ClassworkLogPresenter_Factory(Provider<FileManager> fileManagerProvider) {
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public ClassworkLogPresenter get() {
    return newInstance(fileManagerProvider.get());
  }

  public static ClassworkLogPresenter_Factory create(Provider<FileManager> fileManagerProvider) {
    return new ClassworkLogPresenter_Factory(fileManagerProvider);
  }

  /**
   * Constructor path for code that already holds a FileManager. The argument is not checked.
   */
  public static ClassworkLogPresenter newInstance(FileManager fileManager) {
    return new ClassworkLogPresenter(fileManager);
  }
}
