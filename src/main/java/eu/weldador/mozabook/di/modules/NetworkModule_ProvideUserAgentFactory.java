/*
 * Supplies the user agent String by passing a version name String and a DeviceHelper to
 * NetworkModule.provideUserAgent; both are resolved on each get, and a null result is rejected.
 */
package eu.weldador.mozabook.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.utils.DeviceHelper;

import javax.inject.Provider;

public final class NetworkModule_ProvideUserAgentFactory implements Factory<String> {
    private final NetworkModule module;
    /**
     * Another bare String binding, used here as the version name; its value comes entirely from
     * how this provider is bound.
     */
    private final Provider<String> versionNameProvider;
    private final Provider<DeviceHelper> deviceHelperProvider;

    public NetworkModule_ProvideUserAgentFactory(NetworkModule module, Provider<String> versionNameProvider, Provider<DeviceHelper> deviceHelperProvider) {
        this.module = module;
        this.versionNameProvider = versionNameProvider;
        this.deviceHelperProvider = deviceHelperProvider;
    }

    @Override
    public String get() {
        return provideUserAgent(module, versionNameProvider.get(), deviceHelperProvider.get());
    }

    public static NetworkModule_ProvideUserAgentFactory create(NetworkModule module, Provider<String> versionNameProvider, Provider<DeviceHelper> deviceHelperProvider) {
        return new NetworkModule_ProvideUserAgentFactory(module, versionNameProvider, deviceHelperProvider);
    }

    public static String provideUserAgent(NetworkModule instance, String versionName, DeviceHelper deviceHelper) {
        // Each get yields a freshly computed String, because the module method runs on every call.
        return Preconditions.checkNotNullFromProvides(instance.provideUserAgent(versionName, deviceHelper));
    }
}
