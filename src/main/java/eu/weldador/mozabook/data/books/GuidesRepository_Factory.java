/*
 * Supplies GuidesRepository instances, each built around a MozaBookDao fetched from the stored
 * provider.
 */
package eu.weldador.mozabook.data.books;

import dagger.internal.Factory;

import eu.weldador.mozabook.database.MozaBookDao;

import javax.inject.Provider;

public final class GuidesRepository_Factory implements Factory<GuidesRepository> {
  private final Provider<MozaBookDao> daoProvider;

  public GuidesRepository_Factory(Provider<MozaBookDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public GuidesRepository get() {
    // The DAO is resolved on every call, and a new repository is constructed each time.
    return newInstance(daoProvider.get());
  }

  public static GuidesRepository_Factory create(Provider<MozaBookDao> daoProvider) {
    return new GuidesRepository_Factory(daoProvider);
  }

  /**
   * Constructs the repository directly from an existing DAO.
   */
  public static GuidesRepository newInstance(MozaBookDao dao) {
    return new GuidesRepository(dao);
  }
}
