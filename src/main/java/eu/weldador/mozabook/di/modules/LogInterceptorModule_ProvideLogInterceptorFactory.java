/*
 * Supplies the OkHttp HttpLoggingInterceptor by calling LogInterceptorModule.provideLogInterceptor
 * on each get; the factory takes no other dependencies and keeps no instance.
 */
package eu.weldador.mozabook.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LogInterceptorModule_ProvideLogInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final LogInterceptorModule module;

  public LogInterceptorModule_ProvideLogInterceptorFactory(LogInterceptorModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideLogInterceptor(module);
  }

  public static LogInterceptorModule_ProvideLogInterceptorFactory create(
      LogInterceptorModule module) {
    return new LogInterceptorModule_ProvideLogInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor provideLogInterceptor(LogInterceptorModule instance) {
    // A null from the module is rejected with a NullPointerException, so anything injected with
    // this interceptor never receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideLogInterceptor());
  }
}
