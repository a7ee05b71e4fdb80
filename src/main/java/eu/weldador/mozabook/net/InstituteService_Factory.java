/*
 * Produces InstituteService objects from five dependencies: OkHttp client, request builder,
 * ApiConfig, Moshi and MozaWebApi. get resolves every provider, left to right, and forwards the
 * values to newInstance, which runs the InstituteService constructor, so each call returns a new
 * instance.
 */
package eu.weldador.mozabook.net;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import eu.weldador.mozabook.utils.MozaBookRequestBuilder;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Shares its parameter order with the homework and log service factories, where the request
 * builder comes second and ApiConfig third.
 */
public final class InstituteService_Factory implements Factory<InstituteService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<MozaBookRequestBuilder> mbRequestBuilderProvider;

  private final Provider<ApiConfig> apiConfigProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<MozaWebApi> mozaWebApiProvider;

  public InstituteService_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<MozaBookRequestBuilder> mbRequestBuilderProvider,
      Provider<ApiConfig> apiConfigProvider, Provider<Moshi> moshiProvider,
      Provider<MozaWebApi> mozaWebApiProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.mbRequestBuilderProvider = mbRequestBuilderProvider;
    this.apiConfigProvider = apiConfigProvider;
    this.moshiProvider = moshiProvider;
    this.mozaWebApiProvider = mozaWebApiProvider;
  }

  /**
   * If any provider throws, the remaining ones are not queried and the exception propagates out of
   * get.
   */
  @Override
  public InstituteService get() {
    return newInstance(okHttpClientProvider.get(), mbRequestBuilderProvider.get(), apiConfigProvider.get(), moshiProvider.get(), mozaWebApiProvider.get());
  }

  /**
   * Each call allocates a separate factory around the supplied providers.
   */
  public static InstituteService_Factory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<MozaBookRequestBuilder> mbRequestBuilderProvider,
      Provider<ApiConfig> apiConfigProvider, Provider<Moshi> moshiProvider,
      Provider<MozaWebApi> mozaWebApiProvider) {
    return new InstituteService_Factory(okHttpClientProvider, mbRequestBuilderProvider, apiConfigProvider, moshiProvider, mozaWebApiProvider);
  }

  /**
   * Builds directly from concrete values and skips providers.
   */
  public static InstituteService newInstance(OkHttpClient okHttpClient,
      MozaBookRequestBuilder mbRequestBuilder, ApiConfig apiConfig, Moshi moshi,
      MozaWebApi mozaWebApi) {
    return new InstituteService(okHttpClient, mbRequestBuilder, apiConfig, moshi, mozaWebApi);
  }
}
