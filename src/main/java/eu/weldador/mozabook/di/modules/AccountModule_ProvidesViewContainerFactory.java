/*
 * Turns AccountModule's providesViewContainer method into a Factory of ViewContainer: both get and
 * the static helper call the held module and throw rather than hand back a null result.
 */
package eu.weldador.mozabook.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.ui.ViewContainer;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountModule_ProvidesViewContainerFactory implements Factory<ViewContainer> {
  private final AccountModule module;

  public AccountModule_ProvidesViewContainerFactory(AccountModule module) {
    this.module = module;
  }

  @Override
  public ViewContainer get() {
    // Nothing is cached here, so whether callers share one ViewContainer depends on what the
    // module returns on each call.
    return providesViewContainer(module);
  }

  public static AccountModule_ProvidesViewContainerFactory create(AccountModule module) {
    return new AccountModule_ProvidesViewContainerFactory(module);
  }

  public static ViewContainer providesViewContainer(AccountModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesViewContainer());
  }
}
