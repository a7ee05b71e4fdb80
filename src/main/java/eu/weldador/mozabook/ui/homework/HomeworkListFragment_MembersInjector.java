/*
 * Fills the injectable fields of a HomeworkListFragment from five providers. A caller builds the
 * injector once with create or the constructor and then calls injectMembers on each fragment. Each
 * call asks every provider for one value and writes it in, in a fixed order: the android injector,
 * then the analytics, file manager and logger fields of the base fragment, and the presenter last.
 * Apart from the providers the injector holds no state, so one instance can serve any number of
 * fragments.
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

public final class HomeworkListFragment_MembersInjector implements MembersInjector<HomeworkListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MbAnalytics> analyticsUtilProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<MozaBookLogger> mozaBookLoggerProvider;

  private final Provider<HomeworkListPresenter> presenterProvider;

  public HomeworkListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MbAnalytics> analyticsUtilProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider,
      Provider<HomeworkListPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.mozaBookLoggerProvider = mozaBookLoggerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Only wraps its arguments in a new injector and checks nothing, so a null provider fails later,
   * when injectMembers calls get on it.
   */
  public static MembersInjector<HomeworkListFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<MbAnalytics> analyticsUtilProvider, Provider<FileManager> fileManagerProvider, Provider<MozaBookLogger> mozaBookLoggerProvider, Provider<HomeworkListPresenter> presenterProvider) {
    return new HomeworkListFragment_MembersInjector(androidInjectorProvider, analyticsUtilProvider, fileManagerProvider, mozaBookLoggerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(HomeworkListFragment instance) {
    // Base-class fields are filled before the presenter, so they already hold values when the
    // presenter field is set. If a provider throws, injection stops there and the fields after it
    // stay unset.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(instance, analyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectFileManager(instance, fileManagerProvider.get());
    BaseFragment_MembersInjector.injectMozaBookLogger(instance, mozaBookLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly instead of through a setter, so presenter on HomeworkListFragment
   * must stay visible from this package. Making it private breaks this line.
   */
  public static void injectPresenter(HomeworkListFragment instance,
      HomeworkListPresenter presenter) {
    instance.presenter = presenter;
  }
}
