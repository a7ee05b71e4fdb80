/*
 * Supplies OpenPublicationUseCase objects for dependency injection. Its dependencies are a
 * MozaBookLogger, an MbAnalytics and an EventLogger, with no repository among them. get() resolves
 * the three providers and forwards them to newInstance, which can also be called with ready
 * objects.
 */
package eu.weldador.mozabook.domain.publications;

import dagger.internal.Factory;

import eu.weldador.mozabook.utils.MozaBookLogger;
import eu.weldador.mozabook.utils.analytics.MbAnalytics;
import eu.weldador.mozabook.utils.log.EventLogger;

import javax.inject.Provider;

public final class OpenPublicationUseCase_Factory implements Factory<OpenPublicationUseCase> {
  private final Provider<MozaBookLogger> mozaBookLoggerProvider;

  /**
   * Field named analyticsUtilProvider but typed as a provider of MbAnalytics; the name and type
   * must stay in step with the constructor parameter.
   */
  private final Provider<MbAnalytics> analyticsUtilProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public OpenPublicationUseCase_Factory(Provider<MozaBookLogger> mozaBookLoggerProvider,
      Provider<MbAnalytics> analyticsUtilProvider, Provider<EventLogger> eventLoggerProvider) {
    this.mozaBookLoggerProvider = mozaBookLoggerProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public OpenPublicationUseCase get() {
    // Providers are read in order (logger, analytics, event logger) and a new use case is
    // constructed per call. Whether the logging objects are shared depends on their bindings.
    return newInstance(mozaBookLoggerProvider.get(), analyticsUtilProvider.get(), eventLoggerProvider.get());
  }

  public static OpenPublicationUseCase_Factory create(
      Provider<MozaBookLogger> mozaBookLoggerProvider, Provider<MbAnalytics> analyticsUtilProvider,
      Provider<EventLogger> eventLoggerProvider) {
    // Equivalent to the constructor and performs no validation.
    return new OpenPublicationUseCase_Factory(mozaBookLoggerProvider, analyticsUtilProvider, eventLoggerProvider);
  }

  public static OpenPublicationUseCase newInstance(MozaBookLogger mozaBookLogger,
      MbAnalytics analyticsUtil, EventLogger eventLogger) {
    // Positional hand-off; the order must match the use case constructor exactly.
    return new OpenPublicationUseCase(mozaBookLogger, analyticsUtil, eventLogger);
  }
}
