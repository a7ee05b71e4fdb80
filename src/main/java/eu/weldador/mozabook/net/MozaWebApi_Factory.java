/*
 * Builds MozaWebApi objects for Dagger from six providers: an OkHttp client, Gson and Moshi, a
 * request builder, the API config and a device helper. The constructor only stores the providers.
 * Each get() call reads one value from every provider and passes them to newInstance, which calls
 * the MozaWebApi constructor. Whether those values are shared between calls depends on how the
 * providers are bound, not on this class.
 */
package eu.weldador.mozabook.net;

import com.google.gson.Gson;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import eu.weldador.mozabook.utils.DeviceHelper;
import eu.weldador.mozabook.utils.MozaBookRequestBuilder;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MozaWebApi_Factory implements Factory<MozaWebApi> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<MozaBookRequestBuilder> mbRequestBuilderProvider;

  private final Provider<ApiConfig> apiConfigProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<Moshi> moshiProvider;

  public MozaWebApi_Factory(
      Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider,
      Provider<MozaBookRequestBuilder> mbRequestBuilderProvider,
      Provider<ApiConfig> apiConfigProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<Moshi> moshiProvider) {
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
    this.mbRequestBuilderProvider = mbRequestBuilderProvider;
    this.apiConfigProvider = apiConfigProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public MozaWebApi get() {
    // Providers are read in constructor-argument order on every call, so two get() calls build two
    // MozaWebApi objects. No value is checked for null before it is passed on.
    return newInstance(clientProvider.get(), gsonProvider.get(), mbRequestBuilderProvider.get(), apiConfigProvider.get(), deviceHelperProvider.get(), moshiProvider.get());
  }

  public static MozaWebApi_Factory create(
      Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider,
      Provider<MozaBookRequestBuilder> mbRequestBuilderProvider,
      Provider<ApiConfig> apiConfigProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<Moshi> moshiProvider) {
    return new MozaWebApi_Factory(clientProvider, gsonProvider, mbRequestBuilderProvider, apiConfigProvider, deviceHelperProvider, moshiProvider);
  }

  /**
   * Because this method is static, code outside the graph can build the API directly, with the
   * same argument order the constructor expects.
   */
  public static MozaWebApi newInstance(OkHttpClient client, Gson gson,
      MozaBookRequestBuilder mbRequestBuilder, ApiConfig apiConfig, DeviceHelper deviceHelper,
      Moshi moshi) {
    return new MozaWebApi(client, gson, mbRequestBuilder, apiConfig, deviceHelper, moshi);
  }
}
