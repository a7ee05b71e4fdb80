/*
 * Supplies an UploadLogWorkerFactory through Dagger from seven dependencies: a FileManager, a
 * LogService, a FileZipper, an EventLogParser, an EventLogger and two StringPreferenceType values,
 * one for the log upload date-time and one for the event-log upload date-time. get() resolves
 * every provider, passes the results in parameter order to the module's provideWorkerFactory and
 * null-checks the return. The factory caches nothing, so each get() builds a new worker factory.
 * The static create and provideWorkerFactory methods offer the same path without an instance.
 */
package eu.weldador.mozabook.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.preferences.StringPreferenceType;
import eu.weldador.mozabook.managers.FileManager;
import eu.weldador.mozabook.net.LogService;
import eu.weldador.mozabook.utils.EventLogParser;
import eu.weldador.mozabook.utils.FileZipper;
import eu.weldador.mozabook.utils.log.EventLogger;
import eu.weldador.mozabook.workers.UploadLogWorkerFactory;

import javax.inject.Provider;

public final class WorkerModule_ProvideWorkerFactoryFactory implements Factory<UploadLogWorkerFactory> {
  private final WorkerModule module;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<LogService> logServiceProvider;

  private final Provider<FileZipper> filesZipperProvider;

  private final Provider<EventLogParser> eventLogParserProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  /**
   * Both preference providers have the type StringPreferenceType, so the compiler cannot catch
   * them being swapped. This one is the log upload date-time and must stay the first of the two
   * preference arguments.
   */
  private final Provider<StringPreferenceType> logUploadDateTimePreferenceProvider;

  /**
   * The event-log counterpart of the field above. Wherever the pair is forwarded, it is passed
   * after that field, as the last argument.
   */
  private final Provider<StringPreferenceType> eventLogUploadDateTimePreferenceProvider;

  public WorkerModule_ProvideWorkerFactoryFactory(WorkerModule module,
      Provider<FileManager> fileManagerProvider, Provider<LogService> logServiceProvider,
      Provider<FileZipper> filesZipperProvider, Provider<EventLogParser> eventLogParserProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<StringPreferenceType> logUploadDateTimePreferenceProvider,
      Provider<StringPreferenceType> eventLogUploadDateTimePreferenceProvider) {
    this.module = module;
    this.fileManagerProvider = fileManagerProvider;
    this.logServiceProvider = logServiceProvider;
    this.filesZipperProvider = filesZipperProvider;
    this.eventLogParserProvider = eventLogParserProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.logUploadDateTimePreferenceProvider = logUploadDateTimePreferenceProvider;
    this.eventLogUploadDateTimePreferenceProvider = eventLogUploadDateTimePreferenceProvider;
  }

  @Override
  public UploadLogWorkerFactory get() {
    // Providers are resolved left to right in the order the constructor took them. Nothing is
    // cached, so each call asks all seven providers again.
    return provideWorkerFactory(module, fileManagerProvider.get(), logServiceProvider.get(), filesZipperProvider.get(), eventLogParserProvider.get(), eventLoggerProvider.get(), logUploadDateTimePreferenceProvider.get(), eventLogUploadDateTimePreferenceProvider.get());
  }

  public static WorkerModule_ProvideWorkerFactoryFactory create(WorkerModule module,
      Provider<FileManager> fileManagerProvider, Provider<LogService> logServiceProvider,
      Provider<FileZipper> filesZipperProvider, Provider<EventLogParser> eventLogParserProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<StringPreferenceType> logUploadDateTimePreferenceProvider,
      Provider<StringPreferenceType> eventLogUploadDateTimePreferenceProvider) {
    return new WorkerModule_ProvideWorkerFactoryFactory(module, fileManagerProvider, logServiceProvider, filesZipperProvider, eventLogParserProvider, eventLoggerProvider, logUploadDateTimePreferenceProvider, eventLogUploadDateTimePreferenceProvider);
  }

  public static UploadLogWorkerFactory provideWorkerFactory(WorkerModule instance,
      FileManager fileManager, LogService logService, FileZipper filesZipper,
      EventLogParser eventLogParser, EventLogger eventLogger,
      StringPreferenceType logUploadDateTimePreference,
      StringPreferenceType eventLogUploadDateTimePreference) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkerFactory(fileManager, logService, filesZipper, eventLogParser, eventLogger, logUploadDateTimePreference, eventLogUploadDateTimePreference));
  }
}
