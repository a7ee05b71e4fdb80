/*
 * Injects HomeworkNotificationsActivity.SettingsFragment with an android injector and a
 * HomeworkNotificationsPresenter. It writes both fields through its own static helpers. Unlike the
 * homework fragment injectors, it does not use DaggerFragment_MembersInjector or the base fragment
 * injector.
 */
package eu.weldador.mozabook.ui.homeworknotifications;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HomeworkNotificationsActivity_SettingsFragment_MembersInjector implements MembersInjector<HomeworkNotificationsActivity.SettingsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<HomeworkNotificationsPresenter> presenterProvider;

  public HomeworkNotificationsActivity_SettingsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HomeworkNotificationsPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeworkNotificationsActivity.SettingsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HomeworkNotificationsPresenter> presenterProvider) {
    return new HomeworkNotificationsActivity_SettingsFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(
      HomeworkNotificationsActivity.SettingsFragment instance) {
    // The android injector is set before the presenter. Each injection calls get on both providers
    // once.
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes androidInjector declared on the nested fragment itself, so that field must be visible
   * from this package.
   */
  public static void injectAndroidInjector(HomeworkNotificationsActivity.SettingsFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  /**
   * Direct field write, so presenter on SettingsFragment must not be private.
   */
  public static void injectPresenter(HomeworkNotificationsActivity.SettingsFragment instance,
      HomeworkNotificationsPresenter presenter) {
    instance.presenter = presenter;
  }
}
