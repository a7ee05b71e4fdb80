/*
 * Assembles an EventLogParser from an entry parser and a data parser. get() resolves both
 * providers on every call and passes them to the constructor in that order. Each call therefore
 * yields a new parser wired to whatever the providers return.
 */
package eu.weldador.mozabook.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventLogParser_Factory implements Factory<EventLogParser> {
  private final Provider<EventLogEntryParser> entryParserProvider;

  private final Provider<EventLogDataParser> dataParserProvider;

  public EventLogParser_Factory(Provider<EventLogEntryParser> entryParserProvider,
      Provider<EventLogDataParser> dataParserProvider) {
    this.entryParserProvider = entryParserProvider;
    this.dataParserProvider = dataParserProvider;
  }

  @Override
  public EventLogParser get() {
    return newInstance(entryParserProvider.get(), dataParserProvider.get());
  }

  public static EventLogParser_Factory create(Provider<EventLogEntryParser> entryParserProvider,
      Provider<EventLogDataParser> dataParserProvider) {
    return new EventLogParser_Factory(entryParserProvider, dataParserProvider);
  }

  /**
   * Takes the two parsers directly. Their types differ, so swapping the arguments fails to
   * compile.
   */
  public static EventLogParser newInstance(EventLogEntryParser entryParser,
      EventLogDataParser dataParser) {
    return new EventLogParser(entryParser, dataParser);
  }
}
