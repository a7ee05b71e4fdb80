/*
 * Registers a subcomponent whose factory builds the injector for BookletInfoFragment. It binds
 * that factory into the multibound map keyed by the fragment class, where a
 * DispatchingAndroidInjector looks it up when such a fragment is injected.
 */
package eu.weldador.mozabook.ui.booklet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BookletInfoModule_ProvideBookletInfoFragment.BookletInfoFragmentSubcomponent.class
)
public abstract class BookletInfoModule_ProvideBookletInfoFragment {
  private BookletInfoModule_ProvideBookletInfoFragment() {}

  @Binds
  @IntoMap
  @ClassKey(BookletInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BookletInfoFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface BookletInfoFragmentSubcomponent extends AndroidInjector<BookletInfoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BookletInfoFragment> {
    }
  }
}
