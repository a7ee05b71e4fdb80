/*
 * Assembles LicensesRepository from three dependencies: a RemoteLicenseDataSource, a MozaBookDao
 * and a LastRequestsDao. The constructor or create() stores the providers, and each get() resolves
 * all three and passes them through newInstance to the repository constructor.
 */
package eu.weldador.mozabook.data.licenses;

import dagger.internal.Factory;

import eu.weldador.mozabook.database.LastRequestsDao;
import eu.weldador.mozabook.database.MozaBookDao;

import javax.inject.Provider;

public final class LicensesRepository_Factory implements Factory<LicensesRepository> {
  private final Provider<RemoteLicenseDataSource> remoteLicenseDataSourceProvider;

  private final Provider<MozaBookDao> mozaBookDaoProvider;

  private final Provider<LastRequestsDao> lastRequestsDaoProvider;

  public LicensesRepository_Factory(Provider<RemoteLicenseDataSource> remoteLicenseDataSourceProvider,
      Provider<MozaBookDao> mozaBookDaoProvider, Provider<LastRequestsDao> lastRequestsDaoProvider) {
    this.remoteLicenseDataSourceProvider = remoteLicenseDataSourceProvider;
    this.mozaBookDaoProvider = mozaBookDaoProvider;
    this.lastRequestsDaoProvider = lastRequestsDaoProvider;
  }

  @Override
  public LicensesRepository get() {
    // All three are resolved on every call, in the order newInstance expects: remote source, then
    // MozaBookDao, then LastRequestsDao.
    return newInstance(remoteLicenseDataSourceProvider.get(), mozaBookDaoProvider.get(), lastRequestsDaoProvider.get());
  }

  public static LicensesRepository_Factory create(
      Provider<RemoteLicenseDataSource> remoteLicenseDataSourceProvider,
      Provider<MozaBookDao> mozaBookDaoProvider, Provider<LastRequestsDao> lastRequestsDaoProvider) {
    return new LicensesRepository_Factory(remoteLicenseDataSourceProvider, mozaBookDaoProvider, lastRequestsDaoProvider);
  }

  /**
   * The MozaBookDao parameter is named mozaDao here, but it receives the same value that get()
   * resolves from mozaBookDaoProvider.
   */
  public static LicensesRepository newInstance(
      RemoteLicenseDataSource remoteLicenseDataSource, MozaBookDao mozaDao,
      LastRequestsDao lastRequestsDao) {
    return new LicensesRepository(remoteLicenseDataSource, mozaDao, lastRequestsDao);
  }
}
