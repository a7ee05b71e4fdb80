/*
 * Supplies RemoteRegionRepository objects for Dagger, each built from a MozaWebApi taken from the
 * stored Provider.
 */
package eu.weldador.mozabook.data.region;

import dagger.internal.Factory;

import eu.weldador.mozabook.net.MozaWebApi;

import javax.inject.Provider;

public final class RemoteRegionRepository_Factory implements Factory<RemoteRegionRepository> {
  private final Provider<MozaWebApi> mozaWebApiProvider;

  public RemoteRegionRepository_Factory(Provider<MozaWebApi> mozaWebApiProvider) {
    this.mozaWebApiProvider = mozaWebApiProvider;
  }

  @Override
  public RemoteRegionRepository get() {
    // Each call asks the provider again and constructs a fresh repository, so nothing is cached
    // here.
    return newInstance(mozaWebApiProvider.get());
  }

  public static RemoteRegionRepository_Factory create(
      Provider<MozaWebApi> mozaWebApiProvider) {
    return new RemoteRegionRepository_Factory(mozaWebApiProvider);
  }

  /**
   * Does the same construction without a Provider, for callers that already hold the API.
   */
  public static RemoteRegionRepository newInstance(MozaWebApi mozaWebApi) {
    return new RemoteRegionRepository(mozaWebApi);
  }
}
