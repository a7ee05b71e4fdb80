/*
 * Fills a DocumentDetailFragment's injected fields from four providers kept since construction.
 * Each injectMembers call asks every provider for a value and passes it to the static helpers of
 * DaggerFragment_MembersInjector and BaseFragment_MembersInjector, which assign the fields. The
 * android injector is set first, then analytics, file manager and logger.
 */
package eu.weldador.mozabook.ui.publications;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import eu.weldador.mozabook.managers.FileManager;
import eu.weldador.mozabook.ui.BaseFragment_MembersInjector;
import eu.weldador.mozabook.utils.MozaBookLogger;
import eu.weldador.mozabook.utils.analytics.MbAnalytics;

import javax.inject.Provider;

public final class DocumentDetailFragment_MembersInjector
    implements MembersInjector<DocumentDetailFragment> {
  /**
   * Providers are stored, not values, so each value is fetched only when injectMembers runs.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MbAnalytics> analyticsUtilProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<MozaBookLogger> mozaBookLoggerProvider;

  public DocumentDetailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MbAnalytics> analyticsUtilProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.mozaBookLoggerProvider = mozaBookLoggerProvider;
  }

  /**
   * Static factory doing the same as the constructor; it returns the interface type so callers
   * need not name this class.
   */
  public static MembersInjector<DocumentDetailFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MbAnalytics> analyticsUtilProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider) {
    return new DocumentDetailFragment_MembersInjector(
        androidInjectorProvider,
        analyticsUtilProvider,
        fileManagerProvider,
        mozaBookLoggerProvider);
  }

  @Override
  public void injectMembers(DocumentDetailFragment instance) {
    // Every call asks each provider again, so injecting two fragments makes two requests per
    // dependency.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(instance, analyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectFileManager(instance, fileManagerProvider.get());
    BaseFragment_MembersInjector.injectMozaBookLogger(instance, mozaBookLoggerProvider.get());
  }
}
