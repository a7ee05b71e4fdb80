/*
 * Builds SplashPresenter instances through Dagger's Factory interface from ten providers kept for
 * the factory's life. get resolves nine of them immediately and wraps the
 * ClassworkServerPreferences provider in a DoubleCheck Lazy. It then hands everything to
 * newInstance, which calls the SplashPresenter constructor. create and the constructor only store
 * providers, so no dependency is touched until get runs.
 */
package eu.weldador.mozabook.ui.splash;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import eu.weldador.mozabook.data.VersionInfo;
import eu.weldador.mozabook.data.classwork.ClassworkServerPreferences;
import eu.weldador.mozabook.data.preferences.BooleanPreferenceType;
import eu.weldador.mozabook.data.preferences.ServerPreferences;
import eu.weldador.mozabook.data.preferences.StringPreferenceType;
import eu.weldador.mozabook.domain.InitAppUseCase;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase;
import eu.weldador.mozabook.domain.login.LoginWithTokenUseCase;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;

import javax.inject.Provider;

/**
 * Keeps no presenter of its own, so every get call constructs a fresh SplashPresenter; any sharing
 * has to come from how the binding that uses this factory is scoped.
 */
public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<AutoLoginUseCase> autoLoginUseCaseProvider;

  private final Provider<InitAppUseCase> initAppUseCaseProvider;

  /**
   * Shares the StringPreferenceType type with previouslyInstalledVersionPreferenceProvider, so
   * only position tells them apart; swapping the two in create or the constructor compiles but
   * gives the presenter the wrong preference.
   */
  private final Provider<StringPreferenceType> appVersionCheckTimePreferenceProvider;

  private final Provider<StringPreferenceType> previouslyInstalledVersionPreferenceProvider;

  private final Provider<BooleanPreferenceType> oldScenesCheckedPreferenceProvider;

  /**
   * Never resolved by get itself; it reaches the presenter only as a Lazy, so the preferences are
   * obtained the first time the presenter calls get on it.
   */
  private final Provider<ClassworkServerPreferences> classworkServerPreferencesProvider;

  private final Provider<VersionInfo> versionInfoProvider;

  private final Provider<LoginWithTokenUseCase> loginWithTokenUseCaseProvider;

  private final Provider<ServerPreferences> serverPreferencesProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  public SplashPresenter_Factory(Provider<AutoLoginUseCase> autoLoginUseCaseProvider,
      Provider<InitAppUseCase> initAppUseCaseProvider,
      Provider<StringPreferenceType> appVersionCheckTimePreferenceProvider,
      Provider<StringPreferenceType> previouslyInstalledVersionPreferenceProvider,
      Provider<BooleanPreferenceType> oldScenesCheckedPreferenceProvider,
      Provider<ClassworkServerPreferences> classworkServerPreferencesProvider,
      Provider<VersionInfo> versionInfoProvider,
      Provider<LoginWithTokenUseCase> loginWithTokenUseCaseProvider,
      Provider<ServerPreferences> serverPreferencesProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    this.autoLoginUseCaseProvider = autoLoginUseCaseProvider;
    this.initAppUseCaseProvider = initAppUseCaseProvider;
    this.appVersionCheckTimePreferenceProvider = appVersionCheckTimePreferenceProvider;
    this.previouslyInstalledVersionPreferenceProvider = previouslyInstalledVersionPreferenceProvider;
    this.oldScenesCheckedPreferenceProvider = oldScenesCheckedPreferenceProvider;
    this.classworkServerPreferencesProvider = classworkServerPreferencesProvider;
    this.versionInfoProvider = versionInfoProvider;
    this.loginWithTokenUseCaseProvider = loginWithTokenUseCaseProvider;
    this.serverPreferencesProvider = serverPreferencesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Calls each provider in argument order, and a provider that throws stops construction and
   * passes the exception on. The Lazy is created anew on each call, so each presenter caches its
   * own ClassworkServerPreferences.
   */
  @Override
  public SplashPresenter get() {
    return newInstance(autoLoginUseCaseProvider.get(), initAppUseCaseProvider.get(), appVersionCheckTimePreferenceProvider.get(), previouslyInstalledVersionPreferenceProvider.get(), oldScenesCheckedPreferenceProvider.get(), DoubleCheck.lazy(classworkServerPreferencesProvider), versionInfoProvider.get(), loginWithTokenUseCaseProvider.get(), serverPreferencesProvider.get(), schedulerProvider.get());
  }

  /**
   * Only forwards to the constructor and resolves nothing, so calling it does not touch any
   * dependency.
   */
  public static SplashPresenter_Factory create(
      Provider<AutoLoginUseCase> autoLoginUseCaseProvider,
      Provider<InitAppUseCase> initAppUseCaseProvider,
      Provider<StringPreferenceType> appVersionCheckTimePreferenceProvider,
      Provider<StringPreferenceType> previouslyInstalledVersionPreferenceProvider,
      Provider<BooleanPreferenceType> oldScenesCheckedPreferenceProvider,
      Provider<ClassworkServerPreferences> classworkServerPreferencesProvider,
      Provider<VersionInfo> versionInfoProvider,
      Provider<LoginWithTokenUseCase> loginWithTokenUseCaseProvider,
      Provider<ServerPreferences> serverPreferencesProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    return new SplashPresenter_Factory(autoLoginUseCaseProvider, initAppUseCaseProvider, appVersionCheckTimePreferenceProvider, previouslyInstalledVersionPreferenceProvider, oldScenesCheckedPreferenceProvider, classworkServerPreferencesProvider, versionInfoProvider, loginWithTokenUseCaseProvider, serverPreferencesProvider, schedulerProvider);
  }

  /**
   * Lets callers that already hold resolved values build a presenter directly, without the
   * providers; arguments go to the constructor in the same order, with classworkServerPreferences
   * still passed as a Lazy.
   */
  public static SplashPresenter newInstance(AutoLoginUseCase autoLoginUseCase,
      InitAppUseCase initAppUseCase, StringPreferenceType appVersionCheckTimePreference,
      StringPreferenceType previouslyInstalledVersionPreference,
      BooleanPreferenceType oldScenesCheckedPreference,
      Lazy<ClassworkServerPreferences> classworkServerPreferences, VersionInfo versionInfo,
      LoginWithTokenUseCase loginWithTokenUseCase, ServerPreferences serverPreferences,
      BaseSchedulerProvider schedulerProvider) {
    return new SplashPresenter(autoLoginUseCase, initAppUseCase, appVersionCheckTimePreference, previouslyInstalledVersionPreference, oldScenesCheckedPreference, classworkServerPreferences, versionInfo, loginWithTokenUseCase, serverPreferences, schedulerProvider);
  }
}
