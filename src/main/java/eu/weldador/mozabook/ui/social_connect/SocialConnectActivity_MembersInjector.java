/*
 * Fills the injectable fields of a SocialConnectActivity from six Providers that are held from
 * construction onward. On each injectMembers call, every Provider is asked for one value, and that
 * value is written straight into the activity's matching field. The Android injector goes through
 * the DaggerAppCompatActivity helper. The other five fields go through the static inject methods
 * here, which can also set a single field without a full injection. These are direct field
 * assignments, so the activity's fields must be visible to this package.
 */
package eu.weldador.mozabook.ui.social_connect;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import eu.weldador.mozabook.data.preferences.StringPreferenceType;
import eu.weldador.mozabook.net.ApiConfig;
import eu.weldador.mozabook.observables.NetworkConnectivity;
import eu.weldador.mozabook.utils.analytics.MbAnalytics;

import javax.inject.Provider;

public final class SocialConnectActivity_MembersInjector implements MembersInjector<SocialConnectActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<NetworkConnectivity> networkConnectivityProvider;

  private final Provider<SocialConnectPresenter> presenterProvider;

  private final Provider<StringPreferenceType> appUuidPreferenceProvider;

  private final Provider<ApiConfig> apiConfigProvider;

  private final Provider<MbAnalytics> analyticsUtilProvider;

  public SocialConnectActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NetworkConnectivity> networkConnectivityProvider,
      Provider<SocialConnectPresenter> presenterProvider,
      Provider<StringPreferenceType> appUuidPreferenceProvider,
      Provider<ApiConfig> apiConfigProvider,
      Provider<MbAnalytics> analyticsUtilProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.networkConnectivityProvider = networkConnectivityProvider;
    this.presenterProvider = presenterProvider;
    this.appUuidPreferenceProvider = appUuidPreferenceProvider;
    this.apiConfigProvider = apiConfigProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
  }

  /**
   * Static factory that does the same as the constructor. It keeps no cache, so every call builds
   * a new injector around the given Providers.
   */
  public static MembersInjector<SocialConnectActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NetworkConnectivity> networkConnectivityProvider,
      Provider<SocialConnectPresenter> presenterProvider,
      Provider<StringPreferenceType> appUuidPreferenceProvider,
      Provider<ApiConfig> apiConfigProvider,
      Provider<MbAnalytics> analyticsUtilProvider) {
    return new SocialConnectActivity_MembersInjector(androidInjectorProvider, networkConnectivityProvider, presenterProvider, appUuidPreferenceProvider, apiConfigProvider, analyticsUtilProvider);
  }

  @Override
  public void injectMembers(SocialConnectActivity instance) {
    // The superclass's androidInjector is set first, then the activity's own fields in a fixed
    // order. Every injection calls get() on each Provider again, so whether the activity receives
    // a shared or a fresh instance depends on how that Provider is bound.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectNetworkConnectivity(instance, networkConnectivityProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAppUuidPreference(instance, appUuidPreferenceProvider.get());
    injectApiConfig(instance, apiConfigProvider.get());
    injectAnalyticsUtil(instance, analyticsUtilProvider.get());
  }

  public static void injectNetworkConnectivity(SocialConnectActivity instance,
      NetworkConnectivity networkConnectivity) {
    instance.networkConnectivity = networkConnectivity;
  }

  /**
   * The parameter is typed Object and cast here, so passing anything other than a
   * SocialConnectPresenter fails with ClassCastException on this line.
   */
  public static void injectPresenter(SocialConnectActivity instance, Object presenter) {
    instance.presenter = (SocialConnectPresenter) presenter;
  }

  public static void injectAppUuidPreference(SocialConnectActivity instance,
      StringPreferenceType appUuidPreference) {
    instance.appUuidPreference = appUuidPreference;
  }

  public static void injectApiConfig(SocialConnectActivity instance, ApiConfig apiConfig) {
    instance.apiConfig = apiConfig;
  }

  public static void injectAnalyticsUtil(SocialConnectActivity instance,
      MbAnalytics analyticsUtil) {
    instance.analyticsUtil = analyticsUtil;
  }
}
