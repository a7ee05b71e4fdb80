/*
 * Fills a BookPartFragment's dependency fields from four providers: the Android injector field
 * goes through the DaggerFragment injector, and the analytics, file manager and logger fields go
 * through the BaseFragment injector. A caller builds one instance through create or the
 * constructor, which only keeps the providers. It then calls injectMembers for each fragment, and
 * every call asks each provider for a value again.
 */
package eu.weldador.mozabook.ui.bookpartviewer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import eu.weldador.mozabook.managers.FileManager;
import eu.weldador.mozabook.ui.BaseFragment_MembersInjector;
import eu.weldador.mozabook.utils.MozaBookLogger;
import eu.weldador.mozabook.utils.analytics.MbAnalytics;

import javax.inject.Provider;

public final class BookPartFragment_MembersInjector implements MembersInjector<BookPartFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MbAnalytics> analyticsUtilProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<MozaBookLogger> mozaBookLoggerProvider;

  public BookPartFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MbAnalytics> analyticsUtilProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.mozaBookLoggerProvider = mozaBookLoggerProvider;
  }

  public static MembersInjector<BookPartFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MbAnalytics> analyticsUtilProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider) {
    return new BookPartFragment_MembersInjector(androidInjectorProvider, analyticsUtilProvider, fileManagerProvider, mozaBookLoggerProvider);
  }

  @Override
  public void injectMembers(BookPartFragment instance) {
    // The providers are only asked for values here, at injection time, never in the constructor or
    // create. Whether repeated calls return the same object depends on how each provider is bound.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(instance, analyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectFileManager(instance, fileManagerProvider.get());
    BaseFragment_MembersInjector.injectMozaBookLogger(instance, mozaBookLoggerProvider.get());
  }
}
