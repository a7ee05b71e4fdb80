/*
 * Supplies LogDownloadedBooksUseCase objects for dependency injection. It pairs a
 * GetDownloadedBooksUseCase with a MozaBookLogger, both taken from stored providers. get()
 * resolves them and forwards to newInstance.
 */
package eu.weldador.mozabook.domain.publications;

import dagger.internal.Factory;

import eu.weldador.mozabook.utils.MozaBookLogger;

import javax.inject.Provider;

public final class LogDownloadedBooksUseCase_Factory implements Factory<LogDownloadedBooksUseCase> {
  private final Provider<GetDownloadedBooksUseCase> downloadedBooksUseCaseProvider;

  private final Provider<MozaBookLogger> mozaBookLoggerProvider;

  public LogDownloadedBooksUseCase_Factory(
      Provider<GetDownloadedBooksUseCase> downloadedBooksUseCaseProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider) {
    this.downloadedBooksUseCaseProvider = downloadedBooksUseCaseProvider;
    this.mozaBookLoggerProvider = mozaBookLoggerProvider;
  }

  @Override
  public LogDownloadedBooksUseCase get() {
    // The downloaded-books use case is resolved before the logger, and a new use case is
    // constructed on every call.
    return newInstance(downloadedBooksUseCaseProvider.get(), mozaBookLoggerProvider.get());
  }

  public static LogDownloadedBooksUseCase_Factory create(
      Provider<GetDownloadedBooksUseCase> downloadedBooksUseCaseProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider) {
    // Wraps the constructor only; no null checks are done here.
    return new LogDownloadedBooksUseCase_Factory(downloadedBooksUseCaseProvider, mozaBookLoggerProvider);
  }

  public static LogDownloadedBooksUseCase newInstance(
      GetDownloadedBooksUseCase downloadedBooksUseCase, MozaBookLogger mozaBookLogger) {
    // Arguments are positional: use case first, logger second.
    return new LogDownloadedBooksUseCase(downloadedBooksUseCase, mozaBookLogger);
  }
}
