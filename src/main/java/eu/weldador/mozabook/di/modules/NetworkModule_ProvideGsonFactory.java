/*
 * Supplies a Gson instance by passing a BooleanTypeAdapter to NetworkModule.provideGson. The
 * adapter is pulled from its provider on each get. This class calls the module method on every get
 * and keeps no Gson of its own.
 */
package eu.weldador.mozabook.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.net.BooleanTypeAdapter;

import javax.inject.Provider;

public final class NetworkModule_ProvideGsonFactory implements Factory<Gson> {
    private final NetworkModule module;

    private final Provider<BooleanTypeAdapter> booleanTypeAdapterProvider;

    public NetworkModule_ProvideGsonFactory(NetworkModule module, Provider<BooleanTypeAdapter> booleanTypeAdapterProvider) {
        this.module = module;
        this.booleanTypeAdapterProvider = booleanTypeAdapterProvider;
    }

    @Override
    public Gson get() {
        return provideGson(module, booleanTypeAdapterProvider.get());
    }

    public static NetworkModule_ProvideGsonFactory create(NetworkModule module, Provider<BooleanTypeAdapter> booleanTypeAdapterProvider) {
        return new NetworkModule_ProvideGsonFactory(module, booleanTypeAdapterProvider);
    }

    public static Gson provideGson(NetworkModule instance, BooleanTypeAdapter booleanTypeAdapter) {
        // A null Gson from the module becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideGson(booleanTypeAdapter));
    }
}
