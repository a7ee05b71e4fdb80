/*
 * Supplies a NotificationBuilder from CoreModule.provideNotificationBuilder, which takes no
 * dependencies, so only the module is stored.
 */
package eu.weldador.mozabook.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.notifications.NotificationBuilder;

public final class CoreModule_ProvideNotificationBuilderFactory implements Factory<NotificationBuilder> {
  private final CoreModule module;

  public CoreModule_ProvideNotificationBuilderFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public NotificationBuilder get() {
    return provideNotificationBuilder(module);
  }

  public static CoreModule_ProvideNotificationBuilderFactory create(CoreModule module) {
    return new CoreModule_ProvideNotificationBuilderFactory(module);
  }

  public static NotificationBuilder provideNotificationBuilder(CoreModule instance) {
    // This is used both by get() and by direct static calls. Either way, a null builder from the
    // module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationBuilder());
  }
}
