/*
 * Builds LoginRepository objects for Dagger: the factory keeps three providers, and each get()
 * pulls one value from each of them and passes the values to newInstance, which calls the
 * LoginRepository constructor. create() wraps the providers in a new factory, while newInstance
 * can be called directly with values that are already built.
 */
package eu.weldador.mozabook.data.login;

import dagger.internal.Factory;

import eu.weldador.mozabook.utils.MozaBookLogger;

import javax.inject.Provider;

public final class LoginRepository_Factory implements Factory<LoginRepository> {
  private final Provider<LocalLoginDataSource> localDataSourceProvider;

  private final Provider<RemoteLoginDataSource> remoteDataSourceProvider;

  private final Provider<MozaBookLogger> mozaBookLoggerProvider;

  public LoginRepository_Factory(Provider<LocalLoginDataSource> localDataSourceProvider,
      Provider<RemoteLoginDataSource> remoteDataSourceProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.mozaBookLoggerProvider = mozaBookLoggerProvider;
  }

  @Override
  public LoginRepository get() {
    // Java evaluates arguments left to right, so the local, remote and logger providers are
    // queried in that order; nothing is cached, so every call returns a new LoginRepository.
    return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get(), mozaBookLoggerProvider.get());
  }

  public static LoginRepository_Factory create(
      Provider<LocalLoginDataSource> localDataSourceProvider,
      Provider<RemoteLoginDataSource> remoteDataSourceProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider) {
    return new LoginRepository_Factory(localDataSourceProvider, remoteDataSourceProvider, mozaBookLoggerProvider);
  }

  public static LoginRepository newInstance(LocalLoginDataSource localDataSource,
      RemoteLoginDataSource remoteDataSource, MozaBookLogger mozaBookLogger) {
    return new LoginRepository(localDataSource, remoteDataSource, mozaBookLogger);
  }
}
