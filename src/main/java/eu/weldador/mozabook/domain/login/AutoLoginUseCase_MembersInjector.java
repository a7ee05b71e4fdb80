/*
 * Sets the api field of an existing AutoLoginUseCase. It does this either from a held provider
 * through injectMembers() or from a given value through the static injectApi(), which
 * AutoLoginUseCase_Factory calls right after constructing the object.
 */
package eu.weldador.mozabook.domain.login;

import dagger.MembersInjector;

import eu.weldador.mozabook.net.MozaWebApi;

import javax.inject.Provider;

public final class AutoLoginUseCase_MembersInjector implements MembersInjector<AutoLoginUseCase> {
  private final Provider<MozaWebApi> apiProvider;

  public AutoLoginUseCase_MembersInjector(Provider<MozaWebApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<AutoLoginUseCase> create(Provider<MozaWebApi> apiProvider) {
    return new AutoLoginUseCase_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(AutoLoginUseCase instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(AutoLoginUseCase instance, MozaWebApi api) {
    // This is a direct field write, so api must be visible from this package.
    instance.api = api;
  }
}
