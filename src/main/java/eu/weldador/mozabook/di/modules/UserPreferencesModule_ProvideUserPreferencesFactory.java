/*
 * Produces the SharedPreferences that the module builds from an Android Context and the
 * LoginRepository. get() resolves both providers, passes them to provideUserPreferences and
 * null-checks the result. The static create and provide methods offer the same path without an
 * instance.
 */
package eu.weldador.mozabook.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.login.LoginRepository;

import javax.inject.Provider;

public final class UserPreferencesModule_ProvideUserPreferencesFactory implements Factory<SharedPreferences> {
  private final UserPreferencesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public UserPreferencesModule_ProvideUserPreferencesFactory(UserPreferencesModule module,
      Provider<Context> contextProvider, Provider<LoginRepository> loginRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public SharedPreferences get() {
    // Java evaluates arguments left to right, so the context is resolved before the login
    // repository, and this factory caches neither.
    return provideUserPreferences(module, contextProvider.get(), loginRepositoryProvider.get());
  }

  public static UserPreferencesModule_ProvideUserPreferencesFactory create(
      UserPreferencesModule module, Provider<Context> contextProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new UserPreferencesModule_ProvideUserPreferencesFactory(module, contextProvider, loginRepositoryProvider);
  }

  public static SharedPreferences provideUserPreferences(UserPreferencesModule instance,
      Context context, LoginRepository loginRepository) {
    // A null SharedPreferences from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideUserPreferences(context, loginRepository));
  }
}
