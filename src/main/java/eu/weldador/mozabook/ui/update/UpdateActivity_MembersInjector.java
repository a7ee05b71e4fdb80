/*
 * Sets the three injected fields of an UpdateActivity from providers fixed at construction.
 * injectMembers first passes the Android injector to the dagger.android support helper for the
 * field that DaggerAppCompatActivity declares. It then assigns analytics and the logger through
 * two static setters, which callers can also use one at a time.
 */
package eu.weldador.mozabook.ui.update;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import eu.weldador.mozabook.utils.MozaBookLogger;
import eu.weldador.mozabook.utils.analytics.MbAnalytics;

import javax.inject.Provider;

public final class UpdateActivity_MembersInjector implements MembersInjector<UpdateActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MbAnalytics> analyticsUtilProvider;

  private final Provider<MozaBookLogger> mozaBookLoggerProvider;

  public UpdateActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MbAnalytics> analyticsUtilProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.mozaBookLoggerProvider = mozaBookLoggerProvider;
  }

  public static MembersInjector<UpdateActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MbAnalytics> analyticsUtilProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider) {
    return new UpdateActivity_MembersInjector(androidInjectorProvider, analyticsUtilProvider, mozaBookLoggerProvider);
  }

  @Override
  public void injectMembers(UpdateActivity instance) {
    // The inherited field is set through the parent class's own helper because it is declared
    // there, not in UpdateActivity.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAnalyticsUtil(instance, analyticsUtilProvider.get());
    injectMozaBookLogger(instance, mozaBookLoggerProvider.get());
  }

  /**
   * Direct field write; it compiles only because analyticsUtil is visible within this package.
   */
  public static void injectAnalyticsUtil(UpdateActivity instance, MbAnalytics analyticsUtil) {
    instance.analyticsUtil = analyticsUtil;
  }

  /**
   * Runs last, so if an earlier provider throws, the logger field stays unset.
   */
  public static void injectMozaBookLogger(UpdateActivity instance, MozaBookLogger mozaBookLogger) {
    instance.mozaBookLogger = mozaBookLogger;
  }
}
