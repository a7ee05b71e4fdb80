/*
 * Supplies ToolsRepository objects for Dagger from four Providers: the local tools data source,
 * the remote tools data source, a FileManager and a BooleanPreferenceType. On each get(), all four
 * providers are queried and their results are passed by position to the ToolsRepository
 * constructor, so every call yields a new repository. The public constructor and create only store
 * the providers. newInstance takes values that are already resolved and skips the providers
 * entirely.
 */
package eu.weldador.mozabook.data.tools;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.preferences.BooleanPreferenceType;
import eu.weldador.mozabook.managers.FileManager;

import javax.inject.Provider;

public final class ToolsRepository_Factory implements Factory<ToolsRepository> {
  private final Provider<LocalToolsDataSource> localToolsDataSourceProvider;

  private final Provider<RemoteToolsDataSource> remoteToolsDataSourceProvider;

  private final Provider<FileManager> fileManagerProvider;

  /**
   * Yields the BooleanPreferenceType that becomes the fourth and last constructor argument.
   */
  private final Provider<BooleanPreferenceType> isTranslatesForceCheckedPreferenceProvider;

  public ToolsRepository_Factory(Provider<LocalToolsDataSource> localToolsDataSourceProvider,
      Provider<RemoteToolsDataSource> remoteToolsDataSourceProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<BooleanPreferenceType> isTranslatesForceCheckedPreferenceProvider) {
    this.localToolsDataSourceProvider = localToolsDataSourceProvider;
    this.remoteToolsDataSourceProvider = remoteToolsDataSourceProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.isTranslatesForceCheckedPreferenceProvider = isTranslatesForceCheckedPreferenceProvider;
  }

  @Override
  public ToolsRepository get() {
    // The providers are resolved left to right, so if an earlier provider throws, the later ones
    // are never queried for that call.
    return newInstance(localToolsDataSourceProvider.get(), remoteToolsDataSourceProvider.get(), fileManagerProvider.get(), isTranslatesForceCheckedPreferenceProvider.get());
  }

  public static ToolsRepository_Factory create(
      Provider<LocalToolsDataSource> localToolsDataSourceProvider,
      Provider<RemoteToolsDataSource> remoteToolsDataSourceProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<BooleanPreferenceType> isTranslatesForceCheckedPreferenceProvider) {
    return new ToolsRepository_Factory(localToolsDataSourceProvider, remoteToolsDataSourceProvider, fileManagerProvider, isTranslatesForceCheckedPreferenceProvider);
  }

  /**
   * Passes all four arguments straight to the constructor, in the same order they are declared
   * here.
   */
  public static ToolsRepository newInstance(LocalToolsDataSource localToolsDataSource,
      RemoteToolsDataSource remoteToolsDataSource, FileManager fileManager,
      BooleanPreferenceType isTranslatesForceCheckedPreference) {
    return new ToolsRepository(localToolsDataSource, remoteToolsDataSource, fileManager, isTranslatesForceCheckedPreference);
  }
}
