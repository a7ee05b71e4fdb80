/*
 * Registers how BookInfoFragment objects get injected. The abstract binding puts the
 * subcomponent's factory into a map keyed by the fragment class, which a
 * DispatchingAndroidInjector consults. The subcomponent then gives the fragment the bindings of
 * TocModule and DialogFragmentProvider.
 */
package eu.weldador.mozabook.ui.content;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.DialogFragmentProvider;
import eu.weldador.mozabook.ui.content.info.BookInfoFragment;

@dagger.Module(
    subcomponents = ContentFragmentsProvider_ProvideBookInfoFragment.BookInfoFragmentSubcomponent
    .class
)
public abstract class ContentFragmentsProvider_ProvideBookInfoFragment {
  /**
   * Private so the module is never instantiated. Dagger reads only its annotations and abstract
   * bindings.
   */
  private ContentFragmentsProvider_ProvideBookInfoFragment() {}

  @Binds
  @IntoMap
  @ClassKey(BookInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BookInfoFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          TocModule.class,
          DialogFragmentProvider.class
      }
  )
  public interface BookInfoFragmentSubcomponent extends AndroidInjector<BookInfoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BookInfoFragment> {}
  }
}
