/*
 * Supplies UpdateWarningHelper objects, which take no constructor arguments; get() delegates to
 * newInstance for a new instance on each call.
 */
package eu.weldador.mozabook.data.publications;

import dagger.internal.Factory;

public final class UpdateWarningHelper_Factory implements Factory<UpdateWarningHelper> {
  @Override
  public UpdateWarningHelper get() {
    return newInstance();
  }

  public static UpdateWarningHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpdateWarningHelper newInstance() {
    return new UpdateWarningHelper();
  }

  /**
   * The holder class delays creating the shared factory until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final UpdateWarningHelper_Factory INSTANCE = new UpdateWarningHelper_Factory();
  }
}
