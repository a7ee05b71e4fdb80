/*
 * Supplies an EventLogDataParser from CoreModule.provideDataParser, which takes no inputs, so the
 * factory holds only the module.
 */
package eu.weldador.mozabook.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.utils.EventLogDataParser;

public final class CoreModule_ProvideDataParserFactory implements Factory<EventLogDataParser> {
  private final CoreModule module;

  public CoreModule_ProvideDataParserFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public EventLogDataParser get() {
    // The module is called every time, so whether callers share one parser depends on the module
    // method, not on this class.
    return provideDataParser(module);
  }

  public static CoreModule_ProvideDataParserFactory create(CoreModule module) {
    return new CoreModule_ProvideDataParserFactory(module);
  }

  public static EventLogDataParser provideDataParser(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDataParser());
  }
}
