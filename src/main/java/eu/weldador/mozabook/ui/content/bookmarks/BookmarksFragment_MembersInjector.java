/*
 * Fills the injected fields of a BookmarksFragment: the four inherited from its base classes, then
 * its own presenter. Each provider is resolved on every injectMembers call, so each injection can
 * get a new presenter unless its binding is scoped.
 */
package eu.weldador.mozabook.ui.content.bookmarks;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import eu.weldador.mozabook.managers.FileManager;
import eu.weldador.mozabook.ui.BaseFragment_MembersInjector;
import eu.weldador.mozabook.utils.MozaBookLogger;
import eu.weldador.mozabook.utils.analytics.MbAnalytics;

import javax.inject.Provider;

public final class BookmarksFragment_MembersInjector implements MembersInjector<BookmarksFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MbAnalytics> analyticsUtilProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<MozaBookLogger> mozaBookLoggerProvider;

  private final Provider<BookmarksPresenter> presenterProvider;

  public BookmarksFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MbAnalytics> analyticsUtilProvider, Provider<FileManager> fileManagerProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider,
      Provider<BookmarksPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.mozaBookLoggerProvider = mozaBookLoggerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static entry point. It resolves none of the providers until injectMembers runs.
   */
  public static MembersInjector<BookmarksFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MbAnalytics> analyticsUtilProvider, Provider<FileManager> fileManagerProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider,
      Provider<BookmarksPresenter> presenterProvider) {
    return new BookmarksFragment_MembersInjector(androidInjectorProvider, analyticsUtilProvider, fileManagerProvider, mozaBookLoggerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BookmarksFragment instance) {
    // Sets the dispatching injector on the dagger-android fragment base first. The analytics, file
    // manager and logger fields declared by BaseFragment follow.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(instance, analyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectFileManager(instance, fileManagerProvider.get());
    BaseFragment_MembersInjector.injectMozaBookLogger(instance, mozaBookLoggerProvider.get());
    // The presenter comes last. onCreate calls attachView on this field, so injection must finish
    // before the fragment's onCreate runs.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the package-visible field directly, which is possible because this class is in the
   * fragment's package.
   */
  public static void injectPresenter(BookmarksFragment instance, BookmarksPresenter presenter) {
    instance.presenter = presenter;
  }
}
