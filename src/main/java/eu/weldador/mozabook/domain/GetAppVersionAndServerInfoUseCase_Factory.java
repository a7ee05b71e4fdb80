/*
 * Supplies GetAppVersionAndServerInfoUseCase from two providers: a version String and the server
 * preferences. get resolves both and passes them to newInstance.
 */
package eu.weldador.mozabook.domain;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.preferences.ServerPreferences;

import javax.inject.Provider;

public final class GetAppVersionAndServerInfoUseCase_Factory implements Factory<GetAppVersionAndServerInfoUseCase> {
  /**
   * The version arrives as a plain String; the factory neither checks nor parses it and passes it
   * straight to the use case.
   */
  private final Provider<String> applicationVersionProvider;

  private final Provider<ServerPreferences> serverPreferencesProvider;

  public GetAppVersionAndServerInfoUseCase_Factory(
      Provider<String> applicationVersionProvider,
      Provider<ServerPreferences> serverPreferencesProvider) {
    this.applicationVersionProvider = applicationVersionProvider;
    this.serverPreferencesProvider = serverPreferencesProvider;
  }

  @Override
  public GetAppVersionAndServerInfoUseCase get() {
    // The version provider is called before the server preferences, and both are called again on
    // every get.
    return newInstance(applicationVersionProvider.get(), serverPreferencesProvider.get());
  }

  public static GetAppVersionAndServerInfoUseCase_Factory create(
      Provider<String> applicationVersionProvider,
      Provider<ServerPreferences> serverPreferencesProvider) {
    return new GetAppVersionAndServerInfoUseCase_Factory(applicationVersionProvider, serverPreferencesProvider);
  }

  public static GetAppVersionAndServerInfoUseCase newInstance(String applicationVersion,
      ServerPreferences serverPreferences) {
    return new GetAppVersionAndServerInfoUseCase(applicationVersion, serverPreferences);
  }
}
