/*
 * Builds an AuthTokenLocalDataSource through CurrentUserPreferencesModule.tokenDataSource from two
 * StringPreferenceType values, a user name preference and a login token preference. Both come from
 * providers read on each get(), the user name first, and the module runs again per call.
 */
package eu.weldador.mozabook.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.login.AuthTokenLocalDataSource;
import eu.weldador.mozabook.data.preferences.StringPreferenceType;

import javax.inject.Provider;

public final class CurrentUserPreferencesModule_TokenDataSourceFactory implements Factory<AuthTokenLocalDataSource> {
  private final CurrentUserPreferencesModule module;

  private final Provider<StringPreferenceType> currentUserNamePreferenceProvider;

  /**
   * This has the same type as the field above, so only position keeps them apart. The constructor,
   * create and tokenDataSource all take the user name provider before the token provider, and the
   * type system does not catch swapped arguments, which would hand the module the wrong
   * preferences.
   */
  private final Provider<StringPreferenceType> loginTokenPreferenceProvider;

  public CurrentUserPreferencesModule_TokenDataSourceFactory(
      CurrentUserPreferencesModule module,
      Provider<StringPreferenceType> currentUserNamePreferenceProvider,
      Provider<StringPreferenceType> loginTokenPreferenceProvider) {
    this.module = module;
    this.currentUserNamePreferenceProvider = currentUserNamePreferenceProvider;
    this.loginTokenPreferenceProvider = loginTokenPreferenceProvider;
  }

  @Override
  public AuthTokenLocalDataSource get() {
    return tokenDataSource(module, currentUserNamePreferenceProvider.get(), loginTokenPreferenceProvider.get());
  }

  public static CurrentUserPreferencesModule_TokenDataSourceFactory create(
      CurrentUserPreferencesModule module,
      Provider<StringPreferenceType> currentUserNamePreferenceProvider,
      Provider<StringPreferenceType> loginTokenPreferenceProvider) {
    return new CurrentUserPreferencesModule_TokenDataSourceFactory(module, currentUserNamePreferenceProvider, loginTokenPreferenceProvider);
  }

  public static AuthTokenLocalDataSource tokenDataSource(
      CurrentUserPreferencesModule instance, StringPreferenceType currentUserNamePreference, StringPreferenceType loginTokenPreference) {
    // A null data source raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.tokenDataSource(currentUserNamePreference, loginTokenPreference));
  }
}
