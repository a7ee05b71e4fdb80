/*
 * Sets the activeLayersDao field on existing ActiveLayersDataSource objects, either from its own
 * provider through injectMembers or with a given DAO through the static injectActiveLayersDao,
 * which ActiveLayersDataSource_Factory also calls.
 */
package eu.weldador.mozabook.data.layers;

import dagger.MembersInjector;

import eu.weldador.mozabook.database.ActiveLayersDao;

import javax.inject.Provider;

public final class ActiveLayersDataSource_MembersInjector implements MembersInjector<ActiveLayersDataSource> {
  private final Provider<ActiveLayersDao> activeLayersDaoProvider;

  public ActiveLayersDataSource_MembersInjector(
      Provider<ActiveLayersDao> activeLayersDaoProvider) {
    this.activeLayersDaoProvider = activeLayersDaoProvider;
  }

  public static MembersInjector<ActiveLayersDataSource> create(
      Provider<ActiveLayersDao> activeLayersDaoProvider) {
    return new ActiveLayersDataSource_MembersInjector(activeLayersDaoProvider);
  }

  @Override
  public void injectMembers(ActiveLayersDataSource instance) {
    injectActiveLayersDao(instance, activeLayersDaoProvider.get());
  }

  public static void injectActiveLayersDao(ActiveLayersDataSource instance,
      ActiveLayersDao activeLayersDao) {
    // Writes the field directly, so it has to be visible from this package; any value already in
    // the field is overwritten.
    instance.activeLayersDao = activeLayersDao;
  }
}
