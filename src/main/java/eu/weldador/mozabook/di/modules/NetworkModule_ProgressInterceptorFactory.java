/*
 * Supplies an OkHttp Interceptor that NetworkModule.progressInterceptor builds from an RxEventBus;
 * each get resolves the bus, calls the module method again and checks the result for null.
 */
package eu.weldador.mozabook.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.rxbus.RxEventBus;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetworkModule_ProgressInterceptorFactory implements Factory<Interceptor> {
    private final NetworkModule module;

    private final Provider<RxEventBus> eventBusProvider;

    public NetworkModule_ProgressInterceptorFactory(NetworkModule module,
            Provider<RxEventBus> eventBusProvider) {
        this.module = module;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public Interceptor get() {
        // The bus is taken from eventBusProvider on each call, so whether every interceptor shares
        // one bus depends on that provider's binding.
        return progressInterceptor(module, eventBusProvider.get());
    }

    public static NetworkModule_ProgressInterceptorFactory create(NetworkModule module,
            Provider<RxEventBus> eventBusProvider) {
        return new NetworkModule_ProgressInterceptorFactory(module, eventBusProvider);
    }

    public static Interceptor progressInterceptor(NetworkModule instance, RxEventBus eventBus) {
        return Preconditions.checkNotNullFromProvides(instance.progressInterceptor(eventBus));
    }
}
