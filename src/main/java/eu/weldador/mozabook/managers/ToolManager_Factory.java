/*
 * Supplies ToolManager objects to Dagger; one shared factory suffices because the constructor
 * takes no arguments.
 */
package eu.weldador.mozabook.managers;

import dagger.internal.Factory;

public final class ToolManager_Factory implements Factory<ToolManager> {
  @Override
  public ToolManager get() {
    return newInstance();
  }

  public static ToolManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ToolManager newInstance() {
    return new ToolManager();
  }

  /**
   * Holding INSTANCE here defers its creation until create is first called.
   */
  private static final class InstanceHolder {
    private static final ToolManager_Factory INSTANCE = new ToolManager_Factory();
  }
}
