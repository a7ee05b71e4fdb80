/*
 * Supplies SessionCookieJar objects to Dagger, each built around the PhpSessionLocalDataSource
 * taken from the stored provider.
 */
package eu.weldador.mozabook.net;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.login.PhpSessionLocalDataSource;

import javax.inject.Provider;

public final class SessionCookieJar_Factory implements Factory<SessionCookieJar> {
  private final Provider<PhpSessionLocalDataSource> phpSessionLocalDataSourceProvider;

  public SessionCookieJar_Factory(
      Provider<PhpSessionLocalDataSource> phpSessionLocalDataSourceProvider) {
    this.phpSessionLocalDataSourceProvider = phpSessionLocalDataSourceProvider;
  }

  @Override
  public SessionCookieJar get() {
    // The data source is fetched at call time, not in the constructor. A factory can therefore be
    // created before that binding is able to produce a value.
    return newInstance(phpSessionLocalDataSourceProvider.get());
  }

  public static SessionCookieJar_Factory create(
      Provider<PhpSessionLocalDataSource> phpSessionLocalDataSourceProvider) {
    return new SessionCookieJar_Factory(phpSessionLocalDataSourceProvider);
  }

  public static SessionCookieJar newInstance(
      PhpSessionLocalDataSource phpSessionLocalDataSource) {
    return new SessionCookieJar(phpSessionLocalDataSource);
  }
}
