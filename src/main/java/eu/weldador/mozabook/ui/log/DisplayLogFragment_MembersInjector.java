/*
 * Fills the injectable fields of a DisplayLogFragment, starting with the base classes. The
 * constructor and create only store five providers, and nothing is fetched until injectMembers
 * runs. injectMembers reads one value from each provider. It writes them through the
 * DaggerFragment and BaseFragment injectors, then sets the fragment's own presenter, so inherited
 * fields are in place before the subclass field.
 */
package eu.weldador.mozabook.ui.log;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import eu.weldador.mozabook.managers.FileManager;
import eu.weldador.mozabook.ui.BaseFragment_MembersInjector;
import eu.weldador.mozabook.utils.MozaBookLogger;
import eu.weldador.mozabook.utils.analytics.MbAnalytics;

import javax.inject.Provider;

public final class DisplayLogFragment_MembersInjector implements MembersInjector<DisplayLogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MbAnalytics> analyticsUtilProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<MozaBookLogger> mozaBookLoggerProvider;

  private final Provider<DisplayLogPresenter> presenterProvider;

  public DisplayLogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MbAnalytics> analyticsUtilProvider, Provider<FileManager> fileManagerProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider,
      Provider<DisplayLogPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.mozaBookLoggerProvider = mozaBookLoggerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DisplayLogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MbAnalytics> analyticsUtilProvider, Provider<FileManager> fileManagerProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider,
      Provider<DisplayLogPresenter> presenterProvider) {
    return new DisplayLogFragment_MembersInjector(androidInjectorProvider, analyticsUtilProvider, fileManagerProvider, mozaBookLoggerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DisplayLogFragment instance) {
    // Sets the dispatching injector first because that field belongs to the topmost class in the
    // chain.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUtil(instance, analyticsUtilProvider.get());
    BaseFragment_MembersInjector.injectFileManager(instance, fileManagerProvider.get());
    BaseFragment_MembersInjector.injectMozaBookLogger(instance, mozaBookLoggerProvider.get());
    // The presenter is taken from its provider on every injection. A fragment injected twice can
    // therefore get a different presenter unless the binding is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so DisplayLogFragment's presenter field must stay visible to this
   * package. The method can also be called on its own to set only the presenter.
   */
  public static void injectPresenter(DisplayLogFragment instance, DisplayLogPresenter presenter) {
    instance.presenter = presenter;
  }
}
