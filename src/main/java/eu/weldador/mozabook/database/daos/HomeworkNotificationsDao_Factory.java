/*
 * Supplies HomeworkNotificationsDao objects for Dagger, taking the MozaBookDatabase from the
 * database package through the stored Provider.
 */
package eu.weldador.mozabook.database.daos;

import dagger.internal.Factory;

import eu.weldador.mozabook.database.MozaBookDatabase;

import javax.inject.Provider;

public final class HomeworkNotificationsDao_Factory implements Factory<HomeworkNotificationsDao> {
  private final Provider<MozaBookDatabase> mozaBookDbProvider;

  public HomeworkNotificationsDao_Factory(Provider<MozaBookDatabase> mozaBookDbProvider) {
    this.mozaBookDbProvider = mozaBookDbProvider;
  }

  @Override
  public HomeworkNotificationsDao get() {
    // The database is requested only here, once per call, and a new DAO is returned every time.
    return newInstance(mozaBookDbProvider.get());
  }

  public static HomeworkNotificationsDao_Factory create(
      Provider<MozaBookDatabase> mozaBookDbProvider) {
    return new HomeworkNotificationsDao_Factory(mozaBookDbProvider);
  }

  /**
   * Skips the Provider for a database that is already resolved.
   */
  public static HomeworkNotificationsDao newInstance(MozaBookDatabase mozaBookDb) {
    return new HomeworkNotificationsDao(mozaBookDb);
  }
}
