/*
 * Builds a LayersRepository from seven dependencies, each taken from its own provider, by handing
 * them to DataModule.provideLayersRepository. The constructor or create() stores the module and
 * the providers. get() resolves all seven in parameter order and forwards them to the static
 * provideLayersRepository. That static method also serves callers that already hold the instances,
 * and it fails on a null return.
 */
package eu.weldador.mozabook.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.layers.ActiveLayersDataSource;
import eu.weldador.mozabook.data.layers.LayersRepository;
import eu.weldador.mozabook.data.layers.LocalLayersDataSource;
import eu.weldador.mozabook.data.layers.RemoteLayersDataSource;
import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.database.ExtrasDao;
import eu.weldador.mozabook.managers.FileManager;

import javax.inject.Provider;

public final class DataModule_ProvideLayersRepositoryFactory implements Factory<LayersRepository> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LocalLayersDataSource> localDataSourceProvider;

  private final Provider<RemoteLayersDataSource> remoteDataSourceProvider;

  private final Provider<ActiveLayersDataSource> activeLayersDataSourceProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<ExtrasDao> extrasDaoProvider;

  private final Provider<FileManager> fileManagerProvider;

  /**
   * Stores references only; no provider's get() runs until this factory's own get() is called.
   */
  public DataModule_ProvideLayersRepositoryFactory(DataModule module,
      Provider<Context> contextProvider, Provider<LocalLayersDataSource> localDataSourceProvider,
      Provider<RemoteLayersDataSource> remoteDataSourceProvider,
      Provider<ActiveLayersDataSource> activeLayersDataSourceProvider,
      Provider<LoginRepository> loginRepositoryProvider, Provider<ExtrasDao> extrasDaoProvider,
      Provider<FileManager> fileManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.activeLayersDataSourceProvider = activeLayersDataSourceProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.extrasDaoProvider = extrasDaoProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public LayersRepository get() {
    // Java evaluates arguments left to right, so the providers are asked in this order: context,
    // local source, remote source, active layers source, login repository, extras DAO, file
    // manager. If any one throws, the later ones are not consulted and the module method never
    // runs. Nothing is cached, so two calls make two module calls.
    return provideLayersRepository(module, contextProvider.get(), localDataSourceProvider.get(), remoteDataSourceProvider.get(), activeLayersDataSourceProvider.get(), loginRepositoryProvider.get(), extrasDaoProvider.get(), fileManagerProvider.get());
  }

  public static DataModule_ProvideLayersRepositoryFactory create(DataModule module,
      Provider<Context> contextProvider, Provider<LocalLayersDataSource> localDataSourceProvider,
      Provider<RemoteLayersDataSource> remoteDataSourceProvider,
      Provider<ActiveLayersDataSource> activeLayersDataSourceProvider,
      Provider<LoginRepository> loginRepositoryProvider, Provider<ExtrasDao> extrasDaoProvider,
      Provider<FileManager> fileManagerProvider) {
    // Equivalent to calling the constructor directly; it adds no checks or caching.
    return new DataModule_ProvideLayersRepositoryFactory(module, contextProvider, localDataSourceProvider, remoteDataSourceProvider, activeLayersDataSourceProvider, loginRepositoryProvider, extrasDaoProvider, fileManagerProvider);
  }

  public static LayersRepository provideLayersRepository(DataModule instance, Context context,
      LocalLayersDataSource localDataSource, RemoteLayersDataSource remoteDataSource,
      ActiveLayersDataSource activeLayersDataSource, LoginRepository loginRepository,
      ExtrasDao extrasDao, FileManager fileManager) {
    // checkNotNullFromProvides returns the value unchanged when it is non-null. It throws
    // NullPointerException when the module method returns null, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideLayersRepository(context, localDataSource, remoteDataSource, activeLayersDataSource, loginRepository, extrasDao, fileManager));
  }
}
