/*
 * Hands out MbBookWithDownloadAndLicenseDataMapper objects, which take no dependencies; get()
 * delegates to newInstance, and create() returns one shared factory.
 */
package eu.weldador.mozabook.data.mappers;

import dagger.internal.Factory;

public final class MbBookWithDownloadAndLicenseDataMapper_Factory implements Factory<MbBookWithDownloadAndLicenseDataMapper> {
  @Override
  public MbBookWithDownloadAndLicenseDataMapper get() {
    return newInstance();
  }

  public static MbBookWithDownloadAndLicenseDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MbBookWithDownloadAndLicenseDataMapper newInstance() {
    return new MbBookWithDownloadAndLicenseDataMapper();
  }

  /**
   * The JVM initializes this holder class on the first create() call and only once, so INSTANCE is
   * created lazily without locking.
   */
  private static final class InstanceHolder {
    private static final MbBookWithDownloadAndLicenseDataMapper_Factory INSTANCE = new MbBookWithDownloadAndLicenseDataMapper_Factory();
  }
}
