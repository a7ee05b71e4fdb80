/*
 * Builds DownloadManager objects for Dagger; with no dependencies to inject, callers share one
 * factory, and each get makes a fresh manager.
 */
package eu.weldador.mozabook.managers;

import dagger.internal.Factory;

public final class DownloadManager_Factory implements Factory<DownloadManager> {
  @Override
  public DownloadManager get() {
    return newInstance();
  }

  public static DownloadManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DownloadManager newInstance() {
    return new DownloadManager();
  }

  /**
   * Class initialization creates INSTANCE once, when create first touches this holder.
   */
  private static final class InstanceHolder {
    private static final DownloadManager_Factory INSTANCE = new DownloadManager_Factory();
  }
}
