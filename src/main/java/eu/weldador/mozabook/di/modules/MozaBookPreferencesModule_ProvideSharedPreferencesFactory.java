package eu.weldador.mozabook.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the "mozabook" SharedPreferences file of the Context. The Context provider is read on every
 * get(); the component wraps this factory in DoubleCheck for its singleton scope.
 */
public final class MozaBookPreferencesModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final MozaBookPreferencesModule module;

  private final Provider<Context> contextProvider;

  public MozaBookPreferencesModule_ProvideSharedPreferencesFactory(
      MozaBookPreferencesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static MozaBookPreferencesModule_ProvideSharedPreferencesFactory create(
      MozaBookPreferencesModule module, Provider<Context> contextProvider) {
    return new MozaBookPreferencesModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(MozaBookPreferencesModule instance, Context context) {
    // Throws NullPointerException if the module returns null, rather than passing it on.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(context));
  }
}
