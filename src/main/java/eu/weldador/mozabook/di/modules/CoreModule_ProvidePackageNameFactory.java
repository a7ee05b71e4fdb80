/*
 * Supplies a String from CoreModule.providePackageName, using a Context taken from its provider
 * whenever get() runs.
 */
package eu.weldador.mozabook.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvidePackageNameFactory implements Factory<String> {
  private final CoreModule module;

  /**
   * This is read lazily: the constructor only stores it, so no Context is requested until the
   * first get().
   */
  private final Provider<Context> contextProvider;

  public CoreModule_ProvidePackageNameFactory(
      CoreModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return providePackageName(module, contextProvider.get());
  }

  public static CoreModule_ProvidePackageNameFactory create(
      CoreModule module, Provider<Context> contextProvider) {
    return new CoreModule_ProvidePackageNameFactory(module, contextProvider);
  }

  public static String providePackageName(CoreModule instance, Context context) {
    // A null result becomes a NullPointerException rather than being passed on to the caller.
    return Preconditions.checkNotNullFromProvides(instance.providePackageName(context));
  }
}
