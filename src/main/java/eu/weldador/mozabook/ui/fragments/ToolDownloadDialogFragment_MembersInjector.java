/*
 * Populates a ToolDownloadDialogFragment with the dagger-android injector for its dialog base and
 * the logger held on DownloadDialogFragment. Each value is drawn from a provider fixed at
 * construction.
 */
package eu.weldador.mozabook.ui.fragments;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import eu.weldador.mozabook.utils.MozaBookLogger;

import javax.inject.Provider;

public final class ToolDownloadDialogFragment_MembersInjector implements MembersInjector<ToolDownloadDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MozaBookLogger> mozaBookLoggerProvider;

  public ToolDownloadDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mozaBookLoggerProvider = mozaBookLoggerProvider;
  }

  /**
   * Static factory equivalent to calling the constructor with the same two providers.
   */
  public static MembersInjector<ToolDownloadDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider) {
    return new ToolDownloadDialogFragment_MembersInjector(androidInjectorProvider, mozaBookLoggerProvider);
  }

  @Override
  public void injectMembers(ToolDownloadDialogFragment instance) {
    // The order follows the class hierarchy: the dialog base's field is set first, then
    // DownloadDialogFragment's. Both values are fetched anew on each call, so whether fragments
    // share a logger depends on how that binding is scoped.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    DownloadDialogFragment_MembersInjector.injectMozaBookLogger(instance, mozaBookLoggerProvider.get());
  }
}
