/*
 * Builds FirebaseAnalytics on demand for the dependency graph: get() reads the Context from its
 * provider and passes it, with the module, to the static provideFirebaseAnalytics. That method
 * calls the module's own provider method and rejects a null result.
 */
package eu.weldador.mozabook.di.modules;

import android.content.Context;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies FirebaseAnalytics for the Context. Unscoped: the Context provider is read and the module
 * asked again on every get().
 */
public final class CoreModule_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  public CoreModule_ProvideFirebaseAnalyticsFactory(
      CoreModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics(module, contextProvider.get());
  }

  public static CoreModule_ProvideFirebaseAnalyticsFactory create(
      CoreModule module, Provider<Context> contextProvider) {
    return new CoreModule_ProvideFirebaseAnalyticsFactory(module, contextProvider);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(CoreModule instance, Context context) {
    // A null from the module's method ends in a NullPointerException here instead of reaching the
    // injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAnalytics(context));
  }
}
