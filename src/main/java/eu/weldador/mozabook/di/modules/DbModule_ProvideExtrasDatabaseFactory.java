/*
 * Provides an ExtrasDatabase by resolving a Context and passing it to
 * DbModule.provideExtrasDatabase, throwing NullPointerException if that returns null.
 */
package eu.weldador.mozabook.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.database.ExtrasDatabase;

import javax.inject.Provider;

public final class DbModule_ProvideExtrasDatabaseFactory implements Factory<ExtrasDatabase> {
  private final DbModule module;

  private final Provider<Context> contextProvider;

  public DbModule_ProvideExtrasDatabaseFactory(DbModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ExtrasDatabase get() {
    // Every call runs the module method again with a freshly resolved Context. This class does not
    // cache the database, so any sharing of one database instance must come from whoever calls or
    // wraps this factory.
    return provideExtrasDatabase(module, contextProvider.get());
  }

  public static DbModule_ProvideExtrasDatabaseFactory create(DbModule module,
      Provider<Context> contextProvider) {
    return new DbModule_ProvideExtrasDatabaseFactory(module, contextProvider);
  }

  public static ExtrasDatabase provideExtrasDatabase(DbModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideExtrasDatabase(context));
  }
}
