/*
 * Delivers an InitAppUseCase by holding eight dependency providers unresolved until get, then
 * resolving them together and passing them in one call to AppModule.provideInitStateUseCase. The
 * constructor and create take the same arguments in the same order and only store them. The static
 * provideInitStateUseCase is the single place that calls the module and checks its result, used
 * both by get and by callers that already hold instances.
 */
package eu.weldador.mozabook.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.VersionInfo;
import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.data.preferences.IntPreferenceType;
import eu.weldador.mozabook.data.preferences.ServerPreferences;
import eu.weldador.mozabook.data.preferences.StringPreferenceType;
import eu.weldador.mozabook.domain.InitAppUseCase;
import eu.weldador.mozabook.net.MozaWebApi;
import eu.weldador.mozabook.net.downloader.QrCodeLinkListDownloader;

import javax.inject.Provider;

/**
 * Assembles InitAppUseCase from the web API, server preferences, login repository, version info,
 * the QR code list downloader and three preference objects. The latest version code, the check
 * time and the QR code list's md5 arrive as separate preferences.
 */
public final class AppModule_ProvideInitStateUseCaseFactory implements Factory<InitAppUseCase> {
  private final AppModule module;

  private final Provider<MozaWebApi> mozaWebApiProvider;

  private final Provider<ServerPreferences> serverPreferencesProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  /**
   * Supplies the IntPreferenceType passed on as the latest app version code argument, the only int
   * preference this use case receives.
   */
  private final Provider<IntPreferenceType> latestAppVersionCodeProvider;

  /**
   * This provider and qrLinkListMd5Provider share the type StringPreferenceType, so only their
   * position in the constructor and create tells them apart; swapping the two arguments compiles
   * but hands each preference to the other's parameter.
   */
  private final Provider<StringPreferenceType> appVersionCheckTimePreferenceProvider;

  private final Provider<VersionInfo> versionInfoProvider;

  private final Provider<QrCodeLinkListDownloader> qrCodeLinkListDownloaderProvider;

  /**
   * Resolved last in get and passed as the final argument to the module method; its position must
   * match the qrLinkListMd5 parameter there.
   */
  private final Provider<StringPreferenceType> qrLinkListMd5Provider;

  public AppModule_ProvideInitStateUseCaseFactory(AppModule module,
      Provider<MozaWebApi> mozaWebApiProvider,
      Provider<ServerPreferences> serverPreferencesProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<IntPreferenceType> latestAppVersionCodeProvider,
      Provider<StringPreferenceType> appVersionCheckTimePreferenceProvider,
      Provider<VersionInfo> versionInfoProvider,
      Provider<QrCodeLinkListDownloader> qrCodeLinkListDownloaderProvider,
      Provider<StringPreferenceType> qrLinkListMd5Provider) {
    this.module = module;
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
  public InitAppUseCase get() {
    // All eight providers are resolved on every call, so unscoped dependencies are created again
    // each time this runs.
    return provideInitStateUseCase(module, mozaWebApiProvider.get(), serverPreferencesProvider.get(), loginRepositoryProvider.get(), latestAppVersionCodeProvider.get(), appVersionCheckTimePreferenceProvider.get(), versionInfoProvider.get(), qrCodeLinkListDownloaderProvider.get(), qrLinkListMd5Provider.get());
  }

  /**
   * Takes the providers in exactly the constructor's order, which matters for the two
   * StringPreferenceType arguments since the compiler cannot catch a mix-up between them.
   */
  public static AppModule_ProvideInitStateUseCaseFactory create(AppModule module,
      Provider<MozaWebApi> mozaWebApiProvider,
      Provider<ServerPreferences> serverPreferencesProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<IntPreferenceType> latestAppVersionCodeProvider,
      Provider<StringPreferenceType> appVersionCheckTimePreferenceProvider,
      Provider<VersionInfo> versionInfoProvider,
      Provider<QrCodeLinkListDownloader> qrCodeLinkListDownloaderProvider,
      Provider<StringPreferenceType> qrLinkListMd5Provider) {
    return new AppModule_ProvideInitStateUseCaseFactory(module, mozaWebApiProvider, serverPreferencesProvider, loginRepositoryProvider, latestAppVersionCodeProvider, appVersionCheckTimePreferenceProvider, versionInfoProvider, qrCodeLinkListDownloaderProvider, qrLinkListMd5Provider);
  }

  public static InitAppUseCase provideInitStateUseCase(AppModule instance, MozaWebApi mozaWebApi,
      ServerPreferences serverPreferences, LoginRepository loginRepository,
      IntPreferenceType latestAppVersionCode,
      StringPreferenceType appVersionCheckTimePreference, VersionInfo versionInfo,
      QrCodeLinkListDownloader qrCodeLinkListDownloader, StringPreferenceType qrLinkListMd5) {
    // Forwards the arguments in the same order to the module and throws NullPointerException if
    // the module returns null, so a missing use case fails at injection time rather than at first
    // use.
    return Preconditions.checkNotNullFromProvides(instance.provideInitStateUseCase(mozaWebApi, serverPreferences, loginRepository, latestAppVersionCode, appVersionCheckTimePreference, versionInfo, qrCodeLinkListDownloader, qrLinkListMd5));
  }
}
