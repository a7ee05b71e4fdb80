/*
 * Supplies LocalToolsDataSource objects for Dagger, each built on a ToolsDao drawn from the stored
 * Provider.
 */
package eu.weldador.mozabook.data.tools;

import dagger.internal.Factory;

import eu.weldador.mozabook.database.ToolsDao;

import javax.inject.Provider;

public final class LocalToolsDataSource_Factory implements Factory<LocalToolsDataSource> {
  private final Provider<ToolsDao> toolsDaoProvider;

  public LocalToolsDataSource_Factory(Provider<ToolsDao> toolsDaoProvider) {
    this.toolsDaoProvider = toolsDaoProvider;
  }

  @Override
  public LocalToolsDataSource get() {
    // The DAO is requested from the provider on every call, and each call returns a new data
    // source.
    return newInstance(toolsDaoProvider.get());
  }

  public static LocalToolsDataSource_Factory create(Provider<ToolsDao> toolsDaoProvider) {
    return new LocalToolsDataSource_Factory(toolsDaoProvider);
  }

  /**
   * Skips the Provider when a ToolsDao is already available.
   */
  public static LocalToolsDataSource newInstance(ToolsDao toolsDao) {
    return new LocalToolsDataSource(toolsDao);
  }
}
