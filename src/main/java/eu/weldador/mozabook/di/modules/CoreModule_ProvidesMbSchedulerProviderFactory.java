/*
 * Exposes an MbSchedulerProvider under the broader BaseSchedulerProvider type. get() fetches the
 * concrete provider and passes it through CoreModule.providesMbSchedulerProvider, and that
 * method's return value is what callers receive. Anything obtaining BaseSchedulerProvider through
 * this factory therefore gets the module's choice, so changing that module method changes it for
 * every such caller.
 */
package eu.weldador.mozabook.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;
import eu.weldador.mozabook.utils.schedulers.MbSchedulerProvider;

import javax.inject.Provider;

public final class CoreModule_ProvidesMbSchedulerProviderFactory implements Factory<BaseSchedulerProvider> {
  private final CoreModule module;

  private final Provider<MbSchedulerProvider> schedulerProvider;

  public CoreModule_ProvidesMbSchedulerProviderFactory(
      CoreModule module, Provider<MbSchedulerProvider> schedulerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public BaseSchedulerProvider get() {
    return providesMbSchedulerProvider(module, schedulerProvider.get());
  }

  public static CoreModule_ProvidesMbSchedulerProviderFactory create(
      CoreModule module, Provider<MbSchedulerProvider> schedulerProvider) {
    return new CoreModule_ProvidesMbSchedulerProviderFactory(module, schedulerProvider);
  }

  public static BaseSchedulerProvider providesMbSchedulerProvider(
      CoreModule instance, MbSchedulerProvider schedulerProvider) {
    // A null return raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesMbSchedulerProvider(schedulerProvider));
  }
}
