/*
 * Registers how LayersFragment objects get injected. The subcomponent factory goes into a map
 * keyed by LayersFragment.class, and the subcomponent installs LayersModule together with
 * DialogFragmentProvider for the fragment's dependencies.
 */
package eu.weldador.mozabook.ui.content;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.DialogFragmentProvider;
import eu.weldador.mozabook.ui.content.layers.LayersFragment;

@dagger.Module(
    subcomponents = ContentFragmentsProvider_ProvideLayersFragment.LayersFragmentSubcomponent.class
)
public abstract class ContentFragmentsProvider_ProvideLayersFragment {
  private ContentFragmentsProvider_ProvideLayersFragment() {}

  @Binds
  @IntoMap
  @ClassKey(LayersFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LayersFragmentSubcomponent.Factory builder);

  /**
   * Shares DialogFragmentProvider with the book info subcomponent but pairs it with LayersModule
   * instead of TocModule.
   */
  @Subcomponent(
      modules = {
          LayersModule.class,
          DialogFragmentProvider.class
      }
  )
  public interface LayersFragmentSubcomponent extends AndroidInjector<LayersFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LayersFragment> {}
  }
}
