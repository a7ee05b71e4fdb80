/*
 * Fills a LayerDownloadDialogFragment's injectable fields from two providers: the Android injector
 * that its dagger-android dialog base needs, and the logger declared on DownloadDialogFragment.
 * The providers are stored at construction and queried again on every injectMembers call. The
 * injector keeps no other state, so one instance can serve any number of fragments.
 */
package eu.weldador.mozabook.ui.fragments;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import eu.weldador.mozabook.utils.MozaBookLogger;

import javax.inject.Provider;

public final class LayerDownloadDialogFragment_MembersInjector implements MembersInjector<LayerDownloadDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MozaBookLogger> mozaBookLoggerProvider;

  public LayerDownloadDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mozaBookLoggerProvider = mozaBookLoggerProvider;
  }

  /**
   * Static factory with the same two providers as the constructor. It only wraps them without
   * checking, so a null provider fails with a NullPointerException only when injectMembers calls
   * get() on it.
   */
  public static MembersInjector<LayerDownloadDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider) {
    return new LayerDownloadDialogFragment_MembersInjector(androidInjectorProvider, mozaBookLoggerProvider);
  }

  @Override
  public void injectMembers(LayerDownloadDialogFragment instance) {
    // The dialog base's injector comes first, then the logger field, which is set through
    // DownloadDialogFragment's helper. Each provider is asked once per injectMembers
    // call.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    DownloadDialogFragment_MembersInjector.injectMozaBookLogger(instance, mozaBookLoggerProvider.get());
  }
}
