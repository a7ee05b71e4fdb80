/*
 * Supplies DemoQrCodesRepository instances, each built around a FileManager fetched from the
 * stored provider.
 */
package eu.weldador.mozabook.data.demoqrpages;

import dagger.internal.Factory;

import eu.weldador.mozabook.managers.FileManager;

import javax.inject.Provider;

public final class DemoQrCodesRepository_Factory implements Factory<DemoQrCodesRepository> {
  private final Provider<FileManager> fileManagerProvider;

  public DemoQrCodesRepository_Factory(Provider<FileManager> fileManagerProvider) {
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public DemoQrCodesRepository get() {
    // The FileManager is resolved on each call and a new repository is constructed every time,
    // because no instance is kept here.
    return newInstance(fileManagerProvider.get());
  }

  public static DemoQrCodesRepository_Factory create(
      Provider<FileManager> fileManagerProvider) {
    return new DemoQrCodesRepository_Factory(fileManagerProvider);
  }

  /**
   * Builds the repository straight from an existing FileManager.
   */
  public static DemoQrCodesRepository newInstance(FileManager fileManager) {
    return new DemoQrCodesRepository(fileManager);
  }
}
