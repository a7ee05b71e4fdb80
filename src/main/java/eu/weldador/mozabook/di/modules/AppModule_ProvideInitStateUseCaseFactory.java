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

import javax.inject.Provider;

/**
 * Assembles InitAppUseCase from the web API, server preferences, login repository, version info
 * and two preference objects. The latest version code and the check time arrive as separate
 * preferences.
 */
public final class AppModule_ProvideInitStateUseCaseFactory implements Factory<InitAppUseCase> {
  private final AppModule module;

  private final Provider<MozaWebApi> mozaWebApiProvider;

  private final Provider<ServerPreferences> serverPreferencesProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<IntPreferenceType> latestAppVersionCodeProvider;

  private final Provider<StringPreferenceType> appVersionCheckTimePreferenceProvider;

  private final Provider<VersionInfo> versionInfoProvider;

  public AppModule_ProvideInitStateUseCaseFactory(AppModule module,
      Provider<MozaWebApi> mozaWebApiProvider,
      Provider<ServerPreferences> serverPreferencesProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<IntPreferenceType> latestAppVersionCodeProvider,
      Provider<StringPreferenceType> appVersionCheckTimePreferenceProvider,
      Provider<VersionInfo> versionInfoProvider) {
    this.module = module;
    this.mozaWebApiProvider = mozaWebApiProvider;
    this.serverPreferencesProvider = serverPreferencesProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.latestAppVersionCodeProvider = latestAppVersionCodeProvider;
    this.appVersionCheckTimePreferenceProvider = appVersionCheckTimePreferenceProvider;
    this.versionInfoProvider = versionInfoProvider;
  }

  @Override
  public InitAppUseCase get() {
    // All six providers are resolved on every call, so unscoped dependencies are created again
    // each time this runs.
    return provideInitStateUseCase(module, mozaWebApiProvider.get(), serverPreferencesProvider.get(), loginRepositoryProvider.get(), latestAppVersionCodeProvider.get(), appVersionCheckTimePreferenceProvider.get(), versionInfoProvider.get());
  }

  /**
   * Static entry point for wiring this factory. The arguments follow the constructor's order, and
   * each preference parameter has its own type.
   */
  public static AppModule_ProvideInitStateUseCaseFactory create(AppModule module,
      Provider<MozaWebApi> mozaWebApiProvider,
      Provider<ServerPreferences> serverPreferencesProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<IntPreferenceType> latestAppVersionCodeProvider,
      Provider<StringPreferenceType> appVersionCheckTimePreferenceProvider,
      Provider<VersionInfo> versionInfoProvider) {
    return new AppModule_ProvideInitStateUseCaseFactory(module, mozaWebApiProvider, serverPreferencesProvider, loginRepositoryProvider, latestAppVersionCodeProvider, appVersionCheckTimePreferenceProvider, versionInfoProvider);
  }

  public static InitAppUseCase provideInitStateUseCase(AppModule instance, MozaWebApi mozaWebApi,
      ServerPreferences serverPreferences, LoginRepository loginRepository,
      IntPreferenceType latestAppVersionCode,
      StringPreferenceType appVersionCheckTimePreference, VersionInfo versionInfo) {
    // Rejects a null use case with NullPointerException at injection time rather than at first
    // use.
    return Preconditions.checkNotNullFromProvides(instance.provideInitStateUseCase(mozaWebApi, serverPreferences, loginRepository, latestAppVersionCode, appVersionCheckTimePreference, versionInfo));
  }
}
