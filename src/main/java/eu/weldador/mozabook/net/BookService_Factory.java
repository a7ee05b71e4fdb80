/*
 * Builds BookService objects from an OkHttp client, ApiConfig, a request builder, a Moshi JSON
 * instance and the MozaWebApi. get resolves the five providers left to right and hands the values
 * to newInstance, so each call creates a new BookService.
 */
package eu.weldador.mozabook.net;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import eu.weldador.mozabook.utils.MozaBookRequestBuilder;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class BookService_Factory implements Factory<BookService> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<ApiConfig> apiConfigProvider;

  private final Provider<MozaBookRequestBuilder> mbRequestBuilderProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<MozaWebApi> mozaWebApiProvider;

  /**
   * Parameter order here is client, then ApiConfig, then request builder. This differs from the
   * homework, institute and log service factories, where the request builder comes before
   * ApiConfig.
   */
  public BookService_Factory(Provider<OkHttpClient> clientProvider,
      Provider<ApiConfig> apiConfigProvider,
      Provider<MozaBookRequestBuilder> mbRequestBuilderProvider, Provider<Moshi> moshiProvider,
      Provider<MozaWebApi> mozaWebApiProvider) {
    this.clientProvider = clientProvider;
    this.apiConfigProvider = apiConfigProvider;
    this.mbRequestBuilderProvider = mbRequestBuilderProvider;
    this.moshiProvider = moshiProvider;
    this.mozaWebApiProvider = mozaWebApiProvider;
  }

  @Override
  public BookService get() {
    return newInstance(clientProvider.get(), apiConfigProvider.get(), mbRequestBuilderProvider.get(), moshiProvider.get(), mozaWebApiProvider.get());
  }

  public static BookService_Factory create(Provider<OkHttpClient> clientProvider,
      Provider<ApiConfig> apiConfigProvider,
      Provider<MozaBookRequestBuilder> mbRequestBuilderProvider, Provider<Moshi> moshiProvider,
      Provider<MozaWebApi> mozaWebApiProvider) {
    return new BookService_Factory(clientProvider, apiConfigProvider, mbRequestBuilderProvider, moshiProvider, mozaWebApiProvider);
  }

  /**
   * Entry point for callers holding concrete values; its order must match both get and the
   * BookService constructor.
   */
  public static BookService newInstance(OkHttpClient client, ApiConfig apiConfig,
      MozaBookRequestBuilder mbRequestBuilder, Moshi moshi, MozaWebApi mozaWebApi) {
    return new BookService(client, apiConfig, mbRequestBuilder, moshi, mozaWebApi);
  }
}
