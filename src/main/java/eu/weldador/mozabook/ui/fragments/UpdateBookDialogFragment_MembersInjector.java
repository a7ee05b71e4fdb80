/*
 * Injects an UpdateBookDialogFragment with its dagger-android injector and with the logger
 * declared on DownloadDialogFragment. Two providers handed in at construction are stored and
 * queried on each injectMembers call. The injector holds nothing else, so one instance can be
 * reused across fragment instances.
 */
package eu.weldador.mozabook.ui.fragments;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import eu.weldador.mozabook.utils.MozaBookLogger;

import javax.inject.Provider;

public final class UpdateBookDialogFragment_MembersInjector implements MembersInjector<UpdateBookDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MozaBookLogger> mozaBookLoggerProvider;

  public UpdateBookDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mozaBookLoggerProvider = mozaBookLoggerProvider;
  }

  /**
   * Static factory that only wraps the constructor. It accepts the providers unchecked, so a null
   * one throws a NullPointerException only once injectMembers calls get() on it.
   */
  public static MembersInjector<UpdateBookDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider) {
    return new UpdateBookDialogFragment_MembersInjector(androidInjectorProvider, mozaBookLoggerProvider);
  }

  @Override
  public void injectMembers(UpdateBookDialogFragment instance) {
    // The base dialog's injector is set first, then the logger field, through the same helper
    // the other download dialogs use. Each get() runs once per injectMembers call.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    DownloadDialogFragment_MembersInjector.injectMozaBookLogger(instance, mozaBookLoggerProvider.get());
  }
}
