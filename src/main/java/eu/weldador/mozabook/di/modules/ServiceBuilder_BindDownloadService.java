/*
 * Puts the DownloadService injector factory into the class-keyed map used by dagger-android. A
 * DownloadService can then be member-injected through its own subcomponent.
 */
package eu.weldador.mozabook.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.services.DownloadService;

@dagger.Module(subcomponents = ServiceBuilder_BindDownloadService.DownloadServiceSubcomponent.class)
public abstract class ServiceBuilder_BindDownloadService {
  /**
   * Private and empty, because only the annotations on this class matter.
   */
  private ServiceBuilder_BindDownloadService() {}

  @Binds
  @IntoMap
  @ClassKey(DownloadService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DownloadServiceSubcomponent.Factory builder);

  /**
   * Subcomponent created per DownloadService by its nested Factory.
   */
  @Subcomponent
  public interface DownloadServiceSubcomponent extends AndroidInjector<DownloadService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DownloadService> {}
  }
}
