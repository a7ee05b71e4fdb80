/*
 * Fills the three fields BaseFragment declares and the android injector it inherits from
 * DaggerFragment, calling get() on each provider at injection time. The inherited field is set
 * through the static helper of DaggerFragment_MembersInjector, which only compiles because
 * BaseFragment is a DaggerFragment subtype.
 */
package eu.weldador.mozabook.ui;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import eu.weldador.mozabook.managers.FileManager;
import eu.weldador.mozabook.utils.MozaBookLogger;
import eu.weldador.mozabook.utils.analytics.MbAnalytics;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  /**
   * Handed to the DaggerFragment helper rather than stored by a helper in this class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MbAnalytics> analyticsUtilProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<MozaBookLogger> mozaBookLoggerProvider;

  public BaseFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MbAnalytics> analyticsUtilProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.mozaBookLoggerProvider = mozaBookLoggerProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MbAnalytics> analyticsUtilProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider) {
    return new BaseFragment_MembersInjector(
        androidInjectorProvider, 
        analyticsUtilProvider, 
        fileManagerProvider, 
        mozaBookLoggerProvider);
  }

  /**
   * Sets the inherited field first, then this class's own three; a provider that throws stops
   * injection with the later fields still null.
   */
  @Override
  public void injectMembers(BaseFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAnalyticsUtil(instance, analyticsUtilProvider.get());
    injectFileManager(instance, fileManagerProvider.get());
    injectMozaBookLogger(instance, mozaBookLoggerProvider.get());
  }

  /**
   * Single assignments with no null check, public and static so that subclass injectors can call
   * them as they do BaseActivity's helpers.
   */
  public static void injectAnalyticsUtil(BaseFragment instance, MbAnalytics analyticsUtil) {
    instance.analyticsUtil = analyticsUtil;
  }

  public static void injectFileManager(BaseFragment instance, FileManager fileManager) {
    instance.fileManager = fileManager;
  }

  public static void injectMozaBookLogger(
      BaseFragment instance, MozaBookLogger mozaBookLogger) {
    instance.mozaBookLogger = mozaBookLogger;
  }
}
