/*
 * Supplies BookletsService objects wired with the same five dependencies as BookService, in the
 * same order: OkHttp client, ApiConfig, request builder, Moshi and MozaWebApi. Every get call
 * queries each provider once and constructs a new service through newInstance.
 */
package eu.weldador.mozabook.net;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import eu.weldador.mozabook.utils.MozaBookRequestBuilder;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class BookletsService_Factory implements Factory<BookletsService> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<ApiConfig> apiConfigProvider;

  private final Provider<MozaBookRequestBuilder> mbRequestBuilderProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<MozaWebApi> mozaWebApiProvider;

  /**
   * Only handles are stored; none of the providers is called until get, so building the factory
   * creates none of the dependencies.
   */
  public BookletsService_Factory(Provider<OkHttpClient> clientProvider,
      Provider<ApiConfig> apiConfigProvider,
      Provider<MozaBookRequestBuilder> mbRequestBuilderProvider, Provider<Moshi> moshiProvider,
      Provider<MozaWebApi> mozaWebApiProvider) {
    this.clientProvider = clientProvider;
    this.apiConfigProvider = apiConfigProvider;
    this.mbRequestBuilderProvider = mbRequestBuilderProvider;
    this.moshiProvider = moshiProvider;
    this.mozaWebApiProvider = mozaWebApiProvider;
  }

  /**
   * Arguments are evaluated left to right; a provider that throws stops the call before
   * BookletsService is constructed.
   */
  @Override
  public BookletsService get() {
    return newInstance(clientProvider.get(), apiConfigProvider.get(), mbRequestBuilderProvider.get(), moshiProvider.get(), mozaWebApiProvider.get());
  }

  /**
   * Static form of the constructor, returning a fresh factory per call.
   */
  public static BookletsService_Factory create(Provider<OkHttpClient> clientProvider,
      Provider<ApiConfig> apiConfigProvider,
      Provider<MozaBookRequestBuilder> mbRequestBuilderProvider, Provider<Moshi> moshiProvider,
      Provider<MozaWebApi> mozaWebApiProvider) {
    return new BookletsService_Factory(clientProvider, apiConfigProvider, mbRequestBuilderProvider, moshiProvider, mozaWebApiProvider);
  }

  public static BookletsService newInstance(OkHttpClient client, ApiConfig apiConfig,
      MozaBookRequestBuilder mbRequestBuilder, Moshi moshi, MozaWebApi mozaWebApi) {
    return new BookletsService(client, apiConfig, mbRequestBuilder, moshi, mozaWebApi);
  }
}
