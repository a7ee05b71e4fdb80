/*
 * Fills the two injectable fields of a DownloadDialogFragment: the Android injector, set through
 * DaggerAppCompatDialogFragment_MembersInjector, and the fragment's own logger. Both providers are
 * read eagerly on each injection, and the injector keeps no other state.
 */
package eu.weldador.mozabook.ui.fragments;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import eu.weldador.mozabook.utils.MozaBookLogger;

import javax.inject.Provider;

public final class DownloadDialogFragment_MembersInjector implements MembersInjector<DownloadDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MozaBookLogger> mozaBookLoggerProvider;

  public DownloadDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mozaBookLoggerProvider = mozaBookLoggerProvider;
  }

  public static MembersInjector<DownloadDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider) {
    return new DownloadDialogFragment_MembersInjector(androidInjectorProvider, mozaBookLoggerProvider);
  }

  @Override
  public void injectMembers(DownloadDialogFragment instance) {
    // The Android injector is set first and the logger after it. If the first provider throws, the
    // logger stays unset.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMozaBookLogger(instance, mozaBookLoggerProvider.get());
  }

  /**
   * The field is written directly, so DownloadDialogFragment must declare mozaBookLogger with at
   * least package visibility. Injecting a fragment again replaces the earlier logger.
   */
  public static void injectMozaBookLogger(DownloadDialogFragment instance,
      MozaBookLogger mozaBookLogger) {
    instance.mozaBookLogger = mozaBookLogger;
  }
}
