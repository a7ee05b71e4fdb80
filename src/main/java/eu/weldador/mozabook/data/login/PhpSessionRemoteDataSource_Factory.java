/*
 * Supplies PhpSessionRemoteDataSource instances for Dagger by pairing a MozaWebApi with a
 * PhpSessionLocalDataSource; get() draws each from its provider and hands both to newInstance,
 * which calls the constructor.
 */
package eu.weldador.mozabook.data.login;

import dagger.internal.Factory;

import eu.weldador.mozabook.net.MozaWebApi;

import javax.inject.Provider;

public final class PhpSessionRemoteDataSource_Factory implements Factory<PhpSessionRemoteDataSource> {
  private final Provider<MozaWebApi> mozaWebApiProvider;

  private final Provider<PhpSessionLocalDataSource> phpSessionLocalDataSourceProvider;

  public PhpSessionRemoteDataSource_Factory(Provider<MozaWebApi> mozaWebApiProvider,
      Provider<PhpSessionLocalDataSource> phpSessionLocalDataSourceProvider) {
    this.mozaWebApiProvider = mozaWebApiProvider;
    this.phpSessionLocalDataSourceProvider = phpSessionLocalDataSourceProvider;
  }

  @Override
  public PhpSessionRemoteDataSource get() {
    // Both providers are read again on every call, the API first and the local session source
    // second; a null provider given to the constructor only fails here, with a
    // NullPointerException.
    return newInstance(mozaWebApiProvider.get(), phpSessionLocalDataSourceProvider.get());
  }

  public static PhpSessionRemoteDataSource_Factory create(
      Provider<MozaWebApi> mozaWebApiProvider,
      Provider<PhpSessionLocalDataSource> phpSessionLocalDataSourceProvider) {
    return new PhpSessionRemoteDataSource_Factory(mozaWebApiProvider, phpSessionLocalDataSourceProvider);
  }

  public static PhpSessionRemoteDataSource newInstance(MozaWebApi mozaWebApi,
      PhpSessionLocalDataSource phpSessionLocalDataSource) {
    return new PhpSessionRemoteDataSource(mozaWebApi, phpSessionLocalDataSource);
  }
}
