/*
 * Builds the MbAnalytics instance by resolving four dependencies from their providers and passing
 * them, with the held AppModule, to the module's provideAnalytics method. The constructor and
 * create only store the providers, so nothing is resolved until get runs. Each get call then
 * resolves all four again and calls the module anew. The static provideAnalytics can be called
 * with ready instances to skip the providers entirely.
 */
package eu.weldador.mozabook.di.modules;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.VersionInfo;
import eu.weldador.mozabook.utils.DeviceHelper;
import eu.weldador.mozabook.utils.analytics.MbAnalytics;

import javax.inject.Provider;

public final class AppModule_ProvideAnalyticsFactory implements Factory<MbAnalytics> {
  private final AppModule module;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  private final Provider<VersionInfo> versionInfoProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  public AppModule_ProvideAnalyticsFactory(AppModule module,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<VersionInfo> versionInfoProvider, Provider<DeviceHelper> deviceHelperProvider) {
    this.module = module;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.versionInfoProvider = versionInfoProvider;
    this.deviceHelperProvider = deviceHelperProvider;
  }

  @Override
  public MbAnalytics get() {
    // Java evaluates arguments left to right, so the providers are resolved in the order
    // analytics, crashlytics, version info, device helper; if one throws, the later ones are never
    // asked.
    return provideAnalytics(module, firebaseAnalyticsProvider.get(), crashlyticsProvider.get(), versionInfoProvider.get(), deviceHelperProvider.get());
  }

  public static AppModule_ProvideAnalyticsFactory create(AppModule module,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<VersionInfo> versionInfoProvider, Provider<DeviceHelper> deviceHelperProvider) {
    return new AppModule_ProvideAnalyticsFactory(module, firebaseAnalyticsProvider, crashlyticsProvider, versionInfoProvider, deviceHelperProvider);
  }

  public static MbAnalytics provideAnalytics(AppModule instance,
      FirebaseAnalytics firebaseAnalytics, FirebaseCrashlytics crashlytics, VersionInfo versionInfo,
      DeviceHelper deviceHelper) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers never receive a null MbAnalytics.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalytics(firebaseAnalytics, crashlytics, versionInfo, deviceHelper));
  }
}
