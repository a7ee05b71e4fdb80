/*
 * Builds an ExtrasDao from a Context and a FileManager, each drawn from its own provider, by
 * passing them to DbModule.provideExtrasDao and rejecting a null result.
 */
package eu.weldador.mozabook.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.database.ExtrasDao;
import eu.weldador.mozabook.managers.FileManager;

import javax.inject.Provider;

public final class DbModule_ProvideExtrasDaoFactory implements Factory<ExtrasDao> {
  private final DbModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FileManager> fileManagerProvider;

  public DbModule_ProvideExtrasDaoFactory(DbModule module, Provider<Context> contextProvider,
      Provider<FileManager> fileManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public ExtrasDao get() {
    // The Context is resolved before the FileManager because Java evaluates arguments left to
    // right. If the context provider throws, the file manager provider is never called.
    return provideExtrasDao(module, contextProvider.get(), fileManagerProvider.get());
  }

  public static DbModule_ProvideExtrasDaoFactory create(DbModule module,
      Provider<Context> contextProvider, Provider<FileManager> fileManagerProvider) {
    return new DbModule_ProvideExtrasDaoFactory(module, contextProvider, fileManagerProvider);
  }

  public static ExtrasDao provideExtrasDao(DbModule instance, Context context,
      FileManager fileManager) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideExtrasDao(context, fileManager));
  }
}
