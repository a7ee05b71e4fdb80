/*
 * Supplies EventLogDataParserImpl objects, which need no dependencies. One shared factory exists,
 * yet each get() still constructs a new parser.
 */
package eu.weldador.mozabook.utils;

import dagger.internal.Factory;

public final class EventLogDataParserImpl_Factory implements Factory<EventLogDataParserImpl> {
  @Override
  public EventLogDataParserImpl get() {
    return newInstance();
  }

  public static EventLogDataParserImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventLogDataParserImpl newInstance() {
    return new EventLogDataParserImpl();
  }

  /**
   * Holder whose class initialization, triggered by the first call to create, builds the single
   * factory once and thread-safely.
   */
  private static final class InstanceHolder {
    private static final EventLogDataParserImpl_Factory INSTANCE = new EventLogDataParserImpl_Factory();
  }
}
