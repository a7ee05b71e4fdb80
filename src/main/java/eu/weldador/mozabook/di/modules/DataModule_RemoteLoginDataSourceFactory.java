/*
 * Supplies a RemoteLoginDataSource built from three inputs: a MozaWebApi, an
 * AuthTokenLocalDataSource and a PhpSessionLocalDataSource. get() pulls each from its provider and
 * forwards them to DataModule.remoteLoginDataSource through the static helper, which refuses a
 * null result.
 */
package eu.weldador.mozabook.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.login.AuthTokenLocalDataSource;
import eu.weldador.mozabook.data.login.PhpSessionLocalDataSource;
import eu.weldador.mozabook.data.login.RemoteLoginDataSource;
import eu.weldador.mozabook.net.MozaWebApi;

import javax.inject.Provider;

public final class DataModule_RemoteLoginDataSourceFactory implements Factory<RemoteLoginDataSource> {
  private final DataModule module;

  private final Provider<MozaWebApi> apiProvider;

  private final Provider<AuthTokenLocalDataSource> authDataSourceProvider;

  private final Provider<PhpSessionLocalDataSource> phpSessionDataSourceProvider;

  /**
   * Only stores the module and the three providers; none of the providers is invoked here.
   */
  public DataModule_RemoteLoginDataSourceFactory(DataModule module, Provider<MozaWebApi> apiProvider,
      Provider<AuthTokenLocalDataSource> authDataSourceProvider,
      Provider<PhpSessionLocalDataSource> phpSessionDataSourceProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.authDataSourceProvider = authDataSourceProvider;
    this.phpSessionDataSourceProvider = phpSessionDataSourceProvider;
  }

  @Override
  public RemoteLoginDataSource get() {
    // Arguments are evaluated left to right, so the API provider is queried first, then the auth
    // token source, then the session source. An exception from an earlier provider stops the rest.
    // No result is cached between calls.
    return remoteLoginDataSource(module, apiProvider.get(), authDataSourceProvider.get(), phpSessionDataSourceProvider.get());
  }

  public static DataModule_RemoteLoginDataSourceFactory create(DataModule module,
      Provider<MozaWebApi> apiProvider, Provider<AuthTokenLocalDataSource> authDataSourceProvider,
      Provider<PhpSessionLocalDataSource> phpSessionDataSourceProvider) {
    return new DataModule_RemoteLoginDataSourceFactory(module, apiProvider, authDataSourceProvider, phpSessionDataSourceProvider);
  }

  public static RemoteLoginDataSource remoteLoginDataSource(DataModule instance, MozaWebApi api,
      AuthTokenLocalDataSource authDataSource,
      PhpSessionLocalDataSource phpSessionDataSource) {
    // Non-null results pass through unchanged; a null raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.remoteLoginDataSource(api, authDataSource, phpSessionDataSource));
  }
}
