/*
 * Sets the dependencies of an InactiveExercisesFragment: the android injector, the three
 * base-fragment services and its own presenter. The flow matches the homework list injector.
 * create or the constructor stores the five providers, and each injectMembers call resolves each
 * provider once and writes the result into the fragment. The base-class fields go first and the
 * presenter last. Only the presenter type differs from the homework list injector.
 */
package eu.weldador.mozabook.ui.homework;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import eu.weldador.mozabook.managers.FileManager;
import eu.weldador.mozabook.ui.BaseFragment_MembersInjector;
import eu.weldador.mozabook.utils.MozaBookLogger;
import eu.weldador.mozabook.utils.analytics.MbAnalytics;

import javax.inject.Provider;

public final class InactiveExercisesFragment_MembersInjector implements MembersInjector<InactiveExercisesFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MbAnalytics> analyticsUtilProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<MozaBookLogger> mozaBookLoggerProvider;

  private final Provider<InactiveExercisesPresenter> presenterProvider;

  public InactiveExercisesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MbAnalytics> analyticsUtilProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider,
      Provider<InactiveExercisesPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.mozaBookLoggerProvider = mozaBookLoggerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Equivalent to the constructor. A null provider is accepted here and only fails when
   * injectMembers reaches it.
   */
  public static MembersInjector<InactiveExercisesFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<MbAnalytics> analyticsUtilProvider, Provider<FileManager> fileManagerProvider, Provider<MozaBookLogger> mozaBookLoggerProvider, Provider<InactiveExercisesPresenter> presenterProvider) {
    return new InactiveExercisesFragment_MembersInjector(androidInjectorProvider, analyticsUtilProvider, fileManagerProvider, mozaBookLoggerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(InactiveExercisesFragment instance) {
    // A fresh get happens on every injection. Whether two fragments end up with the same object
    // depends on how each provider is bound, not on this class.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(instance, analyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectFileManager(instance, fileManagerProvider.get());
    BaseFragment_MembersInjector.injectMozaBookLogger(instance, mozaBookLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The write goes straight to the field, so presenter in InactiveExercisesFragment must not be
   * private. Any value passed, including null, is stored as is.
   */
  public static void injectPresenter(InactiveExercisesFragment instance,
      InactiveExercisesPresenter presenter) {
    instance.presenter = presenter;
  }
}
