/*
 * Sets the injected fields of an already constructed BookletInfoFragment from five providers,
 * following the class hierarchy: the DaggerFragment android injector first, then the three
 * BaseFragment fields, then the fragment's own presenter. Every injectMembers call fetches fresh
 * values from the providers, none of them lazily. All five objects are therefore obtained before
 * the method returns.
 */
package eu.weldador.mozabook.ui.booklet;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import eu.weldador.mozabook.managers.FileManager;
import eu.weldador.mozabook.ui.BaseFragment_MembersInjector;
import eu.weldador.mozabook.utils.MozaBookLogger;
import eu.weldador.mozabook.utils.analytics.MbAnalytics;

import javax.inject.Provider;

public final class BookletInfoFragment_MembersInjector implements MembersInjector<BookletInfoFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MbAnalytics> analyticsUtilProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<MozaBookLogger> mozaBookLoggerProvider;

  /**
   * Whether each injection gets a new presenter or a shared one depends on how this provider is
   * bound. Backed directly by BookletInfoPresenter_Factory, every get() builds a new one.
   */
  private final Provider<BookletInfoPresenter> presenterProvider;

  public BookletInfoFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MbAnalytics> analyticsUtilProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider,
      Provider<BookletInfoPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.mozaBookLoggerProvider = mozaBookLoggerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BookletInfoFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MbAnalytics> analyticsUtilProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider,
      Provider<BookletInfoPresenter> presenterProvider) {
    return new BookletInfoFragment_MembersInjector(androidInjectorProvider, analyticsUtilProvider, fileManagerProvider, mozaBookLoggerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BookletInfoFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(instance, analyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectFileManager(instance, fileManagerProvider.get());
    BaseFragment_MembersInjector.injectMozaBookLogger(instance, mozaBookLoggerProvider.get());
    // Set last, through the static helper below, so other code in this package can assign the
    // presenter the same way.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, which requires presenter to be reachable from this package.
   */
  public static void injectPresenter(BookletInfoFragment instance,
      BookletInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
