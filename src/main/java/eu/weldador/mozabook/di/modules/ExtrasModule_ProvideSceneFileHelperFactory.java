/*
 * Supplies the SceneFileHelper from an ExtrasModule as a Dagger Factory. get delegates to the
 * static provideSceneFileHelper, which asks the module again on every call, so this factory holds
 * no cached helper.
 */
package eu.weldador.mozabook.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.utils.extra.SceneFileHelper;

public final class ExtrasModule_ProvideSceneFileHelperFactory implements Factory<SceneFileHelper> {
  private final ExtrasModule module;

  public ExtrasModule_ProvideSceneFileHelperFactory(ExtrasModule module) {
    this.module = module;
  }

  @Override
  public SceneFileHelper get() {
    return provideSceneFileHelper(module);
  }

  public static ExtrasModule_ProvideSceneFileHelperFactory create(ExtrasModule module) {
    return new ExtrasModule_ProvideSceneFileHelperFactory(module);
  }

  public static SceneFileHelper provideSceneFileHelper(ExtrasModule instance) {
    // Fails fast with a NullPointerException if the module returns null, so callers always receive
    // a non-null helper.
    return Preconditions.checkNotNull(instance.provideSceneFileHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
