/*
 * Supplies a PackageManager from CoreModule.providePackageManager, given a Context read from its
 * provider on each get(). As a Factory it is also a Provider of PackageManager, the type the
 * application version factory takes as input.
 */
package eu.weldador.mozabook.di.modules;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvidePackageManagerFactory implements Factory<PackageManager> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  public CoreModule_ProvidePackageManagerFactory(
      CoreModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageManager get() {
    return providePackageManager(module, contextProvider.get());
  }

  public static CoreModule_ProvidePackageManagerFactory create(
      CoreModule module, Provider<Context> contextProvider) {
    return new CoreModule_ProvidePackageManagerFactory(module, contextProvider);
  }

  public static PackageManager providePackageManager(CoreModule instance, Context context) {
    // A null PackageManager from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePackageManager(context));
  }
}
