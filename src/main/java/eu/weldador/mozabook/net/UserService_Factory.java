/*
 * Supplies UserService objects to Dagger from four providers: an OkHttp client, a request builder,
 * the API config and Moshi. The constructor only stores the providers. get() reads each one and
 * passes the values, in constructor order, to newInstance, which builds the service.
 */
package eu.weldador.mozabook.net;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import eu.weldador.mozabook.utils.MozaBookRequestBuilder;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class UserService_Factory implements Factory<UserService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<MozaBookRequestBuilder> mbRequestBuilderProvider;

  private final Provider<ApiConfig> apiConfigProvider;

  private final Provider<Moshi> moshiProvider;

  public UserService_Factory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<MozaBookRequestBuilder> mbRequestBuilderProvider,
      Provider<ApiConfig> apiConfigProvider,
      Provider<Moshi> moshiProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.mbRequestBuilderProvider = mbRequestBuilderProvider;
    this.apiConfigProvider = apiConfigProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public UserService get() {
    // A new UserService is built on every call. Whether the client or Moshi is shared between
    // services depends on how those providers are scoped.
    return newInstance(okHttpClientProvider.get(), mbRequestBuilderProvider.get(), apiConfigProvider.get(), moshiProvider.get());
  }

  public static UserService_Factory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<MozaBookRequestBuilder> mbRequestBuilderProvider,
      Provider<ApiConfig> apiConfigProvider,
      Provider<Moshi> moshiProvider) {
    return new UserService_Factory(okHttpClientProvider, mbRequestBuilderProvider, apiConfigProvider, moshiProvider);
  }

  /**
   * Usable without Dagger, for example to build a service around a hand-made client; the arguments
   * go to the constructor unchanged.
   */
  public static UserService newInstance(OkHttpClient okHttpClient,
      MozaBookRequestBuilder mbRequestBuilder, ApiConfig apiConfig, Moshi moshi) {
    return new UserService(okHttpClient, mbRequestBuilder, apiConfig, moshi);
  }
}
