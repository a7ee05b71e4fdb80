/*
 * Supplies MozaBookLogger instances to Dagger: the constructor or create stores eight providers,
 * and each get() reads seven of them and passes those values, plus a lazily resolved login
 * repository, to newInstance, which calls the logger constructor. newInstance can also be called
 * directly with ready values, without going through the providers. The providers are kept for the
 * factory's whole life and read again on every get(), so whether loggers share dependency
 * instances with other consumers depends on how those providers are bound.
 */
package eu.weldador.mozabook.utils;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.data.preferences.StringPreferenceType;
import eu.weldador.mozabook.managers.FileManager;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;

import javax.inject.Provider;

public final class MozaBookLogger_Factory implements Factory<MozaBookLogger> {
  private final Provider<FileManager> fileManagerProvider;

  private final Provider<StringPreferenceType> appUuidPreferenceProvider;

  /**
   * deviceIdProvider, mbSessionIdProvider and versionNameProvider all have type Provider<String>,
   * so only their position tells them apart; swapping two of them in the constructor or create
   * still compiles but feeds the wrong value to the logger.
   */
  private final Provider<String> deviceIdProvider;

  private final Provider<String> mbSessionIdProvider;

  private final Provider<String> versionNameProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public MozaBookLogger_Factory(Provider<FileManager> fileManagerProvider,
      Provider<StringPreferenceType> appUuidPreferenceProvider,
      Provider<String> deviceIdProvider, Provider<String> mbSessionIdProvider,
      Provider<String> versionNameProvider, Provider<DeviceHelper> deviceHelperProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.fileManagerProvider = fileManagerProvider;
    this.appUuidPreferenceProvider = appUuidPreferenceProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.mbSessionIdProvider = mbSessionIdProvider;
    this.versionNameProvider = versionNameProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public MozaBookLogger get() {
    // Each call constructs a new logger. DoubleCheck.lazy wraps the login repository provider so
    // the repository is fetched only on the first Lazy.get() and then reused; the other seven
    // providers are queried right here, in argument order.
    return newInstance(fileManagerProvider.get(), appUuidPreferenceProvider.get(), deviceIdProvider.get(), mbSessionIdProvider.get(), versionNameProvider.get(), deviceHelperProvider.get(), DoubleCheck.lazy(loginRepositoryProvider), schedulersProvider.get());
  }

  public static MozaBookLogger_Factory create(Provider<FileManager> fileManagerProvider,
      Provider<StringPreferenceType> appUuidPreferenceProvider,
      Provider<String> deviceIdProvider, Provider<String> mbSessionIdProvider,
      Provider<String> versionNameProvider, Provider<DeviceHelper> deviceHelperProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new MozaBookLogger_Factory(fileManagerProvider, appUuidPreferenceProvider, deviceIdProvider, mbSessionIdProvider, versionNameProvider, deviceHelperProvider, loginRepositoryProvider, schedulersProvider);
  }

  public static MozaBookLogger newInstance(FileManager fileManager,
      StringPreferenceType appUuidPreference, String deviceId, String mbSessionId,
      String versionName, DeviceHelper deviceHelper, Lazy<LoginRepository> loginRepositoryLazy,
      BaseSchedulerProvider schedulers) {
    return new MozaBookLogger(fileManager, appUuidPreference, deviceId, mbSessionId, versionName, deviceHelper, loginRepositoryLazy, schedulers);
  }
}
