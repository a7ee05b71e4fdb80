/*
 * Makes LayerDownloadDialogFragment injectable through Dagger Android: the subcomponent's factory
 * is bound into the map of AndroidInjector factories under the fragment's class, which is how a
 * dispatching injector finds it.
 */
package eu.weldador.mozabook.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.fragments.LayerDownloadDialogFragment;

@Module(
  subcomponents = DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent.class
)
public abstract class DialogFragmentProvider_ProvideLayerDownloadDialogFragment {
  private DialogFragmentProvider_ProvideLayerDownloadDialogFragment() {}

  @Binds
  @IntoMap
  @ClassKey(LayerDownloadDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LayerDownloadDialogFragmentSubcomponent.Factory builder);

  /**
   * Lists no modules of its own, so the fragment can receive only bindings visible from the parent
   * component.
   */
  @Subcomponent
  public interface LayerDownloadDialogFragmentSubcomponent extends AndroidInjector<LayerDownloadDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LayerDownloadDialogFragment> {}
  }
}
