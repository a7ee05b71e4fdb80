/*
 * Creates a RemoteLayersDataSource by taking a MozaWebApi from its provider and passing it to
 * DataModule.providesRemoteLayerDataSource.
 */
package eu.weldador.mozabook.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.layers.RemoteLayersDataSource;
import eu.weldador.mozabook.net.MozaWebApi;

import javax.inject.Provider;

public final class DataModule_ProvidesRemoteLayerDataSourceFactory implements Factory<RemoteLayersDataSource> {
  private final DataModule module;

  private final Provider<MozaWebApi> apiProvider;

  public DataModule_ProvidesRemoteLayerDataSourceFactory(DataModule module,
      Provider<MozaWebApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteLayersDataSource get() {
    // The API is fetched on each call, not when the factory is built, so building the factory
    // never touches the API provider.
    return providesRemoteLayerDataSource(module, apiProvider.get());
  }

  public static DataModule_ProvidesRemoteLayerDataSourceFactory create(DataModule module,
      Provider<MozaWebApi> apiProvider) {
    return new DataModule_ProvidesRemoteLayerDataSourceFactory(module, apiProvider);
  }

  public static RemoteLayersDataSource providesRemoteLayerDataSource(DataModule instance,
      MozaWebApi api) {
    // Throws NullPointerException if the module returns null; otherwise returns its result as is.
    return Preconditions.checkNotNullFromProvides(instance.providesRemoteLayerDataSource(api));
  }
}
