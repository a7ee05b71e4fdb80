/*
 * Supplies PublicationsToListItemMapper objects for Dagger. The mapper takes no dependencies, so
 * one shared, field-less factory serves every caller.
 */
package eu.weldador.mozabook.ui.publications;

import dagger.internal.Factory;

public final class PublicationsToListItemMapper_Factory implements Factory<PublicationsToListItemMapper> {
  @Override
  public PublicationsToListItemMapper get() {
    return newInstance();
  }

  public static PublicationsToListItemMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PublicationsToListItemMapper newInstance() {
    return new PublicationsToListItemMapper();
  }

  /**
   * The holder defers creating the single factory until create() first runs, relying on the JVM's
   * thread-safe class initialization.
   */
  private static final class InstanceHolder {
    private static final PublicationsToListItemMapper_Factory INSTANCE = new PublicationsToListItemMapper_Factory();
  }
}
