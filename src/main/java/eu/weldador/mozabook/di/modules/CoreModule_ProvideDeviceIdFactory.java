/*
 * Supplies a String from CoreModule.provideDeviceId, which needs a Context that is pulled from its
 * provider on each get().
 */
package eu.weldador.mozabook.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideDeviceIdFactory implements Factory<String> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  public CoreModule_ProvideDeviceIdFactory(
      CoreModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideDeviceId(module, contextProvider.get());
  }

  public static CoreModule_ProvideDeviceIdFactory create(
      CoreModule module, Provider<Context> contextProvider) {
    return new CoreModule_ProvideDeviceIdFactory(module, contextProvider);
  }

  public static String provideDeviceId(CoreModule instance, Context context) {
    // The result is never null on return: a null from the module raises NullPointerException, so a
    // null value fails when it is requested rather than later.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceId(context));
  }
}
