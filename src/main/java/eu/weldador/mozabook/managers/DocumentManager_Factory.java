/*
 * Provides DocumentManager objects through Dagger's Factory interface, using one shared factory
 * because nothing needs injecting.
 */
package eu.weldador.mozabook.managers;

import dagger.internal.Factory;

public final class DocumentManager_Factory implements Factory<DocumentManager> {
  @Override
  public DocumentManager get() {
    return newInstance();
  }

  public static DocumentManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DocumentManager newInstance() {
    return new DocumentManager();
  }

  /**
   * INSTANCE is made once, on the first call to create, by JVM class initialization.
   */
  private static final class InstanceHolder {
    private static final DocumentManager_Factory INSTANCE = new DocumentManager_Factory();
  }
}
