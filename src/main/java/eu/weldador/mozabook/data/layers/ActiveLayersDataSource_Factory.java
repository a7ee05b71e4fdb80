/*
 * Builds ActiveLayersDataSource in two steps: newInstance runs the no-argument constructor, then
 * get() fills the activeLayersDao field through the members injector before returning the object.
 */
package eu.weldador.mozabook.data.layers;

import dagger.internal.Factory;

import eu.weldador.mozabook.database.ActiveLayersDao;

import javax.inject.Provider;

public final class ActiveLayersDataSource_Factory implements Factory<ActiveLayersDataSource> {
  private final Provider<ActiveLayersDao> activeLayersDaoProvider;

  public ActiveLayersDataSource_Factory(Provider<ActiveLayersDao> activeLayersDaoProvider) {
    this.activeLayersDaoProvider = activeLayersDaoProvider;
  }

  @Override
  public ActiveLayersDataSource get() {
    ActiveLayersDataSource instance = newInstance();
    // The DAO is set only after construction, so activeLayersDao is still unset while the
    // ActiveLayersDataSource constructor runs.
    ActiveLayersDataSource_MembersInjector.injectActiveLayersDao(instance, activeLayersDaoProvider.get());
    return instance;
  }

  public static ActiveLayersDataSource_Factory create(
      Provider<ActiveLayersDao> activeLayersDaoProvider) {
    return new ActiveLayersDataSource_Factory(activeLayersDaoProvider);
  }

  public static ActiveLayersDataSource newInstance() {
    return new ActiveLayersDataSource();
  }
}
