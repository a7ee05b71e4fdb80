/*
 * Supplies the OkHttpClient by gathering eight dependencies from their providers and passing them
 * to NetworkModule.provideOkHttpClient. The constructor and create only store the providers. Every
 * get resolves all eight in a fixed order and calls the module again, so this class keeps no
 * client between calls. The static provide method checks the module's result for null.
 */
package eu.weldador.mozabook.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.preferences.ServerPreferences;
import eu.weldador.mozabook.net.SessionCookieJar;
import eu.weldador.mozabook.utils.MozaBookLogger;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;

    /**
     * A bare String binding; it reaches the module as the userAgent argument by position alone.
     */
    private final Provider<String> userAgentProvider;

    /**
     * Three providers share the Interceptor type, so only their position tells them apart;
     * swapping two of them in the constructor or in create still compiles but gives the module the
     * wrong interceptor for that parameter.
     */
    private final Provider<Interceptor> authTokenInterceptorProvider;

    private final Provider<Interceptor> mozaBookIdInterceptorProvider;

    private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

    private final Provider<Interceptor> progressInterceptorProvider;

    private final Provider<ServerPreferences> serverPreferencesProvider;

    /**
     * The cookie jar is resolved on each get like every other dependency; whether clients share
     * one jar depends on its binding.
     */
    private final Provider<SessionCookieJar> sessionCookieJarProvider;

    /**
     * Passed to the module as the parameter named crashlytics.
     */
    private final Provider<MozaBookLogger> loggerProvider;

    public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
            Provider<String> userAgentProvider,
            Provider<Interceptor> authTokenInterceptorProvider,
            Provider<Interceptor> mozaBookIdInterceptorProvider,
            Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
            Provider<Interceptor> progressInterceptorProvider,
            Provider<ServerPreferences> serverPreferencesProvider,
            Provider<SessionCookieJar> sessionCookieJarProvider,
            Provider<MozaBookLogger> loggerProvider) {
        this.module = module;
        this.userAgentProvider = userAgentProvider;
        this.authTokenInterceptorProvider = authTokenInterceptorProvider;
        this.mozaBookIdInterceptorProvider = mozaBookIdInterceptorProvider;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.progressInterceptorProvider = progressInterceptorProvider;
        this.serverPreferencesProvider = serverPreferencesProvider;
        this.sessionCookieJarProvider = sessionCookieJarProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public OkHttpClient get() {
        // The get calls follow the module method's parameter list: user agent, auth token, id,
        // logging, progress, server preferences, cookie jar, logger. A provider that throws stops
        // the call before the module runs.
        return provideOkHttpClient(module, userAgentProvider.get(), authTokenInterceptorProvider.get(), mozaBookIdInterceptorProvider.get(), loggingInterceptorProvider.get(), progressInterceptorProvider.get(), serverPreferencesProvider.get(), sessionCookieJarProvider.get(), loggerProvider.get());
    }

    public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
            Provider<String> userAgentProvider,
            Provider<Interceptor> authTokenInterceptorProvider,
            Provider<Interceptor> mozaBookIdInterceptorProvider,
            Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
            Provider<Interceptor> progressInterceptorProvider,
            Provider<ServerPreferences> serverPreferencesProvider,
            Provider<SessionCookieJar> sessionCookieJarProvider,
            Provider<MozaBookLogger> loggerProvider) {
        return new NetworkModule_ProvideOkHttpClientFactory(module, userAgentProvider, authTokenInterceptorProvider, mozaBookIdInterceptorProvider, loggingInterceptorProvider, progressInterceptorProvider, serverPreferencesProvider, sessionCookieJarProvider, loggerProvider);
    }

    public static OkHttpClient provideOkHttpClient(NetworkModule instance, String userAgent,
            Interceptor authTokenInterceptor, Interceptor mozaBookIdInterceptor,
            HttpLoggingInterceptor loggingInterceptor, Interceptor progressInterceptor,
            ServerPreferences serverPreferences, SessionCookieJar sessionCookieJar,
            MozaBookLogger crashlytics) {
        // checkNotNullFromProvides throws a NullPointerException if provideOkHttpClient returns
        // null.
        return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(userAgent, authTokenInterceptor, mozaBookIdInterceptor, loggingInterceptor, progressInterceptor, serverPreferences, sessionCookieJar, crashlytics));
    }
}
