/*
 * Supplies MbNotification objects to Dagger, each made from an Android NotificationManager, a
 * NotificationItemResolver and a NotificationBuilder read from stored providers.
 */
package eu.weldador.mozabook.notifications;

import android.app.NotificationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MbNotification_Factory implements Factory<MbNotification> {
  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<NotificationItemResolver> resolverProvider;

  private final Provider<NotificationBuilder> builderProvider;

  public MbNotification_Factory(
      Provider<NotificationManager> notificationManagerProvider,
      Provider<NotificationItemResolver> resolverProvider,
      Provider<NotificationBuilder> builderProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
    this.resolverProvider = resolverProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public MbNotification get() {
    // Values are fetched at call time in the order manager, resolver, builder, which matches the
    // MbNotification constructor. Every call yields a new MbNotification.
    return newInstance(notificationManagerProvider.get(), resolverProvider.get(), builderProvider.get());
  }

  public static MbNotification_Factory create(
      Provider<NotificationManager> notificationManagerProvider,
      Provider<NotificationItemResolver> resolverProvider,
      Provider<NotificationBuilder> builderProvider) {
    // Only wraps the providers; reading them is deferred to get().
    return new MbNotification_Factory(notificationManagerProvider, resolverProvider, builderProvider);
  }

  /**
   * Static path for building the notification helper from ready values with no provider involved,
   * for example in tests.
   */
  public static MbNotification newInstance(NotificationManager notificationManager,
      NotificationItemResolver resolver, NotificationBuilder builder) {
    return new MbNotification(notificationManager, resolver, builder);
  }
}
