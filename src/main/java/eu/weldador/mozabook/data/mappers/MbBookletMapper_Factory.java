/*
 * Provides MbBookletMapper objects for Dagger; each get() reads an ApiHelper from the stored
 * provider and passes it to newInstance, which calls the mapper's constructor.
 */
package eu.weldador.mozabook.data.mappers;

import dagger.internal.Factory;

import eu.weldador.mozabook.net.ApiHelper;

import javax.inject.Provider;

public final class MbBookletMapper_Factory implements Factory<MbBookletMapper> {
  private final Provider<ApiHelper> apiHelperProvider;

  public MbBookletMapper_Factory(Provider<ApiHelper> apiHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public MbBookletMapper get() {
    // No instance is kept, so every call builds a new mapper around whatever ApiHelper the
    // provider returns.
    return newInstance(apiHelperProvider.get());
  }

  public static MbBookletMapper_Factory create(Provider<ApiHelper> apiHelperProvider) {
    return new MbBookletMapper_Factory(apiHelperProvider);
  }

  public static MbBookletMapper newInstance(ApiHelper apiHelper) {
    return new MbBookletMapper(apiHelper);
  }
}
