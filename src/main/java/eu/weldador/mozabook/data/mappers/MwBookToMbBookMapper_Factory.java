/*
 * Factory without dependencies for MwBookToMbBookMapper: create() returns one shared factory held
 * in a lazily initialized holder class, and every get() builds a new mapper through newInstance.
 */
package eu.weldador.mozabook.data.mappers;

import dagger.internal.Factory;

public final class MwBookToMbBookMapper_Factory implements Factory<MwBookToMbBookMapper> {
  @Override
  public MwBookToMbBookMapper get() {
    return newInstance();
  }

  public static MwBookToMbBookMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MwBookToMbBookMapper newInstance() {
    return new MwBookToMbBookMapper();
  }

  private static final class InstanceHolder {
    private static final MwBookToMbBookMapper_Factory INSTANCE = new MwBookToMbBookMapper_Factory();
  }
}
