/*
 * Supplies NetworkConnectivityPublisher objects to Dagger by reading an Android Context and a
 * scheduler provider from stored providers and passing both to the constructor.
 */
package eu.weldador.mozabook.net;

import android.content.Context;

import dagger.internal.Factory;

import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;

import javax.inject.Provider;

public final class NetworkConnectivityPublisher_Factory implements Factory<NetworkConnectivityPublisher> {
  private final Provider<Context> contextProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  public NetworkConnectivityPublisher_Factory(Provider<Context> contextProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public NetworkConnectivityPublisher get() {
    // Each call reads both providers again and builds a new publisher. The context is whatever the
    // Context binding yields, with no check here.
    return newInstance(contextProvider.get(), schedulerProvider.get());
  }

  /**
   * Only wraps the two providers without reading them; nothing is fetched until get() runs.
   */
  public static NetworkConnectivityPublisher_Factory create(Provider<Context> contextProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    return new NetworkConnectivityPublisher_Factory(contextProvider, schedulerProvider);
  }

  public static NetworkConnectivityPublisher newInstance(Context context,
      BaseSchedulerProvider schedulerProvider) {
    return new NetworkConnectivityPublisher(context, schedulerProvider);
  }
}
