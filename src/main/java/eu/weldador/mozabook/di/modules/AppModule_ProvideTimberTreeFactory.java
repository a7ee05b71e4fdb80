/*
 * Produces the Timber.Tree that AppModule builds from a MozaBookLogger and FirebaseCrashlytics,
 * resolving both providers on each get call and handing them to the module in that order.
 */
package eu.weldador.mozabook.di.modules;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.utils.MozaBookLogger;

import javax.inject.Provider;

import timber.log.Timber;

public final class AppModule_ProvideTimberTreeFactory implements Factory<Timber.Tree> {
  private final AppModule module;

  private final Provider<MozaBookLogger> loggerProvider;

  /**
   * Resolved after loggerProvider inside get, because Java evaluates call arguments left to right;
   * if the logger provider throws, this one is never asked.
   */
  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  public AppModule_ProvideTimberTreeFactory(AppModule module,
      Provider<MozaBookLogger> loggerProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public Timber.Tree get() {
    return provideTimberTree(module, loggerProvider.get(), crashlyticsProvider.get());
  }

  public static AppModule_ProvideTimberTreeFactory create(AppModule module,
      Provider<MozaBookLogger> loggerProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    return new AppModule_ProvideTimberTreeFactory(module, loggerProvider, crashlyticsProvider);
  }

  public static Timber.Tree provideTimberTree(AppModule instance, MozaBookLogger logger,
      FirebaseCrashlytics crashlytics) {
    // Rejects a null Tree from the module with a NullPointerException, so injection sites never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideTimberTree(logger, crashlytics));
  }
}
