/*
 * Supplies the MozaBookDatabase by resolving a Context from its provider and passing it to
 * DbModule.provideMozaBookDatabase. A null database raises NullPointerException.
 */
package eu.weldador.mozabook.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.database.MozaBookDatabase;

import javax.inject.Provider;

public final class DbModule_ProvideMozaBookDatabaseFactory implements Factory<MozaBookDatabase> {
  private final DbModule module;

  private final Provider<Context> contextProvider;

  public DbModule_ProvideMozaBookDatabaseFactory(DbModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MozaBookDatabase get() {
    // Nothing is memoized here: two get() calls mean two Context lookups and two calls into the
    // module.
    return provideMozaBookDatabase(module, contextProvider.get());
  }

  public static DbModule_ProvideMozaBookDatabaseFactory create(DbModule module,
      Provider<Context> contextProvider) {
    return new DbModule_ProvideMozaBookDatabaseFactory(module, contextProvider);
  }

  /**
   * Static form for callers that already hold the module and a Context.
   */
  public static MozaBookDatabase provideMozaBookDatabase(DbModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideMozaBookDatabase(context));
  }
}
