/*
 * Supplies a new CommandReader on every get(). The factory itself has no state, so create hands
 * out one shared factory held in a nested class.
 */
package eu.weldador.mozabook.services.classwork;

import dagger.internal.Factory;

public final class CommandReader_Factory implements Factory<CommandReader> {
  @Override
  public CommandReader get() {
    return newInstance();
  }

  public static CommandReader_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommandReader newInstance() {
    return new CommandReader();
  }

  /**
   * The JVM initialises this holder on first access, so INSTANCE is built once and without
   * explicit locking.
   */
  private static final class InstanceHolder {
    private static final CommandReader_Factory INSTANCE = new CommandReader_Factory();
  }
}
