/*
 * Fills the injectable fields of a LogFilesListFragment in a fixed order. The dispatching injector
 * comes first, then the three BaseFragment fields, and the ClassworkLogPresenter last. All five
 * values are fetched from providers when injectMembers runs; the constructor and create only keep
 * the providers. Because each provider is read once per call, every injection of a fragment pulls
 * fresh values from the providers.
 */
package eu.weldador.mozabook.ui.log;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import eu.weldador.mozabook.managers.FileManager;
import eu.weldador.mozabook.ui.BaseFragment_MembersInjector;
import eu.weldador.mozabook.utils.MozaBookLogger;
import eu.weldador.mozabook.utils.analytics.MbAnalytics;

import javax.inject.Provider;

public final class LogFilesListFragment_MembersInjector implements MembersInjector<LogFilesListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MbAnalytics> analyticsUtilProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<MozaBookLogger> mozaBookLoggerProvider;

  private final Provider<ClassworkLogPresenter> presenterProvider;

  public LogFilesListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MbAnalytics> analyticsUtilProvider, Provider<FileManager> fileManagerProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider,
      Provider<ClassworkLogPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.mozaBookLoggerProvider = mozaBookLoggerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LogFilesListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MbAnalytics> analyticsUtilProvider, Provider<FileManager> fileManagerProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider,
      Provider<ClassworkLogPresenter> presenterProvider) {
    return new LogFilesListFragment_MembersInjector(androidInjectorProvider, analyticsUtilProvider, fileManagerProvider, mozaBookLoggerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LogFilesListFragment instance) {
    // The DaggerFragment field is written before any BaseFragment field, following the class chain
    // from the top down.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(instance, analyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectFileManager(instance, fileManagerProvider.get());
    BaseFragment_MembersInjector.injectMozaBookLogger(instance, mozaBookLoggerProvider.get());
    // The subclass field is set only after all inherited fields are filled. If an earlier provider
    // throws, this line never runs and the presenter stays unset.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so LogFilesListFragment's presenter field must be visible to this
   * package. Calling this alone replaces just the presenter and leaves the other fields untouched.
   */
  public static void injectPresenter(LogFilesListFragment instance,
      ClassworkLogPresenter presenter) {
    instance.presenter = presenter;
  }
}
