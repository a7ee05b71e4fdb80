package eu.weldador.mozabook.ui.fragments;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import eu.weldador.mozabook.utils.MozaBookLogger;

import javax.inject.Provider;

/**
 * Fills the injected fields of a BookDownloadDialogFragment. One injector can serve any number of
 * fragments, because it only holds providers.
 */
public final class BookDownloadDialogFragment_MembersInjector implements MembersInjector<BookDownloadDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MozaBookLogger> mozaBookLoggerProvider;

  public BookDownloadDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mozaBookLoggerProvider = mozaBookLoggerProvider;
  }

  /**
   * Does the same as the constructor, but the result is typed as the interface.
   */
  public static MembersInjector<BookDownloadDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider) {
    return new BookDownloadDialogFragment_MembersInjector(androidInjectorProvider, mozaBookLoggerProvider);
  }

  @Override
  public void injectMembers(BookDownloadDialogFragment instance) {
    // The base dialog's injector is set before the logger field shared by the download dialogs. Each
    // get() runs once per injectMembers call, so an unscoped binding gives every fragment its own
    // object.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    DownloadDialogFragment_MembersInjector.injectMozaBookLogger(instance, mozaBookLoggerProvider.get());
  }
}
