/*
 * Builds MozaBookRequestBuilder objects from five providers: get() reads the device id, session
 * id, app UUID preference and version name immediately, puts the login repository behind a Lazy,
 * and hands all five to newInstance, which runs the constructor. create is a static shortcut for
 * the constructor.
 */
package eu.weldador.mozabook.utils;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.data.preferences.StringPreferenceType;

import javax.inject.Provider;

public final class MozaBookRequestBuilder_Factory implements Factory<MozaBookRequestBuilder> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  /**
   * The device id, session id and version name providers all have type Provider<String>, so the
   * parameter order in the constructor, create and newInstance is the only thing that keeps them
   * apart.
   */
  private final Provider<String> deviceIdProvider;

  private final Provider<String> mbSessionIdProvider;

  private final Provider<StringPreferenceType> appUuidPreferenceProvider;

  private final Provider<String> versionNameProvider;

  public MozaBookRequestBuilder_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<String> deviceIdProvider, Provider<String> mbSessionIdProvider,
      Provider<StringPreferenceType> appUuidPreferenceProvider,
      Provider<String> versionNameProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.mbSessionIdProvider = mbSessionIdProvider;
    this.appUuidPreferenceProvider = appUuidPreferenceProvider;
    this.versionNameProvider = versionNameProvider;
  }

  @Override
  public MozaBookRequestBuilder get() {
    // DoubleCheck.lazy does not call loginRepositoryProvider here; the first Lazy.get() does, and
    // later calls return the same repository.
    return newInstance(DoubleCheck.lazy(loginRepositoryProvider), deviceIdProvider.get(), mbSessionIdProvider.get(), appUuidPreferenceProvider.get(), versionNameProvider.get());
  }

  public static MozaBookRequestBuilder_Factory create(
      Provider<LoginRepository> loginRepositoryProvider, Provider<String> deviceIdProvider,
      Provider<String> mbSessionIdProvider,
      Provider<StringPreferenceType> appUuidPreferenceProvider,
      Provider<String> versionNameProvider) {
    return new MozaBookRequestBuilder_Factory(loginRepositoryProvider, deviceIdProvider, mbSessionIdProvider, appUuidPreferenceProvider, versionNameProvider);
  }

  public static MozaBookRequestBuilder newInstance(
      Lazy<LoginRepository> loginRepositoryLazy, String deviceId, String mbSessionId,
      StringPreferenceType appUuidPreference, String versionName) {
    return new MozaBookRequestBuilder(loginRepositoryLazy, deviceId, mbSessionId, appUuidPreference, versionName);
  }
}
