/*
 * Supplies an OkHttp Interceptor that NetworkModule.provideAddTokenToQueryParamsInterceptor builds
 * from a PhpSessionLocalDataSource. The data source is resolved once per get call and handed to
 * the module. The interceptor is whatever the module returns, and a null result throws.
 */
package eu.weldador.mozabook.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.login.PhpSessionLocalDataSource;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideAddTokenToQueryParamsInterceptorFactory implements Factory<Interceptor> {
    private final NetworkModule module;

    /**
     * Session data source given to the interceptor; it is fetched in get, not in the constructor,
     * so building this factory does not resolve it.
     */
    private final Provider<PhpSessionLocalDataSource> phpSessionLocalDataSourceProvider;

    public NetworkModule_ProvideAddTokenToQueryParamsInterceptorFactory(NetworkModule module,
            Provider<PhpSessionLocalDataSource> phpSessionLocalDataSourceProvider) {
        this.module = module;
        this.phpSessionLocalDataSourceProvider = phpSessionLocalDataSourceProvider;
    }

    @Override
    public Interceptor get() {
        return provideAddTokenToQueryParamsInterceptor(module, phpSessionLocalDataSourceProvider.get());
    }

    public static NetworkModule_ProvideAddTokenToQueryParamsInterceptorFactory create(
            NetworkModule module,
            Provider<PhpSessionLocalDataSource> phpSessionLocalDataSourceProvider) {
        return new NetworkModule_ProvideAddTokenToQueryParamsInterceptorFactory(module, phpSessionLocalDataSourceProvider);
    }

    public static Interceptor provideAddTokenToQueryParamsInterceptor(NetworkModule instance,
            PhpSessionLocalDataSource phpSessionLocalDataSource) {
        return Preconditions.checkNotNullFromProvides(instance.provideAddTokenToQueryParamsInterceptor(phpSessionLocalDataSource));
    }
}
