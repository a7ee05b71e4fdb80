package eu.weldador.mozabook.ui.warning;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import eu.weldador.mozabook.utils.MozaBookLogger;
import eu.weldador.mozabook.utils.analytics.MbAnalytics;

import javax.inject.Provider;

public final class WarningActivity_MembersInjector implements MembersInjector<WarningActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MbAnalytics> analyticsUtilProvider;

  private final Provider<MozaBookLogger> mozaBookLoggerProvider;

  private final Provider<WarningPresenter> presenterProvider;

  public WarningActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MbAnalytics> analyticsUtilProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider,
      Provider<WarningPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.mozaBookLoggerProvider = mozaBookLoggerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WarningActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MbAnalytics> analyticsUtilProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider,
      Provider<WarningPresenter> presenterProvider) {
    return new WarningActivity_MembersInjector(androidInjectorProvider, analyticsUtilProvider, mozaBookLoggerProvider, presenterProvider);
  }

  /**
   * The dispatching injector is assigned through DaggerAppCompatActivity's own injector because
   * that field belongs to the superclass. The two app fields and the presenter follow. None of the
   * members VoteActivity gets through BaseActivity are set on this screen.
   */
  @Override
  public void injectMembers(WarningActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAnalyticsUtil(instance, analyticsUtilProvider.get());
    injectMozaBookLogger(instance, mozaBookLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct field writes, so analyticsUtil, mozaBookLogger and presenter on WarningActivity must
   * stay non-private and in this package.
   */
  public static void injectAnalyticsUtil(WarningActivity instance, MbAnalytics analyticsUtil) {
    instance.analyticsUtil = analyticsUtil;
  }

  public static void injectMozaBookLogger(WarningActivity instance, MozaBookLogger mozaBookLogger) {
    instance.mozaBookLogger = mozaBookLogger;
  }

  public static void injectPresenter(WarningActivity instance, WarningPresenter presenter) {
    instance.presenter = presenter;
  }
}
