/*
 * Dagger factory that builds a LocalLicenseDataSource from a MozaBookDao. create wraps a provider
 * of the DAO, and newInstance builds directly from an existing one.
 */
package eu.weldador.mozabook.data.licenses;

import dagger.internal.Factory;

import eu.weldador.mozabook.database.MozaBookDao;

import javax.inject.Provider;

public final class LocalLicenseDataSource_Factory implements Factory<LocalLicenseDataSource> {
  private final Provider<MozaBookDao> daoProvider;

  public LocalLicenseDataSource_Factory(Provider<MozaBookDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public LocalLicenseDataSource get() {
    // The provider is asked anew on every call, so whether the DAO is shared depends on how that
    // provider is scoped.
    return newInstance(daoProvider.get());
  }

  public static LocalLicenseDataSource_Factory create(Provider<MozaBookDao> daoProvider) {
    return new LocalLicenseDataSource_Factory(daoProvider);
  }

  public static LocalLicenseDataSource newInstance(MozaBookDao dao) {
    return new LocalLicenseDataSource(dao);
  }
}
