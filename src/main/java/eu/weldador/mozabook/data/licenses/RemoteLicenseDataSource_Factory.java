/*
 * Creates RemoteLicenseDataSource instances backed by a MozaWebApi: get() resolves the API from
 * its provider each time, and newInstance passes it to the constructor, while create() only wraps
 * the provider in a new factory.
 */
package eu.weldador.mozabook.data.licenses;

import dagger.internal.Factory;

import eu.weldador.mozabook.net.MozaWebApi;

import javax.inject.Provider;

public final class RemoteLicenseDataSource_Factory implements Factory<RemoteLicenseDataSource> {
  private final Provider<MozaWebApi> apiProvider;

  public RemoteLicenseDataSource_Factory(Provider<MozaWebApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteLicenseDataSource get() {
    return newInstance(apiProvider.get());
  }

  public static RemoteLicenseDataSource_Factory create(Provider<MozaWebApi> apiProvider) {
    return new RemoteLicenseDataSource_Factory(apiProvider);
  }

  public static RemoteLicenseDataSource newInstance(MozaWebApi api) {
    return new RemoteLicenseDataSource(api);
  }
}
