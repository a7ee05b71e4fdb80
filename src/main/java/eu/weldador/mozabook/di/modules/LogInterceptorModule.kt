/*
 * Supplies the OkHttp logging interceptor bound as "log_interceptor", set to level NONE so it
 * writes no log output.
 */
package eu.weldador.mozabook.di.modules

import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.logging.HttpLoggingInterceptor

@Module
class LogInterceptorModule {
    @Provides
    @Singleton
    @Named("log_interceptor")
    fun provideLogInterceptor(): HttpLoggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.NONE
    }
}
