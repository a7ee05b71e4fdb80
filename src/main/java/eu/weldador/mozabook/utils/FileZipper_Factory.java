/*
 * Supplies new FileZipper instances with no dependencies, through a single factory created lazily.
 */
package eu.weldador.mozabook.utils;

import dagger.internal.Factory;

public final class FileZipper_Factory implements Factory<FileZipper> {
  @Override
  public FileZipper get() {
    return newInstance();
  }

  public static FileZipper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FileZipper newInstance() {
    return new FileZipper();
  }

  /**
   * Created on the first access to create(), once per class loader.
   */
  private static final class InstanceHolder {
    private static final FileZipper_Factory INSTANCE = new FileZipper_Factory();
  }
}
