/*
 * Injects a BookletDetailFragment with the same four base dependencies as the book screen, plus
 * its own BookletDetailPresenter. The five providers arrive through the constructor or create and
 * are held until injectMembers. injectMembers resolves them one by one, passes the base ones to
 * the Dagger and BaseFragment injectors, and finally writes the presenter field itself.
 */
package eu.weldador.mozabook.ui.publications.booklet;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import eu.weldador.mozabook.managers.FileManager;
import eu.weldador.mozabook.ui.BaseFragment_MembersInjector;
import eu.weldador.mozabook.utils.MozaBookLogger;
import eu.weldador.mozabook.utils.analytics.MbAnalytics;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookletDetailFragment_MembersInjector implements MembersInjector<BookletDetailFragment> {
  // Each field holds a provider, not a value, so a fragment injected twice receives whatever the
  // providers return on the second call.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MbAnalytics> analyticsUtilProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<MozaBookLogger> mozaBookLoggerProvider;

  private final Provider<BookletDetailPresenter> presenterProvider;

  public BookletDetailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MbAnalytics> analyticsUtilProvider, Provider<FileManager> fileManagerProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider,
      Provider<BookletDetailPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.mozaBookLoggerProvider = mozaBookLoggerProvider;
    this.presenterProvider = presenterProvider;
  }

  // Static shortcut that only forwards to the constructor; every provider has a distinct type, so
  // a misordered argument is a compile error.
  public static MembersInjector<BookletDetailFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MbAnalytics> analyticsUtilProvider, Provider<FileManager> fileManagerProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider,
      Provider<BookletDetailPresenter> presenterProvider) {
    return new BookletDetailFragment_MembersInjector(androidInjectorProvider, analyticsUtilProvider, fileManagerProvider, mozaBookLoggerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BookletDetailFragment instance) {
    // The Android injector is set first, then analytics, file manager and logger, then the
    // presenter. A failure in any get() stops the sequence with the earlier fields already set.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(instance, analyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectFileManager(instance, fileManagerProvider.get());
    BaseFragment_MembersInjector.injectMozaBookLogger(instance, mozaBookLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  // A direct field write, which needs BookletDetailFragment.presenter to be accessible from this
  // package. It is also callable on its own to place a presenter on a fragment.
  public static void injectPresenter(BookletDetailFragment instance,
      BookletDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
