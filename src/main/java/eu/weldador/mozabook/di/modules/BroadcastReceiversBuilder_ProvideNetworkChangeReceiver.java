/*
 * Registers NetworkChangeReceiver with dagger.android. The map entry keyed by the receiver's class
 * points to the factory of a subcomponent that declares no modules. Injecting a receiver of that
 * class looks up this entry and uses the factory to build its injector.
 */
package eu.weldador.mozabook.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.receivers.NetworkChangeReceiver;

@Module(subcomponents = BroadcastReceiversBuilder_ProvideNetworkChangeReceiver.NetworkChangeReceiverSubcomponent.class)
public abstract class BroadcastReceiversBuilder_ProvideNetworkChangeReceiver {
  /**
   * The private constructor keeps this abstract module from being instantiated or subclassed.
   */
  private BroadcastReceiversBuilder_ProvideNetworkChangeReceiver() {}

  @Binds
  @IntoMap
  @ClassKey(NetworkChangeReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NetworkChangeReceiverSubcomponent.Factory builder);

  /** Subcomponent for {@link NetworkChangeReceiver}. */
  @Subcomponent
  public interface NetworkChangeReceiverSubcomponent extends AndroidInjector<NetworkChangeReceiver> {
    /** A factory for creating instances of {@link NetworkChangeReceiver}. */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<NetworkChangeReceiver> {}
  }
}
