/*
 * Supplies an EventLogEntryParser from the argument-free CoreModule.provideEntryParser, and stores
 * only the module.
 */
package eu.weldador.mozabook.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.utils.EventLogEntryParser;

public final class CoreModule_ProvideEntryParserFactory implements Factory<EventLogEntryParser> {
  private final CoreModule module;

  public CoreModule_ProvideEntryParserFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public EventLogEntryParser get() {
    return provideEntryParser(module);
  }

  public static CoreModule_ProvideEntryParserFactory create(CoreModule module) {
    return new CoreModule_ProvideEntryParserFactory(module);
  }

  public static EventLogEntryParser provideEntryParser(CoreModule instance) {
    // Each call reaches the module again and rejects a null result with NullPointerException, so
    // this factory remembers no parser instance.
    return Preconditions.checkNotNullFromProvides(instance.provideEntryParser());
  }
}
