/*
 * Registers an AndroidInjector factory for ClassworkService in a map keyed by its class. This lets
 * the dagger-android injector find the subcomponent that injects that service's members.
 */
package eu.weldador.mozabook.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.services.classwork.ClassworkService;

@dagger.Module(subcomponents = ServiceBuilder_BindClassworkService.ClassworkServiceSubcomponent.class)
public abstract class ServiceBuilder_BindClassworkService {
  /**
   * Private constructor: the class only carries binding declarations and is not meant to be
   * instantiated.
   */
  private ServiceBuilder_BindClassworkService() {}

  @Binds
  @IntoMap
  @ClassKey(ClassworkService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ClassworkServiceSubcomponent.Factory builder);

  /**
   * Subcomponent whose factory builds the injector for a ClassworkService instance.
   */
  @Subcomponent
  public interface ClassworkServiceSubcomponent extends AndroidInjector<ClassworkService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ClassworkService> {}
  }
}
