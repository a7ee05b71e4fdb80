/*
 * Creates LogService objects from an OkHttp client, request builder, ApiConfig, Moshi and
 * MozaWebApi, in the same parameter order as the homework and institute service factories. get
 * pulls one value from each provider and passes them on to newInstance, so a new LogService is
 * made per call.
 */
package eu.weldador.mozabook.net;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import eu.weldador.mozabook.utils.MozaBookRequestBuilder;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class LogService_Factory implements Factory<LogService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<MozaBookRequestBuilder> mbRequestBuilderProvider;

  private final Provider<ApiConfig> apiConfigProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<MozaWebApi> mozaWebApiProvider;

  /**
   * Provider handles are stored as given; none is invoked until get runs.
   */
  public LogService_Factory(Provider<OkHttpClient> okHttpClientProvider,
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
   * The five provider calls run in argument order; an exception from any of them means no
   * LogService is built.
   */
  @Override
  public LogService get() {
    return newInstance(okHttpClientProvider.get(), mbRequestBuilderProvider.get(), apiConfigProvider.get(), moshiProvider.get(), mozaWebApiProvider.get());
  }

  public static LogService_Factory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<MozaBookRequestBuilder> mbRequestBuilderProvider,
      Provider<ApiConfig> apiConfigProvider, Provider<Moshi> moshiProvider,
      Provider<MozaWebApi> mozaWebApiProvider) {
    return new LogService_Factory(okHttpClientProvider, mbRequestBuilderProvider, apiConfigProvider, moshiProvider, mozaWebApiProvider);
  }

  /**
   * Shortcut for callers that already have all five dependencies.
   */
  public static LogService newInstance(OkHttpClient okHttpClient,
      MozaBookRequestBuilder mbRequestBuilder, ApiConfig apiConfig, Moshi moshi,
      MozaWebApi mozaWebApi) {
    return new LogService(okHttpClient, mbRequestBuilder, apiConfig, moshi, mozaWebApi);
  }
}
