/*
 * Supplies the RxEventBus returned by CoreModule.provideEventBus, and keeps only the module
 * reference.
 */
package eu.weldador.mozabook.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.rxbus.RxEventBus;

public final class CoreModule_ProvideEventBusFactory implements Factory<RxEventBus> {
  private final CoreModule module;

  public CoreModule_ProvideEventBusFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public RxEventBus get() {
    // No instance is cached here, so each get() returns whatever the module method returns on that
    // call.
    return provideEventBus(module);
  }

  public static CoreModule_ProvideEventBusFactory create(CoreModule module) {
    return new CoreModule_ProvideEventBusFactory(module);
  }

  public static RxEventBus provideEventBus(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventBus());
  }
}
