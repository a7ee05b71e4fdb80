/*
 * Supplies an Activities.Vote from the argument-free CoreModule.provideVoteActivityStarter,
 * holding only the module as state.
 */
package eu.weldador.mozabook.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.utils.Activities;

public final class CoreModule_ProvideVoteActivityStarterFactory implements Factory<Activities.Vote> {
  private final CoreModule module;

  public CoreModule_ProvideVoteActivityStarterFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public Activities.Vote get() {
    return provideVoteActivityStarter(module);
  }

  public static CoreModule_ProvideVoteActivityStarterFactory create(CoreModule module) {
    return new CoreModule_ProvideVoteActivityStarterFactory(module);
  }

  public static Activities.Vote provideVoteActivityStarter(CoreModule instance) {
    // A null result is rejected with NullPointerException. Otherwise, whatever the module returns
    // is passed straight through, with no caching here.
    return Preconditions.checkNotNullFromProvides(instance.provideVoteActivityStarter());
  }
}
