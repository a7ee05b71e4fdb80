/*
 * Adds the injector factory for ToolsUpdateService to the class-keyed map of AndroidInjector
 * factories. dagger-android uses that entry to create the subcomponent that injects the service.
 */
package eu.weldador.mozabook.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.services.ToolsUpdateService;

@dagger.Module(subcomponents = ServiceBuilder_BindToolUpdateService.ToolsUpdateServiceSubcomponent.class)
public abstract class ServiceBuilder_BindToolUpdateService {
  /**
   * Private constructor; instances are never needed, since only the binding declarations are read.
   */
  private ServiceBuilder_BindToolUpdateService() {}

  @Binds
  @IntoMap
  @ClassKey(ToolsUpdateService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ToolsUpdateServiceSubcomponent.Factory builder);

  /**
   * Subcomponent for ToolsUpdateService, built through its nested Factory for each injection.
   */
  @Subcomponent
  public interface ToolsUpdateServiceSubcomponent extends AndroidInjector<ToolsUpdateService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ToolsUpdateService> {}
  }
}
