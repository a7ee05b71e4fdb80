/*
 * Supplies PageHelper objects, which take no dependencies: create() returns a single factory
 * created lazily in the holder class, and each get() calls newInstance to build a fresh
 * PageHelper.
 */
package eu.weldador.mozabook.data.publications;

import dagger.internal.Factory;

public final class PageHelper_Factory implements Factory<PageHelper> {
  @Override
  public PageHelper get() {
    return newInstance();
  }

  public static PageHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PageHelper newInstance() {
    return new PageHelper();
  }

  private static final class InstanceHolder {
    private static final PageHelper_Factory INSTANCE = new PageHelper_Factory();
  }
}
