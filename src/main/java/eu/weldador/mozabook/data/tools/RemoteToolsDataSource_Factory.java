/*
 * Supplies RemoteToolsDataSource objects for Dagger, each built from a MozaWebApi taken from the
 * stored Provider.
 */
package eu.weldador.mozabook.data.tools;

import dagger.internal.Factory;

import eu.weldador.mozabook.net.MozaWebApi;

import javax.inject.Provider;

public final class RemoteToolsDataSource_Factory implements Factory<RemoteToolsDataSource> {
  private final Provider<MozaWebApi> mozaWebApiProvider;

  public RemoteToolsDataSource_Factory(Provider<MozaWebApi> mozaWebApiProvider) {
    this.mozaWebApiProvider = mozaWebApiProvider;
  }

  @Override
  public RemoteToolsDataSource get() {
    // Resolves the API only when asked and builds a new data source each time.
    return newInstance(mozaWebApiProvider.get());
  }

  public static RemoteToolsDataSource_Factory create(Provider<MozaWebApi> mozaWebApiProvider) {
    return new RemoteToolsDataSource_Factory(mozaWebApiProvider);
  }

  /**
   * Does the same construction for a MozaWebApi already in hand.
   */
  public static RemoteToolsDataSource newInstance(MozaWebApi mozaWebApi) {
    return new RemoteToolsDataSource(mozaWebApi);
  }
}
