/*
 * Fills the eight injected fields of a LoginActivity from Dagger providers. The injector is built
 * once through create, which keeps one Provider per dependency. Each injectMembers call then pulls
 * a value from every provider with get() and hands it to a static setter that writes the matching
 * field directly. The static setters can also be called on their own, one field at a time. Whether
 * get() returns a shared or a new object depends on how each binding is scoped, not on this class.
 */
package eu.weldador.mozabook.ui.login;

import dagger.MembersInjector;

import eu.weldador.mozabook.data.VersionInfo;
import eu.weldador.mozabook.data.preferences.IntPreferenceType;
import eu.weldador.mozabook.database.MozaBookDao;
import eu.weldador.mozabook.net.ApiHelper;
import eu.weldador.mozabook.net.MozaWebApi;
import eu.weldador.mozabook.utils.MozaBookLogger;
import eu.weldador.mozabook.utils.analytics.MbAnalytics;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Holds providers rather than values, so one injector can fill any number of LoginActivity
 * instances, each with values drawn at its own injection time.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<MozaBookDao> mozaBookDaoProvider;

  private final Provider<MozaWebApi> mozaWebApiProvider;

  private final Provider<ProductionLoginPresenter> presenterProvider;

  private final Provider<MozaBookLogger> mozaBookLoggerProvider;

  private final Provider<MbAnalytics> analyticsUtilProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  /**
   * Set through a setter marked with the latest_app_version_code qualifier, so this provider is
   * bound to that named IntPreferenceType and not to any other binding of the same type.
   */
  private final Provider<IntPreferenceType> latestAppVersionCodePreferenceProvider;

  private final Provider<VersionInfo> versionInfoProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is built until
   * injectMembers runs; a null provider is not caught here and fails only when injection reaches
   * it.
   */
  public LoginActivity_MembersInjector(Provider<MozaBookDao> mozaBookDaoProvider,
      Provider<MozaWebApi> mozaWebApiProvider, Provider<ProductionLoginPresenter> presenterProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider,
      Provider<MbAnalytics> analyticsUtilProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<IntPreferenceType> latestAppVersionCodePreferenceProvider,
      Provider<VersionInfo> versionInfoProvider) {
    this.mozaBookDaoProvider = mozaBookDaoProvider;
    this.mozaWebApiProvider = mozaWebApiProvider;
    this.presenterProvider = presenterProvider;
    this.mozaBookLoggerProvider = mozaBookLoggerProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.latestAppVersionCodePreferenceProvider = latestAppVersionCodePreferenceProvider;
    this.versionInfoProvider = versionInfoProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers and not on
   * this concrete class.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<MozaBookDao> mozaBookDaoProvider, Provider<MozaWebApi> mozaWebApiProvider,
      Provider<ProductionLoginPresenter> presenterProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider,
      Provider<MbAnalytics> analyticsUtilProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<IntPreferenceType> latestAppVersionCodePreferenceProvider,
      Provider<VersionInfo> versionInfoProvider) {
    return new LoginActivity_MembersInjector(mozaBookDaoProvider, mozaWebApiProvider, presenterProvider, mozaBookLoggerProvider, analyticsUtilProvider, apiHelperProvider, latestAppVersionCodePreferenceProvider, versionInfoProvider);
  }

  /**
   * Fields are written in a fixed order with one get() per provider per call; if a provider
   * throws, the fields before it stay written and the ones after it stay unset.
   */
  @Override
  public void injectMembers(LoginActivity instance) {
    injectMozaBookDao(instance, mozaBookDaoProvider.get());
    injectMozaWebApi(instance, mozaWebApiProvider.get());
    // The field takes the concrete ProductionLoginPresenter type, so the binding behind this
    // provider must yield that class.
    injectPresenter(instance, presenterProvider.get());
    injectMozaBookLogger(instance, mozaBookLoggerProvider.get());
    injectAnalyticsUtil(instance, analyticsUtilProvider.get());
    injectApiHelper(instance, apiHelperProvider.get());
    injectLatestAppVersionCodePreference(instance, latestAppVersionCodePreferenceProvider.get());
    injectVersionInfo(instance, versionInfoProvider.get());
  }

  /**
   * Each static setter assigns the field directly with no null check, which requires the field to
   * be non-private and reachable from this package.
   */
  public static void injectMozaBookDao(LoginActivity instance, MozaBookDao mozaBookDao) {
    instance.mozaBookDao = mozaBookDao;
  }

  public static void injectMozaWebApi(LoginActivity instance, MozaWebApi mozaWebApi) {
    instance.mozaWebApi = mozaWebApi;
  }

  public static void injectPresenter(LoginActivity instance,
      ProductionLoginPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMozaBookLogger(LoginActivity instance,
      MozaBookLogger mozaBookLogger) {
    instance.mozaBookLogger = mozaBookLogger;
  }

  public static void injectAnalyticsUtil(LoginActivity instance, MbAnalytics analyticsUtil) {
    instance.analyticsUtil = analyticsUtil;
  }

  public static void injectApiHelper(LoginActivity instance, ApiHelper apiHelper) {
    instance.apiHelper = apiHelper;
  }

  /**
   * The qualifier only records which named binding fills this field; the assignment itself is the
   * same as in the unqualified setters.
   */
  @Named("latest_app_version_code")
  public static void injectLatestAppVersionCodePreference(LoginActivity instance,
      IntPreferenceType latestAppVersionCodePreference) {
    instance.latestAppVersionCodePreference = latestAppVersionCodePreference;
  }

  public static void injectVersionInfo(LoginActivity instance, VersionInfo versionInfo) {
    instance.versionInfo = versionInfo;
  }
}
