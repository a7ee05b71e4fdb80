/*
 * Creates VotePresenter objects for Dagger: get reads an RxEventBus from the stored provider and
 * passes it to the presenter's constructor through newInstance, so every get call builds a new
 * presenter.
 */
package eu.weldador.mozabook.ui.vote;

import dagger.internal.Factory;

import eu.weldador.mozabook.rxbus.RxEventBus;

import javax.inject.Provider;

public final class VotePresenter_Factory implements Factory<VotePresenter> {
  private final Provider<RxEventBus> eventBusProvider;

  public VotePresenter_Factory(Provider<RxEventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public VotePresenter get() {
    return newInstance(eventBusProvider.get());
  }

  public static VotePresenter_Factory create(Provider<RxEventBus> eventBusProvider) {
    return new VotePresenter_Factory(eventBusProvider);
  }

  public static VotePresenter newInstance(RxEventBus eventBus) {
    return new VotePresenter(eventBus);
  }
}
