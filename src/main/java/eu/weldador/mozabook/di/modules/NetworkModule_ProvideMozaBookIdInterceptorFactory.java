/*
 * Supplies an OkHttp Interceptor that NetworkModule.provideMozaBookIdInterceptor builds from a
 * StringPreferenceType; each get resolves the preference and calls the module, and a null result
 * is rejected.
 */
package eu.weldador.mozabook.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.preferences.StringPreferenceType;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideMozaBookIdInterceptorFactory implements Factory<Interceptor> {
    private final NetworkModule module;

    /**
     * Bound only by the type StringPreferenceType, which other factories here also produce (the
     * app UUID and the version check time preferences), so the binding that feeds this provider
     * decides which preference the interceptor receives.
     */
    private final Provider<StringPreferenceType> appUuidPreferenceProvider;

    public NetworkModule_ProvideMozaBookIdInterceptorFactory(NetworkModule module,
            Provider<StringPreferenceType> appUuidPreferenceProvider) {
        this.module = module;
        this.appUuidPreferenceProvider = appUuidPreferenceProvider;
    }

    @Override
    public Interceptor get() {
        return provideMozaBookIdInterceptor(module, appUuidPreferenceProvider.get());
    }

    public static NetworkModule_ProvideMozaBookIdInterceptorFactory create(NetworkModule module,
            Provider<StringPreferenceType> appUuidPreferenceProvider) {
        return new NetworkModule_ProvideMozaBookIdInterceptorFactory(module, appUuidPreferenceProvider);
    }

    public static Interceptor provideMozaBookIdInterceptor(NetworkModule instance,
            StringPreferenceType appUuidPreference) {
        return Preconditions.checkNotNullFromProvides(instance.provideMozaBookIdInterceptor(appUuidPreference));
    }
}
