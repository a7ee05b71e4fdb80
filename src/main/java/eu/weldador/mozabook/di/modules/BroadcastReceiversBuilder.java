package eu.weldador.mozabook.di.modules;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import eu.weldador.mozabook.receivers.NetworkChangeReceiver;

/**
 * Module for creating the receivers that need injection through Dagger
 */

@Module
public abstract class BroadcastReceiversBuilder {

  /**
   * Dagger derives a subcomponent and an injector-map entry for NetworkChangeReceiver from this
   * method.
   */
  @ContributesAndroidInjector
  abstract NetworkChangeReceiver provideNetworkChangeReceiver();

}
