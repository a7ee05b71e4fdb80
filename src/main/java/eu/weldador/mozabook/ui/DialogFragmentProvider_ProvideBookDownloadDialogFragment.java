/*
 * Registers BookDownloadDialogFragment with Dagger Android. The module declares a subcomponent for
 * the fragment and puts that subcomponent's factory into a class-keyed map of AndroidInjector
 * factories, where a DispatchingAndroidInjector finds it by the fragment's class.
 */
package eu.weldador.mozabook.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.fragments.BookDownloadDialogFragment;

@Module(
  subcomponents = DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent.class
)
public abstract class DialogFragmentProvider_ProvideBookDownloadDialogFragment {
  private DialogFragmentProvider_ProvideBookDownloadDialogFragment() {}

  /**
   * A second binding with this same ClassKey in one component is a Dagger build error.
   */
  @Binds
  @IntoMap
  @ClassKey(BookDownloadDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BookDownloadDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface BookDownloadDialogFragmentSubcomponent extends AndroidInjector<BookDownloadDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BookDownloadDialogFragment> {}
  }
}
