/*
 * Supplies the application version code as an Integer by resolving a PackageManager and a package
 * name and passing both to CoreModule.provideApplicationVersionCode.
 */
package eu.weldador.mozabook.di.modules;

import android.content.pm.PackageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoreModule_ProvideApplicationVersionCodeFactory implements Factory<Integer> {
  private final CoreModule module;

  private final Provider<PackageManager> pmProvider;

  private final Provider<String> packageNameProvider;

  public CoreModule_ProvideApplicationVersionCodeFactory(CoreModule module,
      Provider<PackageManager> pmProvider, Provider<String> packageNameProvider) {
    this.module = module;
    this.pmProvider = pmProvider;
    this.packageNameProvider = packageNameProvider;
  }

  @Override
  public Integer get() {
    // The int from the static method is autoboxed here to satisfy Factory<Integer>; for example, a
    // version code of 42 is returned as Integer.valueOf(42).
    return provideApplicationVersionCode(module, pmProvider.get(), packageNameProvider.get());
  }

  public static CoreModule_ProvideApplicationVersionCodeFactory create(CoreModule module,
      Provider<PackageManager> pmProvider, Provider<String> packageNameProvider) {
    return new CoreModule_ProvideApplicationVersionCodeFactory(module, pmProvider, packageNameProvider);
  }

  public static int provideApplicationVersionCode(CoreModule instance, PackageManager pm,
      String packageName) {
    // No null check is made because the module returns a primitive int, which cannot be null.
    return instance.provideApplicationVersionCode(pm, packageName);
  }
}
