/*
 * Supplies UserRepository objects through Dagger: create wraps a MozaBookDao provider, and each
 * get() fetches a DAO from it and hands it to newInstance, which runs the constructor.
 */
package eu.weldador.mozabook.data;

import dagger.internal.Factory;

import eu.weldador.mozabook.database.MozaBookDao;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<MozaBookDao> mozaBookDaoProvider;

  public UserRepository_Factory(Provider<MozaBookDao> mozaBookDaoProvider) {
    this.mozaBookDaoProvider = mozaBookDaoProvider;
  }

  @Override
  public UserRepository get() {
    // Each call queries the provider again, so get() shares a DAO between repositories only when
    // that provider returns the same instance.
    return newInstance(mozaBookDaoProvider.get());
  }

  public static UserRepository_Factory create(Provider<MozaBookDao> mozaBookDaoProvider) {
    return new UserRepository_Factory(mozaBookDaoProvider);
  }

  public static UserRepository newInstance(MozaBookDao mozaBookDao) {
    return new UserRepository(mozaBookDao);
  }
}
