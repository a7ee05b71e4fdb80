/*
 * Supplies DefaultInitAppUseCase instances through Dagger's Factory interface. create wraps eight
 * providers in a factory. get then pulls one value from each provider in a fixed order and passes
 * them to newInstance, which calls the use case constructor. The factory holds only providers, so
 * no dependency is resolved until get runs. Two parameters share the StringPreferenceType type, so
 * the compiler cannot catch them being swapped; only argument position separates the check-time
 * preference from qrLinkListMd5.
 */
package eu.weldador.mozabook.domain;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.VersionInfo;
import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.data.preferences.IntPreferenceType;
import eu.weldador.mozabook.data.preferences.ServerPreferences;
import eu.weldador.mozabook.data.preferences.StringPreferenceType;
import eu.weldador.mozabook.net.MozaWebApi;
import eu.weldador.mozabook.net.downloader.QrCodeLinkListDownloader;

import javax.inject.Provider;

/**
 * Builds DefaultInitAppUseCase from eight providers. Nothing is cached here, so each get() returns a
 * new use case.
 */
public final class DefaultInitAppUseCase_Factory implements Factory<DefaultInitAppUseCase> {
  /**
   * Each provider field is set once in the constructor and read only in get; none of them is
   * called at construction time.
   */
  private final Provider<MozaWebApi> mozaWebApiProvider;

  private final Provider<ServerPreferences> serverPreferencesProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<IntPreferenceType> latestAppVersionCodeProvider;

  /**
   * Has the same type as qrLinkListMd5Provider, so keeping the constructor and create parameter
   * order aligned is the only thing keeping the two preferences apart.
   */
  private final Provider<StringPreferenceType> appVersionCheckTimePreferenceProvider;

  private final Provider<VersionInfo> versionInfoProvider;

  private final Provider<QrCodeLinkListDownloader> qrCodeLinkListDownloaderProvider;

  private final Provider<StringPreferenceType> qrLinkListMd5Provider;

  public DefaultInitAppUseCase_Factory(Provider<MozaWebApi> mozaWebApiProvider,
      Provider<ServerPreferences> serverPreferencesProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<IntPreferenceType> latestAppVersionCodeProvider,
      Provider<StringPreferenceType> appVersionCheckTimePreferenceProvider,
      Provider<VersionInfo> versionInfoProvider,
      Provider<QrCodeLinkListDownloader> qrCodeLinkListDownloaderProvider,
      Provider<StringPreferenceType> qrLinkListMd5Provider) {
    this.mozaWebApiProvider = mozaWebApiProvider;
    this.serverPreferencesProvider = serverPreferencesProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.latestAppVersionCodeProvider = latestAppVersionCodeProvider;
    this.appVersionCheckTimePreferenceProvider = appVersionCheckTimePreferenceProvider;
    this.versionInfoProvider = versionInfoProvider;
    this.qrCodeLinkListDownloaderProvider = qrCodeLinkListDownloaderProvider;
    this.qrLinkListMd5Provider = qrLinkListMd5Provider;
  }

  @Override
  public DefaultInitAppUseCase get() {
    // The providers are called left to right here, on every get call. Any provider that throws
    // stops construction before the use case exists.
    return newInstance(mozaWebApiProvider.get(), serverPreferencesProvider.get(), loginRepositoryProvider.get(), latestAppVersionCodeProvider.get(), appVersionCheckTimePreferenceProvider.get(), versionInfoProvider.get(), qrCodeLinkListDownloaderProvider.get(), qrLinkListMd5Provider.get());
  }

  /**
   * Equivalent to calling the constructor; it exists as a static entry point that takes the same
   * eight providers in the same order.
   */
  public static DefaultInitAppUseCase_Factory create(Provider<MozaWebApi> mozaWebApiProvider,
      Provider<ServerPreferences> serverPreferencesProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<IntPreferenceType> latestAppVersionCodeProvider,
      Provider<StringPreferenceType> appVersionCheckTimePreferenceProvider,
      Provider<VersionInfo> versionInfoProvider,
      Provider<QrCodeLinkListDownloader> qrCodeLinkListDownloaderProvider,
      Provider<StringPreferenceType> qrLinkListMd5Provider) {
    return new DefaultInitAppUseCase_Factory(mozaWebApiProvider, serverPreferencesProvider, loginRepositoryProvider, latestAppVersionCodeProvider, appVersionCheckTimePreferenceProvider, versionInfoProvider, qrCodeLinkListDownloaderProvider, qrLinkListMd5Provider);
  }

  /**
   * Constructs directly, for callers that already hold all eight dependencies; values pass through
   * unchecked.
   */
  public static DefaultInitAppUseCase newInstance(MozaWebApi mozaWebApi,
      ServerPreferences serverPreferences, LoginRepository loginRepository,
      IntPreferenceType latestAppVersionCode,
      StringPreferenceType appVersionCheckTimePreference, VersionInfo versionInfo,
      QrCodeLinkListDownloader qrCodeLinkListDownloader, StringPreferenceType qrLinkListMd5) {
    // The argument order must match the DefaultInitAppUseCase constructor, because the two
    // StringPreferenceType values would still compile if they were swapped.
    return new DefaultInitAppUseCase(mozaWebApi, serverPreferences, loginRepository, latestAppVersionCode, appVersionCheckTimePreference, versionInfo, qrCodeLinkListDownloader, qrLinkListMd5);
  }
}
