/*
 * Produces EventLogEntryParserImpl objects without any dependencies. create hands out one shared
 * factory, while get returns a new parser each time.
 */
package eu.weldador.mozabook.utils;

import dagger.internal.Factory;

public final class EventLogEntryParserImpl_Factory implements Factory<EventLogEntryParserImpl> {
  @Override
  public EventLogEntryParserImpl get() {
    return newInstance();
  }

  public static EventLogEntryParserImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventLogEntryParserImpl newInstance() {
    return new EventLogEntryParserImpl();
  }

  /**
   * The factory is built only when this holder class first loads, which the JVM does once and
   * under a lock.
   */
  private static final class InstanceHolder {
    private static final EventLogEntryParserImpl_Factory INSTANCE = new EventLogEntryParserImpl_Factory();
  }
}
