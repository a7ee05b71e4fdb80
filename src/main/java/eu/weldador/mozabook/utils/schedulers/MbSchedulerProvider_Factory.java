package eu.weldador.mozabook.utils.schedulers;

import dagger.internal.Factory;

/**
 * Stateless, so create() hands out one shared factory. get() still makes a new provider on each
 * call.
 */
public final class MbSchedulerProvider_Factory implements Factory<MbSchedulerProvider> {
  @Override
  public MbSchedulerProvider get() {
    return newInstance();
  }

  public static MbSchedulerProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MbSchedulerProvider newInstance() {
    return new MbSchedulerProvider();
  }

  private static final class InstanceHolder {
    private static final MbSchedulerProvider_Factory INSTANCE = new MbSchedulerProvider_Factory();
  }
}
