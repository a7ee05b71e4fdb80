/*
 * Supplies a UuidGenerator from the argument-free CoreModule.provideUuidGenerator, and stores only
 * the module.
 */
package eu.weldador.mozabook.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.utils.UuidGenerator;

public final class CoreModule_ProvideUuidGeneratorFactory implements Factory<UuidGenerator> {
  private final CoreModule module;

  public CoreModule_ProvideUuidGeneratorFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public UuidGenerator get() {
    // Nothing is kept from earlier calls.
    return provideUuidGenerator(module);
  }

  public static CoreModule_ProvideUuidGeneratorFactory create(CoreModule module) {
    return new CoreModule_ProvideUuidGeneratorFactory(module);
  }

  public static UuidGenerator provideUuidGenerator(CoreModule instance) {
    // Each call asks the module again, and a null generator is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUuidGenerator());
  }
}
