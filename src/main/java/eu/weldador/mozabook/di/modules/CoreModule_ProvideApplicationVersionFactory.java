/*
 * Builds a String through CoreModule.provideApplicationVersion as a Dagger Factory, feeding it a
 * PackageManager and a package name taken from two providers. The constructor only stores its
 * arguments, and the providers are read on each get(), so no value is cached here.
 */
package eu.weldador.mozabook.di.modules;

import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideApplicationVersionFactory implements Factory<String> {
  private final CoreModule module;

  private final Provider<PackageManager> pmProvider;

  private final Provider<String> packageNameProvider;

  public CoreModule_ProvideApplicationVersionFactory(
      CoreModule module,
      Provider<PackageManager> pmProvider,
      Provider<String> packageNameProvider) {
    this.module = module;
    this.pmProvider = pmProvider;
    this.packageNameProvider = packageNameProvider;
  }

  @Override
  public String get() {
    // Both providers are queried on every call, the PackageManager first.
    return provideApplicationVersion(module, pmProvider.get(), packageNameProvider.get());
  }

  public static CoreModule_ProvideApplicationVersionFactory create(
      CoreModule module,
      Provider<PackageManager> pmProvider,
      Provider<String> packageNameProvider) {
    return new CoreModule_ProvideApplicationVersionFactory(module, pmProvider, packageNameProvider);
  }

  public static String provideApplicationVersion(
      CoreModule instance, PackageManager pm, String packageName) {
    // A null from the module method becomes a NullPointerException here rather than a null result.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationVersion(pm, packageName));
  }
}
