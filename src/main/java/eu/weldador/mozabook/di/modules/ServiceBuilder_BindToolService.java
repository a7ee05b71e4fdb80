/*
 * Binds the ToolsService injector factory into the map of AndroidInjector factories under the
 * ToolsService class key. dagger-android can then inject that service through the declared
 * subcomponent.
 */
package eu.weldador.mozabook.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.services.ToolsService;

@dagger.Module(subcomponents = ServiceBuilder_BindToolService.ToolsServiceSubcomponent.class)
public abstract class ServiceBuilder_BindToolService {
  /**
   * Not instantiable; the class exists only for its binding declarations.
   */
  private ServiceBuilder_BindToolService() {}

  @Binds
  @IntoMap
  @ClassKey(ToolsService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ToolsServiceSubcomponent.Factory builder);

  /**
   * Subcomponent that injects ToolsService members.
   */
  @Subcomponent
  public interface ToolsServiceSubcomponent extends AndroidInjector<ToolsService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ToolsService> {}
  }
}
