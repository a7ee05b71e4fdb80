/*
 * Creates ApiConfig objects from ServerPreferences, pulling a fresh value from the provider on
 * each get, so every call builds a new ApiConfig.
 */
package eu.weldador.mozabook.net;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.preferences.ServerPreferences;

import javax.inject.Provider;

public final class ApiConfig_Factory implements Factory<ApiConfig> {
  private final Provider<ServerPreferences> serverPreferencesProvider;

  public ApiConfig_Factory(Provider<ServerPreferences> serverPreferencesProvider) {
    this.serverPreferencesProvider = serverPreferencesProvider;
  }

  @Override
  public ApiConfig get() {
    return newInstance(serverPreferencesProvider.get());
  }

  public static ApiConfig_Factory create(Provider<ServerPreferences> serverPreferencesProvider) {
    return new ApiConfig_Factory(serverPreferencesProvider);
  }

  /**
   * ApiHelper_Factory takes a Provider of the ApiConfig built here as its only input.
   */
  public static ApiConfig newInstance(ServerPreferences serverPreferences) {
    return new ApiConfig(serverPreferences);
  }
}
