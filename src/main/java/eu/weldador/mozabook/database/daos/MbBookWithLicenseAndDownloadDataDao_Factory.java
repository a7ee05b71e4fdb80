/*
 * Dagger factory that builds MbBookWithLicenseAndDownloadDataDao around a MozaBookDao. create()
 * only stores the provider; get() resolves it and passes the result to newInstance().
 */
package eu.weldador.mozabook.database.daos;

import dagger.internal.Factory;

import eu.weldador.mozabook.database.MozaBookDao;

import javax.inject.Provider;

public final class MbBookWithLicenseAndDownloadDataDao_Factory
    implements Factory<MbBookWithLicenseAndDownloadDataDao> {
  private final Provider<MozaBookDao> mozaBookDaoProvider;

  public MbBookWithLicenseAndDownloadDataDao_Factory(Provider<MozaBookDao> mozaBookDaoProvider) {
    this.mozaBookDaoProvider = mozaBookDaoProvider;
  }

  @Override
  public MbBookWithLicenseAndDownloadDataDao get() {
    // The provider is resolved on each call and the DAO is constructed anew each time, so any
    // sharing depends on how the provider is scoped.
    return newInstance(mozaBookDaoProvider.get());
  }

  public static MbBookWithLicenseAndDownloadDataDao_Factory create(
      Provider<MozaBookDao> mozaBookDaoProvider) {
    return new MbBookWithLicenseAndDownloadDataDao_Factory(mozaBookDaoProvider);
  }

  public static MbBookWithLicenseAndDownloadDataDao newInstance(MozaBookDao mozaBookDao) {
    return new MbBookWithLicenseAndDownloadDataDao(mozaBookDao);
  }
}
