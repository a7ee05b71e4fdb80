/*
 * Creates HomeworkService objects from an OkHttp client, a request builder, ApiConfig, Moshi and
 * the MozaWebApi. The factory keeps provider handles only; get asks each for a value in
 * constructor order and passes them to newInstance, giving a new service per call.
 */
package eu.weldador.mozabook.net;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import eu.weldador.mozabook.utils.MozaBookRequestBuilder;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HomeworkService_Factory implements Factory<HomeworkService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<MozaBookRequestBuilder> mbRequestBuilderProvider;

  private final Provider<ApiConfig> apiConfigProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<MozaWebApi> mozaWebApiProvider;

  /**
   * Here the request builder comes before ApiConfig, unlike the book and booklets factories; keep
   * this order in step with newInstance and the HomeworkService constructor.
   */
  public HomeworkService_Factory(Provider<OkHttpClient> okHttpClientProvider,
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
   * No value is cached between calls, so each get queries all five providers again.
   */
  @Override
  public HomeworkService get() {
    return newInstance(okHttpClientProvider.get(), mbRequestBuilderProvider.get(), apiConfigProvider.get(), moshiProvider.get(), mozaWebApiProvider.get());
  }

  public static HomeworkService_Factory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<MozaBookRequestBuilder> mbRequestBuilderProvider,
      Provider<ApiConfig> apiConfigProvider, Provider<Moshi> moshiProvider,
      Provider<MozaWebApi> mozaWebApiProvider) {
    return new HomeworkService_Factory(okHttpClientProvider, mbRequestBuilderProvider, apiConfigProvider, moshiProvider, mozaWebApiProvider);
  }

  /**
   * Use this when the five dependencies are already built and no providers are involved.
   */
  public static HomeworkService newInstance(OkHttpClient okHttpClient,
      MozaBookRequestBuilder mbRequestBuilder, ApiConfig apiConfig, Moshi moshi,
      MozaWebApi mozaWebApi) {
    return new HomeworkService(okHttpClient, mbRequestBuilder, apiConfig, moshi, mozaWebApi);
  }
}
