/*
 * Fills the injectable fields of the registration activity from Dagger providers. injectMembers()
 * first delegates the base activity's Android injector to the parent class's injector, then sets
 * the presenter, analytics and logger through static helpers. Each helper also works alone for
 * callers that already hold the value.
 */
package eu.weldador.mozabook.ui.registration;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import eu.weldador.mozabook.utils.MozaBookLogger;
import eu.weldador.mozabook.utils.analytics.MbAnalytics;

import javax.inject.Provider;

public final class RegistrationActivity_MembersInjector implements MembersInjector<RegistrationActivity> {
  /**
   * Each provider is stored once and asked for a value on every injectMembers() call.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<RegistrationPresenter> presenterProvider;

  private final Provider<MbAnalytics> analyticsProvider;

  private final Provider<MozaBookLogger> mozaBookLoggerProvider;

  public RegistrationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RegistrationPresenter> presenterProvider,
      Provider<MbAnalytics> analyticsProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.mozaBookLoggerProvider = mozaBookLoggerProvider;
  }

  /**
   * Simply wraps the four providers. No value is fetched until injectMembers() runs.
   */
  public static MembersInjector<RegistrationActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RegistrationPresenter> presenterProvider,
      Provider<MbAnalytics> analyticsProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider) {
    return new RegistrationActivity_MembersInjector(androidInjectorProvider, presenterProvider, analyticsProvider, mozaBookLoggerProvider);
  }

  @Override
  public void injectMembers(RegistrationActivity instance) {
    // The base activity's injector is set first, then the three activity fields. Whether repeated
    // injections share instances depends on each provider's scoping, not on this class.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectMozaBookLogger(instance, mozaBookLoggerProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so a null argument leaves the field null.
   */
  public static void injectPresenter(RegistrationActivity instance,
      RegistrationPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(RegistrationActivity instance, MbAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectMozaBookLogger(RegistrationActivity instance,
      MozaBookLogger mozaBookLogger) {
    instance.mozaBookLogger = mozaBookLogger;
  }
}
