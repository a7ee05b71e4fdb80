/*
 * Dagger factory that builds a LocalPublicationsDataSource around a MozaBookDao. create keeps a
 * provider of the DAO for later get calls, and newInstance builds straight from a DAO already in
 * hand.
 */
package eu.weldador.mozabook.data.publications;

import dagger.internal.Factory;

import eu.weldador.mozabook.database.MozaBookDao;

import javax.inject.Provider;

public final class LocalPublicationsDataSource_Factory implements Factory<LocalPublicationsDataSource> {
  private final Provider<MozaBookDao> mozaBookDaoProvider;

  public LocalPublicationsDataSource_Factory(Provider<MozaBookDao> mozaBookDaoProvider) {
    this.mozaBookDaoProvider = mozaBookDaoProvider;
  }

  @Override
  public LocalPublicationsDataSource get() {
    // Each get pulls the DAO from the provider and makes a new data source, so any sharing comes
    // from the scoping around this factory.
    return newInstance(mozaBookDaoProvider.get());
  }

  public static LocalPublicationsDataSource_Factory create(
      Provider<MozaBookDao> mozaBookDaoProvider) {
    return new LocalPublicationsDataSource_Factory(mozaBookDaoProvider);
  }

  public static LocalPublicationsDataSource newInstance(MozaBookDao mozaBookDao) {
    return new LocalPublicationsDataSource(mozaBookDao);
  }
}
