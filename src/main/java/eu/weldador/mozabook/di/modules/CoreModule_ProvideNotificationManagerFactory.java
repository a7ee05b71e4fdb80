package eu.weldador.mozabook.di.modules;

import android.content.Context;
import android.app.NotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the system NotificationManager obtained from the Context. The Context provider is read on
 * every get(); the component wraps this factory in DoubleCheck for its singleton scope.
 */
public final class CoreModule_ProvideNotificationManagerFactory implements Factory<NotificationManager> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  public CoreModule_ProvideNotificationManagerFactory(
      CoreModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    return provideNotificationManager(module, contextProvider.get());
  }

  public static CoreModule_ProvideNotificationManagerFactory create(
      CoreModule module, Provider<Context> contextProvider) {
    return new CoreModule_ProvideNotificationManagerFactory(module, contextProvider);
  }

  public static NotificationManager provideNotificationManager(CoreModule instance, Context context) {
    // Throws NullPointerException if the module returns null, rather than passing it on.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationManager(context));
  }
}
