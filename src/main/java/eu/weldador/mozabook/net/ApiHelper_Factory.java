/*
 * Turns an ApiConfig into a new ApiHelper on each get call; the ApiConfig itself comes from its
 * provider at that moment, not when the factory is made.
 */
package eu.weldador.mozabook.net;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiHelper_Factory implements Factory<ApiHelper> {
  private final Provider<ApiConfig> apiConfigProvider;

  public ApiHelper_Factory(Provider<ApiConfig> apiConfigProvider) {
    this.apiConfigProvider = apiConfigProvider;
  }

  @Override
  public ApiHelper get() {
    return newInstance(apiConfigProvider.get());
  }

  public static ApiHelper_Factory create(Provider<ApiConfig> apiConfigProvider) {
    return new ApiHelper_Factory(apiConfigProvider);
  }

  public static ApiHelper newInstance(ApiConfig apiConfig) {
    return new ApiHelper(apiConfig);
  }
}
