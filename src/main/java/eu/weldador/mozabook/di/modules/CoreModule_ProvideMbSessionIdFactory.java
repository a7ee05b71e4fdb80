/*
 * Produces a String from CoreModule.provideMbSessionId, passing it the UuidGenerator obtained from
 * its provider. The generator is requested on each get(), and the module method runs again each
 * time, so this class holds no fixed value across calls.
 */
package eu.weldador.mozabook.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.utils.UuidGenerator;

import javax.inject.Provider;

public final class CoreModule_ProvideMbSessionIdFactory implements Factory<String> {
  private final CoreModule module;

  private final Provider<UuidGenerator> uuidGeneratorProvider;

  public CoreModule_ProvideMbSessionIdFactory(
      CoreModule module, Provider<UuidGenerator> uuidGeneratorProvider) {
    this.module = module;
    this.uuidGeneratorProvider = uuidGeneratorProvider;
  }

  @Override
  public String get() {
    return provideMbSessionId(module, uuidGeneratorProvider.get());
  }

  public static CoreModule_ProvideMbSessionIdFactory create(
      CoreModule module, Provider<UuidGenerator> uuidGeneratorProvider) {
    return new CoreModule_ProvideMbSessionIdFactory(module, uuidGeneratorProvider);
  }

  public static String provideMbSessionId(CoreModule instance, UuidGenerator uuidGenerator) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMbSessionId(uuidGenerator));
  }
}
