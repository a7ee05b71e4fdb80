/*
 * Hands out the Android Context that CoreModule.provideContext derives from a ContextProvider. The
 * ContextProvider is fetched again on each get(), and nothing is kept between calls.
 */
package eu.weldador.mozabook.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.utils.ContextProvider;

import javax.inject.Provider;

public final class CoreModule_ProvideContextFactory implements Factory<Context> {
  private final CoreModule module;

  private final Provider<ContextProvider> contextProvider;

  public CoreModule_ProvideContextFactory(
      CoreModule module, Provider<ContextProvider> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, contextProvider.get());
  }

  public static CoreModule_ProvideContextFactory create(
      CoreModule module, Provider<ContextProvider> contextProvider) {
    return new CoreModule_ProvideContextFactory(module, contextProvider);
  }

  public static Context provideContext(CoreModule instance, ContextProvider contextProvider) {
    // This can be used without a factory instance. A null result from the module throws
    // NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideContext(contextProvider));
  }
}
