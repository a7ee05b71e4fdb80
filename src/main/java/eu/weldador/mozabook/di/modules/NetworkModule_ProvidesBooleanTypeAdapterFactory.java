/*
 * Supplies a BooleanTypeAdapter by calling NetworkModule.providesBooleanTypeAdapter on each get;
 * the factory has no dependencies beyond the module and keeps no adapter.
 */
package eu.weldador.mozabook.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.net.BooleanTypeAdapter;

public final class NetworkModule_ProvidesBooleanTypeAdapterFactory implements Factory<BooleanTypeAdapter> {
    private final NetworkModule module;

    public NetworkModule_ProvidesBooleanTypeAdapterFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public BooleanTypeAdapter get() {
        return providesBooleanTypeAdapter(module);
    }

    public static NetworkModule_ProvidesBooleanTypeAdapterFactory create(NetworkModule module) {
        return new NetworkModule_ProvidesBooleanTypeAdapterFactory(module);
    }

    public static BooleanTypeAdapter providesBooleanTypeAdapter(NetworkModule instance) {
        // A null adapter from the module throws here instead of reaching the code that injects it.
        return Preconditions.checkNotNullFromProvides(instance.providesBooleanTypeAdapter());
    }
}
