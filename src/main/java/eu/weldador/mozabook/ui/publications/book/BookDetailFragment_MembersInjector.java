/*
 * Fills the dependency fields of a BookDetailFragment from five Dagger providers passed in at
 * construction. injectMembers asks each provider for a value in turn. It hands the first four to
 * the inherited injectors for the Android injector, analytics, file manager and logger, and then
 * sets the presenter itself. Nothing is resolved until injectMembers runs.
 */
package eu.weldador.mozabook.ui.publications.book;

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
public final class BookDetailFragment_MembersInjector implements MembersInjector<BookDetailFragment> {
  // Providers are kept unresolved, so each injectMembers call gets its values at that moment
  // rather than when this injector is built; the same holds for the four fields below.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MbAnalytics> analyticsUtilProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<MozaBookLogger> mozaBookLoggerProvider;

  private final Provider<BookDetailPresenter> presenterProvider;

  public BookDetailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MbAnalytics> analyticsUtilProvider, Provider<FileManager> fileManagerProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider,
      Provider<BookDetailPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.mozaBookLoggerProvider = mozaBookLoggerProvider;
    this.presenterProvider = presenterProvider;
  }

  // Same as calling the constructor. Each provider type appears once, so passing arguments in the
  // wrong order fails to compile instead of crossing bindings.
  public static MembersInjector<BookDetailFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MbAnalytics> analyticsUtilProvider, Provider<FileManager> fileManagerProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider,
      Provider<BookDetailPresenter> presenterProvider) {
    return new BookDetailFragment_MembersInjector(androidInjectorProvider, analyticsUtilProvider, fileManagerProvider, mozaBookLoggerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BookDetailFragment instance) {
    // Base-class members are set first and the presenter last. If any get() throws, the fields
    // assigned before it stay set and the later ones are left unassigned.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(instance, analyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectFileManager(instance, fileManagerProvider.get());
    BaseFragment_MembersInjector.injectMozaBookLogger(instance, mozaBookLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  // Assigns the field directly, so presenter in BookDetailFragment must be visible within this
  // package and not private. Callers that already hold a presenter can use it without any
  // providers.
  public static void injectPresenter(BookDetailFragment instance, BookDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
