/*
 * Supplies a new SearchManager on each get() and needs no dependencies. create() hands out one
 * shared factory.
 */
package eu.weldador.mozabook.domain.search;

import dagger.internal.Factory;

public final class SearchManager_Factory implements Factory<SearchManager> {
  @Override
  public SearchManager get() {
    return newInstance();
  }

  public static SearchManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchManager newInstance() {
    return new SearchManager();
  }

  /**
   * This holder is loaded on the first create(), so JVM class initialisation builds INSTANCE
   * exactly once, thread-safely.
   */
  private static final class InstanceHolder {
    private static final SearchManager_Factory INSTANCE = new SearchManager_Factory();
  }
}
