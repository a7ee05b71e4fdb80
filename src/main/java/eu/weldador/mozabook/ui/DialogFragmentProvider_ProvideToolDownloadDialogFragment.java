/*
 * Gives ToolDownloadDialogFragment an injector. The nested subcomponent injects the fragment, and
 * its factory is bound by class key into the AndroidInjector factory map used for dispatch.
 */
package eu.weldador.mozabook.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.fragments.ToolDownloadDialogFragment;

@Module(
  subcomponents = DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.class
)
public abstract class DialogFragmentProvider_ProvideToolDownloadDialogFragment {
  /**
   * Private constructor and abstract class: Dagger reads the annotations only, and nothing
   * instantiates this module.
   */
  private DialogFragmentProvider_ProvideToolDownloadDialogFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ToolDownloadDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ToolDownloadDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ToolDownloadDialogFragmentSubcomponent extends AndroidInjector<ToolDownloadDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ToolDownloadDialogFragment> {}
  }
}
