/*
 * Supplies ClassworkCommandExecutor instances. get() pulls a vote starter and an event bus from
 * the stored providers and passes them to the constructor through newInstance, so every get()
 * builds a new executor.
 */
package eu.weldador.mozabook.services.classwork;

import dagger.internal.Factory;

import eu.weldador.mozabook.rxbus.RxEventBus;
import eu.weldador.mozabook.utils.Activities;

import javax.inject.Provider;

public final class ClassworkCommandExecutor_Factory implements Factory<ClassworkCommandExecutor> {
  private final Provider<Activities.Vote> voteStarterProvider;

  private final Provider<RxEventBus> eventBusProvider;

  public ClassworkCommandExecutor_Factory(Provider<Activities.Vote> voteStarterProvider,
      Provider<RxEventBus> eventBusProvider) {
    this.voteStarterProvider = voteStarterProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ClassworkCommandExecutor get() {
    // Providers are read in constructor-argument order, vote starter first.
    return newInstance(voteStarterProvider.get(), eventBusProvider.get());
  }

  public static ClassworkCommandExecutor_Factory create(
      Provider<Activities.Vote> voteStarterProvider, Provider<RxEventBus> eventBusProvider) {
    return new ClassworkCommandExecutor_Factory(voteStarterProvider, eventBusProvider);
  }

  /**
   * Builds an executor directly from values the caller already has, with no providers involved.
   */
  public static ClassworkCommandExecutor newInstance(Activities.Vote voteStarter,
      RxEventBus eventBus) {
    return new ClassworkCommandExecutor(voteStarter, eventBus);
  }
}
