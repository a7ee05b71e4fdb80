/*
 * Creates a DeviceHelper from an Android Context supplied by a provider. Each get() resolves the
 * context again and returns a new helper.
 */
package eu.weldador.mozabook.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceHelper_Factory implements Factory<DeviceHelper> {
  private final Provider<Context> contextProvider;

  public DeviceHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceHelper get() {
    return newInstance(contextProvider.get());
  }

  public static DeviceHelper_Factory create(Provider<Context> contextProvider) {
    return new DeviceHelper_Factory(contextProvider);
  }

  /**
   * Calls the constructor directly, for callers that already hold a Context.
   */
  public static DeviceHelper newInstance(Context context) {
    return new DeviceHelper(context);
  }
}
