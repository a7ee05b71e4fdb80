/*
 * Supplies a NotificationItemResolver by calling the argument-free
 * CoreModule.provideNotificationItemResolver. The module reference is the factory's only state.
 */
package eu.weldador.mozabook.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.notifications.NotificationItemResolver;

public final class CoreModule_ProvideNotificationItemResolverFactory implements Factory<NotificationItemResolver> {
  private final CoreModule module;

  public CoreModule_ProvideNotificationItemResolverFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public NotificationItemResolver get() {
    // This delegates to the static helper, so the instance and static paths share the same module
    // call and null check. Nothing is cached between calls.
    return provideNotificationItemResolver(module);
  }

  public static CoreModule_ProvideNotificationItemResolverFactory create(CoreModule module) {
    return new CoreModule_ProvideNotificationItemResolverFactory(module);
  }

  public static NotificationItemResolver provideNotificationItemResolver(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationItemResolver());
  }
}
