/*
 * Registers how ExtraListFragment objects get injected. The subcomponent factory is bound into a
 * map under the fragment's class, and injecting through that subcomponent supplies the bindings
 * from ExtrasModule.
 */
package eu.weldador.mozabook.ui.content;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.content.extras.ExtraListFragment;

@dagger.Module(
    subcomponents = ContentFragmentsProvider_ProvideExtraListFragment.ExtraListFragmentSubcomponent
    .class
)
public abstract class ContentFragmentsProvider_ProvideExtraListFragment {
  private ContentFragmentsProvider_ProvideExtraListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ExtraListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ExtraListFragmentSubcomponent.Factory builder);

  /**
   * ExtrasModule is the only module installed here. DialogFragmentProvider, which the book info
   * and layers subcomponents install, is not listed.
   */
  @Subcomponent(
      modules = ExtrasModule.class
  )
  public interface ExtraListFragmentSubcomponent extends AndroidInjector<ExtraListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ExtraListFragment> {}
  }
}
