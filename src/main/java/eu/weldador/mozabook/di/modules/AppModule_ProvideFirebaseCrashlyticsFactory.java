/*
 * Supplies FirebaseCrashlytics by handing the Context from its provider to
 * AppModule.provideFirebaseCrashlytics; the provider is held unresolved until get, and every get
 * resolves the Context and calls the module again.
 */
package eu.weldador.mozabook.di.modules;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFirebaseCrashlyticsFactory implements Factory<FirebaseCrashlytics> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideFirebaseCrashlyticsFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseCrashlytics get() {
    return provideFirebaseCrashlytics(module, contextProvider.get());
  }

  public static AppModule_ProvideFirebaseCrashlyticsFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideFirebaseCrashlyticsFactory(module, contextProvider);
  }

  public static FirebaseCrashlytics provideFirebaseCrashlytics(AppModule instance,
      Context context) {
    // A null return from the module method is turned into a NullPointerException here rather than
    // passed on to the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseCrashlytics(context));
  }
}
