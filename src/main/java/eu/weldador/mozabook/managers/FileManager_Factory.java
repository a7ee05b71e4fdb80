/*
 * Creates FileManager objects from an Android Context and AppProperties, fetching both from their
 * providers again on every get call, so each call returns a fresh FileManager.
 */
package eu.weldador.mozabook.managers;

import android.content.Context;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.properties.AppProperties;

import javax.inject.Provider;

public final class FileManager_Factory implements Factory<FileManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AppProperties> appPropertiesProvider;

  public FileManager_Factory(Provider<Context> contextProvider,
      Provider<AppProperties> appPropertiesProvider) {
    this.contextProvider = contextProvider;
    this.appPropertiesProvider = appPropertiesProvider;
  }

  @Override
  public FileManager get() {
    return newInstance(contextProvider.get(), appPropertiesProvider.get());
  }

  public static FileManager_Factory create(Provider<Context> contextProvider,
      Provider<AppProperties> appPropertiesProvider) {
    return new FileManager_Factory(contextProvider, appPropertiesProvider);
  }

  /**
   * Direct construction path for callers that already hold a Context and AppProperties; get
   * delegates here after resolving its providers.
   */
  public static FileManager newInstance(Context context, AppProperties appProperties) {
    return new FileManager(context, appProperties);
  }
}
